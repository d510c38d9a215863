package com.zoho.apptics.core.exceptions

interface AppticsCrashCallback {
    /**
     * Takes the throwable that crashed the app; suspends until the callback's work is done.
     */
    suspend fun onAppCrash(throwable: Throwable)
}
