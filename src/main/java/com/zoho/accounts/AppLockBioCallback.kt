/*
 * Forwards biometric prompt results to a DiskLruCache.Editor used as the listener: errors and
 * failed attempts become onAuthenticationFailure calls, a failed attempt using code -1 and the
 * device-lock failure description. On success, the SDK held in the editor's entry logs in the user
 * held in written, with the shared token callback.
 */
package com.zoho.accounts

import androidx.biometric.BiometricPrompt
import coil.disk.DiskLruCache
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.UserData

class AppLockBioCallback(private val listener: DiskLruCache.Editor) : BiometricPrompt.AuthenticationCallback(){

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        listener.onAuthenticationFailure(errorCode, errString.toString())
    }

    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        listener.onAuthenticationFailure(-1, IAMErrorCodes.device_lock_authentication_failed.description)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        (listener.entry as IAMOAuth2SDKImpl).loginUser(
            listener.written as UserData,
            IAMOAuth2SDKImpl.tokenCallback
        )
    }
}
