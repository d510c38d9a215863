/*
 * Handles the string responses of two requests, chosen by classId: 0 loads the ongoing maintenance
 * list and any other value handles a postmortem delete. A successful list body has its "data"
 * array parsed with Gson into the view model's onGoingMaintenance list. A successful delete
 * reloads details when online and logs an Apptics event. Failures and unsuccessful responses send
 * a failure event and launch view-model helpers in viewModelScope with numeric codes.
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
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * classId is fixed per instance, so one instance only ever takes the list branch (0) or the delete
 * branch (every other value).
 */
class MaintenanceViewModelOngoingListCallback(private val viewModel: MaintenanceViewModel, private val classId: Int) : Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {
        when(classId)
        {
            0 -> {
                // A null throwable message is sent as the text "null".
                sendEvent("Fetch_Active_Incidents_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
                viewModel.viewModelScope.launch {
                    getOngoingListOnFailure(viewModel, t, null, 0)

                }
            }
            else -> {
                sendEvent("Delete_Postmortem_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
                viewModel.viewModelScope.launch {
                    deleteUpdate(viewModel, null, 11)

                }
            }
        }
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        when(classId)
        {
            0 -> {
                // This is the view model's own list, cleared and refilled in place, so any holder
                // of that reference sees the new contents.
                val incidentListGlobal = viewModel.onGoingMaintenance
                val dataBeforeSerialization = response.body()
                val rawResponse = response.raw()
                // Both a 2xx status and a non-null body are required; a 2xx response with an empty
                // body falls to the failure branch.
                if (rawResponse.isSuccessful && dataBeforeSerialization != null) {
                    // The body is re-parsed from its toString() form. A body that is not JSON or
                    // has no "data" array is handled as a failed request.
                    val jsonArray = runCatching { JSONObject(dataBeforeSerialization.toString()).getJSONArray("data") }
                        .getOrElse { onFailure(call, it); return }
                    // Clearing happens only after parsing succeeded, because onFailure returns
                    // first, so a malformed body leaves the previous list untouched.
                    incidentListGlobal.clear()
                    // An empty "data" array skips Gson and yields an empty list, so the list stays
                    // cleared.
                    val list = if (jsonArray.length() > 0) {
                        val incidentListType =
                            object : TypeToken<List<Incidents>>() {}.type
                        Gson().fromJson<List<Incidents>>(jsonArray.toString(), incidentListType) // "fromJson()" is the deserializer method
                    } else {
                        ArrayList()
                    }
                    if (list.isNotEmpty()){
                        incidentListGlobal.addAll(list)
                    }
                    viewModel.viewModelScope.launch {
                        stopLoader(viewModel, null, 11)

                    }
                } else {
                    // On a 401, the session is expired and stopLoader gets code 13, and then the
                    // general failure handling below still runs.
                    if (rawResponse.code == 401) {
                        setSessionExpired()
                        viewModel.viewModelScope.launch {
                            stopLoader(viewModel, null, 13) // loader if the response is no access

                        }
                    }
                    viewModel.viewModelScope.launch {
                        getOngoingListOnResponse(viewModel, response, null, 0)

                    }
                    // A null error body is sent as the text "null".
                    sendEvent("Fetch_Active_Incidents_Failed-FAILURES", hashMapOf("Error" to "${response.errorBody()?.string()}"))
                }
            }
            else -> {
                val responseRaw = response.raw()
                // Only the HTTP status decides success here, and the body is never read.
                if (responseRaw.isSuccessful) {
                    if (isConnectedToInternet(viewModel.context)) {
                        // The details are reloaded with the current incident's id, status and
                        // start time, passed as strings, and the completion lambda does nothing.
                        viewModel.getDetails(
                            "${viewModel.incidentItem.incidentId}",
                            viewModel.incidentsStatus,
                            "${viewModel.incidentItem.incidentBeganAt}"
                        ) {

                        }
                    } else {
                        viewModel.viewModelScope.launch {
                            deleteUpdate(viewModel, null, 13)

                        }
                        viewModel.hideLoader()
                    }
                    // This runs after either connectivity branch, so when offline deleteUpdate is
                    // launched with both 13 and 14.
                    viewModel.viewModelScope.launch {
                        deleteUpdate(viewModel, null, 14)

                    }
                    AppticsEvents.addEvent("Deleted_The_Postmortem-MAINTENANCE_ACTIONS", null)
                    AppticsLogs.writeLog("Event : ".plus("Deleted_The_Postmortem-MAINTENANCE_ACTIONS"))
                } else {
                    // The loader is hidden here, because no details reload follows a failed
                    // delete.
                    viewModel.hideLoader()
                    viewModel.viewModelScope.launch {
                        deleteUpdate(viewModel, null, 15)
                    }
                    sendEvent("Delete_Postmortem_Failed-FAILURES", hashMapOf("Error" to "${response.errorBody()?.string()}"))
                }
            }
        }
    }
}
