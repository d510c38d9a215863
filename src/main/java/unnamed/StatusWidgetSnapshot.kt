package unnamed

/**
 * Snapshot of the status shown by a single widget page.
 * Fields use snake_case names on the wire.
 */
data class StatusWidgetSnapshot(
    @s16("page_id")
    val pageId: String = "",

    // Account-level metadata.
    @s16("account_zuid")
    val accountZuid: String = "",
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
    val activeCount: Int = 0,
    @s16("ongoing_count")
    val ongoingCount: Int = 0,
    @s16("scheduled_count")
    val scheduledCount: Int = 0,

    // Per-category rows.
    @s16("active")
    val active: List<Row> = emptyList(),
    @s16("ongoing")
    val ongoing: List<Row> = emptyList(),
    @s16("scheduled")
    val scheduled: List<Row> = emptyList(),

    // Bookkeeping.
    @s16("fetched_at")
    val fetchedAt: Long = 0L,

    @s16("error")
    val error: String? = null,
    @s16("error_detail")
    val errorDetail: String? = null
) {

    /**
     * Only the three counts are checked, not the row lists, so a snapshot with rows but zero
     * counts still reports true.
     */
    val hasNoCounts: Boolean
        get() = activeCount == 0 && ongoingCount == 0 && scheduledCount == 0

    /**
     * Only recordId, subtitle and beganAt may be null. Title, kind and countFrom have no default
     * and must always be supplied.
     */
    data class Row(
        @s16("record_id")
        val recordId: String?,
        @s16("title")
        val title: String,
        @s16("subtitle")
        val subtitle: String? = null,
        @s16("severity_id")
        val severityId: Int = 0,
        @s16("kind")
        val kind: RowKind,
        @s16("count_from")
        val countFrom: Long,
        @s16("counts_down")
        val countsDown: Boolean = true,
        @s16("began_at")
        val beganAt: String? = null
    )

    companion object {
        val SERIALIZER = SnapshotSerializer()

        val DEFAULT_LIMIT: ComponentFactory = ComponentFactory(12)
    }
}
