package com.zoho.mestatusiq

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zoho.mestatusiq.SemanticsTree.await
import com.zoho.mestatusiq.SemanticsTree.click
import com.zoho.mestatusiq.SemanticsTree.idle
import com.zoho.mestatusiq.SemanticsTree.nodes
import com.zoho.mestatusiq.SemanticsTree.own
import com.zoho.mestatusiq.SemanticsTree.texts
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setDefaultAccountTimezone
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlin.concurrent.thread
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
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
     * screen, which lists the default page's active incidents above a bar of a bar's height and, a
     * swipe on, its resolved ones; its picker lists the user's pages without a restart, though the
     * network is slower than drawing; each bottom tab, by its own label, shows its content and is
     * the bar's selected one.
     */
    @Test
    fun signInFromOnboardingLeadsToTheHomeListsAndTabs() {
        val network = slowNetwork(StubSession.start())
        try {
            System.setProperty("stubs.signin.user", "admin@acme.example")
            val activity = start()
            click(activity, activity.getString(R.string.login))
            StubSession.completeInBrowser(activity)
            await(activity, "Elevated API error rates")
            val window = activity.window.decorView.height
            val bar = bar(activity).boundsInWindow
            assertTrue("bar $bar in a window of $window", bar.height < window / 4 && bar.bottom >= window - bar.height)
            val row = nodes(activity.window.decorView).first { "Elevated API error rates" in own(it) }.boundsInWindow
            assertTrue("row $row above the bar $bar", row.bottom <= bar.top)
            assertEquals(listOf("Incidents", "Maintenance", "More"), bar(activity).children.map { texts(it).single() })
            tap(nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ContentDescription)
                ?.contains(activity.getString(R.string.cd_change_status_page)) == true })
            // The picker is a sheet in a window of its own.
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            assertEquals(setOf("Acme Status", "Acme Internal"), nodes(sheet).flatMap { own(it) }.filter { it.startsWith("Acme") }.toSet())
            tap(nodes(sheet).first { "Acme Status" in own(it) })
            await(activity, "Elevated API error rates")
            swipeToNextPage(activity)
            await(activity, "Database failover")
            tab(activity, "Maintenance")
            await(activity, "Web app upgrade")
            assertEquals(listOf(false, true, false), bar(activity).children.map { it.config.getOrNull(SemanticsProperties.Selected) })
            click(activity, "Scheduled")
            await(activity, "CDN certificate rotation")
            click(activity, "Completed")
            await(activity, "Database patching")
            tab(activity, "More")
            await(activity, "Accounts")
            await(activity, "admin@acme.example")
            // The tab comes back as it was left, on its resolved incidents.
            tab(activity, "Incidents")
            await(activity, "Database failover")
        } finally {
            network.close()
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

    /**
     * A network as slow as a device's between the app and the status-page stand-in at [base]: each
     * connection reaches it a second late, longer than the home takes to show after a sign-in.
     */
    private fun slowNetwork(base: String): ServerSocket {
        val listener = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        preferenceUtils.writeValueToPreferences("baseDomainPtr", "http://127.0.0.1:${listener.localPort}")
        thread(isDaemon = true) {
            while (true) {
                val app = runCatching { listener.accept() }.getOrNull() ?: break
                thread(isDaemon = true) {
                    Thread.sleep(1000)
                    Socket("127.0.0.1", URI(base).port).use { stub ->
                        thread(isDaemon = true) { runCatching { app.getInputStream().copyTo(stub.getOutputStream()) } }
                        runCatching { stub.getInputStream().copyTo(app.getOutputStream()) }
                        app.close()
                    }
                }
            }
        }
        return listener
    }

    /** The bottom bar: of the groups of tabs (the screens' tab rows too), the lowest and tallest. */
    private fun bar(activity: MainActivity) = nodes(activity.window.decorView).filter { it.config.contains(SemanticsProperties.SelectableGroup) }
        .maxWith(compareBy({ it.boundsInWindow.bottom }, { it.boundsInWindow.height }))

    /** Taps the bar's tab labelled [label]. */
    private fun tab(activity: MainActivity, label: String) = tap(bar(activity).children.first { label in texts(it) })

    /** Taps [node] through its nearest clickable node, then lets the screen settle. */
    private fun tap(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action?.invoke()
        idle()
    }

    /** Swipes the first pager on screen to its next page. */
    private fun swipeToNextPage(activity: MainActivity) {
        val pager = nodes(activity.window.decorView).firstOrNull { it.config.contains(SemanticsActions.PageRight) }
            ?: throw AssertionError("no pager on screen")
        pager.config[SemanticsActions.PageRight].action?.invoke()
        idle()
    }
}
