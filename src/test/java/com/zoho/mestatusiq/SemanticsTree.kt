package com.zoho.mestatusiq

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Test support: an activity's Compose semantics tree, read and tapped as a user sees it. */
object SemanticsTree {
    /** The semantics nodes under [view], each root laid out first unless [layout] is false. */
    fun nodes(view: View, layout: Boolean = true): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun collect(node: SemanticsNode) { out.add(node); node.children.forEach { collect(it) } }
        if (view is RootForTest) {
            if (layout) view.measureAndLayoutForTest()
            collect(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(nodes(view.getChildAt(i), layout))
        return out
    }

    /** The texts (shown and typed) of [node] alone. */
    fun own(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The texts of [node] and of all under it. */
    fun texts(node: SemanticsNode): List<String> = own(node) + node.children.flatMap { texts(it) }

    /** The texts on [activity]'s screen. */
    fun texts(activity: Activity, layout: Boolean = true): List<String> = nodes(activity.window.decorView, layout).flatMap { own(it) }

    /** Runs the main looper until [shown] holds for the screen's texts, for at most about 20 seconds. */
    fun await(activity: Activity, layout: Boolean = true, shown: (List<String>) -> Boolean) {
        var texts = emptyList<String>()
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            texts = texts(activity, layout)
            if (shown(texts)) return
            Thread.sleep(50)
        }
        throw AssertionError("not shown in $texts")
    }

    /** Waits until [text] is on screen. */
    fun await(activity: Activity, text: String) = await(activity) { text in it }

    /** Taps the nearest clickable node holding [text], then lets the screen settle. */
    fun click(activity: Activity, text: String) {
        val target = nodes(activity.window.decorView).firstOrNull { text in own(it) }
            ?.let { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } }
            ?: throw AssertionError("no '$text' to click")
        target.config[SemanticsActions.OnClick].action?.invoke()
        idle()
    }

    /**
     * Types [message] into the text field on [activity]'s screen and taps the node that shows
     * [button]. The screen is read without a layout pass (one leaves the typed text in the field
     * under Robolectric).
     */
    fun send(activity: Activity, message: String, button: String) {
        val field = nodes(activity.window.decorView, layout = false).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(message))
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val send = nodes(activity.window.decorView, layout = false).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && texts(node).contains(button)
        }
        send.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The texts and content descriptions of [node] and of all under it. */
    fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            node.children.flatMap { labels(it) }

    /** The texts and content descriptions on the screens [compose] sees. */
    fun shown(compose: ComposeTestRule): List<String> = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { labels(it) }

    /** Whether a node of the screens [compose] sees shows [text]. */
    fun shown(compose: ComposeTestRule, text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Runs the main looper and lets [compose] settle until [done] holds, for at most 20 seconds;
     * a timeout names [what], the last toast and what the screen shows.
     */
    fun waitFor(compose: ComposeTestRule, what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what (last toast: " +
                "${ShadowToast.getTextOfLatestToast()}; on screen: ${shown(compose)})")
            Thread.sleep(20)
        }
    }

    /** Waits until [text] is on the screens [compose] sees. */
    fun waitForText(compose: ComposeTestRule, text: String) = waitFor(compose, text) { shown(compose, text) }

    /**
     * MainActivity's start as [compose] sees it: a first start shows the onboarding, whose Sign in
     * goes on with the account StubSession signed in; a later one remembers it. Returns once [home]
     * shows.
     */
    fun passOnboarding(compose: ComposeTestRule, home: String) {
        val signIn = ApplicationProvider.getApplicationContext<Context>().getString(R.string.login)
        waitFor(compose, "the onboarding or $home") { shown(compose, signIn) || shown(compose, home) }
        if (shown(compose, signIn)) compose.onNode(hasText(signIn) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitForText(compose, home)
    }

    fun idle() = repeat(10) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
}
