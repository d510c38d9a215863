/*
 * Retrofit callback used for two different requests, selected by classId. With classId 0 it
 * handles the reply to deleting an update. On success it refetches the incident's details when
 * online, hides the loader, reports code 21 and logs an analytics event; on failure it surfaces
 * the server's "message" field. Any other classId handles the scheduled-maintenance fetch and
 * replaces model.scheduledMaintenance with the parsed Incidents sorted by start time. Each outcome
 * reaches the view model through a coroutine launched in its viewModelScope, tagged with a numeric
 * code.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.setSessionExpired
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MaintenanceDeleteUpdateCallback(private val model: MaintenanceViewModel, private val classId: Int = 0) :
    Callback<String> {
    /**
     * Transport or conversion errors land here. The error text is sent as an event, then the view
     * model gets code 18 for a delete or code 7 plus the throwable for the list fetch.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        when (classId) {
            0 -> {
                sendEvent(
                    "Delete_Update_Failed-FAILURES",
                    hashMapOf("Error" to t.toString())
                )
                model.viewModelScope.launch { deleteUpdateAction(model, 18) }
            }

            else -> {
                sendEvent(
                    "Fetch_Resolved_Incidents_Failed-FAILURES",
                    hashMapOf("Error" to t.toString())
                )
                model.viewModelScope.launch { getOngoingListFailureAction(model, t, 7) }
            }
        }
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        when (classId) {
            0 -> {
                val responseString: ResponseBody? = response.errorBody()
                // This checks only the HTTP status (200 to 299), not the body's content.
                if (response.raw().isSuccessful) {
                    if (isConnectedToInternet(model.context)) {
                        // The refetch uses the model's current incidentItem and incidentsStatus,
                        // so both must still describe the incident whose update was deleted. The
                        // lambda passed here is empty.
                        model.getDetails(
                            model.incidentItem.incidentId.toString(),
                            model.incidentsStatus,
                            model.incidentItem.incidentBeganAt.toString()
                        ) {
                        }
                    } else {
                        // When offline after a successful delete, the refetch is skipped and code
                        // 20 is reported, but the steps below still run.
                        model.viewModelScope.launch { deleteUpdateAction(model, 20) }
                    }
                    model.hideLoader()
                    model.viewModelScope.launch { deleteUpdateAction(model, 21) }
                    // Any incidentsStatus other than "active" is logged as resolved maintenance.
                    val event = if (model.incidentsStatus == "active") {
                        "Deleted_An_Update_In_Ongoing_Maintenance-MAINTENANCE_ACTIONS"
                    } else {
                        "Deleted_An_Update_In_Resolved_Maintenance-MAINTENANCE-ACTIONS"
                    }
                    AppticsEvents.addEvent(event)
                    AppticsLogs.writeLog("Event : $event")
                } else {
                    model.hideLoader()
                    // The error body can only be read once
                    val errorString = responseString?.string()
                    // A missing body or one that is not valid JSON gives null here instead of
                    // throwing, so no message is shown but the failure event below is still sent.
                    val jsonObject = errorString?.let { runCatching { JSONObject(it) }.getOrNull() }
                    val messageObject = jsonObject?.opt("message")
                    // opt returns the raw value, so the message may be text or a nested JSON
                    // value; showCommandAction receives it unchanged.
                    if (messageObject != null) {
                        model.viewModelScope.launch { showCommandAction(model, messageObject) }
                    }
                    // With no error body, errorString is null and the event records the text
                    // "null".
                    sendEvent(
                        "Delete_Update_Failed-FAILURES",
                        hashMapOf("Error" to errorString.toString())
                    )
                }
            }

            else -> {
                // The view model's own list is cleared and refilled in place rather than replaced.
                val scheduledMaintenance = model.scheduledMaintenance
                val data = response.body()
                // A success status with a null body falls through to the failure branch below.
                if (response.raw().isSuccessful && data != null) {
                    // A body that is not JSON or has no "data" array is handled as a failed request.
                    val dataArray = runCatching { JSONObject(data.toString()).getJSONArray("data") }
                        .getOrElse { onFailure(call, it); return }
                    // The clear happens only after the "data" array parsed, so a malformed reply
                    // leaves the previous list untouched.
                    scheduledMaintenance.clear()
                    if (dataArray.length() > 0) {
                        // The anonymous TypeToken subclass keeps the element type at runtime, so
                        // Gson builds Incidents objects rather than generic maps.
                        val listType = object : TypeToken<List<Incidents>>() {}.type
                        val incidentsList: MutableList<Incidents> =
                            Gson().fromJson(dataArray.toString(), listType)
                        scheduledMaintenance.addAll(incidentsList)
                    }
                    if (scheduledMaintenance.size > 1) {
                        // Sorts ascending by incidentBeganAt; under compareBy a null value sorts
                        // first.
                        scheduledMaintenance.sortWith(compareBy { it.incidentBeganAt })
                    }
                    model.viewModelScope.launch { stopLoaderAction(model, 15) }
                } else {
                    // A 401 marks the session expired and stops the loader with code 17. It then
                    // falls through to the general failure handling, so both actions are launched.
                    if (response.raw().code == 401) {
                        setSessionExpired()
                        model.viewModelScope.launch { stopLoaderAction(model, 17) }
                    }
                    model.viewModelScope.launch { getOngoingListResponseAction(model, response, 10) }
                    // The error body is read only for this event, and reading it consumes it.
                    val responseString = response.errorBody()
                    sendEvent(
                        "Fetch_Resolved_Incidents_Failed-FAILURES",
                        hashMapOf("Error" to responseString?.string().toString())
                    )
                }
            }
        }
    }
}
