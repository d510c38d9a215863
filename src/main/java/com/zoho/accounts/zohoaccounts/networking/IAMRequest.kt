/*
 * Defines a base Volley GET request that builds its query string from the parameter map at
 * construction and parses every network response into an IAMResponse holding the raw body and
 * headers. Volley hands that object to deliverResponse, which casts this request to
 * IAMAsyncRequest to report a logout success, or turns a null result into an invalid_json_response
 * error.
 */
package com.zoho.accounts.zohoaccounts.networking

import android.net.Uri
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.Util

abstract class IAMRequest(
    url: String,
    private val params: HashMap<String, String>,
    private val headers: Map<String, String>?,
    listener: Response.ErrorListener?
) :
    Request<Any>(Request.Method.GET, buildUrl(url, params), listener) {


    init {
        // A 60000 ms timeout with 0 retries gives exactly one attempt, so the backoff multiplier
        // never applies.
        setRetryPolicy(
            DefaultRetryPolicy(
                60000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        setShouldRetryServerErrors(false)
    }

    override fun deliverResponse(response: Any?) {
        val iamResponse = response as IAMResponse?
        if (iamResponse != null) {
            (this as IAMAsyncRequest).successListener?.callback?.onLogoutSuccess()
        } else {
            super.deliverError(
                VolleyError(
                    IAMErrorCodes.invalid_json_response.name
                )
            )
        }
    }

    override fun getHeaders(): Map<String, String> {
        // Caller headers are copied over the base headers, so a key present in both takes the
        // caller's value, and a null or empty map leaves the base headers as they are.
        var paramMap = HashMap<String, String>(super.getHeaders())
        headers?.takeIf {
            it.isNotEmpty()
        }?.let {
            paramMap.putAll(it)
        }
        return paramMap
    }

    override fun getParams(): Map<String, String> {
        var paramMap = HashMap<String, String>(super.getHeaders())
        params?.takeIf {
            it.isNotEmpty()
        }?.let {
            paramMap.putAll(it)
        }
        return paramMap
    }


    override fun parseNetworkResponse(response: NetworkResponse): Response<Any> {
        return Response.success(
            IAMResponse(
                response.data,
                response.headers
            ), cacheEntry
        )
    }
}

/**
 * An empty map skips appending, so the url is only reparsed and returned unchanged.
 */
internal fun buildUrl(url: String, params: HashMap<String, String>): String {
    var builder = Uri.parse(url)
    // Add additional query parameters
    if (params.isNotEmpty()) {
        builder = Util.appendParamMap(builder, params)
    }
    return builder.toString()
}
