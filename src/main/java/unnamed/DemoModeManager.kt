package unnamed

import com.zoho.mestatusiq.util.SecretBytes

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

    @JvmStatic
    fun clearDemoMode() {
        store.writeValueToPreferences(ENABLED_KEY, false)
        demoModeEnable = false
        demoToken = null
        tokenExpiry = 0L
        onTokenCleared?.invoke()
    }
}
