/*
 * Declares the rows of the incident list inside a lazy list scope. A snapshot of the list is taken
 * and one item slot is declared per entry. Each non-null incident is rendered by ListViewItems
 * with a nine-slot array of view parameters, which bundles the shared pager, navigation, dialog
 * and edit states with that row's incident.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

class IncidentsScreenLambda60(
    val list: ArrayList<Incidents?>,
    val reloadList: Boolean,
    val viewModel: IncidentsViewModel,
    val navController: NavHostController,
    val pagerState: PagerState,
    val dialogState: MutableState<ActionDialogState>,
    val onItemClick: (Incidents?) -> Unit,
    val detailNavController: NavHostController,
    val editState: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // toTypedArray copies the list, so rows come from the entries present when this scope
        // lambda runs. Later changes to list appear only when it runs again.
        val incidents = list.toTypedArray()
        // With key null, rows are keyed by position, and every row shares one content type. The
        // count includes null entries, which take a slot but render nothing.
        lazyListScope.items(
            count = incidents.size,
            key = null,
            contentType = { null },
            itemContent = { index ->
                incidents[index]?.let { item ->
                    val incidentListItemArray = arrayOfNulls<ViewInputParams>(9)
                    // Every row gets the same shared states, and only slot 6 carries the row's own
                    // incident. All nine slots are filled before ListViewItems is called.
                    incidentListItemArray[0] =
                        ViewInputParams.PagerState(pagerState = pagerState)
                    incidentListItemArray[1] = ViewInputParams.IsReloadList(isReload = reloadList)
                    incidentListItemArray[2] = ViewInputParams.ContextInterface(context = viewModel.context)
                    incidentListItemArray[3] = ViewInputParams.NavController(navController = navController)
                    incidentListItemArray[4] = ViewInputParams.DialogState(dialogState = dialogState)
                    incidentListItemArray[5] = ViewInputParams.OnItemClick(onClick = onItemClick)
                    incidentListItemArray[6] = ViewInputParams.Incidents(type = item)
                    incidentListItemArray[7] =
                        ViewInputParams.DetailsNavController(navController = detailNavController)
                    incidentListItemArray[8] = ViewInputParams.EditState(state = editState)
                    ListViewItems(viewParams = incidentListItemArray)
                }
            }
        )
    }
}
