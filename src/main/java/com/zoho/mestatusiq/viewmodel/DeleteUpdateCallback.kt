/*
 * Reports the result of deleting a postmortem. Success reloads the incident details when online,
 * or stops the loader when offline, then queues deleteUpdate kind 10 and records analytics events.
 * A non-success status stops the loader, queues kind 11 and sends a failure event with the error
 * body.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.util.isConnectedToInternet
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the delete request. Every path, success or failure, runs deleteUpdate with the message
 * of its outcome (IncidentsHideLoaderAction's 9 to 12).
 */
class DeleteUpdateCallback(private val model : IncidentsViewModel) : Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {
        // A null message becomes the text "null", so the event always gets a string.
        val errorMsg = t.message.toString()
        val error = hashMapOf("Error" to errorMsg)
        sendEvent(
            "Delete_Postmortem_Failed-FAILURES", error
        )
        model. viewModelScope.launch {
            deleteUpdate(model = model, kind = 9)
        }

    }

    override fun onResponse(
        call: Call<String>,
        response: Response<String>
    ) {
        if (response.raw().isSuccessful) {
            // Reload the incident details when online, otherwise just stop loading
            if (isConnectedToInternet(model.context)) model.getDetails(
                model.incidentItem.incidentId.toString(),
                model.incidentsStatus,
                model.incidentItem.incidentBeganAt.toString()
            ) {
                model.hideLoader()
            }
             else {
                model.viewModelScope.launch {
                    deleteUpdate(model = model, kind = 12)
                }
                model.hideLoader()
            }
            // This runs in both the online and offline cases, so offline queues kind 12 and then
            // kind 10.
            model.viewModelScope.launch {
                deleteUpdate(model = model, kind = 10)
            }
            AppticsEvents.addEvent("Deleted_The_Postmortem-INCIDENT_ACTIONS", null)
            AppticsLogs.writeLog("Event : " + "Deleted_The_Postmortem-INCIDENT_ACTIONS")
        } else{
            model.hideLoader()
            model.viewModelScope.launch {
                deleteUpdate(model, 11)
            }
            // string() reads the one-shot error body, and a null body gives "null".
            val errorMsg = response.errorBody()?.string().toString()
            sendEvent("Delete_Postmortem_Failed-FAILURES", hashMapOf("Error" to errorMsg))
        }
    }
}
