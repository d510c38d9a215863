/*
 * Suspend functions that delete an incident's postmortem or one of its updates through the view
 * model's api client. Each function builds a runner from the session token and the incident in
 * viewModel.state, executes it, and branches on Success, Failure or NoNetwork. Every branch hides
 * the loading indicator and shows a toast. Success and Failure also record an analytics event.
 */
package unnamed

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.form.EditUpdateForm

/**
 * Sends the no-internet message as an event on the state's eventFlow instead of showing a toast
 * directly, so whatever collects that flow shows it.
 */
suspend fun emitNoInternet(viewModel: IncidentActionsViewModel) {
    viewModel.state.eventFlow.emit(
        EventFlow.ToastMessage(
            message = viewModel.context.getString(R.string.no_internet),
            2
        )
    )
}

/**
 * Starts loading itself before the request. Each of the three branches below hides it again.
 */
internal suspend fun deleteIncidentPostmortem(viewModel: IncidentActionsViewModel) {
    viewModel.startLoading()
    val state = viewModel.state
    when (val result = viewModel.apiClient.execute(
            DeleteIncidentPostmortemRunner(
            apiClient = viewModel.apiClient,
            token = viewModel.session.token(),
            entityKey = state.incident.incidentId,
            encAttachmentId = state.incident.incidentBeganAt.toString()
        ))
    ) {
        is COSResponseResult.Success -> {
            viewModel.hideLoading()
            // The flag is set before the refresh, so anything that reads it during
            // refreshIncidentState already sees the deletion.
            state.postmortemDeleted.value = true
            viewModel.refreshIncidentState()
            viewModel.context.showToast(viewModel.context.getString(R.string.postmortem_deleted_successfully))
            Analytics.trackIAEvent(
                eventName = "Deleted_The_Postmortem-INCIDENT_ACTIONS",
                values = null
            )
            AppLogger.d("Event : " + "Deleted_The_Postmortem-INCIDENT_ACTIONS")
        }

        is COSResponseResult.Failure -> {
            viewModel.hideLoading()
            StringBuilderUtil.showStringToast(viewModel.context,R.string.failed_to_delete_postmortem, viewModel.context)
            // A null failure message is recorded as the text "null", because Kotlin's toString on
            // a null value gives that string.
            trackIAFailure(
                eventName = "Delete_Postmortem_Failed-FAILURES",
                values = hsMapOf("Error" to result.message.toString())
            )
        }

        is COSResponseResult.NoNetwork -> {
            viewModel.hideLoading()
            StringBuilderUtil.showStringToast(viewModel.context,R.string.no_internet, viewModel.context)
        }
    }
}

/**
 * Unlike deleteIncidentPostmortem, this function never calls startLoading, yet every branch calls
 * hideLoading. isIncidentActive is true only when status equals "active" exactly, so "Active"
 * gives false.
 */
internal suspend fun deleteUpdate(viewModel: IncidentActionsViewModel) {
    when (val result = viewModel.apiClient.execute(
        DeleteIncidentUpdateRunner(
            apiClient = viewModel.apiClient,
            token = viewModel.session.token(),
            entityKey = viewModel.state.incident.incidentId,
            encAttachmentId = viewModel.state.incidentStateProgress.encIncStateProgressId,
            isIncidentActive = viewModel.state.status == "active"
        ))
    ) {
        is COSResponseResult.Success -> {
            val context = viewModel.context
            // isDeleting is set to true on both success and failure, and nothing in this function
            // resets it.
            viewModel.state.isDeleting = true
            // The update is re-sent only when a connection is available. Its empty callback
            // ignores the completion. Otherwise the same no-internet event that emitNoInternet
            // sends is emitted inline.
            if (viewModel.context.isInternetAvailable) {
                viewModel.sendIncidentUpdate(
                    incidentId = viewModel.state.incident.incidentId.toString(),
                    statusType = viewModel.state.status,
                    beginAt = viewModel.state.incident.incidentBeganAt.toString(),
                    {}
                )
            } else {
                viewModel.state.eventFlow.emit(
                    EventFlow.ToastMessage(
                        message = context.getString(R.string.no_internet),
                        2
                    )
                )
            }
            // Replaces the edit form with a new one built from the view model scope and freshly
            // loaded timezones, so values held by the previous form are dropped.
            viewModel.editUpdateForm = EditUpdateForm(viewModel.scope, context.loadTimezones(),
                viewModel
            )
            viewModel.hideLoading()
            context.showToast(context.getString(R.string.update_deleted_successfully))
            Analytics.trackIAEvent(
                eventName = "Deleted_An_Update-INCIDENT_ACTIONS",
                values = null
            )
            AppLogger.d("Event : " + "Deleted_An_Update-INCIDENT_ACTIONS")
        }

        is COSResponseResult.Failure -> {
            val context = viewModel.context
            viewModel.state.isDeleting = true
            viewModel.hideLoading()
            val message = result.message
            // If the failure has a cause, its message is shown as is, and nothing is shown when
            // that message is null. Without a cause, the generic failed-to-delete string is shown.
            if (result.cause != null) {
                message?.let { context.showToast(it) }
            } else {
                StringBuilderUtil.showStringToast(context,R.string.failed_to_delete_update, context)
            }
            // As above, a null message is logged as "null".
            trackIAFailure(
                eventName = "Delete_Update_Failed-FAILURES",
                values = hsMapOf("Error" to message.toString())
            )
        }

        is COSResponseResult.NoNetwork -> {
            viewModel.hideLoading()
            StringBuilderUtil.showStringToast(viewModel.context,R.string.no_internet, viewModel.context)
        }
    }
}
