/*
 * Compose UI for a maintenance detail screen and the dialogs it opens. MaintenanceDetailScreen
 * stores the optional JSON item in the view model, starts loading site maintenance details, and
 * keeps a set of dialog visibility states that it passes to DetailsView. When one of those states
 * becomes visible, the matching dialog above DetailsView is drawn on the next recomposition.
 * MaintenanceActionsDialog sends each tapped action to a confirmation, update or generic action
 * state. MaintenanceConfirmationActionsDialog builds the delete prompt for a maintenance type and
 * runs the delete through the view model.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.MaintenanceIncident
import com.zoho.mestatusiq.ui.SimpleAlertDialogWithTwoActions
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Shows the action list inside a Dialog, with the sub-dialogs nested in it. Each tap does not act
 * directly. It writes a new state value, and that value decides which nested dialog is drawn on
 * the next recomposition.
 */
@Composable
fun MaintenanceActionsDialog(
    state: MutableState<ActionDialogState>,
    confirmationDialogState: MutableState<ConfirmationActionDialogState>,
    model: MaintenanceViewModel,
    activity: Activity,
    type: Int,
    actionDialogState: MutableState<UpdateActionDialogState>,
    updateDialogState: MutableState<UpdateActionDialogState>,
    notifyDialogState: MutableState<ActionDialogState>,
) {
    // Dismissing the outer dialog calls resetDialogState with true on the state that owns this
    // dialog. The nested states are not reset here.
    Dialog(
        onDismissRequest = {
            state.resetDialogState(true)
        },
        properties = DialogProperties(),
    ) {

        // This check stands apart from the chain below, so a confirmation dialog can be drawn at
        // the same time as one of the other three.
        if (confirmationDialogState.value.isVisible) {
            ConfirmationActionsDialog(confirmationDialogState, model, activity)
        }
        // Only one of these three dialogs is drawn. The action dialog wins over notify, and notify
        // wins over update.
        if (actionDialogState.value.isVisible) {
            ActionsDialog(actionDialogState, model, type)
        } else if (notifyDialogState.value.isVisible) {
            NotifyDialog(notifyDialogState, model)
        }else if (updateDialogState.value.isVisible) {
            UpdateDialog(updateDialogState, model, type)
        }


        // The action value comes from model.getAction(activity), which is read again on every
        // recomposition.
        MaintenanceActionItem(
            actionType = type,
            action = model.getAction(activity),
            maintenanceState = state.value.incident,
            onClick = {
                if (it == MaintenanceActions.DELETEMAINTENANCETASK) {
                    // Delete, stop and start each replace the confirmation state with a key string
                    // and visible set to true. On the next recomposition this makes the check
                    // above draw ConfirmationActionsDialog.
                    confirmationDialogState.value =
                        ConfirmationActionDialogState("deleteTask", true)
                } else if (it == MaintenanceActions.STOPMAINTENANCETASK) {
                    confirmationDialogState.value =
                        ConfirmationActionDialogState("stopTask", true)
                } else if (it == MaintenanceActions.STARTMAINTENANCETASK) {
                    confirmationDialogState.value =
                        ConfirmationActionDialogState("startTask", true)
                } else if (it == MaintenanceActions.GET_UPDATE_CHANNEL) {
                    // The update channel path depends on the host activity. Only
                    // ScheduledMaintenanceActivity goes through checkForAction, whose result is
                    // shown with supportFragmentManager and an empty tag.
                    if (activity is ScheduledMaintenanceActivity) {
                        try {
                            activity.checkForAction {
                                // When checkForAction calls back, the action is read again and all
                                // non-digit characters are removed before matching. For example,
                                // "a12b" becomes "12". Only ADDMAINTENANCEUPDATE opens the update
                                // dialog, and any other value does nothing.
                                model.getAction(activity)?.let { s ->
                                    when (s.filter { c -> c.isDigit() }) {
                                        MaintenanceActions.ADDMAINTENANCEUPDATE -> {
                                            updateDialogState.value =
                                                UpdateActionDialogState(true)
                                        }

                                    }
                                }
                            }.show(
                                activity.supportFragmentManager,
                                ""
                            )
                        } catch (e: Exception) {
                            // An exception thrown while building or showing the fragment is
                            // printed and not rethrown.
                            e.printStackTrace()
                        }
                    } else if (activity is ScheduledMaintenanceDetailsActivity) {
                        // The details activity opens the update dialog directly, with no
                        // checkForAction step.
                        updateDialogState.value = UpdateActionDialogState(true)
                    }

                } else {
                    // Any other action opens the generic ActionsDialog through actionDialogState.
                    actionDialogState.value = UpdateActionDialogState(true)
                }
            })
    }

}

/**
 * Draws a two-button alert that confirms deleting a maintenance. The prompt text depends on type
 * and on state.value.action.
 */
@Composable
fun MaintenanceConfirmationActionsDialog(navController: NavHostController, state: MutableState<ActionDialogState>,
                                           viewModel: MaintenanceViewModel,
                                           activity: Activity,
                                           type: Int,
                                           updateState: MutableState<Boolean>,
                                           notify: Boolean = false){
    state.value.run {
        // Nothing is drawn unless at least one of the two titles is present.
        if (incident?.incidentTitle != null || incident?.maintenanceTitle != null) {
            var message = ""
            var action = ""
            if (state.value.action == "delete") {
                // The type comes from MaintenanceDetailScreen: "ongoing" maps to 0, "scheduled" to
                // 1, and anything else to 2. Type 1 uses maintenanceTitle. Types 0 and 2 use
                // incidentTitle, and type 0 uses the wording for active maintenance.
                when(type) {
                    0 -> {
                        message =
                            String.format(activity.getString(R.string.delete_active_maintenance), state.value.incident?.incidentTitle)
                        action = activity.getString(R.string.delete)
                    }
                    1 -> {
                        message =
                            String.format(activity.getString(R.string.delete_scheduled_and_resolved_maintenance), state.value.incident?.maintenanceTitle)
                        action = activity.getString(R.string.delete)

                    }
                    else -> {
                        message =
                            String.format(activity.getString(R.string.delete_scheduled_and_resolved_maintenance), state.value.incident?.incidentTitle)
                        action = activity.getString(R.string.delete)

                    }
                }
            }


            // The positive button acts only when the action is "delete". Dismissing calls
            // resetDialogState with no argument.
            SimpleAlertDialogWithTwoActions(message = message,
                positiveButton = action,
                onSubmitText = {
                    when(state.value.action){
                        "delete" -> {
                            // On success, the home page state is updated with loading set to false
                            // and a success toast is shown. On failure, only a failure toast is
                            // shown.
                            viewModel.deleteTask(activity, type,
                                onFailure = {
                                    showToast(activity, activity.getString(R.string.deleted_failed))
                                },
                                onSuccess = {
                                    viewModel.updateHomePageStateData(true, navController, HomeState(loading = false))
                                    showToast(activity, activity.getString(R.string.deleted_successfully))
                                }
                            )
                        }

                    }
                }, onDismiss = {
                    state.resetDialogState()
                })
        }
    }
}

/**
 * Entry screen for a maintenance entity. It needs a non-null entityId to draw anything. isUpdate
 * decides whether the JSON item is decoded and what keys the detail fetch.
 */
@Composable
fun MaintenanceDetailScreen(
    isUpdate: Boolean,
    navController: NavHostController,
    entityId: String?,
    incidentType: String,
    entityName: String?,
    viewModel: MaintenanceViewModel,
    notify: Boolean? = false,
    item: String? = null
) {
    if (!isUpdate) {
        // Both a null item and the literal text "null" give no item. This block runs on every
        // recomposition, so maintenanceItem is overwritten each time while isUpdate is false.
        val maintenance = if (item == null || item == "null") null else
            item?.let {
                Gson().fromJson(it, MaintenanceIncident::class.java)
            }
        viewModel.maintenanceItem = maintenance
    }
    // This scope is handed to DetailsView so it can launch work tied to this composition.
    val coroutineScope = rememberCoroutineScope()
    // The status string is written to the view model before any fetch reads it.
    viewModel.incidentsStatus = incidentType
    if (entityId != null) {

        // A Site24x7 maintenance skips the detail fetch entirely, and the loader is stopped right
        // away.
        if (viewModel.maintenanceItem?.isSite24x7Maintenance == true) {
            viewModel.stopLoader()
        } else {
            if (!isUpdate) {
                // Keyed on Unit, this runs once each time the screen enters composition. It passes
                // stopLoader and updateDetails as true.
                LaunchedEffect(Unit) {
                    getSiteMaintenanceDetails(
                        model = viewModel,
                        siteId = entityId,
                        status = incidentType,
                        stopLoader = true,
                        incidentId = entityName,
                        updateDetails = true
                    )
                }
            } else {
                // Keyed on toUpdate.value, so the fetch runs again each time that value changes.
                // For example, a change from false to true triggers a reload.
                LaunchedEffect(viewModel.toUpdate.value) {
                    getSiteMaintenanceDetails(
                        model = viewModel,
                        siteId = entityId,
                        status = incidentType,
                        incidentId = entityName
                    )
                }


            }
        }
        // The cast fails if LocalActivity.current is null.
        val activity = LocalActivity.current as Activity
        // The Boolean flags use rememberSaveable, so they survive activity recreation. The state
        // objects held with remember return to their initial values after recreation.
        val incidentListState: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
        val upcomingListState: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
        val updateDialogState: MutableState<UpdateActionDialogState> =
            remember { mutableStateOf(UpdateActionDialogState(false)) }
        val actionListState: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
        val onPostMortemClickState: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
        val actionDialogState: MutableState<ActionDialogState> = remember { mutableStateOf(ActionDialogState()) }
        val dialogState: MutableState<UpdateActionDialogState> = remember { mutableStateOf(UpdateActionDialogState(false)) }
        val notifySubscriberDialog: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }


        val viewMoreDialog: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
        // Each true flag draws its dialog and passes it the same MutableState.
        if (viewMoreDialog.value) {
            NewViewMoreDialog(
                state = viewMoreDialog,
                navController = navController,
                model = viewModel,
                isUpdate = isUpdate
            )
        }
        if (onPostMortemClickState.value) {
            NotifyActionDialog(
                onPostMortemClickState,
                viewModel,
                navController,
                true
            )
        }
        if (notifySubscriberDialog.value) {
            NotifySubscribersDialog(
                notifySubscriberDialog,
                viewModel,
                navController,
                isSiteMaintenance = isUpdate,
                hasEdited = true
            )
        }
        // The update confirmation needs a visible state and a non-null affected component.
        // Visibility alone is not enough.
        if (updateDialogState.value.isVisible && updateDialogState.value.incidentAffectedComponent != null) {
            ConfirmationActionsDialog(updateDialogState, viewModel, activity)
        }
        // This confirmation draws only when the state is visible and has status updates or a
        // postmortem.
        if (dialogState.value.isVisible && (dialogState.value.incidentStatusUpdates != null || dialogState.value.incidentPostmortem != null)) {
            ConfirmationActionsDialog(dialogState, viewModel, activity)
        }
        if (actionDialogState.value.isVisible && actionDialogState.value.incident != null) {

            // For example, incidentType "resolved" falls to the else branch and gives type 2.
            val type = when(incidentType){
                "ongoing" -> 0
                "scheduled" -> 1
                else -> 2
            }

            MaintenanceConfirmationActionsDialog(navController = navController, state =actionDialogState, viewModel =viewModel,
                activity = activity,
                type = type,
                updateState = onPostMortemClickState, notify = true
            )
        }
        // DetailsView receives all the dialog states. The dialogs above appear only after one of
        // these states is set visible or true.
        DetailsView(
            navController,
            coroutineScope,
            viewModel,
            actionDialogState,
            isUpdate,
            actionListState,
            incidentListState,
            dialogState,
            upcomingListState,
            updateDialogState,
            notifySubscriberDialog, viewMoreDialog
        )
    } else {
        // With a null entityId, only a toast is shown through the application instance, and the
        // screen draws nothing.
        showToast(
            StatusIqApplication.instance,
            "Entity Id is null"
        )



    }


}
