/*
 * Sends the given ANR rows to the exception endpoint and records when the attempt was made. It
 * first calls updateAndGetANRStatsDataForSync, which raises and saves the retry counts, then
 * captures the send time. It builds the request with a device or anonymous identity and a gzipped
 * payload, and after the call stores that send time against the same rows. It runs inside
 * makeNetworkRequestWithAuth, which supplies the network, token and identity objects, and the
 * response goes back to RecordANRAction unchanged.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.CoroutinesRoom
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.getProjectId
import com.zoho.apptics.core.getZsoId
import com.zoho.apptics.core.gzippedString
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsNetworkImpl
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.user.AppticsUserInfo
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList

internal class SendANRAction(private val impl: ANRManagerImpl, private val processedRows: ArrayList<Int>, private val anrJSONArray: JSONArray) {

    suspend operator fun invoke(networkImpl: AppticsNetworkImpl, authHeader: String, deviceInfo: AppticsDeviceInfo, userInfo: AppticsUserInfo?): AppticsResponse{
        val context = impl.context
        // This can be null when the rows are not found, and the three retry fields are then sent
        // as null.
        val anrEventDetailsObj =
            impl.updateAndGetANRStatsDataForSync(processedRows)
        // Taken before the call, so the stored time marks when the request started, not when it
        // returned.
        val anrStatsMarkLastSentRequest =
            System.currentTimeMillis()
        val networkRequest = AppticsHttpService.sendExceptions(
                isTestMode = AppticsModule.isDebugViewEnabled,
                type = "anr",
                auth = "Bearer $authHeader",
                packageName = context.packageName,
                appticsMapId = deviceInfo.appticsMapId,
                appticsApid = deviceInfo.appticsApid,
                deviceId = deviceInfo.deviceId.takeIf { userInfo != null },
                appticsOrgId = userInfo?.takeIf { it.appticsOrgId.isNotBlank() }?.appticsOrgId,
                anonymousId = deviceInfo.anonymousId.takeIf { userInfo == null },
                appticsUserId = userInfo?.appticsUserId,
                exceptionDetails = gzippedString(context, JSONObject().apply {
                    // The payload is one JSON object holding the device meta and the ANR array,
                    // compressed by gzippedString before it goes into the request.
                    put(
                        "meta",
                        deviceInfo.asMetaJson()
                    )
                    put("exceptiondetails", anrJSONArray)
                }.toString()),
                zsoId = getZsoId(),
                projectId = getProjectId(),
                appticsFrameworkId = deviceInfo.appticsFrameworkId,
                appticsAppVersionId = deviceInfo.appticsAppVersionId,
                retryCount = anrEventDetailsObj?.retryCount,
                firstAttemptTimestamp = anrEventDetailsObj?.firstAttemptTimestamp,
                lastAttemptTimestamp = anrEventDetailsObj?.lastAttemptTimestamp
            )
        val sendExceptionResponse = networkImpl.callWith(networkRequest)
        // Runs whatever the response, using the rows and time captured above. After a network
        // error RecordANRAction may replace this time with the previous one.
        impl.appticsDB.safeDbCall {
            CoroutinesRoom.execute(getANRDao().__db, true, `ANRDao_Impl$17`(getANRDao(), processedRows, anrStatsMarkLastSentRequest, 1))
        }
        return sendExceptionResponse
    }
}
