package com.zoho.mestatusiq.screen

import androidx.compose.ui.semantics.Role
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.network.StubSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the app's start, through the More tab and its App settings. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    /**
     * As installed afresh: DataStore keeps one instance per process, so an earlier test's
     * logged-in flag would otherwise route the start past the onboarding.
     */
    @After
    fun tearDown() = StubSession.stop()

    /**
     * From the app's start: the More tab opens App
     * settings, whose About row shows the app's details, whose analytics row shows the tracking
     * cards (a tap on usage statistics turns them off).
     * One walk: under Robolectric, a second test in the same JVM that signs in to the home screen
     * this way finds its MainActivity's Compose view never laid out (cause not found yet).
     */
    @Test
    fun settingsLeadToAboutAndAnalytics() {
        val tracking = AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = 1
        val app = AppDriver.start("admin@acme.example")
        app.click(app.activity.getString(R.string.more), Role.Tab)
        app.click(app.activity.getString(R.string.app_settings))

        app.click(app.activity.getString(R.string.about_us))
        assertTrue(app.texts().toString(), app.waitFor(app.activity.getString(R.string.about_us_content)))
        app.back()

        app.click(app.activity.getString(R.string.analytics))
        val stats = app.activity.getString(R.string.apptics_settings_stats_title)
        assertTrue(app.texts().toString(), app.waitFor(stats))
        assertTrue(app.activity.getString(R.string.apptics_settings_stats_desc) in app.texts())
        // The cards' switches in order: usage statistics, console logs, crash reports, email.
        app.toggle(0)
        // Usage statistics off, user and email still shared.
        assertEquals(3, AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState)
        // The SDK's state outlives the test.
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = tracking
    }
}
