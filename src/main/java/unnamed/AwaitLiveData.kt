/*
 * Suspends the caller while a ResumeObserver stays registered forever on this value; cancelling
 * the coroutine unregisters it.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun <T> ObservableValue<T>.awaitLiveData(): T =
    suspendCancellableCoroutine { cont ->
        val observer = ResumeObserver(cont, this)
        observeForever(observer)
        // Without this the observer would stay attached after cancellation, because observeForever
        // is not tied to any lifecycle.
        cont.invokeOnCancellation { removeObserver(observer) }
    }
