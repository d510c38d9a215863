package com.zoho.mestatusiq

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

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

    fun idle() = repeat(10) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
}
