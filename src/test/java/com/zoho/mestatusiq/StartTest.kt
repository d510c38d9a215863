package com.zoho.mestatusiq

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

    /** Waits until [text] is on screen. */
    private fun await(activity: MainActivity, text: String) {
        for (i in 0 until 200) {
            if (texts(activity.window.decorView).contains(text)) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        throw AssertionError("'$text' not shown in ${texts(activity.window.decorView)}")
    }

    /** Clicks the nearest clickable node holding [text]. */
    private fun click(activity: MainActivity, text: String) {
        val target = roots(activity).firstNotNullOfOrNull { find(it) { node ->
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } != true) null
            else generateSequence(node) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) }
        } } ?: throw AssertionError("no '$text' to click")
        target.config[SemanticsActions.OnClick].action?.invoke()
        idle()
    }

    /** Swipes the first pager on screen to its next page. */
    private fun swipeToNextPage(activity: MainActivity) {
        val pager = roots(activity).firstNotNullOfOrNull { find(it) { n -> n.takeIf { n.config.contains(SemanticsActions.PageRight) } } }
            ?: throw AssertionError("no pager on screen")
        pager.config[SemanticsActions.PageRight].action?.invoke()
        idle()
    }

    private fun roots(activity: MainActivity): List<SemanticsNode> {
        val nodes = ArrayList<SemanticsNode>()
        fun walk(view: View) {
            if (view is RootForTest) {
                view.measureAndLayoutForTest()
                nodes.add(view.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return nodes
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> SemanticsNode?): SemanticsNode? =
        match(node) ?: node.children.firstNotNullOfOrNull { find(it, match) }

    private fun idle() = repeat(10) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    /** Texts of the Compose semantics tree under [view]. */
    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        if (view is RootForTest) {
            view.measureAndLayoutForTest()
            collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        node.children.forEach { collect(it, out) }
    }
}
