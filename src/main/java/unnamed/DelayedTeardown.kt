/*
 * Waits for the delay from the composition's timeout settings, then runs the target's teardown
 * callback. For kinds 0 and 1 it also gives feedback while the target is active, then closes that
 * kind's job and drops its channel or pending value.
 */
package unnamed

import kotlinx.coroutines.delay

internal class DelayedTeardown(private val kind: Int, private val target: TeardownTarget) {

    suspend fun run() {
        val timeouts = readCompositionLocal(target, CompositionLocals.timeoutSettings) as TimeoutSettings
        // delay is cancellable, so cancelling the caller during the wait skips the teardown
        // callback and all cleanup.
        delay(timeouts.delayMillis())
        target.onTeardown?.invoke()
        // Only kinds 0 and 1 give feedback and release their job afterwards.
        if ((kind == 0 || kind == 1) && target.isActive) {
            val feedback =
                readCompositionLocal(target, CompositionLocals.feedbackPerformer) as FeedbackPerformer as DeviceFeedbackPerformer
            feedback.perform(0)
        }
        when (kind) {
            0 -> {
                target.isClosed = true
                target.job?.cancel(null)
                target.job = null
                target.channel = null
            }
            1 -> {
                target.isSecondaryClosed = true
                target.secondaryJob?.cancel(null)
                target.secondaryJob = null
                target.pending = null
            }
            else -> {}
        }
    }
}
