package unnamed

import android.content.Context
import com.zoho.mestatusiq.data.Incidents
import kotlinx.coroutines.withTimeout

/**
 * The postmortem the assistant drafts with the on-device model: a prompt made of the record's
 * title, times, components and updates, and the generation with its time limit.
 */
object PostmortemPrompt {
    private const val SYSTEM_PROMPT = "You write postmortem reports for a status page. From the incident below, write a short " +
        "postmortem in Markdown with the sections Summary, Impact, Timeline, Root cause and Follow-up. Use only " +
        "the facts given; write \"Not known\" where they do not say."

    /** Drafting gives up after two minutes. */
    private const val TIME_LIMIT_MILLIS = 120000L

    fun createPrompt(context: Context, record: Incidents, timeZoneId: String): String = buildString {
        append("Title: ").append(record.maintenanceTitle ?: record.incidentTitle.orEmpty()).append('\n')
        record.incidentSeverity?.let { append("Severity: ").append(it).append('\n') }
        append("Began: ").append(record.incidentBeganAt ?: record.maintenanceBeganAt.orEmpty())
        append(" (").append(timeZoneId).append(")\n")
        (record.incidentEndedAt ?: record.maintenanceEndedAt)?.let { append("Ended: ").append(it).append('\n') }
        val components = (record.incidentAffectedComponents + record.maintenanceAffectedComponents).mapNotNull { it.displayName }
        if (components.isNotEmpty()) append("Affected components: ").append(components.joinToString(", ")).append('\n')
        (record.incidentDesc ?: record.maintenanceDesc)?.takeIf { it.isNotBlank() }?.let { append("Description: ").append(it).append('\n') }
        if (record.incidentStatusUpdates.isNotEmpty()) {
            append("Updates:\n")
            for (update in record.incidentStatusUpdates) {
                append("- ").append(update.statusUpdatedAt.orEmpty()).append(' ').append(update.incidentStatus.orEmpty()).append(": ")
                append(update.incidentStatusDesc.orEmpty()).append('\n')
            }
        }
    }

    /** The model's draft, or the failure: a timeout, or what the repository reported. */
    suspend fun generateReport(repository: ZiaAssistantRepository, prompt: String): Result<String> = try {
        withTimeout(TIME_LIMIT_MILLIS) { repository.generateResponse(prompt, SYSTEM_PROMPT, ModelSelectionState.LOCAL, emptyList()) }
    } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
        Result.failure(e)
    }
}
