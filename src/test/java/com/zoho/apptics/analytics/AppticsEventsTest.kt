package com.zoho.apptics.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.common.AppticsInit
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.apptics.AppticsServer

/** Events recorded through AppticsEvents reach the analytics server when the SDK syncs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppticsEventsTest {

    @Before
    fun startSdk() {
        val port = AppticsServer.start(0)
        System.setProperty("apptics.base_url", "http://127.0.0.1:$port")
        // As the application starts the SDK: context, modules by class name, then the core init.
        AppticsCoreGraph.appContext = ApplicationProvider.getApplicationContext()
        Apptics.registerModuleWithName("com.zoho.apptics.analytics.AnalyticsModuleImpl")
        runBlocking { AppticsInit().coreInit() }
    }

    @After
    fun stopServer() {
        AppticsServer.stop()
        AppticsServer.reset()
    }

    private fun sentEvents() = AppticsServer.received("events").map { it.toString() }

    @Test
    fun recordedEventReachesServer() {
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = 1
        // The device is registered as the first start of the process does it (the SDK's
        // singletons outlive a test method, and initModule runs that setup once per process).
        runBlocking { AppticsCoreGraph.appticsDeviceManager.triggerInit() }
        AppticsEvents.addEvent("incident_created-incidents", JSONObject().put("count", 2))
        runBlocking { AppticsCoreGraph.syncManager.syncDataAndInfo() }

        val events = sentEvents()
        assertEquals(events.toString(), 1, events.count { it.contains("incident_created") })
        assertTrue(events.first { it.contains("incident_created") }.contains("incidents"))
    }

    @Test
    fun nothingIsSentWithTrackingOff() {
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = -1
        AppticsEvents.addEvent("incident_created-incidents", null)
        runBlocking { AppticsCoreGraph.syncManager.syncDataAndInfo() }

        assertTrue(AppticsServer.received("engagements").isEmpty())
        assertTrue(sentEvents().isEmpty())
    }
}
