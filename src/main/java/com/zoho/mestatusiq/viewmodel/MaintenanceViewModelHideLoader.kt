/*
 * Top-level helpers that start a MaintenanceViewModel's delete and fetch requests and report their
 * outcomes as toasts. Each request starter checks connectivity first. When online, it fills a URL
 * format resource with the default status page id and the current incident's fields, then enqueues
 * a callback built with a numeric argument. When offline, it launches a numbered step on
 * viewModelScope instead of sending a request. The toast helpers show one string resource on the
 * model's context, and the failure variants hide the loader first so it does not stay visible
 * after a flow ends in error.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.parseDateTime
import kotlinx.coroutines.launch

/**
 * The step runs in viewModelScope, so it is cancelled if the view model is cleared before it
 * finishes.
 */
internal fun launchComponentsStopLoader(model: MaintenanceViewModel) {
    model.viewModelScope.launch {
        stopLoaderStep(model, 19)
    }
}

/**
 * Hides the loader before the toast. componentDeleteFailedNoLoader shows the same message without
 * touching the loader, so pick the variant by whether a loader is on screen.
 */
internal fun componentDeleteFailed(model: MaintenanceViewModel) {
    model.hideLoader()
    showToast(model.context, R.string.failed_to_delete_affected_component)
}

internal fun componentDeleted(model: MaintenanceViewModel) {
    showToast(model.context, R.string.affected_component_deleted_successfully)
}

internal fun componentDeleteFailedNoLoader(model: MaintenanceViewModel) {
    showToast(model.context, R.string.failed_to_delete_affected_component)
}

/**
 * Same no-internet toast as incidentNoInternet, postmortemNoInternet, updateNoInternet and
 * updateNoInternetRetry; each outcome keeps its own entry point.
 */
internal fun componentNoInternet(model: MaintenanceViewModel) {
    showToast(model.context, R.string.no_internet)
}

internal fun incidentDeleteFailed(model: MaintenanceViewModel) {
    model.hideLoader()
    showToast(model.context, R.string.failed_to_delete_incident)
}

internal fun incidentDeleted(model: MaintenanceViewModel) {
    showToast(model.context, R.string.incident_deleted_successfully)
}

internal fun incidentNoInternet(model: MaintenanceViewModel) {
    showToast(model.context, R.string.no_internet)
}

internal fun incidentNotFound(model: MaintenanceViewModel) {
    showToast(model.context, R.string.incident_not_found)
}

internal fun postmortemDeleteFailed(model: MaintenanceViewModel) {
    model.hideLoader()
    showToast(model.context, R.string.failed_to_delete_postmortem)
}

internal fun postmortemDeleted(model: MaintenanceViewModel) {
    showToast(model.context, R.string.postmortem_deleted_successfully)
}

internal fun postmortemDeleteFailedNoLoader(model: MaintenanceViewModel) {
    showToast(model.context, R.string.failed_to_delete_postmortem)
}

internal fun postmortemNoInternet(model: MaintenanceViewModel) {
    showToast(model.context, R.string.no_internet)
}

/**
 * Shows the loader only on the online path; the offline path hides it instead, which also clears a
 * loader left by an earlier action.
 */
internal fun deletePostmortem(model: MaintenanceViewModel) {
    if (isConnectedToInternet(model.context)) {
        model.showLoader()
        val remoteDataSource = model.remoteDataSource
        // String.format fills the placeholders by position: status page id, incident id, then the
        // parsed start time. Changing this order or the resource's placeholders changes the URL
        // that is sent.
        val call = remoteDataSource.getDeleteResponseString(
            String.format(
                model.context.getString(R.string.delete_postmortem_url),
                getDefaultStatusPageId(),
                model.incidentItem.incidentId,
                parseDateTime(model.incidentItem.incidentBeganAt.toString())
            )
        )

        // The response goes to getOngoingListCallback with 1 rather than to a delete-specific
        // callback.
        call.enqueue(getOngoingListCallback(model, 1))
    } else {
        model.hideLoader()
        model.viewModelScope.launch {
            // The offline path runs deleteUpdateStep with 16, the same step family that
            // deleteUpdate uses with 22.
            deleteUpdateStep(model, 16)
        }
    }
}

internal fun updateDeleteFailed(model: MaintenanceViewModel) {
    model.hideLoader()
    showToast(model.context, R.string.failed_to_delete_update)
}

internal fun updateDeleted(model: MaintenanceViewModel) {
    showToast(model.context, R.string.update_deleted_successfully)
}

internal fun updateNoInternet(model: MaintenanceViewModel) {
    showToast(model.context, R.string.no_internet)
}

/**
 * Unlike deletePostmortem, this neither shows nor hides the loader; callers handle the loader
 * themselves.
 */
internal fun deleteUpdate(model: MaintenanceViewModel) {
    val context = model.context
    val remoteDataSource = model.remoteDataSource
    if (isConnectedToInternet(context)) {
        // An ongoing maintenance's update is deleted through the active-update URL, as its edit
        // goes; any other status uses the resolved-update URL.
        val call = if (model.incidentsStatus == "ongoing")
            // Both URLs take the same three arguments in the same order; only the format resource
            // differs.
            remoteDataSource.getDeleteResponseString(
                String.format(
                    context.getString(R.string.edit_active_update_url),
                    getDefaultStatusPageId(),
                    model.incidentItem.incidentId,
                    model.updateItem.encIncStateProgressId
                )
            )
        else
            remoteDataSource.getDeleteResponseString(
                String.format(
                    context.getString(R.string.edit_resolved_update_url),
                    getDefaultStatusPageId(),
                    model.incidentItem.incidentId,
                    model.updateItem.encIncStateProgressId
                )
            )
        // enqueue returns at once and the callback runs later, so code after this line cannot rely
        // on the delete having finished.
        call.enqueue(deleteUpdateCallback(model, 0))
    } else {
        model.viewModelScope.launch {
            deleteUpdateStep(model, 22)
        }
    }
}

internal fun updateNoInternetRetry(model: MaintenanceViewModel) {
    showToast(model.context, R.string.no_internet)
}

/**
 * Reads the component list for the default status page; only the page id fills the format.
 */
internal fun fetchComponents(model: MaintenanceViewModel) {
    val context = model.context
    if (isConnectedToInternet(context)) {
        val remoteDataSource = model.remoteDataSource
        val call = remoteDataSource.getResponseString(
            String.format(
                context.getString(R.string.components_url),
                getDefaultStatusPageId()
            )
        )
        call.enqueue(getComponentsCallback(model, 0))
    } else {
        model.viewModelScope.launch {
            // With no connection, no request is made and stopLoaderStep runs with 2 instead.
            stopLoaderStep(model, 2)
        }
    }
}

/**
 * Thin wrapper that launches stopLoaderStep with a fixed argument, like launchStopLoader25 and
 * launchComponentsStopLoader.
 */
internal fun launchStopLoader23(model: MaintenanceViewModel) {
    model.viewModelScope.launch {
        stopLoaderStep(model, 23)
    }
}

internal fun launchStopLoader25(model: MaintenanceViewModel) {
    model.viewModelScope.launch {
        stopLoaderStep(model, 25)
    }
}

internal fun incidentUpdated(model: MaintenanceViewModel) {
    showToast(model.context, R.string.incident_updated_successfully)
}

internal fun incidentUpdateFailed(model: MaintenanceViewModel) {
    showToast(model.context, R.string.failed_to_update_incident)
}

/**
 * Same body as someErrorRetry: hide the loader, then show the generic error toast.
 */
internal fun someErrorWithLoaderHide(model: MaintenanceViewModel) {
    model.hideLoader()
    showToast(model.context, R.string.some_error)
}

internal fun invalidEntries(model: MaintenanceViewModel) {
    showToast(model.context, R.string.invalid_entries)
}

/**
 * Shows the same message as incidentUpdated; incidentUpdateFailedAgain likewise repeats
 * incidentUpdateFailed.
 */
internal fun incidentUpdatedAgain(model: MaintenanceViewModel) {
    showToast(model.context, R.string.incident_updated_successfully)
}

internal fun someErrorRetry(model: MaintenanceViewModel) {
    model.hideLoader()
    showToast(model.context, R.string.some_error)
}

internal fun maintenanceExtended(model: MaintenanceViewModel) {
    showToast(model.context, R.string.maintenance_extended_successfully)
}

internal fun incidentUpdateFailedAgain(model: MaintenanceViewModel) {
    showToast(model.context, R.string.failed_to_update_incident)
}
