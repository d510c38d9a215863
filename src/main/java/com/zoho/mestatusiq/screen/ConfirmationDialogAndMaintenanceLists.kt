/*
 * Renders the incident detail's delete confirmation dialogs and the maintenance screen's
 * update-history, affected-component and empty-postmortem sections. The dialog composable reads
 * one shared UpdateActionDialogState. Whichever of its affected-component, status-update or
 * postmortem fields is set decides which dialog appears. Every confirm or cancel handler below
 * replaces that state with a fresh UpdateActionDialogState, and the confirm handlers start their
 * deletes without waiting for them to finish. The list composables filter the untyped lists down
 * to their row type and emit one row per matching element.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.util.isReadOnly
import kotlinx.coroutines.launch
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
import com.zoho.mestatusiq.ui.SimpleAlertDialogWithTwoActions
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.deleteAffectedComponent
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * The three checks are independent, so if more than one field is set, more than one dialog is
 * emitted, and answering any of them replaces the whole shared state. Title and button text are
 * filled in only for the "delete" action; any other action string leaves both empty.
 */
@Composable
fun ConfirmationActionsDialog(state: MutableState<UpdateActionDialogState>, model: IncidentsViewModel, activity: Activity) {
    if (state.value.incidentAffectedComponent != null) {
        var alertTitle = ""
        var confirmButton = ""
        if (state.value.action == "delete"){
            alertTitle = activity.getString(R.string.delete_affected_component_confirmation)
            confirmButton = activity.getString(R.string.delete)
        }
        // remember keyed on state, activity and model keeps the same click lambda across
        // recompositions and builds a new one only when one of those keys changes.
        SimpleAlertDialogWithTwoActions(
            description = alertTitle,
            positiveButtonTxt = confirmButton,
            onPositiveButtonClicked = remember(state, activity, model) { {affectedComponentAction(state,activity,model) }},
            onNegativeButtonClicked = remember(state) { {dismissAffectedComponentDialog(state) }},
        )
    }

    // The update's description must be non-null here, not just the update itself, so an update
    // without a description never shows this confirmation.
    if (state.value.incidentStatusUpdates?.incidentStatusDesc != null) {
        var alertTitle = ""
        var confirmButton = ""
        if (state.value.action == "delete"){
            alertTitle = activity.getString(R.string.delete_update_confirmation)
            confirmButton = activity.getString(R.string.delete)
        }
        SimpleAlertDialogWithTwoActions(
            description = alertTitle,
            positiveButtonTxt = confirmButton,
            onPositiveButtonClicked = remember(state, model) { {statusUpdateAction(state,model) }},
            onNegativeButtonClicked = remember(state) { {dismissStatusUpdateDialog(state) }},
        )
    }

    if (state.value.incidentPostmortem != null) {
        var alertTitle = ""
        var confirmButton = ""
        if (state.value.action == "delete"){
            alertTitle = activity.getString(R.string.delete_postmortem_confirmation)
            confirmButton = activity.getString(R.string.delete)
        }
        SimpleAlertDialogWithTwoActions(
            description = alertTitle,
            positiveButtonTxt = confirmButton,
            onPositiveButtonClicked = remember(state, model) { {postmortemAction(state,model) }},
            onNegativeButtonClicked = remember(state) { {dismissPostmortemDialog(state) }},
        )
    }
}

/**
 * A null or empty list emits nothing at all; unlike AffectedComponentsList, no placeholder text is
 * shown.
 */
@Composable
fun UpdateHistoryList(model: MaintenanceViewModel,alertState: MutableState<Any?>,moreState: MutableState<Any?>,isDeletePrivilege:Boolean,navController: NavHostController,updatesList:ArrayList<*>?) {
    if (updatesList != null && !updatesList.isEmpty())
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                updateHistoryItems(updatesList,model,alertState, moreState,isDeletePrivilege,navController)
            }
        }
}

@Composable
fun NoPostmortemComposable(model: MaintenanceViewModel,moreState: MutableState<Boolean>){
    // Tapping anywhere in the padded column runs addPostmortemAction, and the click lambda is
    // remembered per moreState and model.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal=20.dp, vertical = 16.dp).clickable(onClick = remember(moreState, model) { {addPostmortemAction(model,moreState) }}),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Text(text = stringResource(R.string.not_added_yet), color = MaterialTheme.colorScheme.onPrimary, fontSize = 15.sp)
    }
}

@Composable
fun AffectedComponentsList(model: MaintenanceViewModel,alertState: MutableState<Any?>,moreState: MutableState<Any?>,isDeletePrivilege:Boolean,navController: NavHostController,affectedList:ArrayList<*>?) {
    if (affectedList != null && !affectedList.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                affectedComponentItems(
                    affectedList,
                    model,
                    alertState,
                    moreState,
                    isDeletePrivilege,
                    navController
                )
            }
        }
    }else{
        // A null or empty list shows a centred placeholder in place of the LazyColumn.
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Text(text = stringResource(R.string.no_affected_components), modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.onPrimary, fontSize = 15.sp, textAlign = TextAlign.Center)
        }
    }
}

/**
 * Confirmed: the affected component held in the state is removed from the incident on the server,
 * and the dialog closes.
 */
private fun affectedComponentAction(state: MutableState<UpdateActionDialogState>, activity: Activity, model: IncidentsViewModel) {
    // The component is captured before the reset and handed to deleteAffectedComponent. The state
    // is then reset whether or not the field was set, so the dialog always closes.
    state.value.incidentAffectedComponent?.let { deleteAffectedComponent(model, it) }
    state.value = UpdateActionDialogState()
}

private fun dismissAffectedComponentDialog(state: MutableState<UpdateActionDialogState>) {
    state.value = UpdateActionDialogState()
}

/** Confirmed: the status update held in the state is deleted from the incident. */
private fun statusUpdateAction(state: MutableState<UpdateActionDialogState>, model: IncidentsViewModel) {
    val update = state.value.incidentStatusUpdates
    if (update != null) {
        // updateItem is assigned before the coroutine is launched, so it already holds this update
        // when deleteUpdate runs.
        model.updateItem = update
        model.viewModelScope.launch {
            // Kind 0 with the update's progress id selects a status-update delete. A null incident
            // id or progress id becomes an empty string instead of skipping the call.
            model.deleteUpdate(0, model.incidentItem.incidentId.orEmpty(), update.encIncStateProgressId.orEmpty())
        }
    }
    // The dialog closes right after the launch, not after the delete completes. Because the
    // coroutine runs in viewModelScope, the delete keeps running after this composable leaves.
    state.value = UpdateActionDialogState()
}

private fun dismissStatusUpdateDialog(state: MutableState<UpdateActionDialogState>) {
    state.value = UpdateActionDialogState()
}

/** Confirmed: the incident's postmortem is deleted. */
private fun postmortemAction(state: MutableState<UpdateActionDialogState>, model: IncidentsViewModel) {
    model.viewModelScope.launch {
        // Kind 1 is the postmortem counterpart of the kind-0 call in statusUpdateAction and passes
        // no progress id.
        model.deleteUpdate(1, model.incidentItem.incidentId.orEmpty(), "")
    }
    state.value = UpdateActionDialogState()
}

private fun dismissPostmortemDialog(state: MutableState<UpdateActionDialogState>) {
    state.value = UpdateActionDialogState()
}

/** The "not added yet" row builds the postmortem form and opens its sheet (IncidentsScreenAction71 kind 2). */
@Suppress("UNCHECKED_CAST")
private fun addPostmortemAction(model: MaintenanceViewModel, moreState: MutableState<Boolean>) =
    IncidentsScreenAction71(moreState as MutableState<Any?>, model, 2)()

/** One row per status update of the list, each with its own action menu state. */
private fun LazyListScope.updateHistoryItems(updates: ArrayList<*>, model: MaintenanceViewModel, alertState: MutableState<Any?>,
                                             moreState: MutableState<Any?>, isDeletePrivilege: Boolean, navController: NavHostController) {
    // filterIsInstance drops any element that is not an IncidentStatusUpdates, so rows and indices
    // follow the filtered list rather than the raw one.
    val list = updates.filterIsInstance<IncidentStatusUpdates>()
    // The flag after the two states is true for every row but the last. For example, with three
    // updates, rows 0 and 1 get true and row 2 gets false. Each item slot remembers its own pair
    // of false-initialised states, so one row's state is kept apart from another's.
    items(list.size) { i ->
        UpdateHistoryRow(list[i], model, remember { mutableStateOf(false) }, remember { mutableStateOf(false) },
            i != list.size - 1, isDeletePrivilege, isReadOnly(), navController)
    }
}

/** One row per affected component of the list. */
private fun LazyListScope.affectedComponentItems(components: ArrayList<*>, model: MaintenanceViewModel, alertState: MutableState<Any?>,
                                                 moreState: MutableState<Any?>, isDeletePrivilege: Boolean, navController: NavHostController) {
    // Elements that are not IncidentAffectedComponents are dropped. Each remaining component
    // becomes one AffectedComponentRow that receives only the component and the model.
    val list = components.filterIsInstance<IncidentAffectedComponents>()
    items(list.size) { i -> AffectedComponentRow(list[i], model) }
}
