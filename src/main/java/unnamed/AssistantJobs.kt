/*
 * Runs the assistant's chat commands as extensions on IncidentAssistant: an ordered table pairs
 * each intent's text test with its command handler, keyword tests decide the named intents, and
 * suspend bodies do the work a handler starts. Each body brackets its fetches and writes with
 * setLoading(true) and setLoading(false), runs server calls on Dispatchers.IO and ends by posting
 * one chat message, sometimes with a MessageAction that opens the record. Multi-step flows leave a
 * pending state (mark, resolve, extension, create, postmortem) that a later reply confirms or
 * picks from. The list command keeps activeEntries and ongoingEntries for later replies, and a
 * postmortem draft waits in resultHandler.draft. Write calls first read the default status page
 * id, and a blank one yields the not-signed-in message.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.getAccountTimeZone
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.parseDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

// The coroutine bodies IncidentAssistant and ZiaCommandHandler start, put back at their launch:
// R8 had split each into a class of its own (FactoryLambda kind 8, StatusSummaryJob,
// IncidentActionCoroutine's sendFeedback/markHistoric/resolveActive,
// CreateMaintenanceCoroutine, ExtendOngoingAction kind 0, IncidentCoroutine, MultiActionCoroutine
// kind 0, StatusActionCoroutine's draft publish, the mark-as-maintenance and resolve bodies of
// SuspendTaskBlock and ResolveIncidentUseCase). Those files stay the first commit's copies.

/**
 * The intents in the order they are tried (FactoryLambda kind 8): the six help answers with no
 * name first, then the named intents whose names the confirmable flows compare.
 */
internal fun IncidentAssistant.intentHandlerList(): List<ModelResult> {
    // Adapts a numbered TextRuleFunction, with the assistant as its receiver, to a plain String
    // predicate so that it can sit in a ModelResult beside the keyword tests below; its result is
    // cast to Boolean.
    fun rule(variant: Int): (String) -> Boolean = { TextRuleFunction(this, variant).invoke(it) as Boolean }
    // Adapts ZiaCommandHandler with the given id to a handler that receives both the raw message
    // and its normalized form.
    fun command(id: Int): (String, String) -> Unit = { message, normalized -> ZiaCommandHandler(this, id).invoke(message, normalized) }
    // Taken in this order, an earlier entry wins. For example, "report a bug in the theme" passes
    // both isFeedbackRequest and isThemeRequest, so it goes to feedback unless one of the six
    // unnamed rules matches first.
    return listOf(
        ModelResult(null, rule(14), command(4)),
        ModelResult(null, rule(1), command(13)),
        ModelResult(null, rule(5), command(14)),
        ModelResult(null, rule(6), command(15)),
        ModelResult(null, rule(8), command(16)),
        ModelResult(null, rule(15), command(17)),
        ModelResult("shortcut", ::isShortcutRequest, command(0)),
        ModelResult("feedback", ::isFeedbackRequest, command(1)),
        ModelResult("theme", ::isThemeRequest, command(2)),
        ModelResult("postmortem", ::isPostmortemRequest, command(3)),
        ModelResult("resolve_incident", ::isResolveRequest, command(5)),
        ModelResult("status", ::isStatusRequest, command(6)),
        ModelResult("mark_maintenance", ::isMarkRequest, command(7)),
        ModelResult("extend_maintenance", ::isExtendRequest, command(8)),
        ModelResult("create_incident", rule(0), command(9)),
        ModelResult("create_maintenance", rule(3), command(10)),
        ModelResult("open", ::isOpenRequest, command(11)),
        ModelResult("list", rule(4), command(12)),
    )
}

// The predicates of the named intents (DispatchFunction2 modes 24 to 29; the shortcut, status and
// open ones are written from the patterns IncidentAssistant keeps for them).

private fun isFeedbackRequest(message: String): Boolean {
    // Locale.ROOT keeps lowercasing independent of the device language. Any message that
    // QUESTION_START_REGEX matches is never feedback. Example: in "report this login page bug", 17
    // characters lie between "report" and "bug", so only the word "feedback" could still make it
    // match.
    val text = message.lowercase(Locale.ROOT)
    // At most 12 characters may separate "report" or "raise" from "bug".
    return !IncidentAssistant.QUESTION_START_REGEX.containsMatchIn(text) &&
        (Regex("\\bfeedback\\b").containsMatchIn(text) || Regex("\\b(report|raise)\\b.{0,12}\\bbug\\b").containsMatchIn(text))
}

private fun isThemeRequest(message: String): Boolean {
    // Plain substring tests with no word boundaries, so "themes" and "daymode" pass as well as
    // "dark mode".
    val text = message.lowercase(Locale.ROOT)
    return text.contains("theme") || Regex("(dark|light|night|day)\\s*mode").containsMatchIn(text)
}

private fun isPostmortemRequest(message: String): Boolean {
    // All three spellings are accepted; no question check applies here.
    val text = message.lowercase(Locale.ROOT)
    return text.contains("postmortem") || text.contains("post-mortem") || text.contains("post mortem")
}

private fun isResolveRequest(message: String): Boolean {
    // The message must contain "incident", so a message that only mentions maintenance never
    // reaches the resolve command through this test.
    val text = message.lowercase(Locale.ROOT)
    return text.contains("incident") &&
        (IncidentAssistant.RESOLVE_REGEX.containsMatchIn(text) || IncidentAssistant.MARKED_RESOLVED_REGEX.containsMatchIn(text))
}

private fun isMarkRequest(message: String): Boolean {
    // Both words may appear anywhere and in any order, e.g. "maintenance: mark the outage". This
    // test comes after resolve_incident in the list, so a message that also passes the resolve
    // test goes there first.
    val text = message.lowercase(Locale.ROOT)
    return text.contains("mark") && text.contains("maintenance")
}

private fun isExtendRequest(message: String): Boolean {
    // Same shape as isMarkRequest, with "extend" and "maintenance" anywhere in the text.
    val text = message.lowercase(Locale.ROOT)
    return text.contains("extend") && text.contains("maintenance")
}

private fun isShortcutRequest(message: String): Boolean {
    // Uses the same question guard as isFeedbackRequest before the shortcut patterns are tried.
    val text = message.lowercase(Locale.ROOT)
    // A shortcut by name, or pinning or adding a record to the home screen.
    return !IncidentAssistant.QUESTION_START_REGEX.containsMatchIn(text) &&
        (IncidentAssistant.SHORTCUT_REGEX.containsMatchIn(text) ||
            (IncidentAssistant.HOME_SCREEN_REGEX.containsMatchIn(text) && IncidentAssistant.CREATE_VERB_REGEX.containsMatchIn(text)) ||
            (IncidentAssistant.PIN_REGEX.containsMatchIn(text) && IncidentAssistant.INCIDENT_NOUN_REGEX.containsMatchIn(text)))
}

private fun isStatusRequest(message: String): Boolean {
    // A status-style question alone is not enough; one of the two record nouns must also appear in
    // the text.
    val text = message.lowercase(Locale.ROOT)
    return IncidentAssistant.STATUS_QUERY_REGEX.containsMatchIn(text) && (text.contains("incident") || text.contains("maintenance"))
}

private fun isOpenRequest(message: String): Boolean {
    val text = message.lowercase(Locale.ROOT)
    // Only whole whitespace-separated tokens are compared with OPEN_VERBS, so a verb with
    // punctuation attached ("open,") fails the word test and only looksLikeIncidentQuery can still
    // accept it.
    val words = text.split(IncidentAssistant.WHITESPACE_REGEX)
    return words.any { it in IncidentAssistant.OPEN_VERBS } || IncidentAssistant.looksLikeIncidentQuery(text)
}

private fun IncidentAssistant.launchJob(block: suspend () -> Unit) {
    // Bodies run in the host view model's scope, so they stop when that view model is cleared;
    // they start on its main dispatcher, and the write bodies move their network work with
    // withContext.
    host.viewModelScope.launch { block() }
}

/**
 * The list command (StatusSummaryJob): loads the asked lists, keeps them for "open N", and posts a
 * numbered summary with one paging action at most.
 */
fun IncidentAssistant.showStatusSummary(
    showIncidents: Boolean,
    includeCompleted: Boolean,
    since: Date?,
    showMaintenance: Boolean,
    scheduledOnly: Boolean,
) = launchJob {
    setLoading(true)
    val repository = incidentFetcher
    // Incidents: only active ones, or, with includeCompleted, resolved ones passed through
    // filterBeganBefore with since. The label given to toChoices names the list the entries came
    // from.
    val activeList = if (showIncidents) {
        if (!includeCompleted) {
            toChoices("active", repository.getActiveIncidents())
        } else {
            toChoices("resolved", IncidentAssistant.filterBeganBefore(repository.getResolvedIncidents(), since))
        }
    } else {
        emptyList()
    }
    // For maintenance, scheduledOnly takes precedence over includeCompleted; with neither flag
    // set, the list holds ongoing maintenance.
    val ongoingList = if (showMaintenance) {
        if (scheduledOnly) {
            toChoices("scheduled", repository.getScheduledMaintenance())
        } else if (!includeCompleted) {
            toChoices("ongoing", repository.getOngoingMaintenance())
        } else {
            toChoices("resolved", IncidentAssistant.filterBeganBefore(repository.getCompletedMaintenance(), since))
        }
    } else {
        emptyList()
    }
    setLoading(false)
    // Both lists are stored before the empty check, so a search that finds nothing also clears the
    // entries an earlier summary left for "open N".
    activeEntries = activeList
    ongoingEntries = ongoingList
    if (activeList.isEmpty() && ongoingList.isEmpty()) {
        showMessage(text(R.string.zia_list_none_found), null)
        return@launchJob
    }
    val builder = StringBuilder()
    if (showIncidents) {
        val heading = text(if (includeCompleted) R.string.zia_heading_incidents else R.string.zia_heading_active_incidents)
        builder.append(heading).append(":\n")
        appendEntries(builder, activeList)
    }
    if (showMaintenance) {
        // A blank line separates the two sections only when both are shown.
        if (showIncidents) builder.append('\n')
        val heading = if (scheduledOnly) {
            text(R.string.zia_heading_scheduled_maintenance)
        } else if (!includeCompleted) {
            text(R.string.zia_heading_ongoing_maintenance)
        } else {
            text(R.string.zia_heading_completed_maintenance)
        }
        builder.append(heading).append(":\n")
        appendEntries(builder, ongoingList)
    }
    val examples = ArrayList<String>()
    // Each example is offered only for a list that has entries; with both, they are joined by the
    // localized "or" separator.
    if (activeList.isNotEmpty()) examples.add(text(R.string.zia_example_open_incident))
    if (ongoingList.isNotEmpty()) examples.add(text(R.string.zia_example_open_maintenance))
    if (examples.isNotEmpty()) {
        val joined = examples.joinToString(text(R.string.zia_or_separator))
        builder.append(text(R.string.zia_list_say_eg, joined))
    }
    // Each list shows at most 10 entries, matching appendEntries' take(10). Example: 14 active and
    // 3 ongoing give 10 + 3 = 13.
    val maxVisible = (activeList.size.coerceAtMost(10) + ongoingList.size.coerceAtMost(10))
    // Only one paging action is offered. When both lists exceed 10, the incident list gets it, and
    // the maintenance list stays cut at 10 with no way to page. A scheduled list is never paged as
    // completed.
    val action = when {
        activeList.size > 10 -> buildPagingAction(false, includeCompleted, activeList.size, false, maxVisible)
        ongoingList.size > 10 -> buildPagingAction(true, includeCompleted && !scheduledOnly, ongoingList.size, scheduledOnly, maxVisible)
        else -> null
    }
    // trim removes the newline that appendEntries leaves after the last line.
    showMessage(builder.toString().trim(), action)
}

private fun IncidentAssistant.appendEntries(builder: StringBuilder, list: List<RecordData>) {
    if (list.isEmpty()) {
        builder.append(text(R.string.zia_list_none)).append('\n')
    } else {
        for ((index, entry) in list.take(10).withIndex()) {
            builder.append("${index + 1}. ${entry.title}").append(formatBeganSuffix(entry.beganAt)).append("\n")
        }
    }
}

/** Sends the feedback through the assistant's sender and says how it went. */
suspend fun IncidentAssistant.sendFeedback(incidentQuery: String) {
    setLoading(true)
    // The sender returns null on success or a failure text, and that text is put into the failure
    // message.
    val failure = withContext(Dispatchers.IO) {
        host.feedbackSender.submitFeedback(incidentQuery)
    }
    setLoading(false)
    val message = if (failure == null) text(R.string.zia_feedback_sent) else text(R.string.zia_feedback_failed, failure)
    showMessage(message, null)
}

/**
 * The mark-as-maintenance command: historic incidents are offered, the one named in the message
 * first, then a single one, then the whole list.
 */
fun IncidentAssistant.markHistoric(incidentQuery: String) = launchJob {
    setLoading(true)
    // Only resolved incidents are searched, because marking as maintenance applies to historic
    // ones.
    val resolved: List<Incidents> = incidentFetcher.getResolvedIncidents()
    setLoading(false)
    // Clearing the pending mark drops any selection left over from an earlier request.
    if (resolved.isEmpty()) {
        setPendingMark(null)
        showMessage(text(R.string.zia_mark_none_historic), null)
        return@launchJob
    }
    val targetName = IncidentAssistant.extractTitleName(incidentQuery)
    // Gets both the raw query and the name extracted from it; a direct match is confirmed without
    // the not-found prefix.
    val direct = findIncidentByTitle(incidentQuery, targetName, resolved)
    // The not-found line is built only when a name was extracted, and it is prefixed only in the
    // two fallback branches.
    val notFound = if (targetName != null) text(R.string.zia_mark_not_found, targetName) + "\n" else ""
    when {
        direct != null -> {
            setPendingMark(MarkConfirmState(direct))
            showMessage(text(R.string.zia_mark_confirm, incidentTitle(direct)), null)
        }
        // With a single historic incident, it is offered even when the named one was not found.
        // For example, naming "db outage" when only "API slowdown" exists shows the not-found line
        // and then asks to confirm "API slowdown".
        resolved.size == 1 -> {
            val only = resolved.first()
            setPendingMark(MarkConfirmState(only))
            showMessage(notFound + text(R.string.zia_mark_confirm, incidentTitle(only)), null)
        }
        else -> {
            // Several candidates move the flow to a pick state over the full list; the reply then
            // chooses from it by number or name.
            setPendingMark(MarkPickState(resolved, false))
            showMessage(notFound + text(R.string.zia_mark_many_historic, resolved.size, suggestTopChoice(text(R.string.zia_mark_which_one), resolved)), null)
        }
    }
}

/** The resolve command: like markHistoric, over the active incidents. */
fun IncidentAssistant.resolveActive(incidentQuery: String) = launchJob {
    setLoading(true)
    // The same flow as markHistoric, over active incidents and the resolve pending state.
    val active: List<Incidents> = incidentFetcher.getActiveIncidents()
    setLoading(false)
    if (active.isEmpty()) {
        setPendingResolve(null)
        showMessage(text(R.string.zia_resolve_none_active), null)
        return@launchJob
    }
    val targetName = IncidentAssistant.extractTitleName(incidentQuery)
    val direct = findIncidentByTitle(incidentQuery, targetName, active)
    val notFound = if (targetName != null) text(R.string.zia_resolve_not_found, targetName) + "\n" else ""
    when {
        direct != null -> {
            setPendingResolve(ResolveConfirmState(direct))
            showMessage(text(R.string.zia_resolve_confirm, incidentTitle(direct)), null)
        }
        active.size == 1 -> {
            val only = active.first()
            setPendingResolve(ResolveConfirmState(only))
            showMessage(notFound + text(R.string.zia_resolve_confirm, incidentTitle(only)), null)
        }
        else -> {
            setPendingResolve(ResolvePickState(active, false))
            showMessage(notFound + text(R.string.zia_resolve_many_active, active.size, suggestTopChoice(text(R.string.zia_resolve_which_one), active)), null)
        }
    }
}

/**
 * The status and open commands: the record already matched, or the one the message names, opens;
 * a note about the other live records goes above it.
 */
fun IncidentAssistant.lookUpAndOpen(record: RecordData?, normalized: String, maintenance: Boolean) = launchJob {
    setLoading(true)
    // A record already matched is opened with no note; otherwise the normalized text is searched
    // among maintenance or incidents, as the flag says.
    val lookup = if (record != null) ShortcutResult(record, null) else findByStatusQuery(normalized, maintenance)
    setLoading(false)
    if (lookup == null) {
        // The message names the kind in singular and plural, both taken from the maintenance flag.
        showMessage(text(R.string.zia_shortcut_no_record, kindNoun(maintenance), pluralKindNoun(maintenance)))
        return@launchJob
    }
    // The note about other live records is posted as its own message before the record opens.
    lookup.note?.let { showMessage(it) }
    openIncident(lookup.record, maintenance)
}

/** Starts the shortcut command (RecordShortcutCoroutine.kt) on the chat view model's scope. */
fun IncidentAssistant.launchRecordShortcut(
    forceRefresh: Boolean,
    maintenance: Boolean,
    preferLocal: Boolean,
    recordKey: String,
    recordId: String,
    prefetched: RecordData?,
) = launchJob { createRecordShortcut(forceRefresh, maintenance, preferLocal, recordKey, recordId, prefetched) }

/**
 * The extend command: with one ongoing maintenance it is extended (or the minutes asked for);
 * with several the user picks one.
 */
fun IncidentAssistant.requestExtension(minutes: Int?) = launchJob {
    setLoading(true)
    val ongoing = incidentFetcher.getOngoingMaintenance()
    setLoading(false)
    when {
        ongoing.isEmpty() -> showMessage(text(R.string.assistant_no_ongoing_maintenance))
        ongoing.size == 1 -> {
            val only = ongoing.first()
            // Uses the maintenance id, falling back to the incident id. extendMaintenance matches
            // the record with the same fallback, so the two must stay the same.
            val id = only.maintenanceId ?: only.incidentId
            if (id.isNullOrBlank()) {
                showMessage(text(R.string.zia_extend_no_id))
            } else if (minutes != null) {
                extendMaintenanceBy(id, incidentTitle(only), minutes, only.maintenanceBeganAt ?: only.incidentBeganAt)
            } else {
                setPendingExtension(ExtensionMinutesState(id, incidentTitle(only), only.maintenanceBeganAt ?: only.incidentBeganAt))
                showMessage(text(R.string.zia_extend_ask_minutes, incidentTitle(only)))
            }
        }
        else -> {
            // The minutes already asked for travel in the pick state, so choosing a maintenance
            // can extend it without asking again.
            setPendingExtension(ExtensionPickState(ongoing, minutes, false))
            showMessage(suggestTopChoice(text(R.string.assistant_multiple_ongoing_maintenance), ongoing))
        }
    }
}

/** Extends one maintenance through the app action's repository (ExtendOngoingAction kind 0). */
suspend fun IncidentAssistant.extendMaintenance(maintenanceId: String, minutes: Int, title: String, beganAt: String?) {
    setLoading(true)
    val result = withContext(Dispatchers.IO) {
        try {
            val pageId = getDefaultStatusPageId()
            // A blank page id stops the call before any network use.
            if (pageId.isBlank()) {
                SignInRequired
            } else {
                // The ongoing list is fetched again so that the current record is sent. If it has
                // ended since it was offered, the result is NoOngoingResult rather than a call.
                val current = incidentFetcher.getOngoingMaintenance().firstOrNull { (it.maintenanceId ?: it.incidentId) == maintenanceId }
                if (current == null) NoOngoingResult else repository.extendMaintenance(pageId, current, minutes)
            }
        } catch (e: Exception) {
            // Any exception becomes a FailureResult, with the exception's message or the generic
            // extend-failed text.
            FailureResult(e.message ?: text(R.string.assistant_extend_failed))
        }
    }
    setLoading(false)
    // A result type not listed here returns without posting a message, after loading has already
    // been turned off.
    val message = when (result) {
        is MaintenanceExtended -> text(R.string.zia_extend_success, title, result.count)
        NoOngoingResult -> text(R.string.zia_extend_no_longer_ongoing)
        SignInRequired -> text(R.string.zia_not_signed_in)
        is MultipleOngoing -> text(R.string.zia_extend_now_multiple)
        is FailureResult -> text(R.string.zia_extend_failed, result.message)
        else -> return
    }
    // Only a success offers a follow-up, which opens the maintenance as ongoing.
    val action = if (result is MaintenanceExtended) {
        // The follow-up opens the maintenance as ongoing, keeping its start time.
        MessageAction(text(R.string.zia_action_view_maintenance), MaintenanceDetailEvent(maintenanceId, "ongoing", beganAt, false), null)
    } else {
        null
    }
    showMessage(message, action)
}

/**
 * Finds the components a new maintenance covers (CreateMaintenanceCoroutine kind 0): none stops,
 * one goes straight to confirmation, several are offered by number.
 */
suspend fun IncidentAssistant.findMaintenanceComponents(request: MaintenanceRequest) {
    setLoading(true)
    val components = incidentFetcher.getComponents()
    setLoading(false)
    // Example: with components A and B, the reply to "1. A\n2. B" picks them by number, and the
    // request then waits in PickComponentsState.
    when (components.size) {
        0 -> {
            setPendingCreate(null)
            showMessage(text(R.string.zia_create_mt_no_components), null)
        }
        1 -> {
            // With one component, it becomes the selection, and the draft goes straight to
            // confirmation.
            val updated = request.copy(components = components)
            setPendingCreate(ConfirmMaintenanceState(updated))
            showMessage(describeDraft(updated), null)
        }
        else -> {
            setPendingCreate(PickComponentsState(request, components))
            val list = components.mapIndexed { i, component -> "${i + 1}. ${component.name}" }
            showMessage(text(R.string.zia_create_mt_components_ask, list.joinToString("\n")), null)
        }
    }
}

/** Creates the maintenance as confirmed (CreateMaintenanceCoroutine kind 1, MaintenanceSuspendLambda kind 0). */
suspend fun IncidentAssistant.createMaintenance(request: MaintenanceRequest) {
    setLoading(true)
    val pageId = getDefaultStatusPageId()
    // Checks run in this order and the first failure wins; a blank page id counts as signed out.
    val failure: String? = when {
        // A blank page id gives no failure text, but the check at the next step still skips the
        // call. outcome then becomes (null, null), which shows the not-signed-in message.
        pageId.isBlank() -> null
        request.title.isBlank() -> text(R.string.assistant_maintenance_needs_title)
        request.components.isEmpty() -> text(R.string.assistant_maintenance_needs_component)
        // The start must be strictly later than now, and the end strictly later than the start; an
        // end equal to the start shows the end-before-start message.
        !request.start.after(Date()) -> text(R.string.assistant_maintenance_start_past)
        !request.end.after(request.start) -> text(R.string.assistant_maintenance_end_before_start)
        else -> null
    }
    val outcome: Pair<String?, String?> = if (pageId.isBlank() || failure != null) {
        Pair(null, failure)
    } else {
        withContext(Dispatchers.IO) {
            // The account's zone comes first, then the device's zone id. Both formatters use it,
            // so the dates and times sent are wall-clock values in that zone.
            val timezone = getAccountTimeZone().ifBlank { TimeZone.getDefault().id }
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone(timezone) }
            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone(timezone) }
            val frequencyInfo = JSONObject()
                .put("start_date", dateFormat.format(request.start))
                .put("end_date", dateFormat.format(request.end))
                .put("start_time", timeFormat.format(request.start))
                .put("end_time", timeFormat.format(request.end))
            // Every notification preference is sent as false.
            val notifyPrefs = JSONObject()
            // Each key from mnpKeys is cast to String and set to false.
            for (key in MaintenanceActionRepository.mnpKeys) notifyPrefs.put(key as String, false)
            val affected = JSONArray()
            // Only component ids are sent, in the order the request holds them.
            for (component in request.components) affected.put(component.id)
            val payload = JSONObject()
                .put("maintenance_title", request.title)
                .put("maintenance_desc", "")
                .put("timezone", timezone)
                .put("maintenance_notify_pref", notifyPrefs)
                .put("maintenance_notify_custom_pref", JSONObject())
                .put("maintenance_affected_components", affected)
                .put("maintenance_freq_id", 3)
                .put("maintenance_freq_info", frequencyInfo)
            // A thrown call, such as a lost connection, ends the IO block early with the generic
            // failure text.
            val response = try {
                incidentFetcher.api.getPostResponseString(payload.toString(), context.getString(R.string.create_maintenance_url, pageId)).execute()
            } catch (e: Exception) {
                Log.e("MaintenanceExtendAction", "Create maintenance failed", e)
                return@withContext Pair(null, text(R.string.assistant_extend_failed))
            }
            val body = response.body()
            // On success, the refresh event is emitted and the created id is extracted. A missing
            // id becomes "", which still counts as created but gets no open action.
            if (response.isSuccessful && body != null) {
                MaintenanceActionRepository.refreshEvents.tryEmit(Unit)
                Pair(MaintenanceActionRepository.extractIncidentId(body) ?: "", null)
            } else {
                // A failed response shows the server's message when it can be read, else the
                // generic text.
                Pair(null, serverMessage(response) ?: text(R.string.assistant_extend_failed))
            }
        }
    }
    setLoading(false)
    val (createdId, error) = outcome
    // Example: ("", null) shows the success message with no action, (null, null) shows not signed
    // in, and (null, "bad title") shows create-failed with that text.
    val message = when {
        createdId != null -> text(R.string.zia_create_mt_success, request.title, IncidentAssistant.formatShortDate(request.start), IncidentAssistant.formatShortDate(request.end))
        error == null -> text(R.string.zia_not_signed_in)
        else -> text(R.string.zia_create_failed, error)
    }
    // Only a created maintenance with an id gets an action that opens it as scheduled.
    val open = if (!createdId.isNullOrBlank()) {
        MessageAction(text(R.string.zia_action_view_maintenance), MaintenanceDetailEvent(createdId, "scheduled", null, false), null)
    } else {
        null
    }
    showMessage(message, open)
}

/** Creates the confirmed incident as active, notifying nobody (IncidentCoroutine.createIncident). */
suspend fun IncidentAssistant.createIncident(draft: IncidentDraft) {
    setLoading(true)
    val pageId = getDefaultStatusPageId()
    // The checks run in order: page id, title, then update text. Only when all pass does the call
    // run, with the start time set to now in the account zone.
    val outcome: Pair<String?, String?> = when {
        pageId.isBlank() -> Pair(null, null)
        draft.title.isBlank() -> Pair(null, text(R.string.assistant_incident_needs_title))
        draft.message.isBlank() -> Pair(null, text(R.string.assistant_incident_needs_update))
        else -> withContext(Dispatchers.IO) {
            val timezone = getAccountTimeZone().ifBlank { TimeZone.getDefault().id }
            // The incident is sent with an empty list of affected components, and both subscriber
            // notifications are off.
            val body = JSONObject()
                .put("incident_title", draft.title)
                .put("incident_severity_id", draft.severity.id)
                .put("incident_status_id", draft.status.id)
                .put("incident_desc", draft.message)
                .put("notify_email_subscribers", false)
                .put("notify_sms_subscribers", false)
                .put("incident_start_time", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone(timezone) }.format(Date()))
                .put("timezone", timezone)
                .put("incident_affected_components", JSONArray())
            val response = try {
                incidentFetcher.api.getPostResponseString(body.toString(), context.getString(R.string.create_active_incidents_url, pageId)).execute()
            } catch (e: Exception) {
                Log.e("MaintenanceExtendAction", "Create incident failed", e)
                return@withContext Pair(null, text(R.string.assistant_extend_failed))
            }
            val responseBody = response.body()
            // As in createMaintenance, a success with no readable id becomes "", which gives the
            // success text but no open action.
            if (response.isSuccessful && responseBody != null) {
                Pair(MaintenanceActionRepository.extractIncidentId(responseBody) ?: "", null)
            } else {
                Pair(null, serverMessage(response) ?: text(R.string.assistant_extend_failed))
            }
        }
    }
    setLoading(false)
    val (createdId, error) = outcome
    val message = when {
        createdId != null -> text(R.string.incident_created_successfully)
        error == null -> text(R.string.zia_not_signed_in)
        else -> text(R.string.zia_create_failed, error)
    }
    val open = if (!createdId.isNullOrBlank()) {
        // The created incident opens as active.
        MessageAction(text(R.string.zia_action_view_incident), IncidentDetailEvent(createdId, "active", null, false), null)
    } else {
        null
    }
    showMessage(message, open)
}

/** Marks a historic incident as maintenance, with its start and end dates (SuspendTaskBlock). */
suspend fun IncidentAssistant.markAsMaintenance(incident: Incidents) {
    setLoading(true)
    val pageId = getDefaultStatusPageId()
    val id = incident.incidentId
    val message = withContext(Dispatchers.IO) {
        // The start is null when the incident has no start or parseDate cannot read it; either
        // case gives the no-start message below.
        val start = incident.incidentBeganAt?.let { formatApiDate(it) }
        when {
            pageId.isBlank() -> text(R.string.zia_not_signed_in)
            id.isNullOrBlank() -> text(R.string.assistant_mark_maintenance_failed)
            start.isNullOrBlank() -> text(R.string.assistant_mark_maintenance_no_start)
            else -> {
                // putOpt leaves out end_date when the end is missing or unreadable, so only the
                // start is required.
                val body = JSONObject().putOpt("start_date", start).putOpt("end_date", incident.incidentEndedAt?.let { formatApiDate(it) })
                val url = context.getString(R.string.mark_maintenance_incidents_url, pageId, id, "resolved")
                try {
                    val response = incidentFetcher.api.getPutResponseString(body.toString(), url).execute()
                    if (response.isSuccessful) {
                        // On success the refresh event is emitted so that lists listening for it
                        // can reload.
                        MaintenanceActionRepository.refreshEvents.tryEmit(Unit)
                        text(R.string.marked_as_maintenance)
                    } else {
                        serverMessage(response) ?: text(R.string.assistant_mark_maintenance_failed)
                    }
                } catch (e: Exception) {
                    Log.e("MarkMaintenanceAction", "Mark as maintenance failed", e)
                    text(R.string.assistant_mark_maintenance_failed)
                }
            }
        }
    }
    setLoading(false)
    showMessage(message, null)
}

/** Resolves an active incident with the resolved update (ResolveIncidentUseCase). */
suspend fun IncidentAssistant.resolveIncident(incident: Incidents) {
    setLoading(true)
    val pageId = getDefaultStatusPageId()
    val id = incident.incidentId
    val message = withContext(Dispatchers.IO) {
        when {
            pageId.isBlank() -> text(R.string.zia_not_signed_in)
            id.isNullOrBlank() -> text(R.string.assistant_resolve_failed)
            else -> {
                // A blank zone becomes null. The time is then formatted in the device's default
                // zone, and putOpt leaves out the timezone key.
                val timezone = getAccountTimeZone().takeIf { !it.isBlank() }
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                if (timezone != null) format.timeZone = TimeZone.getTimeZone(timezone)
                // The update uses status id 14 and the resolved_update text, and subscribers are
                // not notified.
                val body = JSONObject()
                    .put("incident_status_id", 14)
                    .put("incident_status_desc", text(R.string.resolved_update))
                    .put("update_time", format.format(Date()))
                    .putOpt("timezone", timezone)
                    .put("is_private", false)
                    .put("notify_email_subscribers", false)
                    .put("notify_sms_subscribers", false)
                try {
                    val response = incidentFetcher.api.getPostResponseString(body.toString(), context.getString(R.string.new_update_url, pageId, id)).execute()
                    if (response.isSuccessful) {
                        text(R.string.new_resolved_update_posted_successfully)
                    } else {
                        serverMessage(response) ?: text(R.string.assistant_resolve_failed)
                    }
                } catch (e: Exception) {
                    // Any exception here, whatever its cause, shows the no-internet text.
                    text(R.string.no_internet)
                }
            }
        }
    }
    setLoading(false)
    showMessage(message, null)
}

/** The postmortem command once the kind is known: the finished records of that kind are offered. */
suspend fun IncidentAssistant.pickPostmortemRecord(kind: IncidentKind) {
    setLoading(true)
    // Incidents offer their resolved list, and maintenance offers its completed list.
    val records = if (kind == IncidentKind.INCIDENT) incidentFetcher.getResolvedIncidents() else incidentFetcher.getCompletedMaintenance()
    setLoading(false)
    if (records.isEmpty()) {
        setPendingPostmortem(null)
        // With no records, maintenance shows zia_status_nothing_ongoing, and incidents show the
        // no-historic text.
        showMessage(text(if (kind == IncidentKind.INCIDENT) R.string.zia_mark_none_historic else R.string.zia_status_nothing_ongoing))
        return
    }
    setPendingPostmortem(PostmortemPickState(kind, records, false))
    showMessage(suggestTopChoice(text(R.string.zia_pm_which_one, kindNoun(kind == IncidentKind.MAINTENANCE)), records))
}

/**
 * Drafts the postmortem with the on-device model (MultiActionCoroutine kind 0) and offers its
 * review; the draft waits in the result handler until it is published or saved.
 */
suspend fun IncidentAssistant.draftPostmortem(itemId: String, beganAt: String?, incidents: Incidents, title: String, isMaintenance: Boolean) {
    setLoading(true)
    // A null from the details call falls back to the record as listed.
    val record = incidentFetcher.fetchResolved(itemId, beganAt) ?: incidents
    // The prompt is built from the record in the account's time zone; generateReport returns a
    // Result, read below.
    val result = PostmortemPrompt.generateReport(textProvider, PostmortemPrompt.createPrompt(context, record, getAccountTimeZone()))
    setLoading(false)
    // A failure and a blank draft both count as nothing usable.
    val draft = result.getOrNull().orEmpty()
    if (draft.isBlank()) {
        // Nothing usable was generated
        setPendingPostmortem(null)
        val error = result.exceptionOrNull()
        val message = when {
            // A timeout gets its own message; any other error shows its message or the
            // unknown-error text.
            error is kotlinx.coroutines.TimeoutCancellationException -> text(R.string.zia_pm_timed_out)
            error != null -> text(R.string.zia_pm_draft_failed, error.message ?: text(R.string.zia_unknown_error))
            else -> text(R.string.zia_pm_draft_failed_generic)
        }
        showMessage(message, null)
        return
    }
    // Stored before the message that offers the review is shown.
    resultHandler.draft = DraftData(itemId, title, beganAt, draft)
    // The pending state also carries the draft text, which publishPostmortem uses when the
    // handler's draft is gone or belongs to another item.
    setPendingPostmortem(PostmortemPublishState(itemId, beganAt, title, isMaintenance, draft))
    showMessage(text(R.string.zia_pm_drafted, title), MessageAction(text(R.string.zia_action_review_draft), OpenDraftReview, null))
}

/** Saves the pending draft as the record's postmortem, published or as a draft (StatusActionCoroutine). */
suspend fun IncidentAssistant.publishPostmortem(target: PostmortemPublishState, publish: Boolean) {
    // The reviewed text wins over the one first drafted; a missing draft shows the "gone" message.
    val markdown = resultHandler.draft?.takeIf { it.id == target.itemId }?.content ?: target.body
    // Example: the handler holds a draft for another item id, so target.body is used; only when
    // that is blank too does the "gone" path run.
    if (markdown.isBlank()) {
        resultHandler.draft = null
        setPendingPostmortem(null)
        showMessage(text(R.string.zia_pm_draft_gone), null)
        return
    }
    setLoading(true)
    val pageId = getDefaultStatusPageId()
    val failure: String? = withContext(Dispatchers.IO) {
        // A blank page id returns a failure text without a call, and the draft is still dropped
        // below.
        if (pageId.isBlank()) return@withContext text(R.string.zia_not_signed_in)
        // The markdown is sent as HTML, with the start time only when it is known and the publish
        // flag as chosen.
        val body = JSONObject()
            .put("body", MarkdownRenderer.toHtml(markdown))
            .putOpt("incident_start_time", target.beganAt)
            .put("publish", publish)
        try {
            val response = incidentFetcher.api.getPutResponseString(body.toString(), context.getString(R.string.add_postmortem_url, pageId, target.itemId)).execute()
            if (response.isSuccessful) null else text(R.string.zia_pm_save_failed, serverMessage(response) ?: text(R.string.assistant_postmortem_failed))
        } catch (e: Exception) {
            text(R.string.zia_pm_save_failed, e.message ?: text(R.string.assistant_postmortem_failed))
        }
    }
    setLoading(false)
    // The draft and pending state are cleared whatever the outcome, so after a failed save the
    // user has to draft again.
    resultHandler.draft = null
    setPendingPostmortem(null)
    if (failure != null) {
        showMessage(failure, null)
        return
    }
    // The open action shows the record as resolved, as a maintenance or an incident according to
    // the target.
    val detailEvent: Any = if (target.isMaintenance) MaintenanceDetailEvent(target.itemId, "resolved", target.beganAt, false)
    else IncidentDetailEvent(target.itemId, "resolved", target.beganAt, false)
    showMessage(
        text(if (publish) R.string.zia_pm_published else R.string.zia_pm_saved_draft, target.title),
        MessageAction(text(R.string.zia_action_view_details), detailEvent, null),
    )
}

/** The server's "message" of a failed call; null when absent, blank or unreadable. */
private fun serverMessage(response: Response<String>): String? = try {
    // The error body is read once and parsed as JSON. Example: {"message":""} gives null, and a
    // body that is not JSON throws inside, which also gives null.
    response.errorBody()?.string()?.let { JSONObject(it).optString("message") }?.takeIf { it.isNotBlank() }
} catch (e: Exception) {
    null
}

/** A server date as the write calls take it ("yyyy-MM-dd HH:mm:ss"), or null when unreadable. */
private fun formatApiDate(value: String): String? = try {
    // Parsed with parseDate and written in the device's default zone with US digits; anything
    // parseDate cannot read gives null.
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(parseDate(value))
} catch (e: Exception) {
    null
}
