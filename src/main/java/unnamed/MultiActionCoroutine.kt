/*
 * Runs one of four suspendable jobs, chosen by the integer kind that the public constructor sets:
 * drafting a postmortem report for an incident, delivering a value into a closable scope and
 * optionally posting a refresh event, saving an edited scheduled maintenance and recomputing its
 * next occurrence, or removing a signed-in account. Each constructor maps its typed arguments onto
 * the same seven untyped slots in its own order, and the matching run method casts them back, so
 * what a slot means depends on kind. The maintenance path reads the edit form into frequency info
 * and derives dates through computeStart and then computeEnd. It then writes those results into
 * the shared store before reloading.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.MaintenanceFreqInfo
import com.zoho.mestatusiq.data.MaintenanceIncident
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

// One class carries four coroutine bodies; [kind] selects which one runs.
class MultiActionCoroutine private constructor(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
    val payload: Any?,
    val extra: Any?,
    val target: Any?,
    val flag: Boolean,
) {
    /**
     * Kind 2 puts the view model in receiver, the id in argument, first in payload, second in
     * extra, saving in target and fromDetails in flag; saving is set back to false after a
     * successful save.
     */
    constructor(
        viewModel: MaintenanceNoticeSender,
        maintenanceId: String,
        first: ValueHolder<*>,
        second: ValueHolder<*>,
        fromDetails: Boolean,
        saving: ValueHolder<Boolean>,
    ) : this(2, viewModel, maintenanceId, first, second, saving, fromDetails)

    /**
     * Kind 1 leaves receiver and argument null: holder goes to payload, dispatcher to extra, the
     * value to target and notify to flag.
     */
    constructor(
        holder: StatusListingCoroutineHolder,
        dispatcher: EventDispatcher,
        value: Any?,
        notify: Boolean,
    ) : this(1, null, null, holder, dispatcher, value, notify)

    /**
     * Kind 3 stores the listener in target and a constant false flag that the removal path never
     * reads.
     */
    constructor(
        viewModel: AccountSettingsViewModel,
        context: Context,
        userData: UserData,
        activity: Activity?,
        listener: AccountChangeListener,
    ) : this(3, viewModel, context, userData, activity, listener, false)

    /**
     * Kind 0 stores title in extra and incidents in target, the reverse of the parameter order, so
     * runIncidentDraft must cast extra as the title.
     */
    constructor(
        assistant: IncidentAssistant,
        key: String,
        reference: String,
        incidents: Incidents,
        title: String,
        flag: Boolean,
    ) : this(0, assistant, key, reference, title, incidents, flag)

    /**
     * Any kind other than 0, 1 or 2 runs account removal; only kind 1 casts scope, so the other
     * kinds ignore it.
     */
    suspend fun invoke(scope: Any?): Any? = when (kind) {
        0 -> runIncidentDraft()
        1 -> runIndexedEmit(scope as ClosableScope)
        2 -> runMaintenanceSubmit()
        else -> runAccountRemoval()
    }

    private suspend fun runIncidentDraft(): Any? {
        val self = receiver as IncidentAssistant

        self.setLoading(true)
        val repository = self.repository
        // A non-null result from the repository wins; only a null fetch falls back to the
        // incidents passed to the constructor.
        var incidents: Incidents = repository.fetchResolved(
            argument as String, payload as String,
        ) ?: target as Incidents

        val context = self.context
        val textProvider = self.textProvider
        val tokenBudget = textProvider.getTokenBudget()
        val timeZoneId = AppUtils.getTimeZoneId()
        val prompt = PostmortemPrompt.createPrompt(context, textProvider, tokenBudget, incidents, timeZoneId, null, null, null)
        // Loading and the pending postmortem are cleared before the message, so the UI does not
        // stay busy when no prompt exists.
        if (prompt == null) {
            // No prompt could be built
            self.setLoading(false)
            self.setPendingPostmortem(null)
            val failedText = self.text(R.string.zia_pm_draft_failed_generic)
            self.showMessage(failedText, null)
            return Unit
        }
        // The token budget is read again from the provider rather than reusing the value given to
        // createPrompt.
        val budget = textProvider.getTokenBudget()
        val result = PostmortemPrompt.generateReport(textProvider, budget, prompt)
        self.setLoading(false)

        // Any result that is not DraftSuccess, or a success whose text is blank, takes the failure
        // branch below.
        val draft = (result as? DraftSuccess)?.draft ?: ""
        if (draft.isBlank()) {
            // Nothing usable was generated
            self.setPendingPostmortem(null)
            // Timeout is matched by equality with TimeoutError; a DraftError with a null message
            // falls back to the unknown-error text.
            val message = if (result == TimeoutError) {
                self.text(R.string.zia_pm_timed_out)
            } else if (result is DraftError) {
                val reason = result.message ?: self.text(R.string.zia_unknown_error)
                self.text(R.string.zia_pm_draft_failed, reason)
            } else {
                self.text(R.string.zia_pm_draft_failed_generic)
            }
            self.showMessage(message, null)
        } else {
            // DraftData takes key, title, reference and text in that order, while DraftAction
            // below takes key, reference, title and flag, so the casts differ per position.
            self.resultHandler.pendingDraft = DraftData(
                argument as String, extra as String, payload as String, draft,
            )
            val key = argument as String
            val reference = payload as String
            val title = extra as String
            self.setPendingPostmortem(DraftAction(key, reference, title, flag))
            val draftedText = self.text(R.string.zia_pm_drafted, title)
            val reviewText = self.text(R.string.zia_action_review_draft)
            self.showMessage(draftedText, MessageAction(reviewText, OpenDraftReview, null))
        }
        return Unit
    }

    private suspend fun runIndexedEmit(scope: ClosableScope): Any? {
        val value = target
        val dispatcher = extra as EventDispatcher
        val holder = payload as StatusListingCoroutineHolder

        // The shared atomic counter gives each run a distinct, increasing index, and it is taken
        // before the closed check, so a closed scope still uses up a number.
        holder.switchIndex = (dispatcher.counters().ids.counter as AtomicInteger).incrementAndGet()
        // On a closed scope check throws IllegalStateException, so nothing is delivered and no
        // event is posted.
        check(!scope.closed.get()) { "This scope has already been closed." }

        runInScope(scope.context) { scope.deliver(value) }

        // The event carries the value's hash (0 for null) and the index just assigned to the
        // holder.
        if (flag) {
            dispatcher.eventBus.post(
                RefreshEvent(value?.hashCode() ?: 0, holder.switchIndex, value),
            )
        }
        return Unit
    }

    private suspend fun runMaintenanceSubmit(): Any? {
        val maintenanceId = argument as String
        val self = receiver as MaintenanceNoticeSender

        // Any exception while building the body or calling the repository becomes an ApiError with
        // that message, so a single when handles every outcome.
        val result: ApiResult = try {
            val repository = self.repository
            val portalId = self.session.currentPortalId()
            val body = self.buildRequestBody(payload as ValueHolder<*>, extra as ValueHolder<*>)
            repository.updateMaintenance(body, portalId, maintenanceId)
        } catch (e: Exception) {
            ApiError(e.message)
        }
        // Only ApiSuccess falls through to the local recalculation below; the error and no-network
        // branches return early.
        when (result) {
            is ApiSuccess -> {
                self.store.needsRefresh = true
                val eventName = if (flag) {
                    "Edited_Scheduled_Maintenance_From_Details-MAINTENANCE_ACTIONS"
                } else {
                    "Edited_Scheduled_Maintenance_From_Listing-MAINTENANCE_ACTIONS"
                }
                Analytics.addEvent(eventName, null)
                AppLog.debug("Event : $eventName")
                val app = self.app
                AppUtils.showToast(app, app.getString(R.string.incident_updated_successfully))
                val title = self.editForm().name.state.value
                self.sendStatusUpdate(maintenanceId, "scheduled", title)
            }
            is ApiError -> {
                val app = self.app
                // The store is marked for refresh even when the update fails.
                self.store.needsRefresh = true
                self.hideLoading()
                val message = result.message
                // With no details the message is shown as an error; with details, a non-null
                // message becomes a toast and a null one the generic error toast.
                if (result.details == null) {
                    AppUtils.showErrorMessage(app, message.toString())
                    return Unit
                }
                if (message != null) {
                    AppUtils.showToast(app, message)
                    return Unit
                }
                ToastUtils.show(app, R.string.some_error, app)
                return Unit
            }
            is ApiNoNetwork -> {
                // Without network only the loading indicator is hidden and an error state is
                // emitted on the store's event flow.
                self.hideLoading()
                self.store.events.emit(ErrorState(self.app.getString(R.string.no_internet)))
                return Unit
            }
        }

        val store = self.store
        val context: Context = self.app
        val form = self.editForm()
        val fid = form.frequency.state.value?.frequencyId
        // Monthly frequencies (5 and 6) use a duration instead of an end time
        val usesDuration = fid == 5 || fid == 6
        // Times are formatted as HH:mm:ss; the end time is left null whenever a duration is used.
        val s = form.startDate.state.value?.let { d ->
            SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(d)
        }
        val e = if (!usesDuration) {
            form.endDate.state.value?.let { d ->
                SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(d)
            }
        } else {
            null
        }
        // Fields depend on fid: 2 fills the start and end weekday, 5 the day of month parsed from
        // the item's name, 6 the week number and start weekday; anything unselected or non-numeric
        // stays null.
        val dayOfMonth = if (fid == 5) form.maintenanceStartDate.state.value?.name?.toIntOrNull() else null
        val weekOfMonth = if (fid == 6) form.maintenanceStartWeekNumber.state.value?.id else null
        val startDay = if (fid == 2 || fid == 6) {
            form.maintenanceStartDay.state.value?.let { it.id.toString() }
        } else {
            null
        }
        val endDay = if (fid == 2) form.maintenanceEndDay.state.value?.let { it.id.toString() } else null
        val duration = if (usesDuration) form.maintenanceDuration.state.value else null
        val fi = MaintenanceFreqInfo(s, e, dayOfMonth, weekOfMonth, startDay, endDay, duration)
        val incident = self.currentIncident()
        // Frequency 3 takes the dates from the form as they are
        val calStart = if (fid == 3) form.startDate.state.value else computeStart(fid, fi)
        // computeEnd starts from the computed start, so a null start always yields a null end for
        // non-3 frequencies.
        val calEnd = if (fid == 3) form.endDate.state.value else computeEnd(calStart, fid, fi)

        // The Z pattern adds a numeric zone offset such as +0530 to the timestamp.
        val fmtStart = calStart?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(it)
        }
        val fmtEnd = calEnd?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(it)
        }
        self.pendingUpdate = MaintenanceUpdate(fid, fi, fmtStart, fmtEnd, System.currentTimeMillis())

        val pushStart = fmtStart

        // Without a current incident a default MaintenanceIncident is copied; every field keeps
        // the old incident's value when the new one is null.
        val base = incident ?: MaintenanceIncident()
        val name = form.name.state.value ?: incident?.maintenanceTitle
        store.updateIncident(
            base.copy(
                maintenanceTitle = name,
                maintenanceFreqId = fid ?: incident?.maintenanceFreqId,
                maintenanceFreqInfo = fi,
                maintenanceWillBeginAt = pushStart ?: incident?.maintenanceWillBeginAt,
                maintenanceWillEndAt = fmtEnd ?: incident?.maintenanceWillEndAt,
            ),
        )
        // Frequency id and info are always overwritten, even with null, while begin and end times
        // change only when a new value exists.
        store.editedIncident.setMaintenanceFreqId(fid)
        store.editedIncident.setMaintenanceFreqInfo(fi)
        if (pushStart != null) {
            store.editedIncident.setMaintenanceBeganAt(pushStart)
        }
        if (fmtEnd != null) {
            store.editedIncident.setMaintenanceEndedAt(fmtEnd)
        }
        // With network, details reload before the list, and onMaintenanceSaved runs as the list
        // reload's callback; either way the saving flag is reset afterward.
        if (AppUtils.isNetworkAvailable(context)) {
            self.hideLoading()
            self.clearSelection()
            self.reloadDetails(
                store.editedIncident.maintenanceId.toString(),
                store.pageKey,
                store.editedIncident.incidentBeganAt.toString(),
                {},
            )
            self.reloadList(self.session.currentPortalId(), false) { self.onMaintenanceSaved(maintenanceId) }
        } else {
            store.events.emit(ErrorState(context.getString(R.string.no_internet)))
            self.hideLoading()
        }
        (target as ValueHolder<Boolean>).value = false
        return Unit
    }

    // Next occurrence of the configured start time after now, or null.
    private fun computeStart(fid: Int?, fi: MaintenanceFreqInfo): Date? {
        // The candidate starts today at the configured start time; if applyTime reports failure
        // there is no start.
        val now = Date()
        val cal = Calendar.getInstance()
        cal.time = now
        if (!DateTimeUtils.applyTime(cal, fi.startTime)) {
            return null
        }
        when (fid) {
            // Daily: a time not strictly after now moves to tomorrow, e.g. at 14:00 a 09:00 start
            // becomes tomorrow 09:00.
            1 -> {
                if (!cal.time.after(now)) {
                    cal.add(Calendar.DAY_OF_MONTH, 1)
                }
                return cal.time
            }
            2 -> {
                val target = fi.startDayOfWeek?.let { it.toIntOrNull() } ?: return null
                var today = cal.get(Calendar.DAY_OF_WEEK)
                // The stored weekday plus one is compared with Calendar's DAY_OF_WEEK (Sunday is
                // 1); on Wednesday (4) with target 1, (2-4+7)%7 = 5 days ahead gives Monday, and a
                // passed time on the same day adds a week.
                var diff = (target + 1 - today + 7) % 7
                cal.add(Calendar.DAY_OF_MONTH, diff)
                if (!cal.time.after(now)) {
                    cal.add(Calendar.DAY_OF_MONTH, 7)
                }
                return cal.time
            }
            5 -> {
                // Monthly by date: each probe moves from day 1 of the current month so month steps
                // never clamp, then skips months too short, e.g. day 31 checked in February lands
                // on 31 March.
                val dayNum = fi.startDateOfMonth ?: return null
                var scan = 0
                while (true) {
                    // Thirteen months are tried, this one and the next twelve; a day that never
                    // fits, such as 32, ends with null.
                    if (scan >= 13) return null
                    val probe = (cal.clone() as Calendar)
                    probe.set(Calendar.DAY_OF_MONTH, 1)
                    probe.add(Calendar.MONTH, scan)
                    var maxDay = probe.getActualMaximum(Calendar.DAY_OF_MONTH)
                    if (dayNum <= maxDay) {
                        probe.set(Calendar.DAY_OF_MONTH, dayNum)
                        var afterNow = probe.time.after(now)
                        if (afterNow) return probe.time
                    }
                    scan += 1
                }
            }
            6 -> {
                val name = fi.startDayOfWeek ?: return null
                val target = name.toIntOrNull() ?: return null
                val occurrence = fi.startWeekOfMonth ?: return null
                var scan = 0
                while (true) {
                    if (scan >= 13) return null
                    val probe = (cal.clone() as Calendar)
                    probe.set(Calendar.DAY_OF_MONTH, 1)
                    probe.add(Calendar.MONTH, scan)
                    var firstDow = probe.get(Calendar.DAY_OF_WEEK)
                    var diff = (target + 1 - firstDow + 7) % 7
                    // The first matching weekday falls on day diff+1 and each later occurrence
                    // adds 7: a month starting Tuesday (3) with target 1 gives diff 6, so the
                    // second Monday is day 14; a fifth occurrence past month end skips that month.
                    var candidate = (occurrence - 1) * 7 + diff + 1
                    var maxDay = probe.getActualMaximum(Calendar.DAY_OF_MONTH)
                    if (candidate <= maxDay) {
                        probe.set(Calendar.DAY_OF_MONTH, candidate)
                        if (probe.time.after(now)) {
                            return probe.time
                        }
                    }
                    scan += 1
                }
            }
            else -> return null
        }
    }

    // End of the occurrence starting at [start], from the end time or the duration in minutes.
    private fun computeEnd(
        start: Date?,
        fid: Int?,
        fi: MaintenanceFreqInfo,
    ): Date? {
        // A missing start gives no end.
        if (start == null) return null
        val cal = Calendar.getInstance()
        cal.time = start
        run {
            // For non-monthly frequencies the end time is set on the start's date; weekly spans
            // with different days add the forward gap, e.g. start 5 and end 1 give (1-5+7)%7 = 3
            // days, otherwise an end not after start rolls to the next day.
            if (fid != 5 && fid != 6) {
                if (!DateTimeUtils.applyTime(cal, fi.endTime)) return@run
                val startDow = fi.startDayOfWeek?.let { it.toIntOrNull() }
                val endDow = fi.endDayOfWeek?.let { it.toIntOrNull() }
                if (fid == 2 && startDow != null && endDow != null && startDow != endDow) {
                    cal.add(
                        Calendar.DAY_OF_MONTH,
                        (endDow - startDow + 7) % 7,
                    )
                } else if (!cal.time.after(start)) {
                    cal.add(Calendar.DAY_OF_MONTH, 1)
                }
                return cal.time
            }
            // Monthly: the duration is trimmed and read as minutes, so " 90 " ends 90 minutes
            // after start; blank or non-numeric text gives null.
            val raw = fi.maintenanceDuration?.trim() ?: return@run
            val mins = raw.toIntOrNull() ?: return@run
            cal.add(Calendar.MINUTE, mins)
            return cal.time
        }
        return null
    }

    private suspend fun runAccountRemoval(): Any? {
        val userData = payload as UserData
        val context = argument as Context
        val viewModel = receiver as AccountSettingsViewModel
        val accounts = viewModel.accountRepository
        val uiState = viewModel.uiState

        // Loading is emitted and sign-out preparation runs before the account check.
        uiState.emit(LoadingState)
        SignOutHelper.prepare(context)
        val currentUser = AccountSession.currentUser
        // A null current user counts as different, so the account is removed directly without
        // signing out.
        if (currentUser?.zuid != userData.zuid) {
            // Removing an account other than the active one
            val removed = accounts.removeAccount(userData)
            // Success is emitted whether or not removal worked; a failure is only logged, with an
            // empty tag.
            uiState.emit(SuccessState(Unit))
            if (removed) {
                AppUtils.showToastRes(context, R.string.account_signed_out)
            } else {
                Log.e("", context.getString(R.string.invalid_user))
            }
            return Unit
        }

        when (accounts.signOut(false, true)) {
            SignOutResult.SWITCHED -> {
                Analytics.addEvent("Removed_An_Account-MORE", null)
                AppLog.debug("Event : " + "Removed_An_Account-MORE")
                AppUtils.showToastRes(context, R.string.account_signed_out)
                // Switching runs only with an activity and is launched in viewModelScope, so this
                // method returns without waiting, and a failed switch does nothing.
                val activity = extra as Activity?
                if (activity != null) {
                    val listener = target as AccountChangeListener
                    val onSwitched = { listener.onAccountChanged() }
                    val onFailed = {}
                    viewModel.viewModelScope.launch {
                        viewModel.switchAccount(onSwitched, onFailed, activity)
                    }
                }
            }
            SignOutResult.SIGNED_OUT -> {
                Analytics.addEvent("Removed_An_Account-MORE", null)
                AppLog.debug("Event : " + "Removed_An_Account-MORE")
                // Success is emitted and loading cleared before accountRemovedEvent is posted and
                // the toast is shown.
                uiState.emit(SuccessState(Unit))
                viewModel.setLoading(false)
                accounts.accountRemovedEvent.post(Unit)
                AppUtils.showToastRes(context, R.string.account_signed_out)
            }
            SignOutResult.FAILED -> {
                // On failure only a success state is emitted, ending loading without a toast.
                Analytics.addEvent("Failed_Remove_Account-MORE", null)
                AppLog.debug("Event : " + "Failed_Remove_Account-MORE")
                uiState.emit(SuccessState(Unit))
            }
        }
        return Unit
    }
}
