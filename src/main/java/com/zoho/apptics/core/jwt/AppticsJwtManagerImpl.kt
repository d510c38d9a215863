/*
 * Keeps one JWT record per device id in the local database and hands out bearer tokens from it.
 * getBearerToken returns a stored token while it is under an hour old, and otherwise asks the
 * refresher, or asks the generator when no record exists; both network calls run on the IO
 * dispatcher. addOrUpdateToken inserts or overwrites records, and saveUserPrivilegedToken swaps in
 * a user's token and records that user. getBearerToken and saveUserPrivilegedToken hold one mutex
 * so their reads and writes do not interleave.
 */
package com.zoho.apptics.core.jwt

import com.zoho.apptics.core.AppticsDBWrapperImpl
import com.zoho.apptics.core.safeDbCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class AppticsJwtManagerImpl(private val appticsDB: AppticsDBWrapperImpl,
    private val freshTokenGenerator: FreshTokenGenerator,
    private val tokenRefresher: TokenRefresher
){

    /**
     * The mutex is not reentrant, so code holding it must not call getBearerToken or
     * saveUserPrivilegedToken, or it would suspend forever.
     */
    private val mutex = Mutex()

    suspend fun getBearerToken(deviceId: String, doRefresh: Boolean = false, dontFetchFromNetwork: Boolean = false): String? {
        mutex.withLock {
            val jwtObject = getJWTforDeviceId(deviceId)


            if (jwtObject == null) {
                if(dontFetchFromNetwork) return null
                val tokenFromServer = withContext(Dispatchers.IO) {
                    freshTokenGenerator.getNewToken()
                }
                return if (!tokenFromServer.isNullOrEmpty()) {
                    tokenFromServer
                } else null
            } else {

                // a stored token is reused for one hour unless a refresh is requested
                val isTokenOld = System.currentTimeMillis() - jwtObject.fetchedTimeInMillis >= 3600000L
                // The check uses >=, so a token fetched exactly 3,600,000 ms ago counts as old and
                // goes to the refresher; one fetched 3,599,999 ms ago is returned unless doRefresh
                // is set.
                if (!isTokenOld && !doRefresh) {

                    return jwtObject.authToken
                }
                // When the network is forbidden, the caller gets null even though a record exists.
                if(dontFetchFromNetwork) return null
                val updatedToken = withContext(Dispatchers.IO) {
                    tokenRefresher.refreshToken(jwtObject)
                }
                return if (!updatedToken.isNullOrEmpty()) {
                    updatedToken
                } else null
            }
        }
    }

    suspend fun addOrUpdateToken(mappedIdForRefreshing: String, mappedDeviceId: String, token: String,
                                 fetchedTime: Long, anonymousIdTime: Long){
        val tokenObjectFromServer = getJWTforDeviceId(mappedDeviceId)
        if(tokenObjectFromServer == null){
            AppticsJwtInfo(mappedDeviceId,token,fetchedTime, mappedIdForRefreshing.isNotEmpty()).apply {
                mappedIdForRefresh = mappedIdForRefreshing
                this.anonymousIdTime = anonymousIdTime
            }.also {
                appticsDB.safeDbCall {
                    getJwtDao().putJwtInfo(it)
                }
            }
        }else{
            tokenObjectFromServer.fetchedTimeInMillis = fetchedTime
            tokenObjectFromServer.authToken = token
           // Zero means no anonymous-id time was supplied, so the stored one is kept; the short
           // overload relies on this.
           if(anonymousIdTime!=0L) tokenObjectFromServer.anonymousIdTime = anonymousIdTime
            if(mappedIdForRefreshing.isNotEmpty()){
               //mapping already exists and other properties of jwtObject will be already updated
               //hence no need of updating them again
               //only need the anonymousId time that is set above
               tokenObjectFromServer.mappedIdForRefresh = tokenObjectFromServer.mappedIdForRefresh
            }
           appticsDB.safeDbCall {
               getJwtDao().updateJwtInfo(tokenObjectFromServer)
           }
        }
    }

    /** Stores a token the server issued for [mappedDeviceId] itself (no refresh mapping). */
    suspend fun addOrUpdateToken(mappedDeviceId: String, token: String, fetchedTime: Long) =
        addOrUpdateToken("", mappedDeviceId, token, fetchedTime, 0L)

    suspend fun getJWTforDeviceId(deviceId: String): AppticsJwtInfo? =
        appticsDB.safeDbCall { getJwtDao().getJwtInfo(deviceId) }

    /**
     * The token a user registration hands back replaces the device's token, and the user is
     * recorded among the users mapped to it.
     */
    suspend fun saveUserPrivilegedToken(deviceId: String, appticsUserId: String, token: String) {
        mutex.withLock {
            val jwtInfo = getJWTforDeviceId(deviceId)
                ?: run {
                    // addOrUpdateToken takes no lock, so it can run while the mutex is held; the
                    // record is then read back so the user can be added.
                    addOrUpdateToken(deviceId, token, System.currentTimeMillis())
                    getJWTforDeviceId(deviceId)
                }
                ?: return
            jwtInfo.authToken = token
            jwtInfo.fetchedTimeInMillis = System.currentTimeMillis()
            // Each user id stays in the list once, however often that user is saved.
            if (!jwtInfo.mappedUserIds.contains(appticsUserId)) jwtInfo.mappedUserIds.add(appticsUserId)
            appticsDB.safeDbCall { getJwtDao().updateJwtInfo(jwtInfo) }
        }
    }


}
