/*
 * Turns the edit-maintenance form into a JSON body and sends it as a PUT request through the view
 * model's remote data source. validateEditMaintenance only starts a coroutine that calls
 * validateEditMaintenanceRequest. That function reads the field states of editMaintenanceForm and
 * the two lists of custom subscriber fields, builds the payload and enqueues the call. The
 * callback receives the screen flags and the action state, so the result arrives later rather than
 * being returned. When the device is offline, or anything throws while the request is built, the
 * loader is hidden and step 12 is validated instead.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.composeformlibrary.FieldState
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.Day
import com.zoho.mestatusiq.data.DayOfWeek
import com.zoho.mestatusiq.data.Frequency
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.data.Week
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Initiates the editing of an existing maintenance event.
 *
 * Launches a further coroutine in [viewModelScope] that carries out the edit.
 */
fun MaintenanceViewModel.validateEditMaintenance(
    emailSubscribersFields: MutableState<List<FieldState<*>>>,
    smsSubscribersFields: MutableState<List<FieldState<*>>>,
    incidentId: String,
    isFromDetailScreen: Boolean,
    action: MutableState<Boolean>,
    isTablet: Boolean
) {
    viewModelScope.launch {
        // This inner launch runs in viewModelScope itself rather than as a child of the outer
        // coroutine, so the outer one finishes at once and the request runs in its own coroutine.
        viewModelScope.launch {
            validateEditMaintenanceRequest(
                emailSubscribersFields,
                smsSubscribersFields,
                incidentId,
                isFromDetailScreen,
                action,
                isTablet
            )
        }
    }
}

/**
 * Constructs the PUT payload and sends the update maintenance API call.
 *
 * When there is no internet connection, hides the loader and reports step 12.
 */
suspend fun MaintenanceViewModel.validateEditMaintenanceRequest(
    emailSubscribersFields: MutableState<List<FieldState<*>>>,
    smsSubscribersFields: MutableState<List<FieldState<*>>>,
    incidentId: String,
    isFromDetailScreen: Boolean,
    action: MutableState<Boolean>,
    isTablet: Boolean
) {
    // When offline nothing is sent; the loader is hidden and step 12 is reported.
    if (isConnectedToInternet(context)) {
        // A failed cast of any form value or a failure while creating the request lands in the
        // catch block below and is handled the same way as having no connection.
        try {
            val postObj = JSONObject()
            // JSONObject.putOpt skips a null value, so an empty form field leaves its key out of
            // the body instead of sending JSON null.
            postObj.putOpt("maintenance_title", editMaintenanceForm.name.state.value)
            postObj.putOpt(
                "maintenance_desc",
                editMaintenanceForm.maintenanceDetails.state.value
            )
            // Only the id of the chosen Timezones is sent; with no zone chosen, the key is absent.
            postObj.putOpt(
                "timezone",
                (editMaintenanceForm.timezone.state.value as Timezones?)?.id
            )

            // The email subscriber flags use the keys ending in 1 (mnp_1 to mnp_41), and the SMS
            // flags use the matching keys ending in 2.
            val notificationObj = JSONObject()
            notificationObj.putOpt("mnp_1", editMaintenanceForm.notifyEmailSubscribersNow.state.value)
            notificationObj.putOpt(
                "mnp_11",
                editMaintenanceForm.notifyEmailSubscribersWhenMaintenanceStarts.state.value
            )
            notificationObj.putOpt(
                "mnp_21",
                editMaintenanceForm.notifyEmailSubscribersWhenMaintenanceEnds.state.value
            )
            notificationObj.putOpt("mnp_31", editMaintenanceForm.notifyEmailSubscribers1Hour.state.value)
            notificationObj.putOpt("mnp_41", editMaintenanceForm.notifyEmailSubscribers24Hours.state.value)
            notificationObj.putOpt("mnp_2", editMaintenanceForm.notifySMSSubscribersNow.state.value)
            notificationObj.putOpt(
                "mnp_12",
                editMaintenanceForm.notifySMSSubscribersWhenMaintenanceStarts.state.value
            )
            notificationObj.putOpt(
                "mnp_22",
                editMaintenanceForm.notifySMSSubscribersWhenMaintenanceEnds.state.value
            )
            notificationObj.putOpt("mnp_32", editMaintenanceForm.notifySMSSubscribers1Hour.state.value)
            notificationObj.putOpt("mnp_42", editMaintenanceForm.notifySMSSubscribers24Hours.state.value)
            postObj.putOpt("maintenance_notify_pref", notificationObj)

            val customNotificationPreferenceObj = JSONObject()
            // Keys are built by string concatenation from the position in the list: email index 0
            // gives "mncp_10001" and index 2 gives "mncp_10003", while SMS index 0 gives
            // "mncp_10011". Blank fields are skipped but still take up their index, so the
            // remaining keys keep their list positions.
            emailSubscribersFields.value.forEachIndexed { index, data ->
                if (!(data.state.value as CharSequence?).isNullOrEmpty()) customNotificationPreferenceObj.putOpt(
                    "mncp_1000${index + 1}",
                    data.state.value
                )
            }

            smsSubscribersFields.value.forEachIndexed { index, data ->
                if (!(data.state.value as CharSequence?).isNullOrEmpty()) customNotificationPreferenceObj.putOpt(
                    "mncp_1001${index + 1}",
                    data.state.value
                )
            }

            // This object is added even when every custom field was blank, in which case it is
            // sent as {}.
            postObj.putOpt("maintenance_notify_custom_pref", customNotificationPreferenceObj)

            // Each selected component's ID is sent as a string. A null or non-list value makes
            // this cast fail and sends control to the catch block.
            val components = editMaintenanceForm.components.state.value as List<Components>
            val componentArray = JSONArray()
            components.forEach {
                componentArray.put(it.componentID.toString())
            }
            postObj.putOpt("maintenance_affected_components", componentArray)
            // Both the date and the time strings come from the same startDate and endDate fields
            // and use the device's default time zone. For example, a start at 14:05 gives a
            // startTime of "14:05:00".
            val startDate = (editMaintenanceForm.startDate.state.value as Date?)
                ?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }

            val endDate = (editMaintenanceForm.endDate.state.value as Date?)
                ?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }

            val startTime =
                (editMaintenanceForm.startDate.state.value as Date?)?.let {
                    SimpleDateFormat("HH:mm:ss", Locale.US).format(it)
                }

            val endTime = (editMaintenanceForm.endDate.state.value as Date?)?.let {
                SimpleDateFormat("HH:mm:ss", Locale.US).format(it)
            }

            var info = editMaintenanceForm.frequency.state.value as Frequency?
            postObj.putOpt("maintenance_freq_id", info?.frequencyId)

            info = editMaintenanceForm.frequency.state.value as Frequency?

            val frequencyObj = JSONObject()
            // The frequency id decides which schedule fields go into maintenance_freq_info. For an
            // id other than 1, 2, 3, 5 or 6, or no frequency at all, the object stays empty but is
            // still sent.
            when (info?.frequencyId) {
                1 -> {
                    frequencyObj.putOpt("start_time", startTime)
                    frequencyObj.putOpt("end_time", endTime)
                }

                // For id 2, the start and end days of the week are sent as DayOfWeek ids, together
                // with both times.
                2 -> {
                    frequencyObj.putOpt(
                        "start_day_of_week",
                        (editMaintenanceForm.maintenanceStartDay.state.value as DayOfWeek?)?.id
                    )
                    frequencyObj.putOpt(
                        "end_day_of_week",
                        (editMaintenanceForm.maintenanceEndDay.state.value as DayOfWeek?)?.id
                    )
                    frequencyObj.putOpt("start_time", startTime)
                    frequencyObj.putOpt("end_time", endTime)
                }

                // Id 3 is the only case that sends calendar dates, and it sends them alongside
                // both times.
                3 -> {
                    frequencyObj.putOpt("start_date", startDate)
                    frequencyObj.putOpt("end_date", endDate)
                    frequencyObj.putOpt("start_time", startTime)
                    frequencyObj.putOpt("end_time", endTime)
                }

                // Id 5 sends the name of the chosen Day plus a start time and a duration instead
                // of an end time.
                5 -> {
                    frequencyObj.putOpt(
                        "start_date_of_month",
                        (editMaintenanceForm.maintenanceStartDate.state.value as Day?)?.name
                    )
                    frequencyObj.putOpt("start_time", startTime)
                    frequencyObj.putOpt(
                        "maintenance_duration",
                        editMaintenanceForm.maintenanceDuration.state.value
                    )
                }

                // Id 6 identifies the start by week of the month and day of the week, and like id
                // 5 it sends a duration in place of an end.
                6 -> {
                    frequencyObj.putOpt(
                        "start_week_of_month",
                        (editMaintenanceForm.maintenanceStartWeekNumber.state.value as Week?)?.id
                    )
                    frequencyObj.putOpt(
                        "start_day_of_week",
                        (editMaintenanceForm.maintenanceStartDay.state.value as DayOfWeek?)?.id
                    )
                    frequencyObj.putOpt("start_time", startTime)
                    frequencyObj.putOpt(
                        "maintenance_duration",
                        editMaintenanceForm.maintenanceDuration.state.value
                    )
                }
            }
            postObj.putOpt("maintenance_freq_info", frequencyObj)

            // The URL template is filled in order with the default status page id and then
            // incidentId, which names the maintenance being edited.
            val putResponse = remoteDataSource.getPutResponseString(
                postObj.toString(),
                String.format(
                    context.getString(R.string.update_maintenance_url),
                    getDefaultStatusPageId(),
                    incidentId
                )
            )
            // enqueue is asynchronous, so this function returns before any response arrives. The
            // callback gets the detail-screen flag, this view model, the action state and the
            // tablet flag to act on the outcome.
            putResponse.enqueue(
                MaintenanceViewModelValidateNewUpdateCallback(
                    isFromDetailScreen,
                    this,
                    action,
                    isTablet
                )
            )
        } catch (ignored: Exception) {
            // The build-failure path reports the same step 12 as the offline branch. The step is
            // validated in a new coroutine, so the catch block does not wait for it.
            hideLoader()
            viewModelScope.launch {
                validateStep(12)
            }
        }
    } else {
        hideLoader()
        viewModelScope.launch {
            validateStep(12)
        }
    }
}
