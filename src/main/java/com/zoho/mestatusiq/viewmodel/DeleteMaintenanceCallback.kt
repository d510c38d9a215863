/*
 * Handles the reply to a delete-maintenance request. On success it logs an analytics event chosen
 * by isFromDetails, shows a toast, clears newUpdateAction, pops the details screen if that is the
 * caller, and reloads the maintenance list when online. On error it hides the loader, logs a
 * failure event and shows the server's message or a generic toast. Every toast is launched in
 * viewModelScope. The loader is hidden either directly or by the completion lambda of the list
 * reload.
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
import kotlin.collections.hashMapOf

/**
 * Retrofit callback for deleting a maintenance. isFromDetails chooses the analytics event and
 * whether the details screen is popped.
 */
class DeleteMaintenanceCallback (private val viewModel: MaintenanceViewModel,
                                 private val newUpdateAction: MutableState<Boolean>,
                                 private val navController: NavHostController,
                                 private val isFromDetails: Boolean): Callback<String>
{
    override fun onResponse(call: Call<String>, response: Response<String>) {
        // Read up front, but only the failure branch uses it.
        val errorResponse = response.errorBody()
        // A 2xx reply with a null body counts as a failure and takes the else branch.
        if (response.isSuccessful && response.body() != null) {
            val eventName = if (isFromDetails) {
                "Deleted_Scheduled_Maintenance_From_Details-MAINTENANCE_ACTIONS"
            } else {
                "Deleted_Scheduled_Maintenance_From_Listing-MAINTENANCE_ACTIONS"
            }
            AppticsEvents.addEvent(eventName)
            AppticsLogs.writeLog("Event : ".plus(eventName))
            // viewModelScope runs on the main dispatcher, so the toast is shown from the UI thread
            // whatever thread delivers this callback.
            viewModel.viewModelScope.launch {
                showToast(viewModel.context, viewModel.context.getString(R.string.maintenance_deleted))
            }
            // Only the success path resets this flag; both error paths leave it as it was.
            newUpdateAction.value = false
            // Only the details screen is popped (a delete from the list stays on it, and the
            // reload below refreshes it). The flag is set before popping, because popBackStack
            // changes which entry is previous, so the screen returned to gets "incident_refresh".
            if (isFromDetails) {
                navController.previousBackStackEntry?.savedStateHandle?.set("incident_refresh", true)
                navController.popBackStack()
            }
            if (isConnectedToInternet(viewModel.context)) {
                // The loader stays visible until the list reload finishes, because only this
                // completion lambda hides it.
                viewModel.getMaintenanceList(getDefaultStatusPageId()) { viewModel.hideLoader() }
            } else {
                // The delete itself succeeded; when offline, only the list reload is skipped, so
                // the loader must be hidden here instead.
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
            // A null errorMessage (no error body) passes this check, because null != "", and ends
            // on the generic toast. Only an empty body skips both the event and the toast.
            if (errorMessage != "") {
                // runCatching turns a non-JSON body into null. For example, "Bad Gateway" gives
                // the generic toast, while {"message":"Not found"} toasts "Not found".
                val jsonObject = errorMessage?.let { runCatching { JSONObject(it) }.getOrNull() }
                if (jsonObject != null && jsonObject.has("message")) {
                    sendEvent("Edit_Incident_Failed-FAILURES", hashMapOf("Error" to jsonObject.get("message").toString()))
                    viewModel.viewModelScope.launch {
                        showToast(viewModel.context, jsonObject.get("message").toString())
                    }
                } else {
                    // When there is no error body, toString() records the text "null".
                    sendEvent("Edit_Incident_Failed-FAILURES", hashMapOf("Error" to errorMessage.toString()))
                    viewModel.viewModelScope.launch {
                        showToast(viewModel.context, viewModel.context.getString(R.string.something_went_wrong))
                    }
                }
            }
        }
    }

    /**
     * Covers transport failures such as no connection or a timeout. The toast shows "null" when
     * the throwable has no message.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        viewModel.hideLoader()
        sendEvent("Edit_Incident_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
        viewModel.viewModelScope.launch {
            showToast(viewModel.context, t.message.toString())
        }
    }

}
