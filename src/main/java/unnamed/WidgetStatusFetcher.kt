package unnamed

import android.net.NetworkCapabilities
import android.util.Log
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Builds the display snapshot for one widget.
 */
internal class WidgetStatusFetcher(
    private val widgetId: String,
    private val repository: CustomerListLoader,
    private val accountId: String,
    private val region: String,
    private val accountSettings: AccountSettings?,
) {
    /**
     * Each early return carries a marker naming the first failed check, in order: no one signed
     * in, no bound page, token failure, page not under a known account.
     */
    suspend fun fetch(scope: CoroutineScope2): StatusWidgetSnapshot {
        val context = repository.context
        val tokenStore = repository.tokenStore
        val widgetPop = CoroutineLauncher.withContext(
            CoroutineStartOption.io,
            LoaderTask(repository, null, 4),
        )
        if (widgetPop.isEmpty()) {
            // Nobody is signed in.
            return StatusWidgetSnapshot(
                widgetId = widgetId, accountId = accountId, accountName = region,
                marker = "not_signed_in",
            )
        }
        // No page is bound to this widget.
        if (TextChecks.isBlank(widgetId)) {
            return StatusWidgetSnapshot(
                widgetId = widgetId,
                marker = "no_page",
            )
        }
        // The widget may belong to an account other than the one signed in now.
        val activeAccountId = runCatching { AppUtils.session.currentAccountId() }.getOrNull().orEmpty()
        // A blank id on either side never counts as a mismatch, so a failed session lookup falls
        // back to the signed-in path.
        val accountMismatch = !TextChecks.isBlank(accountId) && !TextChecks.isBlank(activeAccountId) &&
            accountId != activeAccountId
        // A widget of another account fetches a token for that account; otherwise the signed-in account
        // is used when settings are present.
        val authResult = when {
            // Without settings, another account's token is requested with an empty key and a false
            // flag.
            accountMismatch -> tokenStore.fetchToken(
                accountId,
                accountSettings?.tokenKey.orEmpty(),
                accountSettings?.tokenFlag == true,
            )
            accountSettings != null -> tokenStore.fetchToken(
                activeAccountId,
                accountSettings.tokenKey,
                accountSettings.tokenFlag,
            )
            else -> null
        }
        val result = authResult
        // A null token is only an error when one was requested; otherwise the widget continues
        // without a token.
        if (result == null && (accountMismatch || accountSettings != null)) {
            // Tell an unbound widget, a signed-out account, a missing connection and an unreachable
            // service apart.
            val reason = when {
                TextChecks.isBlank(accountId) -> "unknown_account"
                // The account check runs only for a non-blank account id, and before the network
                // test, so a signed-out account reports "signed_out" even when offline.
                !CoroutineLauncher.withContext(
                    CoroutineStartOption.io,
                    AccountCheckTask(accountId, tokenStore, null, 15),
                ) -> "signed_out"
                !AppUtils.hasNetworkCapabilities(context, NetworkCapabilities.NET_CAPABILITY_INTERNET) -> "offline"
                else -> "unreachable"
            }
            return StatusWidgetSnapshot(
                widgetId = widgetId, accountId = accountId, accountName = region, marker = reason,
            )
        }
        // Without a token, the widget's page must still belong to a known account.
        if (result == null && !repository.hasAccount(widgetId)) {
            // A blank account id reports "unknown_account"; any other id reports "other_account".
            return StatusWidgetSnapshot(
                widgetId = widgetId, accountId = accountId, accountName = region,
                marker = if (TextChecks.isBlank(accountId)) "unknown_account"
                else "other_account",
            )
        }

        // This may be null when no token was requested; the fetchers below receive it as is.
        val fetch = result

        // The account name and the three status lists are fetched concurrently.
        val accountNameDeferred = CoroutineLauncher.async(
            scope, null,
            CoroutineTask5(fetch, region, repository, widgetId, null, 8),
            3,
        )
        val activeDeferred = CoroutineLauncher.async(
            scope, null, IncidentListFetcher(repository, widgetId, fetch, null, 0),
            3,
        )
        val ongoingDeferred = CoroutineLauncher.async(
            scope, null, IncidentListFetcher(repository, widgetId, fetch, null, 1),
            3,
        )
        val plannedDeferred = CoroutineLauncher.async(
            scope, null, IncidentListFetcher(repository, widgetId, fetch, null, 2),
            3,
        )
        // Await the three lists in order; each yields a Result.
        val results = ListUtils.asList(
            arrayOf(
                activeDeferred.await(),
                ongoingDeferred.await(),
                plannedDeferred.await(),
            ),
        )

        // Cancellation of any list fetch ends this fetch too.
        val cancellation = results.firstNotNullOfOrNull { it.exceptionOrNull() as? CancellationException }
        // Rethrown before any error handling, so a cancelled fetch never turns into an "offline"
        // or "unreachable" snapshot.
        if (cancellation != null) throw cancellation

        // I/O failures count as offline when the device lacks internet connectivity.
        val fetchErrors = results.mapNotNull { it.exceptionOrNull() }
        // Requires both an IOException and no validated internet; any other failure type yields
        // "unreachable".
        val isOffline = fetchErrors.any { it is IOException } &&
            !AppUtils.hasNetworkCapabilities(
                context,
                NetworkCapabilities.NET_CAPABILITY_INTERNET,
                NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            )

        // For errors IOException, SocketTimeoutException, IOException this gives "IOException,
        // SocketTimeoutException"; with no errors the blank result becomes null.
        val errorSummary = SortUtils.joinToString(
            SortUtils.sorted(SortUtils.distinct(fetchErrors.map { it.javaClass.simpleName })),
            ", ",
        ).takeIf { !TextChecks.isBlank(it) }
        if (errorSummary != null) {
            Log.w("WidgetFlow", "Widget fetch for $widgetId failed: $errorSummary (offline=$isOffline)")
        }

        val active = results[0].getOrNull()
        val ongoing = results[1].getOrNull()
        val planned = results[2].getOrNull()
        // One failed list discards all three, so a partial snapshot is never shown.
        if (active == null || ongoing == null || planned == null) {
            return StatusWidgetSnapshot(
                widgetId = widgetId, accountName = accountNameDeferred.await(),
                marker = if (isOffline) "offline" else "unreachable",
                errorDetail = errorSummary,
            )
        }

        // A blank id or severity becomes null, and a missing severity id becomes 0.
        val incidentRows = SortUtils.sortedWith(active, IncidentComparator(10, repository)).map { inc ->
            StatusWidgetSnapshot.Row(
                id = inc.incidentId?.takeIf { str -> !TextChecks.isBlank(str) },
                title = inc.incidentTitle.orEmpty(),
                severity = inc.incidentSeverity?.takeIf { str -> !TextChecks.isBlank(str) },
                severityId = inc.incidentSeverityId ?: 0,
                status = IncidentStatus.ACTIVE,
                eventTimeMillis = CustomerListLoader.parseMillis(inc.incidentBeganAt),
                knowledgeRooted = false,
                beganAtRaw = inc.incidentBeganAt,
            )
        }
        // Ongoing rows prefer the incident id but the maintenance title, and time from the
        // maintenance end, falling back to the scheduled end.
        val ongoingRows = SortUtils.sortedWith(ongoing, IncidentComparator(8, repository)).map { inc ->
            StatusWidgetSnapshot.Row(
                id = inc.incidentId?.takeIf { str -> !TextChecks.isBlank(str) }
                    ?: inc.maintenanceId?.takeIf { str -> !TextChecks.isBlank(str) },
                title = inc.maintenanceTitle?.takeIf { str -> !TextChecks.isBlank(str) }
                    ?: inc.incidentTitle?.takeIf { str -> !TextChecks.isBlank(str) } ?: "",
                status = IncidentStatus.ONGOING,
                eventTimeMillis = CustomerListLoader.parseMillis(inc.maintenanceEndedAt ?: inc.scheduledEndTime),
                knowledgeRooted = false,
                beganAtRaw = inc.incidentBeganAt,
            )
        }
        // Planned rows use only the maintenance id and the maintenance start time.
        val plannedRows = SortUtils.sortedWith(planned, IncidentComparator(9, repository)).map { inc ->
            StatusWidgetSnapshot.Row(
                id = inc.maintenanceId?.takeIf { str -> !TextChecks.isBlank(str) },
                title = inc.maintenanceTitle?.takeIf { str -> !TextChecks.isBlank(str) }
                    ?: inc.incidentTitle?.takeIf { str -> !TextChecks.isBlank(str) } ?: "",
                status = IncidentStatus.SCHEDULED,
                eventTimeMillis = CustomerListLoader.parseMillis(inc.maintenanceBeganAt),
                knowledgeRooted = false,
            )
        }

        // Counts hold full list sizes while rows are capped at 12: 15 active incidents give
        // activeCount 15 and 12 rows.
        return StatusWidgetSnapshot(
            widgetId = widgetId,
            accountName = accountNameDeferred.await(),
            activeCount = incidentRows.size,
            ongoingCount = ongoingRows.size,
            upcomingCount = plannedRows.size,
            activeRows = SortUtils.take(incidentRows, 12),
            ongoingRows = SortUtils.take(ongoingRows, 12),
            upcomingRows = SortUtils.take(plannedRows, 12),
            fetchedAt = System.currentTimeMillis(),
        )
    }
}
