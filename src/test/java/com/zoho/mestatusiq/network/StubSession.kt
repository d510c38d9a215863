package com.zoho.mestatusiq.network

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.fragment.app.FragmentActivity
import com.zoho.accounts.zohoaccounts.AccountChooserBottomSheetDialog
import com.zoho.accounts.zohoaccounts.AccountStore
import com.zoho.accounts.zohoaccounts.ChromeTabActivity
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import com.zoho.mestatusiq.AppUnderTest
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.SSORedirectActivity
import com.zoho.mestatusiq.data.DataStoreRepository
import com.zoho.mestatusiq.util.UrlUtils
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setDefaultAccountTimezone
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import com.zoho.mestatusiq.util.setMspZaaid
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.StubServers
import stubs.browser.CustomTabsBrowser
import unnamed.TokenManager

/**
 * Test support: starts the replacement servers in stubs/, points the app's baseDomainPtr
 * preference and the sign-in SDK at them; signIn adds the user through OAuthUtilImpl's account
 * chooser (Add account when accounts are listed), playing the browser (stubs.browser) by fetching
 * the custom tab's page and handing its redirect to SSORedirectActivity.
 */
object StubSession {
    var port = 0
    lateinit var oAuthUtil: OAuthUtilImpl

    fun start(): String {
        val context = ApplicationProvider.getApplicationContext<Application>()
        AppUnderTest.prepare(context)
        retrofitCallsBackOnTheMainLooper()
        port = StubServers.start(0)
        val base = "http://127.0.0.1:$port"
        System.setProperty("iam.server.url", base)
        preferenceUtils.writeValueToPreferences("baseDomainPtr", base)
        // The preferences object outlives the test's application: as on a fresh install, no
        // account time zone is stored until a sign-in reads the user's, and no MSP customer or
        // business unit is picked.
        preferenceUtils.writeValueToPreferences("timezone", "")
        setMspZaaid("")
        preferenceUtils.writeValueToPreferences("MSP_flag", false)
        preferenceUtils.writeValueToPreferences("BU_flag", false)
        resetSdk { oAuthUtil = OAuthUtilImpl(context).also { it.init() } }
        return base
    }

    /**
     * What the app keeps once admin@acme.example (who works in Asia/Kolkata) has signed in to Acme
     * Status: [page] as the default status page, and the account's time zone, stored for the forms
     * and made the default zone.
     */
    fun keepAdminDefaults(page: String = "50001") {
        setDefaultStatusPageId(page)
        preferenceUtils.writeValueToPreferences("timezone", "Asia/Kolkata")
        setDefaultAccountTimezone("Asia/Kolkata")
    }

    fun stop() {
        closeScreens()
        StubServers.stop()
        // The logged-in flag's DataStore outlives the test's application: a later test starts signed out.
        runBlocking { DataStoreRepository(ApplicationProvider.getApplicationContext()).saveOnLoggedInState(false) }
        listOf("iam.server.url", "stubs.signin.user").forEach { System.clearProperty(it) }
        resetSdk()
    }

    /**
     * Takes the Compose screens of the activities still open off their windows and lets their last
     * frame run: Compose's frame clock outlives the test, and a frame left waiting when the looper
     * is reset keeps the next test's screens from drawing.
     */
    private fun closeScreens() {
        for (stage in listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.STOPPED, Stage.CREATED)) {
            ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)
                .forEach { (it.findViewById<View>(android.R.id.content) as? ViewGroup)?.removeAllViews() }
        }
        repeat(10) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
    }

    fun signIn(user: String) {
        System.setProperty("stubs.signin.user", user)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var added = false
        var failed = false
        oAuthUtil.addUser(activity, false, {}, { added = true }, { failed = true })
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<AccountChooserBottomSheetDialog>().firstOrNull()
            ?.view?.findViewById<View>(R.id.ll_sign_in_other_account)?.performClick()
        completeInBrowser(activity)
        val end = System.currentTimeMillis() + 10_000
        while (!added && !failed) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out signing in $user" }
            Thread.sleep(20)
        }
        check(added) { "sign-in of $user failed" }
    }

    /**
     * Plays the browser for the sign-in that [activity] started: the custom tab opens the sign-in
     * page, whose redirect is handed to SSORedirectActivity.
     */
    fun completeInBrowser(activity: Activity) {
        CustomTabsBrowser.install(ApplicationProvider.getApplicationContext())
        val tab = Robolectric.buildActivity(ChromeTabActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = URL(shadowOf(tab).nextStartedActivity.data.toString()).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        Robolectric.buildActivity(SSORedirectActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))).setup()
    }

    /**
     * On a device Retrofit sees the Dalvik VM and hands each enqueued call's reply to the main
     * looper, where the app's callbacks show their toasts; on the JVM it would call back on
     * OkHttp's threads. Its platform is set up as on a device, once per sandbox, before any call.
     */
    private fun retrofitCallsBackOnTheMainLooper() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, StubSession::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /**
     * Drops the sign-in SDK's process-wide state, then runs [setUp] (the SDK's set-up on this test's
     * application). A thread an earlier test left running (a request still in flight asks the SDK
     * for its token) calls IAMOAuth2SDKImpl.getInstance and AccountStore.getInstance with that
     * test's application; between the reset and the set-up such a call would build the SDK anew on
     * it, whose preferences do not hold this test's sign-in state, and the sign-in would fail as an
     * invalid redirection. Both getInstance calls are synchronized: the reset and the set-up run
     * under their locks, so such a call waits and then finds this test's SDK.
     */
    fun resetSdk(setUp: () -> Unit = {}) {
        synchronized(AccountStore::class.java) {
            synchronized(IAMOAuth2SDKImpl.Companion) {
                IAMOAuth2SDKImpl::class.java.getDeclaredField("sdk").apply { isAccessible = true }.set(null, null)
                IAMOAuth2SDKImpl.currentUserData = null
                IAMOAuth2SDKImpl.tokenCallback = null
                AccountStore.database?.close()
                AccountStore.instance = null
                AccountStore.database = null
                TokenManager.instance = null
                TokenManager.accountStore = null
                TokenManager.memoryCache = null
                NetworkingUtil.networkingUtil = null
                setUp()
            }
        }
    }

    fun remoteDataSource() = RemoteDataSource(UrlUtils(), oAuthUtil)

    /** The items of the list the server holds at [path], read straight through the transport. */
    fun held(path: String): List<JSONObject> {
        val data = JSONObject(remoteDataSource().getResponseString(path).execute().body()!!).getJSONArray("data")
        return (0 until data.length()).map { data.getJSONObject(it) }
    }
}
