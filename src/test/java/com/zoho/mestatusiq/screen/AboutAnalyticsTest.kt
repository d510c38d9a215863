/*
 * Renders the analytics and terms screens in a Compose test activity and checks their effect on
 * the analytics SDK's device tracking state and on the WebView. ComposeHost applies before the
 * compose rule (orders 0 and 1). The init block gives AppticsCoreGraph the application context
 * before any test reads the tracking state. Switches are found by their position among toggleable
 * nodes, so a change in their order on screen changes which switch each test taps.
 */
package com.zoho.mestatusiq.screen

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.mestatusiq.viewmodel.WebviewViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The analytics consent shown on first launch (analytics_on_launch) stores the choice in the
 * analytics SDK, the About screen's tracking toggles (analytics) switch its tracking off, and the terms
 * page (webview/{screen}) loads the terms URL.
 */
@RunWith(RobolectricTestRunner::class)
class AboutAnalyticsTest {
    @get:Rule(order = 0)
    val host = ComposeHost()
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()
    /**
     * A getter, so every read goes back to AppticsCoreGraph's current tracking state.
     */
    private val tracking get() = AppticsCoreGraph.appticsDeviceTrackingState

    init {
        // Runs when the test instance is constructed, before any test method reads the tracking
        // state.
        AppticsCoreGraph.appContext = ApplicationProvider.getApplicationContext()
    }

    // The screen's switches in order: device, logs, user, email.
    private fun toggle(index: Int) {
        // performScrollTo brings a switch that is off screen into view before it is clicked.
        compose.onAllNodes(isToggleable())[index].performScrollTo().performClick()
        compose.waitForIdle()
    }

    @Test
    fun consentOnLaunchIsStored() {
        compose.setContent { AnalyticsScreen(true, rememberNavController()) }
        assertEquals(1, tracking.currentTrackingState) // everything shared until the user chooses
        toggle(0) // no device details
        // Turning off only the first switch moves the state from 1 to 3.
        assertEquals(3, tracking.currentTrackingState)
    }

    @Test
    fun trackingTogglesSwitchTheSdkOff() {
        // Starts from 1, so the result does not depend on what an earlier test left behind.
        tracking.currentTrackingState = 1
        compose.setContent { AnalyticsScreen(false, rememberNavController()) }
        toggle(0)
        toggle(2)
        // With the first and third switches off, the state becomes -1 and both usage and crash
        // tracking report disabled.
        assertEquals(-1, tracking.currentTrackingState)
        assertFalse(tracking.isUsageTrackingEnabled || tracking.isCrashTrackingEnabled)
    }

    @Test
    fun termsPageLoadsTheTermsUrl() {
        compose.setContent { WebviewScreenWithTitle(rememberNavController(), "Terms", WebviewViewModel()) }
        compose.waitForIdle()
        // The WebView sits somewhere under the decor view, so it is found by a walk through the
        // view tree; !! fails the test when no WebView is found.
        val web = findWebView(compose.activity.window.decorView)!!
        assertEquals("https://www.service.example/terms-of-service", shadowOf(web).lastLoadedUrl)
    }

    /**
     * Depth-first: returns the view itself if it is a WebView, otherwise the first WebView found
     * among its children in order, or null.
     */
    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }
}
