/*
 * Parses a server reply of the form {result, data, error_code} into a success flag, a numeric
 * status code and a data object. The constructor sets all three from the JSON. Result "success"
 * yields status 2 and the data object, and result "failure" maps error_code to one of the status
 * constants. Any other result, a null string or a parse exception yields status 4 with isSuccess
 * false. The fields stay mutable so the network layer can override the status after building a
 * response from null.
 */
package com.zoho.apptics.core.network

import org.json.JSONObject

class AppticsResponse(jsonString: String?) {

    /**
     * The initial 1 never survives construction, since every branch of init assigns a status.
     */
    var statusCode: Int = 1
    var dataJson: JSONObject = JSONObject()
    var isSuccess: Boolean = false

    init {
        try {
            jsonString?.let {
                val jsonObject = JSONObject(it)
                val resultValue = jsonObject.optString(RESULT)
                if (resultValue == SUCCESS_MSG) {
                    isSuccess = true
                    statusCode = STATUS_SUCCESS
                    // A success reply without a data object yields an empty JSONObject rather than
                    // null.
                    dataJson = jsonObject.optJSONObject(DATA) ?: JSONObject()
                } else {
                    if (resultValue == FAILURE_MSG) {
                        isSuccess = false
                        statusCode =
                            when (jsonObject.optString(ERROR_CODE)) {
                                INVALID_DATA -> STATUS_ERROR_INVALID_DATA
                                INVALID_UUID -> STATUS_ERROR_INVALID_UUID
                                INVALID_TOKEN -> STATUS_ERROR_INVALID_TOKEN
                                THROTTLING_LIMIT_EXCEEDED -> STATUS_ERROR_THROTTLING_LIMIT_EXCEEDED
                                INVALID_ATTEMPT -> STATUS_ERROR_INVALID_ATTEMPT
                                SESSION_TOKEN_EXPIRED -> STATUS_ERROR_SESSION_TOKEN_EXPIRED
                                else -> STATUS_ERROR_UNKNOWN
                            }
                    } else {
                        isSuccess = false
                        statusCode = STATUS_ERROR_UNKNOWN
                    }
                }
            } ?: run {
                isSuccess = false
                statusCode = STATUS_ERROR_UNKNOWN
            }
        } catch (e: Exception) {
            isSuccess = false
            statusCode = STATUS_ERROR_UNKNOWN

        }
    }

    companion object {
        const val STATUS_SUCCESS = 2
        const val STATUS_ERROR_UNKNOWN = 4
        const val STATUS_ERROR_INVALID_DATA = 9
        const val STATUS_ERROR_INVALID_UUID = 8
        const val STATUS_ERROR_INVALID_TOKEN = 7
        const val STATUS_ERROR_INVALID_ATTEMPT = 10
        const val STATUS_ERROR_THROTTLING_LIMIT_EXCEEDED = 5
        const val STATUS_ERROR_NETWORK = 3
        const val STATUS_ERROR_SESSION_TOKEN_EXPIRED = 6

        private const val RESULT = "result"
        private const val SUCCESS_MSG = "success"
        private const val FAILURE_MSG = "failure"
        private const val DATA = "data"
        private const val ERROR_CODE = "error_code"
        private const val INVALID_DATA = "INVALID_DATA"
        private const val INVALID_UUID = "INVALID_UUID"
        private const val INVALID_TOKEN = "INVALID_TOKEN"
        private const val THROTTLING_LIMIT_EXCEEDED = "URL_ROLLING_THROTTLES_LIMIT_EXCEEDED"
        private const val INVALID_ATTEMPT = "INVALID_ATTEMPT"
        private const val SESSION_TOKEN_EXPIRED = "SESSION_TOKEN_EXPIRED"
    }
}
