package stubs.browser

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSessionToken
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for a browser app that serves custom tabs, for runs under Robolectric (which has no
 * browser): install() registers a package whose activity opens http(s) pages and whose
 * androidx.browser CustomTabsService answers the custom tabs connection, agreeing to every call.
 * With it installed, the sign-in SDK's ChromeTabActivity opens its page in a custom tab (an
 * ACTION_VIEW intent); without it, the SDK falls back to its WebViewActivity. It shows no page:
 * tests play the page by fetching the tab's URL.
 */
object CustomTabsBrowser {
    const val PACKAGE = "org.example.browser"

    fun install(context: Context) {
        val app = context.applicationContext as Application
        val packages = shadowOf(app.packageManager)
        val page = ComponentName(PACKAGE, "$PACKAGE.BrowserActivity")
        val service = ComponentName(PACKAGE, "$PACKAGE.CustomTabsConnection")
        packages.addActivityIfNotPresent(page)
        packages.addIntentFilterForActivity(page, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
        packages.addServiceIfNotPresent(service)
        packages.addIntentFilterForService(service, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        val connection = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(PACKAGE)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(connection, service, Connection().onBind(connection))
    }

    /** The browser's custom tabs service: every request succeeds. */
    private class Connection : CustomTabsService() {
        override fun warmup(flags: Long) = true
        override fun newSession(sessionToken: CustomTabsSessionToken) = true
        override fun mayLaunchUrl(sessionToken: CustomTabsSessionToken, url: Uri?, extras: Bundle?, otherLikelyBundles: MutableList<Bundle>?) = true
        override fun extraCommand(commandName: String, args: Bundle?): Bundle? = null
        override fun updateVisuals(sessionToken: CustomTabsSessionToken, bundle: Bundle?) = true
        override fun requestPostMessageChannel(sessionToken: CustomTabsSessionToken, postMessageOrigin: Uri) = true
        override fun postMessage(sessionToken: CustomTabsSessionToken, message: String, extras: Bundle?) = RESULT_SUCCESS
        override fun validateRelationship(sessionToken: CustomTabsSessionToken, relation: Int, origin: Uri, extras: Bundle?) = true
        override fun receiveFile(sessionToken: CustomTabsSessionToken, uri: Uri, purpose: Int, extras: Bundle?) = true
    }
}
