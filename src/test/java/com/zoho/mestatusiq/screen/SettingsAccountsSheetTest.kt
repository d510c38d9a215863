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
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.network.StubSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** From the app's start through App settings: the accounts row's sheet removes an account. */
@RunWith(RobolectricTestRunner::class)
class SettingsAccountsSheetTest {
    @Before
    fun signedOutApp() = runBlocking { DataStoreRepository(ApplicationProvider.getApplicationContext()).saveOnLoggedInState(false) }

    @After
    fun tearDown() = StubSession.stop()

    private val sdk get() = Util.getInstance(ApplicationProvider.getApplicationContext())

    /** Opens App settings with two accounts signed in (admin current) and taps the accounts row. */
    private fun accountsSheet(): AppDriver {
        val app = AppDriver.start("viewer@acme.example", "admin@acme.example")
        assertEquals("admin@acme.example", sdk.currentUser?.email)
        app.click(app.activity.getString(R.string.more), Role.Tab)
        app.click(app.activity.getString(R.string.app_settings))
        // The sheet's frames keep the looper busy: it runs one task at a time from here on.
        app.click(app.activity.getString(R.string.addAnotherUser), settle = false)
        return app
    }

    /** Edit, the remove icon in [email]'s row and Yes in the confirmation. */
    private fun removeFromSheet(app: AppDriver, email: String) {
        runUntil { sheetNode(app.activity.getString(R.string.edit_accounts)) }!!.config[SemanticsActions.OnClick].action?.invoke()
        // The remove icon is the clickable inside the account's row.
        val remove = runUntil {
            sheetNode(email)?.let { row -> descendants(row).firstOrNull { it.config.contains(SemanticsActions.OnClick) } }
        }
        assertTrue("no remove icon in the $email row", remove != null)
        remove!!.config[SemanticsActions.OnClick].action?.invoke()
        runUntil { sheetNode(app.activity.getString(R.string.yes)) }!!.config[SemanticsActions.OnClick].action?.invoke()
    }

    /**
     * Removing the current account: it is signed out, the account left becomes the current one,
     * its data loads and MainActivity restarts on its home, whose accounts card holds it alone.
     */
    @Test
    fun removingTheCurrentAccountGoesOnAsTheOneLeft() {
        val app = accountsSheet()
        val screen = app.activity
        removeFromSheet(app, "admin@acme.example")
        val restart = runUntil { shadowOf(screen).peekNextStartedActivity()?.takeIf { it.component?.className == MainActivity::class.java.name } }
        assertTrue("MainActivity not restarted after the removal", restart != null)
        assertEquals("viewer@acme.example", sdk.currentUser?.email)
        assertEquals(listOf("viewer@acme.example"), sdk.getAllSignedInUsers().map { it.email })
        assertTrue(app.texts().toString(), app.waitFor("Elevated API error rates"))
        app.click(app.activity.getString(R.string.more), Role.Tab)
        assertTrue(app.waitFor("viewer@acme.example"))
        assertFalse("admin@acme.example" in app.texts())
    }

    private fun descendants(n: SemanticsNode): List<SemanticsNode> = n.children.flatMap { listOf(it) + descendants(it) }

    /** Runs the main looper's tasks one by one until [result] gives a value, for up to fifteen seconds. */
    private fun <T> runUntil(result: () -> T?): T? {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            result()?.let { return it }
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(5)
        }
        return result()
    }

    /** The clickable node holding [text] in any window (the sheet and the dialog have their own). */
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
