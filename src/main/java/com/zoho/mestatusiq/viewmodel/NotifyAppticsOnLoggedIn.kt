package com.zoho.mestatusiq.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun notifyAppticsOnLoggedIn(isLoggedIn: Boolean, appticsCallManager: Ref.ObjectRef<AppticsCallManager?>){
    // Runs on the main thread, and the returned manager replaces the shared reference's element.
    withContext(Dispatchers.Main) {
        appticsCallManager.element = appticsCallWith(appticsSharedPrefsLogin = isLoggedIn, appticsCallManager = appticsCallManager.element)
    }
}
