/*
 * Loads incident lists by resolving a string resource into the request base URL and running
 * IncidentApiTransformer on the IO dispatcher. Each companion loader picks the resource for its
 * list and takes the page from StatusConfig.INSTANCE.currentPage(). Resolved incidents and
 * completed maintenance are then sorted with different ItemComparator variants.
 */
package unnamed

import android.content.Context
import com.zoho.mestatusiq.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IncidentRepository(val api: ApiClient, val context: Context) {

    suspend fun fetchIncidentList(
        titleRes: Int,
        page: String
    ): List<Incident> {
        // Always sends no auth and isDC false, and turns a null result into an empty list, so
        // callers never get null.
        return fetchFromApi(titleRes, page, null, false) ?: emptyList()
    }

    suspend fun fetchResolvedIncidents(page: String): List<Incident> {
        return fetchIncidentList(R.string.resolved_incidents, page).sortedWith(ItemComparator(6))
    }

    suspend fun fetchCompletedMaintenance(page: String): List<Incident> {
        return fetchIncidentList(R.string.completed_maintenance, page).sortedWith(ItemComparator(5))
    }

    /**
     * titleRes is resolved with context.getString and passed as baseUrl, page is passed as types,
     * and the result may be null.
     */
    suspend fun fetchFromApi(
        titleRes: Int,
        page: String,
        auth: AuthInfo?,
        isDC: Boolean
    ): List<Incident>? {

        // Runs the transformer on Dispatchers.IO, and the caller suspends until it returns.
        return withContext(Dispatchers.IO) {
            IncidentApiTransformer().fetchIncidents(
                baseUrl = context.getString(titleRes),
                auth = auth,
                isDC = isDC,
                types = page,
                context = context,
                api = api
            )
        }
    }

    companion object {
        @JvmStatic
        suspend fun loadActiveIncidents(owner: IncidentRepository): List<Incident> {
            return owner.fetchIncidentList(R.string.active_incidents, StatusConfig.INSTANCE.currentPage())
        }

        @JvmStatic
        suspend fun loadCompletedMaintenance(owner: IncidentRepository): List<Incident> {
            return owner.fetchCompletedMaintenance(StatusConfig.INSTANCE.currentPage())
        }

        @JvmStatic
        suspend fun loadResolvedIncidents(owner: IncidentRepository): List<Incident> {
            return owner.fetchResolvedIncidents(StatusConfig.INSTANCE.currentPage())
        }

        @JvmStatic
        suspend fun loadOngoingMaintenance(owner: IncidentRepository): List<Incident> {
            return owner.fetchIncidentList(R.string.ongoing_maintenance, StatusConfig.INSTANCE.currentPage())
        }

        @JvmStatic
        suspend fun loadScheduledMaintenance(owner: IncidentRepository): List<Incident> {
            return owner.fetchIncidentList(R.string.scheduled_maintenance_url, StatusConfig.INSTANCE.currentPage())
        }
    }
}
