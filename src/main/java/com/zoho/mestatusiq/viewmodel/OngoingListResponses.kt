/*
 * Routes Retrofit responses into the flows and fields of a MaintenanceViewModel, and each wrapper
 * only picks the dispatcher before delegating. Failure handlers turn the error body into message
 * text and emit a failure state on the matching flow: ongoing, completed or scheduled maintenance,
 * or details. The incident path parses the body's "data" object into Incidents with Gson and
 * stores it on the view model. It then publishes the incident, its status updates and its affected
 * components, in that order.
 */
package com.zoho.mestatusiq.viewmodel

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.`LoadingState$FAILURE`
import com.zoho.mestatusiq.util.LoadingStateForChecking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * Moves to the Main dispatcher before emitting, so the ongoing flow receives the failure from the
 * main thread.
 */
internal suspend fun runOngoingFailureOnMain(viewModel: MaintenanceViewModel, response: Response<*>) {
    withContext(Dispatchers.Main) {
        emitOngoingFailure(viewModel, response)
    }
}

private suspend fun emitOngoingFailure(viewModel: MaintenanceViewModel, response: Response<*>) {
    // A missing error body gives the literal text "null" through toString on the null result, and
    // 0 is always passed as the second argument.
    viewModel.ongoingMaintenanceFlow.emit(
        `LoadingState$FAILURE`(response.errorBody()?.string().toString(), 0)
    )
}

internal suspend fun runCompletedFailureOnMain(viewModel: MaintenanceViewModel, response: Response<*>) {
    withContext(Dispatchers.Main) {
        emitCompletedFailure(viewModel, response)
    }
}

private suspend fun emitCompletedFailure(viewModel: MaintenanceViewModel, response: Response<*>) {
    viewModel.completedMaintenanceFlow.emit(
        `LoadingState$FAILURE`(response.errorBody()?.string().toString(), 0)
    )
}

internal suspend fun runComponentsOnMain(response: Response<*>, viewModel: MaintenanceViewModel) {
    withContext(Dispatchers.Main) {
        onComponentsResponse(response, viewModel)
    }
}

internal suspend fun runDetailsFailureOnMain(viewModel: MaintenanceViewModel, response: Response<*>) {
    withContext(Dispatchers.Main) {
        emitDetailsFailure(viewModel, response)
    }
}

private suspend fun emitDetailsFailure(viewModel: MaintenanceViewModel, response: Response<*>) {
    // The details flow takes a checking-state failure that carries only the message, with the same
    // "null" text when there is no error body.
    viewModel.detailsResultFlow.emit(
        LoadingStateForChecking.FAILURE(response.errorBody()?.string().toString())
    )
}

internal suspend fun runScheduledFailureOnMain(viewModel: MaintenanceViewModel, response: Response<*>) {
    withContext(Dispatchers.Main) {
        emitScheduledFailure(viewModel, response)
    }
}

private suspend fun emitScheduledFailure(viewModel: MaintenanceViewModel, response: Response<*>) {
    viewModel.scheduledMaintenanceFlow.emit(
        `LoadingState$FAILURE`(response.errorBody()?.string().toString(), 0)
    )
}

private suspend fun runComponentsFromViewModelOnMain(viewModel: MaintenanceViewModel, response: Response<*>) {
    withContext(Dispatchers.Main) {
        onComponentsResponse(viewModel, response)
    }
}

internal suspend fun runIncidentResponseOnIo(viewModel: MaintenanceViewModel, response: Response<*>) {
    // JSON parsing and the Gson mapping run here on IO, and the emits that follow also run on IO
    // rather than Main.
    withContext(Dispatchers.IO) {
        handleIncidentResponse(viewModel, response)
    }
}

private suspend fun handleIncidentResponse(viewModel: MaintenanceViewModel, response: Response<*>) {
    // Parses the body's toString text. A null body becomes "null", and a missing "data" key makes
    // getJSONObject throw a JSONException, so nothing below runs.
    val incidentObject = JSONObject(response.body().toString()).getJSONObject("data")
    // The incident is stored on the view model first because the three publishing steps below read
    // it back from there.
    viewModel.incidentItem = Gson().fromJson(incidentObject.toString(), Incidents::class.java)
    viewModel.incidentItemFlow.value = viewModel.incidentItem
    viewModel.updateHistoryItems.emit(viewModel.incidentItem.incidentStatusUpdates)
    // Scheduled maintenance carries its own list of affected components
    when {
        // Any status other than exactly "scheduled" publishes incidentAffectedComponents, while
        // "scheduled" selects maintenanceAffectedComponents.
        viewModel.incidentsStatus != "scheduled" -> {
            viewModel.updateAffectedComponentsItems.emit(viewModel.incidentItem.incidentAffectedComponents)
        }
        else -> {
            viewModel.updateAffectedComponentsItems.emit(viewModel.incidentItem.maintenanceAffectedComponents)
        }
    }
}
