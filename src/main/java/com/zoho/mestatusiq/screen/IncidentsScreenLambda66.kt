/*
 * Runs when the user confirms the pending incident action held in dialogState. With an incident
 * present and a connection, it starts either a delete or a maintenance check in the view model's
 * coroutine scope. The endpoint is active or resolved, depending on the tab. When offline, it
 * shows a toast instead, and whatever path is taken, the dialog state is reset at the end.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class IncidentsScreenLambda66(
    val dialogState: MutableState<ActionDialogState>,
    val activity: Activity,
    val viewModel: IncidentsViewModel,
    val navController: NavHostController,
    val tabIndex: Int,
    val reloadList: Boolean
) : Function0<Unit> {

    override fun invoke() {
        val incident = dialogState.value.incident
        if (incident != null) {
            // Connectivity is checked before the action is read, so an offline confirm only shows
            // the toast and clears the dialog.
            if (isConnectedToInternet(activity as Context)) {
                val action = dialogState.value.action
                if (action == "delete") {
                    val incidentId = incident.incidentId
                    // A delete whose incident has no incidentId is dropped without the loader or a
                    // message, and the dialog is still cleared below.
                    if (incidentId != null) {
                        // Tab 0 maps to active and any other tab, such as 1, maps to resolved. The
                        // maintenance branch below uses the same rule.
                        val endpoint =
                            if (tabIndex == 0) "active" else "resolved"
                        viewModel.showLoader()
                        // The loader is shown first. deleteIncident is then launched in
                        // viewModelScope, so the dialog state is reset without waiting for it.
                        viewModel.viewModelScope.launch {
                            viewModel.deleteIncident(
                                endpoint,
                                incidentId,
                                reloadList,
                                navController
                            )
                        }
                    }
                } else if (action == "markAsMaintenance") {
                    val endpoint =
                        if (tabIndex == 0) "active" else "resolved"
                    // Like delete, validate is launched in viewModelScope without waiting, so
                    // the dialog is cleared before it finishes.
                    viewModel.viewModelScope.launch {
                        viewModel.validate(
                            incident,
                            endpoint,
                            reloadList,
                            navController
                        )
                    }
                } else if (action == "markAsMaintenance") {
                    val endpoint =
                        if (tabIndex == 0) "active" else "resolved"
                    viewModel.viewModelScope.launch {
                        viewModel.validate(
                            incident,
                            endpoint,
                            reloadList,
                            navController
                        )
                    }
                }
            } else {
                showToast(
                    activity,
                    activity.getString(R.string.no_internet)
                )
            }
        }
        // This reset runs for a null incident, an offline device or an unmatched action alike, so
        // the dialog closes after every confirm.
        dialogState.value = ActionDialogState(null, false, null)
    }
}
