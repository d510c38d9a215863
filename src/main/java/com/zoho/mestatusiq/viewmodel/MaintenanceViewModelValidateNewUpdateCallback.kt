/*
 * Handles replies to two maintenance requests, chosen by which public constructor built the
 * instance: classId 0 for a posted update and classId 1 for an edited scheduled maintenance. On
 * success it logs an analytics event, refreshes details and the maintenance list, and passes a
 * numeric code to MaintenanceViewModelValidate2. An error reply is parsed as JSON, and its message
 * is used when present. Transport failures go to getOngoingListOnFailure with a code for each
 * flow.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.NewMaintenanceUpdateForm
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.util.timeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// classId 0 handles a posted maintenance update, classId 1 an edited scheduled maintenance.
class MaintenanceViewModelValidateNewUpdateCallback private constructor(
    val classId: Int,
    val model: MaintenanceViewModel,
    val isTabletView: Boolean,
    val isFromDetailsScreen: Boolean,
    val newUpdateAction: MutableState<Boolean>,
) : Callback<String> {

    /**
     * This parameter order selects classId 0 and is the one MaintenanceViewModelValidateNewUpdate1
     * uses.
     */
    constructor(
        model: MaintenanceViewModel,
        isTabletView: Boolean,
        isFromDetailsScreen: Boolean,
        newUpdateAction: MutableState<Boolean>,
    ) : this(0, model, isTabletView, isFromDetailsScreen, newUpdateAction)

    /**
     * The two overloads differ only in argument order. Moving the model or a Boolean silently
     * selects the other flow.
     */
    constructor(
        isTabletView: Boolean,
        model: MaintenanceViewModel,
        newUpdateAction: MutableState<Boolean>,
        isFromDetailsScreen: Boolean,
    ) : this(1, model, isTabletView, isFromDetailsScreen, newUpdateAction)

    /**
     * Both flows pass the throwable on, with code 13 for the update flow and code 10 for the edit
     * flow. Only the update flow also logs the error message as an event.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        when (classId) {
            0 -> {
                sendEvent("Post_Update_Failed-FAILURES",
                    hashMapOf(Pair("Error", t.message.toString()))
                )
                model.viewModelScope.launch { getOngoingListOnFailure(model, t, null, 13) }
            }
            else -> model.viewModelScope.launch { getOngoingListOnFailure(model, t, null, 10) }
        }
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        // errorBody is read only on the error branches. string() consumes the body, so each path
        // reads it once.
        val errorResponseBody: ResponseBody? = response.errorBody()
        var errorJSON: JSONObject? = null
        when (classId) {
            0 -> {
                model.toRefresh = true
                if (response.raw().isSuccessful && response.body() != null) {
                    // Only statusId 24 gives "completed". Any other id, or no status, gives
                    // "ongoing", and this value steers every later branch.
                    model.incidentsStatus = if (
                        (model.newUpdateForm.status.state.value)?.statusId == 24) "completed"
                    else "ongoing"
                    if (model.incidentsStatus == "completed") {
                        // Only on a tablet that is online does a completed update clear both the
                        // selected incident and its flow.
                        if (isTabletView && isConnectedToInternet(
                                model.context
                            )
                        ) {
                            model.incidentItem = Incidents()
                            model.incidentItemFlow.value = Incidents()
                        }
                        AppticsEvents.addEvent("Posted_A_Resolved_Update-MAINTENANCE_ACTIONS", null)
                        AppticsLogs.writeLog("Event : " + "Posted_A_Resolved_Update-MAINTENANCE_ACTIONS")
                    } else {
                        val eventName = if (isFromDetailsScreen) "Posted_A_New_Update_From_Details-MAINTENANCE_ACTIONS" else "Posted_A_New_Update_From_Listing-MAINTENANCE_ACTIONS"
                        AppticsEvents.addEvent(eventName, null)
                        AppticsLogs.writeLog("Event : $eventName")
                    }

                    // Both refreshes get empty completion lambdas, so this method does not wait
                    // for them.
                    model.getDetails(model.incidentItem.incidentId.toString(), model.incidentsStatus, model.incidentItem.incidentBeganAt.toString()) {}
                    model.getMaintenanceList(getDefaultStatusPageId()) {}

                    if (model.incidentsStatus == "completed") {
                        model.viewModelScope.launch { MaintenanceViewModelValidate2(model, 24).run() }
                    } else model.viewModelScope.launch { MaintenanceViewModelValidate2(model, 25).run() }
                } else {
                    // A missing body or one that is not JSON leaves errorJSON null instead of
                    // throwing.
                    val errorText = errorResponseBody?.string()
                    errorJSON = if (errorText != null) {
                        try { JSONObject(errorText) } catch (e: JSONException) { null }
                    } else null
                    // A server message is sent, with code 4, to
                    // maintenanceViewModelValidateOnResponse and is also logged. Otherwise code 26
                    // is used, and the raw text is logged, which is "null" when there was no body.
                    if (errorJSON != null && errorJSON.has("message")) {
                        model.viewModelScope.launch { maintenanceViewModelValidateOnResponse(model, errorJSON, 4) }
                        sendEvent("Post_Update_Failed-FAILURES", hashMapOf(Pair("Error", errorJSON.getString("message"))))
                    } else {
                        model.viewModelScope.launch { MaintenanceViewModelValidate2(model, 26).run() }
                        sendEvent(
                            "Post_Update_Failed-FAILURES",
                            hashMapOf(Pair("Error", errorText.toString()))
                        )
                    }
                }
                // Runs after both success and error, so the next update starts from a new form.
                // That form is built with the device's time zone, or an empty string when timeZone
                // returns null.
                newUpdateAction.value = false
                model.newUpdateForm = NewMaintenanceUpdateForm(
                    model.resourcesProvider,
                    timeZone(model.context).orEmpty(),
                    model
                )
                // A tablet whose incidentsStatus is "completed" skips the reload. Otherwise
                // details reload when online, or code 28 is passed on when offline.
                if (isTabletView && model.incidentsStatus == "completed") Unit
                else if (isConnectedToInternet(model.context)) {
                    model.getDetails(model.incidentItem.incidentId.toString(), model.incidentsStatus, model.incidentItem.incidentBeganAt.toString()) {}
                } else model.viewModelScope.launch { MaintenanceViewModelValidate2(model, 28).run() }
                model.hideLoader()
            }
            else -> if (response.raw().isSuccessful && response.body() != null) {
                // ValidateEditMaintenance passes isFromDetailScreen first to this constructor, so for
                // classId 1 isTabletView holds the details flag.
                val eventName = if (isTabletView) "Edited_Scheduled_Maintenance_From_Details-MAINTENANCE_ACTIONS" else "Edited_Scheduled_Maintenance_From_Listing-MAINTENANCE_ACTIONS"
                AppticsEvents.addEvent(eventName, null)
                AppticsLogs.writeLog("Event : $eventName")
                model.viewModelScope.launch { MaintenanceViewModelValidate2(model, 9).run() }
                newUpdateAction.value = false
                if (isConnectedToInternet(model.context)) {
                    if (isFromDetailsScreen) {
                        // The edit flow reloads details by maintenanceId, and only when
                        // isFromDetailsScreen is true. The list reloads from either screen.
                        model.getDetails(model.incidentItem.maintenanceId.toString(), model.incidentsStatus, model.incidentItem.incidentBeganAt.toString()) {}
                    }
                    model.getMaintenanceList(getDefaultStatusPageId()) {}
                } else {
                    // On success, only this offline path hides the loader within this method.
                    model.viewModelScope.launch { MaintenanceViewModelValidate2(model, 11).run() }
                    model.hideLoader()
                }
            } else {
                // Shows the server message as a toast. It falls back to the generic string when
                // the body is missing, is not JSON, or has no message.
                model.hideLoader()
                val context = model.context
                errorJSON = errorResponseBody?.string()?.let {
                    try { JSONObject(it) } catch (e: JSONException) { null }
                }
                if (errorJSON != null && errorJSON.has("message")) {
                    showToast(context, errorJSON.getString("message"))
                } else {
                    showToast(context, R.string.some_error)
                }
            }
        }
    }
}
