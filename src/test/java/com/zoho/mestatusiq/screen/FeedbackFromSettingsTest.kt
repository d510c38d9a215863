/*
 * Drives the app with AppDriver from sign-in to the settings Feedback row, then takes over the
 * feedback screen itself: it builds the activity from the recorded intent, types a message and
 * triggers send. The test then checks the analytics server's recorded feedback for that message.
 */
package com.zoho.mestatusiq.screen

import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.ui.semantics.Role
import com.zoho.apptics.AppticsHost
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.network.StubSession
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import stubs.apptics.AppticsServer

/** From the app's start: App settings' Feedback row opens the SDK's feedback screen, whose send reaches the analytics server. */
@RunWith(RobolectricTestRunner::class)
class FeedbackFromSettingsTest {
    /**
     * The analytics server runs once for the whole class, not once per test.
     */
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AppticsHost.startServer()
        @JvmStatic @AfterClass fun stopServer() = AppticsHost.stopServer()
    }

    @After
    fun tearDown() {
        // Each test's session and received payloads are cleared before the next test starts.
        StubSession.stop()
        AppticsServer.reset()
    }

    @Test
    fun feedbackFromSettingsReachesServer() {
        // Tracking as the consent screen leaves it on.
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = 1
        val app = AppDriver.start("admin@acme.example")
        app.click(app.activity.getString(R.string.more), Role.Tab)
        app.click(app.activity.getString(R.string.app_settings))
        app.click(app.activity.getString(R.string.feedback))

        // Robolectric records started activities rather than launching them; this also removes the
        // intent from the queue.
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(IZAFeedbackActivity::class.java.name, opened?.component?.className)
        val feedback = Robolectric.buildActivity(IZAFeedbackActivity::class.java, opened).setup().get()
        feedback.findViewById<AppCompatEditText>(R.id.feedbackMessage)!!.setText("the incident list is empty after sign-in")
        // Calls the send handler directly with a menu item carrying the send id.
        feedback.onOptionsItemSelected(RoboMenuItem(R.id.sendItem))

        assertTrue(AppticsHost.waitFor("feedback"))
        // Only the first recorded feedback payload is checked for the typed text.
        assertTrue(AppticsServer.received("feedback")[0].toString().contains("the incident list is empty after sign-in"))
    }
}
