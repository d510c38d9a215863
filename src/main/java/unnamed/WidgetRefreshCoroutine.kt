/*
 * Reloads the status page list for the widget config screen from the query, load status and chosen
 * settings. It writes the result into the list state and prefetches data for at most the first
 * four entries.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zoho.mestatusiq.widget.StatusIqWidgetConfigActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshWidgetContent(
    activity: StatusIqWidgetConfigActivity,
    caseId: String,
    snapshot: MutableState<String?>,
    channel: MutableState<LoadStatus?>,
    context: MutableState<WidgetSettingsData?>,
    state: MutableState<List<StatusPageDto>?>,
) {
    // Nothing happens until both the query and the status are set.
    val name: String = snapshot.value ?: return
    val status = channel.value ?: return
    // Without a filter, a loading or failed status clears the list.
    if ((status.loading || status.failed) && context.value == null) {
        state.value = null
        return
    }
    // Without settings, a query equal to caseId loads the active pages, and any other query
    // searches on IO with an empty key. With settings, the search uses their zaaid and isBu.
    val products = if (context.value == null) {
        if (name == caseId) {
            activity.getRepository().fetchActive()
        } else {
            val repository = activity.getRepository()
            withContext(Dispatchers.IO) {
                repository.search(name, "", false)
            }
        }
    } else {
        val repository = activity.getRepository()
        val key = context.value!!.zaaid
        val strict = context.value!!.isBu
        withContext(Dispatchers.IO) {
            repository.search(name, key, strict)
        }
    }
    state.value = products
    val incidents = state.value
    if (incidents != null) {
        for (incident in incidents.take(4)) {
            val ctx = activity.applicationContext
            // A blank query falls back to the session account id.
            val timezone = if (name.isBlank()) AppState.session.accountId else name
            WidgetPrefetchCache.prefetch(ctx, incident.getStatusPageId().orEmpty(), timezone, context.value, incident.getDisplayName().orEmpty(), false)
        }
    }
}
