package unnamed

import android.os.Process

/** Notifies every crash listener, then passes the crash on or ends the process. */
internal suspend fun AppExceptionHandler.dispatchCrash(thread: Thread, throwable: Throwable) {
    // A crash arriving while another one is being handled is ignored.
    if (mutex.isLocked) {
        return
    }
    mutex.lock()
    try {
        for (listener in listeners) {
            listener.onCrash(throwable)
        }
        val previous = previousHandler
        // A previous handler that is itself an AppExceptionHandler is never called, so it cannot
        // loop back here. The process is killed instead.
        if (previous != null && previous !is AppExceptionHandler) {
            previous.uncaughtException(thread, throwable)
        } else {
            Process.killProcess(Process.myPid())
        }
    } finally {
        // The unlock runs even if a listener throws.
        mutex.unlock()
    }
}
