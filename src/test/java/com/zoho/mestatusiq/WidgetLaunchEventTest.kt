package com.zoho.mestatusiq

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.apptics.AppticsServer

/** An event the app records on a screen (a widget tap opening MainActivity) reaches the analytics server. */
@RunWith(RobolectricTestRunner::class)
class WidgetLaunchEventTest {

    @Before
    fun startServer() {
        val port = AppticsServer.start(0)
        System.setProperty("apptics.base_url", "http://127.0.0.1:$port")
    }

    @After
    fun stopServer() {
        AppticsServer.stop()
        AppticsServer.reset()
    }

    @Test
    fun widgetTapEventReachesServer() {
        // Tracking as the consent screen leaves it on (the SDK's state outlives a test).
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = 1
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("com.zoho.mestatusiq.widget.EXTRA_STATUS_PAGE_ID", "50001")
        Robolectric.buildActivity(MainActivity::class.java, intent).create()

        // The SDK sends what it holds when the app leaves the foreground; the device is registered first.
        runBlocking { AppticsCoreGraph.appticsDeviceManager.triggerInit() }
        runBlocking { AppticsCoreGraph.syncManager.syncDataAndInfo() }
        val events = AppticsServer.received("events").map { it.toString() }
        assertEquals(events.toString(), 1, events.count { it.contains("Opened_Status_Page_From_Widget") && it.contains("WIDGET") })
    }
}
