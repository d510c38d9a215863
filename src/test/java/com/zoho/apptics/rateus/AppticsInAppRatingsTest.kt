package com.zoho.apptics.rateus

import com.zoho.apptics.AppticsHost
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonParser
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.mestatusiq.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.apptics.AppticsServer
import java.lang.ref.WeakReference
import org.json.JSONObject

/** The rate-us dialog shows once the criteria the server's update check sends are met. */
@RunWith(RobolectricTestRunner::class)
class AppticsInAppRatingsTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AppticsHost.startServer()
        @JvmStatic @AfterClass fun stopServer() = AppticsHost.stopServer()
    }

    @Before
    fun criteria() {
        AppticsServer.settings["rateus"] = JsonParser.parseString(
            """{"criteria":[{"criteriaid":7,"event":[{"group":"SETTINGS","event":"Selected_Light_Theme","hitcount":2}]}]}"""
        )
        // Tracking as the consent screen leaves it on; the app's start registered the device.
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = 1
        assertTrue(AppticsHost.waitFor("device"))
    }

    @After
    fun tearDown() = AppticsServer.reset()

    private fun waitUntil(seconds: Int, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return done()
    }

    @Test
    fun criteriaStoredByTheLastRunAreLoadedWhenTheSameResponseComesAgain() {
        val response = JSONObject(
            """{"criteria":[{"criteriaid":9,"event":[{"group":"SETTINGS","event":"Selected_Dark_Theme","hitcount":1}]}]}"""
        )
        // The last run stored this response; the new process holds no criteria yet.
        AppticsInAppRatings.getSharedPreferences().edit().putString("lastNetworkResponse", response.toString()).commit()
        synchronized(AppticsInAppRatings.RATE_US_LOCK) { AppticsInAppRatings.criterion.clear() }

        AppticsInAppRatings.onRateUsResponse(response)
        assertNotNull(synchronized(AppticsInAppRatings.RATE_US_LOCK) { AppticsInAppRatings.criterion.get(9L) })
    }

    @Test
    fun dialogShowsWhenTheServersCriteriaAreMet() {
        // The update check runs when the app comes to the foreground (at most every 15 seconds).
        assertTrue(waitUntil(20) {
            runBlocking { AppticsCoreGraph.appticsModuleUpdates.fetchAndDispatchUpdates(true) }
            AppticsServer.received("updates").any { it.toString().contains("criteriaid") }
        })
        assertTrue(waitUntil(5) { synchronized(AppticsInAppRatings.RATE_US_LOCK) { AppticsInAppRatings.criterion.size() == 1 } })

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        AppticsModule.popupThemeRes = R.style.AppticsPopupTheme // set by the app's theme as it composes
        val activity = controller.setup().get()
        // What the SDK's activity callbacks record on resume (they are registered on the
        // process's first Application, which a later test no longer runs under).
        AppticsCoreGraph.appticsLifeCycleDispatcher.currentActivity = WeakReference(activity)

        AppticsEvents.addEvent("Selected_Light_Theme-SETTINGS", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("appticsInAppRatings"))

        AppticsEvents.addEvent("Selected_Light_Theme-SETTINGS", null)
        assertTrue(waitUntil(5) {
            (activity.supportFragmentManager.findFragmentByTag("appticsInAppRatings") as? DialogFragment)?.dialog?.isShowing == true
        })
    }
}
