package unnamed

import com.zoho.mestatusiq.util.SecretBytes
import org.json.JSONArray

/**
 * The record ids whose push notifications the user muted, kept as a JSON array under
 * "push_muted_record_ids".
 */
class MuteStore(@JvmField val prefs: SecretBytes) {
    // A missing or unreadable value counts as no muted records.
    fun mutedIds(): Set<String> = try {
        val array = JSONArray(prefs.readValueFromPreferences("push_muted_record_ids", "[]"))
        (0 until array.length()).mapTo(LinkedHashSet()) { array.getString(it) }
    } catch (e: Exception) {
        emptySet()
    }
}
