/*
 * Builds and sends the edit request for an incident from the model's edit form. launchValidation
 * starts a coroutine in the model's scope, and ValidateIncidentLaunchLambda (id 0) moves it to the
 * IO dispatcher before validate runs. The PUT response is handled later by EditIncidentsCallback.
 * If the device is offline or building the request fails, no request is sent and validateFailure
 * reports code 5 or 3.
 */
package com.zoho.mestatusiq.viewmodel

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class ValidateIncidentLambda(val model: IncidentsViewModel,
                             val incidentId: String,
                             val incidentType: String,
                             private val isFromListingScreen: Boolean,
                             val action: MutableState<String>) {
    /**
     * The returned Job lets the caller cancel or wait for the whole validation.
     */
    fun launchValidation(): Job {
        return model.viewModelScope.launch {
            ValidateIncidentLaunchLambda(model, incidentId, incidentType, isFromListingScreen, action, 0).run()
        }
    }

    @SuppressLint("SimpleDateFormat")
    suspend fun validate() {
        val necessaryIncidentType = incidentType
        if (isConnectedToInternet(model.context)) {
            try {
                val jsonObject = JSONObject()
                jsonObject.putOpt("incident_title",model.editIncidentsForm.title.state.value)
                jsonObject.putOpt("incident_severity_id",model.editIncidentsForm.severity.state.value?.severityId)
                // Locale.US keeps the digits and separators of the formatted start time
                // independent of the device locale.
                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                // With no start date, the null result leaves the key out.
                jsonObject.putOpt("incident_start_time",model.editIncidentsForm.startDate.state.value?.let { dateFormat.format(it) })
                val componentsArray = JSONArray()
                // An empty selection still sends an empty array under
                // "incident_affected_components". Each ID is sent as a string.
                for(item in model.editIncidentsForm.components.state.value){
                    componentsArray.put(item.componentID.toString())
                }
                jsonObject.putOpt("incident_affected_components",componentsArray)
                // A timezone value that is not a Timezones makes the cast throw. The catch below
                // turns that into failure 3.
                jsonObject.putOpt("timezone",(model.editIncidentsForm.timezone.state.value as Timezones).id)
                // The URL template is filled with the status page id, the incident id and the
                // type, in that order. enqueue returns at once, so the outcome is known only in
                // the callback.
                model.remoteDataSource.getPutResponseString(jsonObject.toString(),String.format(model.context.getString(R.string.update_incidents_url),getDefaultStatusPageId(),incidentId,necessaryIncidentType)).enqueue(
                    EditIncidentsCallback(model,necessaryIncidentType, isFromListingScreen, action)
                )
            } catch (e: Exception) {
                // A null exception message is sent as the text "null".
                sendEvent("Edit_Incident_Failed-FAILURES", hashMapOf("Error" to e.message.toString()))
                model.viewModelScope.launch {
                    // Launching in viewModelScope reports the failure on its main dispatcher
                    // rather than on the IO thread validate runs on.
                    validateFailure(model,3)
                }
            }
        } else {
            model.viewModelScope.launch {
                validateFailure(model,5)
            }
        }
    }
}
