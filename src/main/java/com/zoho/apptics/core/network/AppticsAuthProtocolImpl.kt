/*
 * Runs an authenticated network call on the IO dispatcher by loading a stored device record by row
 * id, optionally a user record, and a bearer token from the JWT manager, then handing all of them
 * to a caller-supplied request lambda. The first method syncs the device and user before the call
 * and may reset Apptics or retry once, depending on the response. The second method trusts
 * already-synced records and only checks that they are complete. Any missing piece ends the call
 * early with a failed AppticsResponse carrying STATUS_ERROR_UNKNOWN, and the lambda is never
 * invoked.
 */
package com.zoho.apptics.core.network

import com.zoho.apptics.core.ResetAppticsImpl
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.jwt.AppticsJwtManagerImpl
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.user.AppticsUserInfo
import com.zoho.apptics.core.user.AppticsUserManagerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AppticsAuthProtocolImpl(
    private val appticsNetwork:AppticsNetworkImpl,
    private val appticsJwtManager: AppticsJwtManagerImpl,
    private val appticsDeviceManager:AppticsDeviceManagerImpl,
    private val appticsUserManager: AppticsUserManagerImpl,
    private val appticResetManager: ResetAppticsImpl
){

    /**
     * Syncs the stored device and user, fetches a bearer token and runs [networkRequest] with it.
     * Status codes 9 and 10 reset Apptics; status code 6 retries once with a refreshed token.
     * Failures before the request give a response with status code 4.
     */
    suspend fun makeNetworkRequestWithAuth(
        appticsDeviceInfoRowId:Int,
        appticsUserRowId:Int,
        networkRequest:suspend (appticsNetwork: AppticsNetworkImpl, bearerToken:String, appticsDeviceInfo: AppticsDeviceInfo, appticsUserInfo:AppticsUserInfo?) -> AppticsResponse
    ): AppticsResponse = withContext(Dispatchers.IO) {
            // The device lookup runs on the device manager's own dispatcher. The labelled return
            // in the elvis branch exits the outer withContext, so a missing row id ends the whole
            // call before any sync happens.
            var appticsDeviceInfo = withContext(appticsDeviceManager.dispatcher) {
                    val deviceInfo = appticsDeviceManager.getDeviceWithRowId(appticsDeviceInfoRowId)
                    deviceInfo
                } ?: kotlin.run {
                return@withContext AppticsResponse(null).apply {
                    isSuccess = false
                    statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
                }
            }

            // A failed device sync response is returned unchanged, so the caller sees the sync's
            // own status code rather than STATUS_ERROR_UNKNOWN.
            val deviceSyncResponse = withContext(appticsDeviceManager.dispatcher) {
                appticsDeviceManager.syncDeviceWithRetry()
            }
            if (!deviceSyncResponse.isSuccess){
                return@withContext deviceSyncResponse
            }

            var appticsUserInfo:AppticsUserInfo?=null
            // A row id of -1 means no user, so user sync and lookup are skipped and the lambda
            // receives a null user.
            if(appticsUserRowId!=-1){
                val userSyncSuccess=appticsUserManager.syncUserWithRetry(appticsUserRowId,false)
                if (!userSyncSuccess.isSuccess){
                    return@withContext userSyncSuccess
                }
                // The user is read after the sync succeeds, so the record passed on reflects that
                // sync.
                appticsUserInfo=appticsUserManager.appticsDB.safeDbCall {
                    userDao.getUserWithRowId(appticsUserRowId)
                }
            }

            // Fall back to the current device info while the stored device record is incomplete.
            val currentAppticsDeviceInfo=appticsDeviceManager.getCurrentDeviceInfo()?:
            return@withContext AppticsResponse(null).apply {
                isSuccess = false
                statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
            }
            // A stored record counts as complete only when modelId, osVersionId, timeZoneId and
            // deviceTypeId all differ from -1 and deviceId is non-empty. For example, a stored
            // record with modelId -1 is replaced by the current device info for this request.
            appticsDeviceInfo=if(appticsDeviceInfo.modelId!=-1L && appticsDeviceInfo.osVersionId!=-1L
                && appticsDeviceInfo.deviceId.isNotEmpty() && appticsDeviceInfo.timeZoneId !=-1L
                && appticsDeviceInfo.deviceTypeId!=-1L){
                appticsDeviceInfo
            }else{
                currentAppticsDeviceInfo
            }

            // A device that cannot produce meta JSON fails here, before a token is requested.
            if (appticsDeviceInfo.asMetaJson()==null){
                return@withContext AppticsResponse(null).apply {
                    isSuccess = false
                    statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
                }
            }

            //if user is identified then We should use the Device Id.
            val bearerToken: String = appticsJwtManager.getBearerToken(
                if(appticsUserRowId!=-1) appticsDeviceInfo.deviceId
                else appticsDeviceInfo.anonymousId
            )?:
                return@withContext AppticsResponse(null).apply {
                    isSuccess = false
                    statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
                }

                val response = networkRequest(appticsNetwork,bearerToken, appticsDeviceInfo, appticsUserInfo)
                // The reset does not replace the response; a STATUS_ERROR_INVALID_DATA or
                // STATUS_ERROR_INVALID_ATTEMPT failure still falls through to the next check and
                // is returned to the caller.
                if (!response.isSuccess && (response.statusCode ==AppticsResponse.STATUS_ERROR_INVALID_DATA || response.statusCode ==AppticsResponse.STATUS_ERROR_INVALID_ATTEMPT)) {
                    // Status codes 9 and 10 reset Apptics.
                    appticResetManager.reset()
                }
                // Only a failed response with STATUS_ERROR_SESSION_TOKEN_EXPIRED gets past this
                // check; every success and every other failure is returned as it is.
                if (response.isSuccess || response.statusCode != AppticsResponse.STATUS_ERROR_SESSION_TOKEN_EXPIRED) {
                    return@withContext response
                }
            // The same subject as the first token is used, with true passed as the extra argument.
            val retryBearerToken: String = appticsJwtManager.getBearerToken(
                if(appticsUserRowId!=-1) appticsDeviceInfo.deviceId
                else appticsDeviceInfo.anonymousId,
                true
            )?:
            return@withContext AppticsResponse(null).apply {
                isSuccess = false
                statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
            }
                // The retried response is returned as it is, with no reset check and no further
                // retry, so at most two requests are made.
                networkRequest(appticsNetwork,retryBearerToken, appticsDeviceInfo, appticsUserInfo)
            }

    /**
     * Same as makeNetworkRequestWithAuth except that the device and user are not synced first;
     * the request is not made if the stored device or user record is incomplete.
     */
    suspend fun makeRequestWithAuthUsingPreFetchedValues(
        appticsDeviceInfoRowId:Int,
        appticsUserRowId:Int,
        networkRequest:suspend (appticsNetwork: AppticsNetworkImpl,bearerToken:String, appticsDeviceInfo: AppticsDeviceInfo, appticsUserInfo:AppticsUserInfo?) -> AppticsResponse
    ): AppticsResponse = withContext(Dispatchers.IO) {
        var appticsDeviceInfo = withContext(appticsDeviceManager.dispatcher) {

            val deviceInfo = appticsDeviceManager.getDeviceWithRowId(appticsDeviceInfoRowId)
            deviceInfo
        } ?: kotlin.run {
            return@withContext AppticsResponse(null).apply {
                isSuccess = false
                statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
            }
        }

        // This is the opposite of the completeness test in makeNetworkRequestWithAuth. Here an
        // incomplete stored record fails the call instead of falling back to the current device
        // info.
        if (appticsDeviceInfo.modelId==-1L || appticsDeviceInfo.osVersionId==-1L ||
            appticsDeviceInfo.deviceId.isEmpty() || appticsDeviceInfo.timeZoneId ==-1L
            || appticsDeviceInfo.deviceTypeId==-1L){
            return@withContext AppticsResponse(null).apply {
                isSuccess = false
                statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
            }
        }

        var appticsUserInfo:AppticsUserInfo?=null
        if(appticsUserRowId!=-1){
            appticsUserInfo=appticsUserManager.appticsDB.safeDbCall {
                userDao.getUserWithRowId(appticsUserRowId)
            }
            // The call fails when the user has an empty appticsUserId, or has an orgId but a blank
            // appticsOrgId. If the lookup gives null, both tests are false and the request goes
            // ahead with a null user.
            if(appticsUserInfo?.appticsUserId?.isEmpty()==true ||
                (appticsUserInfo?.orgId?.isNotBlank()==true && appticsUserInfo.appticsOrgId.isBlank())){
                return@withContext AppticsResponse(null).apply {
                    isSuccess = false
                    statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
                }
            }
        }

        //if user is identified then We should use the Device Id.
        val bearerToken: String = appticsJwtManager.getBearerToken(
            if(appticsUserRowId!=-1) appticsDeviceInfo.deviceId
            else appticsDeviceInfo.anonymousId
        )?:
        return@withContext AppticsResponse(null).apply {
            isSuccess = false
            statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN
        }
        // The lambda's response is returned directly, with no reset on invalid data and no retry
        // on an expired token.
        networkRequest(appticsNetwork,bearerToken, appticsDeviceInfo, appticsUserInfo)
    }
}
