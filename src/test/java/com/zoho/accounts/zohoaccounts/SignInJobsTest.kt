/*
 * Runs sign-in, account switching, removal, sign-out, account closing and token refresh end to end
 * through OAuthUtilImpl and the SDK's Util, against an HTTP server on a free local port. setUp
 * points the SDK at that port through the "iam.server.url" system property and resets the SDK
 * around building OAuthUtilImpl, and tearDown stops the server, clears the properties and resets
 * the SDK again. Each test starts a flow with signIn or an SDK call. browse then plays the
 * browser, and waitFor pumps the main looper until a callback sets a flag. The "stubs.signin.user"
 * property picks the account the server signs in, and "stubs.signin.tokenLifetimeSeconds" shortens
 * token lifetimes.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.AppUnderTest
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.SSORedirectActivity
import com.zoho.mestatusiq.network.OAuthUtilImpl
import com.zoho.mestatusiq.network.StubSession
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServers
import stubs.browser.CustomTabsBrowser

/**
 * The sign-in jobs through the app's OAuthUtilImpl and the SDK, against the sign-in stand-in in
 * stubs/ on 127.0.0.1. The custom tab (stubs.browser's stand-in) is played by fetching its URL and
 * handing the redirect to SSORedirectActivity, as the browser would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class SignInJobsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private lateinit var oAuthUtil: OAuthUtilImpl
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        AppUnderTest.prepare(context)
        // Port 0 lets the server take any free port, and the port it returns goes into the SDK's
        // server URL.
        val port = StubServers.start(0)
        System.setProperty("iam.server.url", "http://127.0.0.1:$port")
        System.setProperty("stubs.signin.user", "admin@acme.example")
        // The lateinit oAuthUtil is assigned only inside the block given to resetSdk, so any test
        // using it fails if that block has not run.
        StubSession.resetSdk { oAuthUtil = OAuthUtilImpl(context).also { it.init() } }
        // A browser serving custom tabs makes ChromeTabActivity open the page as a tab instead of
        // falling back to WebViewActivity.
        CustomTabsBrowser.install(context)
        // This is the host for the chooser and dialogs the SDK shows, run by setup() through to
        // resumed.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        StubServers.stop()
        // Clearing each property keeps one test's user or token lifetime from carrying into the
        // next test in the same JVM.
        listOf("iam.server.url", "stubs.signin.user", "stubs.signin.tokenLifetimeSeconds").forEach { System.clearProperty(it) }
        StubSession.resetSdk()
    }

    /**
     * Checks done every 20 ms and idles the main looper between checks so posted callbacks run. It
     * throws after 10 s; for example, a flag set on the third pass returns after about 40 ms of
     * sleeps.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Plays the browser: opens the started ChromeTabActivity's page and follows it back to the app. */
    private fun browse(started: Intent, rewrite: (String) -> String = { it }) {
        // The SDK must have started ChromeTabActivity, and any other component fails here.
        assertEquals(ChromeTabActivity::class.java.name, started.component?.className)
        val tab = Robolectric.buildActivity(ChromeTabActivity::class.java, started).setup().get()
        // Runs the tab's posted work so it starts the activity whose data is the sign-in page URL.
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(tab).nextStartedActivity
        val connection = URL(page.data.toString()).openConnection() as HttpURLConnection
        // Redirects are not followed because the 302's Location is the app's redirect URI, which
        // must go to SSORedirectActivity rather than be fetched.
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        // rewrite lets a test alter the redirect before the app receives it; by default it passes
        // the URL through unchanged.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(rewrite(connection.getHeaderField("Location"))))
        Robolectric.buildActivity(SSORedirectActivity::class.java, redirect).setup()
    }

    private fun signIn(email: String) {
        System.setProperty("stubs.signin.user", email)
        var added = false
        var failed = false
        // Only the last two callbacks are watched: one sets added and the other sets failed.
        oAuthUtil.addUser(activity, false, {}, { added = true }, { failed = true })
        shadowOf(Looper.getMainLooper()).idle()
        // With accounts already signed in, the SDK shows its chooser first, and its other-account
        // row goes on to the sign-in page. With no chooser, the chain yields null and nothing is
        // clicked.
        activity.supportFragmentManager.fragments.filterIsInstance<AccountChooserBottomSheetDialog>().firstOrNull()
            ?.view?.findViewById<View>(R.id.ll_sign_in_other_account)?.performClick()
        browse(shadowOf(activity).nextStartedActivity)
        // Waiting on either flag ends the wait at once on failure, and the next line then tells
        // the two outcomes apart.
        waitFor("sign-in") { added || failed }
        assertTrue("sign-in failed", added)
    }

    /**
     * Util.getInstance is called on every read rather than cached.
     */
    private val sdk get() = Util.getInstance(context)

    @Test
    fun signInStoresTheUserAndGivesItsToken() {
        assertFalse(oAuthUtil.isLoggedIn())
        signIn("admin@acme.example")

        assertTrue(oAuthUtil.isLoggedIn())
        val user = oAuthUtil.readUserData()!!
        assertEquals("60010001", user.zuid)
        assertEquals("admin@acme.example", user.email)
        assertEquals("Alex Admin", user.displayName)
        val stored = AccountStore.getTokenInfo("60010001", "AT").token
        // The header is the stored access token prefixed with "Zoho-oauthtoken ".
        assertEquals("Zoho-oauthtoken $stored", oAuthUtil.getAccessToken())
    }

    @Test
    fun secondAccountIsAddedAndBecomesCurrent() {
        signIn("admin@acme.example")
        signIn("viewer@acme.example")

        assertEquals(setOf("60010001", "60010002"), sdk.getAllSignedInUsers().map { it.zuid }.toSet())
        // The account signed in last becomes current.
        assertEquals("60010002", oAuthUtil.readUserData()!!.zuid)
    }

    @Test
    fun switchingAccountHandsOutThatAccountsToken() {
        signIn("admin@acme.example")
        signIn("viewer@acme.example")
        val admin = sdk.getAllSignedInUsers().first { it.zuid == "60010001" }

        // Setting currentUser alone changes which account's token getAccessToken returns.
        sdk.currentUser = admin

        assertEquals("Zoho-oauthtoken " + AccountStore.getTokenInfo("60010001", "AT").token, oAuthUtil.getAccessToken())
    }

    @Test
    fun removingAnAccountRevokesItAndKeepsTheOther() {
        signIn("admin@acme.example")
        signIn("viewer@acme.example")
        val viewer = sdk.getAllSignedInUsers().first { it.zuid == "60010002" }
        var removed = false

        // Passing the viewer removes only that account, and success sets the flag.
        sdk.logout(false, viewer, object : IAMOAuth2SDK.OnLogoutListener {
            override fun onLogoutSuccess() { removed = true }
            override fun onLogoutFailed() {}
        })
        waitFor("removal") { removed }

        assertEquals(listOf("60010001"), sdk.getAllSignedInUsers().map { it.zuid })
        assertNull(AccountStore.getTokenInfo("60010002", "RT").token)
    }

    @Test
    fun signingOutRemovesTheCurrentUser() {
        signIn("admin@acme.example")
        var signedOut = false

        sdk.logoutAndRemoveCurrentUser(false, object : IAMOAuth2SDK.OnLogoutListener {
            override fun onLogoutSuccess() { signedOut = true }
            override fun onLogoutFailed() {}
        })
        waitFor("sign-out") { signedOut }

        assertFalse(oAuthUtil.isLoggedIn())
        assertNull(oAuthUtil.getAccessToken())
        assertTrue(sdk.getAllSignedInUsers().isEmpty())
    }

    @Test
    fun closingTheAccountRemovesItHereAndAtTheServer() {
        signIn("admin@acme.example")
        var closed = false

        // closeAccount first shows CloseAccountDialogFragment, and its close button leads on to
        // the server's page.
        sdk.closeAccount(activity, object : IAMOAuth2SDK.OnLogoutListener {
            override fun onLogoutSuccess() { closed = true }
            override fun onLogoutFailed() {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<CloseAccountDialogFragment>().single()
            .requireView().findViewById<View>(R.id.close)!!.performClick()
        var page: Intent? = null
        // The intent is polled because it appears only after the work the click starts has run.
        waitFor("close-account page") { page = shadowOf(activity).nextStartedActivity; page != null }
        browse(page!!)
        waitFor("close account") { closed }

        assertTrue(sdk.getAllSignedInUsers().isEmpty())
        var error: IAMErrorCodes? = null
        // Once the account is closed, a new sign-in as the same user is refused, and the callback
        // records the error.
        sdk.presentLoginScreen(activity, failureRecorder { error = it }, null)
        browse(shadowOf(activity).nextStartedActivity)
        waitFor("refused sign-in") { error != null }
        assertEquals(IAMErrorCodes.access_denied, error)
    }

    @Test
    fun expiredAccessTokenIsRefreshedBeforeUse() {
        // Tokens within a minute of expiry count as expired, so a 30 s token is refreshed at once.
        System.setProperty("stubs.signin.tokenLifetimeSeconds", "30")
        signIn("admin@acme.example")
        val first = AccountStore.getTokenInfo("60010001", "AT").token

        val header = oAuthUtil.getAccessToken()

        assertNotNull(header)
        // The header differs from the first token yet matches the store, so the refresh replaced
        // the stored access token.
        assertNotEquals("Zoho-oauthtoken $first", header)
        assertEquals("Zoho-oauthtoken " + AccountStore.getTokenInfo("60010001", "AT").token, header)
    }

    @Test
    fun refusedCodeExchangeReportsTheServersError() {
        var error: IAMErrorCodes? = null
        sdk.presentLoginScreen(activity, failureRecorder { error = it }, null)

        browse(shadowOf(activity).nextStartedActivity) { it.replace(Regex("code=[^&]+"), "code=code.forged") }
        waitFor("refusal") { error != null }

        assertEquals(IAMErrorCodes.invalid_code, error)
        assertFalse(oAuthUtil.isLoggedIn())
    }

    @Test
    fun refusedRefreshSignsTheUserOut() {
        System.setProperty("stubs.signin.tokenLifetimeSeconds", "30")
        signIn("admin@acme.example")
        val refreshToken = AccountStore.getTokenInfo("60010001", "RT").token
        val base = System.getProperty("iam.server.url")
        // The refresh token is revoked directly at the server, so the SDK's next refresh is
        // refused.
        val revoke = URL("$base/oauth/v2/token/revoke?token=$refreshToken").openConnection() as HttpURLConnection
        assertEquals(200, revoke.responseCode)

        // The 30 s token counts as expired, so this call must refresh, and the refused refresh
        // yields null and removes the stored user.
        assertNull(oAuthUtil.getAccessToken())

        assertNull(AccountStore.getUser("60010001"))
        assertFalse(oAuthUtil.isLoggedIn())
    }

    /**
     * Adapts a lambda to IAMTokenCallback that reports only failures and ignores initiation and
     * completion.
     */
    private fun failureRecorder(onFailure: (IAMErrorCodes?) -> Unit) = object : IAMTokenCallback() {
        override fun onTokenFetchInitiated() {}
        override fun onTokenFetchComplete(iamToken: IAMToken?) {}
        override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) = onFailure(errorCodes)
    }
}
