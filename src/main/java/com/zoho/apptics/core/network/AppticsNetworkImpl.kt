/*
 * Sends SDK requests through one AppticsCallWith and registers devices with the server.
 * registerOrUpdateDevice adds the force flags to the device body and builds the request through
 * AppticsHttpService. It sends the request with callWith and, on success, copies the returned ids
 * into the same AppticsDeviceInfo object. registerOrUpdateAnonDevice follows the same path under
 * the anonymous id but reads nothing back.
 */
package com.zoho.apptics.core.network

import android.content.Context
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.getProjectId
import com.zoho.apptics.core.getZsoId

/**
 * Sends the SDK's requests (AppticsCallWith) and registers the device, copying the ids the server
 * hands back into the device row.
 */
internal class AppticsNetworkImpl(val context: Context) {

    /**
     * Every request made by this instance goes through this single sender, which is built with
     * false.
     */
    private val caller = AppticsCallWith(false)

    /**
     * A null result from sendRequest becomes a response built from null, so callers always get a
     * response object and never null.
     */
    suspend fun callWith(request: AppticsRequest): AppticsResponse =
        caller.sendRequest(request) ?: AppticsResponse(null)

    suspend fun registerOrUpdateDevice(
        deviceInfo: AppticsDeviceInfo,
        bearerToken: String,
        forceUpdate: Boolean,
        forceCreate: Boolean
    ): AppticsResponse {
        // The two force flags are written into the registration body, and the body is then sent as
        // its string form.
        val body = deviceInfo.deviceRegistrationBodyJson
        body.put("forceupdate", forceUpdate)
        body.put("forcecreate", forceCreate)
        // An empty stored device id is sent as null. The tracking state is sent as its string
        // form.
        val request = AppticsHttpService.registerOrUpdateDevice(
            "Bearer $bearerToken", deviceInfo.appticsMapId, deviceInfo.appticsApid, deviceInfo.uuid,
            true, AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState.toString(),
            deviceInfo.deviceId.ifEmpty { null }, body.toString(), getZsoId(), getProjectId(),
            deviceInfo.appticsFrameworkId, deviceInfo.appticsAppVersionId
        )
        // The ids are copied back only when isSuccess is true; the caller gets the response in
        // every case.
        return callWith(request).also { if (it.isSuccess) readDeviceIds(it, deviceInfo) }
    }

    /**
     * Sends the body without force flags and keys the device by anonymousId; the ids in the reply
     * are not read back.
     */
    suspend fun registerOrUpdateAnonDevice(deviceInfo: AppticsDeviceInfo, bearerToken: String): AppticsResponse {
        val request = AppticsHttpService.updateAnonymousDevice(
            "Bearer $bearerToken", deviceInfo.appticsMapId, deviceInfo.appticsApid, deviceInfo.anonymousId,
            deviceInfo.deviceRegistrationBodyJson.toString(), getZsoId(), getProjectId(),
            deviceInfo.appticsFrameworkId, deviceInfo.appticsAppVersionId
        )
        return callWith(request)
    }

    /**
     * Each optString or optLong call keeps the current value when the key is missing, so a reply
     * that carries only some of the ids leaves the others unchanged.
     */
    private fun readDeviceIds(response: AppticsResponse, deviceInfo: AppticsDeviceInfo) {
        val data = response.dataJson
        deviceInfo.deviceId = data.optString("deviceid", deviceInfo.deviceId)
        deviceInfo.anonymousId = data.optString("anonymousid", deviceInfo.anonymousId)
        deviceInfo.modelId = data.optLong("modelid", deviceInfo.modelId)
        deviceInfo.osVersionId = data.optLong("osversionid", deviceInfo.osVersionId)
        deviceInfo.timeZoneId = data.optLong("timezoneid", deviceInfo.timeZoneId)
        deviceInfo.deviceTypeId = data.optLong("devicetypeid", deviceInfo.deviceTypeId)
    }
}
