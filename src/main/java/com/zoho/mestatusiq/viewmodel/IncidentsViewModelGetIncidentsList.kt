package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IncidentsViewModelGetIncidentsList(private val model: IncidentsViewModel, private val statusPageId: String, private val onSuccess: () -> Unit) {

    internal suspend fun loadInBackground() {
        withContext(Dispatchers.IO) {
            loadIncidents()
        }
    }

    private suspend fun loadIncidents() {
        val appContext = model.context
        // With no status page chosen, the loader stays and onSuccess never runs.
        if (isConnectedToInternet(appContext)) {
            // Nothing to load until a status page has been chosen.
            if (getDefaultStatusPageId() != "") {
                // The loader is hidden without waiting, while the lists are still loading.
                model.viewModelScope.launch {
                    model.hideLoader()
                }
                // onSuccess runs only after both requests are enqueued without throwing.
                // Ongoing (active) and historic (resolved) incidents; scheduled maintenance is
                // fetched by MaintenanceViewModel (getMaintenanceListRepo), not here.
                coroutineScope {
                    model.remoteDataSource.getResponseString(appContext.getString(R.string.active_incidents).format(statusPageId)).enqueue(ActiveIncidentsCallback(model, 0))
                    model.remoteDataSource.getResponseString(appContext.getString(R.string.resolved_incidents).format(statusPageId)).enqueue(ActiveIncidentsCallback(model, 2))
                    onSuccess()
                }
            }
        } else {
            // Offline, the loader is hidden but onSuccess is skipped.
            withContext(Dispatchers.Main) {
                model.hideLoader()
            }
        }
    }
}
