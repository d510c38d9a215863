/*
 * Refreshes update data under the source's mutex. Any sign of stale cached data (a forced run, a
 * missing feature id, a different app version or a new language) resets the start time to 0. It
 * then loads settings and fetches user info. Finally it runs the update fetch inside a scoped
 * connection and saves the outcome.
 */
package unnamed

internal class UpdateConfigFetcher(
    private val source: ConfigSource,
    private val force: Boolean
) {
    suspend fun run() {
        val holder = source
        val mutex = holder.mutex
        // The lock is held until the finally block, so the early returns below also release it.
        mutex.lock()
        try {
            val forceReset = force
            val fetcher = source
            val context = fetcher.context
            val prefs = fetcher.prefs
            val lastFetch = fetcher.lastUpdate
            // Skip when the last successful fetch was less than 15 seconds ago
            if (lastFetch != 0L && System.currentTimeMillis() - lastFetch < 15000) return
            
            // items always starts with 4, then gets the id of each of the four feature types for
            // which lookupId returns non-null.
            val items = mutableListOf<Int>()
            if (forceReset) fetcher.resetStartTime(0)
            
            items.add(4)
            ScopeProvider.lookupId(FeatureType.IN_APP_RATING)?.let { items.add(it.toInt()) }
            ScopeProvider.lookupId(FeatureType.REMOTE_CONFIG)?.let { items.add(it.toInt()) }
            ScopeProvider.lookupId(FeatureType.IN_APP_UPDATE)?.let { items.add(it.toInt()) }
            ScopeProvider.lookupId(FeatureType.CROSS_PROMOTION)?.let { items.add(it.toInt()) }
            
            val fetchedFor = prefs.getString("updatesFetchedFor", "") ?: ""
            // A missing feature id is detected by comparing whole ids found in the stored string.
            val fetchedIds = fetchedFor.split(Regex("\\D+")).toSet()
            for (id in items) {
                if (id.toString() !in fetchedIds) fetcher.resetStartTime(0)
            }
            
            if (prefs.getString("updatesFetchedVersion", "") != context.version()) fetcher.resetStartTime(0)
            
            val locales = context.resources.configuration.locales
            // The language is the first configured locale's string form, or "en" when the list is
            // empty.
            val lang = if (locales.isEmpty) "en" else locales.get(0).toString()
            
            if ((prefs.getString("updatesLang", "") ?: "") != lang) fetcher.resetStartTime(0)
            
            val db = fetcher.repository.loadSettings()
            val info = fetcher.client.fetchUserInfo()
            if (info == null) {
                // Without user info, a failed result with status 4 is saved only if no fetch is in
                // progress, and lastUpdate stays unchanged.
                if (!fetcher.inProgress.get()) fetcher.save(UserInfo(null).apply { success = false; status = 4 }, emptyList(), "", 0, db)
                return
            }
            
            val timer = System.currentTimeMillis()
            val scope = fetcher.scopeProvider
            val res = scope.execute(info.id, -1) { connection -> fetcher.fetchUpdates(connection, db, lang, items) }
            // lastUpdate advances only on success, so a failed fetch never activates the 15-second
            // skip.
            if (res.success) fetcher.lastUpdate = System.currentTimeMillis()
            fetcher.save(res, items, lang, timer, db)

        } finally {
            mutex.unlock()
        }
    }
}
