/*
 * Handles the reply to saving a postmortem, where isPublished tells a publish from a draft. On
 * success it shows a toast, resets newUpdateAction, always pops the current screen, and logs an
 * event. When online it reloads the incident details and the maintenance list. On error or
 * transport failure it hides the loader, shows a toast and logs a failure event. Those events are
 * chosen by the same new-versus-edit test on viewModel.incidentItem.postmortem.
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.collections.hashMapOf

/**
 * The callback reads viewModel.incidentItem at response time, so that item must still be the one
 * being saved.
 */
class PublishPostmortemCallback (private val viewModel: MaintenanceViewModel,
                                 private val newUpdateAction: MutableState<Boolean>,
                                 private val navController: NavHostController,
                                 private val isPublished: Boolean): Callback<String>
{
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val errorResponse = response.errorBody()
        // A success with a null body is handled as an error.
        if (response.isSuccessful && response.body() != null) {
            viewModel.viewModelScope.launch {
                showToast(viewModel.context, 
                    viewModel.context.getString(
                        if (isPublished) R.string.postmortem_published else R.string.postmortem_drafted
                    )
                )
            }
            newUpdateAction.value = false
            // The pop happens regardless of isPublished; no refresh flag is set on the previous
            // entry here.
            navController.popBackStack()
            if (isPublished) {
                // This is "new" only when a postmortem object exists but has no body yet. If
                // postmortem is null, or its body is already set, it counts as an edit.
                if(viewModel.incidentItem.postmortem!=null&&viewModel.incidentItem.postmortem?.body==null) {
                    AppticsEvents.addEvent("Published_New_Postmortem-MAINTENANCE_ACTIONS")
                    AppticsLogs.writeLog("Event : ".plus("Published_New_Postmortem-MAINTENANCE_ACTIONS"))
                }else{
                    AppticsEvents.addEvent("Edited_Postmortem-MAINTENANCE_ACTIONS")
                    AppticsLogs.writeLog("Event : ".plus("Edited_Postmortem-MAINTENANCE_ACTIONS"))
                }
            }else{
                AppticsEvents.addEvent("Drafted_New_Postmortem-MAINTENANCE_ACTIONS")
                AppticsLogs.writeLog("Event : ".plus("Drafted_New_Postmortem-MAINTENANCE_ACTIONS"))
            }
            if (isConnectedToInternet(viewModel.context)) {
                // The details reload passes an empty completion. Only the list reload below hides
                // the loader.
                viewModel.getDetails(
                    viewModel.incidentItem.incidentId.toString(),
                    viewModel.incidentsStatus,
                    viewModel.incidentItem.incidentBeganAt.toString()
                ) {}
                viewModel.getMaintenanceList(getDefaultStatusPageId()) { viewModel.hideLoader() }
            } else {
                viewModel.context.let {
                    viewModel.viewModelScope.launch {
                        showToast(it, it.getString(R.string.uh_connect_internet))
                    }
                }
                viewModel.hideLoader()
            }
            newUpdateAction.value = false
        }else {
            viewModel.hideLoader()
            viewModel.viewModelScope.launch {
                // response.message() is the HTTP status reason phrase, not the server's error
                // body.
                showToast(viewModel.context, response.message())
            }
            if (isPublished) {
                if(viewModel.incidentItem.postmortem!=null&&viewModel.incidentItem.postmortem?.body==null) {
                    // Each branch reads the error body only for the event payload. A missing body
                    // records "null".
                    val errorMessage =  errorResponse?.string()
                    sendEvent("Publish_Postmortem_Failed-FAILURES", hashMapOf("Error" to errorMessage.toString()))
                }else{
                    val errorMessage =  errorResponse?.string()
                    sendEvent("Edit_Postmortem_Failed-FAILURES", hashMapOf("Error" to errorMessage.toString()))
                }
            }else{
                val errorMessage =  errorResponse?.string()
                sendEvent("Draft_Postmortem_Failed-FAILURES", hashMapOf("Error" to errorMessage.toString()))
            }
        }
    }

    /**
     * Uses the same new, edit and draft classification as the error branch, with the throwable
     * message as the payload.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        viewModel.hideLoader()
        viewModel.viewModelScope.launch {
            showToast(viewModel.context, t.message.toString())
        }
            if (isPublished) {
                if(viewModel.incidentItem.postmortem!=null&&viewModel.incidentItem.postmortem?.body==null) {
                    sendEvent("Publish_Postmortem_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
                }else{
                    sendEvent("Edit_Postmortem_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
                }
            }else{
                sendEvent("Draft_Postmortem_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
            }
    }

}
