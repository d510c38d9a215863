package com.zoho.accounts.zohoaccounts

/**
 * What a code exchange hands to setUserInfoFetched: the tokens and client secret to store once
 * the user's info is known.
 */
class ClientSettings(
    val dcLocationsMeta: String?,
    val sdk: IAMOAuth2SDKImpl,
    val refreshToken: String,
    val accessToken: InternalIAMToken,
    val clientSecret: String,
    val urlForErrorHandler: String,
    val accountsBaseUrl: String
)
