/*
 * Buffers engagement records in memory, groups them by type into one JSON object, stores that
 * object as a database row, and uploads stored rows to the engagement endpoint. processEngagement
 * appends to the shared list on a worker coroutine under `lock`. processInMemEngagements turns the
 * whole list into one row through formatAsJSON and insertInDb, then empties it. flush gates
 * uploads on the time since the last sync and on a blocked flag kept in preferences, stores the
 * buffer, and when online calls syncEngagements, which walks stored rows under syncMutex. Each row
 * is sent through the auth protocol with a request built by engagementRequest, and the response
 * either deletes the row or counts a failure against it.
 */
package com.zoho.apptics.core.engage

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.core.AppticsDBWrapperImpl
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.getProjectId
import com.zoho.apptics.core.getZsoId
import com.zoho.apptics.core.gzippedString
import com.zoho.apptics.core.isConnected
import com.zoho.apptics.core.loggerD
import com.zoho.apptics.core.loggerV
import com.zoho.apptics.core.network.AppticsAuthProtocolImpl
import com.zoho.apptics.core.network.AppticsNetworkImpl
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.user.AppticsUserInfo
import com.zoho.apptics.core.user.AppticsUserManagerImpl
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Buffering, inserts and syncs run on workerDispatcher, which defaults to Dispatchers.IO;
 * preferences holds the last sync time and the throttling flag that flush and syncEngagements
 * share.
 */
internal class AppticsEngagementManagerImpl(
    private val context: Context,
    internal val appticsDb: AppticsDBWrapperImpl,
    private val appticsAuthProtocol: AppticsAuthProtocolImpl,
    private val appticsDeviceManager: AppticsDeviceManagerImpl,
    private val appticsUserManager: AppticsUserManagerImpl,
    private val appticsDeviceTrackingState: AppticsDeviceTrackingStateImpl,
    private val preferences: SharedPreferences,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : EngagementManager {

    /**
     * Buffered count at which processEngagement forces a flush before adding the new engagement.
     */
    private val engagementSizeThreshold = 10000
    /**
     * Shared buffer. In the shown callers every change happens while lock is held, including the
     * clear in insertInDb, which runs inside processInMemEngagements' locked block.
     */
    private val engagements = ArrayList<AppticsEngagement>()
    /**
     * Count kept beside the list so processEngagement can test the threshold without taking lock.
     */
    private val inMemSize = AtomicInteger(0)
    /**
     * Failed sends a row survives: its counter goes 1, then 2, and on the third failure it reaches
     * 3 and the row is deleted.
     */
    private val maxEngagementFailureThreshold = 3
    /**
     * Upper bound on rows sent in one sync run when onlyLastSession is false.
     */
    private val maxEngagementCallsPerSync = 3
    internal val keyRegex = "^[a-zA-Z][a-zA-Z0-9_]{0,49}$"
    internal val sizeExceed = 101
    internal val more25Key = 102
    internal val keyRegexFailure = 103
    internal val valueRegexFailure = 104
    /**
     * lastAttemptTimestamp of the row being sent, set in updateAndGetEngagementData and sent as
     * the "lst" query parameter.
     */
    private val previousSyncTimestamp = AtomicLong(0L)
    /**
     * Guards the engagements list and inMemSize together.
     */
    private val lock = Mutex()
    /**
     * Allows one sync run at a time; a second caller sees it locked and returns instead of
     * waiting.
     */
    private val syncMutex = Mutex()

    /**
     * Returns before the engagement is buffered; the add happens later on workerDispatcher, so
     * concurrent calls are ordered by lock, not by call order.
     */
    fun processEngagement(engagement: AppticsEngagement) {

        //todo optimise to get status from in memory
        if (!appticsDeviceTrackingState.isUsageTrackingEnabled) {
            //todo bring some proper response codes
            "tracking is not enabled".loggerD()
            return
        }

        CoroutineScope(context = workerDispatcher).launch {
            // The threshold is checked before adding, so the 10,000th buffered engagement triggers
            // a flush on the next call. flush() already clears the buffer through
            // processInMemEngagements. After an early return from flush, the buffer is stored
            // directly, or dropped when it cannot be stored.
            if (engagementSizeThreshold <= inMemSize.get()) {
                flush()
                if (engagementSizeThreshold <= inMemSize.get()) {
                    processInMemEngagements()
                }
                lock.withLock {
                    // Rechecked under lock because another coroutine may have emptied or refilled
                    // the list since the unlocked checks above.
                    if (engagementSizeThreshold <= inMemSize.get()) {
                        engagements.clear()
                        inMemSize.set(0)
                    }
                }
            }

            lock.withLock {
                engagements.add(engagement)
                inMemSize.incrementAndGet()
            }
        }
    }

    /**
     * If any of the three gates fails, the method returns without touching the buffer, so those
     * engagements remain for a later call.
     */
    suspend fun processInMemEngagements() {

        //todo optimise to get status from in memory
        if (!appticsDeviceTrackingState.isUsageTrackingEnabled) {
            return
        }

        if (AppticsModule.isCurrentVersionArchived()) {
            return
        }

        if(AppticsCoreGraph.corePreference.getBoolean("engagement_tracking_status", true).not()) {
            return
        }
        //todo optimise to get status from in-memory

        lock.withLock {
            // formatAsJSON yields null when no engagement serializes; the buffer is cleared in
            // either case.
            formatAsJSON()?.let {
                insertInDb(
                    it
                )
            }

            // Runs even when insertInDb returned early because org tracking is off, so those
            // engagements are discarded rather than kept.
            engagements.clear()
            inMemSize.set(0)
        }

    }

    /**
     * Reads the list without taking lock itself; the shown caller already holds it. Example: two
     * SESSION entries and one EVENT entry give {"sessions":[a,b],"events":[c]}, and an engagement
     * whose asJSON is null is skipped.
     */
    fun formatAsJSON(): JSONObject? {
        val sessions = JSONArray()
        val actions = JSONArray()
        val appUpdates = JSONArray()
        val screenArray = JSONArray()
        val apiArray = JSONArray()

        val rateusArray = JSONArray()
        val remoteConfig = JSONArray()
        val crossPromo = JSONArray()


        for (engagement in engagements) {

            val json = engagement.asJSON() ?: continue
            when (engagement.type()) {
                EngagementType.SESSION -> {
                    sessions.put(json)
                }
                EngagementType.EVENT -> {
                    actions.put(json)
                }
                EngagementType.SCREEN -> {
                    screenArray.put(json)
                }
                EngagementType.API -> {
                    apiArray.put(json)
                }
                EngagementType.UPDATE_POPUP -> {
                    appUpdates.put(json)
                }
                EngagementType.RATEUS -> {
                    rateusArray.put(json)
                }
                EngagementType.REMOTE_CONFIG -> {
                    remoteConfig.put(json)
                }
                EngagementType.CROSS_PROMO -> {
                    crossPromo.put(json)
                }
            }
        }

        val data = JSONObject()

        if (sessions.length() > 0) {
            data.put("sessions", sessions)
        }

        if (actions.length() > 0) {
            data.put("events", actions)
        }
        if (screenArray.length() > 0) {
            data.put("screens", screenArray)
        }
        if (apiArray.length() > 0) {
            data.put("apis", apiArray)
        }

        if (appUpdates.length() > 0) {
            // Update popups are nested one level deeper, as "appupdates": {"popup": [...]}.
            data.put("appupdates", JSONObject().apply {
                put("popup", appUpdates)
            })
        }

        if (rateusArray.length() > 0) {
            data.put("rateus", rateusArray)
        }

        if (crossPromo.length() > 0) {
            data.put("crosspromo", crossPromo)
        }

        if (remoteConfig.length() > 0) {
            data.put("remoteconfig", remoteConfig)
        }

        // An empty buffer, or one in which nothing serialized, gives null, so no empty row is
        // stored.
        if (data.length() > 0) {
            return data
        }

        return null
    }

    /**
     * Writes one row per call, tagged with the current device row id and user row id (or -1 for
     * the user).
     */
    suspend fun insertInDb(jsonObject: JSONObject) {

        if (!appticsUserManager.getOrgTrackingStatus()) {
            "org tracking is not enabled".loggerD()
            return
        }

        // The tracking state is read once, before the usage check, and decides below whether the
        // user id is kept.
        val status = appticsDeviceTrackingState.currentTrackingState
        if (appticsDeviceTrackingState.isUsageTrackingEnabled) {
            withContext(workerDispatcher) {
                // -1 means no cached device row; if the lookup finds none either, the block
                // returns and nothing is inserted, while the caller still clears the buffer.
                var deviceRowId = appticsDeviceManager.currentDeviceRowId
                if (deviceRowId == -1) {
                    deviceRowId = appticsDeviceManager.getCurrentDeviceInfo()?.rowId ?: return@withContext
                }
                var uRow = appticsUserManager.currentUserRowId.get()

                if (uRow == -1) {
                    // When no user is found, -1 is stored, the same value used for anonymous rows.
                    uRow = appticsUserManager.getCurrentUser()?.rowId ?: -1
                }

                // Tracking states 4 and 5 keep the engagement anonymous
                uRow = if (status == 4 || status == 5) {
                    -1
                } else uRow


                EngagementStats(deviceRowId, uRow).apply {
                    statsJson = jsonObject.toString()
                    // The current session start time is stored with the row alongside the JSON
                    // text.
                    sessionStartTime = AppticsModule.sessionStartTime
                }.let {
                    "Inserting engagements".loggerD()
                    appticsDb.safeDbCall {
                        engagementDao.insertEngagementStats(it)
                    }
                    "Inserted engagements".loggerD()
                }
            }
        } else {
            // With usage tracking off, the buffer is emptied instead of stored.
            engagements.clear()
            inMemSize.set(0)
        }
    }

    /**
     * Both gates below read lastEngagementSyncedTime, which syncEngagements writes after each send
     * that is not a network error.
     */
    suspend fun flush() {
        "flushing engagements called".loggerD()
        //todo flush in seperate thread

        val canFlush = preferences.getBoolean("isEngagementSyncBlocked", false).not()

        // abs makes a stored time in the future count too. Example: a last sync 10 s ago gives
        // 10000, which is in 1..15000, so nothing is stored or sent; 0 falls outside the range and
        // passes.
        if (abs(System.currentTimeMillis() - preferences.getLong("lastEngagementSyncedTime", 0L)) in 1L..15000L) {
            "not allowed to sync engagemnts currentTIme - Last time was only${abs(System.currentTimeMillis() - preferences.getLong("lastEngagementSyncedTime", 0L))}".loggerV()
            return
        }

        // While throttled, syncing waits at least 60 s: 30 s after the last sync it returns, 61 s
        // after it proceeds.
        if (canFlush.not() && abs(System.currentTimeMillis()-preferences.getLong("lastEngagementSyncedTime", 0L)) < 60000L) {
            "not allowed to sync engagemnts currentTIme - Last time was only${abs(System.currentTimeMillis() - preferences.getLong("lastEngagementSyncedTime", 0L))}".loggerV()
            return
        }

        // The buffer is stored first so the data just collected is already in the database when
        // the sync runs.
        processInMemEngagements()

        if(isConnected(context)) {
            // Passing true limits this run to the first stored row.
            syncEngagements(true)
        }
    }

    private suspend fun syncEngagements(onlyLastSession: Boolean) {
        withContext(workerDispatcher) {

            if (AppticsCoreGraph.corePreference.getBoolean("engagement_tracking_status", true)
                    .not()
            ) {
                "engagement tracking is not enabled so not syncing".loggerV()
                return@withContext
            }

            //todo optimise cron job to not accumilate engagements found in threads

            if (syncMutex.isLocked) {
                "engagement sync already in progress".loggerV()
                return@withContext
            }

            syncMutex.withLock {

                // Rows the DAO treats as older than seven days before now are deleted before any
                // are sent.
                val lastDateToDeleteEngagements = Calendar.getInstance().apply {
                    add(Calendar.DATE, -7)
                }
                //todo bringb a better way than deleting older than x days
                appticsDb.safeDbCall {
                    engagementDao.deleteEngagementStatsOlderThan(lastDateToDeleteEngagements.timeInMillis)
                }

                var storedSessionsFromDb: EngagementStats? = null

                storedSessionsFromDb =
                    appticsDb.safeDbCall { engagementDao.getFirstEngagementStats() }

                var callCount = 0

                // At most maxEngagementCallsPerSync rows are sent; the loop also stops when no
                // next row exists.
                while (storedSessionsFromDb != null && callCount < maxEngagementCallsPerSync) {

                    "sending sessions -> ${storedSessionsFromDb.statsJson}".loggerD()

                    val response = sendEngagements(
                        rowId = storedSessionsFromDb.rowId,
                        deviceRowId = storedSessionsFromDb.deviceRowId,
                        userRowId = storedSessionsFromDb.userRowId,
                        statsJson = storedSessionsFromDb.statsJson
                    )


                    // Any status other than a network error, failures included, restarts the 15 s
                    // gate in flush. An offline send reports STATUS_ERROR_UNKNOWN, so it also
                    // stamps the time.
                    if(response.statusCode != AppticsResponse.STATUS_ERROR_NETWORK) {
                        preferences.edit().putLong(
                            "lastEngagementSyncedTime",
                            System.currentTimeMillis()
                        ).apply()
                    }

                    // Throttling sets the blocked flag and ends the run; any other status clears
                    // the flag, which lifts the 60 s wait in flush.
                    if(response.statusCode == AppticsResponse.STATUS_ERROR_THROTTLING_LIMIT_EXCEEDED) {
                        preferences.edit().putBoolean("isEngagementSyncBlocked", true).apply()
                        break
                    } else {
                        preferences.edit().putBoolean("isEngagementSyncBlocked", false).apply()
                    }

                    callCount++
                    if (onlyLastSession) {
                        // Reached after the first send when onlyLastSession is true, so at most
                        // one row goes per flush.
                        break
                    }

                    // The id is captured because the sent row may already be deleted; the next row
                    // is looked up relative to it.
                    val sentRowId = storedSessionsFromDb.rowId
                    storedSessionsFromDb =
                        appticsDb.safeDbCall { engagementDao.getNextEngagementStats(sentRowId) }

                }
            }

        }
    }

    /**
     * True only for a positive count; a null count from safeDbCall gives false.
     */
    suspend fun isEngagementDataAvailable(): Boolean {
        val df = appticsDb.safeDbCall {
            engagementDao.getEngagementStatsCount()
        }
        df?.let {

            if (it > 0) {
                return true
            }
        }
        return false
    }

    private suspend fun sendEngagements(
        rowId: Int,
        deviceRowId: Int,
        userRowId: Int,
        statsJson: String,
    ): AppticsResponse {

        // This early return skips updateResponseCodeAndRetryCount, so being offline does not count
        // as a failure for the row.
        if(isConnected(context).not()) {
            return AppticsResponse(null).apply {
                isSuccess = false
                statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
            }
        }
        // Any exception, such as unparsable stored JSON, becomes an unknown-error response, which
        // does count as a failure.
        var response = runCatching {

            val json = JSONObject(statsJson)

            // Drop rateus entries that carry a popup source
            if(json.has("rateus")) {
                val rateusJSONArray = json.getJSONArray("rateus")
                // Only the first element is checked; when it carries "popupsource", the whole
                // "rateus" key is removed. The change applies to this parsed copy, not to the
                // stored row.
                if(rateusJSONArray.length() > 0 && rateusJSONArray.getJSONObject(0).has("popupsource")) {
                    json.remove("rateus")
                }
            }

            val request = engagementRequest(rowId, json)
            appticsAuthProtocol.makeNetworkRequestWithAuth(
                deviceRowId,
                userRowId,
                request,
            )
        }.getOrNull()

        if (response == null) {
            response = AppticsResponse(null).apply {
                isSuccess = false
                statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
            }
        }

        updateResponseCodeAndRetryCount(response, rowId)

        return response
    }

    // A sent row is deleted; a failed one counts the failure and is dropped at the threshold.
    private suspend fun updateResponseCodeAndRetryCount(response: AppticsResponse, rowId: Int) {
        // A row that no longer exists is left alone.
        appticsDb.safeDbCall {
            val stats = engagementDao.getEngagementStatsWithDbId(rowId) ?: return@safeDbCall
            // The counter is incremented before the comparison: at 2 a failure makes it 3 and
            // deletes the row. A success deletes the row whatever the counter.
            if (response.isSuccess || ++stats.syncFailedCounter >= maxEngagementFailureThreshold) {
                engagementDao.deleteEngagementStats(stats)
            } else {
                engagementDao.updateEngagementStats(stats)
            }
        }
    }

    /**
     * The upload of one stored row, run by the auth protocol with a bearer token. "meta" is put
     * on the given object before it is gzipped. Rows whose first api entry has a numeric "apiid"
     * go to the v1 path, all others to v1_1.
     */
    private fun engagementRequest(
        rowId: Int,
        json: JSONObject
    ): suspend (AppticsNetworkImpl, String, AppticsDeviceInfo, AppticsUserInfo?) -> AppticsResponse =
        { network, bearerToken, deviceInfo, userInfo ->
            json.put("meta", deviceInfo.asMetaJson())
            val retryInfo = updateAndGetEngagementData(rowId)
            val startTime = System.currentTimeMillis()
            val legacyApi = runCatching { json.getJSONArray("apis").getJSONObject(0).getLong("apiid") }.isSuccess
            val debug = if (AppticsModule.isDebugViewEnabled) "debug/" else ""
            val builder = AppticsRequest.Builder(
                "/sdk/${if (legacyApi) "v1" else "v1_1"}/${getZsoId()}/${getProjectId()}/${debug}engagement/add"
            )
            builder.headers = hashMapOf(
                "Authorization" to "Bearer $bearerToken", "mapid" to deviceInfo.appticsMapId,
                "apid" to deviceInfo.appticsApid, "Content-Encoding" to "application/gzip"
            )
            // The device id goes with a user, the anonymous id without one.
            val params = hashMapOf<String, String?>()
            if (userInfo != null) params["deviceid"] = deviceInfo.deviceId else params["anondeviceid"] = deviceInfo.anonymousId
            userInfo?.appticsOrgId?.takeIf { it.isNotBlank() }?.let { params["customergroupid"] = it }
            userInfo?.let { params["userid"] = it.appticsUserId }
            params["appversionid"] = deviceInfo.appticsAppVersionId
            params["frameworkid"] = deviceInfo.appticsFrameworkId
            retryInfo?.let {
                // retryCount has already been incremented for this attempt, so the first attempt
                // sends 1.
                params["attempt"] = it.retryCount.toString()
                params["firstattempttime"] = it.firstAttemptTimestamp.toString()
                // Holds the value read before this attempt, because updateAndGetEngagementData
                // sets it from the row before any update.
                params["lst"] = previousSyncTimestamp.get().toString()
            }
            builder.queryParams = params
            builder.body = gzippedString(context, json.toString())
            network.callWith(builder.build()).also {
                // Stores this attempt's start time for the row once the call returns, whatever the
                // response.
                updatePreviousSyncEngagementStatsTimestampToDatabase(rowId, startTime, appticsDb)
            }
        }

    /**
     * Runs each time a request is built, so retryCount counts attempts, separately from the
     * syncFailedCounter handled in updateResponseCodeAndRetryCount.
     */
    private suspend fun updateAndGetEngagementData(rowId: Int): EngagementStats? {

        val engagementStats =
                appticsDb.safeDbCall {
                    engagementDao.getEngagementStatsWithDbId(rowId)
                }

        if(engagementStats == null) {
            "Engagement stats null".loggerV()
            // With no row, the request carries no attempt, firstattempttime or lst parameters.
            return null
        }

        previousSyncTimestamp.set(engagementStats.lastAttemptTimestamp)

        // First attempt: 0 becomes 1 and the first-attempt time is set to now; a later attempt
        // goes from 1 to 2 and keeps that time.
        if(engagementStats.retryCount == 0) {
            engagementStats.apply {
                this.retryCount = 1
                this.firstAttemptTimestamp = System.currentTimeMillis()
            }
        } else {
            engagementStats.apply {
                retryCount += 1
            }
        }

        appticsDb.safeDbCall {
            engagementDao.updateEngagementStats(engagementStats)
        }

        "Updated Engagement data in database with count ${engagementStats.retryCount} and first attempt ${engagementStats.firstAttemptTimestamp}".loggerV()

        return engagementStats
    }

    /**
     * Writes the time given by the request lambda for the row through the DAO; it is called after
     * each network call completes.
     */
    private suspend fun updatePreviousSyncEngagementStatsTimestampToDatabase(
        engagementRowId: Int,
        previousUpdateTime: Long,
        appticsDb: AppticsDBWrapperImpl,
    ) {

        appticsDb.safeDbCall {
            engagementDao.updatePreviousSyncEngagementStatsTimestamp(
                engagementRowId,
                previousUpdateTime
            )
        }

    }


}
