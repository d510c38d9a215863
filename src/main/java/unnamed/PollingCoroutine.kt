package unnamed

// Runs one exception sync while holding the matching mutex; skips when syncing isn't allowed or the mutex is held.
class PollingCoroutine(
    private val receiver: ExceptionSyncManager,
    private val mode: Int,
) {
    suspend fun invokeSuspend() {
        val mutex = if (mode == 0) receiver.nonFatalMutex else receiver.crashMutex
        ActivityAppBase.instances
        if (!SyncPolicy.isSyncAllowed()) {
            SyncPolicy.isSyncAllowed()
            LogUtils.logSkipped()
            return
        }
        // A held mutex means a sync is already running, so this run is skipped rather than queued.
        if (mutex.isLocked) {
            LogUtils.logSkipped()
            return
        }
        // Unlocking in finally keeps a failed sync from leaving the mutex held, which would block
        // every later sync.
        mutex.lock()
        try {
            if (mode == 0) {
                receiver.syncCrashExceptions()
            } else {
                receiver.syncNonFatalExceptions()
            }
        } finally {
            mutex.unlock()
        }
    }
}
