package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zoho.mestatusiq.data.Incidents
import org.json.JSONObject
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.parseDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Builds the details URL for one incident and enqueues it; a successful reply becomes the shown
 * incident (its updates, affected components and postmortem), then onSuccess runs.
 */
class IncidentsViewModelGetDetails(private val model: IncidentsViewModel, private val incidentType: String, private val incidentId: String, private val incidentBeganAt: String, private val onSuccess: () -> Unit) {

    internal fun launchDetails() {
        model.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fetchDetails()
            }
        }
    }

    private suspend fun fetchDetails() {
        val appContext = model.context
        // When offline nothing happens: no request, no callback, no error.
        if (isConnectedToInternet(appContext)) {
            try {
                // Active incidents are looked up by id; resolved ones also need the start date.
                model.remoteDataSource.getResponseString(
                    if (incidentType == "active") String.format(
                        appContext.getString(R.string.incident_active_details_url), getDefaultStatusPageId(),
                        incidentType.lowercase(), incidentId) else String.format(
                        appContext.getString(R.string.incident_resolved_details_url), getDefaultStatusPageId(),
                        incidentType.lowercase(), incidentId, parseDateTime(incidentBeganAt))).enqueue(object : Callback<String> {
                    // A non-2xx response hides the loader and shows its error body in the details
                    // state; onSuccess does not run for it.
                    override fun onResponse(call: Call<String>, response: Response<String>) {
                        if (response.isSuccessful) {
                            response.body()?.let { model.incidentItem = Gson().fromJson(JSONObject(it).getJSONObject("data").toString(), Incidents::class.java) }
                            model.incidentItemFlow.value = model.incidentItem
                            model.viewModelScope.launch { IncidentsViewModelHideLoader(model, 4).run(); IncidentsViewModelHideLoader(model, 6).run() }
                            onSuccess()
                        } else {
                            model.hideLoader()
                            model.viewModelScope.launch { DetailsResponseHandler(model, response).emitDetailsFailureOnMain() }
                        }
                    }

                    override fun onFailure(call: Call<String>, t: Throwable) {
                        // Hiding the loader and showing the error touch the UI, so this runs on
                        // Main.
                        model.viewModelScope.launch(Dispatchers.Main) {
                            IncidentsViewModelValidateFailure(model, t).showErrorAndHideLoader()
                        }
                    }
                })
            } catch (e: Exception) {
                // This catches only URL building and enqueueing; network errors reach onFailure.
                e.printStackTrace()
            }
        }
    }
}
