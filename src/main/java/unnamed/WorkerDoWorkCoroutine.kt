package unnamed

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker

/** Foreground info is not provided; always fails. */
internal suspend fun CoroutineWorker.loadForegroundInfo() {
    // Any caller asking for foreground info gets an IllegalStateException.
    throw IllegalStateException("Not implemented")
}

/** Runs the worker's own work. */
internal suspend fun CoroutineWorker.executeWork(): ListenableWorker.Result {
    // The result of doWork is returned unchanged.
    return doWork()
}
