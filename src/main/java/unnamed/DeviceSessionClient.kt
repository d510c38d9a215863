/*
 * Sends device fields to the server as an encrypted session request, after recovering a tracking
 * id from preferences. A missing id and any non-cancellation failure while building or posting the
 * request give the same failed ApiResponse with errorCode 4, so callers cannot tell these cases
 * apart by code.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import java.util.concurrent.CancellationException

class DeviceSessionClient(
    private val context: Context,
    session: SessionStore,
    private val api: ApiClient,
    private val preferences: SharedPreferences,
) {

    suspend fun postDeviceInfo(deviceFields: JSONObject): ApiResponse {
        val storedId = preferences.getString("randomId", null)
        val trackingId = if (storedId != null) CryptoUtils.decrypt(context, storedId) else null
        // Covers both an absent stored value and a decrypt call that returns null, and in either
        // case no request is sent.
        if (trackingId == null) {
            return ApiResponse(null).apply {
                success = false
                errorCode = 4
            }
        }

        // Cancellation is rethrown so the coroutine still stops, and any other exception becomes
        // null here.
        val rawPayload = runCatching {
            val unencrypted = deviceFields.toString()
            val singleton = CryptoUtils.currentUser()
            val body = RequestFactory.deviceSession(
                singleton.userName(),
                singleton.userType(),
                trackingId,
                CryptoUtils.encrypt(context, unencrypted),
                CryptoUtils.createMessage(),
                CryptoUtils.createMessageKey(),
                singleton.serverUrl(),
                singleton.portalName(),
            )
            api.postDeviceInfo(body)
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()

        return rawPayload ?: ApiResponse(null).apply {
            success = false
            errorCode = 4
        }
    }
}
