package com.zoho.apptics.core.jwt

import com.zoho.apptics.core.AppticsDB

/**
 * Database steps run while refreshing a token: ids 3 and 4 look up the device info
 * for the token's device id, all others store the token.
 */
class TokenRefresherRefreshToken21(
    private val jwtInfo: AppticsJwtInfo,
    private val lambdaId: Int,
) : suspend (AppticsDB) -> Any? {

    override suspend fun invoke(db: AppticsDB): Any? {
        // Ids 3 and 4 return the device lookup result.
        return when (lambdaId) {
            3, 4 -> {
                // Anonymous tokens are refreshed against the id stored for refresh
                val deviceId = if (jwtInfo.isAnonymous) jwtInfo.mappedIdForRefresh else jwtInfo.mappedDeviceId
                db.getDeviceDao().getDeviceInfoWithAppticsDeviceId(deviceId)
            }
            else -> {
                // The update's own result is dropped. This branch always returns Unit.
                db.getJwtDao().updateJwtInfo(jwtInfo)
                Unit
            }
        }
    }

}
