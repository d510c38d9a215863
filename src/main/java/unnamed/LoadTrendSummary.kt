/*
 * Loads a stored record and brings its server registration up to date, returning the server's
 * TrendSummary or a failed one with status 4. When both user ids are set, it only finishes
 * whichever of the primary or secondary steps is still pending, persisting each flag as it clears.
 * Otherwise it needs network, requests settings for the primary id, saves any returned tokens, and
 * clears both pending flags. Every record change is written back through runInDatabase.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadTrendSummary(
    config: LogConfig,
    forceRefresh: Boolean,
    recordId: Int
): TrendSummary {
    val tokenRepository = config.tokenRepository
    // A missing record fails with status 4, the same code used below for a missing token and for
    // no network.
    val record = runInDatabase(config.database) { findRecord(recordId) }
        ?: return TrendSummary(null).apply {
            isSuccess = false
            statusCode = 4
        }

    // Both ids known: finish whichever registrations are still pending
    if (record.primaryUserId.length != 0 && record.secondaryUserId.length != 0) {
        if (record.primaryPending) {
            val token = tokenRepository.fetchToken(record.primaryUserId, forceRefresh)
                ?: return TrendSummary(null).apply {
                    isSuccess = false
                    statusCode = 4
                }
            // If this step fails, the result is returned and primaryPending stays true, so the
            // step runs again on the next call.
            val result = LogConfig.fetchSettings(config, record, token, 8)
            if (!result.isSuccess) {
                return result
            }
            record.primaryPending = false
            runInDatabase(config.database) { updateRecord(record) }
        }
        // Reached once the primary step has succeeded or was never pending; with nothing left to
        // do, the result is success with status 2.
        if (!record.secondaryPending) {
            return TrendSummary(null).apply {
                isSuccess = true
                statusCode = 2
            }
        }
        val token = tokenRepository.fetchToken(record.secondaryUserId, forceRefresh)
            ?: return TrendSummary(null).apply {
                isSuccess = false
                statusCode = 4
            }
        val result = withContext(Dispatchers.IO) {
            config.registerSecondary(record, token)
        }
        // The flag is cleared only on success, so a failed secondary registration is attempted
        // again on the next call.
        if (result.isSuccess) {
            record.secondaryPending = false
            runInDatabase(config.database) { updateRecord(record) }
        }
        return result
    }

    // Network is checked only on this path; the branch above goes straight to token and server
    // calls.
    if (!isNetworkAvailable(config.context)) {
        return TrendSummary(null).apply {
            isSuccess = false
            statusCode = 4
        }
    }
    val primaryUserId = record.primaryUserId
    val token = tokenRepository.fetchToken(primaryUserId, forceRefresh)
        ?: return TrendSummary(null).apply {
            isSuccess = false
            statusCode = 4
        }
    // Taken before the request and used as the timestamp for every token saved below.
    val t = System.currentTimeMillis()
    // An empty primary id sends 12, anything else sends 4.
    val result = if (record.primaryUserId == "") {
        LogConfig.fetchSettings(config, record, token, 12)
    } else {
        LogConfig.fetchSettings(config, record, token, 4)
    }
    if (!result.isSuccess) {
        return result
    }
    val json = result.responseData
    val newToken = json.optString("token")
    val anonToken = json.optString("anon_token")
    val tokenTime = json.optLong("time")
    val deviceId = json.optString("deviceid")
    // A non-empty token from the response takes priority over the stored token.
    if (newToken.length > 0) {
        tokenRepository.saveToken(record.primaryUserId, newToken, t)
    } else if (deviceId.length > 0 && primaryUserId.length > 0) {
        val storedToken = runInDatabase(tokenRepository.database) { findToken(primaryUserId) }
        if (storedToken != null) {
            tokenRepository.saveToken(record.primaryUserId, storedToken.token, t)
        }
    }
    // The anonymous token is registered only when both its value and a non-zero time came back.
    if (anonToken.length > 0 && tokenTime != 0L) {
        withContext(Dispatchers.IO) {
            tokenRepository.registerAnonymousToken(
                record.primaryUserId,
                record.secondaryUserId,
                anonToken,
                t,
                tokenTime
            )
        }
    }
    // Clearing both flags means a later call, once both ids are set, returns status 2 without any
    // server calls.
    record.primaryPending = false
    record.secondaryPending = false
    runInDatabase(config.database) { updateRecord(record) }
    return result
}
