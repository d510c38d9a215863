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
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.AppTheme
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.data.UserSettingsImpl
import com.zoho.mestatusiq.network.StubSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Job 18 (theme) from the app's start: More, App settings, the theme row and its sheet. */
@RunWith(RobolectricTestRunner::class)
class SettingsThemeStartTest {
    @Before
    fun signedOutApp() = runBlocking { DataStoreRepository(ApplicationProvider.getApplicationContext()).saveOnLoggedInState(false) }

    @After
    fun tearDown() = StubSession.stop()

    /** The theme row opens the theme sheet; a tap on Dark is stored as the app's theme. */
    @Test
    fun themeRowOpensTheSheetAndStoresTheChoice() {
        UserSettingsImpl(ApplicationProvider.getApplicationContext()).theme = AppTheme.MODE_AUTO
        val app = AppDriver.start("admin@acme.example")
        app.click(app.activity.getString(R.string.maintenance), Role.Tab)
        app.click(app.activity.getString(R.string.app_settings))
        // The sheet's frames keep the looper busy: it runs one task at a time from here on.
        app.click(app.activity.getString(R.string.darkMode), settle = false)
        // The sheet is a window of its own, beside the activity's.
        val dark = app.activity.getString(R.string.dark_theme)
        val option = runUntil { sheetNode(dark) }
        assertTrue("no '$dark' in the theme sheet", option != null)
        option!!.config[SemanticsActions.OnClick].action?.invoke()
        val settings = UserSettingsImpl(ApplicationProvider.getApplicationContext())
        runUntil { settings.theme.takeIf { it == AppTheme.MODE_NIGHT } }
        assertEquals(AppTheme.MODE_NIGHT, settings.theme)
    }

    /** Runs the main looper's tasks one by one until [result] gives a value, for up to ten seconds. */
    private fun <T> runUntil(result: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            result()?.let { return it }
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(5)
        }
        return result()
    }

    /** The clickable node holding [text] in any window (the sheet has its own). */
    private fun sheetNode(text: String): SemanticsNode? {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        val views = ReflectionHelpers.getField<List<View>>(global, "mViews")
        fun roots(v: View): List<RootForTest> = (if (v is RootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true)
                generateSequence(n) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) }
            else n.children.firstNotNullOfOrNull { find(it) }
        return views.flatMap { roots(it) }.firstNotNullOfOrNull { it.measureAndLayoutForTest(); find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
