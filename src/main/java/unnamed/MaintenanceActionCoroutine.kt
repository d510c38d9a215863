/*
 * Runs one of two maintenance actions against the repository for incidentId, chosen by caseIndex:
 * 0 deletes the scheduled maintenance, and any other value sends a subscriber notification
 * request. Both read the selected organisation id and form toggles from the view model, wrap the
 * repository call in safeApiCall and branch on the OperationState it returns. On success each path
 * tracks an event whose name depends on fromDetails, shows a toast, clears loadingState, emits
 * refresh events and refetches the schedule when online. On error or no internet each path resets
 * the empty state and shows a message. The notify path also writes the preferences it sent back
 * into the UI state and the preference store.
 */
package unnamed

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.MaintenanceNotifyPreference
import org.json.JSONObject

/**
 * loadingState is cleared only in the success branches; the error and no-internet branches leave
 * it as it is.
 */
internal class MaintenanceActionCoroutine(
    private val caseIndex: Int,
    private val viewModel: MaintenanceViewModel,
    private val incidentId: String,
    private val fromDetails: Boolean,
    private val loadingState: MutableStateHolder<Boolean>
) {

    /**
     * caseIndex 0 deletes; any other value, negative included, notifies.
     */
    suspend operator fun invoke() = when (caseIndex) {
        0 -> deleteIncident()
        else -> notifySubscribers()
    }

    private suspend fun deleteIncident() {
        val repository = viewModel.repository
        // Suspends until the selected organisation id is available; the id is awaited again later
        // for the refetch.
        val orgId = viewModel.selectedOrgId.waitForOrgId()
        // Each toggle is sent as the text of its value, for example "true" or "false".
        val notifyEmail = viewModel.deleteForm.notifyEmailSubscribers.state.value.toString()
        val notifySms = viewModel.deleteForm.notifySMSSubscribers.state.value.toString()
        val result =
            repository.safeApiCall {
                repository.deleteMaintenance(orgId, incidentId, notifyEmail, notifySms)
            }
        when (result) {
            is OperationState.Success -> {
                val eventName = if (fromDetails) {
                    "Deleted_Scheduled_Maintenance_From_Details-MAINTENANCE_ACTIONS"
                } else {
                    "Deleted_Scheduled_Maintenance_From_Listing-MAINTENANCE_ACTIONS"
                }
                EventTracker.trackEvent(eventName, null)
                AppLog.d("Event : $eventName")
                CommonUtils.showResourceToast(
                    viewModel.app,
                    R.string.incident_deleted_successfully,
                    viewModel.app
                )
                // Loading is cleared before the suspending emits and the refetch below, so it does
                // not wait on them.
                loadingState.value = false

                // A refresh is always requested after a successful delete; the details exit event
                // follows only when the delete started from details.
                viewModel.suspendAction.emit(RefreshEvent)
                if (fromDetails) {
                    viewModel.suspendAction.emit(
                        DetailsExitEvent
                    )
                }
                // The incident is marked in the delete state with the "scheduled" kind before the
                // list is reset and refetched.
                viewModel.markInDeleteState(incidentId, "scheduled")


                viewModel.initEmptyState()
                // The schedule is refetched only when online; offline, a no-internet toast event
                // is emitted and the list stays in its reset state.
                if (viewModel.app.isInternetAvailable()) {
                    viewModel.fetchScheduledMaintenance(
                        viewModel.selectedOrgId.waitForOrgId(),
                        false
                    ) { }
                } else {
                    viewModel.uiState.events.emit(
                        ToastMessage(
                            viewModel.app.getString(R.string.no_internet),
                            2
                        )
                    )
                }
            }

            is OperationState.Error -> {
                // On failure the empty state is reset and the error text is recorded in analytics
                // before the user is told.
                viewModel.initEmptyState()
                AnalyticsUtils.trackEvent(
                    "Edit_Incident_Failed-FAILURES", mutableMapOf(
                        "Error" to result.error.toString()
                    )
                )
                // With no code, the error text is shown as an error toast. With a code, the server
                // message is shown if present, otherwise the generic update-failure string.
                when (result.code) {
                    null -> viewModel.app.showErrorToast(result.error.toString())
                    else -> result.error?.let { viewModel.app.showToast(it) }
                        ?: CommonUtils.showResourceToast(
                            viewModel.app,
                            R.string.failed_to_update_incident,
                            viewModel.app
                        )
                }
            }

            is OperationState.NoInternet -> {
                viewModel.initEmptyState()
                viewModel.uiState.events.emit(
                    ToastMessage(
                        viewModel.app.getString(R.string.no_internet),
                        2
                    )
                )
            }
        }
    }

    /**
     * Builds a JSON body from the notify form and posts it. With email-now and SMS-24-hours on,
     * the payload is {"maintenance_notify_pref":{"mnp_1":true,"mnp_42":true}}; with nothing on,
     * the inner object is empty.
     */
    private suspend fun notifySubscribers() {
        val repository = viewModel.repository
        val orgId = viewModel.selectedOrgId.waitForOrgId()
        // Only the options that are switched on are sent
        val notifyPref = JSONObject()
        // Each check compares with true, so a toggle whose value is not exactly true adds no key.
        if (viewModel.notifyForm().notifyEmailSubscribersNow.state.value == true) {
            notifyPref.putOpt("mnp_1", true)
        }
        if (viewModel.notifyForm().notifyEmailSubscribersWhenMaintenanceStarts.state.value == true) {
            notifyPref.putOpt("mnp_11", true)
        }
        if (viewModel.notifyForm().notifyEmailSubscribersWhenMaintenanceEnds.state.value == true) {
            notifyPref.putOpt("mnp_21", true)
        }
        if (viewModel.notifyForm().notifyEmailSubscribers1Hour.state.value == true) {
            notifyPref.putOpt("mnp_31", true)
        }
        if (viewModel.notifyForm().notifyEmailSubscribers24Hours.state.value == true) {
            notifyPref.putOpt("mnp_41", true)
        }
        if (viewModel.notifyForm().notifySMSSubscribersNow.state.value == true) {
            notifyPref.putOpt("mnp_2", true)
        }
        if (viewModel.notifyForm().notifySMSSubscribersWhenMaintenanceStarts.state.value == true) {
            notifyPref.putOpt("mnp_12", true)
        }
        if (viewModel.notifyForm().notifySMSSubscribersWhenMaintenanceEnds.state.value == true) {
            notifyPref.putOpt("mnp_22", true)
        }
        if (viewModel.notifyForm().notifySMSSubscribers1Hour.state.value == true) {
            notifyPref.putOpt("mnp_32", true)
        }
        if (viewModel.notifyForm().notifySMSSubscribers24Hours.state.value == true) {
            notifyPref.putOpt("mnp_42", true)
        }
        val body = JSONObject()
        // putOpt nests the preference object itself, so it is serialised as a JSON object rather
        // than a string.
        body.putOpt("maintenance_notify_pref", notifyPref)
        val payload = body.toString()
        val result =
            repository.safeApiCall {
                repository.notifyMaintenanceSubscribers(
                    payload,
                    orgId, incidentId
                )
            }

        when (result) {
            is OperationState.Success -> {
                // pendingNotify is set on success and on an error with a code, but not on an error
                // without a code or when there is no internet.
                viewModel.uiState.pendingNotify = true
                val eventName = if (fromDetails) {
                    "Notified_Subscribers_From_Details-MAINTENANCE_ACTIONS"
                } else {
                    "Notified_Subscribers_From_Listing-MAINTENANCE_ACTIONS"
                }
                EventTracker.trackEvent(eventName, null)
                AppLog.d("Event : $eventName")
                viewModel.app.showStringResToast(R.string.notify_subscribers_success)
                loadingState.value = false

                // When the action started from details, no refresh event is emitted; the local
                // incident copy below is updated in both cases.
                if (!fromDetails) {
                    viewModel.suspendAction.emit(RefreshEvent)
                }

                // The locally stored preference is rebuilt from the form's current values, mapping
                // each email and SMS toggle to its field.
                val updatedForm = viewModel.notifyForm()
                val maintenanceNotifyPref = MaintenanceNotifyPreference(
                    notifyEmailSubscribersNow = updatedForm.notifyEmailSubscribersNow.state.value,
                    notifySmsSubscribersNow = updatedForm.notifySMSSubscribersNow.state.value,
                    notifyEMailSubscribersWhenMaintenanceStarts = updatedForm.notifyEmailSubscribersWhenMaintenanceStarts.state.value,
                    notifySMSSubscribersWhenMaintenanceStarts = updatedForm.notifySMSSubscribersWhenMaintenanceStarts.state.value,
                    notifyEMailSubscribersWhenMaintenanceEnds = updatedForm.notifyEmailSubscribersWhenMaintenanceEnds.state.value,
                    notifySMSSubscribersWhenMaintenanceEnds = updatedForm.notifySMSSubscribersWhenMaintenanceEnds.state.value,
                    notifyEMailSubscribersBefore1Hour = updatedForm.notifyEmailSubscribers1Hour.state.value,
                    notifySMSSubscribersBefore1Hour = updatedForm.notifySMSSubscribers1Hour.state.value,
                    notifyEMailSubscribersBefore24Hours = updatedForm.notifyEmailSubscribers24Hours.state.value,
                    notifySMSSubscribersBefore24Hours = updatedForm.notifySMSSubscribers24Hours.state.value
                )
                // If there is no current incident, the safe call yields null and null is passed to
                // setMaintenanceIncident.
                val updatedMaintenance = viewModel.currentMaintenanceIncident()?.copy(
                    maintenanceNotifyPref = maintenanceNotifyPref
                )
                viewModel.uiState.setMaintenanceIncident(updatedMaintenance)
                viewModel.uiState.prefStore.setMaintenanceNotifyPref(
                    maintenanceNotifyPref
                )
                viewModel.initEmptyState()
                if (viewModel.app.isInternetAvailable()) {
                    viewModel.fetchScheduledMaintenance(
                        viewModel.selectedOrgId.waitForOrgId(),
                        false
                    ) { }
                } else {
                    viewModel.uiState.events.emit(
                        ToastMessage(
                            viewModel.app.getString(R.string.no_internet),
                            2
                        )
                    )
                }
            }

            is OperationState.Error -> {
                if (result.code != null) {
                    viewModel.uiState.pendingNotify = true
                }
                viewModel.initEmptyState()
                // The message is chosen the same way as in the delete path, with the
                // notify-failure string as the fallback.
                when (result.code) {
                    null -> viewModel.app.showErrorToast(result.error.toString())
                    else -> result.error?.let { viewModel.app.showToast(it) }
                        ?: viewModel.app.showStringResToast(R.string.notify_subscribers_failed)
                }
            }

            is OperationState.NoInternet -> {
                viewModel.initEmptyState()
                viewModel.uiState.events.emit(
                    ToastMessage(
                        viewModel.app.getString(R.string.no_internet),
                        2
                    )
                )
            }
        }
    }
}
