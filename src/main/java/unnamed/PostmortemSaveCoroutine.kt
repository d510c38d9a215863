/*
 * Saves a postmortem through the repository and turns the outcome into toasts, analytics events
 * and follow-up work. The two save functions read the same status fields from their owner, call
 * savePostmortem, then branch on whether the result is a DeleteSuccess, DeleteFailure or
 * DeleteNoNetwork. On success with a connection they mark the UI as updating, send an incident
 * update and launch a fetch for the portal. When offline they emit a no-internet message instead.
 * runSaveTransaction runs a SaveTransaction in the given coroutine context.
 */
package unnamed

import android.content.Context
import com.zoho.mestatusiq.R
import kotlinx.coroutines.withContext

/**
 * Returns whatever the SaveTransaction produces when withContext runs it in the given context.
 */
internal suspend fun runSaveTransaction(context: ContextElementType, database: Database, submit: Boolean, publish: Boolean, block: SaveCallback): Any? {
    return withContext(context, SaveTransaction(database, submit, publish, block, null))
}

internal suspend fun savePostmortemForIncident(viewModel: IncidentActionsViewModel, content: String, submit: Boolean, publish: Boolean, holder: MutableStateHolder) {
    val client = viewModel.repository
    val portalId = viewModel.portal.id()
    // The status update value is cast to String, so a non-String value throws a ClassCastException
    // here, before any save happens.
    val value = viewModel.status().getStatusUpdate().state.getValue() as String
    val incidentBeganAt = viewModel.uiState.incident.getIncidentBeganAt()
    val notifyEmail = viewModel.status().getNotifyEmailSubscribers().state.getValue() as Boolean?
    val notifySms = viewModel.status().getNotifySMSSubscribers().state.getValue() as Boolean?
    val result = client.savePostmortem(portalId, content, value, incidentBeganAt, submit, notifyEmail, notifySms)
    // On success, flags the postmortem as saved, then shows a text chosen from submit and publish.
    if (result is DeleteSuccess) {
        val savedState = viewModel.uiState
        val uiState = viewModel.uiState
        val context: Context = viewModel.context
        savedState.postmortemSaved = true
        // Example: submit true and publish false gives pm_edited, while submit false gives
        // pm_saved_as_draft whatever publish is.
        val savedText = if (submit) {
            if (publish) context.getString(R.string.pm_published) else context.getString(R.string.pm_edited)
        } else {
            context.getString(R.string.pm_saved_as_draft)
        }
        AppUtils.showToast(context, savedText)
        // Clears the holder only on success, since the failure and offline paths leave it
        // untouched.
        holder.setValue(false)
        if (submit) {
            if (publish) {
                Analytics.trackEvent("Published_New_Postmortem-INCIDENT_ACTIONS")
            } else {
                Analytics.trackEvent("Edited_Postmortem-INCIDENT_ACTIONS")
            }
        } else {
            Analytics.trackEvent("Drafted_New_Postmortem-INCIDENT_ACTIONS")
        }
        Analytics.trackStatusUpdate(viewModel.status().getStatusUpdate().state.getValue() as String)
        // Resets the view model before checking the network, so both connectivity branches start
        // from the reset state.
        viewModel.reset()
        if (AppUtils.isNetworkAvailable(context)) {
            uiState.isUpdating.setValue(true)
            // The incident variant always reports the status as resolved, unlike the maintenance
            // variant, which sends the current status.
            viewModel.sendIncidentUpdate(uiState.incident.getIncidentId().toString(), "resolved", uiState.incident.getIncidentBeganAt().toString(), IncidentUpdateCallback(viewModel, 5))
            viewModel.launchFetch(viewModel.portal.id(), false, ActionBlock(2))
        } else {
            val messages = uiState.messages
            val offlineText = context.getString(R.string.no_internet)
            val toast = ToastMessage(offlineText, 2)
            messages.emit(toast)
        }
    } else {
        // On failure, reads the message and code from the result, and picks the event name by the
        // same submit and publish choice as the success text.
        if (result is DeleteFailure) {
            viewModel.uiState.postmortemSaved = true
            viewModel.reset()
            val message = result.message
            val code = result.code
            val context: Context = viewModel.context
            // With a code, shows a toast with the message, or the generic error string when the
            // message is null. Without a code, passes the message to showError.
            if (code != null) {
                AppUtils.showToast(context, message ?: context.getString(R.string.some_error))
            } else {
                AppUtils.showError(context, message.toString())
            }
            val event = if (submit) {
                if (publish) "Publish_Postmortem_Failed-FAILURES" else "Edit_Postmortem_Failed-FAILURES"
            } else {
                "Draft_Postmortem_Failed-FAILURES"
            }
            // The error text is sent as a single Error parameter with the chosen failure event.
            val params = arrayOf(NameValuePair("Error", message.toString()))
            Analytics.trackWithParams(event, CheckUtils.toMap(params))
            return
        }
        // An offline result only resets and emits the no-internet message, with no toast or
        // analytics.
        if (result is DeleteNoNetwork) {
            viewModel.reset()
            val messages = viewModel.uiState.messages
            val offlineText = viewModel.context.getString(R.string.no_internet)
            val toast = ToastMessage(offlineText, 2)
            messages.emit(toast)
            return
        }
        // Reached only if the result is none of the three handled types.
        ErrorReporter.noWhenBranchMatched()
    }
}

/**
 * Follows the same flow as savePostmortemForIncident, but with maintenance event names, no
 * postmortemSaved flag, the current status in the update, and the reset done inside each
 * connectivity branch.
 */
internal suspend fun savePostmortemForMaintenance(wrapper: IncidentWrapper, content: String, submit: Boolean, publish: Boolean, holder: MutableStateHolder) {
    val client = wrapper.repository
    val portalId = wrapper.portal.id()
    val value = wrapper.status().getStatusUpdate().state.getValue() as String
    val incidentBeganAt = wrapper.uiState.incident.getIncidentBeganAt()
    val notifyEmail = wrapper.status().getNotifyEmailSubscribers().state.getValue() as Boolean?
    val notifySms = wrapper.status().getNotifySMSSubscribers().state.getValue() as Boolean?
    val result = client.savePostmortem(portalId, content, value, incidentBeganAt, submit, notifyEmail, notifySms)
    if (result is DeleteSuccess) {
        val context: Context = wrapper.context
        val networkContext: Context = wrapper.context
        val uiState = wrapper.uiState
        val savedText = if (submit) {
            if (publish) context.getString(R.string.pm_published) else context.getString(R.string.pm_edited)
        } else {
            context.getString(R.string.pm_saved_as_draft)
        }
        AppUtils.showToast(context, savedText)
        holder.setValue(false)
        if (submit) {
            if (publish) {
                Analytics.trackEvent("Published_New_Postmortem-MAINTENANCE_ACTIONS")
            } else {
                Analytics.trackEvent("Edited_Postmortem-MAINTENANCE_ACTIONS")
            }
        } else {
            Analytics.trackEvent("Drafted_New_Postmortem-MAINTENANCE_ACTIONS")
        }
        Analytics.trackStatusUpdate(wrapper.status().getStatusUpdate().state.getValue() as String)
        // When online, resets before sending the update. When offline, resets after the
        // no-internet message is emitted.
        if (AppUtils.isNetworkAvailable(networkContext)) {
            wrapper.reset()
            uiState.isUpdating.setValue(true)
            wrapper.sendIncidentUpdate(uiState.incident.getIncidentId().toString(), uiState.currentStatus, uiState.incident.getIncidentBeganAt().toString(), MaintenanceUpdateCallback(wrapper, 7))
            wrapper.launchFetch(wrapper.portal.id(), false, MaintenanceActionBlock(1))
        } else {
            val messages = uiState.messages
            val offlineText = networkContext.getString(R.string.no_internet)
            val toast = ToastMessage(offlineText, 2)
            messages.emit(toast)
            wrapper.reset()
        }
    } else {
        if (result is DeleteFailure) {
            wrapper.reset()
            val message = result.message
            val code = result.code
            val context: Context = wrapper.context
            if (code != null) {
                AppUtils.showToast(context, message ?: context.getString(R.string.some_error))
            } else {
                AppUtils.showError(context, message.toString())
            }
            val event = if (submit) {
                if (publish) "Publish_Postmortem_Failed-FAILURES" else "Edit_Postmortem_Failed-FAILURES"
            } else {
                "Draft_Postmortem_Failed-FAILURES"
            }
            val params = arrayOf(NameValuePair("Error", message.toString()))
            Analytics.trackWithParams(event, CheckUtils.toMap(params))
            return
        }
        if (result is DeleteNoNetwork) {
            wrapper.reset()
            val messages = wrapper.uiState.messages
            val offlineText = wrapper.context.getString(R.string.no_internet)
            val toast = ToastMessage(offlineText, 2)
            messages.emit(toast)
            return
        }
        ErrorReporter.noWhenBranchMatched()
    }
}
