/*
 * Handles the reply to a notify-subscribers request for a maintenance. It follows the same success
 * path as a delete: analytics event, toast, reset of newUpdateAction, optional pop and list
 * reload. On error it only hides the loader and shows the server's "message" field or a generic
 * toast, logging no failure event.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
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
 * isFromDetails selects both the analytics event name and whether the current screen is popped.
 */
class NotifySubscribersCallback (private val viewModel: MaintenanceViewModel,
                                 private val newUpdateAction: MutableState<Boolean>,
                                 private val navController: NavHostController,
                                 private val isFromDetails: Boolean): Callback<String>
{
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val errorResponse = response.errorBody()
        if (response.isSuccessful && response.body() != null) {
            val eventName = if (isFromDetails) {
                "Notified_Subscribers_From_Details-MAINTENANCE_ACTIONS"
            } else {
                "Notified_Subscribers_From_Listing-MAINTENANCE_ACTIONS"
            }
            AppticsEvents.addEvent(eventName)
            AppticsLogs.writeLog("Event : ".plus(eventName))
            viewModel.viewModelScope.launch {
                showToast(viewModel.context, viewModel.context.getString(R.string.subscribers_notified))
            }
            newUpdateAction.value = false
            // Unlike the delete flow, the refresh flag is set on the previous back-stack entry
            // even when nothing is popped. It runs before popBackStack, so the flag lands on the
            // screen returned to.
            navController.previousBackStackEntry?.savedStateHandle?.set("incident_refresh", true)
            if (isFromDetails) {
                navController.popBackStack()
            }
            if (isConnectedToInternet(viewModel.context)) {
                viewModel.getMaintenanceList(getDefaultStatusPageId()) { viewModel.hideLoader() }
            } else {
                viewModel.context.let {
                    viewModel.viewModelScope.launch {
                        showToast(it, it.getString(R.string.uh_connect_internet))
                    }
                }
                viewModel.hideLoader()
            }
        } else {
            viewModel.hideLoader()
            val errorMessage = errorResponse?.string()
            // A missing error body (null) still reaches the generic toast. An empty string shows
            // nothing at all.
            if (errorMessage != "") {
                // Bodies that are not valid JSON parse to null and fall through to the generic
                // toast.
                val jsonObject = errorMessage?.let { runCatching { JSONObject(it) }.getOrNull() }
                if (jsonObject != null && jsonObject.has("message")) {
                    viewModel.viewModelScope.launch {
                        showToast(viewModel.context, jsonObject.get("message").toString())
                    }
                } else {
                    viewModel.viewModelScope.launch {
                        showToast(viewModel.context, viewModel.context.getString(R.string.something_went_wrong))
                    }
                }
            }
        }
    }

    /**
     * Transport failures hide the loader and show the throwable message, logging no event. A null message shows as
     * "null".
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        viewModel.hideLoader()
        viewModel.viewModelScope.launch {
            showToast(viewModel.context, t.message.toString())
        }
    }

}
