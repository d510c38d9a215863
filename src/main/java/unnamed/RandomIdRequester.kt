/*
 * Sends a device request under a stored id. The id is read from preferences and decrypted, and the
 * JSON body is encrypted. RequestFactory.build packs both with device details, a timestamp and a
 * nonce, and ChunkKeys.execute sends the result through apiClient. A missing id, a null response
 * or any Throwable inside the send each yields a TrendSummary with success false and code 4.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import org.json.JSONObject

class RandomIdRequester(
    val context: Context,
    val cryptoHelper: DispatcherProvider,
    environment: ApiEnvironment,
    val apiClient: ChatResponseParser,
    val prefs: SharedPreferences,
    val keyStore: SecureKeyStore,
) {
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    suspend fun sendDeviceRequest(obj: JSONObject): TrendSummary {
        val string = prefs.getString("randomId", null)
        val storedId = if (string != null) {
            // Decryption runs outside the try below, so anything it throws reaches the caller
            // instead of becoming the failure summary.
            LogUtils.decrypt(context, string)
        } else {
            null
        }
        // A null from decryption is handled the same as having no stored id.
        if (storedId == null) {
            val result = TrendSummary(null)
            result.success = false
            result.code = 4
            return result
        }
        // Any failure while building or sending the request falls back to the failure summary
        val response: TrendSummary? = try {
            val packageName = LogUtils.deviceInfo().packageName()
            val appVersion = LogUtils.deviceInfo().appVersion()
            val payload = obj.toString()
            val encryptedPayload = LogUtils.encrypt(context, payload)
            val timestamp = LogUtils.currentTimestamp()
            val nonce = LogUtils.requestNonce()
            val osVersion = LogUtils.deviceInfo().osVersion()
            val request = RequestFactory.build(
                packageName,
                appVersion,
                storedId,
                encryptedPayload,
                timestamp,
                nonce,
                LogUtils.deviceInfo().deviceModel(),
                osVersion,
            )
            // A null result here also becomes the code 4 summary, so the code alone does not tell
            // a missing id from a failed send.
            ChunkKeys.execute(apiClient, request) as TrendSummary?
        } catch (e: Throwable) {
            null
        }
        var result = response
        if (result == null) {
            result = TrendSummary(null)
            result.success = false
            result.code = 4
        }
        return result
    }
}
