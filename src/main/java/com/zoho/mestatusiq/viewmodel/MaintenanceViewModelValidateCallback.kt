/*
 * Handles the server reply to a maintenance edit request sent through Retrofit, logging analytics
 * events and driving the owning MaintenanceViewModel. A failed call, or a reply that is
 * unsuccessful or has an empty body, hides the loader. It then passes the parsed error JSON, or a
 * failure reason, to the view model. A successful reply logs an event chosen by incident type and
 * source screen, then clears the caller's action flag. When online, it also reloads the
 * maintenance list and, on tablets, the current details.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MaintenanceViewModelValidateCallback(
    private val model: MaintenanceViewModel,
    private val incidentType: String,
    private val isFromDetailScreen: Boolean,
    private val action: MutableState<Boolean>,
    private val isTablet: Boolean
) : Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {
        model.hideLoader()
        sendEvent("Edit_Incident_Failed-FAILURES", hashMapOf("Error" to t.toString()))
        model.viewModelScope.launch { model.showFailureReason(t) }
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val errorBody: ResponseBody? = response.errorBody()
        // Set before the success check, so the flag is raised for failed replies too.
        model.toRefresh = true
        if ((!response.raw().isSuccessful || response.body() == null)) {
            model.hideLoader()
            // The error body can only be read once, so keep its text
            val errorString = errorBody?.string()
            val errorJson = if (errorString != null)
                // Malformed JSON yields null instead of throwing, which falls through to the
                // generic failure branch.
                runCatching { JSONObject(errorString) }.getOrNull() else null
            if (errorJson != null && errorJson.has("message")) {
                val errMsg = errorJson.get("message").toString()
                sendEvent("Edit_Incident_Failed-FAILURES", hashMapOf("Error" to errMsg))
                model.viewModelScope.launch { model.validateResponse(errorJson) }

            } else {
                // errorString may be null here, in which case toString() records the text "null".
                sendEvent("Edit_Incident_Failed-FAILURES", hashMapOf("Error" to errorString.toString()))
                model.viewModelScope.launch { model.showFailureReason(null) }
            }
            return
        }
		if(incidentType=="active"){
            AppticsEvents.addEvent("Edited_Ongoing_Maintenance-MAINTENANCE_ACTIONS", null)
            AppticsLogs.writeLog("Event : " + "Edited_Ongoing_Maintenance-MAINTENANCE_ACTIONS")
        }else{
            // Any incidentType other than "active" is treated as completed, and the event name
            // depends on whether the edit came from the detail or listing screen.
            val name = if (isFromDetailScreen){"Edited_Completed_Maintenance_From_Details-MAINTENANCE_ACTIONS"}else{
                "Edited_Completed_Maintenance_From_Listing-MAINTENANCE_ACTIONS"}
            AppticsEvents.addEvent(name, null)
            AppticsLogs.writeLog("Event : " + name)
        }
        
        model.viewModelScope.launch { model.stopLoader(19) }
        // Cleared before the connectivity check, so the flag resets even when offline.
        action.value = false
        
        
        // When offline, the refresh calls below are skipped and the loader is closed again.
        if (!isConnectedToInternet(model.context)) {
            model.viewModelScope.launch { model.stopLoader(19) }
            model.hideLoader()
            return
        }


        if (isTablet) {
            // Only tablets reload the detail pane here, using the view model's current incident,
            // and the trailing lambdas ignore completion.
            model.getDetails(model.incidentItem.incidentId.toString(), model.incidentsStatus, model.incidentItem.incidentBeganAt.toString()) {}
        }
        model.getMaintenanceList(getDefaultStatusPageId()) {
        }
    }
}
