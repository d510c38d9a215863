package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.network.AppticsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Crash json is saved to preferences before any check, so the last crash is kept even when it is
 * not tracked. Returns null when tracking is off, the version is archived, error tracking is off,
 * no device row exists or the insert fails.
 */
internal suspend fun ExceptionManagerImpl.addCrashStats(statJson: JSONObject): CrashStats? {
    //Save the current Crash json in shared preference
    preferences.edit()?.putString("lastCrashInfo", statJson.toString())?.apply()
    //check whether the applications supports crash tracking or not
    if (!appticsDeviceTrackingState.isCrashTrackingEnabled || AppticsModule.isCurrentVersionArchived() || !AppticsModule.errorTrackingStatus) {
        // Records that this crash was not stored, so it can be told apart from a tracked one.
        preferences.edit()?.putBoolean("isLastCrashTracked", false)?.apply()
        return null
    }
    preferences.edit()?.putBoolean("isLastCrashTracked", true)?.apply()
    //get the device row id through appticsDeviceManager. If device row id is -1, fetch the device info.
    var deviceRowId = appticsDeviceManager.currentDeviceRowId
    if(deviceRowId == -1){
        deviceRowId = appticsDeviceManager.getCurrentDeviceInfo()?.rowId ?: run {
            //Track the device in the background and read the device info again
            CoroutineScope(appticsDeviceManager.dispatcher).launch { appticsDeviceManager.trackDevice() }
            // If the device still has no row after the background tracking starts, the crash is
            // not stored and null is returned.
            appticsDeviceManager.getCurrentDeviceInfo()?.rowId ?: return null
        }
    }
    var userRowId = appticsUserManager.currentUserRowId.get()
    if (userRowId == -1) {
        // -1 stands for no user, and the crash is then stored without a user link.
        userRowId = appticsUserManager.getCurrentUser()?.rowId ?: -1
    }
    val currentTrackingState = appticsDeviceTrackingState.currentTrackingState
    if (currentTrackingState == 4 || currentTrackingState == 6) {
        //In these tracking states the crash is not linked to a user
        userRowId = -1
    }
    //create a CrashStats object.
    val crashInfo = CrashStats(
        deviceRowId,
        userRowId
    )
    //added the session start time and crash json to the CrashStats object
    crashInfo.crashJson = statJson.toString()
    // Ties the crash to the session in which it happened.
    crashInfo.sessionStartTime = AppticsModule.sessionStartTime
    //add the crashInfo to the database and assign the returned row id to the CrashStats object
    val crashRowId = appticsDB.safeDbCall {
        crashDao.insertCrashStatsRecord(crashInfo)
    }
    // A null row id means the insert did not succeed, so the caller gets null rather than a record
    // without a row id.
    return if (crashRowId != null) {
        crashInfo.rowId = crashRowId
        crashInfo
    } else null
}

/**
 * Syncs device information to the server while holding the device sync mutex.
 *
 * This method handles:
 * 1. Lock acquisition on [AppticsDeviceManagerImpl.deviceSyncMutex]
 * 2. Getting the current device information
 * 3. Calling the syncDevice method with the device row id
 * 4. Syncing again with the flag set when the response has status code 6
 * 5. Returning the final response
 *
 * @return An [AppticsResponse] from the server
 */
internal suspend fun AppticsDeviceManagerImpl.syncDeviceSafely(): AppticsResponse {
    // The mutex keeps device syncs from overlapping, so only one request runs at a time.
    return deviceSyncMutex.withLock {
        var deviceId = 0
        var response = if (deviceId != 0) {
            withContext(dispatcher) { syncDevice(false, deviceId) }
        } else {
            // Get the current device information
            val deviceInfo = getCurrentDeviceInfo()
            if (deviceInfo == null) {
                // Return error response if device info isn't available
                return@withLock AppticsResponse(null).apply {
                    isSuccess = false
                    statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
                }
            }
            // Try to update the existing device
            deviceId = deviceInfo.rowId
            withContext(dispatcher) { syncDevice(false, deviceInfo.rowId) }
        }

        // If the update returned status code 6, sync again with the flag set
        if (response.statusCode == AppticsResponse.STATUS_ERROR_SESSION_TOKEN_EXPIRED) {
            response = withContext(dispatcher) { syncDevice(true, deviceId) }
        }

        // Return the final response
        response
    }
}

