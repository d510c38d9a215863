/*
 * Backs a maintenance-details screen: it builds and rebuilds the editing forms from shared state,
 * turns the edit form into a JSON request body, and keeps the scheduled, active and past lists and
 * their flows in step after removals and title changes. Refreshes go through fetchIncidentDetails
 * when the network is up and through the cached-incident loader otherwise. A locally saved
 * maintenance edit is held in maintenanceUpdate. mergePendingUpdate overlays it on server data for
 * at most two minutes, applyPendingUpdate writes the merged result back into state, and
 * refreshFlow schedules up to three delayed reloads while the edit stays pending.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.MaintenanceIncident
import com.zoho.mestatusiq.form.AddMaintenancePostmortemForm
import com.zoho.mestatusiq.form.DeleteMaintenanceForm
import com.zoho.mestatusiq.form.EditAffectedComponentForm
import com.zoho.mestatusiq.form.EditMaintenanceForm
import com.zoho.mestatusiq.form.EditMaintenanceIncidentsForm
import com.zoho.mestatusiq.form.EditMaintenanceUpdateForm
import com.zoho.mestatusiq.form.ExtendMaintenanceForm
import com.zoho.mestatusiq.form.NewMaintenanceUpdateForm
import com.zoho.mestatusiq.form.NotifySubscribersForm
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * ViewModel for the maintenance details screen.
 *
 * Holds the maintenance forms, keeps the scheduled / active / past incident lists
 * in sync and re-applies a local maintenance edit until the server reflects it.
 */
class IncidentListViewModel(
    state: IncidentListState,
    pageSettings: PageSettings,
    apiClient: ApiClient2,
    repository: MaintenanceRepository,
    val formContext: FormContext,
    val resourceProvider: ResourceProvider,
    val navigator: Navigator
) : BaseViewModel(state, pageSettings, apiClient, repository) {

    // Notify Subscribers / Maintenance
    lateinit var notifySubscribersForm: NotifySubscribersForm
    /**
     * Assigned by resetIncident from the current components and groups; reading a lateinit field
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var editIncidentsForm: EditMaintenanceIncidentsForm
    lateinit var addPostmortemForm: AddMaintenancePostmortemForm
    lateinit var editUpdateForm : EditMaintenanceUpdateForm
    lateinit var editAffComponentForm : EditAffectedComponentForm
    /**
     * Assigned by clearSelection and read by buildEditMaintenanceJson, so clearSelection must run
     * before the JSON is built.
     */
    lateinit var editMaintenanceForm: EditMaintenanceForm
    val deleteMaintenanceForm : DeleteMaintenanceForm = DeleteMaintenanceForm()
    var newUpdateForm : NewMaintenanceUpdateForm
    /**
     * The pending local maintenance edit. It is read and cleared by mergePendingUpdate, and its
     * retryCount is advanced by refreshFlow; null means no edit is waiting for the server.
     */
    var maintenanceUpdate: MaintenanceUpdate? = null
    lateinit var extendMaintenanceForm : ExtendMaintenanceForm

    init {
        // The form gets this view model as its last argument; createNewUpdateForm replaces it with
        // an identical fresh instance.
        newUpdateForm = NewMaintenanceUpdateForm(formContext, SessionUtils.getFormOptions(app), this)
    }

    // Buffered, not conflated
    val updateChannel = Channel<Int>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each sent value to only one collector, so several collectors split the
     * values between them rather than each seeing all of them.
     */
    val updateFlow = updateChannel.receiveAsFlow()

    // Retries up to three times with a growing delay while a local edit is pending
    fun refreshFlow(id: String) {
        maintenanceUpdate?.let {
            // retryCount is raised before the reload is launched, so the delays run 3 000, 6 000
            // and 9 000 ms. After the third call, further calls do nothing until maintenanceUpdate
            // is replaced.
            if (it.retryCount < 3) {
                it.retryCount++
                val delayMillis = 3_000L * it.retryCount
                viewModelScope.launch {
                    delay(delayMillis)
                    // The reload runs in viewModelScope, so it is dropped if the scope is
                    // cancelled during the delay.
                    reloadMaintenance(id)
                }
            }
        }
    }

    companion object {
        /** True when both timestamps parse and denote the same second. */
        @JvmStatic
        fun parseDateMatches(first: String?, second: String?): Boolean {
            // A new SimpleDateFormat is made on every call, so no formatter instance is shared
            // between threads. Any text that fails to parse yields null and the comparison is
            // false.
            fun parse(s: String): Date? = try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                    .parse(s)
            } catch (e: ParseException) {
                null
            }

            // A null, blank or unparseable first value returns false at once, before the second
            // value is looked at.
            val boxA = first?.takeIf { !it.isBlank() }?.let(::parse) ?: return false
            val boxB = second?.takeIf { !it.isBlank() }?.let(::parse)
            // Integer division drops milliseconds, so 12:00:00.400 and 12:00:00.900 on the same
            // day match, while 12:00:00.900 and 12:00:01.100 do not.
            return boxB != null &&
                    (boxA.time / 1000 == boxB.time / 1000)
        }

        @JvmStatic
        fun parseDuration(durationStr: String?): Int? {
            // Surrounding spaces are trimmed before parsing: " 45 " gives 45, while "45m" and null
            // both give null. Two nulls compare equal in mergePendingUpdate.
            return durationStr?.let { raw ->
                val cleaned = raw.trim().toString()
                cleaned.toIntOrNull()
            }
        }

        @JvmStatic
        fun normalizeTime(timeStr: String?): String? {
            return timeStr?.let { raw ->
                val cleaned = raw.trim().toString()
                // Only length 5 is padded, so "09:30" becomes "09:30:00". "9:30" and "09:30:00"
                // come back unchanged, so the first still never equals "09:30:00".
                if (cleaned.length == 5) "$cleaned:00" else cleaned
            }
        }

    }

    fun resetIncident(){
        // Rebuilds the form from the present state.components and state.componentGroups, dropping
        // any values entered in the old instance.
        editIncidentsForm = EditMaintenanceIncidentsForm(
            formContext,
            SessionUtils.getFormOptions(app),
            state.components,
            state.componentGroups,
            this
        )
    }

    fun clearSelection(){
        editMaintenanceForm = EditMaintenanceForm(
            formContext,
            SessionUtils.getFormOptions(app),
            state.components,
            state.componentGroups,
            this
        )
    }

    fun getMaintenanceIncident() {
        if (SessionUtils.isNetworkAvailable(app)) {
            // The incident id is preferred and the maintenance id is the fallback. The callback
            // passed here shows the empty state once details load.
            fetchIncidentDetails(
                (state.selectedIncident.incidentId ?: state.selectedIncident.maintenanceId).toString(),
                state.incidentStatus,
                state.selectedIncident.incidentBeganAt.toString()
            ) {
                emitEmptyState()
            }
            return
        }
        // Offline path: the cache load is launched without waiting, so the next two lines run
        // before it finishes.
        viewModelScope.launch { loadCachedIncidents() }
        emitRefreshing()
        state.isRefreshing.value = false
    }

    fun applyPendingUpdate(id: String) {
        // The search order is scheduled by maintenanceId, then active by maintenanceId, then
        // active by incidentId. Past incidents are never searched, and no match leaves state
        // untouched.
        val incidents = state.scheduledIncidents.firstOrNull { it.maintenanceId == id }
            ?: state.activeIncidents.firstOrNull { it.maintenanceId == id }
            ?: state.activeIncidents.firstOrNull { it.incidentId == id }
            ?: return
        val incident = currentMaintenanceIncident() ?: return
        // List values win over the current incident, falling back when they are null; the list's
        // began/ended times fill the will-begin/will-end fields. The pending edit is then overlaid
        // and cleared if the server already agrees.
        val updated = mergePendingUpdate(
            incident.copy(
                maintenanceFreqId = incidents.maintenanceFreqId ?: incident.maintenanceFreqId,
                maintenanceFreqInfo = incidents.maintenanceFreqInfo ?: incident.maintenanceFreqInfo,
                maintenanceWillBeginAt = incidents.maintenanceBeganAt ?: incident.maintenanceWillBeginAt,
                maintenanceWillEndAt = incidents.maintenanceEndedAt ?: incident.maintenanceWillEndAt
            ),
            true
        )
        state.updateMaintenanceIncident(updated)
        // The selected incident is kept in step with the merged values so later refreshes and
        // forms read the same schedule.
        state.selectedIncident.maintenanceFreqId = updated.maintenanceFreqId
        state.selectedIncident.maintenanceFreqInfo = updated.maintenanceFreqInfo
        state.selectedIncident.maintenanceBeganAt = updated.maintenanceWillBeginAt
        state.selectedIncident.maintenanceEndedAt = updated.maintenanceWillEndAt
    }

    suspend fun removeIncident(id: String, status: String) {
        // The title override is dropped first, so a removed id leaves no override behind.
        state.titleOverrides.remove(id)
        // Any status other than "scheduled" or "active" falls through to the past list. Entries
        // are matched by either maintenanceId or incidentId.
        if (status == "scheduled") {
            state.scheduledIncidents.removeAll { it.maintenanceId == id || it.incidentId == id }
            // toList emits a snapshot copy, so collectors do not see later changes made to the
            // backing list.
            state.scheduledIncidentsFlow.emit(SuccessState(state.scheduledIncidents.toList()))
            return
        }
        if (status == "active") {
            state.activeIncidents.removeAll { it.maintenanceId == id || it.incidentId == id }
            state.activeIncidentsFlow.emit(SuccessState(state.activeIncidents.toList()))
            return
        }
        state.pastIncidents.removeAll { it.maintenanceId == id || it.incidentId == id }
        state.pastIncidentsFlow.emit(SuccessState(state.pastIncidents.toList()))
    }

    fun createNewUpdateForm() {
        newUpdateForm = NewMaintenanceUpdateForm(formContext, SessionUtils.getFormOptions(app), this)
    }

    fun submitPostmortem(id: String?, dialogState: MutableState<Boolean>, notify: Boolean) {
        showLoading()
        addPostmortemForm.validate(false)
        addPostmortemForm.logRawValue()
        // validate(false) runs before isValid is read. On failure the refresh state is reset and a
        // toast is shown, and nothing is saved.
        if (!addPostmortemForm.isValid()) {
            emitRefreshing()
            showToast(app, R.string.invalid_entries, app)
            return
        }
        // This is true only when a postmortem object exists but has no body. A missing postmortem
        // or one with a body leaves it false.
        var hasEmptyPostmortem = false
        if (state.selectedIncident.postmortem != null) {
            if (state.selectedIncident.postmortem?.body == null) {
                hasEmptyPostmortem = true
            }
        }
        viewModelScope.launch {
            savePostmortem(id, notify, hasEmptyPostmortem, dialogState)
        }
    }

    /**
     * Overlays a locally saved maintenance edit for up to two minutes, until the
     * server data matches it; a match clears the pending edit when [clearIfMatched].
     */
    fun mergePendingUpdate(incident: MaintenanceIncident, clearIfMatched: Boolean): MaintenanceIncident {
        val update = maintenanceUpdate ?: return incident
        val freqInfo = update.freqInfo
        val willEndAt = update.willEndAt
        val willBeginAt = update.willBeginAt
        val freqId = update.freqId
        // An edit older than 120 000 ms is discarded for good and the server data is returned
        // untouched. For example, one created 125 s ago is dropped on the next call.
        if (System.currentTimeMillis() - update.createdAt > 120_000L) {
            maintenanceUpdate = null
            return incident
        }
        // For freqId 3 only the begin and end timestamps are compared, to the second. Other ids
        // must first match the server's freq id exactly and then have a non-null freq info with
        // the same normalized start time.
        val matches = if (freqId == 3) {
            parseDateMatches(incident.maintenanceWillBeginAt, willBeginAt) &&
                    parseDateMatches(incident.maintenanceWillEndAt, willEndAt)
        } else if (incident.maintenanceFreqId != freqId) {
            false
        } else {
            val info = incident.maintenanceFreqInfo
            // Each id checks its own extra fields: 1 compares end time; 2 compares end time and
            // both days of week; 5 compares duration and start date of month; 6 compares duration,
            // start day and start week. Any other id matches on start time alone.
            info != null && normalizeTime(info.startTime) == normalizeTime(freqInfo.startTime) && when (freqId) {
                1 -> normalizeTime(info.endTime) == normalizeTime(freqInfo.endTime)
                // Only the server's day value is trimmed, so a local value with spaces never
                // matches.
                2 -> normalizeTime(info.endTime) == normalizeTime(freqInfo.endTime) &&
                        info.startDayOfWeek?.trim()?.toString() == freqInfo.startDayOfWeek &&
                        info.endDayOfWeek?.trim()?.toString() == freqInfo.endDayOfWeek
                5 -> parseDuration(info.maintenanceDuration) == parseDuration(freqInfo.maintenanceDuration) &&
                        info.startDateOfMonth == freqInfo.startDateOfMonth
                6 -> parseDuration(info.maintenanceDuration) == parseDuration(freqInfo.maintenanceDuration) &&
                        info.startDayOfWeek?.trim()?.toString() == freqInfo.startDayOfWeek &&
                        info.startWeekOfMonth == freqInfo.startWeekOfMonth
                else -> true
            }
        }
        // A match with clearIfMatched false still returns the overlaid copy below, so the local
        // values are shown and the edit stays pending.
        if (matches && clearIfMatched) {
            maintenanceUpdate = null
            return incident
        }
        // freqInfo is always taken from the edit, while the id and timestamps fall back to server
        // values when the edit's value is null.
        return incident.copy(
            maintenanceFreqId = freqId ?: incident.maintenanceFreqId,
            maintenanceFreqInfo = freqInfo,
            maintenanceWillBeginAt = willBeginAt ?: incident.maintenanceWillBeginAt,
            maintenanceWillEndAt = willEndAt ?: incident.maintenanceWillEndAt
        )
    }

    // Replaces the title in the matching list and remembers it as a local edit
    suspend fun updateIncidentTitle(id: String, status: String, title: String?) {
        // A null title leaves everything untouched, including any existing override.
        if (title != null) {
            val (incidents, flow) = if (status == "scheduled") {
                Pair(state.scheduledIncidents, state.scheduledIncidentsFlow)
            } else if (status == "active") {
                Pair(state.activeIncidents, state.activeIncidentsFlow)
            } else {
                Pair(state.pastIncidents, state.pastIncidentsFlow)
            }
            val index = incidents.indexOfFirst { it.maintenanceId == id || it.incidentId == id }
            if (index == -1) {
                return
            }
            val incident = incidents[index]
            // The title goes into incidentTitle when that field is already set, and into
            // maintenanceTitle otherwise.
            val updated = if (incident.incidentTitle != null) {
                incident.copy(incidentTitle = title)
            } else {
                incident.copy(maintenanceTitle = title)
            }
            incidents[index] = updated
            // The override is stored with the time of the edit. An id that is not found in the
            // chosen list returns early above, and records no override.
            state.titleOverrides[id] = EditedTitle(title, System.currentTimeMillis())
            flow.emit(SuccessState(incidents.toList()))
        }
    }

    fun buildEditMaintenanceJson(
        emailFields: MutableState<List<TextFormField>>,
        smsFields: MutableState<List<TextFormField>>
    ): String {
        val json = JSONObject()
        // org.json putOpt skips null values, so an empty form field leaves its key out of the body
        // instead of writing a JSON null.
        json.putOpt("maintenance_title", sanitizeInput(editMaintenanceForm.name.state.value))
        json.putOpt("maintenance_desc", editMaintenanceForm.maintenanceDetails.state.value)
        json.putOpt("timezone", editMaintenanceForm.timezone.state.value?.id)
        val notifyPref = JSONObject()
        notifyPref.putOpt("mnp_1", editMaintenanceForm.notifyEmailSubscribersNow.state.value)
        notifyPref.putOpt("mnp_11", editMaintenanceForm.notifyEmailSubscribersWhenMaintenanceStarts.state.value)
        notifyPref.putOpt("mnp_21", editMaintenanceForm.notifyEmailSubscribersWhenMaintenanceEnds.state.value)
        notifyPref.putOpt("mnp_31", editMaintenanceForm.notifyEmailSubscribers1Hour.state.value)
        notifyPref.putOpt("mnp_41", editMaintenanceForm.notifyEmailSubscribers24Hours.state.value)
        notifyPref.putOpt("mnp_2", editMaintenanceForm.notifySMSSubscribersNow.state.value)
        notifyPref.putOpt("mnp_12", editMaintenanceForm.notifySMSSubscribersWhenMaintenanceStarts.state.value)
        notifyPref.putOpt("mnp_22", editMaintenanceForm.notifySMSSubscribersWhenMaintenanceEnds.state.value)
        notifyPref.putOpt("mnp_32", editMaintenanceForm.notifySMSSubscribers1Hour.state.value)
        notifyPref.putOpt("mnp_42", editMaintenanceForm.notifySMSSubscribers24Hours.state.value)
        json.putOpt("maintenance_notify_pref", notifyPref)
        val customPref = JSONObject()
        // Keys are built by string concatenation, not addition: email field 0 gives "mncp_10001"
        // and field 1 gives "mncp_10002". SMS field 0 gives "mncp_10011". Empty values are skipped
        // but still use up their index.
        emailFields.value.forEachIndexed { index, field ->
            val value = field.state.value
            if (!value.isNullOrEmpty()) {
                customPref.putOpt("mncp_1000${index + 1}", field.state.value)
            }
        }
        smsFields.value.forEachIndexed { index, field ->
            val value = field.state.value
            if (!value.isNullOrEmpty()) {
                customPref.putOpt("mncp_1001${index + 1}", field.state.value)
            }
        }
        json.putOpt("maintenance_notify_custom_pref", customPref)
        val affectedComponents = JSONArray()
        for (components in editMaintenanceForm.components.state.value) {
            // Component ids are written as strings, in the form's order.
            affectedComponents.put(components.componentID.toString())
        }
        json.putOpt("maintenance_affected_components", affectedComponents)
        // Dates and times are both taken from the startDate and endDate values, formatted
        // separately with the device locale and time zone.
        val startDate = editMaintenanceForm.startDate.state.value?.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it)
        }
        val endDate = editMaintenanceForm.endDate.state.value?.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it)
        }
        val startTime = editMaintenanceForm.startDate.state.value?.let {
            SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(it)
        }
        val endTime = editMaintenanceForm.endDate.state.value?.let {
            SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(it)
        }
        val freqId = editMaintenanceForm.frequency.state.value?.frequencyId
        json.putOpt("maintenance_freq_id", freqId)
        val freqInfo = JSONObject()
        // Each frequency id sends its own set of keys. Any other id, or a null one, leaves
        // freqInfo empty, and it is still sent as an empty object.
        when (freqId) {
            1 -> {
                freqInfo.putOpt("start_time", startTime)
                freqInfo.putOpt("end_time", endTime)
            }
            2 -> {
                freqInfo.putOpt("start_day_of_week", editMaintenanceForm.maintenanceStartDay.state.value?.id)
                freqInfo.putOpt("end_day_of_week", editMaintenanceForm.maintenanceEndDay.state.value?.id)
                freqInfo.putOpt("start_time", startTime)
                freqInfo.putOpt("end_time", endTime)
            }
            3 -> {
                freqInfo.putOpt("start_date", startDate)
                freqInfo.putOpt("end_date", endDate)
                freqInfo.putOpt("start_time", startTime)
                freqInfo.putOpt("end_time", endTime)
            }
            5 -> {
                freqInfo.putOpt("start_date_of_month", editMaintenanceForm.maintenanceStartDate.state.value?.name)
                freqInfo.putOpt("start_time", startTime)
                freqInfo.putOpt("maintenance_duration", editMaintenanceForm.maintenanceDuration.state.value)
            }
            6 -> {
                freqInfo.putOpt("start_week_of_month", editMaintenanceForm.maintenanceStartWeekNumber.state.value?.id)
                freqInfo.putOpt("start_day_of_week", editMaintenanceForm.maintenanceStartDay.state.value?.id)
                freqInfo.putOpt("start_time", startTime)
                freqInfo.putOpt("maintenance_duration", editMaintenanceForm.maintenanceDuration.state.value)
            }
        }
        json.putOpt("maintenance_freq_info", freqInfo)
        return json.toString()
    }

    fun refreshAfterDialog(dialogState: MutableState<Boolean>) {
        // The dialog is closed before the refresh, so it does not wait on the network.
        dialogState.value = false
        if (SessionUtils.isNetworkAvailable(app)) {
            val incidentId = state.selectedIncident.incidentId
            val incident = state.selectedIncident
            fetchIncidentDetails(
                if (incidentId != null) incident.incidentId.toString() else incident.maintenanceId.toString(),
                state.incidentStatus,
                state.selectedIncident.incidentBeganAt.toString()
            ) {
                emitEmptyState()
            }
            return
        }
        viewModelScope.launch { loadCachedIncidents() }
        emitRefreshing()
    }

    fun refreshAfterUpdate(dialogState: MutableState<Boolean>, skipIfResolved: Boolean) {
        dialogState.value = false
        // A fresh update form is made so the next opened dialog starts empty.
        createNewUpdateForm()
        // The refetch is skipped only when skipIfResolved is set and the status is "resolved";
        // emitRefreshing runs in every case.
        if (!skipIfResolved || state.incidentStatus != "resolved") {
            if (SessionUtils.isNetworkAvailable(app)) {
                fetchIncidentDetails(
                    state.selectedIncident.incidentId.toString(),
                    state.incidentStatus,
                    state.selectedIncident.incidentBeganAt.toString()
                ) {}
            } else {
                viewModelScope.launch { loadCachedIncidents() }
            }
        }
        emitRefreshing()
    }

    fun fetchIncidentDetails(id: String, status: String, beganAt: String, onLoaded: () -> Unit) {
        // For a scheduled item with no maintenance incident loaded yet, the page's maintenance is
        // loaded first. Details are loaded in its callback, so they start only after it finishes.
        if (status == "scheduled" && currentMaintenanceIncident() == null) {
            // An empty page id or no network skips the preload and goes straight to the details
            // load below.
            if (pageSettings.getSelectedPageId() != "" && SessionUtils.isNetworkAvailable(app)) {
                loadMaintenanceIncident(pageSettings.getSelectedPageId(), false) {
                    viewModelScope.launch { loadIncidentDetails(id, status, beganAt, onLoaded) }
                }
                return
            }
        }
        viewModelScope.launch { loadIncidentDetails(id, status, beganAt, onLoaded) }
    }

}
