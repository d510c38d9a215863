package com.zoho.mestatusiq.screen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zoho.accounts.zohoaccounts.ChromeTabActivity
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.data.DataStoreRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.SemanticsTree
import com.zoho.mestatusiq.network.StubSession
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Test support: the app as a user reaches it. start signs [user] in through StubSession, starts
 * MainActivity signed out (the logged-in flag outlives an earlier test's application) and passes
 * the onboarding page's "Sign in" when it shows; click taps the node whose
 * text or content description is the label, through its OnClick semantics action.
 */
class AppDriver(first: MainActivity) {

    companion object {
        /** Signs [users] in (the last one is current), starts the app and goes past the onboarding. */
        fun start(vararg users: String): AppDriver {
            runBlocking { DataStoreRepository(ApplicationProvider.getApplicationContext()).saveOnLoggedInState(false) }
            StubSession.start()
            users.forEach { StubSession.signIn(it) }
            val app = AppDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
            val signIn = app.activity.getString(R.string.login)
            val end = System.currentTimeMillis() + 15_000
            while (app.texts().isEmpty() && System.currentTimeMillis() < end) app.idle(200)
            if (signIn in app.texts()) {
                app.click(signIn)
                // Without a token at hand the app opens the sign-in page: play the browser for it.
                if (shadowOf(app.activity).peekNextStartedActivity()?.component?.className == ChromeTabActivity::class.java.name) {
                    StubSession.completeInBrowser(app.activity)
                    app.idle(1500)
                }
            }
            return app
        }
    }

    /** The MainActivity on screen: the app starts a fresh one when it loads an account's pages. */
    var activity: MainActivity = first
        get() {
            val next = shadowOf(field).peekNextStartedActivity()
            if (next?.component?.className == MainActivity::class.java.name) {
                shadowOf(field).nextStartedActivity
                field = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            }
            return field
        }
        private set

    /** Runs the main looper for [ms] of real time, its clock moving on in steps of 50 ms. */
    fun idle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Runs the main looper's tasks one at a time (where a screen's endless frames would keep a
     * longer run busy) until [result] gives a value, for up to [ms]; returns the last result.
     */
    fun <T> runUntil(ms: Long = 10_000, result: () -> T?): T? {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            result()?.let { return it }
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(5)
        }
        return result()
    }

    /** Taps the [index]th switch on screen. */
    fun toggle(index: Int) {
        nodes().filter { it.config.contains(SemanticsProperties.ToggleableState) }[index].config[SemanticsActions.OnClick].action?.invoke()
        idle(1500)
    }

    /** Presses Android's back. */
    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1500)
    }

    /** Waits up to ten seconds for [text] to show. */
    fun waitFor(text: String): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            if (text in texts()) return true
            idle(200)
        }
        return false
    }

    fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /**
     * Taps [label]; with a [role], only a target of that role (a bottom bar's Tab). Unless [settle]
     * is false, the looper then runs for a while (not where an endless loader would keep it busy).
     */
    fun click(label: String, role: Role? = null, settle: Boolean = true) {
        check(waitFor(label) || nodes().any { label in labels(it) }) {
            "no '$label' on screen: ${texts()}, next activity: ${shadowOf(activity).peekNextStartedActivity()}"
        }
        val target = nodes().filter { label in labels(it) }.mapNotNull { clickable(it) }
            .first { role == null || it.config.getOrNull(SemanticsProperties.Role) == role }
        target.config[SemanticsActions.OnClick].action?.invoke()
        if (settle) idle(1500)
    }

    /** Taps [label] in the latest dialog, a window of its own (a confirmation's Yes). */
    fun clickInDialog(label: String) {
        val node = SemanticsTree.nodes(ShadowDialog.getLatestDialog().window!!.decorView).first { label in SemanticsTree.own(it) }
        clickable(node)!!.config[SemanticsActions.OnClick].action?.invoke()
    }

    private fun labels(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    private fun clickable(n: SemanticsNode): SemanticsNode? {
        var x: SemanticsNode? = n
        while (x != null && !x.config.contains(SemanticsActions.OnClick)) x = x.parent
        return x
    }

    private fun nodes(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach { walk(it) } }
        roots(activity.window.decorView).forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun roots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
}
