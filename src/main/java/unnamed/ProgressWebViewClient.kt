package unnamed

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.zoho.accounts.zohoaccounts.IAMConfig
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.accounts.zohoaccounts.WebViewActivity

/**
 * The sign-in WebView's client: the progress bar shows while a page loads, and the accounts
 * server's redirect back to the app (the configured redirect URL) closes the page and goes to the
 * SDK, as SSORedirectActivity does for a custom tab.
 */
class ProgressWebViewClient(private val progressBar: ProgressBar?, private val activity: WebViewActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressBar?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar?.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val url = request.url
        if (!url.toString().startsWith(IAMConfig.getInstance().redirectUrl)) {
            return false
        }
        // The outcome is reported by the redirect's handling, not by the page closing.
        activity.handleResult = false
        activity.finish()
        Util.getInstance(activity).handleRedirection(url)
        return true
    }
}
