/*
 * Routes the widget's broadcasts through onReceive. On the first broadcast it fetches the page
 * store once from the Hilt entry point, then dispatches the intent. Debug-update and locale-change
 * intents become an onUpdate for the named widget ids, or for all of them. Every other intent goes
 * to Glance's receiver, which renders through the WidgetContent instance. When widgets are
 * deleted, their saved page settings are reset in the page store's prefs.
 */
package com.zoho.mestatusiq.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.zoho.apptics.analytics.AppticsEvents
import unnamed.AppLogger
import java.util.Objects
import java.util.concurrent.CancellationException
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import dagger.hilt.android.EntryPointAccessors
import unnamed.PageStore
import unnamed.WidgetContent
import unnamed.WidgetEntryPoint

/**
 * The widget's receiver: Glance's receiver for [WidgetContent] runs the updates, resizes, deletes
 * and actions; this class adds the page store and clears a removed widget's page.
 */
class StatusIqWidgetReceiver : GlanceAppWidgetReceiver() {

    // ─── PageStore (lazily initialized) ───────────────────────────────────────
    lateinit var pageStore: PageStore
    /**
     * Volatile, so a thread that reads true here also sees the pageStore assigned before it, which
     * makes the lock-free first check in initAndDispatch sound.
     */
    @Volatile
    var initialized = false
    val lock = Any()

    /**
     * A single instance per receiver object, returned by glanceAppWidget, so Glance's update,
     * resize and delete handling all go through it.
     */
    val widgetUpdater = WidgetContent()

    override val glanceAppWidget: GlanceAppWidget
        get() = widgetUpdater

    // ─── AppWidgetProvider overrides ──────────────────────────────────────────

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        appWidgetIds.toList().toString()
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Every broadcast passes through initAndDispatch, so pageStore is set before Glance's receiver
     * calls back into overrides such as onDeleted.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)?.toList()
        intent.action
        Objects.toString(ids)
        initAndDispatch(context, intent)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onRestored(
        context: Context,
        oldWidgetIds: IntArray,
        newWidgetIds: IntArray,
    ) {
        val oldIds = oldWidgetIds.toList()
        val newIds = newWidgetIds.toList()
        oldIds.toString()
        newIds.toString()
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.toList().toString()

        super.onDeleted(context, appWidgetIds)

        // pageStore is already set here because onDeleted is reached only via super.onReceive
        // after initAndDispatch. Each id's page settings are overwritten with empty strings and
        // false rather than removed. One removal event is logged per id, so deleting three widgets
        // logs three events.
        appWidgetIds.forEach { widgetId ->
            pageStore.removeWidget(widgetId)
            pageStore.prefs.putString("widget_status_page_id_$widgetId", "")
            pageStore.prefs.putString("widget_status_page_name_$widgetId", "")
            pageStore.prefs.putString("widget_status_page_zuid_$widgetId", "")
            pageStore.prefs.putString("widget_status_page_zaaid_$widgetId", "")
            pageStore.prefs.putString("widget_status_page_customer_$widgetId", "")
            pageStore.prefs.putBoolean("widget_status_page_bu_$widgetId", false)
            AppticsEvents.addEvent("Widget_Removed-WIDGET", null)
            AppLogger.debug("Event : Widget_Removed-WIDGET")
        }
    }

    fun initAndDispatch(context: Context, intent: Intent) {
        // Double-checked locking: the unsynchronized check skips the lock once set, and the second
        // check inside stops two threads that both saw false from fetching the store twice.
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    // Get PageStore from the Hilt component
                    pageStore = EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java).pageStore()
                    // Written after pageStore, so the volatile write publishes the store to other
                    // threads.
                    initialized = true
                }
            }
        }
        dispatchIntent(context, intent)
    }

    fun dispatchIntent(context: Context, intent: Intent) {
        try {
            when (intent.action) {
                "androidx.glance.appwidget.action.DEBUG_UPDATE", Intent.ACTION_LOCALE_CHANGED -> {
                    // Refresh the widgets named in the intent, or every widget of this receiver.
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    // Built from this class's own name, so getAppWidgetIds returns only widgets
                    // bound to this receiver.
                    val componentName = ComponentName(
                        context.packageName,
                        checkNotNull(javaClass.canonicalName) { "no canonical name" },
                    )
                    // Ids carried by the intent take precedence; without that extra, every placed
                    // widget of this receiver is refreshed.
                    val ids = if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
                        intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!
                    } else {
                        appWidgetManager.getAppWidgetIds(componentName)
                    }
                    // Goes through this class's onUpdate and from there into Glance's update for
                    // those ids.
                    onUpdate(context, appWidgetManager, ids)
                }
                else -> super.onReceive(context, intent)
            }
        } catch (cause: CancellationException) {
            // スコープがキャンセルされただけ。サイレントに破棄。
        } catch (e: Throwable) {
            // Any other failure, including one from Glance's receiver, is logged rather than
            // rethrown, so the broadcast still ends normally.
            Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
        }
    }
}
