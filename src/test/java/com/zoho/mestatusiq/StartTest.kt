package com.zoho.mestatusiq

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.zoho.mestatusiq.SemanticsTree.await
import com.zoho.mestatusiq.SemanticsTree.click
import com.zoho.mestatusiq.SemanticsTree.idle
import com.zoho.mestatusiq.SemanticsTree.nodes
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setDefaultAccountTimezone
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The app's start under Robolectric, with the manifest's StatusIqApplication. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun start(intent: Intent? = null): MainActivity {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        controller.setup()
        repeat(30) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        return controller.get()
    }

    @Test
    fun signedOutStartRoutesToOnboarding() {
        val activity = start()
        await(activity, activity.getString(R.string.login))
    }

    /**
     * Signed out, "Sign in" on the onboarding page goes through the sign-in stand-in to the home
     * screen, which lists the default page's active incidents and, a swipe on, its resolved ones;
     * each bottom tab shows its content.
     */
    @Test
    fun signInFromOnboardingLeadsToTheHomeListsAndTabs() {
        StubSession.start()
        try {
            System.setProperty("stubs.signin.user", "admin@acme.example")
            val activity = start()
            click(activity, activity.getString(R.string.login))
            StubSession.completeInBrowser(activity)
            await(activity, "Elevated API error rates")
            swipeToNextPage(activity)
            await(activity, "Database failover")
            click(activity, activity.getString(R.string.resolved))
            await(activity, "Web app upgrade")
            click(activity, "Scheduled")
            await(activity, "CDN certificate rotation")
            click(activity, "Completed")
            await(activity, "Database patching")
            click(activity, activity.getString(R.string.maintenance))
            await(activity, "Accounts")
            await(activity, "admin@acme.example")
        } finally {
            StubSession.stop()
        }
    }

    @Test
    fun extendMaintenanceMinutesAreClampedOrDefaulted() {
        val zone = TimeZone.getDefault()
        StubSession.start()
        try {
            StubSession.signIn("admin@acme.example")
            preferenceUtils.writeValueToPreferences("timezone", "Asia/Kolkata")
            setDefaultAccountTimezone("Asia/Kolkata")
            setDefaultStatusPageId("50001")
            // Out of range is clamped to 1..1440; a non-numeric or missing value becomes 5.
            for ((extra, expected) in listOf("0" to 1, "5000" to 1440, "abc" to 5, null to 5)) {
                val intent = Intent("com.zoho.mestatusiq.action.EXTEND_MAINTENANCE")
                if (extra != null) intent.putExtra("minutes", extra)
                ShadowToast.reset()
                val activity = start(intent)
                val text = activity.getString(R.string.assistant_maintenance_extended, expected)
                var shown: String? = null
                for (i in 0 until 200) {
                    shown = ShadowToast.getTextOfLatestToast()
                    if (shown != null) break
                    ShadowLooper.idleMainLooper()
                    Thread.sleep(50)
                }
                assertEquals(extra, text, shown)
            }
        } finally {
            StubSession.stop()
            TimeZone.setDefault(zone)
        }
    }

    /** Swipes the first pager on screen to its next page. */
    private fun swipeToNextPage(activity: MainActivity) {
        val pager = nodes(activity.window.decorView).firstOrNull { it.config.contains(SemanticsActions.PageRight) }
            ?: throw AssertionError("no pager on screen")
        pager.config[SemanticsActions.PageRight].action?.invoke()
        idle()
    }
}
