/*
 * Three suspend helpers on IncidentAssistant behind its incident actions: submit feedback, or
 * stage a mark-historic or resolve action for later confirmation. Each sets isLoading around its
 * fetch and then shows a message. The two staging helpers share one choice order. With no
 * candidates, the pending field is cleared. A name match, or else a lone candidate, becomes a
 * single pending choice. Otherwise all candidates become a multiple choice, shown with a count and
 * a suggestion.
 */
package unnamed

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendFeedback(viewModel: IncidentAssistant, incidentQuery: String) = with(viewModel) {
    isLoading = true
    val accResult = withContext(Dispatchers.IO) {
        feedbackRepository.submitFeedback(incidentQuery)
    }
    isLoading = false
    // The when is used as a value, so it must cover every result type. A failure's reason is
    // formatted into the message.
    val message = when (accResult) {
        FeedbackSent -> text(R.string.zia_feedback_sent)
        is FeedbackFailed -> text(R.string.zia_feedback_failed, accResult.reason)
    }
    showMessage(message, null)
}

suspend fun markHistoric(viewModel: IncidentAssistant, incidentQuery: String) = with(viewModel) {
    isLoading = true
    // Unlike sendFeedback, this fetch and the one in resolveActive run on the caller's dispatcher,
    // not Dispatchers.IO.
    val resolved: List<Incidents> = IncidentRepository.getResolvedIncidents(chatClient.dataSource)
    isLoading = false
    if (resolved.isEmpty()) {
        pendingMark = null
        showMessage(text(R.string.zia_mark_none_historic), null)
        return@with
    }
    val targetName = IncidentAssistant.extractTitleName(incidentQuery)
    // A name match wins even when several incidents qualify, e.g. three resolved incidents with
    // one matching the query give MarkSingle for that one.
    val direct = findIncidentByName(incidentQuery, targetName, resolved)
    // The not-found line is prefixed only in the fallback branches, and only when a title name was
    // extracted from the query.
    val notFound = if (targetName != null) text(R.string.zia_mark_not_found, targetName) + "\n" else ""
    when {
        direct != null -> {
            pendingMark = MarkSingle(direct)
            showMessage(text(R.string.zia_mark_confirm, incidentTitle(direct)), null)
        }
        resolved.size == 1 -> {
            val only = resolved.first()
            pendingMark = MarkSingle(only)
            showMessage(notFound + text(R.string.zia_mark_confirm, incidentTitle(only)), null)
        }
        else -> {
            pendingMark = MarkMultiple(resolved, false)
            showMessage(notFound + text(R.string.zia_mark_many_historic, resolved.size, suggestTopChoice(text(R.string.zia_mark_which_one), resolved)), null)
        }
    }
}

suspend fun resolveActive(viewModel: IncidentAssistant, incidentQuery: String) = with(viewModel) {
    isLoading = true
    val active: List<Incidents> = IncidentRepository.getActiveIncidents(eventBus.dataSource)
    isLoading = false
    if (active.isEmpty()) {
        pendingResolve = null
        showMessage(text(R.string.zia_resolve_none_active), null)
        return@with
    }
    val targetName = IncidentAssistant.extractTitleName(incidentQuery)
    val direct = findIncidentByName(incidentQuery, targetName, active)
    when {
        direct != null -> {
            pendingResolve = ResolveSingle(direct)
            showMessage(text(R.string.zia_resolve_confirm, incidentTitle(direct)), null)
        }
        active.size == 1 -> {
            val only = active.first()
            pendingResolve = ResolveSingle(only)
            val notFound = if (targetName != null) text(R.string.zia_resolve_not_found, targetName) + "\n" else ""
            showMessage(notFound + text(R.string.zia_resolve_confirm, incidentTitle(only)), null)
        }
        else -> {
            pendingResolve = ResolveMultiple(active, false)
            val notFound = if (targetName != null) text(R.string.zia_resolve_not_found, targetName) + "\n" else ""
            showMessage(notFound + text(R.string.zia_resolve_many_active, active.size, suggestTopChoice(text(R.string.zia_resolve_which_one), active)), null)
        }
    }
}
