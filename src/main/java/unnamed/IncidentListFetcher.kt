/*
 * Fetches three status-page lists (active incidents, ongoing maintenance and scheduled
 * maintenance) through the repository. Each request differs only in its string resource and always
 * forces a refresh. Each call wraps the request in runCatching, so a thrown error comes back as a
 * failed Result instead of reaching the caller.
 */
package unnamed

import com.zoho.mestatusiq.R

class IncidentListFetcher(
    private val viewModel: StatusPageViewModel,
    private val statusPageId: String,
    private val options: AccountAuthResult
) {
    suspend fun fetchActiveIncidents(): Result<List<*>> {
        return runCatching {
            viewModel.repository.fetchFromApi(
                getString = R.string.active_incidents,
                statusPageId = statusPageId,
                options = options,
                forceRefresh = true
            )
        }
    }


    suspend fun fetchOngoingMaintenance(): Result<List<*>> {
        return runCatching {
            viewModel.repository.fetchFromApi(
                getString = R.string.ongoing_maintenance,
                statusPageId = statusPageId,
                options = options,
                forceRefresh = true
            )
        }
    }

    suspend fun fetchScheduledMaintenance(): Result<List<*>> {
        return runCatching {
            viewModel.repository.fetchFromApi(
                getString = R.string.scheduled_maintenance_url,
                statusPageId = statusPageId,
                options = options,
                forceRefresh = true
            )
        }
    }

}
