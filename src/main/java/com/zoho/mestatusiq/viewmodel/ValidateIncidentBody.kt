/*
 * Submits edits to an incident from the maintenance view model's edit form. validateIncidentLaunch
 * starts a viewModelScope coroutine, and validateIncidentWork then runs validateIncidentBody on an
 * IO thread. The body builds a JSON payload from editIncidentsForm state and issues a PUT request.
 * The flags passed in go unchanged to the callback. When the device is offline, or an exception is
 * thrown, no request is sent and the outcome is reported through validateFollowUp.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.Severity
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

fun validateIncidentLaunch(
    maintenanceViewModel: MaintenanceViewModel, incidentType: String, incidentId: String,
    isFromDetailScreen: Boolean, errorMessage: MutableState<Boolean>, isError: Boolean
) {
    maintenanceViewModel.viewModelScope.launch {
        validateIncidentWork(
            maintenanceViewModel,
            incidentType,
            incidentId,
            isFromDetailScreen,
            errorMessage,
            isError
        )
    }
}

/**
 * Runs inside Dispatchers.IO via validateIncidentWork. isFromDetailScreen, errorMessage and
 * isError are not read here; they are only forwarded to the callback.
 */
fun validateIncidentBody(
    maintenanceViewModel: MaintenanceViewModel, incidentType: String, incidentId: String,
    isFromDetailScreen: Boolean, errorMessage: MutableState<Boolean>, isError: Boolean
) {
    if (isConnectedToInternet(maintenanceViewModel.context)) {
        try {
            val jsonObject = JSONObject()
            // Any type other than "scheduled" sends the full set of fields; a scheduled entry
            // sends only its timezone.
            if (incidentType != "scheduled") {
                // putOpt leaves the key out when the value is null, so an unset title or severity
                // is omitted rather than sent.
                jsonObject.putOpt(
                    "incident_title",
                    maintenanceViewModel.editIncidentsForm.title.state.value
                )
                jsonObject.putOpt(
                    "incident_severity_id",
                    (maintenanceViewModel.editIncidentsForm.severity.state.value as Severity?)?.severityId
                )
                // Locale.US keeps the digits ASCII whatever the device locale. The formatter uses
                // the default time zone, while the chosen timezone is sent separately.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                // A missing start date is sent as the text "null"
                jsonObject.putOpt(
                    "incident_start_time",
                    (maintenanceViewModel.editIncidentsForm.startDate.state.value as Date?)
                        ?.let { format.format(it) }
                        .toString()
                )
                val components = JSONArray()
                // The list cast is unchecked, so a wrong element type fails only inside the loop,
                // and that exception is caught below.
                @Suppress("UNCHECKED_CAST")
                for (component in maintenanceViewModel.editIncidentsForm.components.state.value as List<Components>) {
                    // IDs are sent as strings; for example, an ID of 12 becomes "12".
                    components.put(component.componentID.toString())
                }
                jsonObject.putOpt("incident_affected_components", components)
                // The non-null cast throws if no timezone is set, which jumps to the catch block
                // before any request is made.
                jsonObject.putOpt(
                    "timezone",
                    (maintenanceViewModel.editIncidentsForm.timezone.state.value as Timezones).id
                )
            } else {
                jsonObject.putOpt(
                    "timezone",
                    (maintenanceViewModel.editIncidentsForm.timezone.state.value as Timezones).id
                )
            }
            // The URL template is filled, in order, with the status page id, the incident id and
            // the incident type; the outcome is handled by the callback, not here.
            maintenanceViewModel.remoteDataSource.getPutResponseString(
                jsonObject.toString(),
                String.format(
                    maintenanceViewModel.context.getString(R.string.update_incidents_url),
                    getDefaultStatusPageId(), incidentId, incidentType
                )
            )
                .enqueue(MaintenanceViewModelValidateCallback(maintenanceViewModel, incidentType, isFromDetailScreen, errorMessage, isError))
        } catch (exe: Exception) {
            sendEvent(
                "Edit_Incident_Failed-FAILURES",
                hashMapOf(Pair("Error", exe.message.toString()))
            )
            // Follow-ups go back to viewModelScope, whose dispatcher is the main thread, instead
            // of staying on the IO thread.
            maintenanceViewModel.viewModelScope.launch {
                validateFollowUp(
                    maintenanceViewModel,
                    null,
                    2
                )
            }
        }
    } else {
        // When offline nothing is built or sent; validateFollowUp gets 4 instead of the 2 used for
        // exceptions.
        maintenanceViewModel.viewModelScope.launch {
            validateFollowUp(
                maintenanceViewModel,
                null,
                4
            )
        }
    }
}
