package com.zoho.mestatusiq.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.setZuid
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.WidgetEntryPoint

/** The widget's configuration screen lists the account's pages from the server and binds the one picked. */
@RunWith(RobolectricTestRunner::class)
class WidgetConfigTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = StubSession.stop()

    @Test
    fun pickingAPageBindsItToTheWidget() {
        StubSession.start()
        StubSession.signIn("admin@acme.example")
        setZuid("60010001")
        val activity = Robolectric.buildActivity(StatusIqWidgetConfigActivity::class.java,
            Intent(context, StatusIqWidgetConfigActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 12)).setup().get()

        // What the screen lists, and the row tapped.
        val page = runBlocking { activity.getRepository().statusPages() }.first { it.getDisplayName() == "Acme Internal" }
        activity.choose(12, page)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(12, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        val pageStore = EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java).pageStore()
        assertEquals("50002", pageStore.pageId(12))
        assertEquals("60010001", pageStore.accountId(12))
    }
}
