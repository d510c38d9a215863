/*
 * Posts an incident update built from the form values of an IncidentActionsViewModel and reacts to
 * the repository result. It reads status, update text, date and timezone from the form, formats
 * the date as local text, and sends these with the private-note and notify flags. Any exception
 * becomes a DeleteFailure. A failure logs an event and then either finishes, when it carries
 * details, or dismisses progress and shows an error. No connection emits a message. Success marks
 * the UI state for refresh, and status id 14 switches to the resolve path, which converts the date
 * to ISO 8601 in the chosen zone, resolves the incident and refreshes when online.
 */
package unnamed

import android.content.Context
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Status
import com.zoho.mestatusiq.data.Timezones
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PostIncidentUpdateCoroutine(
    private val presenter: IncidentActionsViewModel,
    private val notifySubscribers: Boolean,
    private val fromListing: Boolean,
    private val state: MutableStateHolder
) {

    suspend fun run() {
        val statusVal = presenter.form.getStatus().state.value as Status?
        val statusId: Int? = if (statusVal != null) statusVal.getStatusId() else null
        val updateVal = presenter.form.getStatusUpdate().state.value as String?
        val dateVal = presenter.form.getDate().state.value as Date?
        val timezoneVal = presenter.form.getTimezone().state.value as Timezones?
        val svc: ActionResult = try {
            // No time zone is set on this format, so the date is written as wall-clock text in the
            // device's default zone.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val formattedDate = if (dateVal != null) dateFormat.format(dateVal) else null
            val repository = presenter.repository
            val portal = presenter.session.currentPortal()
            val incidentId = presenter.uiState.incident.getIncidentId()
            val tzId = timezoneVal?.getId()
            repository.postUpdate(
                portal,
                incidentId,
                statusId,
                updateVal,
                formattedDate,
                tzId,
                presenter.form.getToSendAsPrivateNote().state.value as Boolean?,
                presenter.form.getNotifyEmailSubscribers().state.value as Boolean?,
                presenter.form.getNotifySMSSubscribers().state.value as Boolean?
            )
        } catch (e: Exception) {
            // The message may be null. The log below then records the text "null".
            DeleteFailure(e.message)
        }
        when (svc) {
            is DeleteFailure -> {
                val message = svc.message
                EventTracker.logEvent("Post_Update_Failed-FAILURES", mapOf("Error" to message.toString()))
                // A failure with details is handled like a completed post: it flags a refresh,
                // shows the message or the some_error fallback, and finishes. Without details,
                // only the progress is dismissed and the error shown, so the form stays open.
                if (svc.details != null) {
                    presenter.uiState.needsRefresh = true
                    val context: Context = presenter.app
                    AppUtils.showMessage(context, message ?: context.getString(R.string.some_error))
                    presenter.finish(state, notifySubscribers)
                    return
                }
                presenter.dismissProgress()
                AppUtils.showError(presenter.app, message.toString())
            }

            is NoInternet -> {
                presenter.dismissProgress()
                val messages = presenter.uiState.messages
                messages.emit(MessageEvent(presenter.app.getString(R.string.no_internet)))
            }

            is Loading -> {
                val uiState = presenter.uiState
                uiState.needsRefresh = true
                val status: String
                // Only statusId 14 takes the resolve path. Null or any other id posts as active.
                if (statusId == null || statusId != 14) {
                    status = "active"
                } else {
                    uiState.resolvedIncidentId = uiState.incident.getIncidentId()
                    uiState.resolvedState.updateState(null, true)
                    status = "resolved"
                }
                uiState.incidentStatus = status
                // incidentStatus was just assigned, so this test is the same as statusId not being
                // 14.
                if (uiState.incidentStatus != "resolved") {
                    EventTracker.logEvent(
                        if (fromListing) "Posted_A_New_Update_From_Listing-INCIDENT_ACTIONS"
                        else "Posted_A_New_Update_From_Details-INCIDENT_ACTIONS"
                    )
                    val app = presenter.app
                    LogUtils.showText(app, R.string.new_update_updated_successfully, app)
                    EventTracker.logUpdateText(updateVal)
                    presenter.finish(state, notifySubscribers)
                    return
                }
                var resolvedAt: String? = null
                if (dateVal != null && timezoneVal != null) {
                    var id = timezoneVal.getId()
                    if (id != null) {
                        // The short id is swapped for the region id before the TimeZone lookup.
                        if (id == "IST") {
                            id = "Asia/Kolkata"
                        }
                        // Re-read the local date in the selected zone and format it as ISO 8601
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val zoneFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        zoneFormat.timeZone = TimeZone.getTimeZone(id)
                        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                        isoFormat.timeZone = TimeZone.getTimeZone(id)
                        resolvedAt = try {
                            // The date is first written as wall-clock text in the device zone,
                            // then parsed as if that text were in the selected zone. The same
                            // clock time is kept but moved into zone id. For example, 10:00 in
                            // Asia/Kolkata prints as T10:00:00+0530.
                            val date = zoneFormat.parse(format.format(dateVal))
                            if (date != null) isoFormat.format(date) else null
                        } catch (e: ParseException) {
                            // A parse failure leaves resolvedAt null, and resolveIncident is still
                            // called. The same happens when the date, the timezone or its id is
                            // missing.
                            null
                        }
                    }
                }
                presenter.resolveIncident(uiState.incident.getIncidentId(), resolvedAt)
                // When offline, the refresh and the notified flag are skipped, but the success
                // message and finish below still run.
                if (AppUtils.isOnline(presenter.app)) {
                    presenter.refresh(
                        presenter.session.currentPortal(),
                        false,
                        PresenterCallback(2, presenter, notifySubscribers)
                    )
                    if (notifySubscribers) {
                        presenter.uiState.notifiedState.value = true
                    }
                }
                EventTracker.logEvent("Posted_A_Resolved_Update-INCIDENT_ACTIONS")
                val app = presenter.app
                LogUtils.showText(app, R.string.new_resolved_update_posted_successfully, app)
                EventTracker.logUpdateText(updateVal)
                presenter.finish(state, notifySubscribers)
            }
        }
    }
}
