/*
 * Renders two detail-screen sections as Compose lists: an incident's affected components and a
 * status update history. Each takes a list, shared MutableState flags and a view model, and draws
 * its rows with AffectedComponentRow or UpdateHistoryRow. In the capped mode at most three rows
 * appear inline. When more items exist, a "view more" entry is added; tapping it writes a route
 * string into the view model's navRouteState and then sets a caller-owned Boolean state to true.
 * For affected components, isShowAll false instead lists every item in a scrolling LazyColumn.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.zoho.mestatusiq.util.isReadOnly
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Branches first on whether the list is empty, then on isShowAll. False draws every component
 * lazily. True draws the capped inline preview with an optional view-more entry.
 */
@Composable
fun AffectedComponentsList(sheetState: ModalBottomSheetState, bottomSheetVisibleState: MutableState<Boolean>, dataModeShowState: MutableState<Boolean>, isData: MutableState<Boolean>, navController: NavHostController, incidentsViewModel: IncidentsViewModel, affectedComponents: List<IncidentAffectedComponents>, coroutineScope: CoroutineScope, isShowAll: Boolean, isBottomSheet: Boolean) {

    if (affectedComponents.isNotEmpty()) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start)
        {

            if (!isShowAll) {

                // Each lazy item gets its own remembered String? state, starting at null. It is
                // tied to that item's position and kept only while the item stays composed.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = {
                        itemsIndexed(affectedComponents, itemContent = { i, component ->
                            AffectedComponentRow(incidentsViewModel, component, !isReadOnly(), dataModeShowState,
                        remember { mutableStateOf<String?>(null) }, isBottomSheet, navController)
                        })
                    })
            }

            else {

                // Only the first three components are shown inline
                for ((index, track) in affectedComponents.withIndex()) {
                    // The third argument is !isReadOnly(), evaluated again on each recomposition.
                    // Each pass through the loop gets its own remembered String? state, starting
                    // at null.
                    AffectedComponentRow(incidentsViewModel, track, !isReadOnly(), dataModeShowState,
                        remember { mutableStateOf<String?>(null) }, isBottomSheet, navController)
                    // Breaking after index 2 stops the loop early. With five components, indices 0
                    // to 2 render and 3 and 4 are reachable only through the sheet. A shorter list
                    // simply runs out.
                    if (index == 2) break
                }

                // The test is strictly greater than three. With exactly three components all of
                // them are already inline, so no view-more entry appears.
                if (affectedComponents.size > 3) {

                    // The tap launches a coroutine in the caller's coroutineScope, so both state
                    // writes run there rather than directly in the click handler.
                    Column(modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .clickable {
                            // The sheet's route is written before isData turns true, so the opened
                            // sheet (its title and list follow the route) already has it.
                            coroutineScope.launch {
                                incidentsViewModel.navRouteState.value = "affectedComponents"
                                isData.value = true
                            }
                        },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {

                        Text(
                            text = stringResource(R.string.view_more),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(5.dp),
                            fontSize = 16.sp,
                            color = MaterialTheme.colorScheme.secondary,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
    else {
        // For an empty list, the message replaces the whole section and uses 16 dp padding on
        // every side instead of top-only padding.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            Text(
                text = stringResource(R.string.no_affected_components),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 15.sp,
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Start,
            )
        }
    }
}

/**
 * Unlike AffectedComponentsList, there is no uncapped branch and no empty-state text, so an empty
 * updateHistory leaves only the outer Column. isShowAll is passed straight through to every row.
 */
@Composable
fun UpdateHistoryList(incidentsViewModelData: MaintenanceViewModel, coroutineScope: CoroutineScope, bottomSheetVisibleState: MutableState<Boolean>, dataModeShowState: MutableState<Boolean>, isShowAll: Boolean, navController: NavHostController, updateHistory: ArrayList<IncidentStatusUpdates>, isBottomSheet: MutableState<Boolean>) {
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        if (updateHistory.isNotEmpty()) {
            Column(modifier = Modifier.padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){
                // Only the first three updates are shown inline
                for ((index, track) in updateHistory.withIndex()) {
                    // The fifth argument is true unless the row is the list's last item or the
                    // third one shown. The sixth is true only for the list's last item. With five
                    // updates, rows 0 and 1 get (true, false) and row 2 gets (false, false). With
                    // two updates, row 0 gets (true, false) and row 1 gets (false, true).
                    UpdateHistoryRow(
                        track,
                        incidentsViewModelData,
                        bottomSheetVisibleState,
                        dataModeShowState,
                        (index != updateHistory.size - 1) && (index != 2),
                        (index == updateHistory.size - 1),
                        isShowAll,
                        navController
                    )
                    if (index == 2) break
                }
            }

            // This uses the same threshold as the component list: exactly three updates show no
            // view-more entry.
            if (updateHistory.size > 3) {

                // Here the route and the flag are written directly in the click handler, without
                // launching a coroutine. The flag is isBottomSheet rather than isData.
                Column(modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .clickable {
                        // The route is set before isBottomSheet flips to true, so the opened
                        // sheet already shows the update history.
                        incidentsViewModelData.navRouteState.value = "updateHistory"
                        isBottomSheet.value = true
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {

                    Text(
                        text = stringResource(R.string.view_more),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(5.dp),
                        fontSize = 16.sp,
                        color = MaterialTheme.colorScheme.secondary,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
