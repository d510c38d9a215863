/*
 * Fetches incident and maintenance lists from the host's fetcher according to the constructor
 * flags, stores them on the host, and posts one text message with a numbered list per section. The
 * flags pick which fetch runs: active or resolved incidents, and scheduled, ongoing or completed
 * maintenance. Completed results are narrowed by filterBeganBefore using since. Loading is
 * switched on before the fetches and off before anything is stored or shown, and a paging action
 * is attached only when a list has more than ten entries.
 */
package unnamed

import com.zoho.mestatusiq.R
import java.util.Date

/**
 * Loads the requested incidents and maintenance windows, stores them on the host
 * and posts a numbered summary message with an optional paging action.
 */
class StatusSummaryJob(
    private val host: IncidentAssistant,
    private val showIncidents: Flag,
    private val includeCompleted: Boolean,
    private val since: Date,
    private val showMaintenance: Flag,
    private val scheduledOnly: Boolean
) {
    suspend fun suspend() {
        host.setLoading(true)
        val repository = host.incidentFetcher
        // A disabled flag yields an empty list without fetching. Otherwise includeCompleted
        // switches from active incidents to resolved ones that pass the since filter.
        val activeList = if (showIncidents.enabled) {
            if (!includeCompleted) {
                host.toChoices("active", repository.getActiveIncidents())
            } else {
                host.toChoices("resolved", host.filterBeganBefore(repository.getResolvedIncidents(), since))
            }
        } else {
            emptyList()
        }
        val ongoingList = if (showMaintenance.enabled) {
            // scheduledOnly is checked before includeCompleted, so a scheduled request never
            // returns completed maintenance.
            if (scheduledOnly) {
                host.toChoices("scheduled", repository.getScheduledMaintenance())
            } else if (!includeCompleted) {
                host.toChoices("ongoing", repository.getOngoingMaintenance())
            } else {
                host.toChoices("resolved", host.filterBeganBefore(repository.getCompletedMaintenance(), since))
            }
        } else {
            emptyList()
        }
        host.setLoading(false)
        host.activeEntries = activeList
        host.ongoingEntries = ongoingList
        // Both lists are stored before this check, so the host holds them even when only the
        // none-found message is shown.
        if (activeList.isEmpty() && ongoingList.isEmpty()) {
            host.showMessage(host.text(R.string.zia_list_none_found), null)
            return
        }
        val builder = StringBuilder()
        if (showIncidents.enabled) {
            val heading = host.text(if (includeCompleted) R.string.zia_heading_incidents else R.string.zia_heading_active_incidents)
            builder.append(heading).append(":\n")
            appendEntries(builder, host, activeList)
        }
        if (showMaintenance.enabled) {
            // The blank separator line is added only when both sections appear.
            if (showIncidents.enabled) builder.append('\n')
            val heading = if (scheduledOnly) {
                host.text(R.string.zia_heading_scheduled_maintenance)
            } else if (!includeCompleted) {
                host.text(R.string.zia_heading_ongoing_maintenance)
            } else {
                host.text(R.string.zia_heading_completed_maintenance)
            }
            builder.append(heading).append(":\n")
            appendEntries(builder, host, ongoingList)
        }
        // A hint is added only for each non-empty list. Two hints are joined by the localized
        // or-separator.
        val examples = ArrayList<String>()
        if (activeList.isNotEmpty()) examples.add(host.text(R.string.zia_example_open_incident))
        if (ongoingList.isNotEmpty()) examples.add(host.text(R.string.zia_example_open_maintenance))
        if (examples.isNotEmpty()) {
            val joined = examples.joinToString(host.text(R.string.zia_or_separator))
            builder.append(host.text(R.string.zia_list_say_eg, joined))
        }
        // Counts the entries actually printed, since appendEntries shows at most ten per list. For
        // example, 14 incidents and 3 maintenance entries give 10 + 3 = 13.
        val maxVisible = (activeList.size.coerceAtMost(10) + ongoingList.size.coerceAtMost(10))
        val action = when {
            // Incidents take precedence when both lists exceed ten, so only one paging action is
            // built. For maintenance, the completed flag is passed only when not scheduledOnly,
            // which matches the fetch choice above.
            activeList.size > 10 -> host.buildPagingAction(false, includeCompleted, activeList.size, false, maxVisible)
            ongoingList.size > 10 -> host.buildPagingAction(true, includeCompleted && !scheduledOnly, ongoingList.size, scheduledOnly, maxVisible)
            else -> null
        }
        // trim drops the trailing newline left by the last list line.
        host.showMessage(builder.toString().trim(), action)
    }

    companion object {
        private fun appendEntries(builder: StringBuilder, host: IncidentAssistant, list: List<RecordData>) {
            // An enabled but empty section still gets its heading, followed by the none line.
            if (list.isEmpty()) {
                builder.append(host.text(R.string.zia_list_none)).append('\n')
            } else {
                // Numbering starts at 1 and stops after ten entries. Each line ends with the
                // suffix formatBeganSuffix builds from beganAt.
                for ((index, entry) in list.take(10).withIndex()) {
                    val name = entry.name
                    val date = entry.beganAt
                    builder.append("${index + 1}. $name").append(host.formatBeganSuffix(date)).append("\n")
                }
            }
        }
    }
}
