/*
 * Static helpers for the sign-in SDK: building query strings and request headers, mapping server
 * error codes to IAMErrorCodes, finding OneAuth accounts in AccountManager, and reaching the SDK's
 * private preferences file. getHeaders reads the SDK singleton through getInstance and stored
 * tokens through AccountStore at call time, so its result depends on who is signed in at that
 * moment.
 */
package com.zoho.accounts.zohoaccounts

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Looper

/**
 * Static helpers of the sign-in SDK; getInstance hands out the SDK itself.
 */
class Util {
    companion object {
        private const val PREFS = "iam_sdk_prefs"

        @JvmStatic
        fun getInstance(context: Context): IAMOAuth2SDKImpl = IAMOAuth2SDKImpl.getInstance(context)

        /**
         * Adds each map entry in the map's iteration order, with keys and values turned to
         * strings. An existing query on the uri is kept, and a key that is already present is
         * appended again rather than replaced.
         */
        @JvmStatic
        fun appendParamMap(uri: Uri, params: Map<*, *>): Uri {
            val builder = uri.buildUpon()
            params.forEach { (key, value) -> builder.appendQueryParameter(key.toString(), value?.toString()) }
            return builder.build()
        }

        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        /** The error named by the server's code; unknown codes are a general error carrying the code. */
        @JvmStatic
        fun getErrorCode(code: String?): IAMErrorCodes {
            // Matches the enum constant's name exactly, so a code that differs only in case falls
            // through to the general error. A null code gives a general error with an empty
            // message.
            val known = IAMErrorCodes.values().firstOrNull { it.name == code }
            return known ?: getGeneralError(code ?: "")
        }

        /**
         * NETWORK_ERROR and general_error are single enum constants, so each call replaces their
         * trace, and every holder of the constant sees the newest one.
         */
        @JvmStatic
        fun getErrorCode(e: Exception): IAMErrorCodes =
            IAMErrorCodes.NETWORK_ERROR.apply { trace = e }

        @JvmStatic
        fun getGeneralError(message: String): IAMErrorCodes =
            IAMErrorCodes.general_error.apply { trace = Throwable(message) }

        /** Headers sent with every accounts request; with the access token when one is wanted and known. */
        @JvmStatic
        fun getHeaders(context: Context, withAuthorization: Boolean): HashMap<String, String> {
            val headers = HashMap<String, String>()
            headers["X-Client-Id"] = IAMConfig.getInstance().cid ?: ""
            headers["User-Agent"] = "SSOKit Android " + Build.VERSION.RELEASE
            DeviceIDHelper.getDeviceId(context)?.let { headers["X-Device-Id"] = it }
            if (withAuthorization) {
                // Authorization is added only when it is asked for, a current user exists, and
                // that user has a stored "AT" token with a non-null value; otherwise the request
                // goes without it.
                getInstance(context).currentUser?.let { AccountStore.getTokenInfo(it.zuid, "AT").token }
                    ?.let { headers["Authorization"] = "Zoho-oauthtoken $it" }
            }
            return headers
        }

        /** Accounts signed in through OneAuth exist only when that app is installed. */
        @JvmStatic
        fun isSSOSupported(context: Context): Boolean =
            AccountManager.get(context).getAccountsByType("com.zoho.accounts.oneauth").isNotEmpty()

        /**
         * Compares names case-insensitively and returns the first match; a null email or no match
         * gives null.
         */
        @JvmStatic
        fun getSSOAccount(context: Context, userData: UserData): Account? =
            AccountManager.get(context).getAccountsByType("com.zoho.accounts.oneauth")
                .firstOrNull { it.name.equals(userData.email, ignoreCase = true) }

        @JvmStatic
        fun getTokenUrl(accountsBaseUrl: String?): String = "$accountsBaseUrl/oauth/v2/token"

        @JvmStatic
        fun preferences(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        @JvmStatic
        fun removeFromPreferences(context: Context, key: String?) {
            preferences(context).edit().remove(key).apply()
        }
    }
}
