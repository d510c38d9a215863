/*
 * Gives the app's HTTP calls as unexecuted Call<String> objects, which the caller then executes or
 * enqueues. Each call builds a new OkHttp client and Retrofit service with 40-second read and
 * connect timeouts. CookieInterceptor adds the user agent, the Authorization token and the account
 * cookie, and the full URL is baseDomain joined with the given path.
 */
package com.zoho.mestatusiq.network

import com.zoho.mestatusiq.util.UrlUtils
import com.zoho.mestatusiq.util.baseDomain
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class RemoteDataSource(
    private val urlUtils: UrlUtils,
    private val oAuthUtil: OAuthUtilImpl
) {

    fun getRetrofitClient(): APIInterface {
        val client = OkHttpClient.Builder()
            .readTimeout(40, TimeUnit.SECONDS)
            .connectTimeout(40, TimeUnit.SECONDS)
            .addInterceptor(CookieInterceptor(urlUtils, oAuthUtil))
            .build()

        // The scalars converter sends String bodies as plain text and hands the response body back
        // as a String.
        val retrofit =
            Retrofit.Builder()
                .baseUrl(baseDomain)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()

        return retrofit.create(APIInterface::class.java)
    }

    fun getResponseString(apiURL: String): Call<String> {
        // This is a plain string join with no separator added, so any slash between host and path
        // must come from baseDomain or apiURL.
        return getRetrofitClient().getAPIResponseString(baseDomain+apiURL)
    }

    fun getPostResponseString(body: String, apiURL: String): Call<String> {
        return getRetrofitClient().getPostAPIResponseString(body, baseDomain+apiURL)
    }

    fun getPutResponseString(body: String, apiURL: String): Call<String> {
        return getRetrofitClient().getPutAPIResponseString(body, baseDomain+apiURL)
    }

    fun getDeleteResponseString(apiURL: String): Call<String> {
        return getRetrofitClient().getDeleteResponseString(baseDomain+apiURL)
    }
}
