/*
 * Posts a new status update for the current maintenance incident, as a two-argument coroutine
 * lambda chosen by classId. When a classId 0 instance runs, it launches a job whose body is
 * another instance with classId 2. Since every non-zero id takes the else branch, that instance
 * reads newUpdateForm into a JSON body and enqueues a POST to the update URL. The reply is handled
 * by MaintenanceViewModelValidateNewUpdateCallback through its classId 0 constructor. The tablet
 * flag, the details-screen flag and newUpdateAction pass unchanged from this lambda to the
 * callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

// classId 0 starts the new update job, classId 1 posts the new update itself.
internal class MaintenanceViewModelValidateNewUpdate1(
    val model: MaintenanceViewModel,
    val isTabletView: Boolean,
    val isFromDetailsScreen: Boolean,
    val newUpdateAction: MutableState<Boolean>,
    continuation: Continuation<Any?>?,
    val classId: Int,
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<Any?>) -> Any? {

    /**
     * Rebuilds the lambda for the given completion. classId 0 stays 0, and any other id, including
     * 2, becomes 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (classId) {
            0 -> MaintenanceViewModelValidateNewUpdate1(
                model, isTabletView, isFromDetailsScreen, newUpdateAction, completion as Continuation<Any?>, 0
            ) as Continuation<Unit>
            else -> MaintenanceViewModelValidateNewUpdate1(
                model, isTabletView, isFromDetailsScreen, newUpdateAction, completion as Continuation<Any?>, 1
            ) as Continuation<Unit>
        }

    /**
     * Only classId 0 passes on invokeSuspend's result. Other ids run it and return Unit.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        when (classId) {
            0 -> (create(scope, continuation) as MaintenanceViewModelValidateNewUpdate1)
                .invokeSuspend(Result.success(Unit))
            else -> {
                (create(scope, continuation) as MaintenanceViewModelValidateNewUpdate1)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
        }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (classId) {
            // The instance itself is the coroutine body, so launch drives it through create and
            // invoke rather than a direct call. Because create maps classId 2 to 1, the job sends
            // the update.
            0 -> return model.viewModelScope.launch(
                block = MaintenanceViewModelValidateNewUpdate1(
                    model,
                    isTabletView,
                    isFromDetailsScreen,
                    newUpdateAction,
                    null,
                    2
                ) as suspend CoroutineScope.() -> Unit
            )
            else -> {
                if (isConnectedToInternet(model.context)) {
                    try {
                        val json = JSONObject()
                        // putOpt skips a null value, so a missing status or description leaves
                        // that key out of the body instead of sending null.
                        json.putOpt("incident_status_id", (model.newUpdateForm.status.state.value)?.statusId)
                        json.putOpt("incident_status_desc", model.newUpdateForm.statusUpdate.state.value)
                        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        // If no date was picked, date stays null and update_time is omitted from
                        // the body. If a date was picked, it is formatted in the device's default
                        // time zone.
                        val date = if (model.newUpdateForm.date.state.value != null)
                            formatter.format(model.newUpdateForm.date.state.value).toString() else null
                        // A null or non-Timezones value makes this cast throw, and the request is
                        // then not sent.
                        json.putOpt("timezone", (model.newUpdateForm.timezone.state.value as Timezones).id)
                        json.putOpt("update_time", date)
                        json.putOpt("is_private", model.newUpdateForm.toSendAsPrivateNote.state.value)
                        json.putOpt("notify_email_subscribers", model.newUpdateForm.notifyEmailSubscribers.state.value)
                        json.putOpt("notify_sms_subscribers", model.newUpdateForm.notifySMSSubscribers.state.value)

                        // Uses model.incidentItem.incidentId, so incidentItem must already hold
                        // the incident being updated when this runs.
                        val call = model.remoteDataSource.getPostResponseString(
                            json.toString(),
                            String.format(
                                model.context.getString(R.string.new_update_url),
                                getDefaultStatusPageId(),
                                model.incidentItem.incidentId
                            )
                        )
                        call.enqueue(MaintenanceViewModelValidateNewUpdateCallback(
                            model,
                            isTabletView,
                            isFromDetailsScreen,
                            newUpdateAction,
                        ))
                    } catch (e: Exception) {
                        // Any exception while building the body or the call hands code 29 on.
                        // Unlike the extend request, no failure event is sent here.
                        model.viewModelScope.launch { MaintenanceViewModelValidate2(model, 29).run() }
                    }
                } else model.viewModelScope.launch { validateNewUpdateStep(model, 2) }
                return Unit
            }
        }
    }
}
