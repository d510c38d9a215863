/*
 * On every progress update, whatever its value, it marks loading as in progress and scrolls the
 * page back to its top.
 */
package com.zoho.mestatusiq.screen

import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.compose.runtime.MutableState

internal class WebviewWithTitleBarChromeClient (
    private val webView: WebView,
    private val showProgress: MutableState<Boolean>
) : WebChromeClient() {
     override fun onProgressChanged(view: WebView?, newProgress: Int) {
         showProgress.value = true
             webView.url
             view?.scrollTo(0, 0)
    }
}
