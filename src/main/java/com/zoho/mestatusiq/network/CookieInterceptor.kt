package com.zoho.mestatusiq.network

import com.zoho.mestatusiq.util.UrlUtils
import com.zoho.mestatusiq.util.isBU
import com.zoho.mestatusiq.util.mspZaaid
import okhttp3.Interceptor
import okhttp3.Response
import unnamed.DemoModeManager

class CookieInterceptor(
    urlUtils: UrlUtils,
    private val oAuthUtil: OAuthUtilImpl
) : Interceptor {

    /**
     * Runs on every request; the token lookup blocks this thread until the account SDK answers.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // With no token the request goes out unchanged. header() replaces any existing value of
        // the same name. A demo session sends the demo token instead of the signed-in user's.
        val token = if (DemoModeManager.isDemoModeEnabled()) DemoModeManager.getDemoToken().getOrNull() else oAuthUtil.getAccessToken()
        token?.let { oAuthToken ->
            request = if (mspZaaid != "") {
                request.newBuilder()
                    .header("User-agent", UrlUtils.getHeaderInfo())
                    .header(
                        "Authorization",
                        oAuthToken
                    )
                    .header(
                        "cookie", if (isBU()) "zaaid=$mspZaaid" else "mc_zaaid=$mspZaaid"
                    )
                    .build()
            } else {
                request.newBuilder().header("User-agent", UrlUtils.getHeaderInfo())
                    .header(
                        "Authorization",
                        oAuthToken
                    )
                    .build()
            }
        }
        return chain.proceed(request)
    }
}
