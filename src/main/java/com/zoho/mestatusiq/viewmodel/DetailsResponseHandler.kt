/*
 * Turns a failed Retrofit response into failure states on the model's flows, using the error body
 * text as the message. Each emit method has an OnMain twin that switches to Dispatchers.Main and
 * suspends the caller until the emission or delegated handling finishes.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.`LoadingState$FAILURE`
import com.zoho.mestatusiq.util.LoadingStateForChecking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class DetailsResponseHandler(
    private val model: IncidentsViewModel,
    private val response: Response<*>
) {
    suspend  fun emitDetailsFailureOnMain() {
        withContext(Dispatchers.Main) {
            emitDetailsFailure()
        }
    }
    suspend fun emitDetailsFailure() {
        // The error body can be read only once, so one handler instance should produce only one
        // failure that reads it.
        model.detailsResultFlow.emit(
            LoadingStateForChecking.FAILURE(
                response.errorBody()?.string().toString()
            )
        )
    }
    suspend fun emitActiveFailureOnMain() {
        withContext(Dispatchers.Main) {
            emitActiveFailure()
        }
    }
    suspend  fun emitActiveFailure() {
        // Active and historic lists use LoadingState$FAILURE, while details use
        // LoadingStateForChecking.FAILURE.
        model.activeIncidentsFlow.emit(
            `LoadingState$FAILURE`(
                response.errorBody()?.string().toString(), 0)
        )
    }
    suspend fun emitHistoricFailureOnMain() {
        withContext(Dispatchers.Main) {
            emitHistoricFailure()
        }
    }
    suspend fun emitHistoricFailure() {
        model.historicIncidentsFlow.emit(
            `LoadingState$FAILURE`(
                response.errorBody()?.string().toString(), 0)
        )
    }
    suspend fun onComponentsResponseFailureOnMain() {
        withContext(Dispatchers.Main) {
            // Delegates to the top-level onComponentsResponseFailure with this handler's model and
            // response.
            onComponentsResponseFailure( model = model,response = response)
        }
    }
    suspend fun onResponseFailureOnMain() {
        withContext(Dispatchers.Main) {
            // Same pattern for the general response failure, delegating to onResponseFailure on
            // main.
            onResponseFailure(model = model, response = response)
        }
    }
}
