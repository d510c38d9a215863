package com.zoho.accounts.zohoaccounts.networking

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import okhttp3.Headers
import org.json.JSONObject

/**
 * Result of NetworkingUtil.post: success with the JSON body, or the error and its exception.
 */
class IAMNetworkResponse {
    var success: Boolean = false
    var response: JSONObject? = null
    var headers: Headers? = null
    var iamErrorCodes: IAMErrorCodes? = null
    var exception: Exception? = null
}

/** Body bytes and headers of a Volley request, unparsed. */
class IAMResponse(val data: ByteArray?, val headers: Map<String, String>?)
