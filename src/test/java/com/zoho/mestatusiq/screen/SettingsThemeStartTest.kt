package com.zoho.mestatusiq.screen

import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.SemanticsTree
import com.zoho.mestatusiq.data.AppTheme
import com.zoho.mestatusiq.data.UserSettingsImpl
import com.zoho.mestatusiq.network.StubSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** The theme, from the app's start: More, App settings, the theme row and its sheet. */
@RunWith(RobolectricTestRunner::class)
class SettingsThemeStartTest {
    @After
    fun tearDown() = StubSession.stop()

    /** The theme row opens the theme sheet; a tap on Dark is stored as the app's theme. */
    @Test
    fun themeRowOpensTheSheetAndStoresTheChoice() {
        UserSettingsImpl(ApplicationProvider.getApplicationContext()).theme = AppTheme.MODE_AUTO
        val app = AppDriver.start("admin@acme.example")
        app.click(app.activity.getString(R.string.more), Role.Tab)
        app.click(app.activity.getString(R.string.app_settings))
        // The sheet's frames keep the looper busy: it runs one task at a time from here on.
        app.click(app.activity.getString(R.string.darkMode), settle = false)
        // The sheet is a window of its own, beside the activity's.
        val dark = app.activity.getString(R.string.dark_theme)
        val option = app.runUntil { sheetNode(dark) }
        assertTrue("no '$dark' in the theme sheet", option != null)
        option!!.config[SemanticsActions.OnClick].action?.invoke()
        val settings = UserSettingsImpl(ApplicationProvider.getApplicationContext())
        app.runUntil { settings.theme.takeIf { it == AppTheme.MODE_NIGHT } }
        assertEquals(AppTheme.MODE_NIGHT, settings.theme)
    }

    /** The clickable node holding [text] in any window (the sheet has its own). */
    private fun sheetNode(text: String): SemanticsNode? {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        val views = ReflectionHelpers.getField<List<View>>(global, "mViews")
        return views.flatMap { SemanticsTree.nodes(it) }.filter { text in SemanticsTree.own(it) }
            .firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } }
    }
}
