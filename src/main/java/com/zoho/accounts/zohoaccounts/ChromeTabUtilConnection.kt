/*
 * Reacts to the custom tabs service binding. It stores the client, registers the callback activity
 * with the SDK singleton, and launches the URL held by that activity's ChromeTabUtil. If the
 * launch throws, it opens WebViewActivity with the URL and urlFor as extras. It then marks the
 * activity as returning, warms up the browser, creates a session on its own util and pre-fetches
 * that util's URL. On disconnect, the client and context are cleared.
 */
package com.zoho.accounts.zohoaccounts

import android.content.ComponentName
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection

class ChromeTabUtilConnection constructor(
    util: ChromeTabUtil
) : CustomTabsServiceConnection() {
    val util: ChromeTabUtil

    init {
        this.util = util
    }

    override fun onCustomTabsServiceConnected(componentName: ComponentName, client: CustomTabsClient) {
        // The client is stored before anything else, so buildCustomTabsIntent on this util can
        // open a session.
        util.tabClient = client
        // callback must be set before binding, or this throws.
        val callback: ChromeTabActivity = util.callback!!
        (Util.getInstance(callback) as IAMOAuth2SDKImpl).chromeTabActivity = callback
        // The launch reads the URL, urlFor and context from the ChromeTabUtil held by the callback
        // activity. That may be a different object from util, which is used for the session and
        // pre-fetch further down.
        val chromeTabUtil = callback.chromeTabUtil
        chromeTabUtil!!.javaClass
        val iamConfig: IAMConfig = IAMConfig.getInstance()
        val urlFor = chromeTabUtil.urlFor
        val url = chromeTabUtil.url
        try {
            val customTabsIntent: CustomTabsIntent = chromeTabUtil.buildCustomTabsIntent()
            // Assigning flags replaces any flags the intent already had, leaving only CLEAR_TOP.
            customTabsIntent.intent.flags = FLAG_ACTIVITY_CLEAR_TOP
            customTabsIntent.launchUrl(chromeTabUtil.context!!, Uri.parse(url))
        } catch (e: Exception) {
            // Fall back to the in-app WebView when no custom tab can be launched
            try {
                // If the util has no context, the callback activity starts the WebView instead.
                val context = chromeTabUtil!!.context ?: callback
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("com.zoho.accounts.url", url)
                intent.putExtra("com.zoho.accounts.url_for", urlFor)
                if (chromeTabUtil!!.context == null) {
                    // NEW_TASK is added only on the path where the util's context was null.
                    intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                    IAMConfig.getInstance()
                }else{
                    IAMConfig.getInstance()

                }
                // With a null util context the callback activity launches it instead.
                context.startActivity(intent)
            } catch (ignored: NullPointerException) {
            }
        }

        // This is set whether the custom tab, the WebView or neither was opened.
        callback.isReturning = true
        client.warmup(0L)
        // This is the same lazy session logic as buildCustomTabsIntent, applied to util rather
        // than the callback's ChromeTabUtil.
        if (util.tabClient == null) {
            util.session = null
        } else if (util.session == null) {
            util.session = util.tabClient!!.newSession(util.customTabsCallback)
        }
        if (util.session != null) {
            // mayLaunchUrl only hints that util.url will be opened, so the browser can pre-fetch
            // it.
            util.session!!.mayLaunchUrl(Uri.parse(util.url), null, null)
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        // With tabClient cleared, later buildCustomTabsIntent calls on this util build without a
        // session until the service connects again.
        util.tabClient = null
        util.context = null
        util.callback!!.javaClass
    }
}
