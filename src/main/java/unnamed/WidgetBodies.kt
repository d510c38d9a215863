/*
 * Draws the status widget with Glance. showWidget resolves the platform widget id and clears stale
 * loading. It loads a snapshot, falling back to the stored one when loading throws, and then hands
 * provideContent a composable. That composable re-reads the stored snapshot from Glance state each
 * time it recomposes. The composable chooses between a loading placeholder and the full body. The
 * rest build the body's parts: layouts, status sections whose "View more" intents come from
 * listIntent, count tiles, the header row, loading, unconfigured and signed-out placeholders, and
 * record rows.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyListScope
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.zoho.mestatusiq.widget.RefreshWidgetAction

// The bodies that WidgetContent's composables draw, in their plainest form, and the content
// that provideGlance shows.

/** Loads the widget's snapshot, then shows the stored state, redrawn as it changes. */
internal suspend fun showWidget(widget: WidgetContent, context: Context, id: GlanceId) {
    // If the lookup throws, widgetId is null. Then no configuration intent is built, onKeyguard is
    // false, and the main intent's data URI ends in 0.
    val widgetId = runCatching { GlanceAppWidgetManager(context).getAppWidgetId(id) }.getOrNull()
    widget.clearStaleLoading(context, id, widgetId)
    // Any failure of the fresh load falls back to the stored snapshot, so there is always a
    // snapshot to draw.
    val loaded = runCatching { widget.loadSnapshot(context, id, false, false, true) }
        .getOrElse { widget.readStoredSnapshot(context, id) }
    val strings = WidgetStrings(context)
    // Reads the AppWidgetManager host category option, where 2 is WIDGET_CATEGORY_KEYGUARD and a
    // missing option counts as 1, the home screen. Any failure counts as not being on the keyguard.
    val onKeyguard = widgetId?.let { appWidgetId ->
        runCatching {
            android.appwidget.AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId).getInt("appWidgetCategory", 1) == 2
        }.getOrDefault(false)
    } ?: false
    widget.provideContent {
        // Reading Glance state here means the content recomposes whenever the stored preferences
        // change.
        val prefs = currentState<Preferences>()
        // The stored JSON wins over the loaded snapshot. The loaded one is used only when fromJson
        // returns null, for example when the key is absent.
        val snapshot = StatusWidgetSnapshot.fromJson(prefs[WidgetContent.snapshotKey]) ?: loaded
        val intent = Intent(Intent.ACTION_MAIN).setClassName(context, "com.zoho.mestatusiq.MainActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .setData(Uri.parse("statusiq://widget/" + (widgetId ?: 0)))
            .putExtra("com.zoho.mestatusiq.widget.EXTRA_STATUS_PAGE_ID", snapshot.statusPageId)
            .putExtra("com.zoho.mestatusiq.widget.EXTRA_ACCOUNT_ZUID", snapshot.accountId)
        // This runs after the two extras above. Any extra written under the same keys replaces the
        // earlier value.
        WidgetContent.putAccountExtras(intent, snapshot)
        // A widget with no page opens its configuration screen.
        val pageIntent = widgetId?.let {
            // This is built only when the platform id is known. Otherwise pageIntent is null, and
            // the layouts fall back to the main intent.
            Intent().setClassName(context, "com.zoho.mestatusiq.widget.StatusIqWidgetConfigActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse("statusiq://widget-config/$it"))
                .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, it)
        }
        // The count may be null, and the tiles then show a dash instead of a number.
        val badgeCount: (StatusWidgetSnapshot) -> Int? = { s -> WidgetContent.mapAccountId(s) { it.incidentCount } }
        GlanceTheme(colors = WidgetContent.widgetColors) {
            // The placeholder needs all three conditions: loading flag true, fetchedAt 0 and
            // status null. A snapshot that was fetched before shows the full body even while a new
            // load is flagged.
            if (prefs[WidgetContent.loadingKey] == true && snapshot.fetchedAt == 0L && snapshot.status == null) {
                widget.LoadingContent(strings, onKeyguard, intent)
            } else {
                widget.WidgetBody(snapshot, strings, onKeyguard, intent, badgeCount, pageIntent)
            }
        }
    }
}

@Composable
internal fun WidgetBodyContent(
    fits: Boolean,
    onKeyguard: Boolean,
    compact: Boolean,
    tall: Boolean,
    widget: WidgetContent,
    intent: Intent,
    layout: WidgetLayout,
    snapshot: StatusWidgetSnapshot,
    strings: WidgetStrings,
    rows: Int,
    badgeCount: (StatusWidgetSnapshot) -> Int?,
    pageIntent: Intent?,
) {
    // The keyguard gets its own background. Compact mode shrinks the corners from 24 to 16dp and
    // the padding from 16/12 to 10/8dp.
    Column(
        modifier = GlanceModifier.fillMaxSize()
            .background(if (onKeyguard) WidgetContent.keyguardBackground else WidgetContent.widgetBackground)
            .cornerRadius(if (compact) 16.dp else 24.dp)
            .padding(horizontal = if (compact) 10.dp else 16.dp, vertical = if (compact) 8.dp else 12.dp),
    ) {
        when (layout) {
            WidgetLayout.COMPACT -> widget.CompactSummary(snapshot, strings, rows, badgeCount)
            WidgetLayout.CARD -> {
                // Without a platform id, the change-page link opens the main intent instead.
                widget.CardRow(snapshot, strings, rows, onKeyguard, compact, intent, pageIntent ?: intent)
                // With a single row the card layout shows only the header row.
                if (rows > 1) {
                    Spacer(GlanceModifier.height(8.dp))
                    with(widget) { SummaryCard(snapshot, strings, rows, badgeCount) }
                }
            }
            WidgetLayout.LIST -> {
                widget.CardRow(snapshot, strings, rows, onKeyguard, compact, intent, pageIntent ?: intent)
                // Tall widgets get a 12dp gap before the list, others 8dp.
                Spacer(GlanceModifier.height(if (tall) 12.dp else 8.dp))
                // A list that does not fit scrolls.
                widget.StatusContent(snapshot, strings, intent, badgeCount, !fits, false)
            }
        }
    }
}

/** The intent of a section's "View more": MainActivity opens the listing of that kind for the page. */
private fun listIntent(intent: Intent, kind: RecordKind): Intent =
    Intent(intent).setAction("com.zoho.mestatusiq.action.OPEN_LIST")
        .setData(Uri.parse("statusiq://list/" + kind.name))
        .putExtra(
            "com.zoho.mestatusiq.shortcut.EXTRA_LISTING",
            when (kind) {
                // The copied intent keeps the main intent's component, flags and extras, with its
                // action and data replaced. Each section kind maps to the ListingType whose name
                // MainActivity reads: ACTIVE to active incidents, ONGOING to ongoing maintenance,
                // SCHEDULED to scheduled maintenance. The page id is copied from the widget extra
                // key to the shortcut key.
                RecordKind.ACTIVE -> ListingType.ACTIVE_INCIDENTS
                RecordKind.ONGOING -> ListingType.ONGOING_MAINTENANCE
                RecordKind.SCHEDULED -> ListingType.SCHEDULED_MAINTENANCE
            }.name,
        )
        .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_STATUS_PAGE_ID", intent.getStringExtra("com.zoho.mestatusiq.widget.EXTRA_STATUS_PAGE_ID"))

/**
 * The lazy-list form of StatusSections. It emits the three sections in the same order with the
 * same last argument.
 */
internal fun LazyListScope.statusSections(
    widget: WidgetContent,
    incidentsTitle: String,
    snapshot: StatusWidgetSnapshot,
    strings: WidgetStrings,
    intent: Intent,
    badgeCount: (StatusWidgetSnapshot) -> Int?,
    maintenancesTitle: String,
    scheduledTitle: String,
) = with(widget) {
    // The last argument is true only when an earlier section has records. With no incidents and
    // two maintenances, the three calls get false, false, true.
    recordSection(incidentsTitle, snapshot.incidentCount, snapshot.incidents, strings, intent, listIntent(intent, RecordKind.ACTIVE), false)
    recordSection(maintenancesTitle, snapshot.maintenanceCount, snapshot.maintenances, strings, intent,
        listIntent(intent, RecordKind.ONGOING), snapshot.incidents.isNotEmpty())
    recordSection(scheduledTitle, snapshot.scheduledCount, snapshot.scheduled, strings, intent,
        listIntent(intent, RecordKind.SCHEDULED), snapshot.incidents.isNotEmpty() || snapshot.maintenances.isNotEmpty())
}

/**
 * The column form of statusSections. Incidents, ongoing maintenance and scheduled maintenance come
 * in that order, and the last argument says whether an earlier section has records.
 */
@Composable
internal fun ColumnScope.StatusSections(
    widget: WidgetContent,
    incidentsTitle: String,
    snapshot: StatusWidgetSnapshot,
    strings: WidgetStrings,
    intent: Intent,
    badgeCount: (StatusWidgetSnapshot) -> Int?,
    maintenancesTitle: String,
    scheduledTitle: String,
) {
    widget.RecordSection(incidentsTitle, snapshot.incidentCount, snapshot.incidents, strings, intent, listIntent(intent, RecordKind.ACTIVE), false)
    widget.RecordSection(maintenancesTitle, snapshot.maintenanceCount, snapshot.maintenances, strings, intent,
        listIntent(intent, RecordKind.ONGOING), snapshot.incidents.isNotEmpty())
    widget.RecordSection(scheduledTitle, snapshot.scheduledCount, snapshot.scheduled, strings, intent,
        listIntent(intent, RecordKind.SCHEDULED), snapshot.incidents.isNotEmpty() || snapshot.maintenances.isNotEmpty())
}

@Composable
internal fun ColumnScope.StatTileContent(count: Int?, color: ColorProvider, label: String) {
    // A null count shows an en dash instead of a number.
    Text(text = count?.toString() ?: "–", style = TextStyle(color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold))
    Text(text = label, style = TextStyle(color = WidgetContent.secondaryTextColor, fontSize = 11.sp), maxLines = 1)
}

@Composable
internal fun ColumnScope.WeightedStatTileContent(count: Int?, color: ColorProvider, label: String) {
    StatTileContent(count, color, label)
}

@Composable
internal fun ColumnScope.WeightedLabelContent(text: String, compact: Boolean) {
    // Compact labels use 11sp instead of 12sp and wrap to at most two lines.
    Text(text = text, style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = if (compact) 11.sp else 12.sp), maxLines = 2)
}

@Composable
internal fun RowScope.CompactSummaryContent(
    snapshot: StatusWidgetSnapshot,
    strings: WidgetStrings,
    widget: WidgetContent,
    badgeCount: (StatusWidgetSnapshot) -> Int?,
    rows: Int,
) {
    // A null count is treated as 0 for the dot, so an unknown count gives a gray dot and the text
    // "–". A count of 3 gives a red dot and "3" before the active label.
    val count = badgeCount(snapshot)
    widget.StatusDot(if ((count ?: 0) > 0) WidgetContent.accentRed else WidgetContent.accentGray, 10.dp)
    Spacer(GlanceModifier.width(6.dp))
    Text(
        text = (count?.toString() ?: "–") + " " + strings.activeLabel,
        style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = 12.sp),
        maxLines = rows,
    )
}

@Composable
internal fun RowScope.SummaryCardContent(
    widget: WidgetContent,
    snapshot: StatusWidgetSnapshot,
    strings: WidgetStrings,
    badgeCount: (StatusWidgetSnapshot) -> Int?,
    rows: Int,
) = with(widget) {
    // Only whether the result is null matters here. If it is null, the maintenance and scheduled
    // tiles show "–" instead of their counts.
    val fetched = WidgetContent.mapAccountId(snapshot) { 0 } != null
    // rows < 2 is passed as the compact flag to each label and divider, so a one-row widget gets
    // the smaller style.
    WeightedLabel((badgeCount(snapshot)?.toString() ?: "–") + " " + strings.activeLabel, rows < 2)
    VerticalDivider(rows < 2)
    WeightedLabel((if (fetched) snapshot.maintenanceCount.toString() else "–") + " " + strings.ongoingLabel, rows < 2)
    VerticalDivider(rows < 2)
    WeightedLabel((if (fetched) snapshot.scheduledCount.toString() else "–") + " " + strings.scheduledLabel, rows < 2)
}

@Composable
internal fun RowScope.CardRowContent(
    widget: WidgetContent,
    intent: Intent,
    onKeyguard: Boolean,
    snapshot: StatusWidgetSnapshot,
    strings: WidgetStrings,
    compact: Boolean,
    pageIntent: Intent,
    rows: Int,
) {
    // A blank page name falls back to the app name. defaultWeight lets the name take the width
    // left over by the two action labels, and tapping it opens the main intent.
    Text(
        text = snapshot.pageName.ifBlank { strings.appName },
        modifier = GlanceModifier.defaultWeight().clickable(WidgetContent.openAction(intent)),
        style = TextStyle(
            color = GlanceTheme.colors.onSurface,
            fontSize = if (compact) WidgetContent.bodyFontSize else WidgetContent.titleFontSize,
            fontWeight = FontWeight.Medium,
        ),
        maxLines = 1,
    )
    // The change-page link is left out on the keyguard.
    if (!onKeyguard) {
        Text(
            text = strings.changePageLabel,
            modifier = GlanceModifier.padding(horizontal = 6.dp).clickable(WidgetContent.openAction(pageIntent)),
            style = TextStyle(color = WidgetContent.accentBlue, fontSize = 12.sp),
            maxLines = 1,
        )
    }
    // Refresh runs RefreshWidgetAction as a callback rather than opening an activity. It is shown
    // on the keyguard too.
    Text(
        text = strings.refreshLabel,
        modifier = GlanceModifier.padding(start = 6.dp).clickable(actionRunCallback<RefreshWidgetAction>()),
        style = TextStyle(color = WidgetContent.accentBlue, fontSize = 12.sp),
        maxLines = 1,
    )
}

@Composable
internal fun ColumnScope.LoadingBody(compact: Boolean, layout: WidgetLayout, widget: WidgetContent, strings: WidgetStrings, rows: Int) {
    // The first bar stands for the title. For non-compact layouts one more bar is drawn per row: a
    // list with rows = 3 draws four bars, the later three 180dp wide, while card bars are 90dp.
    widget.PlaceholderBar(if (compact) 60.dp else 120.dp, 12.dp)
    if (layout != WidgetLayout.COMPACT) {
        repeat(rows) {
            Spacer(GlanceModifier.height(10.dp))
            widget.PlaceholderBar(if (layout == WidgetLayout.LIST) 180.dp else 90.dp, 10.dp)
        }
    }
    Spacer(GlanceModifier.height(8.dp))
    Text(text = strings.stillLoadingLabel, style = TextStyle(color = WidgetContent.secondaryTextColor, fontSize = 11.sp), maxLines = 1)
}

@Composable
internal fun ColumnScope.NoPageBody(compact: Boolean, strings: WidgetStrings, widget: WidgetContent) {
    Text(
        text = strings.notConfiguredTitle,
        style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = if (compact) 12.sp else 14.sp, fontWeight = FontWeight.Medium),
    )
    // Compact widgets show only the title. The change-page text here carries no click action of
    // its own.
    if (!compact) {
        Spacer(GlanceModifier.height(6.dp))
        Text(text = strings.changePageLabel, style = TextStyle(color = WidgetContent.accentBlue, fontSize = 12.sp))
    }
}

@Composable
internal fun ColumnScope.SignedOutBody(compact: Boolean, listLayout: Boolean, strings: WidgetStrings) {
    Text(
        text = strings.signedOutTitle,
        style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = if (compact) 12.sp else 14.sp, fontWeight = FontWeight.Medium),
    )
    // The explanatory body appears only in the list layout, and the sign-in label only when not
    // compact. A compact list widget shows the title and body but no sign-in label.
    if (listLayout) {
        Spacer(GlanceModifier.height(4.dp))
        Text(text = strings.signedOutBody, style = TextStyle(color = WidgetContent.secondaryTextColor, fontSize = 12.sp))
    }
    if (!compact) {
        Spacer(GlanceModifier.height(6.dp))
        Text(text = strings.configSignInLabel, style = TextStyle(color = WidgetContent.accentBlue, fontSize = 12.sp))
    }
}

@Composable
internal fun RowScope.RecordRowContent(widget: WidgetContent, record: StatusWidgetSnapshot.Record, strings: WidgetStrings) {
    // Active records are marked red, ongoing ones purple and scheduled ones blue.
    val color = when (record.kind) {
        RecordKind.ACTIVE -> WidgetContent.accentRed
        RecordKind.ONGOING -> WidgetContent.accentPurple
        RecordKind.SCHEDULED -> WidgetContent.accentBlue
    }
    widget.StatusDot(color, 8.dp)
    Spacer(GlanceModifier.width(8.dp))
    Column(modifier = GlanceModifier.defaultWeight()) {
        Text(text = record.title, style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = 13.sp), maxLines = 2)
        // The detail line is drawn only when detail is non-null, and is cut to one line, while the
        // title may take two.
        record.detail?.let {
            Text(text = it, style = TextStyle(color = WidgetContent.secondaryTextColor, fontSize = 11.sp), maxLines = 1)
        }
    }
}
