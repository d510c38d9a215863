/*
 * Runs the conversation logic of a chat assistant for service incidents and maintenance windows. A
 * message passed to handleUserMessage either continues a multi-step flow or goes to the first
 * intent handler whose predicate matches it. The multi-step flows are extending, creating
 * maintenance, creating an incident, marking, resolving, postmortem, feedback and account
 * switching. Each flow keeps its progress in one of the pending* fields, moves forward or clears
 * through the setPending* methods, and launches its real work on the host view model's coroutine
 * scope. Replies go to the chat through showMessage, and screen or account changes go out as
 * events on host.eventChannel. The companion object holds the word lists, regexes and parsers that
 * turn free text into confirmations, denials, list positions, record states and dates.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.util.isMSP
import com.zoho.mestatusiq.util.mspZaaid
import com.zoho.mestatusiq.util.preferenceUtils
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds the conversation state for one assistant. incidentFetcher supplies the incident and
 * maintenance lists that the status lookups read, and context resolves every user-facing string
 * through text(). host is lateinit and must be assigned before any method that touches it runs.
 */
class IncidentAssistant(
    val repository: MaintenanceActionRepository,
    val chatClient: ChatResponseParser,
    val incidentFetcher: IncidentFetcher,
    val prefs: AssistantPrefs,
    val resultHandler: DraftHolder,
    @JvmField val intentRouter: ShortcutHelper,
    @JvmField val userSettings: UserSettings,
    val textProvider: ZiaAssistantRepository,
    val context: Context
) {
    /**
     * Set by openIncident to (isMaintenance, record) just before a detail event is emitted; the
     * Boolean is true for maintenance, the same convention findMatchingTarget uses.
     */
    @JvmField
    var pendingSelection: Pair<Boolean, RecordData>? = null
    /**
     * Supplies the coroutine scope, uiState, eventChannel and model-readiness check used
     * throughout; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var host: ZiaEngineViewModel
    /**
     * The six pending* fields below each hold the step a flow is at, and null means that flow is
     * idle. They are changed only through their setPending* methods, and hasPendingState reads all
     * of them.
     */
    private var pendingExtension: ExtensionState? = null
    private var pendingCreate: CreateState? = null
    private var pendingIncidentDraft: IncidentDraftState? = null
    private var pendingMark: MarkState? = null
    private var pendingResolve: ResolveState? = null
    private var pendingPostmortem: PostmortemState? = null
    /**
     * Accounts offered for a switch; a reply is read as a 1-based position or a name from this
     * list, and the field is cleared once a choice is made.
     */
    @JvmField
    var pendingAccounts: List<AccountOption>? = null
    /**
     * When true, the next message is taken as feedback text instead of a command; it is cleared
     * before that message is submitted.
     */
    @JvmField
    var awaitingFeedback: Boolean = false
    /**
     * Built on first access by intentHandlerList(); the list order is the match priority, because
     * findIntentHandler takes the first predicate that holds.
     */
    val intentHandlers: Lazy<List<ModelResult>> = lazy { intentHandlerList() }
    /**
     * Severity codes paired with their labels; the first entry is the default severity for a new
     * incident draft, and the order is the order shown to the user.
     */
    @JvmField
    val severityOptions: List<ItemHolder> = listOf(ItemHolder(6, text(com.zoho.mestatusiq.R.string.zia_severity_major_outage)), ItemHolder(5, text(com.zoho.mestatusiq.R.string.zia_severity_partial_outage)), ItemHolder(3, text(com.zoho.mestatusiq.R.string.zia_severity_degraded)), ItemHolder(2, text(com.zoho.mestatusiq.R.string.zia_severity_informational)))
    /**
     * Status codes paired with their labels; the first entry is the default status for a new
     * incident draft.
     */
    @JvmField
    val statusOptions: List<StatusOption> = listOf(StatusOption(10, text(com.zoho.mestatusiq.R.string.zia_status_acknowledged)), StatusOption(11, text(com.zoho.mestatusiq.R.string.zia_status_investigating)), StatusOption(12, text(com.zoho.mestatusiq.R.string.zia_status_identified)), StatusOption(13, text(com.zoho.mestatusiq.R.string.zia_status_observing)))
    /**
     * Searched first by findMatchingTarget, so a title found here wins over a title found in
     * ongoingEntries.
     */
    @JvmField
    var activeEntries: List<RecordData> = emptyList()
    @JvmField
    var ongoingEntries: List<RecordData> = emptyList()

    /**
     * Returns the singular noun for maintenance when true and for incident when false;
     * pluralKindNoun follows the same rule.
     */
    fun kindNoun(maintenance: Boolean): String {
        return text(if (maintenance) com.zoho.mestatusiq.R.string.zia_noun_maintenance else com.zoho.mestatusiq.R.string.zia_noun_incident)
    }

    fun pluralKindNoun(maintenance: Boolean): String {
        return text(if (maintenance) com.zoho.mestatusiq.R.string.zia_noun_maintenances else com.zoho.mestatusiq.R.string.zia_noun_incidents)
    }

    /**
     * Trims the text and sends it on a coroutine; any text shorter than 3 characters re-arms
     * awaitingFeedback, so the user's next message is again taken as feedback.
     */
    fun submitFeedback(message: String) {
        val input = message.trim()
        // For example, "ok" (2 characters) is refused and the user is asked for more detail, while
        // "bad" (3 characters) is sent.
        if (input.length < 3) {
            awaitingFeedback = true
            updateState()
            showMessage(text(com.zoho.mestatusiq.R.string.zia_feedback_more_detail), null)
            return
        }
        host.viewModelScope.launch { sendFeedback(input) }
    }

    /**
     * Every chat reply in this class goes through here, with an optional action button such as the
     * paging action from buildPagingAction.
     */
    fun showMessage(message: String, action: MessageAction? = null) {
        ZiaEngineViewModel.addNotice(host, message, action, 0)
    }

    /**
     * With no args the string is used as is; with args it is filled as a format string, so the
     * argument order must match the placeholders in the resource.
     */
    fun text(id: Int, vararg args: Any): String {
        val ctx = context
        return if (args.isEmpty()) ctx.getString(id) else ctx.getString(id, *args)
    }

    /**
     * Only these two states are set here; another caller has to set uiState to leave LoadingShown.
     */
    fun setLoading(loading: Boolean) {
        host.uiState.value = if (loading) LoadingShown else IdleState
    }

    /**
     * Returns without touching host while host is not yet assigned, so the setters can run before
     * the assistant is attached.
     */
    fun updateState() {
        if (!::host.isInitialized) return
        host
    }

    /**
     * Each setPending* setter stores the new step, or null to end the flow, and then calls
     * updateState.
     */
    fun setPendingCreate(state: CreateState?) {
        pendingCreate = state
        updateState()
    }

    fun setPendingIncidentDraft(state: IncidentDraftState?) {
        pendingIncidentDraft = state
        updateState()
    }

    /**
     * Looks for a record by name across all of the chosen kind. The lists come back as live
     * (active incidents or ongoing maintenance) and others (resolved incidents, or scheduled plus
     * completed maintenance). If no title matches, the first live record is returned instead.
     */
    suspend fun findByStatusQuery(normalized: String, maintenance: Boolean): ShortcutResult? {
        val live = if (!maintenance) toChoices("active", incidentFetcher.getActiveIncidents()) else toChoices("ongoing", incidentFetcher.getOngoingMaintenance())
        val others = if (!maintenance) {
            toChoices("resolved", incidentFetcher.getResolvedIncidents())
        } else {
            toChoices("scheduled", incidentFetcher.getScheduledMaintenance()) + toChoices("resolved", incidentFetcher.getCompletedMaintenance())
        }
        // Live records are searched before the others, so a name that appears in both lists
        // resolves to the live one.
        val record = (live + others).firstOrNull { matchesName(normalized, it.title) }
        if (record != null) return ShortcutResult(record, null)
        // With nothing live, the first of the others is returned with no note; the result is null
        // only when both lists are empty.
        val top = live.firstOrNull() ?: return others.firstOrNull()?.let { ShortcutResult(it, null) }
        // For example, with 3 active incidents and no title match, the first one is returned with
        // a note that counts 3 active incidents.
        val note = if (live.size > 1) text(com.zoho.mestatusiq.R.string.zia_status_many_live, live.size, text(if (maintenance) com.zoho.mestatusiq.R.string.zia_noun_ongoing_maintenances else com.zoho.mestatusiq.R.string.zia_noun_active_incidents)) else null
        return ShortcutResult(top, note)
    }

    /**
     * Picks the newest live record by start time and falls back to the newest finished or
     * scheduled record, with a note saying nothing is live.
     */
    suspend fun findCurrentStatus(maintenance: Boolean): ShortcutResult? {
        val live = if (!maintenance) toChoices("active", incidentFetcher.getActiveIncidents()) else toChoices("ongoing", incidentFetcher.getOngoingMaintenance())
        // Records without a parseable start count as 0 through toEpochMillis, so they lose to any
        // dated record; on a tie, maxByOrNull keeps the first one in the list.
        val selected = live.maxByOrNull { toEpochMillis(it) }
        if (selected != null) {
            val note = if (live.size > 1) text(com.zoho.mestatusiq.R.string.zia_status_many_live, live.size, text(if (maintenance) com.zoho.mestatusiq.R.string.zia_noun_ongoing_maintenances else com.zoho.mestatusiq.R.string.zia_noun_active_incidents)) else null
            return ShortcutResult(selected, note)
        }
        // Nothing live: fall back to the most recent finished (or scheduled) entry
        val recent = if (!maintenance) {
            toChoices("resolved", incidentFetcher.getResolvedIncidents())
        } else {
            toChoices("scheduled", incidentFetcher.getScheduledMaintenance()) + toChoices("resolved", incidentFetcher.getCompletedMaintenance())
        }
        // Returns null only when both the live lists and the fallback lists are empty.
        val latest = recent.maxByOrNull { toEpochMillis(it) } ?: return null
        return ShortcutResult(latest, text(if (maintenance) com.zoho.mestatusiq.R.string.zia_status_nothing_ongoing else com.zoho.mestatusiq.R.string.zia_status_nothing_active))
    }

    /**
     * Returns the record at the position named in the message, such as "second" or "last", within
     * the list for the given state.
     */
    suspend fun findRecentByState(normalized: String, maintenance: Boolean, state: RecordState): ShortcutResult? {
        val data: List<RecordData> = when (state) {
            RecordState.LIVE -> {
                if (maintenance) {
                    toChoices("ongoing", incidentFetcher.getOngoingMaintenance())
                } else {
                    toChoices("active", incidentFetcher.getActiveIncidents())
                }
            }
            // Incidents have no upcoming list, so this state gives an empty list;
            // parseIncidentIndex then returns null for a count of 0, and so does this method.
            RecordState.UPCOMING -> {
                if (!maintenance) {
                    emptyList()
                } else {
                    toChoices("scheduled", incidentFetcher.getScheduledMaintenance())
                }
            }
            RecordState.FINISHED -> {
                if (maintenance) {
                    toChoices("resolved", incidentFetcher.getCompletedMaintenance())
                } else {
                    toChoices("resolved", incidentFetcher.getResolvedIncidents())
                }
            }
        }
        // Positions are 1-based and only digits, ordinal words or "last" count here, because
        // detectCardinal is false. For example, with 4 finished incidents, "the 2nd resolved
        // incident" picks index 2.
        val index = parseIncidentIndex(data.size, normalized, false) ?: return null
        val selected = data.getOrNull(index - 1) ?: return null
        return ShortcutResult(selected, null)
    }

    fun setPendingMark(state: MarkState?) {
        pendingMark = state
        updateState()
    }

    fun setPendingResolve(state: ResolveState?) {
        pendingResolve = state
        updateState()
    }

    fun setPendingPostmortem(state: PostmortemState?) {
        pendingPostmortem = state
        updateState()
    }

    fun setPendingExtension(state: ExtensionState?) {
        pendingExtension = state
        updateState()
    }

    /**
     * Clears every flow, including feedback and account picking, so the next message is read as a
     * fresh command.
     */
    fun resetState() {
        setPendingExtension(null)
        setPendingCreate(null)
        setPendingIncidentDraft(null)
        setPendingMark(null)
        setPendingResolve(null)
        setPendingPostmortem(null)
        awaitingFeedback = false
        updateState()
        pendingAccounts = null
        updateState()
    }

    /**
     * Announces the switch, turns on loading and emits a SwitchAccountEvent for the listener on
     * host.eventChannel to carry out.
     */
    fun switchAccount(account: AccountOption) {
        // The stored customer name is used only while mspZaaid is non-empty, and a blank name
        // falls back to the shorter message.
        var customerName: String? = preferenceUtils.readValueFromPreferences("mc_customer_name", "")
        if (mspZaaid == "") {
            customerName = null
        }
        val message: String = if (customerName != null && customerName.isNotBlank()) {
            // The last argument is the word for customer or for business unit, chosen by isMSP().
            text(com.zoho.mestatusiq.R.string.zia_switching_to_from_customer, account.displayName(), customerName, text(if (isMSP()) com.zoho.mestatusiq.R.string.zia_word_customer else com.zoho.mestatusiq.R.string.zia_word_business_unit))
        } else {
            text(com.zoho.mestatusiq.R.string.zia_switching_to, account.displayName())
        }
        showMessage(message, null)
        setLoading(true)
        val event: Any = SwitchAccountEvent(account.id, account.displayName())
        // tryEmit does not suspend, so the result of the emit is not awaited here.
        host.eventChannel.tryEmit(event)
    }

    /**
     * Runs pickPostmortemRecord on the view model scope; both the AskKind reply and a change of
     * kind in the pick step come through here.
     */
    fun startPostmortem(kind: IncidentKind) {
        host.viewModelScope.launch { pickPostmortemRecord(kind) }
    }

    /**
     * True while any flow is waiting for a reply; handleUserMessage uses it to decide whether the
     * message continues a flow.
     */
    fun hasPendingState(): Boolean {
        return pendingExtension != null || pendingCreate != null || pendingIncidentDraft != null || pendingMark != null || pendingResolve != null || pendingPostmortem != null || awaitingFeedback || pendingAccounts != null
    }

    /**
     * Checks run in this order: title, components, start, end. The first failing check sends the
     * user back to edit that field, and only a draft that passes every check is created.
     */
    fun validateDraft(draft: MaintenanceRequest) {
        val title = draft.title
        val start = draft.start
        if (title.isBlank()) {
            showMessage(text(com.zoho.mestatusiq.R.string.zia_mt_needs_title), null)
            setPendingCreate(CreateState.Prompt)
            return
        }
        // A draft with no components goes to the component lookup first, so the date checks below
        // run only once components are chosen.
        if (draft.components.isEmpty()) {
            submitDraft(draft)
            return
        }
        // The start must be strictly later than now; a start equal to the current millisecond
        // fails.
        if (!start.after(Date())) {
            setPendingCreate(MtStartState(draft, SectionType.START))
            showMessage(text(com.zoho.mestatusiq.R.string.zia_start_must_be_future_retry), null)
            return
        }
        // The end must be strictly after the start, so a zero-length window is sent back for a new
        // end time.
        if (!draft.end.after(start)) {
            setPendingCreate(MtStartState(draft, SectionType.END))
            showMessage(text(com.zoho.mestatusiq.R.string.zia_end_must_follow_start_retry), null)
            return
        }
        host.viewModelScope.launch { createMaintenance(draft) }
    }

    fun pinResultText(status: PinStatus): String {
        return when (status) {
            PinStatus.PIN_REQUESTED -> text(com.zoho.mestatusiq.R.string.zia_placement_pin_requested)
            PinStatus.ALREADY_PINNED -> text(com.zoho.mestatusiq.R.string.zia_placement_already_pinned)
            PinStatus.NOT_SUPPORTED -> text(com.zoho.mestatusiq.R.string.zia_placement_not_supported)
        }
    }

    /**
     * Builds the confirmation text shown before creation; dates use formatShortDate, and the
     * component names are joined with commas.
     */
    fun describeDraft(draft: MaintenanceRequest): String {
        val title = draft.title
        val startText = formatShortDate(draft.start)
        val endText = formatShortDate(draft.end)
        val compText = draft.components.joinToString(", ") { it.name }
        // If every component name is blank, or there are none, the text for no components is shown
        // instead of an empty list.
        return text(com.zoho.mestatusiq.R.string.zia_create_mt_confirmation, title, startText, endText, compText.ifBlank { text(com.zoho.mestatusiq.R.string.zia_components_none) })
    }

    fun describeIncidentDraft(draft: IncidentDraft): String {
        return text(com.zoho.mestatusiq.R.string.zia_create_in_confirmation, draft.title, draft.severity.label, draft.status.label)
    }

    /**
     * Starts the component lookup for the draft on the view model scope; it is used both for a new
     * draft and when the user asks to change the components.
     */
    fun submitDraft(draft: MaintenanceRequest) {
        host.viewModelScope.launch { findMaintenanceComponents(draft) }
    }

    /**
     * Note the argument order: the call below passes the duration before the title.
     */
    fun extendMaintenanceBy(maintenanceId: String, title: String, durationInMinutes: Int, beganAt: String?) {
        host.viewModelScope.launch { extendMaintenance(maintenanceId, durationInMinutes, title, beganAt) }
    }

    /**
     * Returns (false, entry) for a match among active entries and (true, entry) for a match among
     * ongoing ones, so the Boolean means maintenance; it returns null when neither list has a name
     * found in the value.
     */
    fun findMatchingTarget(value: String): Pair<Boolean, RecordData>? {
        val activeMatch = activeEntries.firstOrNull { entry -> matchesName(value, entry.title) }
        return if (activeMatch != null) {
            Pair(false, activeMatch)
        } else {
            val ongoingMatch = ongoingEntries.firstOrNull { entry -> matchesName(value, entry.title) }
            if (ongoingMatch != null) {
                Pair(true, ongoingMatch)
            } else {
                null
            }
        }
    }

    /**
     * Returns true when the message was handled. It returns false only when no flow is pending and
     * no intent handler matches. Every pending field has its own branch below that returns true,
     * so a pending flow never falls through to the last lines.
     */
    suspend fun handleUserMessage(message: String): Boolean {
        // Every match of TextNormalizer.PATTERN becomes an apostrophe. Intent matching uses this
        // normalized text, while most flow steps read the raw message.
        val normalized = TextNormalizer.PATTERN.replace(message) { "'" }

        if (hasPendingState()) {
            val lower = normalized.lowercase()
            // Cancellation is matched in three ways: the phrases "never mind" or "forget it"
            // anywhere, the whole message being "stop" or "discard", or a word such as cancel,
            // nevermind or abort.
            val cancelled = lower.contains("never mind") || lower.contains("forget it") ||
                setOf("stop", "discard").contains(lower.trim()) ||
                lower.split(Regex("\\W+")).any { it in setOf("cancel", "nevermind", "abort") }
            if (cancelled) {
                // When several flows are pending, the message names the first one in this order,
                // which is the same order in which the flows are handled below.
                val cancelMessage = when {
                    pendingExtension != null -> text(com.zoho.mestatusiq.R.string.zia_cancel_extend)
                    pendingCreate != null -> text(com.zoho.mestatusiq.R.string.zia_cancel_create_maintenance)
                    pendingIncidentDraft != null -> text(com.zoho.mestatusiq.R.string.zia_cancel_create_incident)
                    pendingMark != null -> text(com.zoho.mestatusiq.R.string.zia_cancel_mark)
                    pendingResolve != null -> text(com.zoho.mestatusiq.R.string.zia_cancel_resolve)
                    pendingPostmortem != null -> text(com.zoho.mestatusiq.R.string.zia_cancel_postmortem)
                    pendingAccounts != null -> text(com.zoho.mestatusiq.R.string.zia_cancel_account)
                    else -> text(com.zoho.mestatusiq.R.string.zia_cancel_feedback)
                }
                resetState()
                showMessage(cancelMessage)
                // After cancelling, the same message is still offered to the intent handlers, so
                // "cancel that and show incidents" both cancels and lists; it returns true either
                // way.
                val match = findIntentHandler(normalized) ?: return true
                match.action.invoke(message, normalized)
                return true
            }

            // A different confirmable action interrupts the current flow
            val currentAction = when {
                pendingExtension != null -> "extend_maintenance"
                pendingMark != null -> "mark_maintenance"
                pendingResolve != null -> "resolve_incident"
                pendingPostmortem != null -> "postmortem"
                else -> null
            }
            // Only the extend, mark, resolve and postmortem flows can be interrupted. Creation,
            // feedback and account picking keep the message for themselves.
            if (currentAction != null) {
                val handler = findIntentHandler(normalized)
                val handlerName = handler?.name
                // The new intent must be confirmable and different from the current one. For
                // example, asking to resolve an incident while picking one for an extension drops
                // the extension and starts the resolve flow; asking to extend again keeps the
                // current pick step.
                if (handler != null && handlerName != null && handlerName in CONFIRMABLE_ACTIONS && handlerName != currentAction) {
                    resetState()
                    handler.action.invoke(message, normalized)
                    return true
                }
            }

            // If more than one flow is pending, the first one in this order takes the message:
            // extension, create, incident draft, mark, resolve, postmortem, feedback, accounts.
            val extension = pendingExtension
            if (extension != null) {
                return when (extension) {
                    is ExtensionPickState -> {
                        val minutes = extension.minutes
                        // A null result means matchIncident has already shown the list or a
                        // no-match message. The step is repeated with exhausted set, so a later
                        // miss reports no match instead of listing the items again.
                        val incidents = matchIncident(extension.incidents, message, extension.exhausted, "maintenance", false)
                        if (incidents == null) {
                            setPendingExtension(ExtensionPickState(extension.incidents, minutes, true))
                            return true
                        }
                        // The maintenance id is tried before the incident id here, while the
                        // postmortem step prefers the incident id.
                        val incidentId = incidents.maintenanceId ?: incidents.incidentId
                        if (incidentId != null && incidentId.isNotBlank()) {
                            val title = incidentTitle(incidents)
                            // Minutes given in the first request skip the question and extend at
                            // once; otherwise the next message is read for the minutes.
                            if (minutes != null) {
                                setPendingExtension(null)
                                extendMaintenanceBy(incidentId, title, minutes, incidents.incidentBeganAt ?: incidents.maintenanceBeganAt)
                                return true
                            }
                            setPendingExtension(ExtensionMinutesState(incidentId, title, incidents.incidentBeganAt ?: incidents.maintenanceBeganAt))
                            showMessage(text(com.zoho.mestatusiq.R.string.zia_extend_ask_minutes, title), null)
                            return true
                        }
                        setPendingExtension(null)
                        showMessage(text(com.zoho.mestatusiq.R.string.zia_extend_no_id), null)
                        true
                    }
                    is ExtensionMinutesState -> {
                        // An unreadable duration keeps this step and asks again, so the user can
                        // retry without starting over.
                        val minutes = TimeExpressionParser.parseMinutes(message)
                        if (minutes == null) {
                            showMessage(text(com.zoho.mestatusiq.R.string.zia_extend_need_minutes), null)
                            return true
                        }
                        setPendingExtension(null)
                        extendMaintenanceBy(extension.maintenanceId, extension.title, minutes, extension.beganAt)
                        true
                    }
                }
            }

            val create = pendingCreate
            if (create != null) {
                return when (create) {
                    CreateState.Prompt -> {
                        // The reply becomes the title of a default draft (start one hour from now,
                        // 30 minutes long, no components), which goes straight to the component
                        // lookup.
                        submitDraft(buildDefaultDraft(message.trim()))
                        true
                    }
                    is PickComponentsState -> {
                        var components = create.components
                        val lower = message.lowercase()
                        val words = lower.split(Regex("\\W+"))
                        // The word "all" keeps every offered component. Otherwise components are
                        // picked by position and by name together.
                        if (!words.contains("all")) {
                            // Digits and number words, with an optional suffix, pick 1-based
                            // positions; positions out of range are dropped by getOrNull. Note
                            // that "top" and "one" also count as position 1.
                            val picked = ORDINAL_OR_NUMBER_REGEX.findAll(lower).mapNotNull { match ->
                                val token = match.groupValues[1]
                                val position = token.toIntOrNull() ?: NUMBER_WORDS[token]
                                position?.let { create.components.getOrNull(it - 1) }
                            }.toList()
                            // A component is also picked when its lowercased name appears anywhere
                            // in the reply, for example "database" in "1 and the database".
                            val named = create.components.filter { component ->
                                !component.name.isBlank() && lower.contains(component.name.lowercase())
                            }
                            // distinct() removes a component picked both by number and by name, so
                            // "1 and web" with Web first gives Web once.
                            components = (picked + named).distinct()
                        }
                        // With nothing picked, the step stays the same and asks again.
                        if (components.isEmpty()) {
                            showMessage(text(com.zoho.mestatusiq.R.string.zia_create_mt_components_retry), null)
                            return true
                        }
                        val updated = create.request.copy(components = components)
                        setPendingCreate(ConfirmMaintenanceState(updated))
                        showMessage(describeDraft(updated), null)
                        true
                    }
                    is ConfirmMaintenanceState -> {
                        // Confirming or asking for defaults both submit the draft as it stands
                        // through validateDraft, which can still send the user back to fix a
                        // field.
                        if (isConfirmation(message) || isUseDefaults(message)) {
                            setPendingCreate(null)
                            validateDraft(create.request)
                            return true
                        }
                        val lower = message.lowercase()
                        // Keywords are matched as substrings in this order, so a reply that names
                        // two fields edits the first one found, for example components before
                        // title.
                        val field: SectionType? = when {
                            lower.contains("component") || lower.contains("service") -> SectionType.COMPONENTS
                            lower.contains("title") || lower.contains("name") -> SectionType.TITLE
                            lower.contains("start") || lower.contains("begin") -> SectionType.START
                            lower.contains("end") || lower.contains("finish") -> SectionType.END
                            else -> null
                        }
                        // A denial cancels only when no field is named, so "no, change the title"
                        // opens the title editor.
                        if (field == null && isDenial(message)) {
                            setPendingCreate(null)
                            showMessage(text(com.zoho.mestatusiq.R.string.zia_create_cancelled), null)
                            return true
                        }
                        when (field) {
                            SectionType.TITLE -> {
                                setPendingCreate(MtStartState(create.request, SectionType.TITLE))
                                showMessage(text(com.zoho.mestatusiq.R.string.zia_ask_title), null)
                            }
                            SectionType.START -> {
                                setPendingCreate(MtStartState(create.request, SectionType.START))
                                showMessage(text(com.zoho.mestatusiq.R.string.zia_ask_start), null)
                            }
                            SectionType.END -> {
                                setPendingCreate(MtStartState(create.request, SectionType.END))
                                showMessage(text(com.zoho.mestatusiq.R.string.zia_ask_end), null)
                            }
                            SectionType.COMPONENTS -> submitDraft(create.request)
                            null -> showMessage(text(com.zoho.mestatusiq.R.string.zia_create_mt_confirm_hint), null)
                        }
                        true
                    }
                    is MtStartState -> {
                        val request = create.request
                        // Confirmation is checked before the new value is read, so a reply such as
                        // "ok" during a field edit submits the draft unchanged.
                        if (isConfirmation(message)) {
                            setPendingCreate(null)
                            validateDraft(request)
                            return true
                        }
                        // Going back to the confirm step with the draft unchanged lets the user
                        // choose another field to edit.
                        if (isUseDefaults(message)) {
                            setPendingCreate(ConfirmMaintenanceState(request))
                            showMessage(text(com.zoho.mestatusiq.R.string.zia_keeping_as_is, describeDraft(request)), null)
                            return true
                        }
                        val updated: MaintenanceRequest = when (create.field) {
                            SectionType.TITLE -> request.copy(title = message.trim())
                            SectionType.START -> {
                                // The start is parsed relative to now and must be in the future.
                                // The end is then kept if it still follows the new start;
                                // otherwise it is set 30 minutes later, for example a new start at
                                // 11:00 after 10:00–10:30 gives 11:00–11:30.
                                val date = TimeExpressionParser.parseDate(message, Date())
                                if (date == null) {
                                    showMessage(text(com.zoho.mestatusiq.R.string.zia_time_unreadable), null)
                                    return true
                                }
                                if (!date.after(Date())) {
                                    showMessage(text(com.zoho.mestatusiq.R.string.zia_start_must_be_future), null)
                                    return true
                                }
                                // Keep the end if it still follows the new start, else default to 30 minutes later
                                val end: Date = if (request.end.after(date)) {
                                    request.end
                                } else {
                                    Calendar.getInstance().apply { time = date; add(Calendar.MINUTE, 30) }.time
                                }
                                request.copy(start = date, end = end)
                            }
                            SectionType.END -> {
                                // The end is parsed relative to the current start, so a relative
                                // reply is measured from the start of the window.
                                val date = TimeExpressionParser.parseDate(message, request.start)
                                if (date == null) {
                                    showMessage(text(com.zoho.mestatusiq.R.string.zia_end_unreadable), null)
                                    return true
                                }
                                if (!date.after(request.start)) {
                                    showMessage(text(com.zoho.mestatusiq.R.string.zia_end_must_follow_start), null)
                                    return true
                                }
                                request.copy(end = date)
                            }
                            // A reply while editing components goes back to the component lookup
                            // instead of being read as a value.
                            SectionType.COMPONENTS -> {
                                submitDraft(request)
                                return true
                            }
                        }
                        setPendingCreate(ConfirmMaintenanceState(updated))
                        showMessage(describeDraft(updated), null)
                        true
                    }
                }
            }

            val incidentDraft = pendingIncidentDraft
            if (incidentDraft != null) {
                return when (incidentDraft) {
                    IncidentDraftState.Prompt -> {
                        // The reply is the title; severity and status take the first entries of
                        // their option lists, and the message body takes the default text.
                        val draft = IncidentDraft(message.trim(), severityOptions.first(), statusOptions.first(), text(com.zoho.mestatusiq.R.string.zia_default_incident_message))
                        setPendingIncidentDraft(IncidentConfirmState(draft))
                        showMessage(describeIncidentDraft(draft), null)
                        true
                    }
                    is IncidentConfirmState -> {
                        // Confirming or accepting defaults creates the incident at once with the
                        // draft as it stands.
                        if (isConfirmation(message) || isUseDefaults(message)) {
                            setPendingIncidentDraft(null)
                            host.viewModelScope.launch { createIncident(incidentDraft.draft) }
                            return true
                        }
                        val lower = message.lowercase().trim()
                        // Field keywords are matched in the order title, severity, status, and the
                        // first one found wins.
                        val field: IncidentField? = when {
                            lower.contains("title") || lower.contains("name") -> IncidentField.TITLE
                            lower.contains("severity") -> IncidentField.SEVERITY
                            lower.contains("status") -> IncidentField.STATUS
                            else -> null
                        }
                        // As in the maintenance flow, a denial cancels only when no field is
                        // named.
                        if (field == null && isDenial(message)) {
                            setPendingIncidentDraft(null)
                            showMessage(text(com.zoho.mestatusiq.R.string.zia_create_cancelled), null)
                            return true
                        }
                        when (field) {
                            IncidentField.TITLE -> {
                                setPendingIncidentDraft(IncidentFieldEditState(incidentDraft.draft, IncidentField.TITLE))
                                showMessage(text(com.zoho.mestatusiq.R.string.zia_ask_title), null)
                            }
                            IncidentField.SEVERITY -> {
                                setPendingIncidentDraft(IncidentFieldEditState(incidentDraft.draft, IncidentField.SEVERITY))
                                showMessage(text(com.zoho.mestatusiq.R.string.zia_ask_severity, severityOptions.joinToString(", ") { it.label }), null)
                            }
                            IncidentField.STATUS -> {
                                setPendingIncidentDraft(IncidentFieldEditState(incidentDraft.draft, IncidentField.STATUS))
                                showMessage(text(com.zoho.mestatusiq.R.string.zia_ask_status, statusOptions.joinToString(", ") { it.label }), null)
                            }
                            null -> showMessage(text(com.zoho.mestatusiq.R.string.zia_create_in_confirm_hint), null)
                        }
                        true
                    }
                    is IncidentFieldEditState -> {
                        // Confirmation is checked before the new value is read, so "yes" creates
                        // the incident instead of becoming the title.
                        if (isConfirmation(message)) {
                            setPendingIncidentDraft(null)
                            host.viewModelScope.launch { createIncident(incidentDraft.draft) }
                            return true
                        }
                        if (isUseDefaults(message)) {
                            val draft = incidentDraft.draft
                            setPendingIncidentDraft(IncidentConfirmState(draft))
                            showMessage(text(com.zoho.mestatusiq.R.string.zia_keeping_as_is, describeIncidentDraft(draft)), null)
                            return true
                        }
                        val draft = incidentDraft.draft
                        val updated: IncidentDraft = when (incidentDraft.field) {
                            IncidentField.TITLE -> draft.copy(title = message.trim())
                            IncidentField.SEVERITY -> {
                                // An exact label match, ignoring case, is tried first, then the
                                // first label that contains the reply. A blank reply matches the
                                // first option, because every label contains the empty string.
                                val severity = severityOptions.firstOrNull { it.label.equals(message.trim(), ignoreCase = true) }
                                    ?: severityOptions.firstOrNull { it.label.lowercase().contains(message.lowercase().trim()) }
                                if (severity == null) {
                                    showMessage(text(com.zoho.mestatusiq.R.string.zia_pick_one, severityOptions.joinToString(", ") { it.label }), null)
                                    return true
                                }
                                draft.copy(severity = severity)
                            }
                            IncidentField.STATUS -> {
                                val status = statusOptions.firstOrNull { it.label.equals(message.trim(), ignoreCase = true) }
                                    ?: statusOptions.firstOrNull { it.label.lowercase().contains(message.lowercase().trim()) }
                                if (status == null) {
                                    showMessage(text(com.zoho.mestatusiq.R.string.zia_pick_one, statusOptions.joinToString(", ") { it.label }), null)
                                    return true
                                }
                                draft.copy(status = status)
                            }
                        }
                        setPendingIncidentDraft(IncidentConfirmState(updated))
                        showMessage(describeIncidentDraft(updated), null)
                        true
                    }
                }
            }

            val mark = pendingMark
            if (mark != null) {
                return when (mark) {
                    is MarkPickState -> {
                        // Read before matching. A first-round confirmation both selects the top
                        // item in matchIncident and skips the second confirmation, so a plain
                        // "yes" marks the suggested incident right away.
                        val confirmFirst = !mark.exhausted && isConfirmation(message)
                        val incidents = matchIncident(mark.incidents, message, mark.exhausted, "incident", true)
                        if (incidents == null) {
                            // A null result means the list or a no-match message was shown; later
                            // misses report no match.
                            setPendingMark(MarkPickState(mark.incidents, true))
                            return true
                        }
                        // Any other selection, such as a title or a position, asks for an explicit
                        // confirmation first.
                        if (confirmFirst) {
                            setPendingMark(null)
                            host.viewModelScope.launch { markAsMaintenance(incidents) }
                            return true
                        }
                        setPendingMark(MarkConfirmState(incidents))
                        showMessage(text(com.zoho.mestatusiq.R.string.zia_mark_confirm, incidentTitle(incidents)), null)
                        true
                    }
                    is MarkConfirmState -> {
                        // Anything other than a confirmation or a denial keeps this step and
                        // repeats the hint.
                        if (isConfirmation(message)) {
                            setPendingMark(null)
                            host.viewModelScope.launch { markAsMaintenance(mark.incident) }
                            return true
                        }
                        if (isDenial(message)) {
                            setPendingMark(null)
                            showMessage(text(com.zoho.mestatusiq.R.string.zia_mark_cancelled), null)
                            return true
                        }
                        showMessage(text(com.zoho.mestatusiq.R.string.zia_mark_confirm_hint), null)
                        true
                    }
                }
            }

            val resolve = pendingResolve
            if (resolve != null) {
                return when (resolve) {
                    is ResolvePickState -> {
                        val confirmFirst = !resolve.exhausted && isConfirmation(message)
                        // The same pick flow as marking, except that the paging action is built
                        // with alternateView false.
                        val incidents = matchIncident(resolve.incidents, message, resolve.exhausted, "incident", false)
                        if (incidents == null) {
                            setPendingResolve(ResolvePickState(resolve.incidents, true))
                            return true
                        }
                        if (confirmFirst) {
                            setPendingResolve(null)
                            host.viewModelScope.launch { resolveIncident(incidents) }
                            return true
                        }
                        setPendingResolve(ResolveConfirmState(incidents))
                        showMessage(text(com.zoho.mestatusiq.R.string.zia_resolve_confirm, incidentTitle(incidents)), null)
                        true
                    }
                    is ResolveConfirmState -> {
                        if (isConfirmation(message)) {
                            setPendingResolve(null)
                            host.viewModelScope.launch { resolveIncident(resolve.incident) }
                            return true
                        }
                        if (isDenial(message)) {
                            setPendingResolve(null)
                            showMessage(text(com.zoho.mestatusiq.R.string.zia_resolve_cancelled))
                            return true
                        }
                        showMessage(text(com.zoho.mestatusiq.R.string.zia_resolve_confirm_hint))
                        true
                    }
                }
            }

            val postmortem = pendingPostmortem
            if (postmortem != null) {
                return when (postmortem) {
                    PostmortemState.AskKind -> {
                        // Exactly one of "incident" or "maintenance" must appear; a reply naming
                        // both or neither keeps the question open.
                        val kind = detectKind(message)
                        if (kind == null) {
                            showMessage(text(com.zoho.mestatusiq.R.string.zia_pm_kind_retry))
                            return true
                        }
                        startPostmortem(kind)
                        true
                    }
                    is PostmortemPickState -> {
                        val incidentsList = postmortem.incidents
                        val currentKind = postmortem.kind
                        // A reply naming an item from the list is not read as a switch of kind
                        val requestedKind = if (incidentsList.any { incidentTitle(it).equals(message.trim(), ignoreCase = true) }) {
                            null
                        } else {
                            detectKind(message)
                        }
                        // Naming the other kind restarts the pick with a fresh list for that kind;
                        // naming the same kind goes on to match the reply against the current
                        // list.
                        if (requestedKind != null && requestedKind != currentKind) {
                            startPostmortem(requestedKind)
                            return true
                        }
                        val kindLabel = kindNoun(currentKind != IncidentKind.INCIDENT)
                        val incidents = matchIncident(postmortem.incidents, message, postmortem.exhausted, kindLabel, true)
                        if (incidents == null) {
                            setPendingPostmortem(PostmortemPickState(currentKind, incidentsList, true))
                            return true
                        }
                        // Checked only after a record is selected. Without a ready model the whole
                        // flow ends instead of waiting.
                        if (!host.isModelReady()) {
                            setPendingPostmortem(null)
                            showMessage(text(com.zoho.mestatusiq.R.string.zia_pm_needs_model))
                            return true
                        }
                        val isMaintenance = currentKind == IncidentKind.MAINTENANCE
                        // The incident id is tried before the maintenance id, the reverse of the
                        // extension flow. A missing or blank id ends the flow with a message.
                        val itemId = incidents.incidentId ?: incidents.maintenanceId
                        if (itemId != null && itemId.isNotBlank()) {
                            val beganAt = incidents.incidentBeganAt ?: incidents.maintenanceBeganAt
                            val title = incidentTitle(incidents)
                            host.viewModelScope.launch { draftPostmortem(itemId, beganAt, incidents, title, isMaintenance) }
                            return true
                        }
                        setPendingPostmortem(null)
                        showMessage(text(com.zoho.mestatusiq.R.string.zia_item_no_id))
                        true
                    }
                    is PostmortemPublishState -> {
                        val lower = message.lowercase()
                        // Publish is checked first, so a reply with both "publish" and "save"
                        // publishes. Because "post" is a substring test, a reply containing
                        // "postmortem" also counts as publish unless it says "unpublish".
                        val publish: Boolean? = if (!lower.contains("unpublish") && (lower.contains("publish") || lower.contains("post") || lower.contains("yes") || lower.contains("go ahead"))) {
                            true
                        } else if (lower.contains("draft") || lower.contains("save") || lower.contains("unpublish")) {
                            false
                        } else {
                            null
                        }
                        if (publish == null) {
                            showMessage(text(com.zoho.mestatusiq.R.string.zia_pm_publish_hint))
                            return true
                        }
                        // The publish state is not cleared here; the launched publishPostmortem
                        // receives it along with the choice.
                        host.viewModelScope.launch { publishPostmortem(postmortem, publish) }
                        true
                    }
                }
            }

            if (awaitingFeedback) {
                // Cleared first because submitFeedback sets it again when the text is too short.
                awaitingFeedback = false
                updateState()
                submitFeedback(message)
                return true
            }

            val accounts = pendingAccounts
            if (accounts != null) {
                val trimmed = message.trim()
                val lower = trimmed.lowercase()
                // Lookup order: a strict position (digits, ordinal word or "last"), then an exact
                // unique name, then an exact name, then part of the display name, then a number
                // word. For example, "two" picks the second account only if no name matched first.
                val index = parseIncidentIndex(accounts.size, lower, false)
                var choice: AccountOption? = index?.let { accounts.getOrNull(it - 1) }
                if (choice == null) {
                    // A blank reply matches the first account here, because every display name
                    // contains the empty string.
                    choice = accounts.firstOrNull { it.uniqueName.equals(trimmed, ignoreCase = true) }
                        ?: accounts.firstOrNull { it.name.equals(trimmed, ignoreCase = true) }
                        ?: accounts.firstOrNull { it.displayName().lowercase().contains(trimmed.lowercase()) }
                        ?: parseIncidentIndex(accounts.size, trimmed.lowercase(), true)?.let { accounts.getOrNull(it - 1) }
                }
                if (choice == null) {
                    showMessage(text(com.zoho.mestatusiq.R.string.zia_account_no_match, accounts.size))
                    return true
                }
                // Cleared before switchAccount, so the loading state and the event leave no
                // account prompt pending.
                pendingAccounts = null
                updateState()
                switchAccount(choice)
                return true
            }
        }

        // Reached only when no flow is pending: the first matching intent runs with both the raw
        // and the normalized text.
        val h = findIntentHandler(normalized) ?: return false
        h.action.invoke(message, normalized)
        return true
    }

    /**
     * A blank id only shows a message that points the user to the incidents or maintenance screen;
     * otherwise the record is remembered, loading starts and a detail event is emitted.
     */
    fun openIncident(record: RecordData, isMaintenance: Boolean) {
        val id = record.id
        val date = record.beganAt
        if (id.isBlank()) {
            showMessage(text(com.zoho.mestatusiq.R.string.zia_open_no_id, text(if (isMaintenance) com.zoho.mestatusiq.R.string.zia_screen_maintenance else com.zoho.mestatusiq.R.string.zia_screen_incidents)), null)
        } else {
            showMessage(text(com.zoho.mestatusiq.R.string.zia_opening, record.title), null)
            // Stored before the event, so whoever handles the event can find the record that was
            // opened.
            pendingSelection = Pair(isMaintenance, record)
            setLoading(true)
            val event: Any = if (isMaintenance) {
                MaintenanceDetailEvent(record.id, record.status, date, false)
            } else {
                IncidentDetailEvent(record.id, record.status, date, false)
            }
            // The detail event carries id, status and start time, with false as its last flag for
            // both kinds.
            host.eventChannel.tryEmit(event)
        }
    }

    /**
     * Returns the first handler in list order whose predicate accepts the text; the caller passes
     * text that is already normalized.
     */
    fun findIntentHandler(normalized: String): ModelResult? {
        return intentHandlers.value.firstOrNull { it.predicate.invoke(normalized) }
    }

    /**
     * The intent a message asks for, by name, which the suggestion chips compare; null for the
     * help answers and for anything no intent takes.
     */
    fun suggestibleLabelOf(message: String): String? = findIntentHandler(TextNormalizer.PATTERN.replace(message) { "'" })?.name

    /**
     * choices must not be empty, since first() throws on an empty list. The top item is offered
     * with its start time, and a "see all" part is added only when more than one choice exists.
     */
    fun suggestTopChoice(prompt: String, choices: List<Incidents>): String {
        val top = choices.first()
        val nameTitle = incidentTitle(top)
        val beganAt = top.incidentBeganAt ?: top.maintenanceBeganAt
        return text(com.zoho.mestatusiq.R.string.zia_suggest_top_choice, nameTitle, formatBeganSuffix(beganAt), prompt, if (choices.size > 1) text(com.zoho.mestatusiq.R.string.zia_suggest_see_all, choices.size) else "")
    }

    fun formatBeganSuffix(beganAt: String?): String {
        // Returns an empty string when the start time is missing or cannot be parsed, so callers
        // can append it to a title as is.
        val parsed = parseDate(beganAt) ?: return ""
        return text(com.zoho.mestatusiq.R.string.zia_began_suffix, formatShortDate(parsed))
    }

    /**
     * Whole minutes, truncated. A negative span shows as 0. For example, 125 minutes gives 2 hours
     * 5 minutes, and 59 seconds gives 0 minutes.
     */
    fun formatDuration(start: Date, end: Date): String {
        var totalMinutes = (end.time - start.time) / 60_000L
        if (totalMinutes < 0L) {
            totalMinutes = 0L
        }
        val hours = totalMinutes / 60L
        val minutes = totalMinutes % 60L
        return if (hours > 0L) text(com.zoho.mestatusiq.R.string.zia_duration_hm, hours, minutes) else text(com.zoho.mestatusiq.R.string.zia_duration_m, minutes)
    }

    /**
     * The maintenance title wins over the incident title; when both are null, the
     * untitled-maintenance text is used for either kind.
     */
    fun incidentTitle(incidents: Incidents): String {
        return incidents.maintenanceTitle ?: incidents.incidentTitle ?: text(com.zoho.mestatusiq.R.string.zia_untitled_maintenance)
    }

    /**
     * Flattens fetched items into RecordData with the given status label. The id takes the
     * incident id, then the maintenance id, then an empty string; a blank id makes openIncident
     * refuse the record.
     */
    fun toChoices(status: String, incidents: List<Incidents>): ArrayList<RecordData> {
        return incidents.mapTo(ArrayList(incidents.size)) { incident ->
            RecordData(
                incident.incidentId ?: incident.maintenanceId ?: "",
                incidentTitle(incident),
                status,
                (incident.incidentBeganAt ?: incident.maintenanceBeganAt)
            )
        }
    }

    /**
     * Returns an action only when there are more than 10 choices, matching the 10 lines
     * matchIncident lists; the label shows the total in locale digits, for example 1,234.
     */
    fun buildPagingAction(
        maintenance: Boolean,
        alternateView: Boolean,
        totalChoices: Int,
        viewAllType: Boolean,
        shownCount: Int
    ): MessageAction? {
        return if (totalChoices <= 10) {
            null
        } else {
            val label = text(com.zoho.mestatusiq.R.string.zia_action_view_all, NumberFormat.getIntegerInstance().format(totalChoices))
            val footer = text(com.zoho.mestatusiq.R.string.zia_action_showing, shownCount)
            val options = ActionOptions(maintenance, alternateView, viewAllType)
            MessageAction(label, options, footer)
        }
    }

    /**
     * Given an explicit title, an exact match is tried first, then a partial match that must be
     * unique. If two items contain the title, the search falls back to names found in the whole
     * message.
     */
    fun findIncidentByTitle(message: String, title: String?, incidents: List<Incidents>): Incidents? {
        if (title != null) {
            val match = incidents.firstOrNull { incidentTitle(it).equals(title, ignoreCase = true) }
                ?: incidents.filter { incidentTitle(it).contains(title, ignoreCase = true) }.singleOrNull()
            if (match != null) {
                return match
            }
        }
        return incidents.firstOrNull { matchesName(message, incidentTitle(it)) }
    }

    /**
     * Returns the chosen item, or null after showing either the numbered list or a no-match
     * message. Callers then set exhausted so the list appears only once, and later misses get the
     * no-match message.
     */
    fun matchIncident(
        incidents: List<Incidents>,
        message: String,
        exhausted: Boolean,
        kind: String,
        alternateView: Boolean
    ): Incidents? {
        // A first-round confirmation takes the top item, which is the one suggested to the user;
        // incidents must be non-empty. Once exhausted, a "yes" no longer picks anything.
        if (!exhausted && isConfirmation(message)) {
            return incidents.first()
        }

        val words = message.lowercase().trim().split(("\\W+").toRegex())
        // Words such as "no", "other" or "list" skip all matching, so the user gets the list
        // instead of a guess.
        val asksForOthers = words.any {
            it in setOf("no", "nope", "nah", "another", "other", "others", "different", "next", "list", "all", "options", "else")
        }
        // Matching runs in this order: exact title, strict position, title containing the reply,
        // then a number word such as "two". A blank reply is contained in every title and so picks
        // the first item.
        if (!asksForOthers) {
            val deepMatch = message.trim()
            val lowerMatch = deepMatch.lowercase()

            val directTitleMatch = incidents.firstOrNull {
                incidentTitle(it).equals(deepMatch, ignoreCase = true)
            }
            val deepTitleMatch = if (directTitleMatch != null) {
                directTitleMatch
            } else {
                val indexMatch = parseIncidentIndex(incidents.size, lowerMatch, false)
                if (indexMatch != null) {
                    incidents.getOrNull(indexMatch - 1)
                } else {
                    val containsMatch = incidents.firstOrNull {
                        incidentTitle(it).lowercase().contains(lowerMatch)
                    }
                    if (containsMatch != null) {
                        containsMatch
                    } else {
                        val dynamicChoiceIndex = parseIncidentIndex(incidents.size, lowerMatch, true)
                        if (dynamicChoiceIndex != null) {
                            incidents.getOrNull(dynamicChoiceIndex - 1)
                        } else {
                            null
                        }
                    }
                }
            }

            if (deepTitleMatch != null) {
                return deepTitleMatch
            }
        }

        // After the list has been shown once, a miss only reports that nothing matched, using the
        // kind word given by the caller.
        if (exhausted) {
            showMessage(text(com.zoho.mestatusiq.R.string.zia_list_no_match, kind), null)
            return null
        }

        // With more than 10 items the header speaks of recent ones instead of giving the full
        // count, because only the first 10 are listed.
        val quantifier = if (incidents.size > 10) {
            text(com.zoho.mestatusiq.R.string.zia_list_recent_ones)
        } else {
            text(com.zoho.mestatusiq.R.string.zia_list_all_of, incidents.size)
        }

        val displayedIncidents = incidents.take(10)
        val lines = ArrayList<String>(displayedIncidents.size)

        // Lines are numbered from 1, the same base that parseIncidentIndex uses, so "3" in the
        // next reply picks the third line.
        for (i in displayedIncidents.indices) {
            val index = i + 1
            val incident = displayedIncidents[i]
            val title = incidentTitle(incident)
            val began = incident.incidentBeganAt ?: incident.maintenanceBeganAt
            val begantext = formatBeganSuffix(began)
            lines.add("$index. $title$begantext")
        }

        val prompt = text(
            com.zoho.mestatusiq.R.string.zia_options_prompt,
            quantifier,
            lines.joinToString("\n")
        )
        // Only the exact kind "maintenance" makes the paging action open the maintenance list; the
        // postmortem flow passes its localized noun here.
        val isMaintenance = kind == "maintenance"
        val size = incidents.size
        showMessage(
            prompt, buildPagingAction(
                isMaintenance,
                alternateView,
                size,
                false,
                minOf(size, 10)
            )
        )

        return null
    }

    companion object {
        /**
         * Matches phrases such as "latest active incident" or "most recent maintenance". Group 3
         * holds the kind, and the qualifier in group 2 is optional.
         */
        @JvmField
        val RECENT_REGEX = "\\b(most\\s+recent|recent|latest|newest|last)\\s+(active\\s+|ongoing\\s+|current\\s+|live\\s+|open\\s+)?(incident|maintenance)\\b".toRegex()

        /**
         * The first alternative matches an ordinal word or number before an optional state word
         * and a kind ("second resolved incident"). The second matches a kind followed by a number
         * ("maintenance #3", "incident no. 12").
         */
        @JvmField
        val ORDINAL_REFERENCE_REGEX = "\\b(first|second|third|fourth|fifth|sixth|seventh|eighth|ninth|tenth|top|last|\\d{1,3}(?:st|nd|rd|th)?)\\s+(?:(?:active|ongoing|current|live|open|historic|historical|history|completed|resolved|closed|previous|scheduled|upcoming|planned)\\s+)?(incident|maintenance)\\b|\\b(incident|maintenance)\\s+(?:number\\s+|no\\.?\\s+|#)?\\d{1,3}\\b".toRegex()

        /**
         * The live, upcoming and finished word sets are checked by classifyIncidentState, with
         * finished first.
         */
        @JvmField
        val ACTIVE_WORDS_REGEX = "\\b(active|ongoing|current|live|open)\\b".toRegex()

        @JvmField
        val FINISHED_WORDS_REGEX = "\\b(history|historic|historical|completed|resolved|closed|previous)\\b".toRegex()

        /**
         * Relative past periods such as "yesterday", "last week" or "past 3 months"; any match
         * classifies a query as finished.
         */
        @JvmField
        val PAST_PERIOD_REGEX = "\\b(yesterday|(last|past)\\s+(week|month|year)|(last|past)\\s+\\d+\\s*(day|days|week|weeks|month|months|year|years))\\b".toRegex()

        /**
         * Intent names that start a confirm-before-acting flow; in handleUserMessage such an
         * intent can interrupt the current extend, mark, resolve or postmortem flow.
         */
        @JvmField
        val CONFIRMABLE_ACTIONS = setOf("resolve_incident", "mark_maintenance", "postmortem", "extend_maintenance", "create_incident", "create_maintenance")

        @JvmField
        val KNOWN_ACTIONS = setOf("list", "status", "extend_maintenance", "create_maintenance", "create_incident", "mark_maintenance", "resolve_incident", "postmortem", "shortcut", "theme", "feedback")

        @JvmField
        val RESOLVE_REGEX = "\\b(resolve|close)\\b".toRegex()

        @JvmField
        val MARKED_RESOLVED_REGEX = "\\bmark(?:ed)?\\b.*\\bas\\s+(?:resolved|closed)\\b".toRegex()

        @JvmField
        val STATUS_QUERY_REGEX = "\\b(status|state|progress)\\b|\\bhow(?:'s|\\s+is|\\s+are)\\b|\\bwhat(?:'s|\\s+is)\\s+happening\\b|\\bupdate\\s+on\\b".toRegex()

        @JvmField
        val LIST_VERB_REGEX = "\\b(show|list|display|view|see)\\b".toRegex()

        @JvmField
        val SCHEDULED_REGEX = "\\b(scheduled|schedules|schedule|scheduling|upcoming|planned)\\b".toRegex()

        /**
         * Plain words that mark a query as being about a state of record.
         */
        @JvmField
        val STATUS_KEYWORDS = listOf("active", "ongoing", "current", "scheduled", "upcoming", "completed", "resolved", "historic", "history", "past", "recent", "closed")

        @JvmField
        val QUESTION_START_REGEX = "^\\s*(what|why|how)\\b".toRegex()

        @JvmField
        val SHORTCUT_REGEX = "\\bshort\\s?cuts?\\b".toRegex()

        @JvmField
        val HOME_SCREEN_REGEX = "\\b(home\\s?screen|launcher|app\\s+icon)\\b".toRegex()

        @JvmField
        val PIN_REGEX = "\\bpin\\b".toRegex()

        @JvmField
        val CREATE_VERB_REGEX = "\\b(add|create|make|new|pin|save|put|set\\s?up|setup)\\b".toRegex()

        @JvmField
        val INCIDENT_NOUN_REGEX = "\\b(incident|maintenance|outage|update|postmortem|post-mortem|report)s?\\b".toRegex()

        /**
         * Straight and curly double quotes; matchesName strips them from titles before comparing.
         */
        @JvmField
        val QUOTE_CHARS_REGEX = "[\"“”]".toRegex()

        /**
         * Text of 4 or more characters between straight double quotes; curly quotes do not match
         * here.
         */
        @JvmField
        val QUOTED_TEXT_REGEX = "\"([^\"]{4,})\"".toRegex()

        /**
         * Insertion order matters: parseIncidentIndex checks these in map order, not in the order
         * they appear in the text.
         */
        @JvmField
        val ORDINAL_WORDS =
            linkedMapOf(
                "first" to 1,
                "top" to 1,
                "second" to 2,
                "third" to 3,
                "fourth" to 4,
                "fifth" to 5,
                "sixth" to 6,
                "seventh" to 7,
                "eighth" to 8,
                "ninth" to 9,
                "tenth" to 10
            )

        /**
         * Cardinal words are used only when a caller enables them, because "one" is also a filler
         * word, as in "that one".
         */
        @JvmField
        val CARDINAL_WORDS =
            linkedMapOf(
                "one" to 1,
                "two" to 2,
                "three" to 3,
                "four" to 4,
                "five" to 5,
                "six" to 6,
                "seven" to 7,
                "eight" to 8,
                "nine" to 9,
                "ten" to 10,
                "eleven" to 11,
                "twelve" to 12
            )

        @JvmField
        val OPEN_VERBS =
            setOf("open", "view")

        /**
         * Words allowed around an open verb or number that still leave a message as a pure pick
         * request in looksLikeIncidentQuery.
         */
        @JvmField
        val FILLER_WORDS =
            setOf("please", "the", "one", "item", "it", "that", "this", "up", "me", "number", "no",
                "option", "entry", "record", "for")

        @JvmField
        val NON_WORD_REGEX = "[^\\p{L}\\p{N}\\s]".toRegex()

        @JvmField
        val WHITESPACE_REGEX = "\\s+".toRegex()

        /**
         * The two maps share no keys, so the merge keeps both sets of words, with the ordinals
         * first.
         */
        @JvmField
        val NUMBER_WORDS = ORDINAL_WORDS + CARDINAL_WORDS

        /**
         * Matches a number of 1 to 3 digits or any number word, with an optional st/nd/rd/th
         * suffix, for example "2nd", "second" or "two".
         */
        @JvmField
        val ORDINAL_OR_NUMBER_REGEX = "\\b(\\d{1,3}|${NUMBER_WORDS.keys.joinToString("|")})(?:st|nd|rd|th)?\\b".toRegex()

        @JvmField
        val CARDINAL_WORD_REGEX = "\\b(${CARDINAL_WORDS.keys.joinToString("|")})\\b".toRegex()

        /**
         * Matches text that ends in "the", "that", "this" or "which", so a number word right after
         * one of these is not read as a position.
         */
        @JvmField
        val TRAILING_DETERMINER_REGEX = "\\b(?:the|that|this|which)\\s+$".toRegex()

        /**
         * Returns a 1-based position within 1..count, or null. The order of checks decides
         * conflicts: "last" first, then the first number in the text, then ordinal words, then,
         * only if detectCardinal is set, cardinal words.
         */
        @JvmStatic
        fun parseIncidentIndex(count: Int, input: String, detectCardinal: Boolean): Int? {
            if (count <= 0) {
                return null
            }
            val lower = input.lowercase()
            // Any whole word "last" returns the final position. For example, with count 5, "last
            // incident" gives 5.
            if ("""\blast\b""".toRegex().containsMatchIn(lower)) {
                return count
            }
            // Only the first number in the text is tried. With count 3, "5 or 2" finds 5, which is
            // out of range, and does not go on to 2.
            val numericMatch = """\b(\d{1,3})(?:st|nd|rd|th)?\b""".toRegex().find(lower)
            if (numericMatch != null) {
                val number = numericMatch.groupValues[1].toIntOrNull()
                if (number != null && number in 1..count) {
                    return number
                }
            }
            // Words are checked in map order, so "second, not first" returns 1 because "first"
            // comes before "second" in the map.
            val wordMatch = ORDINAL_WORDS.entries.firstOrNull { (word, _) ->
                "\\b$word\\b".toRegex().containsMatchIn(lower)
            }
            if (wordMatch != null && wordMatch.value in 1..count) {
                return wordMatch.value
            }
            // "option two" gives 2, while "the one" and "that one" are skipped because a
            // determiner comes right before the number word.
            return if (detectCardinal) {
                // "the one", "that one" etc. do not pick an item by number
                CARDINAL_WORD_REGEX.findAll(lower)
                    .filterNot { TRAILING_DETERMINER_REGEX.containsMatchIn(lower.substring(0, it.range.first)) }
                    .mapNotNull { CARDINAL_WORDS[it.groupValues[1]] }
                    .toList()
                    .firstOrNull { it in 1..count }
            } else null
        }

        /**
         * Sends an analytics event and a debug log. The requested and already-pinned cases use the
         * caller's event name, and the unsupported case uses a fixed name.
         */
        @JvmStatic
        fun trackShortcutEvent(status: PinStatus, event: String) {
            val name = when (status) {
                PinStatus.PIN_REQUESTED, PinStatus.ALREADY_PINNED -> event
                PinStatus.NOT_SUPPORTED -> "Shortcut_Not_Supported_By_Launcher-ZIA_SHORTCUT"
            }
            AppticsEvents.addEvent(name, null)
            AppLogger.debug("Event : " + name)
        }

        /**
         * Delegates to the app's date parser and turns null input or any thrown error into null,
         * so callers only ever handle a missing date.
         */
        @JvmStatic
        fun parseDate(raw: String?): Date? {
            if (raw == null) return null
            return try {
                com.zoho.mestatusiq.util.parseDate(raw)
            } catch (e: Throwable) {
                null
            }
        }

        /**
         * Finished wins over upcoming, which wins over live. For example, "active incidents last
         * week" is FINISHED; with no state word the result is null.
         */
        @JvmStatic
        fun classifyIncidentState(normalized: String): RecordState? {
            if (FINISHED_WORDS_REGEX.containsMatchIn(normalized) || PAST_PERIOD_REGEX.containsMatchIn(normalized)) {
                return RecordState.FINISHED
            }
            if (SCHEDULED_REGEX.containsMatchIn(normalized)) {
                return RecordState.UPCOMING
            }
            return if (ACTIVE_WORDS_REGEX.containsMatchIn(normalized)) {
                RecordState.LIVE
            } else {
                null
            }
        }

        /**
         * The start is one hour from now and the end 30 minutes after that. There are no
         * components yet, so validateDraft sends the draft to the component lookup.
         */
        @JvmStatic
        fun buildDefaultDraft(title: String): MaintenanceRequest {
            val start = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }.time
            val end = Calendar.getInstance().apply { time = start; add(Calendar.MINUTE, 30) }.time
            return MaintenanceRequest(title, start, end, emptyList())
        }

        /**
         * Substring tests, so "incidents" counts; a text naming both kinds or neither returns
         * null.
         */
        @JvmStatic
        fun detectKind(normalized: String): IncidentKind? {
            val lower = normalized.lowercase()
            val incident = lower.contains("incident")
            val maintenance = lower.contains("maintenance")
            if (incident && !maintenance) {
                return IncidentKind.INCIDENT
            }
            return if (maintenance && !incident) {
                IncidentKind.MAINTENANCE
            } else {
                null
            }
        }

        /**
         * Returns the text after the first "called", "named", "titled", "name" or "title",
         * skipping a joining word (of/as/is/it/to) or ':' or '='. Surrounding double quotes are
         * removed, so 'titled "DB upgrade"' gives DB upgrade.
         */
        @JvmStatic
        fun extractTitleName(message: String): String? {
            val regexMatch = "\\b(?:called|named|titled|name|title)\\b\\s*(?:(?:of|as|is|it|to)\\b|[:=])?\\s*(.+)$".toRegex(RegexOption.IGNORE_CASE).find(message) ?: return null
            val result = regexMatch.groupValues[1].trim().trim('\"')
            return result.takeIf { it.isNotBlank() }
        }

        /**
         * Drops items whose date falls before the given date. The date used is the start, or the
         * end when no start is known; items with no parseable date are kept, and a null date keeps
         * everything.
         */
        @JvmStatic
        fun filterBeganBefore(incidents: List<Incidents>, date: Date?): List<Incidents> {
            if (date == null) {
                return incidents
            }
            return incidents.filter { incident ->
                parseDate(
                    incident.incidentBeganAt ?: incident.maintenanceBeganAt ?: incident.incidentEndedAt ?:
                        incident.maintenanceEndedAt
                )?.before(date) != true
            }
        }

        /**
         * Short month name, day, and 24-hour time in the device locale; the year is not shown.
         */
        @JvmStatic
        fun formatShortDate(date: Date): String {
            return SimpleDateFormat("MMM d, HH:mm", Locale.getDefault()).format(date)
        }

        /**
         * True when the message only picks an item: it has an open verb or a position, and every
         * word is an open verb, a filler word, a number or "last". "open the second one" passes;
         * "open the outage" does not.
         */
        @JvmStatic
        fun looksLikeIncidentQuery(normalized: String): Boolean {
            val words = normalized.replace(NON_WORD_REGEX, " ").trim().split(WHITESPACE_REGEX).filter { it.isNotEmpty() }
            if (words.isEmpty()) return false
            val opens = words.any { it in OPEN_VERBS }
            val picksNumber = words.any { ORDINAL_OR_NUMBER_REGEX.matches(it) || ORDINAL_WORDS.containsKey(it) || it == "last" }
            return (opens || picksNumber) && words.all { it in OPEN_VERBS || it in FILLER_WORDS || ORDINAL_OR_NUMBER_REGEX.matches(it) || ORDINAL_WORDS.containsKey(it) || it == "last" }
        }

        /**
         * A single-word reply of create, created, done or go counts. So does any word such as yes,
         * ok or sure anywhere in the text, or the phrases "go ahead" and "do it".
         */
        @JvmStatic
        fun isConfirmation(message: String): Boolean {
            val lower = message.lowercase()
            val s = lower.trim()
            val words = s.split(("\\W+").toRegex()).filter { it.isNotEmpty() }
            return if (words.size == 1 && words[0] in setOf("create", "created", "done", "go")) {
                true
            } else if (words.any { it in setOf("yes", "yeah", "yep", "ok", "okay", "confirm", "proceed", "sure") }) {
                true
            } else {
                s.contains("go ahead") || s.contains("do it")
            }
        }

        /**
         * The hyphen splits "as-is" into two words, so the substring check below is what catches
         * it.
         */
        @JvmStatic
        fun isUseDefaults(message: String): Boolean {
            val lower = message.lowercase()
            val words = lower.split(("\\W+").toRegex())
            return words.any { it in setOf("default", "defaults", "sample", "keep", "same", "skip", "leave", "whatever", "as-is") } || lower.contains("as-is")
        }

        /**
         * Contractions are matched as substrings, and the words no, nope and nah as whole words,
         * so "nothing" is not a denial but "no thanks" is.
         */
        @JvmStatic
        fun isDenial(message: String): Boolean {
            val lower = message.lowercase()
            val s = lower.trim()
            if (s.contains("don't")) {
                return true
            }
            if (s.contains("do not")) {
                return true
            }
            val words = s.split(("\\W+").toRegex())
            return words.any { it in setOf("no", "nope", "nah") }
        }

        /**
         * Wider than PAST_PERIOD_REGEX: any number with a time unit, or substrings such as
         * "today", "recent" or "this week", count as a period.
         */
        @JvmStatic
        fun mentionsPastPeriod(normalized: String): Boolean {
            return Regex("\\d+\\s*(day|days|week|weeks|month|months|year|years)").containsMatchIn(normalized) || listOf("last ", "past ", "previous", "history", "historic", "completed", "resolved", "yesterday", "today", "this week", "this month", "recent").any { normalized.contains(it) }
        }

        /**
         * Records without a parseable start map to 0, which puts them before every dated record
         * when sorting by time.
         */
        @JvmStatic
        fun toEpochMillis(record: RecordData): Long {
            val startTime = record.beganAt
            val millis = parseDate(startTime)?.time ?: 0L
            return millis
        }

        /**
         * Tests whether a title appears in the message. A blank title never matches, and a
         * single-character title never matches. The message is lowercased but not trimmed.
         */
        @JvmStatic
        fun matchesName(value: String, title: String): Boolean {
            if (title.isBlank()) {
                return false
            }
            val lowerName = value.lowercase()
            val trimTitle = title.lowercase().trim()

            // A title of 4 or more characters matches as a plain substring, so "db upgrade"
            // matches "extend the db upgrade now".
            if (trimTitle.length >= 4 && lowerName.contains(trimTitle)) {
                return true
            }
            // Short titles only match as a whole token, and only when they contain a digit
            if (trimTitle.length in 2..3 && trimTitle.any { it.isDigit() } &&
                Regex("""(?<![\p{L}\p{N}])${Regex.escape(trimTitle)}(?![\p{L}\p{N}])""").containsMatchIn(lowerName)
            ) {
                return true
            }
            // Quote characters are removed from the title and the substring test is repeated; for
            // example, a title with quotes around its name still matches a message without them.
            val cleanedTitle = trimTitle.replace(QUOTE_CHARS_REGEX, "").trim()
            if (cleanedTitle.length >= 4 && lowerName.contains(cleanedTitle)) {
                return true
            }
            // Finally, quoted text inside the original title is tried on its own. For example, a
            // title 'EU "Payments API" outage' matches any message containing "payments api".
            val quotedMatch = QUOTED_TEXT_REGEX.find(title)
            val quotedText = quotedMatch?.groupValues?.get(1)?.lowercase(Locale.ROOT)?.trim()
            return quotedText != null && quotedText.length >= 4 && lowerName.contains(quotedText)
        }
    }
}
