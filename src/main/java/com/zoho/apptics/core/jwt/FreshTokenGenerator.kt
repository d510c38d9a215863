package com.zoho.apptics.core.jwt

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.core.appticsDataProcessor
import com.zoho.apptics.core.getAppVersionId
import com.zoho.apptics.core.getFrameworkId
import com.zoho.apptics.core.getJwtEncodedPayloadString
import com.zoho.apptics.core.getProjectId
import com.zoho.apptics.core.rsaEncrypt
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsNetworkImpl
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.featureFlags.FeatureFlagsImpl
import com.zoho.apptics.core.getZsoId
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

internal class FreshTokenGenerator(val context: Context, featureFlag: FeatureFlagsImpl, val appticsNetwork: AppticsNetworkImpl, val preferences: SharedPreferences) {

    /**
     * Asks for a token for this app install (body: app version id and aaid); null unless the
     * server answers with success.
     */
    suspend fun getNewToken(): String? {
        val requestBody = JSONObject()
        requestBody.put("appversionid", appticsDataProcessor.appticsAppVersionId)
        requestBody.put("aaid", appticsDataProcessor.appticsAaid)
        val response = callFetchTokenApi(requestBody)
        return if (response.isSuccess) response.dataJson.optString("token") else null
    }

    /**
     * Returns the server response, or a failed response with status code 4 when no encrypted
     * device id is available or the call throws.
     */
    suspend fun callFetchTokenApi(requestBody: JSONObject): AppticsResponse {

        //Encrypting RandomId
        val rsaDeviceID =
            preferences.getString("randomId", null)?.let { rsaEncrypt(context, it) }
        // A missing randomId and a null from rsaEncrypt give the same failure, and no request is
        // sent.
        if (rsaDeviceID == null) {
            return AppticsResponse(null).apply {
                isSuccess = false
                statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
            }
        }
        val payloadBody = requestBody
        //calling Apptics API to fetch the bearer token; any failure gives status code 4
        return runCatching {
            appticsNetwork.callWith(
                AppticsHttpService.getBearerToken(
                    appticsDataProcessor.appticsMapId,
                    appticsDataProcessor.appticsApid,
                    rsaDeviceID,
                    getJwtEncodedPayloadString(context, payloadBody.toString()),
                    getZsoId(),
                    getProjectId(),
                    getFrameworkId(context),
                    getAppVersionId(context)
                )
            )
        }.recover {
            // Any exception from building or sending the request, other than cancellation, becomes
            // status 4. getOrThrow then only rethrows if this block itself throws.
            if (it is CancellationException) throw it
            AppticsResponse(null).apply {
                isSuccess = false
                statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
            }
        }.getOrThrow()
    }

}
