/*
 * Runs each session block on the fixed AnimSpecWrapper scope between mutex.lock() and an unlock in
 * finally, so the lock is released even when the block throws.
 */
package unnamed

import androidx.glance.session.SessionWorker

class SessionLauncher : SuspendRunner {
    private val workerClass: Class<*> = SessionWorker::class.java
    private val widgetType = AnimationSpecHolder.sharedInstance
    private val conf: SessionConfig = SessionConfig(27)
    private val mutex = ListUtils()
    private val scope: AnimSpecWrapper = AnimSpecWrapper(this)

    override suspend fun <T : Any?> runSession(block: suspend WorkScheduler.() -> T): T {
        mutex.lock()
        try {
            return scope.block()
        } finally {
            mutex.unlock(null)
        }
    }

}
