/*
 * Describes an outgoing request and builds it from a relative path. Builder appends URL-encoded
 * query parameters to the path and prefixes the base URL taken from the data processor. Headers,
 * body and multipart data pass through unchanged.
 */
package com.zoho.apptics.core.network

import com.zoho.apptics.core.getAppticsDataProcessor
import java.io.File
import java.net.URL
import java.net.URLEncoder

class AppticsRequest(
    val url: URL,
    val headers: Map<String, String?>?,
    val body: String?,
    val multipart: AppticsMultiPartFormData?
) {

    data class Builder(
        var url: String,
        var headers: HashMap<String, String?>? = null,
        var queryParams: HashMap<String, String?>? = null,
        var body: String? = null,
        var multipart: AppticsMultiPartFormData? = null
    ) {

        fun build(): AppticsRequest {

            // Example: path "/v1/x" with {a="1", b=null} gives "/v1/x?a=1&b=", with pairs in the
            // map's iteration order; an empty map leaves a bare trailing question mark.
            queryParams?.let { queryParams ->
                url += "?"
                queryParams.entries.forEachIndexed { index, mutableEntry ->
                    url += "${mutableEntry.key}=${URLEncoder.encode(mutableEntry.value ?: "")}"
                    if(index != queryParams.size - 1){
                        url += "&"
                    }
                }

            }

            val baseUrl = getAppticsDataProcessor().appticsBaseUrl
            val targetUrl = baseUrl + url

            return AppticsRequest(
                URL(targetUrl),
                headers,
                body,
                multipart
            )
        }
    }

    data class AppticsMultiPartFormData(
        val name: String,
        val fileName: String,
        val contentType: String,
        val file: File,
    )
}
