/*
 * Fetches the status page licence list for a SettingsViewModel through a hand-written suspend
 * lambda whose classId picks one of two modes. Invoking a mode-0 instance launches a new mode-1
 * instance in viewModelScope. The mode-1 instance checks connectivity, requests the licence
 * endpoint and passes the response to StatusPageLicenseCallback with the shared list and
 * onSuccess. Exceptions raised while building or enqueueing the request go to sendEvent and are
 * not rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.viewModelScope

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isConnectedToInternet

import kotlin.collections.hashMapOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.zoho.mestatusiq.database.entities.StatusPageLicence

// classId 0 launches the fetch in viewModelScope, any other classId performs the fetch itself
internal class StatusPageLicensesCoroutine (
    private val viewModel: SettingsViewModel,
    private val statusPageLicenses: ArrayList<StatusPageLicence>,
    private val onSuccess: () -> Unit,
    completion: Continuation<Any?>?,
    private val classId: Int,
) : SuspendLambda(2,completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any nonzero classId becomes 1, so a copy is always in one of the two modes.
        return StatusPageLicensesCoroutine(
            viewModel,
            statusPageLicenses,
            onSuccess,
            completion as Continuation<Any?>,
            if (classId == 0) 0 else 1
        ) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        val cont = create(p1, p2) as StatusPageLicensesCoroutine
        if (classId == 0) {
            // Mode 0 returns the Job from launch, while mode 1 always returns Unit.
            return cont.invokeSuspend(Result.success(Unit))
        }
        cont.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        // Rethrows a failed Result before any work starts.
        p1.getOrThrow()

        if (classId == 0) {
            return viewModel.viewModelScope.launch(
                block = StatusPageLicensesCoroutine(viewModel, statusPageLicenses, onSuccess, null, 1)
                    as suspend CoroutineScope.() -> Unit
            )
        }

        // With no connection nothing is requested, and onSuccess is not called.
        if (!isConnectedToInternet(viewModel.context)) return Unit

        try {
            val response = viewModel.remoteDataSource.getResponseString(
                apiURL = viewModel.context.getString(R.string.statuspages_license)
            )

            response.enqueue(StatusPageLicenseCallback(viewModel, statusPageLicenses, onSuccess))
        } catch (ex: Exception) {
            sendEvent(
                "Fetch_StatusPages_Failed-FAILURES", hashMapOf(
                    "Error" to ""
                ).also {
                    ex.printStackTrace()
                    // A null message is stored as the text "null".
                    it["Error"] = ex.message.toString()
                })
        }
        return Unit
    }
}
