/*
 * Runs one incident-details action on an IncidentsViewModel, picked by classId, and reports it
 * through the shared state. That state holds a Boolean flag for the form, refresh and update
 * branches and an UpdateActionDialogState for the delete flow. Branch 5 stores a postmortem delete
 * request. The else branch then reads it, deletes the postmortem through deleteUpdate and resets
 * state. Branch 0 likewise confirms a pending status-update deletion. Both need state to hold a
 * dialog state, or the cast throws.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.AddPostmortemForm
import com.zoho.mestatusiq.NewUpdateForm
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.util.timeZone
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import kotlinx.coroutines.launch

class IncidentsScreenAction78 (private val state: MutableState<Any?>, private val model: IncidentsViewModel,private val classId:Int) : () -> Any? {
    /**
     * Takes the same values in another order and assigns them to the same fields.
     */
    constructor(model: IncidentsViewModel, state: MutableState<Any?>, classId: Int) : this(state, model, classId)

    override fun invoke() : Any?{
        when(classId ){
        0-> {
            val updates = (state.value as UpdateActionDialogState).incidentStatusUpdates
            if (updates != null && (state.value as UpdateActionDialogState).action == "delete") {
                updates.encIncStateProgressId?.let {
                    model.showLoader()
                    model.viewModelScope.launch {
                        // The progress id is the non-null id checked just above; a null incident
                        // id is sent as an empty string.
                        model.deleteUpdate(
                            cmd = Constants.INCIDENT_UPDATE_DELETE,
                            enMaintenanceId = (model.incidentItem.incidentId ?: "").toString(),
                            progressId = it
                        )
                    }
                }
            }
            state.value = UpdateActionDialogState(null, null, null, false, null)
        }
            1-> {
                // Branches 1 and 2 behave identically, and in read-only mode neither builds the
                // form nor sets the flag.
                if (!isReadOnly()) {
                    model.addPostmortemForm =
                        AddPostmortemForm(model)
                    state.value = true
                }
            }
            2-> {
                if (!isReadOnly()) {
                    model.addPostmortemForm =
                        AddPostmortemForm(model)
                    state.value = true
                }
            }
            3-> {
                // Logs Add only when a postmortem exists with no body; no postmortem at all, or
                // one with a body, logs Edit.
                if (model.incidentItem.postmortem != null && model.incidentItem.postmortem?.body == null) {
                    AppticsEvents.addEvent("Tapped_Add_Postmortem_Action-INCIDENT_DETAILS", null)
                    AppticsLogs.writeLog("Event : Tapped_Add_Postmortem_Action-INCIDENT_DETAILS")
                } else {
                    AppticsEvents.addEvent("Tapped_Edit_Postmortem_Action-INCIDENT_DETAILS", null)
                    AppticsLogs.writeLog("Event : Tapped_Edit_Postmortem_Action-INCIDENT_DETAILS")
                }
                // Unlike branches 1 and 2, this path builds the form and sets the flag even in
                // read-only mode.
                model.addPostmortemForm =
                    AddPostmortemForm(model)
                state.value = true
            }
            4->{
                AppticsEvents.addEvent("Pulled_To_Refresh-INCIDENT_DETAILS", null)
                AppticsLogs.writeLog("Event : Pulled_To_Refresh-INCIDENT_DETAILS")
                // True while the details load; the callback sets it back to false.
                state.value = true
                    model.getDetails(
                        model.incidentItem.incidentId.toString(),
                        model.incidentsStatus,
                        model.incidentItem.incidentBeganAt.toString()
                    ) {
                    state.value = false
                }
            }
            5-> {
                AppticsEvents.addEvent("Tapped_Delete_Postmortem_Action-INCIDENT_DETAILS", null)
                AppticsLogs.writeLog("Event : Tapped_Delete_Postmortem_Action-INCIDENT_DETAILS")
                // The stored request, with its postmortem and "delete" action, is what the else
                // branch later acts on.
                state.value = UpdateActionDialogState(
                    null,
                    model.incidentItem.postmortem,
                    null,
                    true,
                    "delete"
                )
            }

            6->{
                AppticsEvents.addEvent("Tapped_Post_Update_Action-INCIDENTS", null)
                AppticsLogs.writeLog("Event : Tapped_Post_Update_Action-INCIDENTS")
                model.newUpdateForm = NewUpdateForm(
                    model.resourcesProvider,
                    timeZone(model.context).orEmpty(),
                    model
                )
                state.value = true
            }
            else->{
                // Reached for every classId other than 0 to 6, and needs state to hold the request
                // built by branch 5.
                val postmortem = (state.value as UpdateActionDialogState).incidentPostmortem
                if (postmortem != null && (state.value as UpdateActionDialogState).action == "delete") {
                    postmortem.body?.let {
                        model.viewModelScope.launch {
                            // Only a postmortem that has a body is deleted; the empty progress id
                            // is sent because this command targets the postmortem rather than an
                            // update.
                            model.deleteUpdate(
                                cmd = Constants.MAINT_STATE_POST_DELETE,
                                enMaintenanceId = (model.incidentItem.incidentId
                                    ?: "").toString(),
                                progressId = ""
                            )
                        }
                    }
                }
                // Runs whether or not a deletion started, which clears the request so that a later
                // call does not repeat it.
                state.value = UpdateActionDialogState(null, null, null, false, null)
            }
        }
        return Unit
    }
}
