package com.zoho.apptics.core.jwt

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.core.AppticsDBWrapperImpl
import com.zoho.apptics.core.ResetAppticsImpl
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
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.device.AppticsDeviceInfo
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

internal class TokenRefresher(val context: Context, val appticsDB: AppticsDBWrapperImpl, featureFlags: FeatureFlagsImpl, val appticsNetwork: AppticsNetworkImpl, val preferences: SharedPreferences, val appticsResetManager: ResetAppticsImpl) {

    /**
     * Fetches a new token for the device the stored token belongs to (an anonymous token is
     * refreshed against its mapped device id), stores it in [jwtInfo] and returns it; null when
     * the server gives none. Status codes 9 and 10 reset Apptics.
     */
    suspend fun refreshToken(jwtInfo: AppticsJwtInfo): String? {
        val deviceInfo = appticsDB.safeDbCall(TokenRefresherRefreshToken21(jwtInfo, 3)) as? AppticsDeviceInfo
        val requestBody = JSONObject()
        requestBody.put("appversionid", appticsDataProcessor.appticsAppVersionId)
        requestBody.put("aaid", appticsDataProcessor.appticsAaid)
        deviceInfo?.let { requestBody.put("deviceid", it.deviceId) }
        if (jwtInfo.isAnonymous) requestBody.put("anondeviceid", jwtInfo.mappedDeviceId)
        val response = callFetchTokenApi(requestBody)
        if (!response.isSuccess) {
            if (response.statusCode == AppticsResponse.STATUS_ERROR_INVALID_DATA || response.statusCode == AppticsResponse.STATUS_ERROR_INVALID_ATTEMPT) appticsResetManager.reset()
            return null
        }
        val token = response.dataJson.optString("token")
        if (token.isEmpty()) return null
        jwtInfo.authToken = token
        jwtInfo.fetchedTimeInMillis = System.currentTimeMillis()
        appticsDB.safeDbCall(TokenRefresherRefreshToken21(jwtInfo, 0))
        return token
    }


    /**
     * Returns the server response. Status code 4 means either no encrypted device id was available
     * or the request threw.
     */
    suspend fun callFetchTokenApi(requestBody: JSONObject): AppticsResponse {

        //Encrypting RandomId
        val rsaDeviceID =
            preferences.getString("randomId", null)?.let { rsaEncrypt(context, it) }
        // Without a stored randomId, or when rsaEncrypt gives null, this returns before any
        // network call is made.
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
            // Every exception from the request except cancellation is mapped to this failed
            // response. getOrThrow rethrows only what this recovery block throws.
            if (it is CancellationException) throw it
            AppticsResponse(null).apply {
                isSuccess = false
                statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
            }
        }.getOrThrow()
    }


}
