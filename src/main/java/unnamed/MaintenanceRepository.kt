/*
 * Holds the settings, client, store and context used for maintenance requests, and exposes a flow
 * that fires when a request returns Loading. sendRequest runs a RepositoryCallLambda through
 * runAction, which moves it onto the dispatcher with withContext. A RequestContinuation carries
 * the step across a suspension.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class MaintenanceRepository(
    val config: StatusPageSettings,
    val store: ApiClient,
    val tracker: SettingsStore,
    val context: Context
) {
    /**
     * eventFlow and stateFlow are the same object; sendRequest emits Unit into it.
     */
    val eventFlow: SignalFlow = FlowFactory.create(
        1,
        5,
        null
    )
    val stateFlow = eventFlow

    fun sendRequest(s: String, s1: String, continuation: CallContinuation): Any? {
        var frame: RequestContinuation
        if (continuation is RequestContinuation) {
            frame = continuation
            val flags = frame.label
            // A set top bit marks a frame that is being resumed, so the bit is cleared and the
            // frame reused; otherwise a new frame wraps the caller's continuation.
            if ((flags and Int.MIN_VALUE) != 0) {
                frame.label = flags - Int.MIN_VALUE
            } else {
                frame = RequestContinuation(this, continuation)
            }
        } else {
            frame = RequestContinuation(this, continuation)
        }
        var outcome: Any? = frame.payload
        val state = frame.label
        when (state) {
            0 -> {
                ResultKt.throwOnFailure(outcome)
                // The arguments go in as s1 then s, the reverse of sendRequest's order.
                val call = RepositoryCallLambda(this, s1, s, null, 3)
                frame.label = 1
                outcome = this.runAction(call, frame)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultKt.throwOnFailure(outcome)
            }
            else -> {
                Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Only a Loading outcome fires the event, but every outcome is returned to the caller.
        if ((outcome as RequestResult?) is Loading) {
            eventFlow.tryEmit(Unit)
        }
        return outcome
    }

    fun runAction(action: Function1<Any?, Any?>, continuation: CallContinuation): Any? {
        return CoroutineLauncher.withContext(
            CoroutineStartOption.dispatcher,
            RunActionCoroutine(this, action, null, 6),
            continuation
        )
    }
}
