/*
 * Deletes the selected incident through the remote data source. Calling execute on the default
 * instance only launches a coroutine in the view model's scope. That coroutine builds a second
 * instance with classId 1 and runs the real branch. That branch reads the shared
 * MaintenanceViewModel state, picks the delete URL by incident state and hands the reply to
 * MaintenanceDeleteIncidentCallback. The offline and no-selection cases skip the request and go to
 * deleteUpdateAction with their own codes.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.parseDateTime
import kotlinx.coroutines.launch

internal class DeleteIncidentAction(
    private val model: MaintenanceViewModel,
    private val state: String,
    private val incidentId: String,
    private val isFromDetailScreen: Boolean,
    private val navController: NavHostController,
    private val classId: Int = 0,
) {
    /**
     * With classId 0 this returns as soon as the coroutine is launched. Any other classId runs the
     * request path directly on the caller's thread.
     */
    fun execute() {
        when (classId) {
            0 -> {
                model.viewModelScope.launch {
                    DeleteIncidentAction(
                        model, state,
                        incidentId,
                        isFromDetailScreen,
                        navController,
                        1
                    ).execute()
                }
            }

            else -> {
                with(model) {
                    // An empty Incidents instance means no incident is selected
                    if (incidentItem != Incidents()) {
                        if (isConnectedToInternet(context)) {
                            // Only the exact string "active" selects the active-incident URL,
                            // which takes three format arguments. Every other state, including an
                            // empty one, uses the resolved URL, which also takes the incident's
                            // start time.
                            if (state == "active") {
                                // Both branches yield a call object, so the single enqueue below
                                // applies to whichever URL was chosen. The callback is given
                                // state, isFromDetailScreen and navController.
                                remoteDataSource.getDeleteResponseString(String.format(
                                    context.getString(R.string.delete_active_incidents_url), getDefaultStatusPageId(), incidentId, state))
                            } else {
                                // If incidentBeganAt is null, toString turns it into the text
                                // "null", and parseDateTime receives that text.
                                remoteDataSource.getDeleteResponseString(
                                    String.format(
                                        context.getString(R.string.delete_resolved_incidents_url),
                                        getDefaultStatusPageId(),
                                        incidentId,
                                        state,
                                        parseDateTime(incidentItem.incidentBeganAt.toString())
                                    )
                                )
                            }.enqueue(
                                MaintenanceDeleteIncidentCallback(
                                    state,
                                    isFromDetailScreen,
                                    model,
                                    navController
                                )
                            )
                        } else {
                            // When offline, no request is made and code 9 is reported. The loader
                            // is left as it is in this branch.
                            viewModelScope.launch { deleteUpdateAction(model, 9) }
                        }
                    } else {
                        // With no incident selected, no request is sent, so the loader is hidden
                        // here before code 10 is reported.
                        hideLoader()
                        viewModelScope.launch { deleteUpdateAction(model, 10) }
                    }
                }
            }
        }
    }
}
