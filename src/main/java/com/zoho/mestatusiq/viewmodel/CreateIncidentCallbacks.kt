package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.showToast
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
 * Written from CreateIncidentViewModel and the incident create reply in unnamed/IncidentCoroutine2.kt:
 * the replies to create_*_incidents_url and create_maintenance_url, which no file held.
 */

/**
 * A 2xx with a body logs the created event, resets the form, closes the screen's state, shows
 * successMessage and marks the list for a refresh; otherwise the server's message (or some_error)
 * is shown and the form stays as it was.
 */
open class CreateCallback(
    private val viewModel: CreateIncidentViewModel,
    private val createdEvent: String,
    private val failureEvent: String,
    private val successMessage: Int,
    private val state: MutableState<Any?>,
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        viewModel.emitLoadingStateSuccess()
        if (response.raw().isSuccessful && response.body() != null) {
            sendEvent(createdEvent, hashMapOf())
            onCreated()
            state.value = false
            showToast(viewModel.context, viewModel.context.getString(successMessage))
        } else {
            val errorText = response.errorBody()?.string()
            val message = errorText?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() }
            sendEvent(failureEvent, hashMapOf("Error" to errorText.toString()))
            showToast(viewModel.context, if (message.isNullOrEmpty()) viewModel.context.getString(R.string.some_error) else message)
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        viewModel.emitLoadingStateSuccess()
        sendEvent(failureEvent, hashMapOf("Error" to t.message.toString()))
        viewModel.viewModelScope.launch { viewModel.reportIncidentFailure(t) }
    }

    open fun onCreated() {}
}

class CreateIncidentCallback(
    selectedIndex: Int,
    private val viewModel: CreateIncidentViewModel,
    private val incidentsViewModel: IncidentsViewModel,
    state: MutableState<Any?>,
) : CreateCallback(
    viewModel,
    if (selectedIndex == 0) "Created_Active_Incident-INCIDENTS" else "Created_Historic_Incident-INCIDENTS",
    "Create_Incident_Failed-FAILURES", R.string.incident_created_successfully, state,
) {
    override fun onCreated() {
        viewModel.resetForm()
        incidentsViewModel.toRefresh = true
    }
}

class CreateMaintenanceCallback(
    private val viewModel: CreateIncidentViewModel,
    private val maintenanceViewModel: MaintenanceViewModel,
    state: MutableState<Any?>,
) : CreateCallback(
    viewModel, "Created_Maintenance-MAINTENANCE", "Create_Maintenance_Failed-FAILURES",
    R.string.maintenance_created_successfully, state,
) {
    override fun onCreated() {
        viewModel.resetMaintenanceForm()
        maintenanceViewModel.toRefresh = true
    }
}
