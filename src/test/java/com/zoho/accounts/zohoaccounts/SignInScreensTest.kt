package com.zoho.accounts.zohoaccounts

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.SemanticsTree
import com.zoho.mestatusiq.SSORedirectActivity
import com.zoho.mestatusiq.network.StubSession
import java.net.HttpURLConnection
import java.net.URL
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.data.DataStoreRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The sign-in SDK's own screens, reached from the app's start against the stand-ins in stubs/: the
 * account chooser that the More screen's accounts card opens (switching to another signed-in
 * account, or its Edit accounts screen), and the WebView the sign-in falls back to where no
 * browser serves custom tabs.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    private lateinit var app: ActivityController<MainActivity>

    /** MainActivity as it stands now: the app recreates it when its pages are loaded. */
    private val main: MainActivity get() = app.get()

    /**
     * As installed afresh: DataStore keeps one instance per process, so an earlier test's
     * logged-in flag would otherwise route the start past the onboarding.
     */
    @Before
    fun signedOutApp() {
        runBlocking { DataStoreRepository(ApplicationProvider.getApplicationContext()).saveOnLoggedInState(false) }
    }

    /**
     * Closes the app and lets its last frame run: Compose's frame clock outlives the test, and a
     * frame left waiting when the looper is reset would keep the next test's screen from drawing.
     * The logged-in flag goes back to signed out for the tests that follow in this process.
     */
    @After
    fun tearDown() {
        if (::app.isInitialized) {
            app.pause().stop().destroy()
            idle()
        }
        StubSession.stop()
        signedOutApp()
    }

    @Test
    fun moreScreenSwitchesAccountThroughTheChooser() {
        moreScreenWithTwoAccounts()
        val chooser = openChooser()

        // Both accounts are listed; picking the other one makes it current and the app starts
        // again as that account.
        row(chooser.requireView(), "admin@acme.example").performClick()
        waitFor("switch") { Util.getInstance(main).currentUser?.zuid == "60010001" && shadowOf(main).peekNextStartedActivity() != null }

        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals("60010001", StubSession.oAuthUtil.readUserData()!!.zuid)
        assertTrue(StubSession.oAuthUtil.getAccessToken()!!.startsWith("Zoho-oauthtoken "))
    }

    @Test
    fun chooserEditAccountsPicksTheCurrentAccount() {
        moreScreenWithTwoAccounts()
        val chooser = openChooser()

        chooser.requireView().findViewById<View>(R.id.tv_manage)!!.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ManageActivity::class.java.name, started.component?.className)
        val manage = Robolectric.buildActivity(ManageActivity::class.java, started).setup().get()
        idle()
        row(manage.window.decorView, "admin@acme.example").performClick()

        assertTrue(manage.isFinishing)
        assertEquals("60010001", Util.getInstance(manage).currentUser?.zuid)
        val result = shadowOf(manage).resultIntent
        assertTrue(result.getBooleanExtra("SWITCHED", false))
    }

    @Test
    fun closingTheAccountIsConfirmedInTheSdkDialog() {
        StubSession.start()
        StubSession.signIn("admin@acme.example")
        startApp()
        click(main.getString(R.string.login))
        click(main.getString(R.string.more), Role.Tab)
        // The top bar's profile badge (the account's initial) opens Manage account.
        click("A")
        click(main.getString(R.string.close_account))

        // The SDK asks first; its Close opens the accounts server's close-account page.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<CloseAccountDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.close)!!.performClick()
        waitFor("close-account page") { shadowOf(main).peekNextStartedActivity() != null }
        val tab = Robolectric.buildActivity(ChromeTabActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val connection = URL(shadowOf(tab).nextStartedActivity.data.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        Robolectric.buildActivity(SSORedirectActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location")))).setup()

        waitFor("account closed") { Util.getInstance(main).getAllSignedInUsers().isEmpty() }
        assertFalse(StubSession.oAuthUtil.isLoggedIn())
        // The app goes back to its onboarding page, signed out.
        val signIn = main.getString(R.string.login)
        waitFor("onboarding") { texts().contains(signIn) }
    }

    @Test
    fun signInFallsBackToTheWebViewWhereNoBrowserServesCustomTabs() {
        StubSession.start()
        System.setProperty("stubs.signin.user", "admin@acme.example")
        startApp()
        click(main.getString(R.string.login))

        // No custom tabs browser is installed: ChromeTabActivity hands the page to the WebView.
        val tabIntent = shadowOf(main).nextStartedActivity
        assertEquals(ChromeTabActivity::class.java.name, tabIntent.component?.className)
        val tab = Robolectric.buildActivity(ChromeTabActivity::class.java, tabIntent).setup().get()
        val webIntent = shadowOf(tab).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, webIntent.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, webIntent).setup().get()
        val webView = page.findViewById<WebView>(R.id.wvWebView)!!

        // Plays the WebView: the sign-in page redirects back to the app, which the page's client takes.
        val connection = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        val redirect = Uri.parse(connection.getHeaderField("Location"))
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(redirect)))

        assertTrue(page.isFinishing)
        waitFor("sign-in") { StubSession.oAuthUtil.readUserData()?.zuid == "60010001" }
        assertEquals("admin@acme.example", StubSession.oAuthUtil.readUserData()!!.email)
    }

    @Test
    fun closingTheWebViewCancelsTheSignIn() {
        StubSession.start()
        startApp()
        val activity = main
        var error: IAMErrorCodes? = null
        Util.getInstance(activity).presentLoginScreen(activity, object : IAMTokenCallback() {
            override fun onTokenFetchInitiated() {}
            override fun onTokenFetchComplete(iamToken: IAMToken?) {}
            override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) { error = errorCodes }
        }, null)
        val tab = Robolectric.buildActivity(ChromeTabActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(tab).nextStartedActivity).setup().pause().stop().destroy()

        waitFor("cancellation") { error != null }
        assertEquals(IAMErrorCodes.user_cancelled, error)
        assertFalse(StubSession.oAuthUtil.isLoggedIn())
    }

    /** Two accounts signed in (the viewer current); the app started and its More tab open. */
    private fun moreScreenWithTwoAccounts() {
        StubSession.start()
        StubSession.signIn("admin@acme.example")
        StubSession.signIn("viewer@acme.example")
        startApp()
        // The onboarding's Sign in goes on as the current account, to the home screen.
        click(main.getString(R.string.login))
        click(main.getString(R.string.more), Role.Tab)
    }

    /** The accounts card's Add another account opens the chooser, listing the accounts. */
    private fun openChooser(): AccountChooserBottomSheetDialog {
        click(main.getString(R.string.addAnotherUser))
        val chooser = main.supportFragmentManager.fragments.filterIsInstance<AccountChooserBottomSheetDialog>().single()
        val list = chooser.requireView().findViewById<RecyclerView>(R.id.rvAccountsList)!!
        assertEquals(2, list.adapter!!.itemCount)
        return chooser
    }

    /**
     * Starts the app; from here frames come with the clock (idle below), as on a device, so the
     * account switch's looping loader animation doesn't keep the main looper busy for ever.
     */
    private fun startApp() {
        ShadowChoreographer.setPaused(true)
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(1500)
    }

    private fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            idle(20)
        }
    }

    /** The account row (its clickable container) whose email is shown as [email]. */
    private fun row(root: View, email: String): View {
        fun find(v: View): TextView? = when {
            v is TextView && v.text.toString() == email -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(root) ?: throw AssertionError("no row for $email")
        while (v.id != R.id.rlContainer) v = v.parent as View
        return v
    }

    /**
     * Clicks the first Compose node whose text or content description is [label] (of [role], when
     * given), as a tap would, waiting for it to show.
     */
    private fun click(label: String, role: Role? = null) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            val target = SemanticsTree.nodes(main.window.decorView)
                .filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
                    n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }
                .mapNotNull { clickable(it) }
                .firstOrNull { role == null || it.config.getOrNull(SemanticsProperties.Role) == role }
            if (target != null) {
                target.config[SemanticsActions.OnClick].action!!.invoke()
                idle(1000)
                return
            }
            if (System.currentTimeMillis() > end) throw AssertionError("no '$label' to click in " + texts())
            idle(200)
        }
    }

    private fun texts(): List<String> =
        SemanticsTree.nodes(main.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun clickable(node: SemanticsNode): SemanticsNode? {
        var n: SemanticsNode? = node
        while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
        return n
    }

    private fun request(url: Uri) = object : WebResourceRequest {
        override fun getUrl() = url
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
