/*
 * Shows one incident: it picks the status to load from the route type and the view model's
 * resolved flag, and starts the detail load, plus the component load when from is false. It keeps
 * the dialog, options and sheet state here and passes it all to DetailsScreenContent, which
 * changes it to open the confirmation dialogs drawn above the content. A "sheet" key on the back
 * stack entry is read once to open the update sheet. With a null entity id it only shows a toast.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.NewUpdateForm
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.timeZone
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

// Incident detail screen: loads the selected incident, shows the confirmation dialogs
// and lays out the details view.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IncidentDetailScreen(
    from : Boolean,
    nav: NavHostController,
    entityId: String?,
    incidentType: String,
    entityName: String?,
    viewModel: IncidentsViewModel,
    defaultState: Boolean? = false
) {
    val scope = rememberCoroutineScope()
     viewModel.incidentsStatus = incidentType
    val modalBottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val activeIncidentChangedToResolved = viewModel.activeIncidentChangedToResolved.collectAsState().value
    // When the view model reports that the active incident became resolved and from is false, the
    // details are requested as "resolved" instead of the route's type. When from is true the
    // route's type always wins. This runs on every recomposition.
    if (activeIncidentChangedToResolved && !from) {
        viewModel.incidentsStatus = "resolved"
    } else {
        viewModel.incidentsStatus = incidentType
    }
    if (entityId != null) {
        if (!from) {
            // Keyed on Unit, so the detail and component loads run once when the screen enters
            // composition, not on later recompositions.
            LaunchedEffect(Unit) {
               viewModel.getDetails(entityId, viewModel.incidentsStatus, entityName, null)
               // This screen's view model is not the list's: the edit form offers (and requires)
               // the page's components, which the list's view model reads on its own.
               viewModel.getComponents()
            }
        } else {
            // Keyed on toUpdate's value, so each change to it fetches the details again with the
            // status chosen above.
            LaunchedEffect(viewModel.toUpdate.value) {
                viewModel.getDetails(entityId, viewModel.incidentsStatus, entityName, null)
            }
        }
        val activity = (LocalActivity.current as Activity)
        // rememberSaveable keeps these flags across configuration changes, while the dialog states
        // made with remember start over from their defaults.
        val showDialog = rememberSaveable {
            mutableStateOf(false)
        }
        val canUpdateToPostmortem = rememberSaveable {
          mutableStateOf(false)
        }
        val showLeaveAlertDialog = remember {
            mutableStateOf(ActionDialogState())
        }
        val incidentDialogData:MutableState<UpdateActionDialogState> = remember {
            mutableStateOf(UpdateActionDialogState())
        }
        val showOptions = rememberSaveable {
            mutableStateOf(false)
        }
        // The sheet a push action left on this screen's entry: "post_update" opens the update sheet
        // on a fresh form (as the details' Post update button does) once the incident has loaded.
        val loaded = viewModel.incidentItemFlow.collectAsState().value
        LaunchedEffect(loaded) {
            // remove reads the key and clears it, so the sheet opens at most once even if the
            // loaded item changes later. The id check waits until the loaded item belongs to this
            // incident before the key is read.
            if (loaded.incidentId == entityId && nav.currentBackStackEntry?.savedStateHandle?.remove<String>("sheet") == "post_update") {
                viewModel.newUpdateForm = NewUpdateForm(viewModel.resourcesProvider, timeZone(viewModel.context).orEmpty(), viewModel)
                showOptions.value = true
            }
        }
        val maintenanceDialogData:MutableState<UpdateActionDialogState> = remember { mutableStateOf(UpdateActionDialogState()) }
        // The incident dialog needs an affected component as well as visibility. The maintenance
        // dialog below needs either status updates or a postmortem.
        if(incidentDialogData.value?.isVisible == true && incidentDialogData.value?.incidentAffectedComponent != null){
            ConfirmationActionsDialog(state = incidentDialogData, model = viewModel, activity = activity)
        }
        if(maintenanceDialogData.value?.isVisible == true &&
            (maintenanceDialogData.value?.incidentStatusUpdates != null || maintenanceDialogData.value?.incidentPostmortem != null)){
            ConfirmationActionsDialog(state = maintenanceDialogData, model = viewModel, activity = activity)
        }
        if(showLeaveAlertDialog.value.isVisible){
                   if(showLeaveAlertDialog.value.incident!=null) {
                       // Passes 0 when the route type is "active" and 1 for any other type.
                       ConfirmationActionsDialog(nav, showLeaveAlertDialog, viewModel, activity,
                           if (incidentType == "active") 0 else 1, false)
                   }
        }
        // DetailsScreenContent returns a composable, and the trailing () calls it here with all
        // the state above.
        DetailsScreenContent(
            nav,
            modalBottomSheetState,
            scope,
            viewModel,
            showLeaveAlertDialog,
            from,
            showOptions,
            showDialog,
            maintenanceDialogData,
            canUpdateToPostmortem,
            incidentDialogData
        )()
    } else {
        // In this case no details are loaded and no content or dialogs are drawn.
        LaunchedEffect(Unit) {
            showToast(StatusIqApplication.instance, "Entity Id is null")
        }
    }
}
