package com.zoho.mestatusiq.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import unnamed.AnalyticsLogger
import unnamed.AnalyticsTracker
import unnamed.CoroutineUtils
import unnamed.DaggerEntryPoint
import unnamed.DispatcherHolder
import unnamed.GlanceWidget
import unnamed.PageStore
import unnamed.WidgetTarget
import unnamed.enqueueUpdateRequestWorker

class StatusIqWidgetReceiver : AppWidgetProvider() {

    // ─── PageStore (lazily initialized) ───────────────────────────────────────
    lateinit var pageStore: PageStore
    /**
     * Volatile so that a thread seeing true also sees the pageStore written before the flag was
     * set.
     */
    @Volatile
    var initialized = false
    val lock = Any()

    val widgetUpdater = GlanceWidget()
    val scope = DispatcherHolder.dispatcher

    // ─── AppWidgetProvider overrides ──────────────────────────────────────────

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        appWidgetIds.toList().toString()
        launchUpdate(context, appWidgetManager, appWidgetIds)
    }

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
        // enqueueUpdateRequestWorker receives the work first. When it returns false, the same work
        // runs under goAsync on scope instead. launchUpdate, scheduleUpdate and
        // ACTION_TRIGGER_LAMBDA follow the same pattern.
        if (!enqueueUpdateRequestWorker(context) { workerScope, workerContext ->
                workerScope.launch { resizeWidget(this, workerContext, appWidgetId, newOptions) }
            }
        ) {
            val task: suspend CoroutineScope.() -> Unit = {
                resizeWidget(this, context, appWidgetId, newOptions)
            }
            CoroutineUtils.goAsync(this, scope, task)
        }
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

        // Glance state for these ids is dropped asynchronously. The pref clearing below runs on
        // this thread without waiting for it.
        scheduleUpdate(context, appWidgetIds)

        // pageStore is lateinit. It is assigned here because the framework delivers onDeleted
        // through onReceive, which runs initAndDispatch first.
        appWidgetIds.forEach { widgetId ->
            pageStore.removeWidget(widgetId)
            // Per-widget keys are overwritten with empty values rather than removed. One analytics
            // event is logged per removed widget.
            pageStore.prefs.putString("widget_status_page_id_$widgetId", "")
            pageStore.prefs.putString("widget_status_page_name_$widgetId", "")
            pageStore.prefs.putString("widget_status_page_zuid_$widgetId", "")
            pageStore.prefs.putString("widget_status_page_zaaid_$widgetId", "")
            pageStore.prefs.putString("widget_status_page_customer_$widgetId", "")
            pageStore.prefs.putBoolean("widget_status_page_bu_$widgetId", false)
            AnalyticsTracker.trackEvent("Widget_Removed-WIDGET", null)
            AnalyticsLogger.log("Event : Widget_Removed-WIDGET")
        }
    }

    fun initAndDispatch(context: Context, intent: Intent) {
        if (!initialized) {
            // The lock is taken only while uninitialized. The inner check stops two threads that
            // both saw false from building pageStore twice.
            synchronized(lock) {
                if (!initialized) {
                    // Get PageStore from the Hilt component
                    val injector = CoroutineUtils.generatedComponent(context) as DaggerEntryPoint
                    pageStore = injector.pageStoreProvider.get()
                    // Set after pageStore so no thread reads true while pageStore is still
                    // unassigned.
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
                    val componentName = ComponentName(
                        context.packageName,
                        checkNotNull(javaClass.canonicalName) { "no canonical name" },
                    )
                    // Ids carried by the intent take precedence. Without that extra, every widget
                    // bound to this receiver's component is refreshed.
                    val ids = if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
                        intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!
                    } else {
                        appWidgetManager.getAppWidgetIds(componentName)
                    }
                    onUpdate(context, appWidgetManager, ids)
                }
                "ACTION_TRIGGER_LAMBDA" -> {
                    // Both extras are required. A missing one throws, and the throw ends in the
                    // Log.e below instead of escaping the broadcast.
                    val actionKey = checkNotNull(intent.getStringExtra("EXTRA_ACTION_KEY")) {
                        "Intent is missing ActionKey extra"
                    }
                    // -1 is the default that marks an absent id, so a stored -1 is rejected too.
                    val appWidgetId = checkNotNull(intent.getIntExtra("EXTRA_APPWIDGET_ID", -1)).takeIf { it != -1 }
                        ?: error("Intent is missing AppWidgetId extra")

                    if (!enqueueUpdateRequestWorker(context) { workerScope, workerContext ->
                            workerScope.launch { triggerAction(this, workerContext, appWidgetId, actionKey) }
                        }
                    ) {
                        val task: suspend CoroutineScope.() -> Unit = {
                            triggerAction(this, context, appWidgetId, actionKey)
                        }
                        CoroutineUtils.goAsync(this, scope, task)
                    }
                }
                else -> super.onReceive(context, intent)
            }
        } catch (cause: CancellationException) {
            // スコープがキャンセルされただけ。サイレントに破棄。
        } catch (e: Throwable) {
            // CancellationException is caught first, so only other failures are logged here.
            // Nothing is rethrown.
            Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
        }
    }

    fun launchUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        if (!enqueueUpdateRequestWorker(context) { workerScope, workerContext ->
                workerScope.launch { updateWidgetsAsync(this, workerContext, appWidgetIds) }
            }
        ) {
            val task: suspend CoroutineScope.() -> Unit = {
                updateWidgetsAsync(this, context, appWidgetIds)
            }
            CoroutineUtils.goAsync(this, scope, task)
        }
    }

    fun scheduleUpdate(
        context: Context,
        appWidgetIds: IntArray,
    ) {
        if (!enqueueUpdateRequestWorker(context) { workerScope, workerContext ->
                workerScope.launch { deleteWidgets(this, workerContext, appWidgetIds) }
            }
        ) {
            val task: suspend CoroutineScope.() -> Unit = {
                deleteWidgets(this, context, appWidgetIds)
            }
            CoroutineUtils.goAsync(this, scope, task)
        }
    }

    // ─── Core update logic ────────────────────────────────────────────────────

    suspend fun deleteWidgets(
        scope: CoroutineScope,
        context: Context,
        appWidgetIds: IntArray,
    ) {
        startBackgroundTask(scope, context)
        for (appWidgetId in appWidgetIds) {
            widgetUpdater.deleted(context, appWidgetId)
        }
    }

    suspend fun triggerAction(
        scope: CoroutineScope,
        context: Context,
        appWidgetId: Int,
        actionKey: String,
    ) {
        startBackgroundTask(scope, context)
        widgetUpdater.runSession(context, WidgetTarget(appWidgetId), null) { session ->
            session.runAction(actionKey)
        }
    }

    suspend fun resizeWidget(
        scope: CoroutineScope,
        context: Context,
        appWidgetId: Int,
        options: Bundle,
    ) {
        startBackgroundTask(scope, context)
        val widget = widgetUpdater
        // Nothing to do on API 32+ once responsive sizes are set.
        if (Build.VERSION.SDK_INT > 31 && widget.responsiveSizes != null) return
        widget.runSession(context, WidgetTarget(appWidgetId), options) { session ->
            session.updateOptions(options)
        }
    }

    suspend fun updateWidgetsAsync(
        scope: CoroutineScope,
        context: Context,
        appWidgetIds: IntArray,
    ) {
        startBackgroundTask(scope, context)
        // One async per id, so widgets update concurrently. awaitAll rethrows the first failure.
        // An empty id array finishes at once.
        val tasks = appWidgetIds.map {
            scope.async {
                widgetUpdater.update(context, it)
            }
        }
        tasks.awaitAll()
    }

    /**
     * The launch returns immediately, so callers start their widget work before registerReceiver
     * completes.
     */
    fun startBackgroundTask(scope: CoroutineScope, context: Context) {
        scope.launch {
            widgetUpdater.registerReceiver(context, this@StatusIqWidgetReceiver)
        }
    }
}
