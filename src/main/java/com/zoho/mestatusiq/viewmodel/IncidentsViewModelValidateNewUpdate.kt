/*
 * Posts a new status update for the model's current incident. launchNewUpdate runs
 * validateNewUpdateInner in the view model's scope, and sendNewUpdate turns the newUpdateForm
 * fields into a JSON body and POSTs it to the new-update URL. The result goes to
 * NewUpdateCallback, along with the model, the tablet and listing-screen flags and the
 * newUpdateAction state. When offline, or after any exception while building or sending,
 * validateMessage is launched with a fixed code instead.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject

class IncidentsViewModelValidateNewUpdate(
    private val model: IncidentsViewModel,
    private val isTabletView: Boolean,
    private val isFromListingScreen: Boolean,
    private val newUpdateAction: MutableState<Boolean>
) {
    fun launchNewUpdate() {
        model.viewModelScope.launch {
            validateNewUpdateInner(model, isTabletView, isFromListingScreen, newUpdateAction)
        }
    }

    fun sendNewUpdate() {
    if (isConnectedToInternet(model.context)) {
        try {
            val newUpdateParam = JSONObject()
            newUpdateParam.putOpt("incident_status_id", model.newUpdateForm.status.state.value?.statusId)
            newUpdateParam.putOpt("incident_status_desc", model.newUpdateForm.statusUpdate.state.value)
            // The date is formatted with Locale.US, so the digits stay ASCII on any device locale,
            // for example 2020-03-05 14:07:00. A null date gives null here.
            val selectedDate = model.newUpdateForm.date.state.value?.let {
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.US
                ).format(it)
            }
            // The cast needs the timezone state to hold a Timezones. If it holds null or another
            // type, the cast throws and the catch below reports it.
            newUpdateParam.putOpt("timezone", (model.newUpdateForm.timezone.state.value as Timezones).id)
            // The string template turns a null selectedDate into the text "null", so putOpt sends
            // it instead of skipping it.
            newUpdateParam.putOpt("update_time", "$selectedDate")
            newUpdateParam.putOpt("is_private", model.newUpdateForm.toSendAsPrivateNote.state.value)
            newUpdateParam.putOpt(
                "notify_email_subscribers",
                model.newUpdateForm.notifyEmailSubscribers.state.value
            )
            newUpdateParam.putOpt(
                "notify_sms_subscribers",
                model.newUpdateForm.notifySMSSubscribers.state.value
            )
            // The URL is filled with the default status page id and then the incident's id from
            // incidentItem.
            val deferred = model.remoteDataSource.getPostResponseString(
                newUpdateParam.toString(), String.format(
                    model.context.getString(R.string.new_update_url),
                    getDefaultStatusPageId(),
                    model.incidentItem.incidentId
                )
            )
            deferred.enqueue(
                NewUpdateCallback(
                    model,
                    isTabletView,
                    isFromListingScreen,
                    newUpdateAction
                )
            )
        } catch (e: Exception) {
            // Any failure from the cast, the formatting or the request setup ends here.
            model.viewModelScope.launch {
                validateMessage(model, 19)
            }
        }
    } else {
        model.viewModelScope.launch {
            validateMessage(model, 21)
        }
    }
}
}
