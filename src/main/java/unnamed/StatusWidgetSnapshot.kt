package unnamed

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Snapshot of the status shown by a single widget page.
 * Fields use snake_case names on the wire.
 */
data class StatusWidgetSnapshot(
    @SerializedName("page_id")
    val statusPageId: String = "",

    // Account-level metadata.
    @SerializedName("account_zuid")
    val accountId: String = "",
    @SerializedName("customer_zaaid")
    val customerZaaid: String = "",
    @SerializedName("customer_name")
    val customerName: String = "",
    @SerializedName("customer_bu")
    val customerBu: Boolean = false,

    // Page-level metadata.
    @SerializedName("page_name")
    val pageName: String = "",

    // Per-category counts.
    @SerializedName("active_count")
    val incidentCount: Int = 0,
    @SerializedName("ongoing_count")
    val maintenanceCount: Int = 0,
    @SerializedName("scheduled_count")
    val scheduledCount: Int = 0,

    // Per-category rows.
    @SerializedName("active")
    val incidents: List<Record> = emptyList(),
    @SerializedName("ongoing")
    val maintenances: List<Record> = emptyList(),
    @SerializedName("scheduled")
    val scheduled: List<Record> = emptyList(),

    // Bookkeeping.
    @SerializedName("fetched_at")
    val fetchedAt: Long = 0L,

    @SerializedName("error")
    val status: String? = null,
    @SerializedName("error_detail")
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
        @SerializedName("record_id")
        val id: String?,
        @SerializedName("title")
        val title: String,
        @SerializedName("subtitle")
        val detail: String? = null,
        @SerializedName("severity_id")
        val severityId: Int = 0,
        @SerializedName("kind")
        val kind: RecordKind,
        @SerializedName("count_from")
        val countFrom: Long,
        @SerializedName("counts_down")
        val countsDown: Boolean = true,
        @SerializedName("began_at")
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
