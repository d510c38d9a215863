package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.zoho.mestatusiq.R
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.EditMaintenanceUpdateForm
import com.zoho.mestatusiq.util.timeZone
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// Dropdown with the actions available for a selected update; isViewOnly marks a maintenance opened
// from the completed list (GeneralComposablesLambda47 kind 3's fromCompleted), navController is not used here.
@Composable
fun UpdateActionsDialog(dialogState: MutableState<UpdateActionDialogState>, contentView: MutableState<Boolean>, viewModel: MaintenanceViewModel, editUpdateAction: MutableState<Boolean>, isAdmin: Boolean, isViewOnly: Boolean, navController: NavHostController){
    // Dismissing replaces the whole dialog state with a fresh default UpdateActionDialogState, so
    // the selected update is reset along with visibility.
    DropdownMenu(
        expanded = dialogState.value.isVisible,
        onDismissRequest = { dialogState.value = UpdateActionDialogState() },
        properties = PopupProperties(),
        shape = RoundedCornerShape(28.dp),
        containerColor = if(isDarkTheme())MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.surface
    ) {


        // The menu's own dismissRequest resets the state the same way as an outside dismissal.
        // The update is read from the current dialog state each time this recomposes.
        UpdateActionDropdownMenu(
            dismissRequest = {
                dialogState.value = UpdateActionDialogState()
            },
            update = dialogState.value.incidentStatusUpdates,
            viewModel,
            editUpdateAction,
            contentView,
            isAdmin = isAdmin,
            fromCompleted = isViewOnly,
            askDelete = { dialogState.value = UpdateActionDialogState(it, null, null, false, "delete") }
        )

    }
}

/**
 * The maintenance update's actions, as GeneralComposablesLambda47 kind 3 lists them (edit; delete
 * too while the maintenance holds more than one update and was not opened from the completed list)
 * and SettingsScreenKtExternalSyntheticLambda18 kind 5 runs them: edit builds the edit-update form
 * and opens its sheet, delete asks first. Any choice closes the menu.
 */
@Composable
fun UpdateActionDropdownMenu(dismissRequest: () -> Unit, update: IncidentStatusUpdates?, viewModel: MaintenanceViewModel,
                             editUpdateAction: MutableState<Boolean>, contentView: MutableState<Boolean>, isAdmin: Boolean,
                             fromCompleted: Boolean, askDelete: (IncidentStatusUpdates) -> Unit) {
    if (isAdmin && update != null) {
        val actions = if (viewModel.incidentItem.incidentStatusUpdates.size > 1 && !fromCompleted) listOf(Actions.EditUpdate, Actions.Delete)
            else listOf(Actions.EditUpdate)
        actions.forEach { action ->
            DropdownMenuItem(text = { Text(text = stringResource(action.title), fontSize = 15.sp) }, onClick = {
                dismissRequest()
                if (action.action == "Edit") {
                    // Any status other than "ongoing", null included, is logged as completed.
                    val eventName = if (viewModel.incidentsStatus == "ongoing") "Tapped_Ongoing_Maintenance_Edit_Update_Action-MAINTENANCE_DETAILS" else "Tapped_Completed_Maintenance_Edit_Update_Action-MAINTENANCE_DETAILS"
                    AppticsEvents.addEvent(eventName, null)
                    AppticsLogs.writeLog("Event : " + eventName)
                    viewModel.editUpdateForm = EditMaintenanceUpdateForm(viewModel.resourcesProvider, timeZone(viewModel.context).orEmpty(), viewModel)
                    editUpdateAction.value = true
                } else {
                    val eventName = if (viewModel.incidentsStatus == "ongoing") "Tapped_Ongoing_Maintenance_Delete_Update_Action-MAINTENANCE_DETAILS" else "Tapped_Completed_Maintenance_Delete_Update_Action-MAINTENANCE_DETAILS"
                    AppticsEvents.addEvent(eventName, null)
                    AppticsLogs.writeLog("Event : " + eventName)
                    askDelete(update)
                }
            })
        }
    }
}
