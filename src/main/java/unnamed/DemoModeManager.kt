package unnamed

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.mestatusiq.util.baseDomain
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * Demo mode: a session on demo data with its own token. The flag is kept in the app's encrypted
 * preference store under "MSIDemoModeEnabled", so it survives a restart until cleared.
 */
object DemoModeManager {
    private const val ENABLED_KEY = "MSIDemoModeEnabled"

    private val store: SecretBytes by lazy { SecretBytes(11) }

    @JvmStatic
    val prefs: SecretBytes
        get() = store

    @JvmStatic
    val preferences: SecretBytes
        get() = store

    @JvmField
    var demoModeEnable: Boolean = false

    @JvmField
    var demoToken: String? = null

    @JvmField
    var tokenExpiry: Long = 0L

    /** Runs after clearDemoMode drops the demo token, so settings read from the store again. */
    @JvmField
    var onTokenCleared: (() -> Unit)? = null

    @JvmStatic
    fun isDemoModeEnabled(): Boolean = store.readValueFromPreferences(ENABLED_KEY)

    /**
     * The demo session's token ("Zoho-oauthtoken ..."), kept until it expires or a 401 clears it.
     * A new one is asked from the demo token call of the status-page server, which needs no
     * sign-in; any failure is the result's failure.
     */
    @JvmStatic
    @Synchronized
    fun getDemoToken(): Result<String> {
        val cached = demoToken
        if (cached != null && System.currentTimeMillis() < tokenExpiry) return Result.success(cached)
        return runCatching {
            val url = baseDomain + StatusIqApplication.instance.getString(R.string.demo_token_url)
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 40000
            connection.readTimeout = 40000
            try {
                if (connection.responseCode != 200) throw IllegalStateException("Demo token request failed: " + connection.responseCode)
                val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                val token = "Zoho-oauthtoken " + json.getString("access_token")
                demoToken = token
                tokenExpiry = System.currentTimeMillis() + json.optLong("expires_in", 3600L) * 1000L
                token
            } finally {
                connection.disconnect()
            }
        }
    }

    @JvmStatic
    fun clearDemoMode() {
        store.writeValueToPreferences(ENABLED_KEY, false)
        demoModeEnable = false
        demoToken = null
        tokenExpiry = 0L
        onTokenCleared?.invoke()
    }
}
