package unnamed

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName as s16

/**
 * Snapshot of the status shown by a single widget page.
 * Fields use snake_case names on the wire.
 */
data class StatusWidgetSnapshot(
    @s16("page_id")
    val statusPageId: String = "",

    // Account-level metadata.
    @s16("account_zuid")
    val accountId: String = "",
    @s16("customer_zaaid")
    val customerZaaid: String = "",
    @s16("customer_name")
    val customerName: String = "",
    @s16("customer_bu")
    val customerBu: Boolean = false,

    // Page-level metadata.
    @s16("page_name")
    val pageName: String = "",

    // Per-category counts.
    @s16("active_count")
    val incidentCount: Int = 0,
    @s16("ongoing_count")
    val maintenanceCount: Int = 0,
    @s16("scheduled_count")
    val scheduledCount: Int = 0,

    // Per-category rows.
    @s16("active")
    val incidents: List<Record> = emptyList(),
    @s16("ongoing")
    val maintenances: List<Record> = emptyList(),
    @s16("scheduled")
    val scheduled: List<Record> = emptyList(),

    // Bookkeeping.
    @s16("fetched_at")
    val fetchedAt: Long = 0L,

    @s16("error")
    val status: String? = null,
    @s16("error_detail")
    val statusDetail: String? = null
) {

    /**
     * Only the three counts are checked, not the row lists, so a snapshot with rows but zero
     * counts still reports true.
     */
    val isAllClear: Boolean
        get() = incidentCount == 0 && maintenanceCount == 0 && scheduledCount == 0

    /**
     * Only id, detail and beganAt may be null. Title, kind and countFrom have no default
     * and must always be supplied.
     */
    data class Record(
        @s16("record_id")
        val id: String?,
        @s16("title")
        val title: String,
        @s16("subtitle")
        val detail: String? = null,
        @s16("severity_id")
        val severityId: Int = 0,
        @s16("kind")
        val kind: RecordKind,
        @s16("count_from")
        val countFrom: Long,
        @s16("counts_down")
        val countsDown: Boolean = true,
        @s16("began_at")
        val beganAt: String? = null
    )

    fun toJson(): String = gson.toJson(this)

    companion object {
        private val gson = Gson()

        /** A null, blank or unreadable value gives null. */
        fun fromJson(json: String?): StatusWidgetSnapshot? =
            if (json.isNullOrBlank()) null else runCatching { gson.fromJson(json, StatusWidgetSnapshot::class.java) }.getOrNull()
    }
}
