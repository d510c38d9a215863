package com.zoho.accounts.zohoaccounts

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsClient
import androidx.core.content.ContextCompat

/**
 * Shows an accounts page (sign-in, close account) in a custom tab, through ChromeTabUtil: the tab
 * opens once the browser's custom tabs service is connected (ChromeTabUtilConnection). Where no
 * browser serves custom tabs, the page opens in the SDK's WebViewActivity instead. Coming back to
 * this activity without the redirect means the tab was closed, and the sign-in is reported as
 * cancelled.
 */
class ChromeTabActivity : AppCompatActivity() {
    var url: String? = null
    var isReturning = false
    var redirected = false
    var closeReason: IAMErrorCodes? = null
    var chromeTabUtil: ChromeTabUtil? = null
    private var bound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Util.getInstance(this).chromeTabActivity = this
        url = intent.getStringExtra("com.zoho.accounts.url")
        val urlFor = intent.getIntExtra("com.zoho.accounts.url_for", 0)
        val color = IAMConfig.getInstance().chromeTabColor
        val util = ChromeTabUtil()
        util.context = this
        util.callback = this
        util.url = url
        util.urlFor = urlFor
        if (color > 0) {
            util.color = ContextCompat.getColor(this, color)
        }
        util.browserPackageName = CustomTabsClient.getPackageName(this, null)
        util.connection = ChromeTabUtilConnection(util)
        chromeTabUtil = util
        val browser = util.browserPackageName
        bound = browser != null && CustomTabsClient.bindCustomTabsService(this, browser, util.connection!!)
        if (!bound) {
            // No browser serves custom tabs: the page opens in the WebView, which reports the outcome itself.
            val webView = Intent(this, WebViewActivity::class.java)
            webView.putExtra("com.zoho.accounts.url", url)
            webView.putExtra("com.zoho.accounts.url_for", urlFor)
            startActivity(webView)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isReturning) {
            isReturning = true
        } else if (!redirected && !isFinishing) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (bound) {
            unbindService(chromeTabUtil!!.connection!!)
        }
        val sdk = Util.getInstance(this)
        if (sdk.chromeTabActivity === this) {
            sdk.chromeTabActivity = null
        }
        if (!redirected && isReturning) {
            IAMOAuth2SDKImpl.handleFailureTokenCallback(url, closeReason ?: IAMErrorCodes.user_cancelled)
        }
    }
}
