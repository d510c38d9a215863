package unnamed

import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.getDefaultStatusPageId

/**
 * Looks up the assistant's incident or maintenance record and pins an app
 * shortcut for it, then posts a message with the outcome.
 *
 * The record comes from the current status when [forceRefresh] is set, from a
 * lookup in the environment named by [recordKey] (or the live one) when
 * [preferLocal] is set, from [prefetched] when given, and otherwise from a
 * status query for [recordId].
 */
internal suspend fun IncidentAssistant.createRecordShortcut(
    forceRefresh: Boolean,
    maintenance: Boolean,
    preferLocal: Boolean,
    recordKey: String,
    recordId: String,
    prefetched: RecordData?
) {
    setLoading(true)

    // Branch order matters: forceRefresh wins; a key with no environment falls back to the live
    // lookup only when nothing was prefetched.
    val lookup: ShortcutResult? = when {
        forceRefresh -> findCurrentStatus(maintenance)
        preferLocal && IncidentAssistant.classifyIncidentState(recordKey) != null -> {
            // The second lookup must give the same non-null environment as the check above.
            val environment = IncidentAssistant.classifyIncidentState(recordKey)!!
            findRecentByState(recordId, maintenance, environment)
        }
        preferLocal && prefetched == null -> findRecentByState(recordId, maintenance, RecordState.LIVE)
        prefetched != null -> ShortcutResult(prefetched, null)
        else -> findByStatusQuery(recordId, maintenance)
    }
    // Loading is cleared before any early return below, so no message path leaves it set.
    setLoading(false)

    if (lookup == null) {
        val noun = kindNoun(maintenance)
        showMessage(text(R.string.zia_shortcut_no_record, noun, pluralKindNoun(maintenance)))
        return
    }
    val record = lookup.record
    val hint = lookup.note

    val kind = if (maintenance) "maintenance" else "incident"
    val id = record.id
    val recordType = record.status
    val recordTitle = record.title
    val beganAt = record.beganAt

    if (id.isBlank()) {
        showMessage(text(R.string.zia_shortcut_no_id, kind))
        return
    }

    // Pin first and confirm only on success.
    val router = intentRouter
    val request = RecordItem(
        id,
        recordTitle,
        recordType,
        maintenance,
        beganAt,
        getDefaultStatusPageId(),
    )
    // Any exception from building or pinning is tracked and reported, then the function returns
    // without storing the pending selection or confirming.
    val pinned = runCatching {
        if (id.isBlank()) {
            throw IllegalArgumentException("A record with no id cannot be opened.")
        }
        router.requestPin(router.buildRecordShortcut(request))
    }.getOrElse { error ->
        AppticsEvents.addEvent("Shortcut_Creation_Failed-ZIA_SHORTCUT", null)
        AppLogger.debug("Event : " + "Shortcut_Creation_Failed-ZIA_SHORTCUT")
        showMessage(
            text(R.string.zia_shortcut_failed, error.message ?: text(R.string.zia_shortcut_launcher_refused))
        )
        return
    }

    IncidentAssistant.trackShortcutEvent(pinned, "Record_Shortcut_Created-ZIA_SHORTCUT")
    val resultWording = pinResultText(pinned)

    // Keep the pinned subject so a later tap on the action can find it.
    pendingSelection = Pair(
        maintenance,
        record,
    )
    // A blank title becomes a generic phrase naming the kind.
    val title = if (recordTitle.isBlank()) text(R.string.zia_that_record, kind) else recordTitle
    // Wrap the title in quotes unless it already contains one.
    val quotedOpen = if ('"' !in title) "\"" else ""
    // Both quotes follow the same test: Outage becomes "Outage", while a title that already has a
    // quote is used unchanged.
    val quotedClose = if (title.contains('"')) "" else "\""
    // A hint goes on its own line; no hint gives an empty note.
    val note = hint?.let { "\n$it" }.orEmpty()

    val message = text(
        R.string.zia_shortcut_added_record,
        "$quotedOpen$title$quotedClose",
        resultWording,
        note
    )
    val actionLabel = if (maintenance) text(R.string.zia_action_view_maintenance)
        else text(R.string.zia_action_view_incident)
    val actionTarget: Any = if (maintenance) MaintenanceDetailEvent(id, recordType, beganAt, false)
        else IncidentDetailEvent(id, recordType, beganAt, false)

    showMessage(
        message = message,
        action = MessageAction(actionLabel, actionTarget, null)
    )
}
