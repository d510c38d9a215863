/*
 * Token callback whose three hooks ignore their arguments and do nothing when called.
 */
package com.zoho.accounts.zohoaccounts

class CreateTempTokenCallBack: IAMTokenCallback() {
    override fun onTokenFetchComplete(token: IAMToken?) {}

    override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) {}

    override fun onTokenFetchInitiated() {}
}
