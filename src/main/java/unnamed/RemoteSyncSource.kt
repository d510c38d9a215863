/*
 * Holds the dependencies and shared state for sync calls. Each call runs on the IO dispatcher
 * through a task object that receives this instance and can use its fields.
 */
package unnamed

import android.content.Context

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoteSyncSource(
    val context: Context,
    val prefs: SyncSettings,
    val tracker: UsageTracker,
    val analytics: SyncSession,
    val apiClient: ApiClient,
) {
    val lock = SyncLock()
    val inFlightCount = AtomicInteger(-1)
    var currentState: ColorSupplier? = null
    var currentRequest: SyncRequest? = null

    suspend fun loadSettings(): TrendSummaryInfo? =
        withContext(Dispatchers.IO, TokenRefreshCall(this, null, 4))

    suspend fun checkAvailability(): Boolean {
        val response = loadSettings()
        // A null response or a null enabled value both count as available, so only an explicit
        // false disables it.
        return response?.enabled ?: true
    }

    suspend fun refreshData(index: Int, force: Boolean): Any =
        withContext(Dispatchers.IO, RefreshTask(this, index, force, null))
}
