/*
 * Fills the column with a lazy list of maintenance incidents that reacts to pull-to-refresh
 * gestures. It only builds the modifier and passes every other argument unchanged to
 * MaintenanceLazyContent, which creates the rows.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * The caller creates pullRefreshState, which holds the refresh behaviour; pullRefresh only feeds
 * it drag gestures. fillMaxSize lets the list take all the space the column gives it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColumnScope.MaintenanceListCardContent(pullRefreshState: PullRefreshState, list: ArrayList<Incidents>, refreshing: Boolean, model: MaintenanceViewModel, containerPadding: Int, controller: NavHostController, pagerState: PagerState, loadMoreState: MutableState<Boolean>, callback: (Int) -> Unit, navController: NavHostController, issWrite: MutableState<Boolean>) {
  LazyColumn(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState), content = { MaintenanceLazyContent(list, refreshing, model, containerPadding, controller, pagerState, loadMoreState, callback, navController, issWrite) })
}
