/*
 * Keeps track of which stored user is current and registers that user with the server. Reads go
 * through appticsDB.safeDbCall against userDao. syncUserWithRetry loads the user row and decides
 * whether anything needs sending. It then builds a JSON body with checked user properties, posts
 * it with a device bearer token, and writes the returned ids, tracking flag and sync time back to
 * the row. currentUserRowId (-1 for none) is shared by triggerInit, removeUser and getCurrentUser;
 * userMutex serializes removeUser and each sync.
 */
package com.zoho.apptics.core.user

import com.zoho.apptics.core.AppticsModule

import android.content.Context
import android.util.Log
import com.zoho.apptics.core.AppticsDBWrapperImpl
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.getAppVersionId
import com.zoho.apptics.core.getJwtEncodedPayloadString
import com.zoho.apptics.core.getProjectId
import com.zoho.apptics.core.getZsoId
import com.zoho.apptics.core.isConnected
import com.zoho.apptics.core.jwt.AppticsJwtManagerImpl
import com.zoho.apptics.core.moduleupdates.AppticsModuleUpdatesImpl
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsNetworkImpl
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.safeDbCall
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal class AppticsUserManagerImpl(
    private val context: Context,
    private val appticsNetwork: AppticsNetworkImpl,
    internal val appticsDB: AppticsDBWrapperImpl,
    private val appticsJwtManager: AppticsJwtManagerImpl,
    private val appticsDeviceManager: AppticsDeviceManagerImpl,
) {
    /**
     * When null, user changes are not reported; when set, its notifyUserChange is launched on its
     * own workerDispatcher without being awaited.
     */
    var listener: AppticsModuleUpdatesImpl? = null
    /**
     * Held by removeUser and by each sync. A kotlinx Mutex is not reentrant, so calling
     * syncUserWithRetry or removeUser while it is held would suspend forever.
     */
    private val userMutex = Mutex()

    // Row id of the current user.
    internal val currentUserRowId: AtomicInteger = AtomicInteger(-1)

    /**
     * Tries the remembered row id first, then the anonymous user, then a non-synced user; returns
     * null only when all three lookups give null.
     */
    suspend fun getCurrentUser(): AppticsUserInfo? {
        return withContext(Dispatchers.IO) {
            appticsDB.safeDbCall {
                userDao.getUserWithRowId(currentUserRowId.get())
                    ?: (userDao.getAnonymousUser() ?: userDao.getNonSyncedUser())
            }
        }
    }

    /**
     * Uses variant 0, so a null orgId is looked up as an empty string.
     */
    suspend fun getUserWithId(userId: String, orgId: String?): AppticsUserInfo? =
        appticsDB.safeDbCall { getUserWithIdCallback(userId, orgId, 0) }

    /** Takes the stored current user as the current one and syncs it. */
    suspend fun triggerInit() {
        // With no stored user, nothing is set and no sync runs; the sync here never asks the
        // listener to report a change.
        val user = getCurrentUser() ?: return
        currentUserRowId.set(user.rowId)
        syncUserWithRetry(user.rowId, false)
    }

    /**
     * The user stops being the current one; the update check runs again for the change when
     * [notifyUserChange] is set.
     */
    suspend fun removeUser(userId: String, orgId: String, notifyUserChange: Boolean) {
        userMutex.withLock {
            val user = getUserWithId(userId, orgId) ?: return
            user.isCurrent = false
            appticsDB.safeDbCall { userDao.update(user) }
            // Clears the current row id only if it still points at this user, so a different user
            // made current in the meantime is kept.
            currentUserRowId.compareAndSet(user.rowId, -1)
        }
        // Runs after the lock is released, and the launch is not awaited.
        if (notifyUserChange) {
            listener?.let { moduleUpdates ->
                CoroutineScope(moduleUpdates.workerDispatcher).launch { moduleUpdates.notifyUserChange() }
            }
        }
    }

    /**
     * No current user counts as tracked; otherwise the stored isCustomerTracked flag decides.
     */
    suspend fun getOrgTrackingStatus(): Boolean {
        val user = getCurrentUser()
        return user == null || user.isCustomerTracked
    }

    suspend fun syncUserWithRetry(userRowId: Int, notifyUserChange: Boolean): AppticsResponse = withContext(Dispatchers.IO) {
        // Only one sync runs at a time; the lock is released even if the sync throws.
        userMutex.withLock {

            // Local so it captures userRowId. A failure returns a response with
            // STATUS_ERROR_UNKNOWN rather than throwing, and only the outer code retries.
            suspend fun syncUser(forceJwtRefresh: Boolean = false): AppticsResponse {
                val appticsJwtManager = appticsJwtManager
                val context = context
                val appticsDB = appticsDB
                val appticsUser = appticsDB.safeDbCall { userDao.getUserWithRowId(userRowId) }
                    ?: return AppticsResponse(null).apply { isSuccess = false; statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN }

                val scopeSpecificError = {jsonMessage:String,exception:Exception-> if (AppticsModule.showLogState) Log.e("Apptics Debug", "AppticsUser: $jsonMessage", exception) }
                val userJson = appticsUser.userProperties?.let {
                    try {
                        JSONObject(it)
                    } catch (e: Exception) {
                        scopeSpecificError("Error parsing user properties JSON", e)
                        null
                    }
                }
                // optLong yields 0 for a missing key, and both times are 0 when the properties are
                // absent or unparseable, so no property changes are seen. Example: updatedTime
                // 1700 and lastSyncedTime 1500 means properties are pending.
                val lastSyncedTime = userJson?.optLong("lastSyncedTime") ?: 0
                val updatedTime = userJson?.optLong("updatedTime") ?: 0

                // The early success needs all four conditions: a server user id exists, no newer
                // property changes exist, any org already has a server org id, and the row does
                // not come from the old SDK.
                when {
                    // Already synced and no pending property changes: nothing to send.
                        appticsUser.appticsUserId.isNotEmpty() && updatedTime <= lastSyncedTime
                            && (appticsUser.orgId.isBlank() || appticsUser.appticsOrgId.isNotBlank())
                            && !appticsUser.fromOldSDK -> {
                        return AppticsResponse(null).apply { isSuccess = true; statusCode = AppticsResponse.STATUS_SUCCESS }
                    }

                    // Not synced and no network connection: report a failure.
                    !isConnected(context) -> {
                        return AppticsResponse(null).apply { isSuccess = false; statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN }
                    }
                }

                // Without a registered device there is nothing to sync against.
                val currentDeviceInfo = appticsDeviceManager.getCurrentDeviceInfo()
                // Returning success here leaves the row without a server id, so a later sync gets
                // past the first check and tries again.
                if (currentDeviceInfo == null || currentDeviceInfo.deviceId.isEmpty()) {
                    return AppticsResponse(null).apply { isSuccess = true; statusCode = AppticsResponse.STATUS_SUCCESS }
                }
                val deviceId = currentDeviceInfo.deviceId
                // A missing token fails with STATUS_ERROR_UNKNOWN, not the session-expired status,
                // so it is not retried.
                val bearerToken = appticsJwtManager.getBearerToken(deviceId, forceJwtRefresh)
                    ?: return AppticsResponse(null).apply { isSuccess = false; statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN }

                val jsonBody = JSONObject()
                jsonBody.put("status", 1)
                // Falls back to the app version id from the context when the stored one is blank.
                if (appticsUser.appVersionId.isNotBlank()) {
                    jsonBody.put("appversionid", appticsUser.appVersionId)
                } else {
                    jsonBody.put("appversionid", getAppVersionId(context))
                }
                // The org is sent only for users that have one, which matches the first
                // early-return check.
                if (appticsUser.orgId.isNotBlank()) {
                    jsonBody.put("customergroupid", appticsUser.orgId)
                }
                jsonBody.put("mam", appticsUser.userId)

                // Properties are attached only when they changed after the last sync and the
                // stored JSON parsed.
                if (updatedTime > lastSyncedTime && userJson != null) {
                    val data = userJson.optJSONObject("data") ?: JSONObject()
                    val dataType = userJson.optJSONObject("datatype") ?: JSONObject()
                    val invalidKeys = JSONArray()
                    val exceededKeys = JSONArray()
                    // A var because an oversized result is swapped for a bare 104 message below.
                    var userProperties = JSONObject()
                    userProperties.put("data", JSONObject())
                    userProperties.put("datatype", JSONObject())

                    // Keys after the 45th are reported as exceeded (102); too long names, too long string values,
                    // a non-Long date_of_birth and a malformed email_address are reported as invalid (103).
                    val keys = data.keys()
                    // The count rises for every key, invalid ones included, and the limit is
                    // checked first. With 50 keys, the 46th to 50th are reported as exceeded even
                    // if they are also invalid. The order is the order that data.keys() yields.
                    var count = 0
                    while (keys.hasNext()) {
                        val key = keys.next()
                        count++
                        if (count > 45) {
                            exceededKeys.put(key)
                        } else if (key.length > 50) {
                            invalidKeys.put(key)
                        } else if (data.get(key) is String && data.getString(key).length > 255) {
                            invalidKeys.put(key)
                        } else if (key == "date_of_birth" && data.get(key) !is Long) {
                            invalidKeys.put(key)
                        } else {
                            if (key == "email_address") {
                                val email = data.getString(key)
                                if (!Pattern.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$", email)) {
                                    invalidKeys.put(key)
                                    // Skips the copy below, so a rejected email appears only in
                                    // the 103 keys.
                                    continue
                                }
                            }
                            // Only accepted keys are copied, so data and datatype end up with the
                            // same key set.
                            userProperties.getJSONObject("data").put(key, data.get(key))
                            userProperties.getJSONObject("datatype").put(key, dataType.get(key))
                        }
                    }
                    // The message array exists only when some key was rejected, with the 103 entry
                    // placed before the 102 entry.
                    if (invalidKeys.length() > 0 || exceededKeys.length() > 0) {
                        userProperties.put("message", JSONArray())
                        if (invalidKeys.length() > 0) {
                            val message = JSONObject()
                            message.put("code", 103)
                            message.put("keys", invalidKeys)
                            userProperties.getJSONArray("message").put(message)
                        }
                        if (exceededKeys.length() > 0) {
                            val message = JSONObject()
                            message.put("code", 102)
                            message.put("keys", exceededKeys)
                            userProperties.getJSONArray("message").put(message)
                        }
                    }
                    // Oversized payloads are replaced by a single 104 message.
                    if (userProperties.toString().length > 18000) {
                        // The size is measured on the serialized string. Past 18000 characters,
                        // the accepted data and any 102/103 messages are all dropped, and only the
                        // 104 code is sent.
                        userProperties = JSONObject()
                        val messages = JSONArray()
                        val message = JSONObject()
                        message.put("code", 104)
                        messages.put(message)
                        userProperties.put("message", messages)
                    }
                    jsonBody.put("userproperties", userProperties)
                }

                // Any exception from encoding the payload or making the request becomes a null
                // result, which is reported as STATUS_ERROR_UNKNOWN.
                val response = runCatching {
                    val jwtEncodedPayloadString = getJwtEncodedPayloadString(context, jsonBody.toString())
                    val request = AppticsHttpService.registerUserWithOrgId(
                        "Bearer $bearerToken",
                        currentDeviceInfo.appticsMapId,
                        currentDeviceInfo.appticsApid,
                        currentDeviceInfo.deviceId,
                        jwtEncodedPayloadString,
                        getZsoId(),
                        getProjectId(),
                        currentDeviceInfo.appticsFrameworkId,
                        currentDeviceInfo.appticsAppVersionId
                    )
                    appticsNetwork.callWith(request)
                }.getOrNull() ?: return AppticsResponse(null).apply { isSuccess = false; statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN }
                // A server error, including the session-expired status, is returned unchanged so
                // the caller can look at its statusCode.
                if (!response.isSuccess) {
                    return response
                }

                // The row is read again after the network call, so the update starts from what is
                // stored now rather than the copy read before the request.
                val updatedUser = appticsDB.safeDbCall { userDao.getUserWithRowId(userRowId) }
                    ?: return AppticsResponse(null).apply { isSuccess = false; statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN }
                val dataJson = response.dataJson
                // Setting the server id and clearing fromOldSDK lets the next sync take the early
                // success path when nothing else changed.
                updatedUser.appticsUserId = dataJson.getString("userid")
                updatedUser.fromOldSDK = false
                // Without a token in the response, the bearer token used for this request is saved
                // as the privileged token.
                val userPrivilegedToken = if (dataJson.has("token")) dataJson.getString("token") else bearerToken
                if (dataJson.has("customergroupid")) {
                    updatedUser.appticsOrgId = dataJson.getString("customergroupid")
                }
                if (dataJson.has("customergrouptracking")) {
                    updatedUser.isCustomerTracked = dataJson.getBoolean("customergrouptracking")
                }
                // Sets lastSyncedTime to now. With updatedTime 1700 and now 2000, the next sync
                // sees no pending properties. Properties that fail to parse are stored as null.
                updatedUser.userProperties = updatedUser.userProperties?.let {
                    try {
                        JSONObject(it)
                    } catch (e: Exception) {
                        null
                    }
                }?.apply {
                    remove("lastSyncedTime")
                    put("lastSyncedTime", System.currentTimeMillis())
                }?.toString()
                // The token is saved under the device id and the new server user id before the row
                // is updated.
                appticsJwtManager.saveUserPrivilegedToken(deviceId, updatedUser.appticsUserId, userPrivilegedToken)
                appticsDB.safeDbCall { userDao.update(updatedUser) }
                return response
            }

            // Sync on the IO dispatcher; status 6 is retried once with a forced JWT refresh.
            var syncUserStatus = withContext(Dispatchers.IO) { syncUser() }
            // Retries only once; the second result is returned whatever its status.
            if (syncUserStatus.statusCode == AppticsResponse.STATUS_ERROR_SESSION_TOKEN_EXPIRED) {
                syncUserStatus = withContext(Dispatchers.IO) { syncUser(true) }
            }
            // Reports the change whether or not the sync succeeded, while the lock is still held,
            // but the launched call is not awaited.
            if (notifyUserChange) {
                listener?.let { moduleUpdates ->
                    CoroutineScope(moduleUpdates.workerDispatcher).launch { moduleUpdates.notifyUserChange() }
                }
            }
            syncUserStatus
        }
    }
}
