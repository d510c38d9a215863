/*
 * Loads active and resolved incident lists from the repository into an IncidentFilter that several
 * view models share, and publishes each result as a ListUpdate or ToastMessage state. A count on
 * the shared state makes the first attached view model reset it, and onCleared lowers the count.
 * launchFetch records the query before launching work, so both fetch methods can drop results that
 * arrive for an outdated query. Before storing, fetched lists are merged with locally kept title
 * edits and recently resolved incidents, which expire after set times or once the server data
 * reflects them.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.data.Incidents
import kotlinx.coroutines.launch

// Base ViewModel for incident management screens.
abstract class IncidentsViewModel(
    val state: IncidentFilter,
    val navigator: StatusPageSettings,
    val repository: IncidentApiClient,
) : ViewModel() {
    /**
     * Used only to look up string resources for labels and the no-internet message.
     */
    val application: StatusIqApplication = StatusIqApplication.instance
    /**
     * Latest query given to launchFetch; while it is null, fetch results are always kept.
     */
    var searchQuery: String? = null

    init {
        // The first view model attached to the shared state resets it.
        if (state.viewModelCount++ == 0) {
            state.isRefreshing.value = false
            state.sessionState.value = Idle
            state.isLoadingMore.value = false
            state.activeIncidentsState.value = Idle
            state.resolvedIncidentsState.value = Idle
            state.updateState.value = Idle
            state.activeIncidents.clear()
            state.resolvedIncidents.clear()
            state.incidentUpdates = ArrayList()
            state.selectedItems.clear()
            state.selectedIncident = Incidents()
            state.selectedIncidentState.value = Incidents()
            state.affectedComponents = IncidentAffectedComponents()
            state.statusUpdates = IncidentStatusUpdates()
            state.incidentStatus = "active"
            state.isActionMode.value = false
            state.actionIncidentId = null
            state.detailTab.value = "affectedComponents"
            state.isEdited = false
            state.isFilterVisible.value = false
            state.isSearchVisible.value = false
            state.selectedComponents.value = ArrayList()
            state.selectedStatuses.value = ArrayList()
            state.pendingTitleEdits.clear()
            state.pendingResolvedIncidents.clear()
        }
    }

    fun clearSelectedIncident() {
        selectIncident(Incidents())
    }

    fun clearSelection() {
        state.isActionMode.value = false
        state.actionIncidentId = null
    }

    fun searchIncidents(query: String) {
        // Blank queries and repeats of the current query start no fetch; searching "db" twice
        // launches only once.
        if (!query.isBlank() && query != searchQuery) {
            launchFetch(query, refreshGroups = true, field2UUID = FetchAction(3))
        }
    }

    fun launchFetch(query: String, refreshGroups: Boolean, field2UUID: Action) {
        // Set before launching so that results still pending for an older query compare unequal
        // and are discarded.
        searchQuery = query
        viewModelScope.launch(block = IncidentActionLambda(this, refreshGroups, field2UUID, query, null, 3))
    }

    fun showLoading() {
        state.sessionState.value = ListUpdate(Unit)
    }

    suspend fun fetchActiveIncidents(query: String) {
        val result = repository.fetchIncidents(
            statusResId = R.string.active_incidents,
            query = query,
            analyticsEvent = "Fetch_Active_Incidents_Failed-FAILURES",
            isResolved = false,
        )
        // If the search changed while the repository call was suspended, this result is dropped; a
        // fetch for "a" that finishes after searchQuery became "ab" changes nothing.
        if (searchQuery != null && searchQuery != query) {
            return
        }

        when (result) {
            is Loading -> {
                state.activeIncidents.clear()
                // Titles are corrected by applyCachedTitles before storing, and toList emits a
                // snapshot that later clear and addAll calls do not alter.
                state.activeIncidents.addAll((result.data as List<Incidents>).applyCachedTitles())
                state.activeIncidentsState.emit(ListUpdate<List<Incidents>>(state.activeIncidents.toList()))
            }
            is ErrorResult -> {
                // A 401 code also emits a session-level ToastMessage with no text, in addition to
                // the list's own error message.
                if (result.code == 401) {
                    state.sessionState.emit(ToastMessage())
                }
                state.activeIncidentsState.emit(ToastMessage(result.message.toString()))
            }
            is NoInternet -> state.activeIncidentsState.emit(ToastMessage(application.getString(R.string.no_internet)))
            else -> ErrorReporter.reportUnexpected()
        }
    }

    suspend fun fetchResolvedIncidents(query: String) {
        val result = repository.fetchIncidents(
            statusResId = R.string.resolved_incidents,
            query = query,
            analyticsEvent = "Fetch_Resolved_Incidents_Failed-FAILURES",
            isResolved = true,
        )
        if (searchQuery != null && searchQuery != query) {
            return
        }

        when (result) {
            is Loading -> {
                state.resolvedIncidents.clear()
                var incidents = (result.data as List<Incidents>).applyCachedTitles()
                // Entries are keyed by incident id and carry a timestamp and the incident; this
                // map is changed in place.
                val silentIds = state.pendingResolvedIncidents
                if (!silentIds.isEmpty()) {
                    // Entries older than 30 minutes or already in the response are dropped; the rest go first.
                    val now = System.currentTimeMillis()
                    val iterator = silentIds.entries.iterator()
                    while (iterator.hasNext()) {
                        // For example, an entry stamped 31 minutes ago exceeds the limit and is
                        // removed.
                        if (now - iterator.next().value.timestamp > 1_800_000L) {
                            iterator.remove()
                        }
                    }

                    // Ids of incidents the server already returns; a pending entry whose id
                    // appears here is removed so it is not shown twice.
                    val stillActive = incidents.mapNotNull { it.incidentId }.toSet()
                    val silentKeys = silentIds.keys.iterator()
                    while (silentKeys.hasNext()) {
                        val id = silentKeys.next()
                        if (id in stillActive) {
                            silentKeys.remove()
                        }
                    }

                    if (!silentIds.isEmpty()) {
                        // Remaining pending incidents are placed ahead of the fetched ones; one
                        // pending entry plus three fetched incidents gives four items, the pending
                        // one first.
                        val orderedIds = silentIds.values
                            .sortedWith(FileInfoComparator(16))
                            .map { it.incident }
                        incidents = orderedIds + incidents
                    }
                }

                state.resolvedIncidents.addAll(incidents)
                state.resolvedIncidentsState.emit(ListUpdate<List<Incidents>>(state.resolvedIncidents.toList()))
            }
            is ErrorResult -> {
                if (result.code == 401) {
                    state.sessionState.emit(ToastMessage())
                }
                state.resolvedIncidentsState.emit(ToastMessage(result.message.toString()))
            }
            is NoInternet -> state.resolvedIncidentsState.emit(ToastMessage(application.getString(R.string.no_internet)))
            else -> ErrorReporter.reportUnexpected()
        }
    }

    fun showActiveIncidents() {
        state.sessionState.value = InProgress
    }

    fun selectIncident(incident: Incidents) {
        // Picking a different incident leaves action mode; reselecting the incident in action mode
        // keeps it.
        if (incident.incidentId != state.actionIncidentId) {
            clearSelection()
        }
        state.selectedIncident = incident
        state.selectedIncidentState.value = incident
    }

    fun showResolvedIncidents() {
        state.updateState.value = InProgress
    }

    // Applies title edits younger than two minutes; an edit the list already shows is dropped.
    fun List<Incidents>.applyCachedTitles(): List<Incidents> {
        // Edits are keyed by incident id; expired and confirmed edits are removed from the shared
        // map itself.
        val editsById = state.pendingTitleEdits
        if (editsById.isEmpty()) return this

        val now = System.currentTimeMillis()
        val iterator = editsById.entries.iterator()
        while (iterator.hasNext()) {
            // For example, an edit made 130 seconds ago is over the limit and is removed.
            if (now - iterator.next().value.timestamp > 120_000L) {
                iterator.remove()
            }
        }

        val preserved = if (editsById.isEmpty()) {
            this
        } else {
            map { incident ->
                val incidentId = incident.incidentId ?: return@map incident
                val pending = editsById[incidentId] ?: return@map incident
                // Once the server returns the edited title the edit is removed, so later server
                // changes to the title are not overwritten.
                if (incident.incidentTitle == pending.title) {
                    editsById.remove(incidentId)
                    incident
                } else {
                    // copy changes only the title and keeps every other field of the fetched
                    // incident.
                    incident.copy(incidentTitle = pending.title)
                }
            }
        }
        return preserved
    }

    fun getUpdateStatusLabel(status: String): String {
        // Only the codes "10" to "14" have labels; any other status yields an empty string.
        return when (status) {
            "11" -> application.getString(R.string.investigating_update)
            "12" -> application.getString(R.string.identified_update)
            "13" -> application.getString(R.string.observing_update)
            "10" -> application.getString(R.string.acknowledged_update)
            "14" -> application.getString(R.string.resolved_update)
            else -> ""
        }
    }

    public override fun onCleared() {
        // Matches the increment in init; once the count is back at 0, the next view model created
        // resets the shared state.
        state.viewModelCount--
    }
}
