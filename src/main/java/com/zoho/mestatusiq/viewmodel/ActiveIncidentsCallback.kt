/*
 * Handles Retrofit string replies for the incidents screen, choosing its behaviour by classId.
 * Values 0 and 2 fill the view model's active or historic incident list. Any other value handles
 * the reply to deleting an affected component. Each outcome hands follow-up work to the view model
 * through coroutines in its viewModelScope, passing numeric action codes, and each failure records
 * an analytics event. A fetched reply must be a JSON object whose "data" array Gson parses into
 * Incidents, which replace the target list's contents.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.setSessionExpired
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// classId 0 handles fetching the active incidents, any other value deleting an affected component
class ActiveIncidentsCallback(
    private val viewModel: IncidentsViewModel,
    private val classId: Int
) : Callback<String>{

        override fun onFailure(call: Call<String>, t: Throwable) {
            when (classId) {
                0, 2 -> {
                    sendEvent(
                        "Fetch_Active_Incidents_Failed-FAILURES",
                        hashMapOf("Error" to t.message.toString())
                    )
                    viewModel.viewModelScope.launch {
                        // Failure codes map classId 0 to 2 and classId 2 to 6, and the same
                        // mapping is used for JSON errors below.
                        viewModel.validateFailureHandler(t, if (classId == 0) 2 else 6)
                    }
                }
                else -> {
                    sendEvent(
                        "Delete_Affected_Component_Failed-FAILURES",
                        hashMapOf("Error" to t.message.toString())
                    )
                    viewModel.viewModelScope.launch {
                        // A network failure during a delete is reported as action 1.
                        viewModel.deleteUpdateAction(1)
                    }
                }
            }
        }

        override fun onResponse(call: Call<String>, response: Response<String>) {
            when (classId){
                0, 2 -> {
                    // A list for a page that is no longer the default (one picked before) is
                    // dropped, so it can't overwrite the lists of the page picked since.
                    if (response.raw().isSuccessful && getDefaultStatusPageId() !in call.request().url.pathSegments) return
                    // classId 2 is the resolved (historic) list
                    val responseList = if (classId == 0) viewModel.activeIncidents else viewModel.historicIncidents
                    val responseBody = response.body()
                    // Success needs both a 2xx status and a non-null body; a 2xx reply with no
                    // body falls into the error branch.
                    if (response.raw().isSuccessful && responseBody != null) {
                        val data = try {
                            val root = JSONObject(responseBody.toString())
                            root.getJSONArray("data")
                        } catch (e: JSONException) {
                            // When the body is not JSON or has no "data" array, it is reported
                            // like a failure, and the return skips the clear, so the list keeps
                            // its previous contents.
                            viewModel.viewModelScope.launch {
                                viewModel.validateFailureHandler(e, if (classId == 0) 2 else 6)
                            }
                            return
                        }
                        // The clear happens even for an empty array, so "data": [] leaves the list
                        // empty.
                        responseList.clear()
                        if (data.length() > 0) {
                            val gson = Gson()
                            val incidentsType = object : TypeToken<List<Incidents>>() {}.type
                            val incidentsList = gson.fromJson<List<Incidents>>(data.toString(), incidentsType)
                            responseList.addAll(incidentsList!!)
                        }
                        viewModel.viewModelScope.launch {
                            // An active fetch ends with action 26, while a historic fetch runs
                            // IncidentsViewModelHideLoader with 11.
                            if (classId == 0) viewModel.deleteUpdateAction(26) else IncidentsViewModelHideLoader(viewModel, 11).run()
                        }
                    } else {
                        // A 401 marks the session expired and sends action 28, in addition to the
                        // general error action below.
                        if (response.raw().code == 401) {
                            setSessionExpired()
                            viewModel.viewModelScope.launch {
                                viewModel.deleteUpdateAction(28)
                            }
                        }
                        viewModel.viewModelScope.launch {
                            // Error actions are 2 for active and 4 for historic.
                            viewModel.getDetailsResponseAction(response, if (classId == 0) 2 else 4)
                        }
                        // With no error body, the safe call yields null and toString turns it into
                        // the text "null".
                        sendEvent(
                            "Fetch_Active_Incidents_Failed-FAILURES",
                            hashMapOf(
                                "Error" to response.errorBody()?.string().toString()
                            )
                        )
                    }
                }
                else -> {
                    if (response.raw().isSuccessful) {
                        // After a successful delete, the current incident's details are fetched
                        // again only when online, and their completion launches action 3 with the
                        // delete response.
                        if (isConnectedToInternet(viewModel.context)){
                            viewModel.getDetails(
                                viewModel.incidentItem.incidentId.toString(),
                                viewModel.incidentsStatus,
                                viewModel.incidentItem.incidentBeganAt.toString()
                            ) {
                                viewModel.viewModelScope.launch {
                                    viewModel.getDetailsResponseAction(response, 3)
                                }
                            }
                        }  else {
                            // Offline, the refresh is skipped: action 3 is sent and the loader is
                            // hidden here.
                            viewModel.viewModelScope.launch {
                                viewModel.deleteUpdateAction(3)
                            }
                            viewModel.hideLoader()
                        }
                        // Action 4 is launched whether or not the refresh was started.
                        viewModel.viewModelScope.launch {
                            viewModel.deleteUpdateAction(4)
                        }
                        // Success is logged directly rather than through sendEvent.
                        AppticsEvents.addEvent("Deleted_Affected_Component-INCIDENT_ACTIONS", null)
                        AppticsLogs.writeLog("Event : " + "Deleted_Affected_Component-INCIDENT_ACTIONS")
                    } else {
                        // A failed delete hides the loader, sends action 5 and records the error
                        // body.
                        viewModel.hideLoader()
                        viewModel.viewModelScope.launch {
                            viewModel.deleteUpdateAction(5)
                        }
                        sendEvent(
                            "Delete_Affected_Component_Failed-FAILURES",
                            hashMapOf(
                                "Error" to response.errorBody()?.string().toString()
                            )
                        )
                    }
                }
            }
        }
}
