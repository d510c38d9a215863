/*
 * Runs one incident action chosen by classId: validation starts the view model's deleteIncident,
 * deletion sends the request from getDeleteResponseString, and mark-as-maintenance sends a PUT
 * with the incident's dates. Both network actions need a selected incident and an internet
 * connection, then enqueue a DeleteIncidentCallback whose classId is one lower (1 becomes 0, 2
 * becomes 1). After a success that callback stores a default Incidents(), which closes the guard
 * for repeat actions.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.parseDateTime
import com.zoho.mestatusiq.R
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import org.json.JSONObject

class DeleteIncidentLambda(
    private val classId: Int, // 0 = validation, 1 = deleteIncident, 2 = markAsMaintenance
    private val viewModel: IncidentsViewModel,
    private val state: String,
    private val isFromListingScreen: Boolean,
    private val navController: NavHostController
) {
    // The incident id as a String for validation and deletion, the Incidents item for marking as maintenance
    operator fun invoke(incident: Any) {
        // The casts throw ClassCastException if the argument type does not match classId; ids
        // other than 0–2 do nothing.
        when (classId) { 
            0 -> {
                viewModel.viewModelScope.launch {
                    viewModel.deleteIncident(state, incident as String, isFromListingScreen, navController)
                }
            }

            1 -> {
                // Delete Incident
                val incidentId = incident as String
                val context = viewModel.context
                // Without a selected incident, the loader is hidden and deleteUpdate gets 10;
                // offline, it gets 9.
                if (viewModel.incidentItem != Incidents()) {
                    if (isConnectedToInternet(context)) {
                        // An active incident's URL takes the page id, incident id and state; any
                        // other state uses the resolved URL with a fourth argument, the parsed
                        // start time of viewModel.incidentItem.
                        val urlProvider =
                            if (state == "active") context.getString(R.string.delete_active_incidents_url)
                                .format(
                                    getDefaultStatusPageId(), incidentId, state
                                )
                            else context.getString(R.string.delete_resolved_incidents_url).format(
                                getDefaultStatusPageId(),
                                incidentId,
                                state,
                                parseDateTime(viewModel.incidentItem.incidentBeganAt.toString())
                            )
                        viewModel.remoteDataSource.getDeleteResponseString(urlProvider)
                            .enqueue(
                                DeleteIncidentCallback(
                                    0,
                                    viewModel,
                                    state,
                                    isFromListingScreen,
                                    navController
                                )
                            )
                    } else {
                        viewModel.viewModelScope.launch {
                            viewModel.deleteUpdate(null, 9)
                        }
                    }
                } else {
                    viewModel.hideLoader()
                    viewModel.viewModelScope.launch {viewModel.deleteUpdate(null, 10)}
                }
            }

            2 -> {
                // Mark as Maintenance
                val incidents = incident as Incidents
                val context = viewModel.context
                // The loader is shown before the checks, so each path below hides it, either
                // directly or through the callback.
                viewModel.showLoader()
                // The guard reads viewModel.incidentItem, but the dates and id sent come from the
                // incidents argument.
                if (viewModel.incidentItem != Incidents()) {
                    if (isConnectedToInternet(context)) {
                        val jsonObject = JSONObject()
                        jsonObject.putOpt(
                            "start_date", parseDateTime(incidents.incidentBeganAt.toString())
                        )
                        // putOpt skips null values, so an incident without an end time sends only
                        // start_date.
                        jsonObject.putOpt(
                            "end_date", incidents.incidentEndedAt?.let { parseDateTime(it) }
                        )

                        viewModel.remoteDataSource.getPutResponseString(
                            jsonObject.toString(), context.getString(R.string.mark_maintenance_incidents_url).format(getDefaultStatusPageId(), incidents.incidentId, state)
                        ).enqueue(DeleteIncidentCallback(1, viewModel, state, isFromListingScreen, navController))
                    } else {
                        // Offline, the action ends with only the loader hidden, unlike delete,
                        // which reports 9.
                        viewModel.viewModelScope.launch {
                            viewModel.hideLoader()
                        }
                    }
                } else {
                    viewModel.hideLoader()
                    viewModel.viewModelScope.launch {viewModel.hideLoader()}
                }
            }
        }
    }
}
