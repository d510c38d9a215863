/*
 * Holds at most one fetch per PrefetchKey, of token, ticket and zaaid, as a lazily started
 * Deferred in cache, and keeps one snapshot in shared preferences. prefetch starts a fetch or
 * reuses a recent one. loadPrefetched waits on the cached fetch with a timeout, or reads the
 * stored snapshot when nothing is cached. A snapshot with a null status counts as a success, and
 * only successes are stored. A snapshot is stored only when the prefetch was called with
 * refreshOnly.
 */
package unnamed

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Caches widget snapshot prefetches in memory and persists the last successful snapshot
 * to shared preferences.
 */
internal object WidgetPrefetchCache {
    private const val PREF_NAME = "statusiq_widget_prefetch"
    /**
     * mTTL limits how long prefetch reuses an entry. mPersistedTTL limits both the stored
     * snapshot's age and a cached entry's age in loadPrefetched.
     */
    private const val mTTL = 30_000L
    private const val mPersistedTTL = 2 * 60_000L
    /**
     * The SupervisorJob keeps one failed fetch from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val cache = ConcurrentHashMap<PrefetchKey, CacheEntry>()

    fun prefetch(
        context: Context,
        authToken: String,
        userTicketId: String?,
        currentPlatform: WidgetSettingsData?,
        agendaCode: String,
        refreshOnly: Boolean
    ) {
        if (authToken.isBlank()) return
        val appContext = context.applicationContext
        // A null platform gives an empty zaaid.
        val key = PrefetchKey(authToken, userTicketId, currentPlatform?.zaaid.orEmpty())
        val current = cache[key]
        // An entry is reused if it is at most 30 seconds old and has not finished with a status or
        // an exception. For example, a fetch started 10 seconds ago and still running is reused,
        // while one that finished with an error status is replaced.
        if (current != null &&
            System.currentTimeMillis() - current.timestamp <= mTTL &&
            !(current.job.isCompleted && runCatching { current.job.getCompleted().status != null }.getOrDefault(true))
        ) {
            // A refresh request on a reused entry is handled once. The snapshot is persisted here
            // once the job has finished without error.
            if (refreshOnly && !current.refreshRequested) {
                current.refreshRequested = true
                // invokeOnCompletion also runs at once if the job has already finished.
                current.job.invokeOnCompletion {
                    runCatching { current.job.getCompleted() }.getOrNull()
                        ?.takeIf { it.status == null }
                        ?.let { saveToPrefs(appContext, key, it) }
                }
            }
            return
        }

        // lateinit lets the fetch read entry.refreshRequested. LAZY start keeps it from running
        // until the flag is set and the entry is in the map.
        lateinit var entry: CacheEntry
        entry = CacheEntry(System.currentTimeMillis(), scope.async(start = CoroutineStart.LAZY) {
            // The page's snapshot; a requested refresh persists a good one.
            EntryPointAccessors.fromApplication(appContext, WidgetEntryPoint::class.java).statusRepository()
                .fetchSnapshot(authToken, userTicketId.orEmpty(), agendaCode, currentPlatform)
                .also { if (it.status == null && entry.refreshRequested) saveToPrefs(appContext, key, it) }
        })
        entry.refreshRequested = refreshOnly
        cache[key] = entry
        entry.job.start()
    }

    suspend fun loadPrefetched(
        authToken: String?,
        userTicketId: String?,
        currentPlatform: WidgetSettingsData?,
        timeoutMillis: Long,
        context: Context?
    ): StatusWidgetSnapshot? {
        // A null token never matches, since prefetch ignores blank tokens.
        val key = PrefetchKey(authToken, userTicketId, currentPlatform?.zaaid.orEmpty())
        val entry = cache[key]
        if (entry == null) {
            if (context == null) return null
            return runCatching {
                    val appContext = context.applicationContext
                    val payload = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                        .getString(keyOf(key), null)
                    // A stored snapshot is returned only if its status is null and fetchedAt is
                    // under 2 minutes old. Any read or parse error gives null.
                    StatusWidgetSnapshot.fromJson(payload)
                        ?.takeIf { it.status == null && System.currentTimeMillis() - it.fetchedAt < mPersistedTTL }
                }
                .getOrNull()
        }
        if (System.currentTimeMillis() - entry.timestamp > mPersistedTTL) {
            // The two-argument remove drops the key only if it still maps to this entry, so a
            // newer prefetch is kept.
            cache.remove(key, entry)
            return null
        }

        val remoteEntry = entry
        // On timeout the job keeps running and stays cached, so a later call can still pick up its
        // result.
        val snapshot = withTimeoutOrNull(timeoutMillis) { runCatching { remoteEntry.job.await() }.getOrNull() }
        if (snapshot != null && snapshot.status == null) return snapshot

        // A failed snapshot must not short-circuit a later explicit retry.
        if (remoteEntry.job.isCompleted) cache.remove(key, remoteEntry)
        return null
    }

    /**
     * A null ticket is written as "null": ("t", null, "z") gives "t|null|z".
     */
    fun keyOf(key: PrefetchKey): String = key.authToken + "|" + key.userTicketId + "|" + key.agenda

    /**
     * clear() leaves a single stored snapshot. apply() writes in the background, and errors are
     * swallowed.
     */
    fun saveToPrefs(context: Context, key: PrefetchKey, snapshot: StatusWidgetSnapshot) {
        runCatching {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .putString(keyOf(key), snapshot.toJson())
                .apply()
        }
    }
}

data class PrefetchKey(val authToken: String?, val userTicketId: String?, val agenda: String)

class CacheEntry(val timestamp: Long, val job: Deferred<StatusWidgetSnapshot>) {
    /**
     * Written on the caller's thread and read inside the IO fetch, so Volatile makes the write
     * visible there.
     */
    @Volatile
    var refreshRequested = false
}
