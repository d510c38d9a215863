/*
 * Runs one maintenance-details action on a MaintenanceViewModel, picked by classId, and reports it
 * through the shared state. That state carries a Boolean flag for some branches and an
 * UpdateActionDialogState for the others. The branches open forms, set a navigation route, log
 * Apptics events or start a refresh. The else branch fills state with a delete request for the
 * postmortem, and classId 1 later reads that request, launches the deletion and resets state.
 * Branches 0 and 1 cast state, so they need it to hold an UpdateActionDialogState when called.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.AddMaintenancePostmortemForm
import com.zoho.mestatusiq.NewMaintenanceUpdateForm
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.util.timeZone
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.launch

class IncidentsScreenAction71 (private val state: MutableState<Any?>, private val model: MaintenanceViewModel,private val classId:Int) : () -> Any? {
    /**
     * Takes the same three values with the model first and keeps them unchanged.
     */
    constructor(model: MaintenanceViewModel, state: MutableState<Any?>, classId: Int) : this(state, model, classId)

    override fun invoke() : Any?{
        when(classId ){
            0-> {
                // Throws ClassCastException if state currently holds a Boolean or null instead of
                // a dialog state.
                val updates = (state.value as UpdateActionDialogState).incidentStatusUpdates
                if (updates != null && (state.value as UpdateActionDialogState).action == "delete") {
                    // The loader and the deletion start only when the update has a progress id;
                    // without one, nothing is launched, but the reset below still runs.
                    updates.encIncStateProgressId?.let {
                        model.showLoader()
                        model.viewModelScope.launch {
                            // The maintenance view model deletes the update it holds as updateItem,
                            // for the maintenance it holds as incidentItem.
                            model.updateItem = updates
                            model.deleteUpdate()
                        }
                    }
                }
                // Runs whether or not a deletion was launched, so every confirm or dismiss leaves
                // an all-null dialog state with the flag false.
                state.value = UpdateActionDialogState(null, null, null, false, null)
            }
            1-> {
                val postmortem = (state.value as UpdateActionDialogState).incidentPostmortem
                if (postmortem != null && (state.value as UpdateActionDialogState).action == "delete") {
                    // Only a postmortem with a body is deleted; unlike branch 0, no loader is
                    // shown first.
                    postmortem.body?.let {
                        model.viewModelScope.launch {
                            // The postmortem of the maintenance held as incidentItem.
                            model.deletePostmortem()
                        }
                    }
                }
                state.value = UpdateActionDialogState(null, null, null, false, null)
            }
            2-> {

                // In read-only mode neither the form is built nor the flag set, so the tap has no
                // effect.
                if (!isReadOnly()) {
                    model.addPostmortemForm =
                        AddMaintenancePostmortemForm(
                            model)
                    state.value = true
                }

            }
            3-> {
                AppticsEvents.addEvent("Tapped_Update_History_View_More-MAINTENANCE_DETAILS", null)
                AppticsLogs.writeLog("Event : Tapped_Update_History_View_More-MAINTENANCE_DETAILS")
                // The route is written before the flag is raised, so the route is already set when
                // the flag turns true.
                model.navRouteState.value = "updateHistory"
                state.value = true
            }
            4-> {
                AppticsEvents.addEvent("Tapped_Affected_Component_View_More-MAINTENANCE_DETAILS", null)
                AppticsLogs.writeLog("Event : Tapped_Affected_Component_View_More-MAINTENANCE_DETAILS")
                model.navRouteState.value = "affectedComponents"
                state.value = true
            }
            5-> {
                AppticsEvents.addEvent("Tapped_Post_Update_Action-MAINTENANCE", null)
                AppticsLogs.writeLog("Event : Tapped_Post_Update_Action-MAINTENANCE")
                model.newUpdateForm = NewMaintenanceUpdateForm(
                    model.resourcesProvider,
                    timeZone(model.context).orEmpty(),
                    model
                )
                state.value = true
            }
            6->{

                if(!isReadOnly()) {
                    model.addPostmortemForm =
                        AddMaintenancePostmortemForm(
                            model
                        )
                    state.value = true
                }
            }
            7-> {
                // True only when the flag is non-null and not false, that is when it is true; then
                // the refresh is skipped and state is left untouched.
                if (model.maintenanceItem?.isSite24x7Maintenance != null && model.maintenanceItem?.isSite24x7Maintenance != false) {
                    // Site24x7 maintenances are not refreshed from here
                }
                    else{
                AppticsEvents.addEvent("Pulled_To_Refresh-MAINTENANCE_DETAILS", null)
                AppticsLogs.writeLog("Event : Pulled_To_Refresh-MAINTENANCE_DETAILS")
                // Raised before the fetch and lowered only by the completion callback, so it stays
                // true for the whole request.
                state.value = true
                // Uses the incident id when present, else the maintenance id; if maintenanceItem
                // is also null, the string "null" is sent.
                val enc = if (model.incidentItem.incidentId != null) {
                    model.incidentItem.incidentId.toString()
                } else {
                    model.maintenanceItem?.maintenanceId.toString()
                }
                model.getDetails(
                    enc,
                    model.incidentsStatus,
                    model.incidentItem.incidentBeganAt.toString()
                ) {
                state.value = false
                }
            }
                    }
            else->{
                // Reached for every classId other than 0 to 7; the request it stores, marked
                // "delete", is the one branch 1 consumes.
                AppticsEvents.addEvent("Tapped_Delete_Postmortem_Action-MAINTENANCE_DETAILS", null)
                AppticsLogs.writeLog("Event : Tapped_Delete_Postmortem_Action-MAINTENANCE_DETAILS")
                state.value = UpdateActionDialogState(
                    null,
                    model.incidentItem.postmortem,
                    null,
                    true,
                    "delete"
                )
            }
        }
        return Unit
    }
}
