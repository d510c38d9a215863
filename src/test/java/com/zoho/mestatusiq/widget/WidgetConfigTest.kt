package com.zoho.mestatusiq.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.AppUnderTest
import com.zoho.mestatusiq.network.StubSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Adding the widget: the launcher binds it and opens its configuration screen, which lists the
 * account's status pages; the page picked is what the widget then shows.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetConfigTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val widgetId = 12

    @Before
    fun setUp() {
        AppUnderTest.startProviders()
        WidgetHost.signInThroughApp("admin@acme.example")
        WidgetHost.bind(widgetId)
    }

    @After
    fun tearDown() = StubSession.stop()

    @Test
    fun pickingAPageShowsItOnTheWidget() {
        val screen = Robolectric.buildActivity(StatusIqWidgetConfigActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setComponent(ComponentName(context, StatusIqWidgetConfigActivity::class.java))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup()
        val activity = screen.get()

        // The screen, its title picked by WidgetConfigTitle, lists the account's pages.
        assertTrue(WidgetHost.waitFor { WidgetHost.screenTexts(activity).containsAll(listOf("Choose status page", "Acme Status", "Acme Internal")) })
        WidgetHost.click(activity, "Acme Internal")
        // The screen finishes, and Android destroys it (its loading dialog with it).
        assertTrue(activity.isFinishing)
        screen.pause().stop().destroy()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(widgetId, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // The widget loads the page picked (not the account's default, Acme Status) and draws it.
        assertTrue(WidgetHost.waitFor { WidgetHost.snapshot(widgetId)?.statusPageId == "50002" && WidgetHost.widgetTexts(widgetId).containsAll(listOf("Acme Internal", "VPN connection drops")) })
        val snapshot = WidgetHost.snapshot(widgetId)!!
        assertEquals(null, snapshot.status)
        assertTrue(snapshot.fetchedAt > 0)
        // Its one incident needs more height than a short, wide cell has, so there the list scrolls.
        fun scrolls(view: View): Boolean = view is AdapterView<*> || view is ViewGroup && (0 until view.childCount).any { scrolls(view.getChildAt(it)) }
        assertTrue(scrolls(WidgetHost.drawn(widgetId, SizeF(250f, 110f))!!))
    }
}
