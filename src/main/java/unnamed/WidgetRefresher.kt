package unnamed

import android.content.Context
import android.util.Log
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Refreshes widgets, either on a background coroutine scope or from a
 * suspending caller.
 */
object WidgetRefresher {

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts a widget refresh on [scope] so the caller does not block. */
    @JvmStatic
    fun refreshWidgetsAsync(context: Context) {
        // Only the application context is captured, so the launched coroutine never keeps the
        // caller's context alive.
        val appContext = context.applicationContext
        scope.launch { refreshWidgets(appContext) }
    }

    /**
     * Finds the widget page whose app-widget id equals [widgetId].
     * A [widgetId] of 0 never matches.
     */
    suspend fun findPageById(
        context: Context,
        widgetId: Int,
    ): GlanceId? {
        // Zero is rejected before any page is read, so it cannot match even a page whose id lookup
        // yields 0.
        if (widgetId == 0) return null
        // A page whose id lookup throws counts as no match instead of failing the whole search.
        val manager = GlanceAppWidgetManager(context)
        return manager.getGlanceIds(WidgetContent::class.java)
            .firstOrNull { page ->
                runCatching { manager.getAppWidgetId(page) }
                    .getOrNull() == widgetId
            }
    }

    /** Resolves every widget page, without filtering by account. */
    suspend fun refreshWidgets(context: Context) {
        refreshWidgetRows(
            context,
            pollInternet = false,
            syncLifecycle = false,
            processDeleted = false,
        )
    }

    /**
     * Resolves widget pages with [refreshWidgetRows]'s pollInternet and
     * syncLifecycle set, skipping pages bound to another account.
     */
    suspend fun refreshAllWidgets(context: Context) {
        refreshWidgetRows(
            context,
            pollInternet = true,
            syncLifecycle = true,
            processDeleted = false,
        )
    }

    /**
     * Resolves the state of each widget page. With [syncLifecycle] set, pages
     * whose account differs from the active account are skipped.
     *
     * @return true if any widget reported "offline" or "unreachable"
     */
    suspend fun refreshWidgetRows(
        context: Context,
        pollInternet: Boolean,
        syncLifecycle: Boolean,
        processDeleted: Boolean,
    ): Boolean {
        val widget = WidgetContent()
        val overlays = runCatching {
            EntryPointAccessors.fromApplication(context.applicationContext, WidgetEntryPoint::class.java).pageStore()
        }.getOrNull()
        val activeAccount = runCatching { AppState.session.accountId }.getOrNull() ?: ""
        val db = GlanceAppWidgetManager(context)
        val pages = db.getGlanceIds(WidgetContent::class.java)
        var hasError = false
        for (page in pages) {
            val id = runCatching { db.getAppWidgetId(page) }.getOrNull()
            // A page without an id, or with no account store, gets a blank account and so always
            // passes the filter.
            val accountZuid = if (id != null && overlays != null) {
                overlays.accountId(id) ?: ""
            } else {
                ""
            }
            // Example: with syncLifecycle true and active account "A", a page bound to "B" is
            // skipped and one bound to "" is processed.
            val shouldProcess = !syncLifecycle ||
                activeAccount.isBlank() ||
                accountZuid.isBlank() ||
                accountZuid == activeAccount
            if (!shouldProcess) continue
            // A throw on one page is logged and the loop moves on; such a page never sets
            // hasError.
            try {
                val result = widget.refreshAndUpdate(context, page, pollInternet, processDeleted)

                // Any other error string leaves hasError unchanged.
                if (
                    result.status == "offline" ||
                    result.status == "unreachable"
                ) {
                    hasError = true
                }
            } catch (e: Throwable) {
                Log.w("WidgetFlow", "refresh failed for widget $id", e)
            }
        }
        return hasError
    }

    /**
     * Refresh a single widget by updating its state and re-rendering it.
     *
     * @return true if the refresh succeeded
     */
    suspend fun refreshWidget(context: Context, widgetId: Int): Boolean {
        val appContext = context.applicationContext
        val page = findPageById(appContext, widgetId) ?: return false
        return try {
            // A throw from either step returns false instead of propagating.
            updateAppWidgetState(appContext, page) { }
            WidgetContent().update(appContext, page)
            true
        } catch (e: Throwable) {
            false
        }
    }
}
