package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.zoho.mestatusiq.util.showToast

/**
 * Validates and submits an edited update to either an active (ongoing) or resolved incident.
 *
 * Launches a further coroutine in [viewModelScope] that carries out the edit.
 */
fun MaintenanceViewModel.validateEditUpdate(updateAction: MutableState<Boolean>) {
    viewModelScope.launch {
        viewModelScope.launch {
            validateEditUpdateRequest(updateAction)
        }
    }
}

/**
 * Builds the PUT payload and sends the edit-update API call.
 *
 * Uses the active-update URL when `incidentsStatus == "ongoing"`, the resolved-update URL
 * otherwise. The update's [updateItem] progress id selects the record being edited.
 *
 * Payload: `incident_status_id` (same as original update), `incident_status_desc` (edited text),
 * `update_time` (chosen date/time formatted as yyyy-MM-dd HH:mm:ss).
 */
fun MaintenanceViewModel.validateEditUpdateRequest(updateAction: MutableState<Boolean>) {
    // When offline no request is made, and step 16 is reported from the else branch.
    if (isConnectedToInternet(context)) {
        try {
            val postObj = JSONObject()
            // The status id is copied from the update being edited, so an edit never changes the
            // update's status.
            postObj.putOpt("incident_status_id", updateItem.incidentStatusId)
            postObj.putOpt("incident_status_desc", editUpdateForm.statusUpdate.state.value)
            // The pattern gives a zero-padded date followed by a 24-hour time with seconds,
            // separated by a single space.
            val updateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            postObj.putOpt("update_time", (editUpdateForm.updateDate.state.value as Date?)?.let {
                updateTime.format(it)
            }.toString())

            // Any value other than exactly "ongoing" selects the resolved-update URL. Both URLs
            // take the status page id, incident id and progress id, in that order.
            val putResponse = if (incidentsStatus == "ongoing") {
                remoteDataSource.getPutResponseString(
                    postObj.toString(),
                    String.format(
                        context.getString(R.string.edit_active_update_url),
                        getDefaultStatusPageId(),
                        incidentItem.incidentId, updateItem.encIncStateProgressId
                    )
                )
            } else {
                remoteDataSource.getPutResponseString(
                    postObj.toString(),
                    String.format(
                        context.getString(R.string.edit_resolved_update_url),
                        getDefaultStatusPageId(),
                        incidentItem.incidentId, updateItem.encIncStateProgressId
                    )
                )
            }
            putResponse.enqueue(MaintenanceEditUpdateCallback(this, updateAction))
        } catch (_: Exception) {
            // Failures while building the request only show a toast; no step is reported.
            showToast(context, context.getString(R.string.some_error))
        }
    } else {
        viewModelScope.launch {
            validateStep(16)
        }
    }
}
