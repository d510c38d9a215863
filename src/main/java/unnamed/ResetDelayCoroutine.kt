package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Cancels pending work, then parks a continuation on the controller
 * for at most 5 seconds.
 */
private suspend fun PrefetchController.resetDelay() {
    // After 5,000 ms the wait is cancelled, the handler clears pendingContinuation, and the
    // function returns normally.
    withTimeoutOrNull(5_000) {
        cancelPending()
        suspendCancellableCoroutine<Unit> { cont ->
            synchronized(lock) {
                retryDelay = 20
                pendingContinuation = cont
            }
            cont.invokeOnCancellation { pendingContinuation = null }
        }
    }
}
