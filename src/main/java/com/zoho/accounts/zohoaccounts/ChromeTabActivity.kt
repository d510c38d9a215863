package com.zoho.accounts.zohoaccounts

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

/**
 * Shows an accounts page (sign-in, close account) in a custom tab. Coming back to it without the
 * redirect means the tab was closed, and the sign-in is reported as cancelled.
 */
class ChromeTabActivity : AppCompatActivity() {
    var url: String? = null
    var isReturning = false
    var redirected = false
    var closeReason: IAMErrorCodes? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Util.getInstance(this).chromeTabActivity = this
        url = intent.getStringExtra("com.zoho.accounts.url")
        val color = IAMConfig.getInstance().chromeTabColor
        val builder = CustomTabsIntent.Builder().setShowTitle(true)
        if (color > 0) {
            builder.setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(this, color)).build()
            )
        }
        builder.build().launchUrl(this, Uri.parse(url))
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
        val sdk = Util.getInstance(this)
        if (sdk.chromeTabActivity === this) {
            sdk.chromeTabActivity = null
        }
        if (!redirected && isReturning) {
            IAMOAuth2SDKImpl.handleFailureTokenCallback(url, closeReason ?: IAMErrorCodes.user_cancelled)
        }
    }
}
