package unnamed

import com.zoho.mestatusiq.R

/** What a launcher shortcut, tile or push tap asked MainActivity to open. */
sealed interface ShortcutLaunch

data class ShortcutOpenList(val listing: ListingType, val pageId: String?) : ShortcutLaunch

data class ShortcutOpenRecord(
    val recordId: String,
    val recordType: String,
    val beganAt: String?,
    val pageId: String?,
    val sheet: String?,
    val isMaintenance: Boolean,
) : ShortcutLaunch

data object CreateIncident : ShortcutLaunch

data object CreateMaintenance : ShortcutLaunch

data object PostUpdate : ShortcutLaunch

/** The lists a shortcut opens (EXTRA_LISTING holds the name). */
enum class ListingType(@JvmField val titleRes: Int, @JvmField val maintenance: Boolean) {
    ACTIVE_INCIDENTS(R.string.widget_active_incidents, false),
    HISTORIC_INCIDENTS(R.string.shortcut_historic_incidents, false),
    ONGOING_MAINTENANCE(R.string.widget_ongoing_maintenance, true),
    SCHEDULED_MAINTENANCE(R.string.scheduled_maintenance, true),
    COMPLETED_MAINTENANCE(R.string.shortcut_completed_maintenance, true),
}
