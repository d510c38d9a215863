/*
 * Shows a toast on the model's context for one outcome of a maintenance action, chosen by an
 * integer code, as a coroutine block built on the coroutine library's SuspendLambda base. A caller
 * starts it in a CoroutineScope, and invoke creates a fresh copy bound to the given continuation
 * and runs invokeSuspend at once with a successful result. The file-level suppression is what lets
 * this class extend SuspendLambda, which the library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.showToast
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// id selects which result message is shown when the coroutine runs
internal class ValidateNewUpdateLambda(private val model: MaintenanceViewModel, continuation: Continuation<Any?>?, private val id: Int) :
    SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * A new instance copies model and id and is tied to the given completion; the value argument,
     * the scope, is ignored, so each start gets its own instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ValidateNewUpdateLambda(model, completion as Continuation<Any?>, id)
    }

    /**
     * invokeSuspend never suspends here, so its return value is dropped and Unit is returned
     * directly; the whole block finishes inside this call.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        (create(scope, continuation) as ValidateNewUpdateLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    /**
     * Each branch calls getOrThrow first, so a failed Result rethrows before any toast. Codes 1, 8
     * and any unlisted code also hide the loader: id 8 hides it and then shows the generic error,
     * while id 4 shows the same text but leaves the loader as it was.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (id) {
            0 -> {
                result.getOrThrow<Any?>()
                showToast(model.context, model.context.getString(R.string.invalid_entries))
            }

            1 -> {
                result.getOrThrow<Any?>()
                model.hideLoader()
                showToast(model.context, model.context.getString(R.string.some_error))
            }

            2 -> {
                result.getOrThrow<Any?>()
                showToast(
                    model.context,
                    model.context.getString(R.string.new_resolved_update_posted_successfully)
                )
            }

            3 -> {
                result.getOrThrow<Any?>()
                showToast(
                    model.context,
                    model.context.getString(R.string.new_update_updated_successfully)
                )
            }

            4 -> {
                result.getOrThrow<Any?>()
                showToast(model.context, model.context.getString(R.string.some_error))

            }

            5 -> {
                result.getOrThrow<Any?>()
                showToast(model.context, model.context.getString(R.string.some_error))
            }

            6 -> {
                result.getOrThrow<Any?>()
                showToast(
                    model.context,
                    model.context.getString(R.string.incident_deleted_successfully)
                )
            }

            7 -> {
                result.getOrThrow<Any?>()
                showToast(
                    model.context,
                    model.context.getString(R.string.failed_to_update_incident)
                )
            }

            8 -> {
                result.getOrThrow<Any?>()
                model.hideLoader()
                showToast(model.context, model.context.getString(R.string.some_error))

            }

            9 -> {
                result.getOrThrow<Any?>()
                showToast(model.context, model.context.getString(R.string.invalid_entries))
            }

            10 -> {
                result.getOrThrow<Any?>()
                // Codes 10 and 11 pass literal text instead of a string resource.
                showToast(model.context, "Notified successfully")
            }
            11 -> {
                result.getOrThrow<Any?>()
                showToast(model.context, "Failed to Notify the subscribers")
            }

            else -> {
                result.getOrThrow<Any?>()
                model.hideLoader()
                showToast(model.context, model.context.getString(R.string.some_error))
            }
        }

        // Returning Unit rather than a suspension marker signals that the block has completed.
        return Unit

    }

}
