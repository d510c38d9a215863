/*
 * When the check for unfinished work fails, logs the error and waits attempt × 30000 ms, capped at
 * MAX_DELAY_MS, then always returns true. For example, attempt 2 waits 60000 ms unless the cap is
 * lower.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class UnfinishedWorkRetryCoroutine {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        it: Throwable,
        attempt: Long
    ): Boolean {
        WorkLogger.get().error(UnfinishedWorkDefaults.TAG, "Cannot check for unfinished work", it)
        delay(minOf(attempt * 30000L, UnfinishedWorkDefaults.MAX_DELAY_MS))
        return true
    }
}
