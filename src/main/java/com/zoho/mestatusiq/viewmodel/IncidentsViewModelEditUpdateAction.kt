/*
 * Edits an existing incident update and handles two "view more" taps on the incident details
 * screen. runPerformClear launches runUpdate on the IO dispatcher. runUpdate builds a JSON body
 * from model.updateItem and the edit form, then PUTs it to either the active-update or the
 * resolved-update URL, chosen by model.incidentsStatus; EditUpdateCallback gets the shared
 * updateAction flag. The two view-more methods log an analytics event and a log line, set
 * model.navRouteState and then set the same flag to true. Offline, runUpdate launches
 * IncidentsViewModelValidate with 13 instead of sending anything.
 */
package com.zoho.mestatusiq.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class IncidentsViewModelEditUpdateAction(
    private val model: IncidentsViewModel,
    private val updateAction: MutableState<Boolean>,
) {

    /**
     * runUpdate runs inside withContext(Dispatchers.IO) within viewModelScope, so it is cancelled
     * when the view model is cleared.
     */
    fun runPerformClear() {
        // The coroutine body lives in a generated suspend lambda class
        model.viewModelScope.launch(
            block = { withContext(Dispatchers.IO) { runUpdate() } },
        )
    }

    /**
     * The route is set before the flag, so code that reacts to updateAction turning true already
     * sees the new route.
     */
    fun runViewMoreComponents() {
        AppticsEvents.addEvent("Tapped_Affected_Component_View_More-INCIDENT_DETAILS", null)
        AppticsLogs.writeLog(
            "Event : " + "Tapped_Affected_Component_View_More-INCIDENT_DETAILS",
        )

        model.navRouteState.value = "affectedComponents"
        updateAction.value = true
    }

    /**
     * Same sequence as runViewMoreComponents, but it goes to the updateHistory route.
     */
    fun runViewMoreHistory() {
        AppticsEvents.addEvent("Tapped_Update_History_View_More-INCIDENT_DETAILS", null)
        AppticsLogs.writeLog(
            "Event : " + "Tapped_Update_History_View_More-INCIDENT_DETAILS",
        )

        model.navRouteState.value = "updateHistory"
        updateAction.value = true
    }

    fun runUpdate() {
        val application = model.context
        val remoteDataSource = model.remoteDataSource
        val context = model.context

        if (isConnectedToInternet(application)) {
            try {
                val jsonObject = JSONObject()
                // putOpt skips a null value, so a missing updateItem or an empty description field
                // leaves that key out of the body instead of sending null.
                jsonObject.putOpt(
                    "incident_status_id",
                    model.updateItem?.incidentStatusId,
                )
                jsonObject.putOpt(
                    "incident_status_desc",
                    model.editUpdateForm.statusUpdate.state.value,
                )

                // A missing date is sent as the text "null"
                jsonObject.putOpt(
                    "update_time",
                    model.editUpdateForm.updateDate.state.value?.let {
                        // A new formatter is made on each call; Locale.US keeps the digits ASCII
                        // whatever the device locale.
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.US,
                        ).format(
                            it,
                        )
                    }.toString(),
                )

                // Any status other than exactly "active", including null, takes the
                // resolved-update URL.
                if (model.incidentsStatus == "active") {
                    // The template is filled with status page id, incident id and
                    // encIncStateProgressId; with a null updateItem, String.format puts the text
                    // "null" into the path.
                    remoteDataSource.getPutResponseString(
                        jsonObject.toString(),
                        java.lang.String.format(
                            context.getString(R.string.edit_active_update_url),
                            getDefaultStatusPageId(),
                            model.incidentItem.incidentId,
                            model.updateItem?.encIncStateProgressId,
                        ),
                    )
                        .enqueue(EditUpdateCallback(model, updateAction))
                } else {
                    // The arguments match the active branch; only the URL template differs.
                    remoteDataSource.getPutResponseString(
                        jsonObject.toString(),
                        java.lang.String.format(
                            context.getString(R.string.edit_resolved_update_url),
                            getDefaultStatusPageId(),
                            model.incidentItem.incidentId,
                            model.updateItem?.encIncStateProgressId,
                        ),
                    )
                        .enqueue(EditUpdateCallback(model, updateAction))
                }
            } catch (e: Exception) {
                // Only a toast is shown here; the loader state is not touched on this path.
                showToast(context, context.getString(R.string.some_error))
            }
        } else {
            // Offline, nothing is sent and the validation step is launched with the value 13.
            model.viewModelScope.launch(
                block = { IncidentsViewModelValidate(model, 13).invoke() },
            )
        }
    }
}
