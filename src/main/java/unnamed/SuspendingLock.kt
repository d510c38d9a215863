/*
 * Wraps a coroutine Mutex. withLock suspends until it gets the lock and releases it whatever the
 * block does. tryWithLock never waits; it tells the block whether it got the lock.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex

class SuspendingLock(name: String) {
    private val mutex = Mutex()
    private val counter = Event(7)
    private val scope = SwitchFlow(5, FlowConfig(2, null, 5))
    /**
     * Reads the counter event's value as an AtomicInteger.
     */
    val count: Int?
        get() = (counter.value as AtomicInteger).get()

    suspend fun <T> withLock(block: suspend () -> T): T {
        return mutex.run {
            lock()
            try {
                block()
            } finally {
                unlock()
            }
        }
    }

    suspend fun <T> tryWithLock(block: suspend (Boolean) -> T): T {
        val mutex = mutex
        // No owner token is passed, so the result only says whether the lock was free at that
        // moment.
        val ok = mutex.tryLock(null)
        return try {
            block(
                ok
            )
        } finally {
            // Unlocks only when this call took the lock, so a busy lock held elsewhere is left
            // alone.
            if (ok) {
                mutex.unlock()
            }
        }
    }
}
