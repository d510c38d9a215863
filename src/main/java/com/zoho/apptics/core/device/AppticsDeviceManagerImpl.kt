/*
 * Keeps one local database record of this device and syncs it with the server. trackDevice builds
 * a snapshot of the device and app state and stores it under deviceInitMutex. It then calls
 * syncDeviceWithRetry, which holds deviceSyncMutex around syncDevice. syncDevice reads the row by
 * currentDeviceRowId and registers the device when either server id is empty. Otherwise it sends a
 * device update if the row is dirty, then an anonymous update if isAnonDirty is set. Each
 * successful step clears its flag and writes the row back, and tokens from a registration response
 * go to the JWT manager.
 */
package com.zoho.apptics.core.device

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.zoho.apptics.core.AppticsDBWrapperImpl
import com.zoho.apptics.core.appticsDataProcessor
import com.zoho.apptics.core.getAppVersionId
import com.zoho.apptics.core.getAppVersionName
import com.zoho.apptics.core.getDeviceModel
import com.zoho.apptics.core.getDeviceType
import com.zoho.apptics.core.getFrameworkId
import com.zoho.apptics.core.getServiceProvider
import com.zoho.apptics.core.getTotalRAM
import com.zoho.apptics.core.getTotalROM
import com.zoho.apptics.core.isConnected
import com.zoho.apptics.core.jwt.AppticsJwtManagerImpl
import com.zoho.apptics.core.migration.AppticsMigrationImpl
import com.zoho.apptics.core.network.AppticsNetworkImpl
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.safeDbCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.TimeZone
import java.util.UUID

internal class AppticsDeviceManagerImpl(
    private val context: Context,
    private val appticsNetwork: AppticsNetworkImpl,
    private val appticsDb: AppticsDBWrapperImpl,
    private val appticsJwtManager: AppticsJwtManagerImpl,
    private val trackingState: AppticsDeviceTrackingStateImpl,
    private val migration: AppticsMigrationImpl,
    private val preferences: SharedPreferences,
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {


    /**
     * Holds -1 until trackDevice has found or inserted the row, so any sync before that looks up
     * row -1.
     */
    internal var currentDeviceRowId = -1

    /**
     * Kotlin's Mutex is not reentrant, so code already holding this lock must call syncDevice
     * directly, not syncDeviceWithRetry.
     */
    internal val deviceSyncMutex = Mutex()

    /**
     * Guards only the snapshot-and-store step in trackDevice; the lock is released before syncing
     * starts.
     */
    private val deviceInitMutex = Mutex()


    /** The stored row of this device, or null until trackDevice has stored it. */
    suspend fun getCurrentDeviceInfo(): AppticsDeviceInfo? =
        withContext(dispatcher) {
            getDeviceWithRowId(currentDeviceRowId)
        }

    suspend fun getDeviceWithRowId(rowId: Int): AppticsDeviceInfo? =
        appticsDb.safeDbCall { deviceDao.getDeviceWithRowId(rowId) }

    suspend fun triggerInit() {
        trackDevice()
    }

    /**
     * Stores this device's current state: the first time as a new row, later over the last row
     * (keeping its server ids) when anything changed, which marks it dirty. Then syncs it.
     */
    suspend fun trackDevice(): AppticsResponse = withContext(dispatcher) {
        deviceInitMutex.withLock {
            val deviceInfo = prepareDeviceInfoWithCurrentState(context)
            val storedDeviceInfo = appticsDb.safeDbCall { deviceDao.getCurrentDeviceInfo() }
            if (storedDeviceInfo == null) {
                // If the insert yields null, the method returns an unknown-error response before
                // assigning, so currentDeviceRowId keeps its old value and no sync runs.
                currentDeviceRowId = appticsDb.safeDbCall { deviceDao.upsert(deviceInfo) }
                    ?: return@withContext AppticsResponse(null).apply { isSuccess = false; statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN }
            } else {
                currentDeviceRowId = storedDeviceInfo.rowId
                if (storedDeviceInfo != deviceInfo) {
                    // The fresh snapshot is built without the stored row id or the server ids, so
                    // they are copied over. The upsert then replaces the existing row and keeps
                    // its registration.
                    deviceInfo.rowId = storedDeviceInfo.rowId
                    deviceInfo.deviceId = storedDeviceInfo.deviceId
                    deviceInfo.anonymousId = storedDeviceInfo.anonymousId
                    appticsDb.safeDbCall { deviceDao.upsert(deviceInfo) }
                }
            }
        }
        syncDeviceWithRetry()
    }

    /** Syncs the current device; status 6 (token expired) is retried once with a new token. */
    suspend fun syncDeviceWithRetry(): AppticsResponse = deviceSyncMutex.withLock {
        // Both attempts read currentDeviceRowId at call time; the second forces a new JWT, and a
        // second expiry is returned as is.
        var response = syncDevice(false, currentDeviceRowId)
        if (response.statusCode == AppticsResponse.STATUS_ERROR_SESSION_TOKEN_EXPIRED) {
            response = syncDevice(true, currentDeviceRowId)
        }
        response
    }

    private fun prepareDeviceInfoWithCurrentState(context: Context): AppticsDeviceInfo {
        // the random id is generated once and kept in preferences
        var randomId = preferences.getString("randomId", null)
        if (randomId == null) {
            randomId = UUID.randomUUID().toString()
            preferences.edit().putString("randomId", randomId).apply()
        }
        // Reads the package's own info with flags 0.
        val versionCode =
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        val displayMetrics = context.resources.displayMetrics
        return AppticsDeviceInfo(
            randomId,
            getDeviceModel(),
            getDeviceType(context).toString(),
            getAppVersionName(context),
            versionCode,
            getServiceProvider(context),
            TimeZone.getDefault().id,
            getTotalRAM(context),
            getTotalROM(),
            Build.VERSION.SDK_INT.toString(),
            displayMetrics.widthPixels.toString(),
            displayMetrics.heightPixels.toString(),
            getAppVersionId(context),
            appticsDataProcessor.appticsAppReleaseVersionId,
            appticsDataProcessor.appticsPlatformId,
            getFrameworkId(context),
            appticsDataProcessor.appticsAaid,
            appticsDataProcessor.appticsApid,
            appticsDataProcessor.appticsMapId,
            appticsDataProcessor.appticsRsaKey
        )
    }

    private suspend fun registerOrUpdateDevice(
        deviceInfo: AppticsDeviceInfo,
        bearerToken: String,
        forceCreate: Boolean = false,
        forceUpdate: Boolean = false
    ): AppticsResponse = withContext(Dispatchers.IO) {
        // The network method takes forceUpdate before forceCreate, so the named flags are passed
        // in that order.
        appticsNetwork.registerOrUpdateDevice(deviceInfo, bearerToken, forceUpdate, forceCreate)
    }

    private suspend fun registerOrUpdateAnonDevice(
        deviceInfo: AppticsDeviceInfo,
        bearerToken: String
    ): AppticsResponse = withContext(Dispatchers.IO) {
        appticsNetwork.registerOrUpdateAnonDevice(deviceInfo, bearerToken)
    }

    internal suspend fun syncDevice(
        forceJwtRefresh: Boolean,
        deviceRowId: Int
    ): AppticsResponse = withContext(dispatcher) {
        val deviceInfo = appticsDb.safeDbCall {
            deviceDao.getDeviceWithRowId(deviceRowId)
        }
        var response = AppticsResponse(null)

        // A missing row ends the sync with an unknown error and no network call.
        if (deviceInfo == null) {
            response.isSuccess = false
            response.statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
            return@withContext response
        }

        val deviceId = deviceInfo.deviceId

        // Both server ids present means the device is registered, so only pending changes are
        // sent; an empty id in either field takes the registration branch below.
        if (!(deviceId.isEmpty() || deviceInfo.anonymousId.isEmpty())) {

            if (deviceInfo.isDirty) {
                val bearerToken =
                    appticsJwtManager.getBearerToken(deviceId, forceJwtRefresh)
                        ?: run {
                            response.isSuccess = false
                            response.statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
                            return@withContext response
                        }

                // A dirty registered row is resent in full with forceCreate set; on failure that
                // response is returned and isDirty stays true for the next sync.
                val updateResponse = registerOrUpdateDevice(deviceInfo, bearerToken, forceCreate = true)

                if (updateResponse.isSuccess) {
                    deviceInfo.isDirty = false
                    appticsDb.safeDbCall {
                        deviceDao.upsert(deviceInfo)
                    }
                } else {
                    return@withContext updateResponse
                }
            }

        } else {
            // The connectivity check is made only on this registration path.
            if (!isConnected(context)) {
                response.isSuccess = false
                response.statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
                return@withContext response
            }

            val bearerToken =
                appticsJwtManager.getBearerToken(deviceId, forceJwtRefresh)
                    ?: run {
                        response.isSuccess = false
                        response.statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
                        return@withContext response
                    }
            // Taken before the request and passed with each token stored from the response.
            val timeOfRequest = System.currentTimeMillis()

            // With no device id the device is created. With a device id but no anonymous id, the
            // request is a forced update of the existing device.
            response = if (deviceInfo.deviceId == "") {
                registerOrUpdateDevice(deviceInfo, bearerToken)
            } else {
                registerOrUpdateDevice(deviceInfo, bearerToken, forceUpdate = true)
            }
            if (response.isSuccess) {
                val body = response.dataJson

				// org.json's optString yields an empty string for a missing key, and optLong
				// yields 0, which the checks below depend on.
				val tokenStringWithDevicePrivilege = body.optString("token")

				val anonTokenString = body.optString("anon_token")

                val tokenTime = body.optLong("time")

				val deviceIdAfterUpdate = body.optString("deviceid")

                if (tokenStringWithDevicePrivilege.isNotEmpty()) {
                    // Stored under deviceInfo.deviceId as it stands after the request. The local
                    // deviceId holds the value read before it.
                    appticsJwtManager.addOrUpdateToken(deviceInfo.deviceId, tokenStringWithDevicePrivilege, timeOfRequest)
                } else if (deviceIdAfterUpdate.isNotEmpty() && deviceId.isNotEmpty()) {
                    //create jwt for a new device-id by copying the jwt for the old one
                    val appticsJwtInfo = appticsJwtManager.getJWTforDeviceId(deviceId)
                    appticsJwtInfo?.let {
                        appticsJwtManager.addOrUpdateToken(deviceInfo.deviceId, appticsJwtInfo.authToken, timeOfRequest)
                    }
                }

                // An anonymous token is stored only when the response carries both anon_token and
                // a non-zero time. For example, anon_token present with time absent stores
                // nothing.
                if (anonTokenString.isNotEmpty() && tokenTime != 0L) {
                    val anonymousId = deviceInfo.anonymousId
                    val deviceIdForNewJwt = deviceInfo.deviceId
                    appticsJwtManager.addOrUpdateToken(
                        deviceIdForNewJwt,
                        anonymousId,
                        anonTokenString,
                        timeOfRequest,
                        tokenTime
                    )
                }

                // Registration clears both flags and returns at once, so the anonymous update step
                // is not reached on this call.
                deviceInfo.isDirty = false
                deviceInfo.isAnonDirty = false


                appticsDb.safeDbCall {
                    deviceDao.upsert(deviceInfo)
                }
                return@withContext response
            } else {
                // A failed registration is returned unchanged, and the row keeps its empty id, so
                // the next sync tries to register again.
                return@withContext response
            }
        }


        //by this time we should have both device-id and anonymous-id
        if (deviceInfo.isAnonDirty) {
            // The token for the anonymous update is looked up by anonymousId, not by the device
            // id.
            val anonBearerToken =
                appticsJwtManager.getBearerToken(deviceInfo.anonymousId, forceJwtRefresh)
                    ?: run {
                        response.isSuccess = false
                        response.statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
                        return@withContext response
                    }

            val anonResponse =
                registerOrUpdateAnonDevice(deviceInfo, anonBearerToken)

            if (anonResponse.isSuccess) {
                deviceInfo.isAnonDirty = false
                appticsDb.safeDbCall {
                    deviceDao.upsert(deviceInfo)
                }
            }

            // The anonymous response is returned whether or not it succeeded; on failure
            // isAnonDirty stays true for a later sync.
            return@withContext anonResponse
        }
        else {
            // Nothing was pending, so success is reported without a network call.
            response.isSuccess = true
            response.statusCode = AppticsResponse.STATUS_SUCCESS
            return@withContext response
        }
    }


}
