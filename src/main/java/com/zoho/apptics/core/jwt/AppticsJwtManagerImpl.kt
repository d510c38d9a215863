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

    private val mutex = Mutex()

    suspend fun getBearerToken(dontFetchFromNetwork: Boolean, doRefresh: Boolean, deviceId: String): String? {
        // The lock makes concurrent callers wait, so only one of them reads, fetches or refreshes
        // a token at a time.
        mutex.withLock {
            val jwtObject = safeDbCall(appticsDB) {
                it.getJwtDao().getJwtInfo(deviceId)
            }


            if (jwtObject == null) {
                if(dontFetchFromNetwork) return null
                val tokenFromServer = withContext(Dispatchers.IO) {
                    freshTokenGenerator.getNewToken()
                }
                // An empty token from the server is reported as null, the same as no token.
                return if (!tokenFromServer.isNullOrEmpty()) {
                    tokenFromServer
                } else null
            } else {

                // a stored token is reused for one hour unless a refresh is requested
                val isTokenOld = System.currentTimeMillis() - jwtObject.fetchedTimeInMillis >= 3600000L
                // A token fetched 59 minutes ago is returned as is; at 60 minutes it goes to the
                // refresher.
                if (!isTokenOld && !doRefresh) {

                    return jwtObject.authToken
                }
                // A stale or forced token is never returned when the network is off; the caller
                // gets null instead.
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
        val tokenObjectFromServer = safeDbCall(appticsDB){
            it.getJwtDao().getJwtInfo(mappedDeviceId)
        }
        if(tokenObjectFromServer == null){
            // The fourth argument is true only when a refresh mapping id is given.
            AppticsJwtInfo(mappedDeviceId,token,fetchedTime, mappedIdForRefreshing.isNotEmpty()).apply {
                mappedIdForRefresh = mappedIdForRefreshing
                this.anonymousIdTime = anonymousIdTime
            }.also {
                safeDbCall(appticsDB ) { db ->
                    db.getJwtDao().putJwtInfo(it)
                }
            }
        }else{
            tokenObjectFromServer.fetchedTimeInMillis = fetchedTime
            tokenObjectFromServer.authToken = token
           // Zero means no new value, so the stored anonymousIdTime is kept.
           if(anonymousIdTime!=0L) tokenObjectFromServer.anonymousIdTime = anonymousIdTime
            if(mappedIdForRefreshing.isNotEmpty()){
               //mapping already exists and other properties of jwtObject will be already updated
               //hence no need of updating them again
               //only need the anonymousId time that is set above
               tokenObjectFromServer.mappedIdForRefresh = tokenObjectFromServer.mappedIdForRefresh
            }
           safeDbCall(appticsDB){db->
               db.getJwtDao().updateJwtInfo(tokenObjectFromServer)
           }
        }
    }


}
