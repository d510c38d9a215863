/*
 * Runs a decay fling through scrollState.animate and then settles the queued requests: they are
 * resumed on success, and cancelled with the caught cause when cancelled.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job

/** Runs the scroll block on the controller and settles the pending requests afterwards. */
internal suspend fun OffsetDecayController.fling(scope: CoroutineScopeHolder, decay: DecaySpec, initialVelocity: Long) {
    val requests = this.pendingRequests
    var cancellation: CancellationException? = null
    val job = currentCoroutineContext().job
    try {
        this.isAnimating = true
        this.scrollState.animate(wh4.Default, ScopedBlock(scope, this, decay, initialVelocity, job))
        requests.resumeAll()
    } catch (e: CancellationException) {
        // The cause is kept so the finally block can hand it to cancelAll.
        cancellation = e
        throw e
    } finally {
        // Both flags are reset on every exit.
        this.isAnimating = false
        requests.cancelAll(cancellation)
        this.tracking = false
    }
}
