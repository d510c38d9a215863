package com.zoho.apptics.crash

import com.zoho.apptics.AppticsHost
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.exceptions.AppticsCrashCallback
import com.zoho.apptics.core.exceptions.AppticsUncaughtExceptionHandler
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.apptics.AppticsServer

/**
 * A crash is stored when the app dies and sent to the server on the next start; the SDK runs as
 * the app's start (StatusIqApplication) set it up.
 */
@RunWith(RobolectricTestRunner::class)
class AppticsCrashTrackerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AppticsHost.startServer()
        @JvmStatic @AfterClass fun stopServer() = AppticsHost.stopServer()
    }

    @After
    fun tearDown() = AppticsServer.reset()

    // The app's start registered the device.
    private fun awaitDevice() = assertTrue(AppticsHost.waitFor("device"))

    private fun crashesSent(wait: Long): List<String> {
        val deadline = System.currentTimeMillis() + wait
        while (AppticsServer.received("crashes").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        return AppticsServer.received("crashes").map { it.toString() }
    }

    @Test
    fun crashIsStoredAndSentOnNextStart() {
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = 1
        awaitDevice()
        AppticsCoreGraph.appticsUncaughtExceptionHandler.uncaughtException(Thread.currentThread(), IllegalStateException("tracker boom"))
        assertTrue(AppticsServer.received("crashes").isEmpty())

        // The next start initialises the crash module again, which sends what was stored.
        AppticsCrashTracker.initModule()
        val crashes = crashesSent(10_000)
        assertEquals(crashes.toString(), 1, crashes.size)
        assertTrue(crashes[0].contains("tracker boom"))
    }

    /** A crash longer than a request's 500000-character body goes out alone instead of staying stored. */
    @Test
    fun anOversizedCrashIsSentAlone() {
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = 1
        awaitDevice()
        AppticsCoreGraph.appticsUncaughtExceptionHandler.uncaughtException(Thread.currentThread(), IllegalStateException("long boom " + "x".repeat(520_000)))

        // A crash another test sent moments ago would hold this sync back for 15 s.
        AppticsCoreGraph.corePreference.edit().remove("lastExceptionsSyncedTime").commit()
        AppticsCrashTracker.initModule()
        val crashes = crashesSent(10_000)
        assertEquals(1, crashes.size)
        assertTrue(crashes[0].contains("long boom"))
    }

    @Test
    fun crashIsNotKeptWithTrackingOff() {
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = -1
        awaitDevice()
        AppticsCoreGraph.appticsUncaughtExceptionHandler.uncaughtException(Thread.currentThread(), IllegalStateException("tracker boom"))

        AppticsCrashTracker.initModule()
        assertTrue(crashesSent(3_000).isEmpty())
    }

    @Test
    fun systemHandlerStillEndsTheProcessAfterTheCrashCallbacks() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        try {
            // The system's handler is the one that ends the process.
            val forwarded = mutableListOf<Throwable>()
            val handler = AppticsUncaughtExceptionHandler(Thread.UncaughtExceptionHandler { _, error -> forwarded.add(error) })
            var recorded: Throwable? = null
            handler.crashCallbacks.add(object : AppticsCrashCallback {
                override suspend fun onAppCrash(throwable: Throwable) { recorded = throwable }
            })
            val boom = IllegalStateException("handler boom")
            handler.uncaughtException(Thread.currentThread(), boom)
            assertSame(boom, recorded)
            assertEquals(listOf<Throwable>(boom), forwarded)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
