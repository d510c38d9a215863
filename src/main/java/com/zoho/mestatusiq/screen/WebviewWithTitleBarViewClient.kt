package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.MutableState

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.showToast

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WebviewWithTitleBarViewClient (
    private val showProgress: MutableState<Boolean>,
    private val scope:CoroutineScope,
    private val isLight:Boolean,
    private val webViewRef: Ref.ObjectRef<WebView?>,
    private val urlRef: Ref.ObjectRef<String>,
    private val activity: Activity,
) : WebViewClient() {


    override fun onPageFinished(view: WebView?, url: String?) {
        // Sets the page's CSS color-scheme from isLight on every finished load.
        scope.launch {
            // Match the page's colour scheme to the app theme
            webViewRef.element?.evaluateJavascript(
                "document.documentElement.style.colorScheme = '${if (isLight) "light" else "dark"}';",
                null
            )
        }
        // The indicator stays on and the view stays hidden for 2000 ms after each finished page.
        // This delayed hide is not cancelled if another load starts.
        Handler(Looper.getMainLooper()).postDelayed({
            showProgress.value = false
            // display the webview
            webViewRef.element?.visibility = View.VISIBLE
        }, 2000)
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        showProgress.value = true
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        // Links whose full URL contains the start URL stay in the WebView. Everything else is
        // handed to an external app.
        if (request?.url.toString().contains(urlRef.element)) {
            // This is my web site, so do not override; let my WebView load the page
            return super.shouldOverrideUrlLoading(webView, request)
        }
        // Otherwise, the link is not for a page on my site, so launch another Activity that handles URLs
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString()))
        // With no matching app, a toast is shown instead of calling startActivity, which would
        // throw.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }else {
            activity.showToast(activity.getString(R.string.no_browser))
        }
        // Returning true stops the WebView from loading the external link itself.
        return true
    }
}
