/*
 * Holds two suspending network flows. loadSettings registers the device and, on success, copies
 * the returned ids onto the device metadata. postUpdate sends the incident update form and
 * branches on the result: success updates view state, logs, refreshes and closes the sheet, and
 * failures either close the sheet or keep it open with an error. Both let coroutine cancellation
 * propagate and turn other exceptions into failure values.
 */
package unnamed

import android.content.Context

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.Status
import com.zoho.mestatusiq.data.Timezones

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

import kotlin.coroutines.cancellation.CancellationException

internal class PostUpdateJob {

    /**
     * A failed summary is returned unchanged, with the dirty flag and device fields left as they
     * were.
     */
    suspend fun loadSettings(
        client: ApiClient,
        device: SyncMetaProvider,
        token: String,
        forceRegister: Boolean,
        signedIn: Boolean
    ): TrendSummary {
        val trackingPrefs = client.trackingPrefs
        // Any throwable from building or running the request, except cancellation, ends as null
        // here. A null result becomes a failed summary with error code 4.
        val result: TrendSummary? =
            runCatching {
                val context: Context = client.context
                val locale: String = device.locale().toString()
                val languageTag = DeviceUtils.languageTag(context, locale)
                val syncSettings = client.syncSettings
                val authorization: String = "Bearer " + token
                val deviceName = device.deviceName
                val deviceModel = device.deviceModel
                val deviceTypeName = DeviceUtils.deviceTypeName(context, device.deviceType)
                // Signed in and not forced gives false. Signed out gives true, whatever
                // forceRegister is.
                val register: Boolean = forceRegister || !signedIn
                // Differs from register: signed out and not forced sends no id (register true, id
                // null), while signed in and not forced sends the stored id with register false.
                val sentDeviceId: String? = if (!signedIn && !forceRegister) null else device.deviceId
                val trackingStatus: String = trackingPrefs.trackingStatus().toString()
                val osVersion = DeviceUtils.osVersion()
                val timeZoneName = DeviceUtils.timeZoneName()
                val versionName = DeviceUtils.appInfo().versionName()
                val request = DeviceRequests.register(
                    authorization,
                    deviceName,
                    deviceModel,
                    deviceTypeName,
                    register,
                    trackingStatus,
                    sentDeviceId,
                    languageTag,
                    osVersion,
                    timeZoneName,
                    DeviceUtils.appInfo().versionCode(),
                    versionName
                )
                executeRequest(syncSettings, request)
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()

        val response: TrendSummary = result ?: TrendSummary(null).also {
            it.success = false
            it.errorCode = 4
        }
        if (!response.success) {
            return response
        } else {
            // Cleared only on success, so a failed call leaves the flag set.
            trackingPrefs.preferences.edit().putBoolean("isTrackingStatusDirty", false).apply()
            val data: JSONObject = response.data
            // For a missing key, optString gives an empty string and the optLong calls below give
            // -1.
            val deviceId = data.optString("deviceid")
            device.deviceId = deviceId ?: ""
            device.osVersionId = data.optLong("osversionid", -1L)
            device.timeZoneId = data.optLong("timezoneid", -1L)
            device.modelId = data.optLong("modelid", -1L)
            device.deviceTypeId = data.optLong("devicetypeid", -1L)
            // Set true even when some of the ids above fell back to their defaults.
            device.isRegistered = true
            // Only signed-out users read anonymousid; a signed-in user's stored anonymousId is
            // left as it is.
            if (!signedIn) {
                val anonymousId = data.optString("anonymousid")
                device.anonymousId = anonymousId ?: ""
            }
            return response
        }
    }

    /**
     * Every field is read from the form's state at call time, and nulls are passed to the API as
     * they are.
     */
    suspend fun postUpdate(
        wrapper: IncidentWrapper,
        dismissOnSuccess: Boolean,
        fromDetails: Boolean,
        sheetState: UpdateSheetState
    ) {
        val status: Status? = wrapper.form.status.state.value
        val statusId: Int? = status?.statusId
        val statusUpdate: String? = wrapper.form.statusUpdate.state.value
        val result: ApiResult =
            try {
                // 24-hour time with ASCII digits and the Gregorian calendar, with no zone in the
                // text. The zone goes separately as timezoneId.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                val date: Date? = wrapper.form.date.state.value
                val formattedDate: String? = if (date != null) format.format(date) else null
                val timezone: Timezones? = wrapper.form.timezone.state.value
                val api: IncidentApiClient = wrapper.api
                val portalId: String = wrapper.account.portalId()
                val incidentId = wrapper.viewState.selectedIncident.incidentId
                val timezoneId = timezone?.id
                val privateNote: Boolean? = wrapper.form.toSendAsPrivateNote.state.value
                val notifyEmail: Boolean? = wrapper.form.notifyEmailSubscribers.state.value
                val notifySms: Boolean? = wrapper.form.notifySMSSubscribers.state.value
                api.postIncidentUpdate(
                    portalId,
                    incidentId,
                    statusId,
                    statusUpdate,
                    formattedDate,
                    timezoneId,
                    privateNote,
                    notifyEmail,
                    notifySms
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                FailureResult(e.message)
            }

        when (result) {
            is SuccessResult -> {
                val viewState = wrapper.viewState
                val context: Context = wrapper.context
                viewState.updatePosted = true
                // Status id 24 marks the incident as resolved.
                val incidentState: String
                // For example, a null statusId or 5 gives ongoing, while 24 gives resolved and
                // records the incident.
                if (statusId == null || statusId != 24) {
                    incidentState = "ongoing"
                } else {
                    // Captured before the tablet dismissal below replaces selectedIncident with an
                    // empty Incidents.
                    viewState.resolvedIncidentId = viewState.selectedIncident.incidentId
                    viewState.resolvedState.value = true
                    incidentState = "resolved"
                }
                viewState.incidentState = incidentState
                // This re-reads the value just set, so the branch matches the statusId check
                // above.
                if (viewState.incidentState == "resolved") {
                    // The selection is cleared only when dismissOnSuccess is set and the device is
                    // a tablet.
                    if (dismissOnSuccess && UiUtils.isTablet(context)) {
                        viewState.selectedIncident = Incidents()
                        viewState.selectedIncidentFlow.value = Incidents()
                    }
                    Analytics.logEvent("Posted_A_Resolved_Update-MAINTENANCE_ACTIONS")
                } else {
                    Analytics.logEvent(
                        if (fromDetails) "Posted_A_New_Update_From_Details-MAINTENANCE_ACTIONS"
                        else "Posted_A_New_Update_From_Listing-MAINTENANCE_ACTIONS"
                    )
                }
                Analytics.logStatusUpdate(statusUpdate)
                // It passes false and an empty callback, so nothing here reacts to the refresh
                // finishing.
                wrapper.refreshIncidents(wrapper.account.portalId(), false) {}
                val message = context.getString(R.string.new_update_updated_successfully)
                UiUtils.showToast(context, message)
                wrapper.closeUpdateSheet(sheetState, dismissOnSuccess)
            }
            is FailureResult -> {
                val message = result.message
                Analytics.logEventWithProperties(
                    "Post_Update_Failed-FAILURES",
                    mapOf("Error" to message.toString())
                )
                // With a code, the failure is handled like a server reply: updatePosted is set and
                // the sheet closes. Without one, the sheet stays open, onPostFailed runs and an
                // error is shown.
                if (result.code != null) {
                    wrapper.viewState.updatePosted = true
                    val context: Context = wrapper.context
                    // A null message falls back to the generic some_error string.
                    UiUtils.showToast(context, message ?: context.getString(R.string.some_error))
                    wrapper.closeUpdateSheet(sheetState, dismissOnSuccess)
                } else {
                    wrapper.onPostFailed()
                    // If message is null, toString gives the text "null".
                    UiUtils.showError(wrapper.context, message.toString())
                }
            }
            is NoInternetResult -> {
                // Only a snackbar message is emitted; the sheet stays open and updatePosted is
                // left untouched.
                wrapper.viewState.messages.emit(SnackbarMessage(wrapper.context.getString(R.string.no_internet)))
            }
        }
    }
}
