package com.zoho.mestatusiq

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.AppticsHost
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.apptics.AppticsServer

/** An event the app records on a screen (a widget tap opening MainActivity) reaches the analytics server. */
@RunWith(RobolectricTestRunner::class)
class WidgetLaunchEventTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AppticsHost.startServer()
        @JvmStatic @AfterClass fun stopServer() = AppticsHost.stopServer()
    }

    @Test
    fun widgetTapEventReachesServer() {
        // Tracking as the consent screen leaves it on (the SDK's state outlives a test).
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = 1
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("com.zoho.mestatusiq.widget.EXTRA_STATUS_PAGE_ID", "50001")
        Robolectric.buildActivity(MainActivity::class.java, intent).create()

        // The SDK sends what it holds when the app leaves the foreground; the app's start registered the device.
        assertTrue(AppticsHost.waitFor("device"))
        assertTrue(AppticsHost.syncUntil("events"))
        val events = AppticsServer.received("events").map { it.toString() }
        assertEquals(events.toString(), 1, events.count { it.contains("Opened_Status_Page_From_Widget") && it.contains("WIDGET") })
    }
}
