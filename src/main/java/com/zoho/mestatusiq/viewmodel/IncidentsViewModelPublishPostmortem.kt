/*
 * Publishes a postmortem for one incident. launchPublish runs publishPostmortemInner in the view
 * model's coroutine scope, and sendPostmortem builds a JSON body from the model's
 * addPostmortemForm and incidentItem and sends it as a PUT to the add-postmortem URL. The response
 * goes to PostmortemPublishCallback, which gets the same model, publish flag and newUpdateAction
 * state. When offline or after an exception, the loader is hidden and a message is raised from the
 * model's coroutine scope.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.parseDateTime
import kotlinx.coroutines.launch
import org.json.JSONObject

class IncidentsViewModelPublishPostmortem(
    private val model: IncidentsViewModel,
    private val isPublished: Boolean,
    private val incidentId: String,
    private val newUpdateAction: MutableState<Boolean>
) {
    fun launchPublish() {
        model.viewModelScope.launch {
            publishPostmortemInner(model, isPublished, incidentId, newUpdateAction)
        }
    }

    fun sendPostmortem() {
        if (isConnectedToInternet(model.context)) {
            try {
                val updateParam = JSONObject()
                updateParam.putOpt("body", model.addPostmortemForm.statusUpdate.state.value)
                updateParam.putOpt(
                    "incident_start_time",
                    parseDateTime(model.incidentItem.incidentBeganAt.toString())
                )
                updateParam.putOpt("publish", isPublished)
                // putOpt already skips null values, so with or without this check an unset notify
                // flag is left out of the body rather than sent as null.
                if (model.addPostmortemForm.notifyEmailSubscribers.state.value != null) {
                    updateParam.putOpt(
                        "notify_email_subscribers",
                        model.addPostmortemForm.notifyEmailSubscribers.state.value
                    )
                }
                if (model.addPostmortemForm.notifySMSSubscribers.state.value != null) {
                    updateParam.putOpt(
                        "notify_sms_subscribers",
                        model.addPostmortemForm.notifySMSSubscribers.state.value
                    )
                }
                // The URL template is filled with the default status page id first and then this
                // incidentId.
                val deferred = model.remoteDataSource.getPutResponseString(
                    updateParam.toString(), String.format(
                        model.context.getString(R.string.add_postmortem_url),
                        getDefaultStatusPageId(),
                        incidentId
                    )
                )
                deferred.enqueue(
                    PostmortemPublishCallback(
                        model,
                        isPublished,
                        newUpdateAction
                    )
                )
            } catch (e: Exception) {
                // No callback was enqueued, or it may not run, so the loader is hidden here before
                // the error is reported.
                model.hideLoader()
                model.viewModelScope.launch {
                    onResponseError(model, e)
                }
            }
        } else {
            // The same steps as the error path, but with a fixed message code instead of the
            // exception.
            model.hideLoader()
            model.viewModelScope.launch {
                validateMessage(model, 26)
            }
        }
    }
}
