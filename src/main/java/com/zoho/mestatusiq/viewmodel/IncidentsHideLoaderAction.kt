package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.util.showToast
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.crypto.tink.util.SecretBytes
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.parseDateTime
import kotlinx.coroutines.launch

// Runs one of the incident screen's UI steps, selected by kind; returns the launched job where one is started, else Unit.
class IncidentsHideLoaderAction(
    private val model: IncidentsViewModel,
    private val kind: Int
) {
    fun run(): Any {
        when (kind) {
            // Kinds 0, 24 and 25 return the launched job, so a caller can wait on or cancel it;
            // every other kind returns Unit.
            0 -> return model.viewModelScope.launch { hideLoaderStep(model, 0) }
            // The failure kinds 1, 5, 9, 14, 20 and 28 hide the loader before showing their
            // message. The success and offline kinds leave the loader as it is.
            1 -> {
                model.hideLoader()
                showToast(model.context, R.string.failed_to_delete_affected_component)
            }
            2 -> showToast(model.context, R.string.affected_component_deleted_successfully)
            3 -> showToast(model.context, R.string.failed_to_delete_affected_component)
            4 -> showToast(model.context, R.string.no_internet)
            5 -> {
                model.hideLoader()
                showToast(model.context, R.string.failed_to_delete_incident)
            }
            6 -> showToast(model.context, R.string.incident_deleted_successfully)
            7 -> showToast(model.context, R.string.no_internet)
            8 -> showToast(model.context, R.string.incident_not_found)
            9 -> {
                model.hideLoader()
                showToast(model.context, R.string.failed_to_delete_postmortem)
            }
            10 -> showToast(model.context, R.string.postmortem_deleted_successfully)
            11 -> showToast(model.context, R.string.failed_to_delete_postmortem)
            12 -> showToast(model.context, R.string.no_internet)
            // The loader is shown before the request is queued, and the callback built from
            // getComponentsCallback(model, 1) handles the reply.
            13 -> {
                if (isConnectedToInternet(model.context)) {
                    model.showLoader()
                    // The arguments must follow the placeholder order in delete_postmortem_url:
                    // status page id, incident id, then the parsed start time of the incident.
                    model.remoteDataSource.getDeleteResponseString(
                        String.format(
                            model.context.getString(R.string.delete_postmortem_url),
                            getDefaultStatusPageId(),
                            model.incidentItem.incidentId,
                            parseDateTime(model.incidentItem.incidentBeganAt.toString())
                        )
                    ).enqueue(getComponentsCallback(model, 1))
                } else {
                    // When offline, this path hides the loader and then hands off to
                    // deleteUpdateStep with 16 instead of showing a message directly.
                    model.hideLoader()
                    model.viewModelScope.launch { deleteUpdateStep(model, 16) }
                }
            }
            14 -> {
                model.hideLoader()
                showToast(model.context, R.string.failed_to_delete_update)
            }
            15 -> showToast(model.context, R.string.update_deleted_successfully)
            16 -> showToast(model.context, R.string.no_internet)
            // Unlike kind 13, this kind never calls showLoader.
            17 -> {
                val ctx = model.context
                val repo = model.remoteDataSource
                if (isConnectedToInternet(ctx)) {
                    // Only the exact value "active" selects the active-update URL. Any other
                    // status, including null, uses the resolved-update URL.
                    if (model.incidentsStatus == "active") {
                        // Both branches fill their URL with the same three arguments and queue the
                        // same callback type; only the URL resource differs.
                        repo.getDeleteResponseString(
                            String.format(
                                ctx.getString(R.string.edit_active_update_url),
                                getDefaultStatusPageId(),
                                model.incidentItem.incidentId,
                                model.updateItem?.encIncStateProgressId
                            )
                        ).enqueue(DeleteStatusUpdateCallback(model))
                    } else {
                        repo.getDeleteResponseString(
                            String.format(
                                ctx.getString(R.string.edit_resolved_update_url),
                                getDefaultStatusPageId(),
                                model.incidentItem.incidentId,
                                model.updateItem?.encIncStateProgressId
                            )
                        ).enqueue(DeleteStatusUpdateCallback(model))
                    }
                } else model.viewModelScope.launch { deleteUpdateStep(model, 22) }
            }
            18 -> showToast(model.context, R.string.no_internet)
            // This kind also never calls showLoader. When offline it goes through hideLoaderStep
            // with 2 rather than showing a message directly.
            19 -> {
                val ctx: Context = model.context
                if (isConnectedToInternet(ctx)) {
                    model.remoteDataSource.getResponseString(
                        String.format(
                            ctx.getString(R.string.components_url),
                            getDefaultStatusPageId()
                        )
                    ).enqueue(getComponentsCallback(model, 0))
                } else model.viewModelScope.launch { hideLoaderStep(model, 2) }
            }
            20 -> {
                model.hideLoader()
                showToast(model.context, R.string.failed_to_mark_incident_as_maintenance)
            }
            21 -> showToast(model.context, R.string.marked_as_maintenance)
            22 -> showToast(model.context, R.string.no_internet)
            23 -> showToast(model.context, R.string.incident_not_found)
            // Kind 24 starts hideLoaderStep with 25, and kind 25 starts it with 27, so each of
            // them runs on the view model scope.
            24 -> return model.viewModelScope.launch { hideLoaderStep(model, 25) }
            25 -> return model.viewModelScope.launch { hideLoaderStep(model, 27) }
            26 -> showToast(model.context, R.string.incident_updated_successfully)
            27 -> showToast(model.context, R.string.failed_to_update_incident)
            28 -> {
                model.hideLoader()
                showToast(model.context, R.string.some_error)
            }
            else -> showToast(model.context, R.string.invalid_entries)
        }
        return Unit
    }
}
