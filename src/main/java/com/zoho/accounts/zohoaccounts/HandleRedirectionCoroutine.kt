/*
 * Computes a code via HandleRedirectionResponse on the IO dispatcher, then hands it with classId
 * to HandleRedirectionUpdate on the Main dispatcher.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HandleRedirectionCoroutine (private val impl: IAMOAuth2SDKImpl, private val classId: Int) {
    suspend fun run() {
        val code = withContext(Dispatchers.IO) {
            HandleRedirectionResponse(impl, classId)
        }
        withContext(Dispatchers.Main) {
            HandleRedirectionUpdate(impl, code, classId)
        }
    }
}
