/*
 * Handles the Retrofit result of an incident delete (classId 0) or mark-as-maintenance (classId 1)
 * request. On an HTTP success it records an analytics event and log line named after the action
 * and source screen, clears the view model's selected incident, reloads the incidents list when
 * online, and hands an incident_refresh flag to the previous back-stack entry. On an error status
 * or transport failure it reports a failure event and notifies the view model.
 * DeleteIncidentLambda builds and enqueues these callbacks.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.navigation.NavHostController
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DeleteIncidentCallback(
    private val classId: Int, // 0 = deleteIncident, 1 = markAsMaintenance
    private val viewModel: IncidentsViewModel,
    private val state: String,
    private val isFromListingScreen: Boolean,
    private val navController: NavHostController
) : Callback<String> {

    override fun onResponse(
        call: Call<String>,
        response: Response<String>
    ) {
        // Only 0 and 1 are handled here, so any other classId ignores the response, while
        // onFailure treats every non-zero id as mark-as-maintenance.
        when (classId) {
            0 -> {
                // Set refresh flag
                viewModel.toRefresh = true
                val context = viewModel.context
                // raw().isSuccessful is true only for HTTP status 200–299; any other status goes
                // to the error branch below.
                if (response.raw().isSuccessful) {
                    val incidentDeleted: String
                    // Any state other than "active" counts as historic, so state "resolved"
                    // deleted from the listing gives Deleted_Historic_Incident_From_Listing.
                    if (state == "active") {
                        incidentDeleted = if (isFromListingScreen) {
                            // From Listing
                            AppticsEvents.addEvent("Deleted_Active_Incident_From_Listing-INCIDENT_ACTIONS")
                            "Deleted_Active_Incident_From_Listing-INCIDENT_ACTIONS"
                        } else {
                            // From Details
                            AppticsEvents.addEvent("Deleted_Active_Incident_From_Details-INCIDENT_ACTIONS")
                            "Deleted_Active_Incident_From_Details-INCIDENT_ACTIONS"
                        }
                    } else {
                        incidentDeleted = if (isFromListingScreen) {
                            // From Listing
                            AppticsEvents.addEvent("Deleted_Historic_Incident_From_Listing-INCIDENT_ACTIONS")
                            "Deleted_Historic_Incident_From_Listing-INCIDENT_ACTIONS"
                        } else {
                            // From Details
                            AppticsEvents.addEvent("Deleted_Historic_Incident_From_Details-INCIDENT_ACTIONS")
                            "Deleted_Historic_Incident_From_Details-INCIDENT_ACTIONS"
                        }
                    }
                    AppticsLogs.writeLog("Event : $incidentDeleted")
                    viewModel.viewModelScope.launch {
                        viewModel.deleteUpdate(null, 8)
                    }
                    if (isConnectedToInternet(context)) {
                        // Storing a default Incidents() makes DeleteIncidentLambda's guard refuse
                        // a further action on the removed incident; offline, the old item is kept.
                        viewModel.incidentItem = Incidents()
                        viewModel.incidentItemFlow.value = Incidents()
                    }
                    if (isConnectedToInternet(context)) {
                        // The reload hides the loader in its completion lambda; offline there is
                        // nothing to wait for, so the loader is hidden at once.
                        viewModel.getIncidentsList(
                            getDefaultStatusPageId()
                        ) { viewModel.hideLoader() }
                    } else {
                        viewModel.hideLoader()
                    }

                    // Only the details screen is popped, handing the refresh flag to the list it
                    // returns to (as mark-as-maintenance does). The listing screen stays and reloads
                    // in place.
                    if (!isFromListingScreen){
                        // The flag must be written before popBackStack, because after the pop that
                        // entry becomes current and previousBackStackEntry would point one entry
                        // further back.
                        navController.previousBackStackEntry?.savedStateHandle?.set("incident_refresh", viewModel.toRefresh)
                        navController.popBackStack()}
                } else {
                    // errorBody() can be null, in which case the reported Error text is the string
                    // "null".
                    val errorResponse = response.errorBody()?.string()
                    sendEvent("Delete_Incident_Failed-FAILURES", hashMapOf("Error" to errorResponse.toString()))
                    viewModel.hideLoader()
                    viewModel.viewModelScope.launch {
                        // Delete failures pass 0 here, while the mark-as-maintenance branch passes
                        // 3.
                        viewModel.deleteIncidentFailure(state, null, 0)
                    }

                }
            }

            1 -> {
                // Unlike delete, toRefresh is set only when the request succeeds.
                if (response.raw().isSuccessful) {
                    if (isFromListingScreen) {
                        // From Listing
                        AppticsEvents.addEvent("Marked_As_Maintenance_From_Listing-INCIDENT_ACTIONS")
                        AppticsLogs.writeLog("Event : Marked_As_Maintenance_From_Listing-INCIDENT_ACTIONS")
                    } else {
                        // From Details
                        AppticsEvents.addEvent("Marked_As_Maintenance_From_Details-INCIDENT_ACTIONS")
                        AppticsLogs.writeLog("Event : Marked_As_Maintenance_From_Details-INCIDENT_ACTIONS")
                    }
                    viewModel.viewModelScope.launch {viewModel.hideLoader()}
                    // The incidents screen hands the refresh on to the maintenance lists.
                    viewModel.toRefresh = true

                    viewModel.incidentItem = Incidents()
                    viewModel.incidentItemFlow.value = Incidents()
                    if (isConnectedToInternet(viewModel.context)) {
                        viewModel.getIncidentsList(
                            getDefaultStatusPageId()
                        ) { viewModel.hideLoader() }
                    } else {
                        viewModel.hideLoader()
                    }
                    // Set refresh flag for parent screen
                    navController.previousBackStackEntry?.savedStateHandle?.set("incident_refresh", true)
                    if (!isFromListingScreen){
                        navController.popBackStack()}
                } else {
                    val errorResponse = response.errorBody()?.string()
                    sendEvent("Mark_As_Maintenance_Failed-FAILURES", hashMapOf("Error" to errorResponse.toString()))
                    viewModel.hideLoader()
                    viewModel.viewModelScope.launch {
                        viewModel.deleteIncidentFailure(state, null, 3)
                    }
                }
            }
        }
    }

    /**
     * Called for transport-level problems such as no connection or an unreadable body, not for
     * HTTP error statuses, which arrive in onResponse.
     */
    override fun onFailure(
        call: Call<String>,
        t: Throwable
    ) {
        when (classId) {
            0 -> {
                sendEvent("Delete_Incident_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
                viewModel.viewModelScope.launch {
                    viewModel.deleteUpdate(null, 7)
                }
            }

            else -> {
                // Mark-as-maintenance failures only hide the loader, without the deleteUpdate
                // notice the delete branch sends.
                sendEvent("Mark_As_Maintenance_Failed-FAILURES", hashMapOf("Error" to t.message.toString()))
                viewModel.viewModelScope.launch {viewModel.hideLoader()}
            }
        }
    }
}
