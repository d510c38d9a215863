/*
 * Uploads locally queued crash and non-fatal exception records to a server in size-capped batches,
 * and keeps per-record session statistics. Both sync methods read a shared last-sync time and
 * block flag from SharedPreferences, purge week-old unmatched rows, then walk each pending group
 * row by row through the DAO. For each group they collect JSON payloads into one array, rewrite
 * older-format entries with normalizeErrors, and post them through apiClient. The server's result
 * code decides whether the shared timestamp moves forward and whether the block flag is set, and
 * those values throttle later calls to either sync method.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal class ExceptionSyncManager(
    private val context: Context,
    private val ioDispatcher: DispatcherProvider,
    private val exceptionStore: ExceptionDao,
    private val apiClient: ApiClient,
    private val remoteSource: RemoteSyncSource,
    private val appConfig: AppConfig,
    private val prefs: SharedPreferences
) {

    /**
     * Dispatcher for the API posts and for the inserts in handleUploadResult; database reads and
     * writes go through ioDispatcher instead.
     */
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    private val syncLock = SyncMutex()
    /**
     * Set to the lastCrashMillis of the last record handled by uploadCrashes; latestNativeTime
     * plays the same role for uploadNonFatals.
     */
    private val latestExceptionTime = AtomicLong(0)
    private val latestNativeTime = AtomicLong(0)
    private val crashMutex = SyncMutex()
    private val nonFatalMutex = SyncMutex()

    /**
     * Wraps meta.build() under "meta" and the given array under "exceptiondetails", serializes the
     * object, and returns the string produced by CoroutineUtils.encrypt for that text.
     */
    fun buildRequestBody(
        appNames: JSONArray,
        meta: SyncMetaProvider
    ): String {
        val body = JSONObject().apply {
            put("meta", meta.build())
            put("exceptiondetails", appNames)
        }

        return CoroutineUtils.encrypt(
            context = context,
            data = body.toString()
        )
    }
    /**
     * Type 1 routes to crash statistics and type 2 to non-fatal statistics; any other type, for
     * example 3, returns null. When the chosen updater returns null, the result is still a
     * SyncSummary whose three fields are all null.
     */
    suspend fun syncByType(type: Int, ids: ArrayList<Int>): SyncSummary? {
        return when (type) {

            // crashes
            1 -> {
                val result = uploadCrashes(ids)
                SyncSummary(
                    result?.sessionsWithCrash,
                    result?.lastSeenMillis,
                    result?.lastCrashMillis
                )
            }

            // non-fatal exceptions
            2 -> {
                val result = uploadNonFatals(ids)
                SyncSummary(
                    result?.sessionsWithError,
                    result?.lastSeenMillis,
                    result?.lastErrorMillis
                )
            }


            else -> null
        }
    }

    /**
     * A null count from runOn is treated as zero, so the method returns false.
     */
    suspend fun hasPendingExceptions(): Boolean {
        val count = CoroutineUtils.runOn(ioDispatcher) {
            exceptionStore.countRows()
        }
        return (count ?: 0) > 0
    }

    /**
     * If the remote source reports it is not reachable, the event is logged and the JSON is
     * dropped without being stored. Otherwise it is inserted into the crash or non-fatal table,
     * chosen by isCrash.
     */
    private suspend fun handleUploadResult(exceptionJson: JSONObject, isCrash: Boolean) {
        val isReachable = remoteSource.checkAvailability()
        if (!isReachable) {
            ActivityAppBase.instances
            CoroutineUtils.logEvent()
            return
        }
        withContext(defaultDispatcher) {
            if (isCrash) {
                exceptionStore.insertCrash(exceptionJson)
            } else {
                exceptionStore.insertNonFatal(exceptionJson)
            }
        }
    }

    companion object {

        /**
         * Entries that already have "errortype" are passed through as they are. Other entries are
         * changed in place. For example, {"crash":"x","happendat":123,"batteryin":5} becomes
         * message "x", listofhappenedtime 123, errortype "native", batterystatus 5, happenedcount
         * 1 and happenedat 123.
         */
        private fun normalizeErrors(errors: JSONArray): JSONArray {
            val newExceptionArray: JSONArray = JSONArray();
            val jsonLength: Int = errors.length();
            var errorObject: JSONObject = JSONObject();
            for (i in 0 until jsonLength) {
                if (errors.optJSONObject(i).has("errortype")) {
                    newExceptionArray.put(errors.optJSONObject(i))
                } else {
                    errorObject = errors.getJSONObject(i);
                    if (errorObject.has("reactnativemessage")) {
                        moveKey("reactnativemessage", "message", errorObject);
                        errorObject.put("errortype", "reactnative")
                        errorObject.remove("numberofoccurance")
                    } else {
                        moveKey("crash", "message", errorObject);
                        moveKey("nonfatal", "message", errorObject);
                        errorObject.remove("networkbandwidth")
                        // Copies happendat before the rename near the end of the loop.
                        // JSONObject.get throws JSONException when the key is absent.
                        errorObject.put("listofhappenedtime", errorObject["happendat"])
                        errorObject.put("errortype", "native")
                        moveKey("batteryin", "batterystatus", errorObject);
                    }
                    // Every rewritten entry counts as a single occurrence, in both branches.
                    errorObject.put("happenedcount", 1)

                    moveKey("happendat", "happenedat", errorObject);

                    newExceptionArray.put(errorObject);
                }
            }
            return newExceptionArray;
        }

        /**
         * Does nothing when oldKey is missing, because opt returns null. An existing newKey is
         * overwritten, so if both crash and nonfatal are present, the nonfatal value ends up as
         * the message.
         */
        private fun moveKey(oldKey: String, newKey: String, jsonObj: JSONObject): Unit {
            val value: Any = jsonObj.opt(oldKey) ?: return
            jsonObj.remove(oldKey)
            jsonObj.put(newKey, value)
        }

    }

    /**
     * Reads at most 50 pending groups, starting at offset 0, before checking the throttle, so the
     * read happens even when the method then returns early.
     */
    suspend fun syncCrashExceptions() {
        val queuedCrashIds = CoroutineUtils.runOn(ioDispatcher) {
            exceptionStore.loadPendingCrashIdsLimited(limit = 50, offset = 0)
        }
        val lastSyncedTime = prefs.getLong("lastExceptionsSyncedTime", 0)
        val isBlocked: Boolean = prefs.getBoolean("isExceptionSyncBlocked", false)
        // Taking the absolute difference also handles a stored time that lies in the future. If it
        // was never stored, the default of 0 gives a huge elapsed value and no skip. An elapsed
        // value of exactly 0 ms is not caught by the gap check.
        val elapsed: Long = Math.abs(lastSyncedTime - System.currentTimeMillis())
        // skip when the last sync was less than 15 s ago, or less than 60 s ago after being blocked
        val retryGapCheck: Boolean = 1 <= elapsed && elapsed < 15001
        val exceptionApiRetryFailedCheck: Boolean = isBlocked && elapsed < 60000
        if (retryGapCheck) {
            ActivityAppBase.instances
            CoroutineUtils.logEvent()
            return;
        }
        if (exceptionApiRetryFailedCheck) {
            ActivityAppBase.instances
            CoroutineUtils.logEvent()
            return;
        }

        // Rows older than seven days before now are purged only when at least one group is queued.
        if (!queuedCrashIds.isNullOrEmpty()) {
            val cutoffCal = Calendar.getInstance()
            cutoffCal.add(Calendar.DAY_OF_MONTH, -7)
            CoroutineUtils.runOn(ioDispatcher) {
                exceptionStore.deleteOldCrashesWithMissingIds(cutoffCal.timeInMillis)
            }
        }
        // The throttle values read above are not read again inside the loop, so every group in
        // this run gets posted without a gap between them.
        val batches = queuedCrashIds ?: return
        for (group in batches) {
            val app: JSONArray = JSONArray();
            var exceptionApiResponse: SyncSettings? = null;
            var payloadBytes = 0
            val crashIds = ArrayList<Int>()
            val nextCrash = object {
                var value: CrashRecord? = null
            }

            // Finds the first pending record after the group's creation time, matched on app name
            // and multiple-app id.
            nextCrash.value = CoroutineUtils.runOn(ioDispatcher) {
                exceptionStore.getPendingCrashAfter(group.createdat, group.appname, group.mutipleapptid)
            }
            // collect payloads up to 500000 characters per request
            while (nextCrash.value != null && payloadBytes < 500000) {
                val crash = nextCrash.value!!
                val payload = crash.payload
                // The first record is always accepted, even if it alone is over the limit.
                // Example: 480000 collected plus a 30000-character payload gives 510000, so that
                // record is left out of this request.
                if (app.length() > 0 && payloadBytes + payload.length > 500000) {
                    ActivityAppBase.instances
                    CoroutineUtils.logEvent()
                    break
                }
                val payloadObj = JSONObject(payload)

                app.put(payloadObj)
                crashIds.add(crash.rowId)

                // Measures the whole serialized array, including brackets and commas, rather than
                // adding up the raw payload lengths.
                payloadBytes = app.toString().length

                nextCrash.value = CoroutineUtils.runOn(ioDispatcher) {
                    // Moves on to the next pending record after this row id in the same group.
                    exceptionStore.getNextPendingCrash(crash.rowId, group.appname, group.mutipleapptid)
                }
            }
            if (app.length() > 0) {
                val normalizedArray = normalizeErrors(app)
                exceptionApiResponse = withContext(this@ExceptionSyncManager.defaultDispatcher) {
                    this@ExceptionSyncManager.apiClient.apiPostException(
                        exceptionDetails = normalizedArray,
                        mutipleaAppId = group.mutipleapptid,
                        isMultipleApp = group.ismutipleapp
                    )
                };
                // result code 3 leaves the last sync time untouched, 5 blocks further syncs
                if (exceptionApiResponse.resultCode != 3) {
                    // This also runs for code 5, so right after a block both the 15 s gap check
                    // and the 60 s blocked check apply.
                    prefs.edit().putLong("lastExceptionsSyncedTime", System.currentTimeMillis())
                        .apply()
                }

                // A blocked response resets the rows just sent through resetLimitedCrashesByIds
                // and returns at once, so any remaining groups are not posted in this run.
                if (exceptionApiResponse.resultCode == 5) {
                    prefs.edit().putBoolean("isExceptionSyncBlocked", true).apply()
                    CoroutineUtils.runOn(ioDispatcher) {
                        exceptionStore.resetLimitedCrashesByIds(crashIds)
                    }
                    return
                }
                // Every other result code clears the block flag and passes the sent rows to
                // resetRateLimitedCrashes.
                prefs.edit().putBoolean("isExceptionSyncBlocked", false).apply()
                CoroutineUtils.runOn(ioDispatcher) {
                    exceptionStore.resetRateLimitedCrashes(crashIds)
                }
            } else {
                ActivityAppBase.instances
                CoroutineUtils.logEvent()
            }

        }
    }

    /**
     * Same flow as syncCrashExceptions, except the throttle is checked before the database is read
     * and the two skip cases return without logging.
     */
    suspend fun syncNonFatalExceptions() {
        val lastSyncedTime = prefs.getLong("lastExceptionsSyncedTime", 0)
        val isBlocked = prefs.getBoolean("isExceptionSyncBlocked", false)
        val elapsed: Long = Math.abs(lastSyncedTime - System.currentTimeMillis())
        // skip when the last sync was less than 15 s ago, or less than 60 s ago after being blocked
        val retryGapCheck: Boolean = 1 <= elapsed && elapsed < 15001
        val retryBlockedCheck = isBlocked && elapsed < 60000
        if (retryGapCheck || retryBlockedCheck) {
            return
        }

        val queuedNonFatalIds = CoroutineUtils.runOn(ioDispatcher) {
            exceptionStore.loadPendingNonFatalIdsLimited(limit = 50, offset = 0)
        }

        if (!queuedNonFatalIds.isNullOrEmpty()) {
            val cutoffCal = Calendar.getInstance()
            cutoffCal.add(Calendar.DAY_OF_MONTH, -7)
            CoroutineUtils.runOn(ioDispatcher) {
                exceptionStore.deleteOldNonFatalsWithMissingIds(cutoffCal.timeInMillis)
            }
        }
        val batches = queuedNonFatalIds ?: return
        for (group in batches) {
            val app: JSONArray = JSONArray();
            var exceptionApiResponse: SyncSettings? = null;
            var payloadBytes = 0
            val nonFatalIds = ArrayList<Int>()
            val nextNonFatal = object {
                var value: NonFatalRecord? = null
            }

            nextNonFatal.value = CoroutineUtils.runOn(ioDispatcher) {
                exceptionStore.getPendingNonFatalAfter(group.createdat, group.appname, group.mutipleapptid)
            }

            // collect payloads up to 500000 characters per request
            while (nextNonFatal.value != null && payloadBytes < 500000) {
                val crash = nextNonFatal.value!!



                val payload = crash.payload
                // Unlike the crash loop, there is no first-record exception here. A first payload
                // over 500000 characters stops the loop with an empty array, which leads to the
                // logging branch below.
                if (payloadBytes + payload.length > 500000) {
                    ActivityAppBase.instances
                    CoroutineUtils.logEvent()
                    break
                }
                val payloadObj = JSONObject(payload)


                app.put(payloadObj)
                nonFatalIds.add(crash.rowId)

                payloadBytes = app.toString().length

                nextNonFatal.value = CoroutineUtils.runOn(ioDispatcher) {
                    exceptionStore.getNextPendingNonFatal(crash.rowId, group.appname, group.mutipleapptid)
                }
            }
            if (app.length() > 0) {
                val normalizedArray = normalizeErrors(app)
                exceptionApiResponse = withContext(this@ExceptionSyncManager.defaultDispatcher) {
                    this@ExceptionSyncManager.apiClient.apiPostException(
                        exceptionDetails = normalizedArray,
                        mutipleaAppId = group.mutipleapptid,
                        isMultipleApp = group.ismutipleapp
                    )
                }
                // result code 3 leaves the last sync time untouched, 5 blocks further syncs
                if (exceptionApiResponse.resultCode != 3) {
                    prefs.edit().putLong("lastExceptionsSyncedTime", System.currentTimeMillis())
                        .apply()
                }
                // Code 5 sets the block flag, resets the sent rows through
                // resetLimitedNonFatalsByIds and skips the remaining groups; any other code clears
                // the flag.
                if (exceptionApiResponse.resultCode == 5) {
                    prefs.edit().putBoolean("isExceptionSyncBlocked", true).apply()
                    CoroutineUtils.runOn(ioDispatcher) {
                        exceptionStore.resetLimitedNonFatalsByIds(nonFatalIds)
                    }
                    return
                }
                prefs.edit().putBoolean("isExceptionSyncBlocked", false).apply()
                CoroutineUtils.runOn(ioDispatcher) {
                    exceptionStore.resetRateLimitedNonFatals(nonFatalIds)
                }
            } else {
                ActivityAppBase.instances
                CoroutineUtils.logEvent()
            }

        }
        return
    }

    /**
     * Loads the stored statistics for the given row ids. An empty or null result logs the event
     * and returns null.
     */
    private suspend fun uploadCrashes(rowIds: ArrayList<Int>): CrashRecord? {
        val batch = CoroutineUtils.runOn(ioDispatcher) {
            exceptionStore.getCrashStatsByDate(rowIds)
        }

        if (batch.isNullOrEmpty()) {
            rowIds.toString()
            ActivityAppBase.instances
            CoroutineUtils.logEvent()
            return null
        }

        val now = System.currentTimeMillis()
        // The last element of the list supplies the latest crash time, and the same element is
        // returned to syncByType.
        val latest: Long = batch.last().lastCrashMillis
        latestExceptionTime.set(latest)

        // A record with zero sessions becomes 1 and gets lastSeenMillis set to now. Otherwise the
        // count is incremented and lastSeenMillis is kept; for example, 3 becomes 4.
        batch.forEach { closeBatch ->
            if (closeBatch.sessionsWithCrash == 0) {
                closeBatch.sessionsWithCrash = 1
                closeBatch.lastSeenMillis = now
            } else {
                closeBatch.sessionsWithCrash++
            }
        };
        // All changed records are written back in one call before the last one is returned.
        CoroutineUtils.runOn(ioDispatcher) {
            exceptionStore.updateAll(batch)
        }
        return batch.last()
    }

    /**
     * Mirrors uploadCrashes, using the error counters, lastErrorMillis and latestNativeTime.
     */
    private suspend fun uploadNonFatals(rowIds: ArrayList<Int>): NonFatalRecord? {
        val data: List<NonFatalRecord>? = CoroutineUtils.runOn(ioDispatcher) {
            exceptionStore.getNonFatalStatsByDate(rowIds)
        }

        if (data.isNullOrEmpty()) {
            rowIds.toString()
            ActivityAppBase.instances
            CoroutineUtils.logEvent()

            return null
        }

        val now = System.currentTimeMillis()
        val latest: Long = data.last().lastErrorMillis

        latestNativeTime.set(latest)

        // Zero sessions becomes 1 with lastSeenMillis set to now; any other count, for example 2,
        // just goes up by one, to 3.
        data.forEach { record ->
            if (record.sessionsWithError == 0) {
                record.sessionsWithError = 1
                record.lastSeenMillis = now
            } else {
                record.sessionsWithError++
            }
        }
        CoroutineUtils.runOn(ioDispatcher) {
            exceptionStore.updateAllNonFatals(data)
        }
        return data.last()
    }
}
