/*
 * Runs one animation pass from a settled value. It seeds the runner's sink, decoder and reset
 * flag, then animates a detached copy of the sink frame by frame. It reports whether any frame hit
 * a bound, and the runner's retry() runs after both a normal finish and a cancellation.
 */
package unnamed

import kotlinx.coroutines.CancellationException

class AnimationRunLambda(
    private val riCar: AnimationRunner,
    private val settled: Any,
    private val animate: AnimationPlan,
    private val epoch: Long,
    private val tryAgain: (Any) -> Unit,
) {
    suspend operator fun invoke(): AnimationOutcome = try {
        riCar.sink.value = riCar.converter.resolve.invoke(settled) as MotionVector
        riCar.decoder.setValue(animate.value)
        riCar.reset.setValue(true)
        val current = riCar.sink
        // Copy of the current state without a finish time
        val endState = AnimationFrameState(
            current.converter,
            current.state.value,
            copyVector(current.value),
            current.lastFrameTime,
            Long.MIN_VALUE,
            current.running,
        )
        // Set once applyFrame returns true for any frame and never cleared, so a single bounded
        // frame marks the whole run as BoundReached.
        var boundReached = false
        animateState(endState, animate, epoch) {
            if (riCar.applyFrame(endState, tryAgain)) boundReached = true
        }
        val reason = if (boundReached) EndReason.BoundReached else EndReason.Finished
        riCar.retry()
        AnimationOutcome(endState, reason)
    } catch (cancelled: CancellationException) {
        riCar.retry()
        throw cancelled
    }
}
