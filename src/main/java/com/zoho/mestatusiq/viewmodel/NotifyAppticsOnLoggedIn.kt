package com.zoho.mestatusiq.viewmodel

import android.webkit.WebView
import com.zoho.apptics.core.network.AppticsCallWith
import com.zoho.apptics.core.network.applyDarkMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun notifyAppticsOnLoggedIn(isLoggedIn: Boolean, appticsCallManager: Ref.ObjectRef<WebView?>){
    // Runs on the main thread: the web view's page drops its dark style when the flag is true and takes it otherwise.
    withContext(Dispatchers.Main) {
        AppticsCallWith(isLoggedIn).applyDarkMode(appticsCallManager)
    }
}
