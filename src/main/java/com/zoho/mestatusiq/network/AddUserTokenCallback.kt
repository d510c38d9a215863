/*
 * Turns the sign-in SDK's token callback into three plain functions for start, success and
 * failure. On failure it first logs the error name, description and trace when error codes are
 * given.
 */
package com.zoho.mestatusiq.network

import android.util.Log
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback

class AddUserTokenCallback(
    private val addAccountInitiated: () -> Unit,
    oAuthUtil: OAuthUtilImpl,
    private val addAccountSuccess: () -> Unit,
    private val addAccountReqFailed: () -> Unit
) : IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken?) {
        Log.e("iAM", "onTokenFetchComplete")
        // The fetched token is not passed on, so success callers get no token.
        addAccountSuccess()
    }

    override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) {
        Log.e("iAM", "onTokenFetchFailed")
        errorCodes?.let {
            Log.e(
                "iAM",
                "${errorCodes.name} ${errorCodes.description} ${errorCodes.trace}"
            )
        }
        addAccountReqFailed()
    }

    override fun onTokenFetchInitiated() {
        addAccountInitiated()
    }
}
