/*
 * Holds one view model and one JSON response, and either forwards the response to
 * maintenanceViewModelValidateOnResponse with a fixed index on the main dispatcher or emits its
 * message as a FAILURE state on detailsResultFlow.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.util.LoadingStateForChecking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ValidateResponseHandler(private val model: MaintenanceViewModel, private val json: JSONObject) {

    /**
     * Each runOnMainN passes index N minus one, so runOnMain1 sends 0 and runOnMain5 sends 4.
     */
    suspend fun runOnMain1() = withContext(Dispatchers.Main) {
        maintenanceViewModelValidateOnResponse(model, json, 0)
    }

    // Emits the failure message on the caller's context
    suspend fun emitFailure() {
        // json.get throws JSONException when the response lacks a message key, so nothing is
        // emitted then.
        model.detailsResultFlow.emit(
            LoadingStateForChecking.FAILURE(
                json.get("message").toString()
            )
        )
    }

    suspend fun runOnMain2() = withContext(Dispatchers.Main) {
        maintenanceViewModelValidateOnResponse(model, json, 1)
    }

    suspend fun runOnMain3() = withContext(Dispatchers.Main) {
        maintenanceViewModelValidateOnResponse(model, json, 2)
    }

    suspend fun runOnMain4() = withContext(Dispatchers.Main) {
        maintenanceViewModelValidateOnResponse(model, json, 3)
    }

    suspend fun runOnMain5() = withContext(Dispatchers.Main) {
        maintenanceViewModelValidateOnResponse(model, json, 4)
    }

    /**
     * Makes the same emission as emitFailure, but on Dispatchers.Main.
     */
    suspend fun runOnMain0() = withContext(Dispatchers.Main) {
        model.detailsResultFlow.emit(
            LoadingStateForChecking.FAILURE(
                json.get("message").toString()
            )
        )
    }
}
