package com.zoho.mestatusiq

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setDefaultAccountTimezone
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import java.util.TimeZone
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
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        return controller.get()
    }

    @Test
    fun signedOutStartRoutesToOnboarding() {
        val activity = start()
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.login)))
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

    /** Texts of the Compose semantics tree under [view]. */
    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        node.children.forEach { collect(it, out) }
    }
}
