/*
 * Reports a device's consent state: the lambda takes the token and ids from its arguments and the
 * device status from its owning DeviceTrackingManager, builds an updateconsent request, and
 * returns whatever ChunkKeys.execute gives back for it.
 */
package unnamed

import java.util.HashMap

class UpdateConsentSuspendLambda(
    private val owner: DeviceTrackingManager,  // outer `this`
) : suspend (SyncMetaProvider, String, DeviceInfo, UserInfo) -> Any? {

    override suspend fun invoke(client: SyncMetaProvider, accessToken: String, info: DeviceInfo, userInfo: UserInfo): Any? {
        val authHeader = "Bearer $accessToken"
        val mapId = info.mapId
        val apid = info.apid
        val deviceId = info.deviceId
        // Read each time the lambda runs, not when it is built, so every call sends the manager's
        // status at that moment, as text.
        val deviceStatusStr = owner.getDeviceStatus().toString()
        val sdkPath = LogUtils.sdkPath()
        val platformId = LogUtils.platformId()
        val appVersionId = info.appVersionId
        val frameworkId = info.frameworkId
        val builder = RequestBuilder(
            "/sdk/v1/$sdkPath/$platformId/device/updateconsent",
        )
        val headers = HashMap<String, String>()
        headers["Authorization"] = authHeader
        headers["mapid"] = mapId
        headers["apid"] = apid
        // The token and the two ids travel as headers; the rest goes in the body map.
        builder.headers = headers
        val body = HashMap<String, String>()
        body["appversionid"] = appVersionId
        body["frameworkid"] = frameworkId
        body["deviceid"] = deviceId
        body["devicestatus"] = deviceStatusStr
        builder.body = body
        val request: Request = builder.build()
        return ChunkKeys.execute(client, request)
    }

}
