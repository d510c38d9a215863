/*
 * Handles the Retrofit result of a string-returning edit request and turns it into toasts,
 * analytics events, state resets and follow-up refreshes. classId picks one of two flows: 0
 * reports the outcome of an affected-component update, and any other value reports a maintenance
 * edit. Once a response arrives, both flows set the shared action flag back to false. When the
 * device is online they then reload the view model's details and maintenance list; when it is
 * offline they run validateWork and hide the loader. Transport failures skip all of this and go to
 * getOngoingListOnFailure instead.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ValidateAffCompUpdateCallback(
    private val viewModel: MaintenanceViewModel,
    private val action: MutableState<Boolean>,
    private val classId: Int
) : Callback<String> {
    /**
     * Called when no HTTP response exists, such as on network or conversion failures. The full
     * stack trace is logged, and the code passed to getOngoingListOnFailure differs by flow: 9 for
     * classId 0 and 12 otherwise.
     */
    override fun onFailure(call: Call<String>, e: Throwable) {
        when (classId) {
            0 -> {
                sendEvent(
                    "Edit_Duration_Failed-FAILURES",
                    hashMapOf("Error" to e.stackTraceToString())
                )
                viewModel.viewModelScope.launch { getOngoingListOnFailure(viewModel, e, 9) }
            }

            else -> {
                sendEvent(
                    "Edit_Incident_Failed-FAILURES",
                    hashMapOf("Error" to e.stackTraceToString())
                )
                viewModel.viewModelScope.launch { getOngoingListOnFailure(viewModel, e, 12) }
            }
        }
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        when (classId) {
            0 -> {
                val errorResponse = response.errorBody()
                // Success needs both a 2xx status and a non-null converted body, so a 2xx reply
                // whose body converts to null falls into the error branch.
                if (response.raw().isSuccessful && response.body() != null) {
                    showToast(
                        viewModel.context,
                        viewModel.context.getString(R.string.affected_component_updated_successfully)
                    )
                    AppticsEvents.addEvent("Edited_The_Duration-MAINTENANCE_ACTIONS", null)
                    AppticsLogs.writeLog("Event : " + "Edited_The_Duration-MAINTENANCE_ACTIONS")
                } else {
                    // The error body can only be read once
                    val errorText = errorResponse?.string()
                    // runCatching turns a non-JSON error body into null instead of an exception,
                    // so such a body ends in the generic error toast.
                    val jObjError = if (errorText != null) runCatching { JSONObject(errorText) }.getOrNull() else null
                    // Only a body with a top-level "message" key has its text shown; for example,
                    // {"message":"Invalid time"} toasts Invalid time and logs it as the Error
                    // value.
                    if (jObjError != null && jObjError.has("message")) {
                        showToast(viewModel.context, jObjError.getString("message"))
                        sendEvent(
                            "Edit_Duration_Failed-FAILURES",
                            hashMapOf("Error" to jObjError.getString("message"))
                        )
                    } else {
                        showToast(
                            viewModel.context,
                            viewModel.context.getString(R.string.some_error)
                        )
                        sendEvent(
                            "Edit_Duration_Failed-FAILURES",
                            hashMapOf("Error" to errorText.toString())
                        )
                    }
                }
                // The flag is reset for both outcomes and before any refresh starts, so the
                // caller's in-progress state ends even while reloading is still pending.
                action.value = false

                if (isConnectedToInternet(viewModel.context)) {
                    // The refreshes are chained. getMaintenanceList is called only from the lambda
                    // handed to getDetails, and a second getMaintenanceList is called only from
                    // the lambda handed to the first. The ids are built with toString() on
                    // nullable values, so a missing incidentItem sends "null".
                    viewModel.getDetails(
                        viewModel.incidentItem?.incidentId.toString(),
                        viewModel.incidentsStatus,
                        viewModel.incidentItem?.incidentBeganAt.toString(),

                        {
                            viewModel.getMaintenanceList(
                                getDefaultStatusPageId(),

                                {
                                    viewModel.getMaintenanceList(
                                        getDefaultStatusPageId(),
                                        {})
                                })
                        })
                } else {
                    viewModel.viewModelScope.launch { validateWork(viewModel, null, 6) }
                    viewModel.hideLoader()
                }
                return
            }

            else -> {
                val error = response.errorBody()
                if (response.raw().isSuccessful && response.body() != null) {
                    AppticsEvents.addEvent(
                        "Extended_Maintenance_Duration-MAINTENANCE_ACTIONS",
                        null
                    )
                    AppticsLogs.writeLog("Event : " + "Extended_Maintenance_Duration-MAINTENANCE_ACTIONS")
                    // In this flow validateWork runs with 17 on every success, online or not, and
                    // runs again with 19 when offline.
                    viewModel.viewModelScope.launch { validateWork(viewModel, null, 17) }
                    action.value = false
                    if (isConnectedToInternet(viewModel.context)) {
                        // Unlike the classId 0 flow, getDetails gets an empty lambda and
                        // getMaintenanceList starts right away, so these two requests are not
                        // ordered against each other; only the second maintenance fetch waits on
                        // the first one's lambda.
                        viewModel.getDetails(
                            viewModel.incidentItem?.incidentId.toString(),
                            viewModel.incidentsStatus,
                            viewModel.incidentItem?.incidentBeganAt.toString(), {
                            })
                        viewModel.getMaintenanceList(
                            getDefaultStatusPageId(),
                            { viewModel.getMaintenanceList(getDefaultStatusPageId(), {}) })
                    } else {
                        viewModel.viewModelScope.launch { validateWork(viewModel, null, 19) }
                        viewModel.hideLoader()
                    }
                } else {
                    // On failure the loader is hidden here, because no refresh follows.
                    viewModel.hideLoader()
                    action.value = false
                    // The error body can only be read once
                    val errorText = error?.string()
                    // An empty error body leads to no event and no follow-up work. A missing body
                    // gives null, which passes this check, is handled below and is logged as
                    // "null".
                    if (errorText != "") {
                        val jObjError = if (errorText != null) runCatching { JSONObject(errorText) }.getOrNull() else null
                        if (jObjError != null && jObjError.has("message")) {
                            sendEvent(
                                "Edit_Incident_Failed-FAILURES",
                                hashMapOf("Error" to jObjError.get("message").toString())
                            )
                            // The whole parsed error object goes to validateErrorWork with code 3,
                            // not just its message text.
                            viewModel.viewModelScope.launch {
                                validateErrorWork(
                                    viewModel,
                                    jObjError,
                                    3
                                )
                            }
                        } else {
                            sendEvent(
                                "Edit_Incident_Failed-FAILURES",
                                hashMapOf("Error" to errorText.toString())
                            )
                            viewModel.viewModelScope.launch { validateWork(viewModel, null, 20) }

                        }
                    }
                }
                return
            }
        }
    }
}
