/*
 * Wraps three unrelated tap or cleanup actions as no-argument functions. The constructor's kind
 * selects the action, and the types of its two untyped arguments depend on that kind.
 */
package com.zoho.mestatusiq.screen

import android.net.ConnectivityManager
import android.webkit.WebView
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.data.AppTheme
import com.zoho.mestatusiq.ui.ButtonItem
import kotlin.jvm.internal.Ref

/**
 * Kind 0 applies a theme choice, kind 1 goes back in a web view or pops the back stack,
 * any other kind unregisters a network callback.
 */
class SettingsScreenClickHandler : () -> Any {

    private val kind: Int
    private val first: Any?
    private val second: Any?

    constructor(
        kind: Int,
        first: Any?,
        second: Any?,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val onThemeSelected = first as (AppTheme) -> Unit

                val button = second as ButtonItem

                // The button's id is passed straight to AppTheme.fromOrdinal, so button ids have
                // to match what that lookup accepts.
                onThemeSelected(AppTheme.fromOrdinal(button.id))
                return Unit
            }

            1 -> {
                // The web view is read through a Ref at tap time, so a view assigned after this
                // handler was built is still seen.
                val webView = first as Ref.ObjectRef<WebView?>

                val navController = second as NavHostController
                // A null view yields null here rather than true, so the handler falls back to
                // popping the back stack.
                if (webView.element?.canGoBack() == true) {
                    webView.element!!.goBack()
                } else {
                    navController.popBackStack()
                }
                return Unit
            }

            else -> {
                val connectivityManager = first as ConnectivityManager

                val networkCallback = second as ConnectivityManager.NetworkCallback
                connectivityManager.unregisterNetworkCallback(networkCallback)
                return Unit
            }
        }
    }
}
