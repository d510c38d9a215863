/*
 * Three FrameClock implementations that suspend the caller until something resumes it.
 * FrameSyncWrapper batches requests into a shared FrameSyncState that posts one Choreographer
 * callback for the whole queue, or posts each callback itself when the state uses a different
 * choreographer. ActionBatchDispatcher hands each request to a Gate along with its action.
 * ThrottledDispatcher holds callers until its Semaphore is open, then delegates to another clock.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameSyncWrapper(
    private val choreographer: Choreographer,
    private val state: FrameSyncState
) : FrameClock {

    override suspend fun <R> withFrame(onFrame: Function1<Long, R>): R =
        suspendCancellableCoroutine { continuation ->

            val frameCallback = FrameCallbackWrapper(continuation, this, onFrame)

            if (state.choreographer == choreographer) {
                // Share the state's single posted callback instead of posting our own
                synchronized(state.lock) {
                    state.queue.add(frameCallback)

                    // The scheduled flag keeps the shared callback posted at most once while
                    // requests pile up, and it is set under the same lock as the queue add.
                    if (!state.scheduled) {
                        state.scheduled = true
                        state.choreographer.postFrameCallback(state.callback)
                    }
                }

                continuation.invokeOnCancellation {
                    state.remove(frameCallback)
                }

            } else {
                choreographer.postFrameCallback(frameCallback)
                continuation.invokeOnCancellation {
                    choreographer.removeFrameCallback(frameCallback)
                }
            }
        }
}

class ActionBatchDispatcher(
    private val action: Function0<Unit>
) : FrameClock {

    private val gate = Gate()

    override suspend fun <R> withFrame(onFrame: Function1<Long, R>): R =
        suspendCancellableCoroutine { continuation ->

            val entry = GateEntry()
            entry.continuation = continuation
            entry.onFrame = onFrame

            // Cancelling the coroutine cancels the entry's registration with the gate, so the gate
            // does not resume it later.
            val registration = gate.enqueue(entry, action)

            continuation.invokeOnCancellation {
                registration.cancel()
            }
        }
}

class ThrottledDispatcher(
    private val inner: FrameClock
) : FrameClock {

    private val semaphore = Semaphore(5)

    override suspend fun <R> withFrame(onFrame: Function1<Long, R>): R {
        // Only the open flag is read under the lock; a caller that sees it closed parks its
        // continuation in the waiters list before going on to the inner clock.
        val open = synchronized(semaphore.lock) {
            semaphore.open
        }

        // Wait until the semaphore is opened before delegating to the inner clock
        if (!open) {
            suspendCancellableCoroutine<Unit> { continuation ->
                synchronized(semaphore.lock) {
                    semaphore.waiters.add(continuation)
                }
                continuation.invokeOnCancellation {
                    semaphore.remove(continuation)
                }
            }
        }

        return inner.withFrame(onFrame)
    }
}
