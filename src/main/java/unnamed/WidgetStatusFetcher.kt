/*
 * Produces one StatusWidgetSnapshot in stages. It checks that someone is signed in, that the
 * widget is bound, which account applies and whether a token was obtained, and each failed check
 * returns an early snapshot carrying only a status code. Otherwise it starts the page name and
 * three list fetches in the caller's scope and awaits the lists in a fixed order. It then rethrows
 * cancellation, labels failures as offline or unreachable, and turns each list into sorted record
 * rows capped at twelve.
 */
package unnamed

import android.net.NetworkCapabilities
import android.util.Log
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.hasNetworkCapabilities
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Builds the display snapshot for one widget.
 */
internal class WidgetStatusFetcher(
    private val widgetId: String,
    private val repository: WidgetStatusRepository,
    private val accountId: String,
    private val region: String,
    private val accountSettings: WidgetSettingsData?,
) {
    /**
     * The async children run in the given scope, so they live as long as it does. The page-name
     * deferred is awaited on every return path that follows its launch.
     */
    suspend fun fetch(scope: CoroutineScope): StatusWidgetSnapshot {
        val context = repository.context
        val tokenStore = repository.tokenStore
        val widgetPop = withContext(Dispatchers.IO) { tokenStore.signedInUsers() }
        if (widgetPop.isEmpty()) {
            // Nobody is signed in.
            return StatusWidgetSnapshot(
                statusPageId = widgetId, accountId = accountId, pageName = region,
                status = "not_signed_in",
            )
        }
        // No page is bound to this widget.
        if (widgetId.isBlank()) {
            return StatusWidgetSnapshot(
                statusPageId = widgetId,
                status = "no_page",
            )
        }
        // The widget may belong to an account other than the one signed in now.
        val activeAccountId = runCatching { AppState.session.accountId }.getOrNull().orEmpty()
        // A mismatch needs both ids to be non-blank and different. For example, accountId "a" with
        // an empty active id gives false.
        val accountMismatch = !accountId.isBlank() && !activeAccountId.isBlank() &&
            accountId != activeAccountId
        // A widget of another account fetches a token for that account; otherwise the signed-in account
        // is used when settings are present.
        val authResult = when {
            // Without settings, the other account's token is requested with an empty zaaid and
            // isBu false.
            accountMismatch -> tokenStore.fetchToken(
                accountId,
                accountSettings?.zaaid.orEmpty(),
                accountSettings?.isBu == true,
            )
            accountSettings != null -> tokenStore.fetchToken(
                activeAccountId,
                accountSettings.zaaid,
                accountSettings.isBu,
            )
            else -> null
        }
        val result = authResult
        // Reached only when a token was requested and none came back. With no settings and no
        // mismatch, result is null and the flow goes on to the account check below.
        if (result == null && (accountMismatch || accountSettings != null)) {
            // Tell an unbound widget, a signed-out account, a missing connection and an unreachable
            // service apart.
            val reason = when {
                accountId.isBlank() -> "unknown_account"
                // The when takes the first matching case, so a blank account id is reported before
                // sign-in or network state is checked.
                !withContext(Dispatchers.IO) { tokenStore.isSignedIn(accountId) } -> "signed_out"
                !hasNetworkCapabilities(context, NetworkCapabilities.NET_CAPABILITY_INTERNET) -> "offline"
                else -> "unreachable"
            }
            return StatusWidgetSnapshot(
                statusPageId = widgetId, accountId = accountId, pageName = region, status = reason,
            )
        }
        // Without a token, the widget's page must still belong to a known account.
        if (result == null && !repository.hasAccount(widgetId)) {
            return StatusWidgetSnapshot(
                statusPageId = widgetId, accountId = accountId, pageName = region,
                status = if (accountId.isBlank()) "unknown_account"
                else "other_account",
            )
        }

        // fetch can still be null here, when no token was requested and the repository knows the
        // widget's page. It is passed to the repository calls as it is.
        val fetch = result

        // The account name and the three status lists are fetched concurrently.
        val accountNameDeferred = scope.async { repository.pageName(widgetId, fetch, region) }
        val activeDeferred = scope.async { repository.fetchList(R.string.active_incidents, widgetId, fetch) }
        val ongoingDeferred = scope.async { repository.fetchList(R.string.ongoing_maintenance, widgetId, fetch) }
        val plannedDeferred = scope.async { repository.fetchList(R.string.scheduled_maintenance_url, widgetId, fetch) }
        // Await the three lists in order; each yields a Result.
        val results = listOf(
            *arrayOf(
                activeDeferred.await(),
                ongoingDeferred.await(),
                plannedDeferred.await(),
            ),
        )

        // Cancellation of any list fetch ends this fetch too.
        val cancellation = results.firstNotNullOfOrNull { it.exceptionOrNull() as? CancellationException }
        // Rethrowing stops a cancelled child from being reported below as an unreachable fetch.
        if (cancellation != null) throw cancellation

        // I/O failures count as offline when the device lacks internet connectivity.
        val fetchErrors = results.mapNotNull { it.exceptionOrNull() }
        // Offline requires at least one IOException and hasNetworkCapabilities returning false for
        // internet plus validated. Every other failure counts as unreachable.
        val isOffline = fetchErrors.any { it is IOException } &&
            !hasNetworkCapabilities(
                context,
                NetworkCapabilities.NET_CAPABILITY_INTERNET,
                NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            )

        // The summary holds distinct, sorted class names. For example, IOException,
        // SocketTimeoutException and IOException give "IOException, SocketTimeoutException". With
        // no errors, the empty string becomes null, so nothing is logged and statusDetail stays
        // null.
        val errorSummary = fetchErrors.map { it.javaClass.simpleName }.distinct().sorted().joinToString(
            ", ",
        ).takeIf { !it.isBlank() }
        if (errorSummary != null) {
            Log.w("WidgetFlow", "Widget fetch for $widgetId failed: $errorSummary (offline=$isOffline)")
        }

        // These indexes follow the await order of active, ongoing and planned.
        val active = results[0].getOrNull()
        val ongoing = results[1].getOrNull()
        val planned = results[2].getOrNull()
        // A failure in any one list drops all three lists. The page name is still awaited for the
        // error snapshot.
        if (active == null || ongoing == null || planned == null) {
            return StatusWidgetSnapshot(
                statusPageId = widgetId, pageName = accountNameDeferred.await(),
                status = if (isOffline) "offline" else "unreachable",
                statusDetail = errorSummary,
            )
        }

        // Each list is sorted by an IncidentComparator built with its own numeric argument and the
        // repository. Blank ids and severities become null, and a missing severity id becomes 0.
        val incidentRows = active.sortedWith(IncidentComparator(10, repository)).map { inc ->
            StatusWidgetSnapshot.Record(
                id = inc.incidentId?.takeIf { str -> !str.isBlank() },
                title = inc.incidentTitle.orEmpty(),
                detail = inc.incidentSeverity?.takeIf { str -> !str.isBlank() },
                severityId = inc.incidentSeverityId ?: 0,
                kind = RecordKind.ACTIVE,
                countFrom = WidgetStatusRepository.parseMillis(inc.incidentBeganAt),
                countsDown = false,
                beganAt = inc.incidentBeganAt,
            )
        }
        // An ongoing row takes its id from the incident id and falls back to the maintenance id.
        // Its title prefers the maintenance title, and it counts from the maintenance end time or
        // else the scheduled end time.
        val ongoingRows = ongoing.sortedWith(IncidentComparator(8, repository)).map { inc ->
            StatusWidgetSnapshot.Record(
                id = inc.incidentId?.takeIf { str -> !str.isBlank() }
                    ?: inc.maintenanceId?.takeIf { str -> !str.isBlank() },
                title = inc.maintenanceTitle?.takeIf { str -> !str.isBlank() }
                    ?: inc.incidentTitle?.takeIf { str -> !str.isBlank() } ?: "",
                kind = RecordKind.ONGOING,
                countFrom = WidgetStatusRepository.parseMillis(inc.maintenanceEndedAt ?: inc.scheduledEndTime),
                countsDown = false,
                beganAt = inc.incidentBeganAt,
            )
        }
        // Planned rows set no beganAt or severity, and they count from the maintenance start time.
        val plannedRows = planned.sortedWith(IncidentComparator(9, repository)).map { inc ->
            StatusWidgetSnapshot.Record(
                id = inc.maintenanceId?.takeIf { str -> !str.isBlank() },
                title = inc.maintenanceTitle?.takeIf { str -> !str.isBlank() }
                    ?: inc.incidentTitle?.takeIf { str -> !str.isBlank() } ?: "",
                kind = RecordKind.SCHEDULED,
                countFrom = WidgetStatusRepository.parseMillis(inc.maintenanceBeganAt),
                countsDown = false,
            )
        }

        // The counts use the full list sizes while the lists are cut to twelve. For example, 15
        // active incidents give incidentCount 15 but only 12 rows.
        return StatusWidgetSnapshot(
            statusPageId = widgetId,
            pageName = accountNameDeferred.await(),
            incidentCount = incidentRows.size,
            maintenanceCount = ongoingRows.size,
            scheduledCount = plannedRows.size,
            incidents = incidentRows.take(12),
            maintenances = ongoingRows.take(12),
            scheduled = plannedRows.take(12),
            fetchedAt = System.currentTimeMillis(),
        )
    }
}
