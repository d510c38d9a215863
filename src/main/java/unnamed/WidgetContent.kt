/*
 * Renders one status page's incidents, maintenances and scheduled records as a Glance home-screen
 * widget, and keeps a JSON snapshot of that page in each widget's own preferences state. Data
 * flows through loadSnapshot, which works out the page, account and customer binding for the
 * widget from the page store and session. It then returns the cached snapshot if it is fresh, or
 * tries the prefetch cache, checks connectivity, fetches through the repository and writes the
 * result back with the loading flag cleared. refreshAndUpdate and refreshNow wrap that load with
 * redraws through safeUpdate, and refreshNow caps the wait. The composables choose a layout from
 * the widget width and a row count from its height, then hand drawing to the content helpers.
 */
package unnamed

import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.LazyListScope
import androidx.glance.appwidget.lazy.items
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.background
import androidx.glance.color.ColorProvider as DayNightColor
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.material3.ColorProviders
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.hasNetworkCapabilities
import com.zoho.mestatusiq.widget.StatusIqWidgetReceiver
import com.zoho.mestatusiq.widget.WidgetReconnectRefresh

import dagger.hilt.android.EntryPointAccessors

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Glance widget whose state is a preferences store per widget instance, read and written through
 * the companion keys snapshotKey, loadingKey, loadingSinceKey and lastAttemptKey.
 */
class WidgetContent : GlanceAppWidget() {
    /**
     * Every getAppWidgetState call here passes this same definition, so reads see the values
     * written by updateAppWidgetState.
     */
    override val stateDefinition = PreferencesGlanceStateDefinition
    /**
     * Glance composes the content once for each listed size and the host picks the closest one, so
     * LocalSize in WidgetBody and LoadingContent is one of these sizes. For example, 110 wide maps
     * to CARD and 180 or 250 wide to LIST; heights 55 and 110 give 1 row, 200 gives 2 and 320
     * gives 3.
     */
    override val sizeMode =
        SizeMode.Responsive(
            setOf(
                size110x55,
                size180x55,
                size250x55,
                size110x110,
                size180x110,
                size250x110,
                size110x200,
                size180x200,
                size250x200,
                size250x320,
            )
        )

    /**
     * One-line centred link that opens the given intent. RecordSection and recordSection show it
     * only when a section has more records than it displays.
     */
    @Composable
    fun ViewMoreLink(strings: WidgetStrings, intent: Intent) {
        Text(
            text = strings.moreLabel,
            modifier = GlanceModifier.fillMaxWidth().padding(top = 2.dp, bottom = 12.dp).clickable(openAction(intent)),
            style = TextStyle(
                color = accentBlue,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
            maxLines = 1,
        )
    }

    /**
     * Full-size tappable panel for the signed-out state, with the keyguard background when on the
     * lock screen. Compact mode shrinks the corner radius and padding and aligns content to the
     * start rather than the centre; the body itself comes from SignedOutBody.
     */
    @Composable
    fun SignedOutContent(
        strings: WidgetStrings,
        onKeyguard: Boolean,
        intent: Intent,
        compact: Boolean,
        listLayout: Boolean,
    ) {
        Column(
            modifier = GlanceModifier.fillMaxSize()
                .background(if (onKeyguard) keyguardBackground else widgetBackground)
                .cornerRadius(if (compact) 16.dp else 24.dp)
                .padding(horizontal = if (compact) 10.dp else 16.dp, vertical = if (compact) 8.dp else 12.dp)
                .clickable(openAction(intent)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = if (!compact) Alignment.CenterHorizontally else Alignment.Start,
        ) {
            SignedOutBody(compact, listLayout, strings)
        }
    }

    /**
     * Rounded bar whose corner radius is half its height, so it always draws as a pill; for
     * example, a 12dp high bar gets a 6dp radius.
     */
    @Composable
    fun PlaceholderBar(width: Dp, height: Dp) {
        Box(
            modifier = GlanceModifier.width(width).height(height).cornerRadius(height / 2).background(placeholderColor)
        ) {}
    }

    /**
     * Non-lazy form of recordSection, drawn into a plain Column with a spacer after the optional
     * divider. Empty records draw nothing, not even the header.
     */
    @Composable
    fun RecordSection(
        title: String,
        total: Int,
        records: List<StatusWidgetSnapshot.Record>,
        strings: WidgetStrings,
        intent: Intent,
        moreIntent: Intent,
        showDivider: Boolean,
    ) {
        if (records.isEmpty()) return
        if (showDivider) {
            Divider()
            Spacer(GlanceModifier.height(14.dp))
        }
        SectionHeader(title, total)
        for (record in records) {
            RecordRow(record, strings, intent)
        }
        // Counts hidden records. With a total of 5 and 3 shown, the difference is 2 and the link
        // appears; with a total of 3 and 3 shown, or a total smaller than the list, no link is
        // shown.
        if (total - records.size > 0) {
            ViewMoreLink(strings, moreIntent)
        }
    }

    /**
     * Picks a layout and row count from the current size, sends the signed-out and no-page states
     * to their own panels, and for LIST decides whether the full list fits before handing
     * everything to WidgetBodyContent.
     */
    @Composable
    fun WidgetBody(
        snapshot: StatusWidgetSnapshot,
        strings: WidgetStrings,
        onKeyguard: Boolean,
        intent: Intent,
        badgeCount: (StatusWidgetSnapshot) -> Int?,
        pageIntent: Intent?,
    ) {
        val size = LocalSize.current
        val width = size.width
        // Width thresholds: 90dp gives COMPACT, 120dp gives CARD and 180dp gives LIST.
        val layout = if (width < 100.dp) {
            WidgetLayout.COMPACT
        } else if (width < 150.dp) {
            WidgetLayout.CARD
        } else {
            WidgetLayout.LIST
        }
        val height = size.height
        // Height thresholds: 110dp gives 1 row, 200dp gives 2 and 320dp gives 3.
        val rows = if (height < 140.dp) {
            1
        } else if (height < 210.dp) {
            2
        } else {
            3
        }
        val compact = layout == WidgetLayout.COMPACT
        // These two statuses replace the whole body. The no-page panel opens pageIntent when there
        // is one and falls back to the main intent otherwise.
        if (snapshot.status == "not_signed_in") {
            SignedOutContent(strings, onKeyguard, intent, compact, layout == WidgetLayout.LIST)
            return
        }
        if (snapshot.status == "no_page") {
            NoPageContent(strings, onKeyguard, pageIntent ?: intent, compact)
            return
        }
        // Only a LIST layout at the 3-row height counts as tall.
        val tall = layout == WidgetLayout.LIST && rows == 3
        val fits: Boolean
        if (layout == WidgetLayout.LIST) {
            val context = LocalContext.current
            val glanceId = LocalGlanceId.current
            // Asks the AppWidgetManager for the real widget height. Orientation 2 is landscape,
            // where the minimum height is read; in portrait the maximum height is read. A zero or
            // missing option, or any exception while looking up the id, leaves measured null, and
            // the Glance size is used instead.
            val measured = runCatching {
                val widgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
                val optionHeight = AppWidgetManager.getInstance(context).getAppWidgetOptions(widgetId)
                    .getInt(
                        if (context.resources.configuration.orientation == 2) "appWidgetMinHeight" else "appWidgetMaxHeight",
                        0,
                    )
                optionHeight.takeIf { it > 0 }?.toFloat()?.dp
            }.getOrNull()
            val available = measured ?: size.height
            // The estimate is made only for a list with records and no status; all-clear or status
            // screens are treated as fitting.
            if (layout == WidgetLayout.LIST && !snapshot.isAllClear && snapshot.status == null) {
                // Estimate the height of the full list and check it against the space the widget has.
                val sections = listOf(
                    snapshot.incidents to snapshot.incidentCount,
                    snapshot.maintenances to snapshot.maintenanceCount,
                    snapshot.scheduled to snapshot.scheduledCount,
                ).filter { it.first.isNotEmpty() }
                val itemCount = sections.sumOf { it.first.size }
                val detailCount = sections.sumOf { section -> section.first.count { it.detail != null } }
                val moreCount = sections.count { it.second > it.first.size }
                val extra = layoutExtraHeight[layout] ?: 0.dp
                // Worked example: one non-empty section with 2 records, 1 of them with detail, and
                // a total of 4. That gives 16 + 130 + 34 + 0 + 100 + 20 + 30 = 330dp, which does
                // not fit in 320dp but does fit in 400dp.
                val needed = topPadding + extra +
                    rowSpacing * sections.size +
                    gapSize * (sections.size - 1).coerceAtLeast(0) +
                    itemHeight * itemCount +
                    sectionHeight * detailCount +
                    pillHeight * moreCount
                fits = needed <= available
            } else {
                fits = true
            }
        } else {
            // CARD and COMPACT layouts never report a fit.
            fits = false
        }
        Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            WidgetBodyContent(
                fits,
                onKeyguard,
                compact,
                tall,
                this@WidgetContent,
                intent,
                layout,
                snapshot,
                strings,
                rows,
                badgeCount,
                pageIntent,
            )
        }
    }

    /**
     * Clears a loading flag that has been set for more than 60 seconds, so a refresh that never
     * finished cannot leave the widget loading forever. A missing start time reads as 0, so a set
     * flag with no timestamp always counts as stale. Read or write errors are only logged.
     */
    suspend fun clearStaleLoading(context: Context, id: GlanceId, widgetId: Int?) {
        try {
            val prefs = getAppWidgetState(context, PreferencesGlanceStateDefinition, id)
            val since = prefs[loadingSinceKey] ?: 0L
            if (prefs[loadingKey] == true && System.currentTimeMillis() - since > 60000L) {
                updateAppWidgetState(context, id) { it[loadingKey] = false }
            }
        } catch (e: Exception) {
            Log.w("WidgetFlow", "could not check loading flag", e)
        }
    }

    /**
     * Loads a snapshot with a redraw while loading, then redraws again so the final state is shown
     * whichever path loadSnapshot returned from.
     */
    suspend fun refreshAndUpdate(
        context: Context,
        id: GlanceId,
        forceRefresh: Boolean,
        keepRecentOnUnreachable: Boolean,
    ): StatusWidgetSnapshot {
        val snapshot = loadSnapshot(context, id, forceRefresh, true, keepRecentOnUnreachable)
        safeUpdate(context, id)
        return snapshot
    }

    /**
     * Returns the snapshot to show and stores it under snapshotKey. It resolves page, account and
     * binding, returns a fresh cached copy, or tries the prefetch cache, then handles offline and
     * unreachable cases, reconciles the account with the repository and fetches. Every return path
     * that writes state also writes loadingKey as false.
     */
    suspend fun loadSnapshot(
        context: Context,
        id: GlanceId,
        forceRefresh: Boolean,
        updateWhileLoading: Boolean,
        keepRecentOnUnreachable: Boolean,
    ): StatusWidgetSnapshot {
        // The widget is not created by the DI graph, so the repository and page store are pulled
        // from the application-level entry point.
        val entryPoint = EntryPointAccessors.fromApplication(context.applicationContext, WidgetEntryPoint::class.java)
        val repository = entryPoint.statusRepository()
        val pageStore = entryPoint.pageStore()
        // widgetId is null when the Glance id cannot be mapped. The list of live widget ids is
        // empty when the lookup fails, in which case any parked widget id counts as gone.
        val widgetId = runCatching { GlanceAppWidgetManager(context).getAppWidgetId(id) }.getOrNull()
        val widgetIds = runCatching {
            AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, StatusIqWidgetReceiver::class.java))
                .toList()
        }.getOrDefault(emptyList())

        // When the widget has no stored page, it tries to claim a page that was parked for it in
        // settings.
        var assigned: String?
        if (widgetId != null) {
            assigned = pageStore.pageId(widgetId)
            if (assigned == null) {
                // A page parked by the configuration screen may be claimed by this widget.
                val now = System.currentTimeMillis()
                val current = pageStore.pageId(widgetId)
                val settings = pageStore.settings
                // The parked value is pipe-separated: page id, widget id, parked time and an
                // optional account id. Only 3 or 4 parts with a numeric widget id and time are
                // accepted; anything else leaves parked null.
                val parkedValue = settings.getString("widget_status_page_park", "")
                var parked: ParkedPage? = null
                if (parkedValue.length != 0) {
                    val parts = parkedValue.split("|")
                    val size = parts.size
                    if (3 <= size && size < 5) {
                        val parkedWidgetId = parts[1].toIntOrNull()
                        if (parkedWidgetId != null) {
                            val parkedAt = parts[2].toLongOrNull()
                            if (parkedAt != null) {
                                parked = ParkedPage(parts[0], parkedWidgetId, parkedAt, parts.getOrNull(3) ?: "")
                            }
                        }
                    }
                }
                if (current == null && parked != null) {
                    // A park older than 120000 ms (2 minutes) is discarded. Otherwise it is
                    // claimed when it names this widget or a widget id that is no longer live; a
                    // park for another live widget is left alone.
                    if (now - parked.parkedAt > 120000L) {
                        pageStore.clearParked()
                        assigned = null
                    } else if (parked.widgetId == widgetId || !widgetIds.contains(parked.widgetId)) {
                        val zaaid = settings.getString("widget_status_page_park_zaaid", "")
                        // An empty parked customer id means no customer binding travels with the
                        // page.
                        val parkedBinding = if (zaaid.length == 0) {
                            null
                        } else {
                            WidgetSettingsData(
                                zaaid,
                                settings.getString("widget_status_page_park_customer", ""),
                                settings.getBoolean("widget_status_page_park_bu"),
                            )
                        }
                        // Copies page, account, binding and page name to this widget, then clears
                        // the park so a second widget cannot claim the same page.
                        pageStore.assign(
                            widgetId,
                            parked.pageId,
                            parked.accountId,
                            parkedBinding,
                            settings.getString("widget_status_page_park_page_name", ""),
                        )
                        pageStore.clearParked()
                        assigned = parked.pageId
                    } else {
                        assigned = null
                    }
                } else {
                    assigned = null
                }
            }
        } else {
            assigned = null
        }
        var pageId: String = assigned ?: ""
        // With no page, a widget other than the one being configured takes the session's default
        // page. This is skipped in demo mode and in customer or BU context, and it is saved only
        // when both the account and the default page are non-blank.
        if (pageId.isBlank() && widgetId != null && widgetId != WidgetPinState.configuringWidgetId) {
            var defaultPage: String? = null
            if (!DemoModeManager.isDemoModeEnabled()) {
                val session = AppState.session
                if (!session.isCustomerContext && !session.isBuContext) {
                    val sessionAccount = session.accountId
                    defaultPage = session.defaultPageId
                    if (!sessionAccount.isBlank() && !defaultPage.isBlank()) {
                        pageStore.save(widgetId, defaultPage, sessionAccount)
                    } else {
                        defaultPage = null
                    }
                }
            }
            pageId = defaultPage ?: ""
        }

        // Reads the widget's saved account and customer binding; a missing account becomes the
        // empty string and an empty customer id means no binding.
        var accountId: String = (if (widgetId != null) pageStore.accountId(widgetId) else null) ?: ""
        var binding: WidgetSettingsData? = if (widgetId != null) {
            val settings = pageStore.settings
            val zaaid = settings.getString("widget_status_page_zaaid_$widgetId", "")
            if (zaaid.length != 0) {
                WidgetSettingsData(
                    zaaid,
                    settings.getString("widget_status_page_customer_$widgetId", ""),
                    settings.getBoolean("widget_status_page_bu_$widgetId"),
                )
            } else {
                null
            }
        } else {
            null
        }

        // Stamps the current account and binding onto a snapshot. It reads the vars when called,
        // so reassignments made during the account check below are reflected in later merges.
        fun mergeWidgetState(snapshot: StatusWidgetSnapshot): StatusWidgetSnapshot {
            val current = binding
            return snapshot.copy(
                accountId = accountId,
                customerZaaid = current?.zaaid ?: "",
                customerName = current?.customerName ?: "",
                customerBu = current != null && current.isBu,
            )
        }

        val prefs = getAppWidgetState(context, PreferencesGlanceStateDefinition, id)
        var stored = StatusWidgetSnapshot.fromJson(prefs[snapshotKey])
        // A snapshot cached for a different page, for example after the widget was reassigned, is
        // treated as absent.
        if (stored == null || stored.statusPageId != pageId) {
            stored = null
        }
        // Fresh means not forced, no status and fetched under 300000 ms (5 minutes) ago. A clean
        // snapshot fetched 4 minutes ago is returned with no network work.
        val fresh = !forceRefresh && stored != null && stored.status == null &&
            System.currentTimeMillis() - stored.fetchedAt < 300000L
        if (fresh && stored != null) {
            val merged = mergeWidgetState(stored)
            // State is rewritten only if merging changed the account fields or a loading flag was
            // left set.
            if (merged != stored || prefs[loadingKey] == true) {
                updateAppWidgetState(context, id) {
                    it[snapshotKey] = merged.toJson()
                    it[loadingKey] = false
                }
            }
            return merged
        }
        // With nothing usable cached, the loading flag and its start time are set so
        // clearStaleLoading can later expire them, and the loading view is drawn if asked.
        if (stored == null) {
            updateAppWidgetState(context, id) {
                it[loadingKey] = true
                it[loadingSinceKey] = System.currentTimeMillis()
            }
            if (updateWhileLoading) {
                safeUpdate(context, id)
            }
        }
        // Used only when there is no stored data or it was never fetched; a prefetched snapshot is
        // stored and returned before any connectivity check.
        if (stored == null || stored.fetchedAt == 0L) {
            val fetched = WidgetPrefetchCache.loadPrefetched(pageId, accountId, binding, 6000L, context)
            if (fetched != null) {
                val merged = mergeWidgetState(fetched)
                updateAppWidgetState(context, id) {
                    it[snapshotKey] = merged.toJson()
                    it[loadingKey] = false
                }
                return merged
            }
        }

        // When no network offers internet, the widget is marked "offline".
        // Existing data is kept, or a bare snapshot with just the page id and name is created, and
        // the reconnect watcher is started.
        if (!hasNetworkCapabilities(context, NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            // With no cached data, a bare snapshot holding only the page id and saved name is
            // built, so the offline view still names the page.
            if (stored == null) {
                val pageName = (if (widgetId != null) {
                    pageStore.settings.getString("widget_status_page_name_$widgetId", "")
                } else {
                    null
                }) ?: ""
                stored = StatusWidgetSnapshot(statusPageId = pageId, pageName = pageName)
            }
            val offline = mergeWidgetState(stored).copy(status = "offline")
            updateAppWidgetState(context, id) {
                it[snapshotKey] = offline.toJson()
                it[loadingKey] = false
            }
            ReconnectWatcher.watch(context)
            return offline
        }

        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Reached when the connectivity manager reports no active network while the helper still
        // reports internet, and no reconnect watch is running.
        if (connectivity.activeNetwork == null && hasNetworkCapabilities(context, NetworkCapabilities.NET_CAPABILITY_INTERNET) && !ReconnectWatcher.isActive()) {
            // One refresh job is queued under a unique name with KEEP, so a pending job is not
            // replaced. It waits for any connected network, backs off linearly from 10 s, and on
            // Android 12+ runs expedited, falling back to normal work when out of quota.
            // Scheduling errors are only logged.
            val request = OneTimeWorkRequest.Builder(WidgetReconnectRefresh.Worker::class.java)
            request.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            request.setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                request.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            }
            runCatching {
                WorkManager.getInstance(context.applicationContext)
                    .enqueueUniqueWork("statusiq_widget_background_refresh", ExistingWorkPolicy.KEEP, request.build())
            }.exceptionOrNull()?.let {
                Log.w("WidgetFlow", "could not schedule background refresh", it)
            }
            // Background restriction is checked first. Data saver (restrict background status
            // enabled) counts only when no network offers unmetered internet. With
            // neither, reason is null.
            val restricted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                manager != null && manager.isBackgroundRestricted
            } else {
                false
            }
            val reason = if (restricted) {
                "background_restricted"
            } else {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (manager.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED && !hasNetworkCapabilities(context, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) {
                    "data_saver"
                } else {
                    null
                }
            }
            // Cached data keeps its records and takes the restriction reason as its status, or
            // keeps its old status when there is no reason. Without cached data a bare snapshot is
            // stored, with status unreachable when no reason was found.
            if (stored != null) {
                val merged = mergeWidgetState(stored.copy(status = reason ?: stored.status))
                updateAppWidgetState(context, id) {
                    it[snapshotKey] = merged.toJson()
                    it[loadingKey] = false
                }
                return merged
            }
            val pageName = (if (widgetId != null) {
                pageStore.settings.getString("widget_status_page_name_$widgetId", "")
            } else {
                null
            }) ?: ""
            val unreachable = mergeWidgetState(
                StatusWidgetSnapshot(statusPageId = pageId, pageName = pageName, status = reason ?: "unreachable")
            )
            updateAppWidgetState(context, id) {
                it[snapshotKey] = unreachable.toJson()
                it[loadingKey] = false
            }
            return unreachable
        }

        // The account read is guarded; a failure gives the empty string, which skips the
        // reconciliation below.
        val account = runCatching { AppState.session.accountId }.getOrNull() ?: ""
        val session = AppState.session
        // In customer or BU context, the session supplies a binding from its customer id and the
        // saved customer name; a blank id gives no binding.
        var sessionBinding: WidgetSettingsData? = if (session.isCustomerContext || session.isBuContext) {
            val zaaid = AppState.session.customerZaaid.takeUnless { it.isBlank() }
            if (zaaid != null) {
                WidgetSettingsData(zaaid, AppState.session.settings.readValueFromPreferences("mc_customer_name", ""), session.isBuContext)
            } else {
                null
            }
        } else {
            null
        }
        // Reconciliation runs only for a mapped widget with a signed-in account and a page,
        // outside demo mode. belongsToAccount answers true, false or null.
        if (widgetId != null && !account.isBlank() && !pageId.isBlank() && !DemoModeManager.isDemoModeEnabled()) {
            when (repository.belongsToAccount(pageId)) {
                // The page belongs to the signed-in account. With no session binding the widget's
                // own binding is kept. The store is rewritten only when the account differs or the
                // customer id changed.
                true -> {
                    if (sessionBinding == null) {
                        sessionBinding = binding
                    }
                    if (accountId == account) {
                        if (binding?.zaaid != sessionBinding?.zaaid) {
                            pageStore.save(widgetId, pageId, account, sessionBinding)
                            accountId = account
                            binding = sessionBinding
                        }
                    } else {
                        pageStore.save(widgetId, pageId, account, sessionBinding)
                        accountId = account
                        binding = sessionBinding
                    }
                }
                // The page is not the account's own. In customer or BU context with no binding,
                // the owning customer is looked up on the IO dispatcher and saved. Outside those
                // contexts, a widget still tied to this account has its account cleared.
                false -> {
                    val current = AppState.session
                    if ((current.isCustomerContext || current.isBuContext) && binding == null &&
                        (accountId.isBlank() || accountId == account)
                    ) {
                        val customer = withContext(Dispatchers.IO) { repository.findCustomer(pageId) }
                        if (customer != null) {
                            pageStore.save(widgetId, pageId, account, customer)
                            accountId = account
                            binding = customer
                        }
                    }
                    val latest = AppState.session
                    if (!latest.isCustomerContext && !latest.isBuContext && accountId == account) {
                        pageStore.save(widgetId, pageId, "")
                        accountId = ""
                    }
                }
                // An unknown answer leaves the widget's account and binding unchanged.
                null -> Unit
            }
        }

        // The page name comes from the widget's saved name, then from the cached snapshot, and is
        // otherwise empty.
        var pageName: String? = null
        if (widgetId != null) {
            pageName = pageStore.settings.getString("widget_status_page_name_$widgetId", "").takeUnless { it.isBlank() }
        }
        if (pageName == null) {
            pageName = stored?.pageName ?: ""
        }
        // Copies the vars to vals before the fetch, so the call sees the values settled above.
        val fetchedAccount = accountId
        val fetchedBinding = binding
        val result = coroutineScope {
            repository.fetchSnapshot(pageId, fetchedAccount, pageName, fetchedBinding)
        }
        // Keep the last good data when only the status changed, unless the status concerns the account.
        val base = if (WidgetStatus.isAccountState(result.status) || result.status == null || stored == null ||
            stored.fetchedAt == 0L || WidgetStatus.isAccountState(stored.status)
        ) {
            result
        } else {
            stored.copy(status = result.status, statusDetail = result.statusDetail)
        }
        val merged = mergeWidgetState(base)
        // When asked, a failed fetch stores the cached clean snapshot if it is under 3600000 ms (1
        // hour) old, so the widget keeps showing data. The caller still receives merged, with its
        // unreachable status.
        val shown = if (keepRecentOnUnreachable && result.status == "unreachable" && stored != null &&
            stored.status == null && stored.fetchedAt != 0L &&
            System.currentTimeMillis() - stored.fetchedAt < 3600000L
        ) {
            mergeWidgetState(stored)
        } else {
            merged
        }
        updateAppWidgetState(context, id) {
            it[snapshotKey] = shown.toJson()
            it[loadingKey] = false
        }
        // The watch depends on the merged status, not the stored one, so reconnection is tracked
        // even when older data is displayed.
        if (merged.status == "offline" || merged.status == "unreachable") {
            ReconnectWatcher.watch(context)
        }
        return merged
    }

    /**
     * Marks loading and the attempt time, then redraws so the spinner shows at once. The refresh
     * runs in refreshScope, so it keeps going past the 8000 ms wait. On timeout, the previous
     * snapshot (or an empty one) is stored as unreachable and the reconnect watch starts; the
     * background refresh may later overwrite that state when it finishes.
     */
    suspend fun refreshNow(context: Context, id: GlanceId): StatusWidgetSnapshot {
        val applicationContext = context.applicationContext
        updateAppWidgetState(applicationContext, id) {
            val now = System.currentTimeMillis()
            it[loadingKey] = true
            it[loadingSinceKey] = now
            it[lastAttemptKey] = now
        }
        safeUpdate(applicationContext, id)
        val pending = refreshScope.async { refreshAndUpdate(applicationContext, id, true, false) }
        val result = withTimeoutOrNull(8000L) { pending.await() }
        if (result != null) {
            return result
        }
        val prefs = getAppWidgetState(applicationContext, PreferencesGlanceStateDefinition, id)
        val previous = StatusWidgetSnapshot.fromJson(prefs[snapshotKey])
        val unreachable = (previous ?: StatusWidgetSnapshot()).copy(status = "unreachable")
        updateAppWidgetState(applicationContext, id) {
            it[snapshotKey] = unreachable.toJson()
            it[loadingKey] = false
        }
        safeUpdate(applicationContext, id)
        ReconnectWatcher.watch(applicationContext)
        return unreachable
    }

    /**
     * Runs ensureRedrawJob on the IO dispatcher; any failure is logged and not rethrown.
     */
    suspend fun checkRedrawJob(context: Context, widgetId: Int) {
        runCatching {
            withContext(Dispatchers.IO) { ensureRedrawJob(context, widgetId) }
        }.exceptionOrNull()?.let {
            Log.w("WidgetFlow", "could not check redraw job for $widgetId", it)
        }
    }

    /**
     * Skips the update when the id maps to a widget the AppWidgetManager no longer knows, for
     * example one just removed. If the id cannot be mapped at all, it skips the redraw-job check
     * but still updates. Update failures are only logged.
     */
    suspend fun safeUpdate(context: Context, id: GlanceId) {
        val widgetId = runCatching { GlanceAppWidgetManager(context).getAppWidgetId(id) }.getOrNull()
        if (widgetId != null) {
            val exists = runCatching {
                AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId) != null
            }.getOrDefault(false)
            if (!exists) return
        }
        if (widgetId != null) {
            checkRedrawJob(context, widgetId)
        }
        runCatching { update(context, id) }.exceptionOrNull()?.let {
            Log.w("WidgetFlow", "update failed for " + (widgetId ?: id).toString(), it)
        }
    }

    /**
     * Lazy form of RecordSection. Each divider, header, record and link is a separate LazyColumn
     * item, so the list can scroll; unlike the Column form, there is no spacer after the divider.
     */
    fun LazyListScope.recordSection(
        title: String,
        total: Int,
        records: List<StatusWidgetSnapshot.Record>,
        strings: WidgetStrings,
        intent: Intent,
        moreIntent: Intent,
        showDivider: Boolean,
    ) {
        if (records.isEmpty()) return
        if (showDivider) {
            item { Divider() }
        }
        item { SectionHeader(title, total) }
        items(records) { record -> RecordRow(record, strings, intent) }
        if (total - records.size > 0) {
            item { ViewMoreLink(strings, moreIntent) }
        }
    }

    /**
     * Never throws: a missing, unparsable or unreadable snapshot yields an empty
     * StatusWidgetSnapshot.
     */
    suspend fun readStoredSnapshot(context: Context, id: GlanceId): StatusWidgetSnapshot {
        try {
            val prefs = getAppWidgetState(context, PreferencesGlanceStateDefinition, id)
            val snapshot = StatusWidgetSnapshot.fromJson(prefs[snapshotKey])
            if (snapshot != null) {
                return snapshot
            }
        } catch (e: Exception) {
            Log.w("WidgetFlow", "could not read stored widget state", e)
        }
        return StatusWidgetSnapshot()
    }

    /**
     * coroutineScope makes provideGlance wait for any child coroutines that showWidget starts.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        coroutineScope {
            showWidget(this@WidgetContent, context, id)
        }
    }

    /**
     * Shows a status message above the sections, then either the all-clear text or the sections in
     * a LazyColumn or a plain Column. Compact mode uses the short section titles.
     */
    @Composable
    fun StatusContent(
        snapshot: StatusWidgetSnapshot,
        strings: WidgetStrings,
        intent: Intent,
        badgeCount: (StatusWidgetSnapshot) -> Int?,
        lazy: Boolean,
        compact: Boolean,
    ) {
        val incidentsTitle = if (compact) strings.activeLabel else strings.sectionActiveLabel
        val maintenancesTitle = if (compact) strings.ongoingLabel else strings.sectionOngoingLabel
        val scheduledTitle = if (compact) strings.scheduledLabel else strings.sectionScheduledLabel
        // Offline with no fetch time shows the no-internet text; otherwise it shows the offline
        // text with the fetch time formatted. Any status not listed falls to the last-updated
        // text.
        val message: String? = when (snapshot.status) {
            null -> null
            "offline" -> {
                val fetchedAt = snapshot.fetchedAt
                if (fetchedAt == 0L) {
                    strings.noInternetLabel
                } else {
                    strings.toastOfflineLabel.format(strings.timeFormat.format(Date(fetchedAt)))
                }
            }
            "unreachable" -> if (snapshot.fetchedAt == 0L) strings.formatLastUpdated(snapshot.fetchedAt) else null
            "signed_out" -> strings.errorSignedOutLabel
            "background_restricted" -> strings.backgroundRestrictedLabel
            "other_account" -> strings.errorOtherAccountLabel
            "not_signed_in" -> strings.errorNotSignedInLabel
            "unknown_account" -> strings.errorUnknownAccountLabel
            "data_saver" -> strings.dataSaverLabel
            "no_page" -> strings.errorNoPageLabel
            else -> strings.formatLastUpdated(snapshot.fetchedAt)
        }
        if (message != null) {
            Text(text = message, style = TextStyle(color = accentAmber, fontSize = 11.sp), maxLines = 2)
            Spacer(GlanceModifier.height(6.dp))
        }
        // All-clear is shown only when there is no status, so an error screen never claims
        // everything is clear.
        if (snapshot.isAllClear && snapshot.status == null) {
            Text(
                text = strings.allClearLabel,
                style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant, fontSize = 13.sp),
            )
            return
        }
        if (lazy) {
            LazyColumn(modifier = GlanceModifier.fillMaxSize()) {
                statusSections(
                    this@WidgetContent,
                    incidentsTitle,
                    snapshot,
                    strings,
                    intent,
                    badgeCount,
                    maintenancesTitle,
                    scheduledTitle,
                )
            }
            return
        }
        Column(modifier = GlanceModifier.fillMaxWidth()) {
            StatusSections(
                this@WidgetContent,
                incidentsTitle,
                snapshot,
                strings,
                intent,
                badgeCount,
                maintenancesTitle,
                scheduledTitle,
            )
        }
    }

    /**
     * Tappable tile with fixed horizontal padding, centring the count and label drawn by
     * StatTileContent.
     */
    @Composable
    fun StatTile(count: Int?, label: String, color: ColorProvider, intent: Intent) {
        Column(
            modifier = GlanceModifier.padding(horizontal = 10.dp, vertical = 5.dp).clickable(openAction(intent)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StatTileContent(count, color, label)
        }
    }

    /**
     * Fills the widget with one vertically centred row, whose contents come from
     * CompactSummaryContent.
     */
    @Composable
    fun CompactSummary(
        snapshot: StatusWidgetSnapshot,
        strings: WidgetStrings,
        rows: Int,
        badgeCount: (StatusWidgetSnapshot) -> Int?,
    ) {
        Row(modifier = GlanceModifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            CompactSummaryContent(snapshot, strings, this@WidgetContent, badgeCount, rows)
        }
    }

    /**
     * defaultWeight splits the row width evenly among weighted children, so three tiles each get a
     * third.
     */
    @Composable
    fun RowScope.WeightedStatTile(count: Int?, label: String, color: ColorProvider, intent: Intent) {
        Column(
            modifier = GlanceModifier.defaultWeight().padding(horizontal = 0.dp, vertical = smallSpacing)
                .clickable(openAction(intent)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WeightedStatTileContent(count, color, label)
        }
    }

    /**
     * One-dp line whose height follows the compact flag, 22dp or 32dp.
     */
    @Composable
    fun VerticalDivider(compact: Boolean) {
        Box(
            modifier = GlanceModifier.width(1.dp).height(if (compact) 22.dp else 32.dp).background(dividerColor)
        ) {}
    }

    /**
     * Rounded card background with cardPadding used as its corner radius; SummaryCardContent draws
     * the inside.
     */
    @Composable
    fun ColumnScope.SummaryCard(
        snapshot: StatusWidgetSnapshot,
        strings: WidgetStrings,
        rows: Int,
        badgeCount: (StatusWidgetSnapshot) -> Int?,
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth().cornerRadius(cardPadding).background(cardBackground),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SummaryCardContent(this@WidgetContent, snapshot, strings, badgeCount, rows)
        }
    }

    /**
     * Tints one dot drawable so any accent color can be used without separate assets; it has no
     * content description.
     */
    @Composable
    fun StatusDot(color: ColorProvider, size: Dp) {
        Image(
            provider = ImageProvider(R.drawable.widget_dot),
            contentDescription = null,
            modifier = GlanceModifier.size(size),
            colorFilter = ColorFilter.tint(color),
        )
    }

    /**
     * Full-width, vertically centred row whose contents come from CardRowContent.
     */
    @Composable
    fun CardRow(
        snapshot: StatusWidgetSnapshot,
        strings: WidgetStrings,
        rows: Int,
        onKeyguard: Boolean,
        compact: Boolean,
        intent: Intent,
        pageIntent: Intent,
    ) {
        Row(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            CardRowContent(this@WidgetContent, intent, onKeyguard, snapshot, strings, compact, pageIntent, rows)
        }
    }

    /**
     * Uses the same width and height thresholds as WidgetBody, so the loading skeleton matches the
     * layout the loaded content will take.
     */
    @Composable
    fun LoadingContent(strings: WidgetStrings, onKeyguard: Boolean, intent: Intent) {
        val size = LocalSize.current
        val width = size.width
        val layout = if (width < 100.dp) {
            WidgetLayout.COMPACT
        } else {
            if (width < 150.dp) WidgetLayout.CARD else WidgetLayout.LIST
        }
        val height = size.height
        val rows = if (height < 140.dp) 1 else if (height >= 210.dp) 3 else 2
        val compact = layout == WidgetLayout.COMPACT
        Column(
            modifier = GlanceModifier.fillMaxSize()
                .background(if (onKeyguard) keyguardBackground else widgetBackground)
                .cornerRadius(if (compact) 16.dp else 24.dp)
                .padding(horizontal = if (compact) 10.dp else 16.dp, vertical = if (compact) 8.dp else 16.dp)
                .clickable(openAction(intent)),
        ) {
            LoadingBody(compact, layout, this@WidgetContent, strings, rows)
        }
    }

    /**
     * In compact mode the content is centred vertically; otherwise it starts at the top.
     */
    @Composable
    fun NoPageContent(strings: WidgetStrings, onKeyguard: Boolean, intent: Intent, compact: Boolean) {
        Column(
            modifier = GlanceModifier.fillMaxSize()
                .background(if (onKeyguard) keyguardBackground else widgetBackground)
                .cornerRadius(if (compact) 16.dp else 24.dp)
                .padding(horizontal = if (compact) 10.dp else 16.dp, vertical = if (compact) 8.dp else 16.dp)
                .clickable(openAction(intent)),
            verticalAlignment = if (compact) Alignment.CenterVertically else Alignment.Top,
        ) {
            NoPageBody(compact, strings, this@WidgetContent)
        }
    }

    /**
     * Weighted column like WeightedStatTile, with 5dp vertical padding when compact.
     */
    @Composable
    fun RowScope.WeightedLabel(text: String, compact: Boolean) {
        Column(
            modifier = GlanceModifier.defaultWeight().padding(
                horizontal = 0.dp,
                vertical = if (compact) 5.dp else smallSpacing,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WeightedLabelContent(text, compact)
        }
    }

    /**
     * Rows with an id open a copy of the intent carrying a record-specific data URI and extras.
     * The shared intent is not changed, and because Intent.filterEquals ignores extras but
     * compares data, each row's launch intent stays distinct. Rows without an id open the plain
     * intent.
     */
    @Composable
    fun RecordRow(record: StatusWidgetSnapshot.Record, strings: WidgetStrings, intent: Intent) {
        val modifier = GlanceModifier.fillMaxWidth().padding(bottom = 12.dp)
        val recordId = record.id
        val target = if (recordId == null) {
            intent
        } else {
            val pageId = intent.getStringExtra("com.zoho.mestatusiq.widget.EXTRA_STATUS_PAGE_ID")
            val uri = Uri.parse("statusiq://record/" + recordId + "/" + (pageId ?: ""))
            Intent(intent).setData(uri)
                .putExtra("com.zoho.mestatusiq.widget.EXTRA_RECORD_ID", recordId)
                .putExtra("com.zoho.mestatusiq.widget.EXTRA_RECORD_KIND", record.kind.name)
                .putExtra("com.zoho.mestatusiq.widget.EXTRA_RECORD_BEGAN_AT", record.beganAt)
        }
        Row(modifier = modifier.clickable(openAction(target)), verticalAlignment = Alignment.Top) {
            RecordRowContent(this@WidgetContent, record, strings)
        }
    }

    @Composable
    fun SectionHeader(title: String, count: Int) {
        // The count is zero-padded to two digits: 3 shows as 03, while 12 and 123 stay as they
        // are.
        val text = title + " -  " + count.toString().padStart(2, '0')
        Text(
            text = text,
            modifier = GlanceModifier.padding(bottom = 10.dp),
            style = TextStyle(
                color = GlanceTheme.colors.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            ),
            maxLines = 1,
        )
    }

    /**
     * Full-width 1dp line, drawn between sections.
     */
    @Composable
    fun Divider() {
        Box(modifier = GlanceModifier.fillMaxWidth().height(1.dp).background(dividerColor)) {}
    }

    /**
     * Shared sizes, height-estimate constants, state keys, colors, the refresh scope and intent
     * helpers used by every widget instance.
     */
    companion object {
        val size110x55 = DpSize(110.dp, 55.dp)
        val size180x55 = DpSize(180.dp, 55.dp)
        val size250x55 = DpSize(250.dp, 55.dp)
        val size110x110 = DpSize(110.dp, 110.dp)
        val size180x110 = DpSize(180.dp, 110.dp)
        val size250x110 = DpSize(250.dp, 110.dp)
        val size110x200 = DpSize(110.dp, 200.dp)
        val size180x200 = DpSize(180.dp, 200.dp)
        val size250x200 = DpSize(250.dp, 200.dp)
        val size250x320 = DpSize(250.dp, 320.dp)

        /**
         * Also used as the SummaryCard corner radius.
         */
        val cardPadding = 14.dp
        val smallSpacing = 9.dp
        val titleFontSize = 18.sp
        val bodyFontSize = 12.sp

        // Height estimate used to decide whether the full list fits the widget.
        val topPadding = 16.dp
        /**
         * These values feed the fit estimate in WidgetBody; changing them changes when the LIST
         * layout is treated as fitting.
         */
        val itemHeight = 50.dp
        val sectionHeight = 20.dp
        val rowSpacing = 34.dp
        val gapSize = 15.dp
        val pillHeight = 30.dp

        /**
         * Only LIST adds fixed overhead to the estimate; a missing entry counts as 0dp.
         */
        val layoutExtraHeight: Map<WidgetLayout, Dp> = mapOf(
            WidgetLayout.COMPACT to 0.dp,
            WidgetLayout.CARD to 0.dp,
            WidgetLayout.LIST to 130.dp,
        )

        /**
         * Lives for the whole process, so refreshNow work can outlive its caller. The
         * SupervisorJob keeps one failed refresh from cancelling the others.
         */
        val refreshScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /**
         * Light and dark schemes whose surface and text colors are read through
         * GlanceTheme.colors.
         */
        val widgetColors = ColorProviders(
            light = lightColorScheme(
                background = Color.White,
                surface = Color.White,
                onSurface = Palette.lightText,
                onSurfaceVariant = Color(4283454043L),
            ),
            dark = darkColorScheme(
                background = Palette.darkBackground,
                surface = Palette.darkBackground,
                onSurface = Palette.darkText,
                onSurfaceVariant = Color(4289770428L),
            ),
        )

        /**
         * Per-widget preference keys: the snapshot JSON, the loading flag, when loading began, and
         * when a manual refresh was last attempted.
         */
        val snapshotKey = stringPreferencesKey("widget_snapshot")
        val loadingKey = booleanPreferencesKey("widget_loading")
        val loadingSinceKey = longPreferencesKey("widget_loading_since")
        val lastAttemptKey = longPreferencesKey("widget_last_attempt")

        /**
         * Day and night pairs, chosen by the system's night mode when the widget is drawn.
         */
        val cardBackground = DayNightColor(day = Color(218103808), night = Color(352321535))
        val dividerColor = DayNightColor(day = Color(335544320), night = Color(872415231))
        val secondaryTextColor = DayNightColor(day = Color(4283454043L), night = Color(4289770428L))
        val placeholderColor = DayNightColor(day = Color(436207616), night = Color(654311423))
        val keyguardBackground = ColorProvider(R.color.widget_keyguard_background)
        val widgetBackground = DayNightColor(day = Palette.lightWidgetBackground, night = Palette.darkWidgetBackground)
        val accentRed = DayNightColor(day = Color(4293479221L), night = Color(4294929239L))
        val accentAmber = DayNightColor(day = Color(4293894690L), night = Color(4294949194L))
        val accentYellow = DayNightColor(day = Color(4293247232L), night = Color(4294104651L))
        val accentPurple = DayNightColor(day = Color(4290734821L), night = Color(4291726316L))
        val accentBlue = DayNightColor(day = Color(4278352639L), night = Color(4283278335L))

        init {
            DayNightColor(day = Color(4279927296L), night = Color(4282373376L))
        }

        val accentGray = DayNightColor(day = Color(4287269518L), night = Color(4288190621L))

        /**
         * Returns the selector's value only for usable data. Account statuses always give null;
         * for other statuses, a snapshot with a status and no fetch time gives null. For example,
         * offline with fetchedAt 0 gives null, while offline with a real fetch time gives the
         * count.
         */
        fun mapAccountId(
            snapshot: StatusWidgetSnapshot,
            select: (StatusWidgetSnapshot) -> Int?,
        ): Int? {
            val status = snapshot.status
            if (status != "other_account" && status != "unknown_account" && status != "signed_out" &&
                status != "not_signed_in" && (snapshot.status == null || snapshot.fetchedAt != 0L)
            ) {
                return select(snapshot)
            }
            return null
        }

        fun openAction(intent: Intent): Action = actionStartActivity(intent)

        /**
         * Adds customer extras to the intent in place, and only when the snapshot has a non-blank
         * customer id.
         */
        fun putAccountExtras(intent: Intent, snapshot: StatusWidgetSnapshot) {
            if (!snapshot.customerZaaid.isBlank()) {
                intent.putExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_ZAAID", snapshot.customerZaaid)
                intent.putExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_NAME", snapshot.customerName)
                intent.putExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_BU", snapshot.customerBu)
            }
        }
    }
}
