/*
 * Routes the result of a Retrofit call that posts an incident update into an IncidentsViewModel
 * held in mTintList. On a successful response it marks the incident resolved or active from the
 * status chosen in the form. It then records an analytics event and log line and launches the
 * matching view-model callback. On an error response it shows the server's message or a generic
 * error. Every response then clears the MutableState in mTintMode, rebuilds the form, reloads
 * details when the list refresh did not run, and hides the loader. A network failure only reports
 * the error.
 */
package androidx.appcompat.widget

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.NewUpdateForm
import com.zoho.mestatusiq.data.Status
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.timeZone
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import kotlin.ranges.sendEvent
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The booleans pick behaviour, and the two Any? fields are cast to concrete types when a callback
 * runs, so they must be set before the call completes.
 */
class TintInfo : Callback<Any?> {
    /**
     * When true, an update that is not resolved is logged as posted from the listing; otherwise it
     * is logged as posted from the details.
     */
    @JvmField
    var mHasTintList = false

    /**
     * Read as refreshOnResolve: when true and the update resolves the incident while online, the
     * incidents list is reloaded and the pager is flagged.
     */
    @JvmField
    var mHasTintMode = false

    /**
     * Both callbacks cast this to IncidentsViewModel.
     */
    @JvmField
    var mTintList: Any? = null

    /**
     * Cast to MutableState<Boolean> and set to false after any HTTP response.
     */
    @JvmField
    var mTintMode: Any? = null

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        sendEvent("Post_Update_Failed-FAILURES", hashMapOf("Error" to "${t.message}"))
        val viewModel = mTintList as IncidentsViewModel
        viewModel.viewModelScope.launch {
            viewModel.showErrorMessage(t.message.toString())
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
            val refreshOnResolve: Boolean = this.mHasTintMode
            val viewModel = mTintList as IncidentsViewModel
            // Set before the success check, so error responses also mark the view model for
            // refresh.
            viewModel.toRefresh = true
            viewModel.let {
                val context = it.context
                // Success needs both a 2xx status and a non-null body; a 2xx with no body takes
                // the error branch.
                if (response.raw().isSuccessful && response.body() != null) {
                    val statusObject = it.newUpdateForm.status.state.value as Status?
                    // Status id 14 marks the incident as resolved
                    it.incidentsStatus =
                        if (statusObject?.statusId == 14) {
                            it.activeIncidentChangedToResolved.value = true
                            "resolved"
                        } else "active"

                    if (it.incidentsStatus.equals("resolved")) {
                        if (refreshOnResolve && isConnectedToInternet(context)) {
                            it.getIncidentsList(
                                getDefaultStatusPageId()
                            ) { viewModel.hideLoader() }
                            it.changePagerState.value = true
                        }
                        AppticsEvents.addEvent("Posted_A_Resolved_Update-INCIDENT_ACTIONS", null)
                        AppticsLogs.writeLog("Event : " + "Posted_A_Resolved_Update-INCIDENT_ACTIONS")
                    } else {
                        val eventName =
                            if (mHasTintList) "Posted_A_New_Update_From_Listing-INCIDENT_ACTIONS" else "Posted_A_New_Update_From_Details-INCIDENT_ACTIONS"
                        AppticsEvents.addEvent(eventName, null)
                        AppticsLogs.writeLog("Event : " + eventName)
                    }

                    if (it.incidentsStatus == "resolved") {
                        it.viewModelScope.launch {
                            it.onIncidentResolved()
                        }
                    } else {
                        it.viewModelScope.launch {
                            it.onUpdatePosted()
                        }
                    }
                } else {
                    val errorString = response.errorBody()?.string()
                    // runCatching turns an error body that is not a JSON object into null, so it
                    // falls through to the generic error.
                    val json = errorString?.let { runCatching { JSONObject(it) }.getOrNull() }
                    when {
                        json?.has("message") == true -> {
                            it.viewModelScope.launch {
                                it.showErrorMessage(json.getString("message"))
                            }
                            sendEvent(
                                "Post_Update_Failed-FAILURES",
                                hashMapOf("Error" to "${json.getString("message")}")
                            )
                        }

                        else -> {
                            it.viewModelScope.launch {
                                it.showGenericError()
                            }
                            sendEvent(
                                "Post_Update_Failed-FAILURES",
                                hashMapOf("Error" to "$errorString")
                            )
                        }
                    }
                }
                (mTintMode as MutableState<Boolean>).value = false
                // The form is replaced only after its status was read above.
                it.newUpdateForm = NewUpdateForm(
                    it.resourcesProvider, timeZone(context), it
                )
                // This skips the details reload exactly when the list refresh ran. For example,
                // with refreshOnResolve false, resolved and online, getDetails is called with
                // "resolved".
                if (!refreshOnResolve || it.incidentsStatus != "resolved" || !isConnectedToInternet(context)) {
                    isConnectedToInternet(context).let { isConnected ->
                        if (isConnected)
                            it.getDetails(
                                it.incidentItem.incidentId.toString(),
                                it.incidentsStatus,
                                it.incidentItem.incidentBeganAt.toString()
                            ) {}
                        else
                            it.viewModelScope.launch {
                                it.showNoInternetMessage()
                            }
                    }
                }
                // Runs for every response, including when the list refresh also hides the loader
                // in its completion lambda.
                it.hideLoader()
            }
        }
}
