package com.zoho.mestatusiq.widget

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.screen.AppDriver
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.getZuid
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import kotlinx.coroutines.runBlocking
import unnamed.StatusWidgetSnapshot
import unnamed.WidgetContent
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * Test support for the widget: the launcher's side (binding a widget, reading what it draws) and
 * the user's (the app opened once after sign-in, a tap on a row).
 */
object WidgetHost {
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    /** Lets the main looper and its clock run until [done] holds, for up to [millis]. */
    fun waitFor(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(30)
        }
        return done()
    }

    /**
     * The user signs in and opens the app (AppDriver: the account chooser, the browser stand-in and
     * MainActivity's onboarding); the home screen's start stores the user and the default page.
     */
    fun signInThroughApp(user: String) {
        AppDriver.start(user)
        check(waitFor { !getZuid().isNullOrEmpty() && getDefaultStatusPageId().isNotEmpty() }) { "the app's start did not read the user" }
    }

    /** The launcher places a widget of the app's provider under [widgetId]. */
    fun bind(widgetId: Int) {
        val manager = AppWidgetManager.getInstance(context)
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, StatusIqWidgetReceiver::class.java) }
        shadowOf(manager).addInstalledProvider(info)
        shadowOf(manager).bindAppWidgetId(widgetId, info.provider)
    }

    /** The widget's view of [widgetId] that shows [label], or null. */
    fun widgetView(widgetId: Int, label: String): View? {
        fun find(view: View): View? {
            if (view is TextView && view.text.toString() == label) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        return drawn(widgetId)?.let { find(it) }
    }

    /**
     * The widget [widgetId] as a launcher draws it in a cell of [size] (dp). Robolectric applies a
     * widget's RemoteViews without a size, which gives a responsive widget (one layout per size,
     * as Glance's SizeMode.Responsive sends) its smallest layout, the one-line summary with no
     * lists; a launcher passes the cell's size, as this does.
     */
    fun drawn(widgetId: Int, size: SizeF = SizeF(250f, 320f)): View? {
        val shadow = shadowOf(AppWidgetManager.getInstance(context))
        val infos = ShadowAppWidgetManager::class.java.getDeclaredField("widgetInfos").apply { isAccessible = true }.get(shadow) as Map<*, *>
        val info = infos[widgetId] ?: return null
        val views = info.javaClass.getDeclaredField("lastRemoteViews").apply { isAccessible = true }.get(info) as RemoteViews? ?: return null
        val apply = RemoteViews::class.java.methods.first { it.name == "apply" && it.parameterTypes.size == 4 && it.parameterTypes[3] == SizeF::class.java }
        return apply.invoke(views, context, AppWidgetHostView(context), null, size) as View
    }

    /** What the widget [widgetId] holds to draw (its Glance state), or null before its first load. */
    fun snapshot(widgetId: Int): StatusWidgetSnapshot? = runBlocking {
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(widgetId)
        StatusWidgetSnapshot.fromJson(getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)[WidgetContent.snapshotKey])
    }

    /** The texts the widget [widgetId] draws now, its list rows included. */
    fun widgetTexts(widgetId: Int): List<String> = drawn(widgetId)?.let { texts(it) } ?: emptyList()

    /** A list's rows are drawn from its adapter, as the launcher's list draws them. */
    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is AdapterView<*>) view.adapter?.let { rows -> for (i in 0 until rows.count) out.addAll(texts(rows.getView(i, null, view))) }
        else if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }

    private fun roots(view: View): List<RootForTest> {
        val out = ArrayList<RootForTest>()
        if (view is RootForTest) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(roots(view.getChildAt(i)))
        return out
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { out.add(node); node.children.forEach { walk(it) } }
        roots(activity.window.decorView).forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** The texts of the activity's Compose screen. */
    fun screenTexts(activity: Activity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Taps the clickable element showing [label] (the text itself, or the button holding it). */
    fun click(activity: Activity, label: String) {
        val text = nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        val node = generateSequence(text) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
