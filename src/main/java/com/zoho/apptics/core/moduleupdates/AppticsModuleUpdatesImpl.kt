/*
 * Fetches per-module update data from the server and hands each module's section to observers.
 * fetchAndDispatchUpdates checks connectivity and throttles repeated calls. It resets the stored
 * flag time to 0 when the call is forced or when the module list, app version or locale has
 * changed since the last success. It then sends an authenticated request whose body carries that
 * flag time and the module ids. publishResult saves settings flags to the core preferences, merges
 * module sections into the cached "updatesInfo" JSON, and pushes each section to rateUsResponse or
 * the LiveData fields, falling back to cached sections the response lacks. properValuesSetStatus
 * limits failure results to publishing nulls only until the first publish; later failures leave
 * earlier values in place.
 */
package com.zoho.apptics.core.moduleupdates

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.getAppVersionName
import com.zoho.apptics.core.getDeviceLocale
import com.zoho.apptics.core.getJwtEncodedPayloadString
import com.zoho.apptics.core.getProjectId
import com.zoho.apptics.core.getZsoId
import com.zoho.apptics.core.isConnected
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.network.AppticsAuthProtocolImpl
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.quartz.ScreenRecordingEventBus
import com.zoho.apptics.core.quartz.ZAQData
import com.zoho.apptics.core.quartz.fromJson
import com.zoho.apptics.core.user.AppticsUserInfo
import com.zoho.apptics.core.user.AppticsUserManagerImpl
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class AppticsModuleUpdatesImpl(
    internal val context: Context,
    private val preferences: SharedPreferences,
    private val appticsDeviceManager: AppticsDeviceManagerImpl,
    private val appticsAuthProtocol: AppticsAuthProtocolImpl,
    internal val appticsUserManager: AppticsUserManagerImpl,
    private val screenRecordingEventBus: ScreenRecordingEventBus
) {
    /**
     * In-memory time of the last successful fetch, in epoch milliseconds. A value of 0 means no
     * success yet in this instance, which turns the 15-second throttle off. It is read and written
     * only inside updatesMutex in fetchAndDispatchUpdates.
     */
    private var lastFetchedTimeStamp = 0L
    /**
     * Dispatcher that fetchAndDispatchUpdates switches to before taking the lock; preference
     * reads, the network call and publishing all run on it.
     */
    internal val workerDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Serialises the throttle check, flag-time resets, request and publish, so two overlapping
     * fetches cannot interleave their preference writes.
     */
    private val updatesMutex = Mutex()
    /**
     * False until publishResult has run once, whether it succeeded or failed. While false,
     * failures publish nulls so observers get a first value; once true, failures publish nothing.
     */
    private val properValuesSetStatus = AtomicBoolean(false)

    /**
     * Replays up to the last 6 emitted values to new collectors, so a collector that starts after
     * a fetch still receives the rate-us section (or null) published earlier.
     */
    val rateUsResponse: MutableSharedFlow<JSONObject?> =
        MutableSharedFlow(replay = 6)
    /**
     * These LiveData fields are set with postValue, which works from the worker thread; if several
     * posts land before the main thread runs, observers see only the last one.
     */
    val appUpdatesResponse = MutableLiveData<JSONObject?>()
    val remoteConfigResponse = MutableLiveData<JSONObject?>()
    val crossPromoResponse = MutableLiveData<JSONObject?>()

    init {
        // Registers this instance as the user manager's listener as soon as it is constructed.
        appticsUserManager.listener = this
    }

    /**
     * Runs on the IO dispatcher under updatesMutex, so overlapping calls run one after another.
     * isForced resets the flag time and also bypasses the 15-second window checked below.
     */
    internal suspend fun fetchAndDispatchUpdates(isForced: Boolean) {
        with(context) {
            // Offline calls skip the lock and the request entirely and go to the trailing else
            // branch.
            if (isConnected(this)) {
                withContext(workerDispatcher) {
                    updatesMutex.withLock {
                        with(preferences) {
                            // Skip when the last successful fetch was less than 15 seconds ago
                            if (!isForced && lastFetchedTimeStamp != 0L && System.currentTimeMillis() - lastFetchedTimeStamp < 15_000) {
                                // Example: a last success at 100_000 ms and a call at 110_000 ms
                                // gives 10_000 < 15_000, so the call returns here with nothing
                                // published. A forced call or a zero timestamp never returns here.
                                // Leaving withContext also releases the mutex.
                                return@withContext
                            }
                            // These ids are sent as moduleids and later saved as
                            // updatesFetchedFor. The fixed id 4 is always first, followed by each
                            // of the four optional modules whose id getModuleId returns non-null,
                            // in that order.
                            val existingModules = mutableListOf<Int>()
                            if (isForced) {
                                // Forced fetches send flagtime 0.
                                setFlagTime(0)
                            }
                            existingModules.add(4)
                            AppticsModule.getModuleId(AppticsModule.Modules.IN_APP_RATING)
                                ?.let { existingModules.add(it.toInt()) }
                            AppticsModule.getModuleId(AppticsModule.Modules.REMOTE_CONFIG)
                                ?.let { existingModules.add(it.toInt()) }
                            AppticsModule.getModuleId(AppticsModule.Modules.IN_APP_UPDATE)
                                ?.let { existingModules.add(it.toInt()) }
                            AppticsModule.getModuleId(AppticsModule.Modules.CROSS_PROMOTION)
                                ?.let { existingModules.add(it.toInt()) }

                            // The saved string is split on commas and each current id is looked up
                            // as text. With "4" saved and a list of 4 plus one more id, that extra
                            // id is missing, so the flag time is reset. An empty saved string
                            // splits into one empty part, so on the first run every id triggers a
                            // reset.
                            val fetchedForModules = getString("updatesFetchedFor", "") ?: ""
                            for (moduleId in existingModules) {
                                if (!fetchedForModules.split(",").contains(moduleId.toString())) {
                                    setFlagTime(0)
                                }
                            }

                            // An app version different from the one saved at the last success
                            // resets the flag time; when nothing is saved, the stored value is
                            // read as an empty string.
                            if (getString("updatesFetchedVersion", "") != getAppVersionName(context)) {
                                setFlagTime(0)
                            }

                            // The locale is read once and reused for the language check, the
                            // request body and the saved updatesLang, so all three agree.
                            val currentLanguage = getDeviceLocale(context)
                            if ((getString("updatesLang", "") ?: "") != currentLanguage) {
                                setFlagTime(0)
                            }

                            // Device info is required for the request; without it the fetch ends
                            // here. Before the first publish, a failure result with no modules is
                            // published so observers still receive nulls; after that, the call
                            // returns silently.
                            val currentUserInfo = appticsUserManager.getCurrentUser()
                            val currentDeviceInfo = appticsDeviceManager.getCurrentDeviceInfo()
                            if (currentDeviceInfo == null) {
                                if (!properValuesSetStatus.get()) {
                                    val appticsResponse =
                                        AppticsResponse(null).apply {
                                            isSuccess = false
                                            statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
                                        }
                                    publishResult(
                                        appticsResponse,
                                        emptyList(),
                                        "",
                                        0,
                                        currentUserInfo
                                    )
                                }
                                return@withContext
                            }

                            // Captured before the request starts. On success, publishResult saves
                            // this value, not the finish time, as the flag time sent next.
                            val startMillis = System.currentTimeMillis()
                            // The lambda builds the body and request from the device info and
                            // token that the auth protocol passes in. The flag time is read from
                            // preferences inside it, so it reflects any reset to 0 made above,
                            // because apply updates the in-memory preferences at once.
                            val appticsResponse = appticsAuthProtocol.makeNetworkRequestWithAuth(
                                currentDeviceInfo.rowId,
                                -1,
                                networkRequest = { appticsNetwork, authToken, appticsDeviceInfo, _ ->
                                    val jsonObject =
                                        JSONObject().apply {
                                            put(
                                                "appversionid",
                                                appticsDeviceInfo.appticsAppVersionId
                                            )
                                            put("osversionid", appticsDeviceInfo.osVersionId)
                                            put(
                                                "flagtime",
                                                preferences.getLong("getUpdatesFlagTime", 0L)
                                            )
                                            put("apilevel", Build.VERSION.SDK_INT)
                                            put("languagecode", currentLanguage)
                                            put("moduleids", existingModules)
                                        }.toString()
                                    val updatesRequest = AppticsHttpService.getUpdates(
                                        authToken = "Bearer $authToken",
                                        mapid = appticsDeviceInfo.appticsMapId,
                                        apid = appticsDeviceInfo.appticsApid,
                                        deviceId = appticsDeviceInfo.deviceId,
                                        requestBody = getJwtEncodedPayloadString(context, jsonObject),
                                        portalId = getZsoId(),
                                        projectID = getProjectId(),
                                        frameworkId = appticsDeviceInfo.appticsFrameworkId,
                                        appVersionId = appticsDeviceInfo.appticsAppVersionId,
                                        customerGroupID = currentUserInfo?.appticsOrgId
                                    )
                                    appticsNetwork.callWith(updatesRequest)
                                })
                            // Only a success starts the throttle window, so a failed fetch can be
                            // retried at once.
                            if (appticsResponse.isSuccess) {
                                lastFetchedTimeStamp = System.currentTimeMillis()
                            }
                            // Called for success and failure alike; publishResult decides what to
                            // emit and store.
                            publishResult(
                                appticsResponse,
                                existingModules,
                                currentLanguage,
                                startMillis,
                                currentUserInfo
                            )
                        }
                    }
                }
            } else if (!properValuesSetStatus.get()) {
                // Offline: no request is made. Before the first publish, a failure result is
                // published so observers get nulls and any saved zaqData is replayed; afterwards,
                // offline calls do nothing. This path runs on the caller's dispatcher and outside
                // updatesMutex.
                val appticsResponse =
                    AppticsResponse(null).apply {
                        isSuccess = false
                        statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
                    }
                publishResult(appticsResponse, emptyList(), "", 0, appticsUserManager.getCurrentUser())
            }
        }
    }

    /**
     * existingModules, currentLanguage and startMillis are saved only on success, which is why
     * failure callers pass empty values.
     */
    private fun publishResult(
        appticsResponse: AppticsResponse,
        existingModules: List<Any>,
        currentLanguage: String,
        startMillis: Long,
        appticsUserInfo: AppticsUserInfo?
    ) {
        AppticsModule.logDebug("Publish result of updation")
        with(appticsResponse) {
            if (isSuccess) {
                AppticsModule.logDebug("Updates fetched successfully")
                val fetchedJson = dataJson
                // Cached response from earlier fetches, or null on the first success. When none
                // exists, the fetched JSON is saved whole and storedJson stays null, so the merge
                // steps below are skipped and the final write does not run.
                val storedJson = preferences.getString("updatesInfo", null)?.let { JSONObject(it) }
                if(storedJson == null) preferences.edit().putString("updatesInfo", fetchedJson.toString()).apply()
                // Saves the request's start time as the flag time for the next request.
                setFlagTime(startMillis)

                // Records the inputs of this successful request; fetchAndDispatchUpdates compares
                // them on the next call to decide whether to reset the flag time.
                preferences.edit()
                        .putString("updatesFetchedFor", existingModules.joinToString(","))
                        .putString("updatesLang", currentLanguage)
                        .putString(
                            "updatesFetchedVersion",
                            (getAppVersionName(context))
                        ).apply()

                // Top-level flags go to the core preference store, not into the updatesInfo cache;
                // an absent key leaves the previously stored flag unchanged.
                if(fetchedJson.has("timezone")) {
                    fetchedJson.getString("timezone")?.let {
                        AppticsCoreGraph.corePreference.edit().putString("timezone_pref", it).apply()
                    }
                }

                if(fetchedJson.has("versionarchivestatus")) {
                    val status = fetchedJson.getBoolean("versionarchivestatus")
                    AppticsCoreGraph.corePreference.edit().putBoolean("is_version_archived", status).apply()
                }

                if(fetchedJson.has("errortracking")) {
                    val status = fetchedJson.getBoolean("errortracking")
                    AppticsCoreGraph.corePreference.edit().putBoolean("error_tracking_status", status).apply()
                }

                if(fetchedJson.has("customergrouptracking")) {
                    val status = fetchedJson.getBoolean("customergrouptracking")
                    // Fire-and-forget on a new IO scope, so this method does not wait for the
                    // database write. Only a user with a non-empty orgId is updated; the passed
                    // user object is changed in place, then saved through safeDbCall.
                    CoroutineScope(Dispatchers.IO).launch {
                        if (appticsUserInfo != null && appticsUserInfo.orgId.isNotEmpty()) {
                            appticsUserInfo.isCustomerTracked = status
                            appticsUserManager.appticsDB.safeDbCall {
                                userDao.update(appticsUserInfo)
                            }
                        }
                    }
                }

                if(fetchedJson.has("engagementtracking")) {
                    val status = fetchedJson.getBoolean("engagementtracking")
                    AppticsCoreGraph.corePreference.edit().putBoolean("engagement_tracking_status", status).apply()
                }

                // Quartz settings are applied only when quartzenabled is present and true; in
                // every other case the saved zaqData is removed.
                if(fetchedJson.has("quartzenabled") && fetchedJson.getBoolean("quartzenabled")) {
                    // If any of the three strings is missing, runCatching swallows the exception,
                    // so nothing is saved or emitted and the old zaqData stays.
                    runCatching {
                        val workspace = fetchedJson.getString("quartzworkspace")
                        val department = fetchedJson.getString("quartzdepartment")
                        val domain = fetchedJson.getString("quartzdomain")
                        val quartzData = ZAQData(workspace, department, domain)
                        preferences.edit().run {
                            putString(
                                "zaqData",
                                JSONObject().apply {
                                    put("workspaceName", workspace)
                                    put("deptName", department)
                                    put("transformUrl", domain)
                                }.toString()
                            )
                            apply()
                        }
                        // The copy saved above is what the failure path replays when a later fetch
                        // fails before anything was published.
                        screenRecordingEventBus.eventBus.tryEmit(
                            ScreenRecordingEventBus.ZAQEvents.InitScreenRecording(quartzData)
                        )
                    }
                } else {
                    preferences.edit().run {
                        remove("zaqData")
                        apply()
                    }
                }

                // Each of the four module sections follows one pattern. A fetched section is
                // emitted and replaces that key in the cached JSON; otherwise the cached section
                // is emitted, or null if there is none. A null cache means this is the first
                // success, where the fetched sections were already saved whole.
                if (fetchedJson.has("rateus")) {
                    AppticsModule.logDebug("rate us response 1")
                    // This local name hides the property, which is why the emit below is qualified
                    // with this@; in the else branch the bare name refers to the property.
                    val rateUsResponse = fetchedJson.getJSONObject("rateus")
                    AppticsModule.logDebug("AppticsModuleUpdate: $rateUsResponse")
                    this@AppticsModuleUpdatesImpl.rateUsResponse.tryEmit(rateUsResponse)
                    AppticsModule.logDebug("rate us response 3")
                    if(storedJson != null) {
                        storedJson.remove("rateus")
                        storedJson.put("rateus", rateUsResponse)
                    }
                } else {
                    DebugLogger.debug()
                    if(storedJson != null && storedJson.has("rateus")) {
                        DebugLogger.debug()
                        rateUsResponse.tryEmit(storedJson.getJSONObject("rateus"))
                        DebugLogger.debug()
                    } else {
                        DebugLogger.debug()
                        rateUsResponse.tryEmit(null)
                        DebugLogger.debug()
                    }
                }

                if (fetchedJson.has("appupdate")) {
                    val appUpdateResponse = fetchedJson.getJSONObject("appupdate")
                    appUpdatesResponse.postValue(appUpdateResponse)
                    if(storedJson != null) {
                        storedJson.remove("appupdate")
                        storedJson.put("appupdate", appUpdateResponse)
                    }
                } else {
                    if(storedJson != null && storedJson.has("appupdate")) {
                        appUpdatesResponse.postValue(storedJson.getJSONObject("appupdate"))
                    } else {
                        appUpdatesResponse.postValue(null)
                    }
                }

                if (fetchedJson.has("remoteconfig")) {
                    // As with rate-us, the local name hides the property here, while the else
                    // branch's bare name is the property.
                    val remoteConfigResponse = fetchedJson.getJSONObject("remoteconfig")
                    this@AppticsModuleUpdatesImpl.remoteConfigResponse.postValue(
                        remoteConfigResponse
                    )
                    if(storedJson != null) {
                        storedJson.remove("remoteconfig")
                        storedJson.put("remoteconfig", remoteConfigResponse)
                    }
                } else {
                    if(storedJson != null && storedJson.has("remoteconfig")) {
                        remoteConfigResponse.postValue(storedJson.getJSONObject("remoteconfig"))
                    } else {
                        remoteConfigResponse.postValue(null)
                    }
                }

                if (fetchedJson.has("crosspromo")) {
                    val crossPromoData = fetchedJson.getJSONObject("crosspromo")
                    crossPromoResponse.postValue(crossPromoData)
                    if(storedJson != null) {
                        storedJson.remove("crosspromo")
                        storedJson.put("crosspromo", crossPromoData)
                    }
                } else {
                    if(storedJson != null && storedJson.has("crosspromo")) {
                        crossPromoResponse.postValue(storedJson.getJSONObject("crosspromo"))
                    } else {
                        crossPromoResponse.postValue(null)
                    }
                }
                // Writes back the merged cache; sections the response lacked keep their earlier
                // values.
                if(storedJson != null) {
                    preferences.edit()
                        .putString("updatesInfo", storedJson.toString())
                        .apply()
                }
            } else {
                // On failure before the first publish, every observer gets null and zaqData from
                // an earlier successful run is replayed; errors from fromJson are swallowed by
                // runCatching.
                if(!properValuesSetStatus.get()) {
                    AppticsModule.logDebug("Result publishing from: catch")
                    rateUsResponse.tryEmit(null)
                    appUpdatesResponse.postValue(null)
                    remoteConfigResponse.postValue(null)
                    crossPromoResponse.postValue(null)
                    runCatching {
                        preferences.getString("zaqData", null)?.fromJson()?.let { quartzData ->
                            screenRecordingEventBus.eventBus.tryEmit(
                                ScreenRecordingEventBus.ZAQEvents.InitScreenRecording(quartzData)
                            )
                        }
                    }
                }
            }
            // Set on both paths, so from here on failures publish nothing and observers keep their
            // last values.
            properValuesSetStatus.set(true)
        }
    }

    /** A user change can change what the server answers (customer group): fetch again. */
    internal suspend fun notifyUserChange() = fetchAndDispatchUpdates(true)

    /**
     * Writes the flag time read by the request lambda. apply persists asynchronously, but later
     * reads through the same preferences instance see the new value at once.
     */
    private fun setFlagTime(flagTime: Long) {
        preferences.edit().putLong("getUpdatesFlagTime", flagTime).apply()
    }
}
