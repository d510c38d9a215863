/*
 * Stores crash reports, then uploads stored crashes and non-fatals in size-capped batches, one
 * batch per device and user group. Each public sync run drains crashes first and non-fatals
 * second, each under its own mutex. Both paths share the same shape: a cool-down check in
 * SharedPreferences, purging of stale rows, packing JSON rows up to a size cap, and an
 * authenticated upload. After the upload, the response decides whether the rows are marked blocked
 * or handed to the response updater. Retry counters are bumped in the database just before each
 * request, and the attempt time is written right after it.
 */
package com.zoho.apptics.core.exceptions

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.zoho.apptics.core.AppticsDBWrapperImpl
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.network.AppticsAuthProtocolImpl
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.getProjectId
import com.zoho.apptics.core.getZsoId
import com.zoho.apptics.core.gzippedString
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.logDebug
import com.zoho.apptics.core.user.AppticsUserManagerImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

internal class ExceptionManagerImpl(
    private val context: Context,
    internal val appticsDB: AppticsDBWrapperImpl,
    private val appticsAuthProtocol: AppticsAuthProtocolImpl,
    internal val appticsDeviceManager: AppticsDeviceManagerImpl,
    internal val appticsUserManager: AppticsUserManagerImpl,
    internal val appticsDeviceTrackingState: AppticsDeviceTrackingStateImpl,
    internal val preferences: SharedPreferences
) {
    /**
     * Uploads are moved onto this IO dispatcher, so the batching loops can be called from any
     * coroutine context.
     */
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.IO

    private val nonFatalMutex = Mutex()
    /**
     * Limit on the packed batch, measured as the character length of the serialized JSON array
     * before it is gzipped.
     */
    private val maxCrashBodyLength = 500_000
    /**
     * Passed to both purge queries, which drop rows whose sync has failed this many times.
     */
    private val syncFailedThreshold = 3
    private val maxNonFatalPerSession = 3

    /**
     * Holds the lastAttemptTimestamp the first row of a batch had before the current attempt bumps
     * its counters; this instance is passed to the response updaters.
     */
    internal val previousSyncCrashTimestamp = AtomicLong(0L)
    internal val previousSyncNonFatalStatsTimestamp = AtomicLong(0L)

    private val nonFatalSyncMutex = Mutex()
    private val crashSyncMutex = Mutex()

    /**
     * Wraps the batch as {"meta": device info, "exceptiondetails": array} and returns the gzipped
     * string from gzippedString, which becomes the request body.
     */
    private fun buildExceptionPayloadString(crashJSON: JSONArray, deviceInfo: AppticsDeviceInfo): String {
        val exceptionString = JSONObject().apply {
            put("meta", deviceInfo.asMetaJson())
            put("exceptiondetails", crashJSON)
        }.toString()
        return gzippedString(context, exceptionString)
    }

    // type 1: crashes, type 2: non-fatals
    private suspend fun getRetryInfo(type: Int, rowIds: ArrayList<Int>): RetryInfo? {
        // Any type other than 1 or 2 yields null, and the request then goes out without retry
        // fields.
        return when (type) {
            1 -> {
                // The stats rows are incremented and saved before the request is sent, so a failed
                // request still counts as an attempt.
                val stats = this.updateAndGetCrashStatsData(rowIds)
                RetryInfo(stats?.retryCount, stats?.firstAttemptTimestamp, stats?.lastAttemptTimestamp)
            }
            2 -> {
                val stats = this.updateAndGetNonFatalStatsData(rowIds)
                RetryInfo(stats?.retryCount, stats?.firstAttemptTimestamp, stats?.lastAttemptTimestamp)
            }
            else -> null
        }
    }

    /**
     * Sends each crash group as one request. Throttling returns from the whole function, because
     * return inside the inline forEach lambda leaves the enclosing function, so the remaining
     * groups wait for a later run.
     */
    private suspend fun syncCrashesByBatches() {
        // The groups are read before the purge below runs, so a group can point at rows that have
        // since been deleted; its lookup then finds nothing and only the size message is logged.
        val crashGroups = appticsDB.safeDbCall {
            crashDao.groupedCrashStats()
        }

        val lastSync = preferences.getLong("lastExceptionsSyncedTime", 0L)
        // When no sync has happened yet, lastSync is 0, so the difference equals the current epoch
        // millis and never falls inside the cool-down window.
        val timeSinceLastSync = abs(lastSync - System.currentTimeMillis())
        // Enforces a 15 s cool-down after any recorded sync. For example, a sync 10,000 ms ago
        // blocks this run, while one that happened in this same millisecond (difference 0) does
        // not.
        if (timeSinceLastSync in 1L..15000L) {
            logDebug { "Apptics-ExceptionManager-Crashes: Crash sync is blocked; time since last sync $timeSinceLastSync" }
            return
        }
        val isSyncBlocked = preferences.getBoolean("isExceptionSyncBlocked", false)
        // After a throttling response the wait stretches to 60 s. For example, 20,000 ms after a
        // throttled sync, the run is still skipped.
        if (isSyncBlocked && timeSinceLastSync < 60000L) {
            logDebug { "Apptics-ExceptionManager-Crashes: Crash sync is blocked; time since last sync $timeSinceLastSync" }
            return
        }

        if (!crashGroups.isNullOrEmpty()) {
            val weekBefore = Calendar.getInstance()
            weekBefore.add(Calendar.DATE, -7)
            // The purge runs only when at least one group exists. It removes rows that hit the
            // failure threshold, rows older than seven days by the local calendar, and rows
            // reported by deleteAttemptsExceed.
            appticsDB.safeDbCall {
                crashDao.deleteCrashesWithSyncFailedThresold(syncFailedThreshold)
                crashDao.deleteOlderCrash(weekBefore.timeInMillis)
                crashDao.deleteAttemptsExceed()
            }
        }

        crashGroups?.forEach { groupingParam ->
            val crashes = JSONArray()
            val sentCrashList = ArrayList<Int>()
            var currentCrash = appticsDB.safeDbCall(NextCrashLookup(groupingParam))
            var currentTotalSize = 0

            // Packs crashes until the serialized array reaches the cap or the group has no more
            // rows.
            while ((currentTotalSize < maxCrashBodyLength) && (currentCrash != null)) {
                // The crashes.length() > 0 test means the first crash is always taken, even if it
                // alone exceeds the cap. For example, with 480,000 chars packed, a 30,000-char
                // crash would make 510,000 > 500,000, so packing stops and that crash waits for a
                // later run.
                if (crashes.length() > 0 && currentCrash.crashJson.length + currentTotalSize > maxCrashBodyLength) {
                    val crashLength = currentCrash.crashJson.length
                    logDebug { "Apptics-ExceptionManager-Crashes: crash of size $crashLength does not fit in the remaining body size" }
                    break
                } else {
                    crashes.put(JSONObject(currentCrash.crashJson))
                    sentCrashList.add(currentCrash.rowId)
                    // The size is re-measured from the whole array rather than summed, so brackets
                    // and commas count toward the cap.
                    currentTotalSize = crashes.toString().length
                    val syncedCrash = currentCrash
                    // The next crash of the group is the first one after this row id.
                    currentCrash = appticsDB.safeDbCall {
                        // The lookup is keyed on the just-packed row id and its
                        // firstAttemptTimestamp, which walks the group forward one row at a time.
                        crashDao.getCrash(groupingParam.deviceRowId, groupingParam.userRowId, syncedCrash.rowId, syncedCrash.firstAttemptTimestamp)
                    }
                }
            }

            if (crashes.length() > 0) {
                // Legacy rows are rewritten into the current field layout before upload; rows that
                // already carry errortype pass through as they are.
                val crashesJSON = refactorLegacyCrashJSON(crashes)
                val crashResponse = withContext(workerDispatcher) {
                    syncExceptions(
                        false,
                        groupingParam.deviceRowId,
                        groupingParam.userRowId,
                        1,
                        sentCrashList,
                        crashesJSON
                    )
                }

                // A network error leaves the last-sync time unchanged, so the next run is not held
                // back by the 15 s cool-down.
                if (crashResponse.statusCode != AppticsResponse.STATUS_ERROR_NETWORK) {
                    preferences.edit()
                        .putLong("lastExceptionsSyncedTime", System.currentTimeMillis())
                        .apply()
                }

                if (crashResponse.statusCode == AppticsResponse.STATUS_ERROR_THROTTLING_LIMIT_EXCEEDED) {
                    preferences.edit()
                        .putBoolean("isExceptionSyncBlocked", true)
                        .apply()
                    // Rows marked blocked here are not passed to the response updater.
                    appticsDB.safeDbCall { crashDao.markCrashesBlocked(sentCrashList) }
                    return
                } else {
                    preferences.edit()
                        .putBoolean("isExceptionSyncBlocked", false)
                        .apply()
                    // A copy of the id list is handed over, so the updater does not share the list
                    // that the retry bookkeeping used.
                    appticsDB.safeDbCall(UpdateCrashWithResponse(crashResponse, ArrayList(sentCrashList), this@ExceptionManagerImpl))
                }
            } else {
                logDebug { "Apptics-ExceptionManager-Crashes: crash payload size is greater than the maximum body size -> $maxCrashBodyLength" }
            }
        }
    }

    /**
     * Mirrors the crash path for non-fatal rows. One difference: the cool-down is checked before
     * the groups are read.
     */
    private suspend fun syncNonFatalByBatches() {
        val lastSync = preferences.getLong("lastExceptionsSyncedTime", 0L)
        val timeSinceLastSync = abs(lastSync - System.currentTimeMillis())
        if ((timeSinceLastSync in 1L..15000L) || (preferences.getBoolean("isExceptionSyncBlocked", false) && timeSinceLastSync < 60000L)) return

        val nonFatalGroups = appticsDB.safeDbCall { nonFatalDao.groupedNonFatalStats() }

        if (!nonFatalGroups.isNullOrEmpty()) {
            val weekBefore = Calendar.getInstance()
            weekBefore.add(Calendar.DATE, -7)
            appticsDB.safeDbCall {
                nonFatalDao.deleteNonFatalsWithSyncFailedThresold(syncFailedThreshold)
                nonFatalDao.deleteOlderNonFatals(weekBefore.timeInMillis)
                // Unlike the crash purge, the attempt limit here is given explicitly as 4.
                nonFatalDao.deleteAttemptsExceed(4)
            }
        }

        nonFatalGroups?.forEach { groupingParam ->
            val nonFatals = JSONArray()
            val sentNonFatalList = ArrayList<Int>()
            var currentNonFatal = appticsDB.safeDbCall(NextNonFatalLookup(groupingParam))
            var currentTotalSize = 0

            while ((currentTotalSize < maxCrashBodyLength) && (currentNonFatal != null)) {
                // This check has no "batch is non-empty" guard. So a first non-fatal whose JSON
                // alone exceeds 500,000 chars ends the loop with an empty batch, and only the size
                // message is logged for that group.
                if (currentNonFatal.nonFatalJson.length + currentTotalSize > maxCrashBodyLength) {
                    val nonFatalLength = currentNonFatal.nonFatalJson.length
                    logDebug { "Apptics-ExceptionManager-NonFatals: non fatal of size $nonFatalLength does not fit in the remaining body size" }
                    break
                } else {
                    nonFatals.put(JSONObject(currentNonFatal.nonFatalJson))
                    sentNonFatalList.add(currentNonFatal.rowId)
                    currentTotalSize = nonFatals.toString().length
                    val syncedNonFatal = currentNonFatal
                    currentNonFatal = appticsDB.safeDbCall {
                        nonFatalDao.getNonFatal(groupingParam.deviceRowId, groupingParam.userRowId, syncedNonFatal.rowId, syncedNonFatal.firstAttemptTimestamp)
                    }
                }
            }

            if (nonFatals.length() > 0) {
                // The same legacy rewrite as crashes is applied. Its non-native branch also moves
                // a "nonfatal" key to "message".
                val nonFatalsJSON = refactorLegacyCrashJSON(nonFatals)
                val crashResponse = withContext(workerDispatcher) {
                    syncExceptions(
                        false,
                        groupingParam.deviceRowId,
                        groupingParam.userRowId,
                        2,
                        sentNonFatalList,
                        nonFatalsJSON
                    )
                }

                if (crashResponse.statusCode != AppticsResponse.STATUS_ERROR_NETWORK) {
                    preferences.edit()
                        .putLong("lastExceptionsSyncedTime", System.currentTimeMillis())
                        .apply()
                }
                if (crashResponse.statusCode == AppticsResponse.STATUS_ERROR_THROTTLING_LIMIT_EXCEEDED) {
                    preferences.edit()
                        .putBoolean("isExceptionSyncBlocked", true)
                        .apply()
                    appticsDB.safeDbCall { nonFatalDao.markNonFatalBlocked(sentNonFatalList) }
                    return
                } else {
                    preferences.edit()
                        .putBoolean("isExceptionSyncBlocked", false)
                        .apply()
                    appticsDB.safeDbCall(UpdateNonFatalWithResponse(crashResponse, ArrayList(sentNonFatalList), this@ExceptionManagerImpl))
                }
            } else {
                logDebug {
                    "Apptics-ExceptionManager-NonFatals: non fatal payload size is greater than the maximum body size -> $maxCrashBodyLength"
                }
            }
        }
    }

    /** Sends the stored crashes, then the stored non-fatals, group by group. */
    suspend fun syncExceptions() {
        // If a crash sync is already running, this call returns at once and does not attempt
        // non-fatals either. The isLocked check and withLock are separate steps.
        if (crashSyncMutex.isLocked) return
        crashSyncMutex.withLock { syncCrashesByBatches() }
        // Non-fatals start only after the crash pass has finished and released its lock.
        if (nonFatalSyncMutex.isLocked) return
        nonFatalSyncMutex.withLock { syncNonFatalByBatches() }
    }

    // type 1: crashes, type 2: non-fatals. Rows are stamped with the attempt time whatever the response.
    private suspend fun syncExceptions(
        isDebug: Boolean, deviceRowId: Int, userRowId: Int, type: Int, rowIds: ArrayList<Int>, exceptions: JSONArray
    ): AppticsResponse = appticsAuthProtocol.makeNetworkRequestWithAuth(deviceRowId, userRowId) { network, bearerToken, deviceInfo, userInfo ->
        val retryInfo = getRetryInfo(type, rowIds)
        // Captured before the request, so the time written to the rows is when the attempt began,
        // not when the response arrived.
        val startTime = System.currentTimeMillis()
        val request = AppticsHttpService.sendExceptions(
            isTestMode = isDebug || AppticsModule.isDebugViewEnabled,
            type = if (type == 1) "crash" else "nonfatal",
            auth = "Bearer $bearerToken",
            packageName = context.packageName,
            appticsMapId = deviceInfo.appticsMapId,
            appticsApid = deviceInfo.appticsApid,
            deviceId = deviceInfo.deviceId.takeIf { userInfo != null },
            appticsOrgId = userInfo?.takeIf { it.appticsOrgId.isNotBlank() }?.appticsOrgId,
            anonymousId = deviceInfo.anonymousId.takeIf { userInfo == null },
            appticsUserId = userInfo?.appticsUserId,
            exceptionDetails = buildExceptionPayloadString(exceptions, deviceInfo),
            zsoId = getZsoId(),
            projectId = getProjectId(),
            appticsFrameworkId = deviceInfo.appticsFrameworkId,
            appticsAppVersionId = deviceInfo.appticsAppVersionId,
            retryCount = retryInfo?.attempt,
            firstAttemptTimestamp = retryInfo?.firstAttemptTime,
            lastAttemptTimestamp = retryInfo?.lastSyncTime
        )
        // also keeps the network response as the return value while the attempt time is written
        // for the batch's row ids.
        network.callWith(request).also {
            appticsDB.safeDbCall { updatePreviousTimestampToDatabase(this, type, rowIds, startTime) }
        }
    }

    // Stores the crash; with forceSync it is sent at once.
    private suspend fun storeCrash(crash: JSONObject, forceSync: Boolean) {
        // When addCrashStats yields null, nothing is synced, even with forceSync.
        addCrashStats(crash) ?: return
        // The forced sync is still subject to the mutex check and the cool-down windows, so it can
        // return without sending anything.
        if (forceSync) syncExceptions()
    }

    @VisibleForTesting
    fun refactorLegacyCrashJSON(crashes: JSONArray): JSONArray {
        val crashJSONArray = JSONArray()
        for (i in 0 until crashes.length()) {
            if (crashes.optJSONObject(i).has("errortype")) {
                crashJSONArray.put(crashes.optJSONObject(i))
                continue
            }
            val crash = crashes.getJSONObject(i)
            // React Native rows keep no occurrence count and get no listofhappenedtime. Both
            // branches then set happenedcount to 1.
            if (crash.has("reactnativemessage")) {
                replaceKey("reactnativemessage", "message", crash)
                crash.put("errortype", "reactnative")
                crash.remove("numberofoccurance")
            } else {
                replaceKey("crash", "message", crash)
                replaceKey("nonfatal", "message", crash)
                crash.remove("networkbandwidth")
                // JSONObject.get throws JSONException when happendat is absent, so a native legacy
                // row is expected to carry it.
                crash.put("listofhappenedtime", crash.get("happendat"))
                crash.put("errortype", "native")
                replaceKey("batteryin", "batterystatus", crash)
            }
            crash.put("happenedcount", 1)
            // This rename runs after listofhappenedtime has copied the old value, so both keys end
            // up with the same time.
            replaceKey("happendat", "happenedat", crash)
            crashJSONArray.put(crash)
        }
        return crashJSONArray
    }

    @VisibleForTesting
    fun replaceKey(oldKey: String, newKey: String, jsonObject: JSONObject) {
        // opt returns null only when the key is missing, so an absent key is a no-op. A JSON null
        // value (JSONObject.NULL) is still moved.
        val oldKeyJSON = jsonObject.opt(oldKey)
        if (oldKeyJSON != null) {
            jsonObject.remove(oldKey)
            jsonObject.put(newKey, oldKeyJSON)
        }
    }

    @VisibleForTesting
    suspend fun recordCrash(crash: JSONObject, forceSync: Boolean) {
        // Crashes are dropped, not queued, while org tracking is off, so they are never sent
        // later.
        if (!appticsUserManager.getOrgTrackingStatus()) {
            logDebug { "Apptics-ExceptionManager-recordCrash: Dropping crash as org tracking is off" }
            return
        }
        withContext(Dispatchers.IO) { storeCrash(crash, forceSync) }
    }

    @VisibleForTesting
    suspend fun updateAndGetCrashStatsData(rowIds: ArrayList<Int>): CrashStats? {
        // Returns the first row as the representative batch counters. The other rows are bumped
        // the same way but are not reported.
        val crashStatsEntities = appticsDB.safeDbCall(CrashIdsQuery(rowIds))
        if (crashStatsEntities.isNullOrEmpty()) {
            logDebug { "Apptics-ExceptionManager-updateAndGetCrashStatus: Unable to get retry info for the crashes $rowIds" }
            return null
        }
        val timestamp = System.currentTimeMillis()
        // This must run before the loop, while the row still holds the prior attempt time.
        previousSyncCrashTimestamp.set(crashStatsEntities.first().lastAttemptTimestamp)
        crashStatsEntities.forEach {
            // A first attempt sets the count to 1 and stamps firstAttemptTimestamp with now. Later
            // attempts only increment, for example 2 → 3. lastAttemptTimestamp is left for the
            // post-request update.
            if (it.retryCount == 0) {
                it.retryCount = 1
                it.firstAttemptTimestamp = timestamp
            } else {
                it.retryCount += 1
            }

        }
        appticsDB.safeDbCall { crashDao.saveCrashStats(crashStatsEntities) }
        // The returned object is the mutated entity, so the retry info already shows the
        // incremented count.
        return crashStatsEntities.first()
    }

    @VisibleForTesting
    suspend fun updateAndGetNonFatalStatsData(rowIds: ArrayList<Int>): NonFatalStats? {
        // Same bookkeeping as crashes. The retry info and previousSyncNonFatalStatsTimestamp come
        // from the first fetched row.
        val nonFatalStatsEntities = appticsDB.safeDbCall { nonFatalDao.fetchNonFatalStats(rowIds) }
        if (nonFatalStatsEntities.isNullOrEmpty()) {
            logDebug { "Apptics-ExceptionManager-updateAndGetCrashStatus: Unable to get retry info for the crashes $rowIds" }
            return null
        }
        val timestamp = System.currentTimeMillis()
        previousSyncNonFatalStatsTimestamp.set(nonFatalStatsEntities.first().lastAttemptTimestamp)
        nonFatalStatsEntities.forEach {
            if (it.retryCount == 0) {
                it.retryCount = 1
                it.firstAttemptTimestamp = timestamp
            } else {
                it.retryCount += 1
            }
        }
        appticsDB.safeDbCall { nonFatalDao.saveNonFatalStats(nonFatalStatsEntities) }
        return nonFatalStatsEntities.first()
    }

    @VisibleForTesting
    suspend fun isExceptionDataAvailable(): Boolean {
        // A null crash count is treated as 0. If the database call itself yields null, the
        // function reports no data.
        val failedCrashCount = appticsDB.safeDbCall {
            (crashDao.countCrashStats() ?: 0) + nonFatalDao.countNonFatalStats()
        }
        return failedCrashCount!=null && failedCrashCount > 0
    }

}

/** Retry counters sent with an exception upload (attempt, first attempt time, last sync time). */
internal class RetryInfo(val attempt: Int?, val firstAttemptTime: Long?, val lastSyncTime: Long?)
