/*
 * Builds and sends the consent-update request for the device. The path is scoped by the org and
 * project ids, and the request carries a bearer token with mapid and apid headers. Its query
 * parameters are the app version, framework, device id and current tracking state.
 */
package com.zoho.apptics.core.device

import com.zoho.apptics.core.network.AppticsNetworkImpl
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.user.AppticsUserInfo
import com.zoho.apptics.core.getProjectId
import com.zoho.apptics.core.getZsoId

internal suspend fun AppticsDeviceTrackingStateImpl.appticsResponse(
    appticsNetwork: AppticsNetworkImpl,
    oAuthToken: String,
    deviceInfo: AppticsDeviceInfo,
    userInfo: AppticsUserInfo?
): AppticsResponse {
    val urlPath = "/sdk/v1/${getZsoId()}/${getProjectId()}/device/updateconsent"
    val headers = hashMapOf<String, String?>("Authorization" to "Bearer $oAuthToken", "mapid" to deviceInfo.appticsMapId, "apid" to deviceInfo.appticsApid)
    // devicestatus is read at call time, so it can differ from the state the caller captured
    // before starting the request.
    val queryParameters = hashMapOf<String, String?>("appversionid" to deviceInfo.appticsAppVersionId, "frameworkid" to deviceInfo.appticsFrameworkId, "deviceid" to deviceInfo.deviceId, "devicestatus" to currentTrackingState.toString())
    val builder = AppticsRequest.Builder(urlPath)
    builder.headers = headers
    builder.queryParams = queryParameters
    val request = builder.build()
    return appticsNetwork.callWith(request)
}
