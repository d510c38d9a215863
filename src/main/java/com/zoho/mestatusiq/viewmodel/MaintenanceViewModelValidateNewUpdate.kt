// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingStateForChecking
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MaintenanceViewModelValidateNewUpdate (
	private val model: MaintenanceViewModel,
	completion: Continuation<Any?>?,
	val classId: Int
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
	/**
	 * Resume state: 0 means not started yet, and 1 means the single suspension point has been
	 * passed. Any other value makes invokeSuspend throw.
	 */
	var label = 0

	/**
	 * Builds a fresh copy bound to the given continuation, keeping the same model and classId, so
	 * each invocation starts again at label 0.
	 */
	override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
		return MaintenanceViewModelValidateNewUpdate(model, completion as Continuation<Any?>, classId)
	}

	/**
	 * Entry point when this object is run as a suspend block: it creates a copy and starts it with
	 * a successful Unit result.
	 */
	override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
		return (create(p1, p2) as MaintenanceViewModelValidateNewUpdate).invokeSuspend(Result.success(Unit))
	}

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		when (label) {
			0 -> {
				result.getOrThrow()
				label = 1
				// classId picks the branch. For example, classId 9 runs the classId 8 variant on
				// Main, which hides the loader and emits the no-internet failure.
				val outcome = when (classId) {
					0 -> {
						withMain(validateNewUpdateInnerBlock(model, 0))
					}

					1, 4, 10, 12, 16 -> {
						emitNoInternet()
					}

					// Each of these runs the variant numbered one below it on the main thread
					2, 5, 9, 11, 13, 17 -> {
						withMain(MaintenanceViewModelValidateNewUpdate(model, null, classId - 1))
					}

					3 -> {
						withMain(validateNewUpdateInnerBlock(model, 6))
					}

					6 -> {
						withMain(validateNewUpdateInnerBlock(model, 7))
					}

					7 -> {
						withMain(validateNewUpdateInnerBlock(model, 8))
					}

					14 -> {
						withMain(validateNewUpdateInnerBlock(model, 9))
					}

					15 -> {
						withMain(validateNewUpdateInnerBlock(model, 10))
					}

					18 -> {
						withMain(validateNewUpdateInnerBlock(model, 11))
					}

					19 -> {
						withMain(validateNewUpdateInnerBlock(model, 12))
					}

					8, 20 -> {
						model.hideLoader()
						emitNoInternet()
					}

					else -> {
						// Any classId not listed above, such as 21, falls back to the classId 20
						// variant run on Main.
						withMain(MaintenanceViewModelValidateNewUpdate(model, null, 20))
					}
				}
				// If the started call suspended, this returns so the caller can resume this object
				// later with label 1.
				if (outcome === COROUTINE_SUSPENDED) {
					return COROUTINE_SUSPENDED
				}
			}

			// On resumption, a failure from the suspended call is rethrown here; otherwise the
			// coroutine completes with Unit.
			1 -> result.getOrThrow()

			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		return Unit
	}

	// Emits the no-internet failure; the outcome of the emit is not awaited
	private fun emitNoInternet(): Any? {
		val failure = LoadingStateForChecking.FAILURE(model.context.getString(R.string.no_internet))
		callSuspend { model.detailsResultFlow.emit(failure) }
		return Unit
	}

	private fun withMain(block: Any): Any? {
		// The block is cast to a suspending CoroutineScope lambda and run under Dispatchers.Main,
		// with this coroutine receiving its result.
		return callSuspend { withContext(Dispatchers.Main, block as suspend CoroutineScope.() -> Any?) }
	}

	// Runs a suspending call with this coroutine as its continuation
	private fun callSuspend(call: suspend () -> Any?): Any? {
		return call.startCoroutineUninterceptedOrReturn(this)
	}
}
