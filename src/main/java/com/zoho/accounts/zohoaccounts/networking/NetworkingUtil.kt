/*
 * Sends form-encoded POSTs synchronously with OkHttp and packs each outcome into an
 * IAMNetworkResponse instead of throwing. getInstance creates the OkHttp client and a started
 * Volley queue once and keeps them on a shared instance. A user agent map set through the
 * companion is merged into the headers of each postWithRequest call before sending. Callers read
 * success and iamErrorCodes to tell OK, SSL_ERROR, NETWORK_ERROR and a header-building failure
 * apart.
 */
package com.zoho.accounts.zohoaccounts.networking

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject

class NetworkingUtil {
    private var client: OkHttpClient? = null

    var requestQueue: RequestQueue? = null
        private set
    private var JSON: MediaType? = null

    fun post(url: String?, params: HashMap<String, String>): IAMNetworkResponse {
        val formBodyBuilder = FormBody.Builder()
        return postWithRequest(url!!, formBodyBuilder.build(), params)
    }

    fun post(
        url: String?,
        params: HashMap<String, String>,
        headers: HashMap<String, String>
    ): IAMNetworkResponse {
        val formBodyBuilder = FormBody.Builder()
        // Each param becomes a form field, while the separate headers map goes on to
        // postWithRequest, which adds the user agent entries to it in place.
        params.forEach {
            formBodyBuilder.add(it.key, it.value)
        }
        return postWithRequest(url!!, formBodyBuilder.build(), headers)
    }

    fun postWithRequest(
        url: String,
        reqFormBody: RequestBody,
        headers: MutableMap<String, String>
    ): IAMNetworkResponse {
        // This changes the caller's map, and user agent entries overwrite headers that have the
        // same name.
        injectUserAgentInto(headers)
        var headerBuilder = Headers.Builder()
        val networkResponse = IAMNetworkResponse()
        // Headers.Builder.add throws on an invalid name or value, so a bad header returns
        // iam_network_response_error and no request is sent.
        try {
            headers.forEach {
                headerBuilder.add(it.key, it.value)
            }
        } catch (e: Exception) {
            networkResponse.success = false;
            networkResponse.iamErrorCodes = IAMErrorCodes.iam_network_response_error.apply {
                trace = Exception(e.localizedMessage)
            }
            networkResponse.exception = e
            return networkResponse
        }

        var request = Request.Builder()
            .url(url)
            .headers(headerBuilder.build())
            .post(reqFormBody)
            .build()
        try {
            // execute blocks until the whole response arrives, so this must run off the Android
            // main thread.
            var response = client?.newCall(request)?.execute()

            val responseString =
                response?.body!!.string()
            // A body that is not a JSON object makes JSONObject throw, and that lands in the
            // generic catch as NETWORK_ERROR.
            val responseObject = JSONObject(responseString)
            networkResponse.headers = response?.headers
            networkResponse.success = true
            networkResponse.response = responseObject
            networkResponse.iamErrorCodes = IAMErrorCodes.OK
        } catch (e: SSLException) {
            networkResponse.success = false
            networkResponse.exception = e
            networkResponse.iamErrorCodes = IAMErrorCodes.SSL_ERROR.apply {
                trace = e
            }
        } catch (e: Exception) {
            networkResponse.success = false
            networkResponse.iamErrorCodes = IAMErrorCodes.NETWORK_ERROR.apply {
                this@apply.trace = e
            }
            networkResponse.exception = e
        }
        return networkResponse
    }


    companion object {
        var networkingUtil: NetworkingUtil? = null

        @JvmStatic
        fun getInstance(context: Context): NetworkingUtil? {
            // The first call creates and stores the instance, and later calls return it whatever
            // context they pass.
            if (networkingUtil == null) {
                networkingUtil = NetworkingUtil().apply {
                    client = getNewHttpClient()
                    // With NoCache and start called here, requests added to this queue are
                    // dispatched at once and never served from a cache.
                    requestQueue = RequestQueue(NoCache(), BasicNetwork(HurlStack())).apply { start() }
                }
            }
            return networkingUtil
        }
        private var userAgent: HashMap<String, String>? = null
        fun setUserAgent(userAgent: HashMap<String, String>?) {
            this.userAgent = userAgent
        }

        @JvmStatic
        fun injectUserAgentInto(params: MutableMap<String, String>): MutableMap<String, String> {
            userAgent?.let {
                params.putAll(it)
            }
            return params
        }

        @JvmStatic
        fun getNewHttpClient(): OkHttpClient {
            // The logging interceptor is configured but not attached to the client
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.HEADERS

            // Redirects are followed, including switches between http and https, and callTimeout
            // caps each whole call, from connecting to reading the body, at 60 seconds.
            return OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .callTimeout(60000, TimeUnit.MILLISECONDS).build()
        }
    }
}
