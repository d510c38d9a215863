/*
 * A function object that runs one of three incident actions chosen by switching_field: 0 refreshes
 * incidents and components, 1 builds an edit form, and any other value requests a delete dialog.
 * All three share one MutableState but use it differently. For 0 it is a Boolean loading flag, for
 * 1 a Boolean visibility flag, and otherwise it receives an ActionDialogState. Every branch checks
 * connectivity first and shows the no_internet toast when offline.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.EditIncidentsForm
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.util.timeZone
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * Incident list actions: 0 refreshes the list, 1 opens the edit form, any other value asks to delete the incident.
 */
class IncidentsScreenLambda55(
    @JvmField val model: IncidentsViewModel,
    @JvmField val context: Context,
    @JvmField val state: MutableState<*>,
    @JvmField val switching_field: Int,
) : () -> Unit {

    /**
     * This shorter constructor always selects the refresh branch.
     */
    constructor(state: MutableState<*>, context: Context, model: IncidentsViewModel) : this(model, context, state, 0)

    override fun invoke() {
        // Widening to Any? lets each branch store its own value type; the caller must supply a
        // state whose readers expect that type.
        @Suppress("UNCHECKED_CAST")
        val mutableState = state as MutableState<Any?>
        when (switching_field) {
            0 -> {
                AppticsEvents.addEvent("Pulled_To_Refresh-INCIDENTS", null)
                AppticsLogs.writeLog("Event : " + "Pulled_To_Refresh-INCIDENTS")
                // Set to true before the connectivity check; the list-load callback, or the offline
                // branch, sets it back to false.
                mutableState.value = true
                // In the offline case the flag is cleared at once, because no load callback will
                // run.
                if (isConnectedToInternet(context)) {
                    // The callback is the only place that clears the flag on the online path, and
                    // getComponents is started right after without waiting for the list.
                    model.getIncidentsList(getDefaultStatusPageId()) { mutableState.value = false }
                    model.getComponents()
                } else {
                    mutableState.value = false
                    val string: String = context.getString(R.string.no_internet)
                    showToast(context, string)
                }
            }
            1 -> {
                // When incidentItem equals a default-constructed Incidents() the action does
                // nothing, with no toast and no state change.
                if (model.incidentItem != Incidents()) {
                    if (isConnectedToInternet(context)) {
                        // Only an exact "active" status counts as active; any other value,
                        // including null, logs the historic event.
                        val eventName = if (model.incidentsStatus == "active") {
                            "Tapped_Active_Edit_Action-INCIDENTS"
                        } else {
                            "Tapped_Historic_Edit_Action-INCIDENTS"
                        }
                        AppticsEvents.addEvent(eventName, null)
                        AppticsLogs.writeLog("Event : " + eventName)
                        // The form is stored on the model before the state flips to true, so
                        // anything reacting to the flag finds the form already set; a null time
                        // zone becomes an empty string.
                        model.editIncidentsForm = EditIncidentsForm(
                            model.resourcesProvider,
                            timeZone(model.context).orEmpty(),
                            model.components,
                            model.groupedElements,
                            model,
                        )
                        mutableState.value = true
                    } else {
                        val string: String = context.getString(R.string.no_internet)
                        showToast(context, string)
                    }
                }
            }
            else -> {
                // Same guard as the edit branch: a default incident, or being offline, leaves the
                // state unchanged.
                if (model.incidentItem != Incidents()) {
                    if (isConnectedToInternet(context)) {
                        AppticsEvents.addEvent("Tapped_Active_Delete_Action-INCIDENTS", null)
                        AppticsLogs.writeLog("Event : " + "Tapped_Active_Delete_Action-INCIDENTS")
                        // The delete request carries the current incident; the event name says
                        // Active whatever the incident's status.
                        mutableState.value = ActionDialogState(model.incidentItem, true, "delete")
                    } else {
                        val string: String = context.getString(R.string.no_internet)
                        showToast(context, string)
                    }
                }
            }
        }
    }
}
