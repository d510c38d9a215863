package com.zoho.mestatusiq.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zoho.mestatusiq.AppUnderTest
import com.zoho.mestatusiq.network.StubSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.StatusWidgetSnapshot

/** The home-screen widget as the launcher updates it: its page's snapshot from the replacement server. */
@RunWith(RobolectricTestRunner::class)
class WidgetSnapshotTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val widgetId = 7

    @Before
    fun setUp() {
        AppUnderTest.startProviders()
        WidgetHost.signInThroughApp("admin@acme.example")
        // The device is online.
        AppUnderTest.online(context)
        WidgetHost.bind(widgetId)
    }

    @After
    fun tearDown() {
        // The widget's refresh workers (its periodic redraw, a reconnect retry) end within the
        // test: one still running would go on in the next test with this test's application, whose
        // launcher still holds the widget, and start the widget's Glance session there before that
        // test places its widget; that session's first draw fails and it never draws again.
        val work = WorkManager.getInstance(context)
        assertTrue(WidgetHost.waitFor { work.getWorkInfosByTag(WidgetReconnectRefresh.Worker::class.java.name).get().none { it.state == WorkInfo.State.RUNNING } })
        StubSession.stop()
    }

    /** The launcher asks the provider to draw the widget. */
    private fun update() {
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(ComponentName(context, StatusIqWidgetReceiver::class.java))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        assertTrue(WidgetHost.waitFor { (stored()?.fetchedAt ?: 0L) > 0L && WidgetHost.widgetTexts(widgetId).contains("Acme Status") })
    }

    private fun stored(): StatusWidgetSnapshot? = WidgetHost.snapshot(widgetId)

    private fun tapRefresh() =
        WidgetHost.widgetView(widgetId, "Refresh")!!.let { view -> generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() }

    @Test
    fun updateDrawsTheAccountsPageWithItsIncidentsAndMaintenance() {
        update()

        // The page the app's start made the default, with its lists, is what the widget draws.
        val snapshot = stored()!!
        assertEquals("50001", snapshot.statusPageId)
        assertEquals(listOf("Elevated API error rates"), snapshot.incidents.map { it.title })
        assertEquals(listOf("Web app upgrade"), snapshot.maintenances.map { it.title })
        assertEquals(listOf("CDN certificate rotation"), snapshot.scheduled.map { it.title })
        // The widget's list shows each of them.
        assertTrue(WidgetHost.waitFor { WidgetHost.widgetTexts(widgetId).containsAll(listOf("Elevated API error rates", "Web app upgrade", "CDN certificate rotation")) })
    }

    @Test
    fun refreshWhileTheServerIsDownKeepsTheDataWithAStatus() {
        update()
        // A first refresh, while the server is up, also enqueues the widget's periodic redraw; its
        // first run keeps the recent data without a status, so it must not race the refresh below.
        val before = stored()!!.fetchedAt
        tapRefresh()
        val redraw = WorkManager.getInstance(context)
        assertTrue(WidgetHost.waitFor {
            stored()!!.fetchedAt > before &&
                redraw.getWorkInfosForUniqueWork("statusiq_widget_redraw").get().let { work -> work.isNotEmpty() && work.none { it.state == WorkInfo.State.RUNNING } }
        })
        StubSession.stop()

        tapRefresh()

        assertTrue(WidgetHost.waitFor { stored()?.status != null })
        assertEquals(listOf("Elevated API error rates"), stored()!!.incidents.map { it.title })
    }

    @Test
    fun reconnectWorkerRetriesWhileTheServerIsUnreachable() {
        update()
        StubSession.stop()
        val request = OneTimeWorkRequest.Builder(WidgetReconnectRefresh.Worker::class.java).build()
        val workManager = WorkManager.getInstance(context)

        workManager.enqueue(request).result.get()
        var info: WorkInfo? = null
        WidgetHost.waitFor {
            info = workManager.getWorkInfoById(request.id).get()
            info != null && info!!.runAttemptCount >= 1 && info!!.state == WorkInfo.State.ENQUEUED
        }

        // The refresh reported "unreachable", so the worker asked to run again.
        assertEquals(WorkInfo.State.ENQUEUED, info!!.state)
        assertTrue(info!!.runAttemptCount >= 1)
        // Its retry would otherwise run, on its backoff, into the next test's widget.
        workManager.cancelWorkById(request.id).result.get()
    }
}
