package com.zoho.mestatusiq.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.setZuid
import dagger.hilt.android.EntryPointAccessors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.WidgetEntryPoint

/** The widget's configuration screen lists the account's pages from the server and binds the one picked. */
@RunWith(RobolectricTestRunner::class)
class WidgetConfigTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = StubSession.stop()

    @Test
    fun pickingAPageBindsItToTheWidget() {
        StubSession.start()
        StubSession.signIn("admin@acme.example")
        setZuid("60010001")
        val scenario = ActivityScenario.launchActivityForResult<StatusIqWidgetConfigActivity>(
            Intent(context, StatusIqWidgetConfigActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 12))

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Acme Internal").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Acme Internal").performClick()

        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals(12, scenario.result.resultData.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        val pageStore = EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java).pageStore()
        assertEquals("50002", pageStore.pageId(12))
        assertEquals("60010001", pageStore.accountId(12))
    }
}
