package unnamed

import org.json.JSONArray

/**
 * The record ids whose push notifications the user muted, kept as a JSON array under
 * "push_muted_record_ids".
 */
class MuteStore(@JvmField val prefs: PreferenceStore) {
    // A missing or unreadable value counts as no muted records.
    fun mutedIds(): Set<String> = try {
        val array = JSONArray(prefs.getString("push_muted_record_ids", "[]"))
        (0 until array.length()).mapTo(LinkedHashSet()) { array.getString(it) }
    } catch (e: Exception) {
        emptySet()
    }
}
