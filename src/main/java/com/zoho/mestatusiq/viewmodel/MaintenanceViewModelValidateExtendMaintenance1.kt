/*
 * Builds and sends the request that extends a scheduled maintenance's end time, as a coroutine
 * lambda whose behaviour is chosen by classId. When a classId 0 instance runs, it launches a job
 * in the view model's scope. That job makes a classId 1 instance and calls its invokeSuspend
 * directly. The classId 1 instance reads extendMaintenanceForm into a JSON body and enqueues a
 * PUT, whose reply goes to ValidateAffCompUpdateCallback with code 1. When offline or when
 * building the request fails, a numeric code is passed to MaintenanceViewModelValidate2 instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

// classId 0 starts the extend request job, classId 1 sends the extend request itself.
internal class MaintenanceViewModelValidateExtendMaintenance1(
    val model: MaintenanceViewModel,
    val incidentId: String,
    val action: MutableState<Boolean>,
    continuation: Continuation<Any?>?,
    val classId: Int,
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<Any?>) -> Any? {

    /**
     * Copies every captured value into a new instance bound to the given completion, ignoring
     * value. It keeps classId 0 and turns any other classId into 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (classId) {
            0 -> MaintenanceViewModelValidateExtendMaintenance1(
                model, incidentId, action, completion as Continuation<Any?>, 0
            ) as Continuation<Unit>
            else -> MaintenanceViewModelValidateExtendMaintenance1(
                model, incidentId, action, completion as Continuation<Any?>, 1
            ) as Continuation<Unit>
        }

    /**
     * Runs a new instance from create at once. For classId 0 it returns invokeSuspend's result,
     * which is the launched Job. For any other id it returns Unit.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        when (classId) {
            0 -> (create(scope, continuation) as MaintenanceViewModelValidateExtendMaintenance1)
                .invokeSuspend(Result.success(Unit))
            else -> {
                (create(scope, continuation) as MaintenanceViewModelValidateExtendMaintenance1)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
        }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (classId) {
            // The inner instance has a null continuation, so it runs only through this direct
            // call, synchronously inside the new job.
            0 -> return model.viewModelScope.launch {
                MaintenanceViewModelValidateExtendMaintenance1(model, incidentId, action, null, 1).invokeSuspend(Result.success(Unit))
            }
            else -> {
                if (isConnectedToInternet(model.context)) {
                    try {
                        val json = JSONObject()
                        // Produces zero-padded text in the pattern shown, using the device's
                        // default time zone because none is set on the formatter. Locale.US keeps
                        // the digits ASCII. A null or non-date value throws here and is caught
                        // below.
                        val scheduledEndTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(model.extendMaintenanceForm.endDate.state.value)

                        json.put("end_time", scheduledEndTime.toString())
                        json.put("mnp_1", model.extendMaintenanceForm.notifyEmailSubscribers.state.value)
                        json.put("mnp_2", model.extendMaintenanceForm.notifySMSSubscribers.state.value)

                        // The URL template is filled with the default status page id and then
                        // incidentId, in that order. The reply arrives asynchronously in the
                        // callback.
                        model.remoteDataSource.getPutResponseString(json.toString(), String.format(
                                    model.context.getString(R.string.extend_maintenance_url),
                                    getDefaultStatusPageId(), incidentId)
                        ).enqueue(ValidateAffCompUpdateCallback(model, action, 1))
                    } catch (e: Exception) {
                        // Any exception while building the body or the call is logged as an event
                        // with its message, and code 21 is then passed on.
                        sendEvent("Edit_Incident_Failed-FAILURES", hashMapOf(Pair("Error", e.message.toString())))
                        model.viewModelScope.launch { MaintenanceViewModelValidate2(model, 21).run() }
                    }
                } else model.viewModelScope.launch { MaintenanceViewModelValidate2(model, 23).run() }
                return Unit
            }
        }
    }
}
