package com.zoho.mestatusiq.screen

import androidx.compose.ui.semantics.Role
import androidx.test.core.app.ApplicationProvider
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.network.StubSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the app's start: switching accounts from the More tab's accounts card, signing out from App settings. */
@RunWith(RobolectricTestRunner::class)
class AccountSwitchTest {
    @After
    fun tearDown() = StubSession.stop()

    /**
     * Two accounts signed in through the sign-in stand-in, the second one current: a tap on the
     * first one's row in the accounts card makes it the current account and restarts MainActivity.
     */
    @Test
    fun tapOnAnotherAccountSwitchesToIt() {
        val app = AppDriver.start("viewer@acme.example", "admin@acme.example")
        val sdk = Util.getInstance(ApplicationProvider.getApplicationContext())
        assertEquals("admin@acme.example", sdk.currentUser?.email)
        app.click(app.activity.getString(R.string.more), Role.Tab)
        val screen = app.activity
        app.click("viewer@acme.example", settle = false)
        // The switch loader animates without end: the looper runs one task at a time, not for a while.
        app.runUntil(15_000) { true.takeIf { sdk.currentUser?.email == "viewer@acme.example" && shadowOf(screen).peekNextStartedActivity() != null } }
        assertEquals("viewer@acme.example", sdk.currentUser?.email)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).peekNextStartedActivity()?.component?.className)
    }

    /**
     * Edit on the accounts card, the remove icon of an account that isn't the current one and Yes:
     * it is signed out and leaves the card, while the current account and screen stay.
     */
    @Test
    fun removingAnotherAccountDropsItFromTheCard() {
        val app = AppDriver.start("admin@acme.example", "viewer@acme.example")
        val sdk = Util.getInstance(ApplicationProvider.getApplicationContext())
        app.click(app.activity.getString(R.string.more), Role.Tab)
        val screen = app.activity
        app.click(app.activity.getString(R.string.edit_accounts))
        // The first row's remove icon: admin@acme.example, signed in first.
        app.click("Remove Account")
        app.clickInDialog(app.activity.getString(R.string.yes))
        // The remove loader animates without end: the looper runs one task at a time.
        app.runUntil(15_000) { true.takeIf { sdk.getAllSignedInUsers().size == 1 && "admin@acme.example" !in app.texts() } }
        assertEquals(listOf("viewer@acme.example"), sdk.getAllSignedInUsers().map { it.email })
        assertTrue(app.texts().toString(), "admin@acme.example" !in app.texts() && "viewer@acme.example" in app.texts())
        assertEquals("viewer@acme.example", sdk.currentUser?.email)
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())
    }

    /**
     * App settings' Log out, confirmed with Yes in its dialog: the account is signed out of the
     * sign-in SDK, the app returns to the onboarding page and the session no longer counts as
     * logged in.
     */
    @Test
    fun logOutFromSettingsReturnsToTheOnboarding() {
        val app = AppDriver.start("admin@acme.example")
        val sdk = Util.getInstance(ApplicationProvider.getApplicationContext())
        app.click(app.activity.getString(R.string.more), Role.Tab)
        app.click(app.activity.getString(R.string.app_settings))
        app.click(app.activity.getString(R.string.logout_alert_title))
        app.clickInDialog(app.activity.getString(R.string.yes))
        assertTrue(app.texts().toString(), app.waitFor(app.activity.getString(R.string.login)))
        assertEquals(null, sdk.currentUser)
        assertTrue(sdk.getAllSignedInUsers().isEmpty())
        // The next start no longer counts as logged in.
        assertEquals(false, runBlocking { DataStoreRepository(ApplicationProvider.getApplicationContext()).readLoggedInState().first() })
    }
}
