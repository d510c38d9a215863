package com.zoho.apptics.analytics

import androidx.fragment.app.Fragment
import com.zoho.apptics.AppticsHost
import com.zoho.apptics.analytics.internal.AppticsFragmentLifeCycle
import com.zoho.apptics.analytics.internal.screen.ScreenTracker
import com.zoho.apptics.core.DebugViewImpl
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleEvent
import com.zoho.mestatusiq.network.StubSession
import kotlinx.coroutines.flow.count
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.apptics.AppticsServer

/**
 * Events recorded through AppticsEvents after the app's own start (StatusIqApplication registers
 * the SDK's modules and starts it) reach the analytics server when the SDK syncs.
 */
@RunWith(RobolectricTestRunner::class)
class AppticsEventsTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AppticsHost.startServer()
        @JvmStatic @AfterClass fun stopServer() = AppticsHost.stopServer()
    }

    @After
    fun tearDown() {
        StubSession.stop()
        AppticsServer.reset()
    }

    private fun sentEvents() = AppticsServer.received("events").map { it.toString() }

    @Test
    fun recordedEventReachesServer() {
        // Tracking as the consent screen leaves it on (the SDK keeps it in its preferences).
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = 1
        StubSession.start()
        StubSession.signIn("admin@acme.example")
        // The app's start registered the device: a token, then the device.
        assertTrue(AppticsHost.waitFor("device"))
        assertTrue(AppticsServer.received("token").isNotEmpty())

        AppticsEvents.addEvent("incident_created-incidents", JSONObject().put("count", 2))
        // The event is stored off the main thread; syncs run until it has gone out.
        assertTrue(AppticsHost.syncUntil("events"))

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

    @Test
    fun fragmentsResumedTogetherAreEachTracked() {
        val tracker = ScreenTracker()
        val listener = AppticsFragmentLifeCycle(tracker)
        val parent = Fragment()
        val child = Fragment()
        // A parent and its child fragment resume one after the other, within one millisecond.
        var tries = 0
        do {
            tracker.foregroundScreens.clear()
            val before = System.currentTimeMillis()
            listener.onLifeCycleEvent(parent, FragmentLifeCycleEvent.FRAGMENT_RESUMED)
            listener.onLifeCycleEvent(child, FragmentLifeCycleEvent.FRAGMENT_RESUMED)
        } while (System.currentTimeMillis() != before && ++tries < 100)
        assertEquals(2, tracker.foregroundScreens.size)
    }

    @Test
    fun debugViewTimerTicksUntilStopped() = runTest {
        // Each tick syncs the stored data; the timer keeps ticking until its job is cancelled.
        assertEquals(3, DebugViewImpl().timerFlow.take(3).count())
    }
}
