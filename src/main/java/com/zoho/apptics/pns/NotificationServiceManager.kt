/*
 * Keeps push notification status in shared preferences and uploads push statistics to the server.
 * Construction registers the instance as the device tracking state's listener. A StateChange event
 * is handled on the IO dispatcher and rewrites the stored status as dirty with the event's id,
 * keeping the stored type. sendStats posts gzipped stats JSON through the auth protocol and, on
 * success, deletes the sent rows by row id. The status is written as NFStatus.toString JSON and
 * parsed back by getNfStatus.
 */
package com.zoho.apptics.pns

import androidx.room.CoroutinesRoom
import com.zoho.apptics.core.AppticsModule

import android.content.Context
import android.content.SharedPreferences
import android.util.Log


import com.zoho.apptics.core.AppticsDBWrapperImpl
import com.zoho.apptics.core.gzippedString
import com.zoho.apptics.core.isConnected
import com.zoho.apptics.core.getProjectId
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.getZsoId
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.network.AppticsAuthProtocolImpl
import com.zoho.apptics.core.network.AppticsNetworkImpl
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.user.AppticsUserInfo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex


import org.json.JSONObject

class NotificationServiceManager internal constructor(
    val context: Context,
    private val preferences: SharedPreferences,
    private val appticsDBWrapper: AppticsDBWrapperImpl,
    private val appticsDeviceManager: AppticsDeviceManagerImpl,
    private val appticsDeviceTrackingState: AppticsDeviceTrackingStateImpl,
    private val appticsAuthProtocol: AppticsAuthProtocolImpl
) {

    private val workerDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val maxStatsSyncFailureThreshold = 3
    private val maxStatsSyncCallsPerSync: Int = 3
    private val notifRegMutex = Mutex()
    private val syncMutex = Mutex()

    init {
        // Assigned during construction, so the tracking state refers to this instance as soon as
        // it is created.
        appticsDeviceTrackingState.listener = this
    }

    /**
     * Value holder for the persisted status; equality and hash both use all three fields, so two
     * statuses differing only in isDirty are unequal.
     */
    class NFStatus(val nfId: String, val type: NFType, val isDirty: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NFStatus) return false

            if (nfId != other.nfId) return false
            if (type != other.type) return false
            if (isDirty != other.isDirty) return false

            return true
        }

        override fun hashCode(): Int {
            var result = nfId.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + (if (isDirty) 1 else 0)
            return result
        }

        /**
         * The keys written here must match the keys getNfStatus reads, because this string is the
         * stored form of the status.
         */
        override fun toString(): String {
            val jsonOb = JSONObject()
            jsonOb.put("type", type.name)
            jsonOb.put("isDirty", isDirty)
            jsonOb.put("nfId", nfId)
            return jsonOb.toString()
        }

    }

    suspend fun handleNotificationServiceEvent(event: NotificationServiceEvent) {
        // StateChange is the only branch; its status supplies just the id, and the stored type and
        // a dirty flag of true come from sendNfStatus.
        when (event) {
            is NotificationServiceEvent.StateChange -> notifyStateChange(event.nfStatus)
        }
    }

    // Stores the status as dirty: the token is registered again with the next push registration.
    private fun sendNfStatus(nfId: String) {
        // With no stored status, or one that fails to parse, nothing is written, because the type
        // can only come from an existing status.
        val type = getNfStatus()?.type ?: return
        preferences.edit().putString("nf_status", NFStatus(nfId, type, true).toString()).apply()
    }

    private suspend fun notifyStateChange(persistedNfStatus: NFStatus) {
        val nfId = persistedNfStatus.nfId
        // The preference read and write run on the IO dispatcher rather than on the caller's
        // thread.
        withContext(workerDispatcher) {
            sendNfStatus(nfId)
        }
    }

    private suspend fun sendStats(
        pnsStats: ArrayList<PNStats>,
        pnsType: Int,
        isAnon: Boolean,
        statsJson: JSONObject
    ): AppticsResponse {
        // Offline, this returns a failed response before any request, so the stats rows stay in
        // the database.
        if (!isConnected(context)) {
            return AppticsResponse(null).apply {
                isSuccess = false
                statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
            }
        }
        val appticsResponse = try {
            appticsAuthProtocol.makeNetworkRequestWithAuth(
                pnsType,
                -1
            ) { network: AppticsNetworkImpl, zAuth: String, deviceInfo: AppticsDeviceInfo,
                userInfo: AppticsUserInfo? ->
                val stats = statsJson.apply {
                    // The caller's statsJson is changed in place to gain a meta key; a null meta
                    // makes the non-null assertion throw, which the catch turns into a failure.
                    put("meta", deviceInfo.asMetaJson()!!)
                }.toString()
                val gzippedBody = gzippedString(context, stats)
                // Exactly one id type is sent: isAnon true leaves deviceId null, so only
                // anondeviceid is added, and false does the reverse.
                val deviceId = deviceInfo.deviceId?.takeIf { !isAnon }
                val anonymousId = deviceInfo.anonymousId?.takeIf { isAnon }
                val builder = AppticsRequest.Builder("/sdk/v1/${getZsoId()}/${getProjectId()}/channel/add")
                val headers = hashMapOf<String, String?>(
                    "Authorization" to "Bearer $zAuth",
                    "mapid" to deviceInfo.appticsMapId
                )
                headers["apid"] = deviceInfo.appticsApid
                headers["Content-Encoding"] = "application/gzip"
                builder.headers = headers
                val queryParams = HashMap<String, String?>()
                if (deviceId != null) {
                    queryParams["deviceid"] = deviceId
                }
                if (anonymousId != null) {
                    queryParams["anondeviceid"] = anonymousId
                }
                queryParams["appversionid"] = deviceInfo.appticsAppVersionId
                queryParams["frameworkid"] = deviceInfo.appticsFrameworkId
                builder.queryParams = queryParams
                builder.body = gzippedBody
                network.callWith(builder.build())
            }
        } catch (e: Throwable) {
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", "Error while syncing push stats", e)
            }
            AppticsResponse(null).apply {
                isSuccess = false
                statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
            }
        }
        appticsDBWrapper.safeDbCall {
            // Rows are deleted only after a successful response; a failed upload leaves them in
            // place.
            if (appticsResponse.isSuccess) {
                // The sent rows are deleted by row id.
                val ids = pnsStats.map { it.rowId }
                CoroutinesRoom.execute(getPNStatsDao().__db, true, PNStatsRowsOperation(getPNStatsDao(), ids, 0))
            }
        }
        return appticsResponse
    }

    /**
     * Returns null when nothing is stored or when the JSON, a key, or the enum name cannot be
     * read, since every exception here is swallowed.
     */
    public fun getNfStatus(): NFStatus? {
        val json = preferences.getString("nf_status", null)
        if (json != null) {
            try {
                val jsonOb = JSONObject(json)
                return NFStatus(
                    jsonOb.getString("nfId"),
                    NFType.valueOf(jsonOb.getString("type")),
                    jsonOb.getBoolean("isDirty")
                )
            } catch (_: Exception) {
            }
        }
        return null
    }
}
