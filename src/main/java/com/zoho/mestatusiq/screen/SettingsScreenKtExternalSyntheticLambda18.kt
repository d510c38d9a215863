/*
 * Packs seven different tap and update handlers into one Function0. The numeric classId, set by
 * whichever constructor built the object, picks the branch that invoke runs. Six untyped fields
 * carry the values that branch needs. Each constructor stores its arguments into those fields in
 * its own order, and the matching branch casts them back in the same order, so a constructor and
 * its branch must be changed together. The branches remove or switch a signed-in account, refresh
 * a saveable-state holder's registration, and handle the Edit and Delete menu actions for affected
 * components and status updates in incident and maintenance details.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.EditAffectedComponentForm
import com.zoho.mestatusiq.EditMaintenanceUpdateForm
import com.zoho.mestatusiq.EditUpdateForm
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.util.getZuid
import com.zoho.mestatusiq.util.timeZone
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsScreenKtExternalSyntheticLambda18 : Function0<Unit> {
    /**
     * Branch selector for invoke. Value 0 removes an account, 1 refreshes the saveable holder, and
     * 2 to 5 handle the menu actions. Any other value, including the 6 set by the account-switch
     * constructor, runs the else branch.
     */
    val classId: Int
    /**
     * The six Any? fields mean different things for each constructor. The names fit the
     * menu-action constructors; for classId 1, for example, state holds the holder and actions
     * holds the key string.
     */
    val state: Any?
    val actions: Any?
    val model: Any?
    val editState: Any?
    val dialogState: Any?
    val item: Any?

    constructor(
        state: MutableState<*>,
        actions: Actions,
        model: ViewModel,
        editShown: MutableState<*>,
        actionDialog: MutableState<*>,
        updates: IncidentStatusUpdates,
        classId: Int
    ) {
        // Status-update menu layout. The caller must pass 3 (incident) or 5 (maintenance), because
        // only those branches cast item to IncidentStatusUpdates.
        this.classId = classId
        this.state = state
        this.actions = actions
        this.model = model
        this.editState = editShown
        this.dialogState = actionDialog
        this.item = updates
    }

    constructor(
        state: MutableState<*>,
        actions: Actions,
        model: ViewModel,
        components: IncidentAffectedComponents,
        editShown: MutableState<*>,
        actionDialog: MutableState<*>,
        classId: Int
    ) {
        // Affected-component menu layout. classId must be 2 (incident) or 4 (maintenance), the
        // only branches that cast item to IncidentAffectedComponents.
        this.classId = classId
        this.state = state
        this.actions = actions
        this.model = model
        this.item = components
        this.editState = editShown
        this.dialogState = actionDialog
    }

    constructor(
        state: MutableState<*>,
        model: SettingsViewModel,
        activity: Activity,
        selectedUser: MutableState<*>,
        navHostController: NavHostController,
        confirmShown: MutableState<*>
    ) {
        // Remove-account layout. The view model goes into actions and the activity into model,
        // which is the order branch 0 casts them back in.
        this.classId = 0
        this.state = state
        this.actions = model
        this.model = activity
        this.editState = selectedUser
        this.item = navHostController
        this.dialogState = confirmShown
    }

    constructor(
        holder: SaveableHolder<*>,
        saver: Saver<*, *>,
        registry: SaveableStateRegistry?,
        key: String,
        value: Any?,
        inputs: Array<Any?>
    ) {
        // Saveable-holder layout for branch 1. The key lands in actions and the value to store
        // lands in model; registry may be null.
        this.classId = 1
        this.state = holder
        this.editState = saver
        this.dialogState = registry
        this.actions = key
        this.model = value
        this.item = inputs
    }

    constructor(
        data: UserData?,
        activity: AppCompatActivity,
        scope: CoroutineScope,
        model: SettingsViewModel,
        navHostController: NavHostController,
        state: MutableState<*>
    ) {
        // Account-switch layout. Id 6 has no branch of its own and reaches the else arm. data may
        // be null, and that branch then only logs the tap.
        this.classId = 6
        this.editState = data
        this.dialogState = activity
        this.model = scope
        this.actions = model
        this.item = navHostController
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Each branch casts the fields exactly as its constructor stored them. Reading them with
        // another branch's layout throws ClassCastException.
        when (classId) {
            0 -> {
                val dialogShown = state as MutableState<Boolean>
                val settingsViewModel = actions as SettingsViewModel
                val activity = model as Activity
                val selectedUser = editState as State<UserData>
                val navHostController = item as NavHostController
                val confirmShown = dialogState as MutableState<Boolean>
                // Both dialog flags are cleared before removeUser is called. The callback handed
                // over calls settingsViewModel.reinitDataOnAccountSwitch when it is run.
                dialogShown.value = false
                confirmShown.value = false
                settingsViewModel.removeUser(
                    activity,
                    navHostController,
                    selectedUser.value,
                    SettingsScreenKtExternalSyntheticLambda22(settingsViewModel, activity, 0)
                )
            }
            1 -> {
                val holder = state as SaveableHolder<Any?>
                val saver = editState as Saver<Any?, Any>
                val registry = dialogState as SaveableStateRegistry?
                val key = actions as String
                val inputs = item as Array<Any?>
                var changed = false
                // The registry is compared by identity, so a different but equal registry instance
                // still counts as a change.
                if (holder.registry !== registry) {
                    holder.registry = registry
                    changed = true
                }
                if (holder.key != key) {
                    holder.key = key
                    changed = true
                }
                // saver, value and inputs are stored every time, but on their own they never cause
                // re-registration.
                holder.saver = saver
                holder.value = model
                holder.inputs = inputs
                // With no current entry, nothing is registered here even if the registry or key
                // changed. Example: the key goes from "a" to "b" while an entry exists, so the old
                // entry is unregistered, cleared and registered again.
                val entry = holder.entry
                // Re-register only when the registry or the key has changed
                if (entry != null && changed) {
                    entry.unregister()
                    // The entry is nulled before register() runs, so registration starts without
                    // the stale entry.
                    holder.entry = null
                    holder.register()
                }
            }
            2 -> {
                val menuState = state as MutableState<UpdateActionDialogState>
                val selectedAction = actions as Actions
                val incidentsViewModel = model as IncidentsViewModel
                val components = item as IncidentAffectedComponents
                val editShown = editState as MutableState<Boolean>
                val actionDialog = dialogState as MutableState<UpdateActionDialogState>
                // The action menu is closed first for every action. An action other than "Edit" or
                // "Delete" does nothing beyond this.
                menuState.value = UpdateActionDialogState(null, null, false)
                val action = selectedAction.action
                // Actions are matched by exact, case-sensitive string equality.
                if (action == "Edit") {
                    AppticsEvents.addEvent("Tapped_Edit_Duration_Action-INCIDENT_DETAILS", null)
                    AppticsLogs.writeLog("Event : Tapped_Edit_Duration_Action-INCIDENT_DETAILS")
                    // The component and its form are stored before editShown turns true, so the
                    // form already holds this component when the edit view is shown.
                    incidentsViewModel.updateOutageItem = components
                    incidentsViewModel.editAffComponentForm = EditAffectedComponentForm(
                        incidentsViewModel.resourcesProvider,
                        timeZone(incidentsViewModel.context),
                        components
                    )
                    editShown.value = true
                } else if (action == "Delete") {
                    AppticsEvents.addEvent("Tapped_Delete_Affected_Component_Action-INCIDENT_DETAILS", null)
                    AppticsLogs.writeLog("Event : Tapped_Delete_Affected_Component_Action-INCIDENT_DETAILS")
                    // Delete removes nothing here. It opens the confirmation dialog, with the
                    // component in the third slot and the "delete" tag.
                    actionDialog.value = UpdateActionDialogState(null, null, components, true, "delete")
                }
            }
            3 -> {
                val menuState = state as MutableState<UpdateActionDialogState>
                val selectedAction = actions as Actions
                val incidentsViewModel = model as IncidentsViewModel
                val editShown = editState as MutableState<Boolean>
                val actionDialog = dialogState as MutableState<UpdateActionDialogState>
                val updates = item as IncidentStatusUpdates
                menuState.value = UpdateActionDialogState(null, null, false)
                val action = selectedAction.action
                if (action == "Edit") {
                    AppticsEvents.addEvent("Tapped_Edit_Update_Action-INCIDENT_DETAILS", null)
                    AppticsLogs.writeLog("Event : Tapped_Edit_Update_Action-INCIDENT_DETAILS")
                    // The form is built from the view model itself rather than from updates;
                    // updates is only used by Delete.
                    incidentsViewModel.editUpdateForm = EditUpdateForm(
                        incidentsViewModel.resourcesProvider,
                        timeZone(incidentsViewModel.context),
                        incidentsViewModel
                    )
                    editShown.value = true
                } else if (action == "Delete") {
                    AppticsEvents.addEvent("Tapped_Delete_Update_Action-INCIDENT_DETAILS", null)
                    AppticsLogs.writeLog("Event : Tapped_Delete_Update_Action-INCIDENT_DETAILS")
                    // The update goes in the first slot, whereas component deletes put their item
                    // in the third.
                    actionDialog.value = UpdateActionDialogState(updates, null, null, true, "delete")
                }
            }
            4 -> {
                val menuState = state as MutableState<UpdateActionDialogState>
                val selectedAction = actions as Actions
                val maintenanceViewModel = model as MaintenanceViewModel
                val components = item as IncidentAffectedComponents
                val editShown = editState as MutableState<Boolean>
                val actionDialog = dialogState as MutableState<UpdateActionDialogState>
                // Same steps as branch 2, but on MaintenanceViewModel and with MAINTENANCE_DETAILS
                // event names.
                menuState.value = UpdateActionDialogState(null, null, false)
                val action = selectedAction.action
                if (action == "Edit") {
                    AppticsEvents.addEvent("Tapped_Edit_Duration_Action-MAINTENANCE_DETAILS", null)
                    AppticsLogs.writeLog("Event : Tapped_Edit_Duration_Action-MAINTENANCE_DETAILS")
                    maintenanceViewModel.updateOutageItem = components
                    maintenanceViewModel.editAffComponentForm = EditAffectedComponentForm(
                        maintenanceViewModel.resourcesProvider,
                        timeZone(maintenanceViewModel.context),
                        components
                    )
                    editShown.value = true
                } else if (action == "Delete") {
                    AppticsEvents.addEvent("Tapped_Delete_Affected_Component_Action-MAINTENANCE_DETAILS", null)
                    AppticsLogs.writeLog("Event : Tapped_Delete_Affected_Component_Action-MAINTENANCE_DETAILS")
                    actionDialog.value = UpdateActionDialogState(null, null, components, true, "delete")
                }
            }
            5 -> {
                val menuState = state as MutableState<UpdateActionDialogState>
                val selectedAction = actions as Actions
                val maintenanceViewModel = model as MaintenanceViewModel
                val editShown = editState as MutableState<Boolean>
                val actionDialog = dialogState as MutableState<UpdateActionDialogState>
                val updates = item as IncidentStatusUpdates
                menuState.value = UpdateActionDialogState(null, null, false)
                val action = selectedAction.action
                if (action == "Edit") {
                    // Only the exact status "ongoing" selects the Ongoing event name. Any other
                    // value, null included, logs the Completed one.
                    val str = if (maintenanceViewModel.incidentsStatus == "ongoing") "Tapped_Ongoing_Maintenance_Edit_Update_Action-MAINTENANCE_DETAILS" else "Tapped_Completed_Maintenance_Edit_Update_Action-MAINTENANCE_DETAILS"
                    AppticsEvents.addEvent(str, null)
                    AppticsLogs.writeLog("Event : " + str)
                    // Maintenance edits use EditMaintenanceUpdateForm instead of the incident
                    // EditUpdateForm.
                    maintenanceViewModel.editUpdateForm = EditMaintenanceUpdateForm(
                        maintenanceViewModel.resourcesProvider,
                        timeZone(maintenanceViewModel.context),
                        maintenanceViewModel
                    )
                    editShown.value = true
                } else if (action == "Delete") {
                    val str2 = if (maintenanceViewModel.incidentsStatus == "ongoing") "Tapped_Ongoing_Maintenance_Delete_Update_Action-MAINTENANCE_DETAILS" else "Tapped_Completed_Maintenance_Delete_Update_Action-MAINTENANCE_DETAILS"
                    AppticsEvents.addEvent(str2, null)
                    AppticsLogs.writeLog("Event : " + str2)
                    actionDialog.value = UpdateActionDialogState(updates, null, null, true, "delete")
                }
            }
            else -> {
                // Reached for classId 6 and for any id outside 0 to 5.
                val data = editState as UserData?
                val activity = dialogState as AppCompatActivity
                val scope = model as CoroutineScope
                val settingsViewModel = actions as SettingsViewModel
                val navHostController = item as NavHostController
                val switching = state as MutableState<Boolean>
                // The tap is logged even when the switch below is skipped.
                AppticsEvents.addEvent("Tapped_Account_Switch-MORE", null)
                AppticsLogs.writeLog("Event : Tapped_Account_Switch-MORE")
                // Switch only when another account than the current one was picked
                if (data != null && data.zuid != getZuid()) {
                    // switching.value is set inside a coroutine on scope, while switchUser is
                    // called right away on this thread, outside that coroutine.
                    scope.launch {
                        switching.value = true
                    }
                    settingsViewModel.switchUser(
                        activity,
                        navHostController,
                        data,
                        SettingsScreenKtExternalSyntheticLambda0(settingsViewModel, activity, 0)
                    )
                }
            }
        }
    }
}
