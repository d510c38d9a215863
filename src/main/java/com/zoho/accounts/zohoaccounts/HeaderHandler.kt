package com.zoho.accounts.zohoaccounts

/** Receives the headers fetched for an accounts request, or the reason they could not be fetched. */
interface HeaderHandler {
    fun onHeaderFetchComplete(mHeaders: HashMap<String, String>)

    fun onHeaderFetchFailed(errorCodes: IAMErrorCodes)
}
