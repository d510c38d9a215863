/*
 * Builds and configures the WebView that shows the page at urlRef and attaches a chrome client and
 * a view client that share the same progress state and references. The view is stored in
 * webViewRef and starts hidden. The view client's onPageFinished later clears the progress flag
 * and makes the view visible after a 2000 ms delay.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

private class WebviewWithTitleBarFactory(
    private val webViewRef: Ref.ObjectRef<WebView?>,
    private val urlRef: Ref.ObjectRef<String>,
    private val showProgress: MutableState<Boolean>,
    private val chromeClient: MutableState<WebviewWithTitleBarChromeClient?>,
    private val scope:CoroutineScope,
    private val isLight:Boolean,
    private val activity: Activity,
    private val webViewClient: MutableState<WebviewWithTitleBarViewClient?>,
) : (Context) -> WebView {
    override fun invoke(c: Context): WebView {
        val webView = WebView(c).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Each new view starts with no cached content and no back history.
            clearCache(true)
            clearHistory()
            // Enable the DOM storage API (localStorage)
            settings.domStorageEnabled = true
            // Always load from the network, never from the cache
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Tell the WebView to enable JavaScript execution
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = false
        };
        webViewRef.element = webView
        // Stays hidden until the view client's delayed callback sets it to visible.
        webView.visibility = View.GONE
        // Remote debugging of web content is turned on only when the app is built as debuggable.
        if (0 != (webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Both clients are stored in the caller's MutableState holders as well as attached to the
        // view.
        chromeClient.value = WebviewWithTitleBarChromeClient(
            webView,
            showProgress = showProgress
        )
        webViewClient.value = WebviewWithTitleBarViewClient(
            showProgress,
            scope = scope,
            isLight = isLight,
            webViewRef,
            urlRef,
            activity
        )
        webView.webViewClient = webViewClient.value as WebViewClient
        webView.webChromeClient = chromeClient.value
        // Loading starts only after both clients are attached, so the first page's callbacks reach
        // them.
        webView.loadUrl(urlRef.element)
        return webView
    }
}
