/*
 * Adds one lazy list row per maintenance incident, each drawn by MaintenanceItemContent with its
 * index and the shared screen state and callbacks.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

fun LazyListScope.MaintenanceLazyContent(list: ArrayList<Incidents>, refreshing: Boolean, model: MaintenanceViewModel, containerPadding: Int, controller: NavHostController, pagerState: PagerState, loadMoreState: MutableState<Boolean>, callback: (Int) -> Unit, navController: NavHostController, issWrite: MutableState<Boolean>) {
  // The list is copied to an array while the scope content is built, so rows index that copy;
  // later changes to the ArrayList appear only when this runs again.
  val listElements = list.toTypedArray()
  items(count = listElements.size, itemContent = { index -> MaintenanceItemContent(listElements, refreshing, model, containerPadding, controller, pagerState, loadMoreState, callback, navController, issWrite, index) })
}
