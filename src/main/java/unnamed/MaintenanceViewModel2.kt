/*
 * Keeps the maintenance lists, selection and detail state in a shared IncidentListState that
 * outlives any single view model. The first live instance resets that state in init, and onCleared
 * counts instances down. launchFetch records the query and starts PageLoadTask. Each suspend
 * fetcher calls the API and drops the result if currentQuery has changed since; otherwise it
 * refills its list through applyCachedTitles and emits a ListUpdate, or emits an ErrorMessage.
 * Pending titles in the shared state override server titles for up to two minutes, until the
 * server returns the same title.
 */
package unnamed

import androidx.work.WorkManager
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.MaintenanceIncident

/**
 * Shared base ViewModel for the maintenance screens, backed by the shared [uiState].
 */
abstract class MaintenanceViewModel2(
    val uiState: IncidentListState,
    val dispatchers: PageSettings,
    val api: IncidentApiClient,
    val tracker: MaintenanceRepository
) : pd7() {

    /**
     * Application instance used for string lookups and as the WorkManager context.
     */
    val app: StatusIqApplication = StatusIqApplication.instance

    /**
     * subscribers is read before the increment, so a second open screen sees 1 and leaves the
     * first one's state intact; the count is lowered again in onCleared.
     */
    init {
        // Only the first live view model resets the shared state.
        if (uiState.subscribers++ == 0) {
            uiState.isRefreshing.value = false
            uiState.pageState.i(null, Idle)
            uiState.isSearchActive.value = false
            uiState.ongoingState.i(null, Idle)
            uiState.scheduledState.i(null, Idle)
            uiState.completedState.i(null, Idle)
            uiState.actionState.i(null, Idle)
            uiState.selectedFilters.clear()
            uiState.components = ArrayList()
            uiState.componentGroups.clear()
            uiState.currentIncident = Incidents()
            uiState.updateMaintenanceIncident(null)
            uiState.incidentState.i(null, Incidents())
            uiState.affectedComponents = IncidentAffectedComponents()
            uiState.statusUpdates = IncidentStatusUpdates()
            uiState.selectedTab = "ongoing"
            uiState.selectionActive.i(null, false)
            uiState.selectedIncidentId = null
            uiState.selectedSection.value = "affectedComponents"
            uiState.ongoingIncidents.clear()
            uiState.scheduledIncidents.clear()
            uiState.completedIncidents.clear()
            uiState.componentItems.i(null, ArrayList())
            uiState.groupItems.i(null, ArrayList())
            uiState.hasLoaded = false
            uiState.isDetailVisible.value = false
            uiState.pendingTitles.clear()
        }
    }

    /**
     * Latest query passed to launchFetch; while it is null, no fetch result is discarded as stale.
     */
    var currentQuery: String? = null

    // ===== Basic actions =====

    fun resetIncident() {
        setIncident(Incidents())
    }

    fun clearSelection() {
        uiState.selectionActive.i(null, false)
        uiState.selectedIncidentId = null
    }

    // ===== Data loading =====

    fun refreshIfChanged(query: String) {
        if (!th6.g0(query)) {
            // An unchanged query starts no new fetch, so repeated calls with the same text do
            // nothing.
            if (query != currentQuery) {
                launchFetch(query, true, Action(3))
            }
        }
    }

    /**
     * Returns the list as is when no pending titles exist, before or after pruning. Otherwise an
     * incident whose maintenanceId or incidentId has a pending title gets that title. When the
     * server title already equals it, the entry is removed from pendingTitles and the incident
     * passes through unchanged.
     */
    fun applyCachedTitles(incidents: List<Incidents>): List<Incidents> {
        if (uiState.pendingTitles.isEmpty()) return incidents
        val now = System.currentTimeMillis()
        // Drop pending titles older than two minutes.
        val iterator = uiState.pendingTitles.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Example: an entry stamped 130,000 ms ago is removed, while one stamped 90,000 ms ago
            // stays.
            if (now - entry.value.timestamp > 120_000L) {
                iterator.remove()
            }
        }
        if (uiState.pendingTitles.isEmpty()) return incidents
        return incidents.map { incident ->
            val id = dy.B0(arrayOf(incident.maintenanceId, incident.incidentId))
                .firstOrNull { uiState.pendingTitles.containsKey(it) }
            if (id != null) {
                val cached = c74.p(id, uiState.pendingTitles)
                // incidentTitle is preferred, so the override lands in the field that was
                // compared: incidentTitle "A" with cached "B" becomes incidentTitle "B", while an
                // incident with only a maintenanceTitle has that field replaced.
                val currentTitle = incident.incidentTitle ?: incident.maintenanceTitle
                if (currentTitle == cached.title) {
                    uiState.pendingTitles.remove(id)
                    incident
                } else {
                    if (incident.incidentTitle != null) {
                        incident.copy(incidentTitle = cached.title)
                    } else {
                        incident.copy(maintenanceTitle = cached.title)
                    }
                }
            } else {
                incident
            }
        }
    }

    fun launchFetch(query: String, isOffline: Boolean, shouldReset: se2) {
        // Set before the launch, so fetches still running for an older query find a different
        // currentQuery and drop their results.
        currentQuery = query
        rn7.S(sd7.a(this), null, null, PageLoadTask(this, isOffline, shouldReset, query, null, 6), 3)
    }

    /**
     * Fetches the ongoing maintenances and publishes them to the ongoing list state.
     */
    suspend fun fetchActiveIncidents(query: String) {
        val result = api.fetchIncidents(
            R.string.ongoing_maintenance, query, "Fetch_Active_Incidents_Failed-FAILURES", false
        )
        // Example: launchFetch("x") then launchFetch("y"); when the "x" response arrives,
        // currentQuery is "y", so it returns without touching the lists.
        if (currentQuery != null && query != currentQuery) return

        when (result) {
            is Loading -> {
                // The list is cleared and refilled in place with the title-adjusted incidents
                // before the update is emitted.
                uiState.ongoingIncidents.clear()
                val titledList = applyCachedTitles(result.data)
                uiState.ongoingIncidents.addAll(titledList)
                uiState.ongoingState.emit(ListUpdate(mr0.Y0(uiState.ongoingIncidents)))
            }

            is ErrorResult -> {
                // A 401 also emits an ErrorMessage with a null message to pageState, in addition
                // to the list's own error.
                if (result.code != null && result.code == 401) {
                    uiState.pageState.emit(ErrorMessage(null, 3))
                }
                uiState.ongoingState.emit(ErrorMessage(result.message.toString(), 2))
            }

            is NoInternet -> {
                uiState.ongoingState.emit(ErrorMessage(app.getString(R.string.no_internet), 2))
            }
        }
    }

    /** Fetches the completed maintenances and publishes them to the completed list state. */
    suspend fun fetchResolvedIncidents(query: String) {
        val result = api.fetchIncidents(
            R.string.completed_maintenance, query, "Fetch_Resolved_Incidents_Failed-FAILURES", true
        )
        // Same stale-query check as fetchActiveIncidents; a response for an older query leaves the
        // completed list untouched.
        if (currentQuery != null && query != currentQuery) return

        when (result) {
            is Loading -> {
                uiState.completedIncidents.clear()
                val titledList = applyCachedTitles(result.data)
                uiState.completedIncidents.addAll(titledList)
                uiState.completedState.emit(ListUpdate(mr0.Y0(uiState.completedIncidents)))
            }

            is ErrorResult -> {
                if (result.code != null && result.code == 401) {
                    uiState.pageState.emit(ErrorMessage(null, 3))
                }
                uiState.completedState.emit(ErrorMessage(result.message.toString(), 2))
            }

            is NoInternet -> {
                uiState.completedState.emit(ErrorMessage(app.getString(R.string.no_internet), 2))
            }
        }
    }

    /**
     * Fetches the page's maintenances and, on success, cancels the pending maintenance reminder work.
     */
    suspend fun cancelReminderWork(query: String) {
        val result = api.fetchMaintenances(query)
        if (currentQuery != null && query != currentQuery) return

        when (result) {
            is Loading -> {
                uiState.scheduledIncidents.clear()
                val titledList = applyCachedTitles(result.data)
                uiState.scheduledIncidents.addAll(titledList)
                uiState.scheduledState.emit(ListUpdate(mr0.Y0(uiState.scheduledIncidents)))
                // Reminder work is cancelled only on success, under both the general tag and a
                // per-query tag, e.g. query "42" gives "statusiq_maintenance_reminder_page_42".
                val workManager = WorkManager.getInstance(app.applicationContext)
                workManager.cancelAllWorkByTag("statusiq_maintenance_reminder")
                workManager.cancelAllWorkByTag("statusiq_maintenance_reminder_page_$query")
            }
            is ErrorResult -> {
                if (result.code != null && result.code == 401) {
                    uiState.pageState.emit(ErrorMessage(null, 3))
                }
                uiState.scheduledState.emit(ErrorMessage(result.message.toString(), 2))
            }
            is NoInternet -> {
                uiState.scheduledState.emit(ErrorMessage(app.getString(R.string.no_internet), 2))
            }
        }
    }

    fun emitEmptyState() {
        uiState.pageState.i(null, ListUpdate(Unit))
    }

    // ===== Setters =====

    fun setMaintenanceIncident(incident: com.zoho.mestatusiq.data.MaintenanceIncident?) {
        uiState.updateMaintenanceIncident(incident)
    }

    fun setIncident(k: Incidents) {
        val id = k.incidentId
        // Selection survives only when the new incident has the same incidentId as
        // selectedIncidentId; otherwise selectionActive and the id are cleared before the incident
        // is stored.
        if (id != uiState.selectedIncidentId) clearSelection()
        uiState.currentIncident = k
        uiState.incidentState.i(null, k)
    }

    // ===== Getters =====
    fun getMaintenanceIncident(): com.zoho.mestatusiq.data.MaintenanceIncident? {
        return uiState.maintenanceIncident.value
    }

    // ===== Utilities =====

    fun getUpdateStatusText(status: String): String {
        val res = app
        // Maps update status codes "21" to "24" to localized strings; any other code yields an
        // empty string.
        return when (status) {
            "21" -> res.getString(R.string.scheduling_update)
            "22" -> res.getString(R.string.in_progress_update)
            "23" -> res.getString(R.string.observing_maintenance_update)
            "24" -> res.getString(R.string.completed_maintenance_update)
            else -> ""
        }
    }

    fun emitRefreshing() {
        uiState.pageState.i(null, Pending)
    }

    fun emitDismissed() {
        uiState.actionState.i(null, Pending)
    }

    override fun onCleared() {
        // Pairs with the increment in init; once the count is back to zero, the next view model
        // created resets the shared state.
        uiState.subscribers--
    }
}
