/*
 * Exchanges a request for OAuth tokens and, on success, stores the session and loads the user's
 * profile. invoke copies the lambda, runs invokeSuspend on the calling thread and always returns
 * Unit, dropping its result. invokeSuspend posts params and headers to url, builds an access token
 * and ClientSettings from the reply, then hands both to the SDK together with the user info fetch
 * result. Both failure paths report through handleFailureTokenCallback, keyed by
 * urlForErrorHandler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.accounts.zohoaccounts

import android.util.Base64
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray

internal class FetchOauthAndLoginLambda(val iamoAuth2SDK: IAMOAuth2SDKImpl, val url: String, val params: HashMap<String, String>, val header: HashMap<String, String>,val scopeString: String, val scopelocation: String, val accountsBaseUrl: String, val urlForErrorHandler: String, val clientSecret: String, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return FetchOauthAndLoginLambda(iamoAuth2SDK, url, params, header, scopeString, scopelocation, accountsBaseUrl, urlForErrorHandler, clientSecret, completion as Continuation<Any?>)
    }

    override fun invoke(value: CoroutineScope, completion: Continuation<Any?>): Any? {
        (create(value, completion) as FetchOauthAndLoginLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed incoming result is rethrown before the network call is made.
        result.getOrThrow()
        val mContext = iamoAuth2SDK.mContext
        val iamNetworkResponse = NetworkingUtil.getInstance(mContext)?.post(url, params, header)
        val success = iamNetworkResponse?.success
        val network_response = iamNetworkResponse?.response
        // The reply counts as usable only when the post succeeded and the body carries both an
        // access token and a refresh token.
        if (success!!) {
            if (network_response!!.has("access_token") && network_response.has("refresh_token")) {
                val refreshToken = network_response.optString("refresh_token")
                val domain = network_response.optString("api_domain")
                val access_token = network_response.optString("access_token")
                val expires_in = network_response.optLong("expires_in")
                // expires_in is added unchanged to the millisecond clock, so a reply of 3600000
                // gives a token valid until one hour from now.
                val validUpto = System.currentTimeMillis() + expires_in
                val iamToken = InternalIAMToken(validUpto, access_token, scopeString, "AT", "", domain)

                // A device id from the reply is stored only when none is saved yet, so an existing
                // id is kept.
                if (network_response.has("deviceId") && DeviceIDHelper.getDeviceId(mContext) == null) {
                    DeviceIDHelper.setDeviceId(mContext, network_response.optString("deviceId"))
                }

                var dc_locations_meta : String? = null
                val headers = iamNetworkResponse!!.headers

                // Location data from the body wins; otherwise the X-Location-Meta header is
                // Base64-decoded as UTF-8 text; with neither, ClientSettings gets null.
                if (network_response.has("dc_locations")) {
                    val locJsonArray: JSONArray? = network_response.optJSONArray("dc_locations")
                    dc_locations_meta = locJsonArray?.toString()
                } else if (headers != null && headers.size > 0 && headers["X-Location-Meta"] != null) {
                    val b64Value: String = headers["X-Location-Meta"]!!
                    val locDecodedBytes: ByteArray = Base64.decode(b64Value, Base64.DEFAULT)
                    dc_locations_meta = String(locDecodedBytes, charset("UTF-8"))
                }

                val settings = ClientSettings(dc_locations_meta, iamoAuth2SDK, refreshToken, iamToken, clientSecret, urlForErrorHandler, accountsBaseUrl)

                val onMainThread = Util.isMainThread()
                // On the main thread the fetch is launched in GlobalScope, so this method returns
                // before setUserInfoFetched has run.
                if (onMainThread) {
                    // The user info request must not run on the main thread.
                    GlobalScope.launch {
                        iamoAuth2SDK.setUserInfoFetched(iamoAuth2SDK.callToFetchUserInfo(access_token, accountsBaseUrl), scopelocation, settings, accountsBaseUrl)
                    }
                } else {
                    iamoAuth2SDK.setUserInfoFetched(iamoAuth2SDK.callToFetchUserInfo(access_token, accountsBaseUrl), scopelocation, settings, accountsBaseUrl)
                }
            } else {
                // A missing error field leaves an empty code, which is still passed through
                // Util.getErrorCode.
                var error_code = ""
                if (network_response.has("error")) {
                    error_code = network_response.optString(("error"))
                }
                IAMOAuth2SDKImpl.handleFailureTokenCallback(urlForErrorHandler, Util.getErrorCode(error_code))
            }
        } else {
            // A failed post reports the error codes carried by the network response itself.
            IAMOAuth2SDKImpl.handleFailureTokenCallback(urlForErrorHandler, iamNetworkResponse?.iamErrorCodes!!)
        }
        return Unit
    }
}
