package com.zoho.apptics.crash

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.common.AppticsInit
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.apptics.AppticsServer

/** A crash is stored when the app dies and sent to the server on the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppticsCrashTrackerTest {

    @Before
    fun startSdk() {
        val port = AppticsServer.start(0)
        System.setProperty("apptics.base_url", "http://127.0.0.1:$port")
        AppticsCoreGraph.appContext = ApplicationProvider.getApplicationContext()
        Apptics.registerModuleWithName("com.zoho.apptics.crash.AppticsCrashTracker")
        runBlocking { AppticsInit().coreInit() }
    }

    @After
    fun stopServer() {
        AppticsServer.stop()
        AppticsServer.reset()
    }

    // The device is registered as the first start of the process does it (initModule runs the
    // shared setup once per process; the SDK's singletons outlive a test method).
    private fun awaitDevice() = runBlocking { AppticsCoreGraph.appticsDeviceManager.triggerInit() }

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

    @Test
    fun crashIsNotKeptWithTrackingOff() {
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = -1
        awaitDevice()
        AppticsCoreGraph.appticsUncaughtExceptionHandler.uncaughtException(Thread.currentThread(), IllegalStateException("tracker boom"))

        AppticsCrashTracker.initModule()
        assertTrue(crashesSent(3_000).isEmpty())
    }
}
