package com.zoho.accounts.zohoaccounts.utils

import com.zoho.accounts.zohoaccounts.IAMToken

/**
 * Outcome of IAMOAuth2SDKImpl.checkAndLogout: the user's session is still good (retainUser), or
 * the user was signed out (logoutUser).
 */
interface CheckAndLogoutCallBack {
    fun logoutUser()

    fun retainUser(iamToken: IAMToken?)
}
