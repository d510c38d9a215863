package com.zoho.apptics.core.exceptions

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AppticsUncaughtExceptionHandler(
    val systemExceptionHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    init {
        // Installs this handler as the process-wide default as soon as it is created.
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    val crashCallbacks = arrayListOf<AppticsCrashCallback>()
    val mutex = Mutex()

    /**
     * Blocks the crashing thread until the callbacks return. The mutex keeps crashes on several
     * threads from running the callbacks at the same time.
     */
    override fun uncaughtException(thread: Thread, error: Throwable) {
        runBlocking {
            mutex.withLock {
                // The saved system handler runs directly when no callback is registered. Otherwise
                // it runs after every callback has returned.
                if (crashCallbacks.isEmpty()) {
                    systemExceptionHandler?.uncaughtException(thread, error)
                } else {
                    crashCallbacks.forEach { callback ->
                        callback.onAppCrash(error)
                    }
                    systemExceptionHandler?.uncaughtException(thread, error)
                }
            }
        }
    }
}
