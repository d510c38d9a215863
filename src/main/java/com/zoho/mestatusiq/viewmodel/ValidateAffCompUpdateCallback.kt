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

/**
 * Retrofit callback for an affected-component edit. classId 0 selects the duration branch and
 * every other value selects the incident branch, for both failure and response.
 */
class ValidateAffCompUpdateCallback(
    private val viewModel: MaintenanceViewModel,
    private val action: MutableState<Boolean>,
    private val classId: Int
) : Callback<String> {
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
                val viewModel1 = viewModel
                val action1 = action
                val errorResponse = response.errorBody()
                // Success needs a 2xx status and a non-null body. A 2xx with an empty body falls
                // into the error branch, where there is no error body.
                if (response.raw().isSuccessful && response.body() != null) {
                    showToast(
                        viewModel1.context,
                        viewModel1.context.getString(R.string.affected_component_updated_successfully)
                    )
                    AppticsEvents.addEvent("Edited_The_Duration-MAINTENANCE_ACTIONS", null)
                    AppticsLogs.writeLog("Event : " + "Edited_The_Duration-MAINTENANCE_ACTIONS")
                } else {
                    // The error body can only be read once
                    val errorText = errorResponse?.string()
                    // JSON is parsed only when an error body was returned. With no body, the event
                    // below records the text "null".
                    val jObjError = if (errorText != null) runCatching { JSONObject(errorText) }.getOrNull() else null
                    if (jObjError != null && jObjError.has("message")) {
                        showToast(viewModel1.context, jObjError.getString("message"))
                        sendEvent(
                            "Edit_Duration_Failed-FAILURES",
                            hashMapOf("Error" to jObjError.getString("message"))
                        )
                    } else {
                        showToast(
                            viewModel1.context,
                            viewModel1.context.getString(R.string.some_error)
                        )
                        sendEvent(
                            "Edit_Duration_Failed-FAILURES",
                            hashMapOf("Error" to errorText.toString())
                        )
                    }
                }
                // Cleared on success and failure alike, before the refresh starts.
                action1.value = false

                // Each refresh runs inside the previous one's completion callback: details, then
                // the maintenance list, then the list update.
                if (isConnectedToInternet(viewModel1.context)) {
                    viewModel1.getDetails(
                        viewModel1.incidentItem?.incidentId.toString(),
                        viewModel1.incidentsStatus,
                        viewModel1.incidentItem?.incidentBeganAt.toString(),

                        {
                            viewModel1.getMaintenanceList(
                                getDefaultStatusPageId(),

                                {
                                    viewModel1.getMaintenanceList(
                                        getDefaultStatusPageId(),
                                        {})
                                })
                        })
                } else {
                    // Offline: nothing is refreshed, and the loader is hidden here because no
                    // request will hide it.
                    viewModel1.viewModelScope.launch { validateWork(viewModel1, null, 6) }
                    viewModel1.hideLoader()
                }
                return
            }

            else -> {
                val viewModel1 = viewModel
                val action1 = action
                val error = response.errorBody()
                if (response.raw().isSuccessful && response.body() != null) {
                    AppticsEvents.addEvent(
                        "Extended_Maintenance_Duration-MAINTENANCE_ACTIONS",
                        null
                    )
                    AppticsLogs.writeLog("Event : " + "Extended_Maintenance_Duration-MAINTENANCE_ACTIONS")
                    viewModel1.viewModelScope.launch { validateWork(viewModel1, null, 17) }
                    // This is the same state as action1.
                    action.value = false
                    if (isConnectedToInternet(viewModel1.context)) {
                        viewModel1.getDetails(
                            viewModel1.incidentItem?.incidentId.toString(),
                            viewModel1.incidentsStatus,
                            viewModel1.incidentItem?.incidentBeganAt.toString(), {
                            })
                        // Unlike the classId 0 branch, this starts alongside getDetails rather
                        // than after it, and uses the default status page id instead of
                        // viewModel.statusPageId.
                        viewModel1.getMaintenanceList(
                            getDefaultStatusPageId(),
                            { viewModel1.getMaintenanceList(getDefaultStatusPageId(), {}) })
                    } else {
                        viewModel1.viewModelScope.launch { validateWork(viewModel1, null, 19) }
                        viewModel1.hideLoader()
                    }
                } else {
                    // The loader and action are reset before the body is read, so they happen even
                    // if parsing fails.
                    viewModel1.hideLoader()
                    action1.value = false
                    // The error body can only be read once
                    val errorText = error?.string()
                    // An empty body skips logging and reporting. A null body still passes this
                    // check and is logged as "null".
                    if (errorText != "") {
                        val jObjError = if (errorText != null) runCatching { JSONObject(errorText) }.getOrNull() else null
                        if (jObjError != null && jObjError.has("message")) {
                            sendEvent(
                                "Edit_Incident_Failed-FAILURES",
                                hashMapOf("Error" to jObjError.get("message").toString())
                            )
                            // The whole parsed error object is passed on, not only its message.
                            viewModel1.viewModelScope.launch {
                                validateErrorWork(
                                    viewModel1,
                                    jObjError,
                                    3
                                )
                            }
                        } else {
                            sendEvent(
                                "Edit_Incident_Failed-FAILURES",
                                hashMapOf("Error" to errorText.toString())
                            )
                            viewModel1.viewModelScope.launch { validateWork(viewModel1, null, 20) }

                        }
                    }
                }
                return
            }
        }
    }
}
