package unnamed

import android.content.Context
import android.net.NetworkCapabilities
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.util.getLongOfDate
import com.zoho.mestatusiq.util.hasNetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Loads a widget's snapshot of one status page: active incidents, ongoing and scheduled
 * maintenance, with the rules of WidgetStatusFetcher (rows capped at 12, counts of the full lists,
 * one failed list fails the snapshot as "offline" or "unreachable").
 */
@Singleton
class WidgetStatusRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteDataSource: RemoteDataSource,
) {
    private val gson = Gson()
    private val listType = object : TypeToken<List<Incidents>>() {}.type

    private fun get(path: String): String {
        val response = remoteDataSource.getResponseString(path).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IOException("HTTP " + response.code())
        return body
    }

    private fun list(resource: Int, pageId: String): List<Incidents> {
        val data = JSONObject(get(context.getString(resource, pageId))).optJSONArray("data") ?: JSONArray()
        return gson.fromJson<List<Incidents>>(data.toString(), listType) ?: emptyList()
    }

    /** The account's status pages; the list comes bare or under "data". */
    suspend fun statusPages(): List<StatusPageDto> = withContext(Dispatchers.IO) {
        val body = get(context.getString(R.string.statuspages_license)).trim()
        val items = if (body.startsWith("[")) JSONArray(body) else JSONObject(body).optJSONArray("data") ?: JSONArray()
        gson.fromJson<List<StatusPageDto>>(items.toString(), object : TypeToken<List<StatusPageDto>>() {}.type) ?: emptyList()
    }

    /** True when the signed-in account lists the page, false when not, null when unknown. */
    suspend fun belongsToAccount(pageId: String): Boolean? =
        runCatching { statusPages().any { it.getStatusPageId() == pageId } }.getOrNull()

    /** The customer that owns the page; the customer list carries no pages, so none is found. */
    fun findCustomer(pageId: String): WidgetSettingsData? = null

    suspend fun fetchSnapshot(
        pageId: String,
        accountId: String,
        pageName: String,
        binding: WidgetSettingsData?,
    ): StatusWidgetSnapshot = coroutineScope {
        if (pageId.isBlank()) return@coroutineScope StatusWidgetSnapshot(status = "no_page")
        if (accountId.isBlank() && AppState.session.accountId.isBlank()) {
            return@coroutineScope StatusWidgetSnapshot(statusPageId = pageId, pageName = pageName, status = "not_signed_in")
        }
        val lists = listOf(R.string.active_incidents, R.string.ongoing_maintenance, R.string.scheduled_maintenance_url)
            .map { async(Dispatchers.IO) { runCatching { list(it, pageId) } } }
            .map { it.await() }
        val failures = lists.mapNotNull { it.exceptionOrNull() }
        if (failures.isNotEmpty()) {
            val offline = failures.any { it is IOException } && !hasNetworkCapabilities(
                context, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            )
            return@coroutineScope StatusWidgetSnapshot(
                statusPageId = pageId, pageName = pageName,
                status = if (offline) "offline" else "unreachable",
                statusDetail = failures.map { it.javaClass.simpleName }.distinct().sorted().joinToString(", "),
            )
        }
        val (active, ongoing, planned) = lists.map { it.getOrThrow() }
        val incidents = active.map { inc ->
            StatusWidgetSnapshot.Record(
                id = inc.incidentId?.takeIf { !it.isBlank() },
                title = inc.incidentTitle.orEmpty(),
                detail = inc.incidentSeverity?.takeIf { !it.isBlank() },
                severityId = inc.incidentSeverityId ?: 0,
                kind = RecordKind.ACTIVE,
                countFrom = parseMillis(inc.incidentBeganAt),
                countsDown = false,
                beganAt = inc.incidentBeganAt,
            )
        }
        val maintenances = ongoing.map { inc ->
            StatusWidgetSnapshot.Record(
                id = inc.incidentId?.takeIf { !it.isBlank() } ?: inc.maintenanceId?.takeIf { !it.isBlank() },
                title = inc.maintenanceTitle?.takeIf { !it.isBlank() } ?: inc.incidentTitle?.takeIf { !it.isBlank() } ?: "",
                kind = RecordKind.ONGOING,
                countFrom = parseMillis(inc.maintenanceEndedAt ?: inc.scheduledEndTime),
                beganAt = inc.incidentBeganAt,
            )
        }
        val scheduled = planned.map { inc ->
            StatusWidgetSnapshot.Record(
                id = inc.maintenanceId?.takeIf { !it.isBlank() },
                title = inc.maintenanceTitle?.takeIf { !it.isBlank() } ?: inc.incidentTitle?.takeIf { !it.isBlank() } ?: "",
                kind = RecordKind.SCHEDULED,
                countFrom = parseMillis(inc.maintenanceBeganAt),
            )
        }
        StatusWidgetSnapshot(
            statusPageId = pageId,
            accountId = accountId,
            customerZaaid = binding?.zaaid ?: "",
            customerName = binding?.customerName ?: "",
            customerBu = binding?.isBu ?: false,
            pageName = pageName,
            incidentCount = incidents.size,
            maintenanceCount = maintenances.size,
            scheduledCount = scheduled.size,
            incidents = incidents.take(12),
            maintenances = maintenances.take(12),
            scheduled = scheduled.take(12),
            fetchedAt = System.currentTimeMillis(),
        )
    }

    /** Times come as "yyyy-MM-dd'T'HH:mm:ssZ"; an absent or unreadable one gives 0. */
    private fun parseMillis(value: String?): Long =
        value?.let { runCatching { getLongOfDate(it) }.getOrNull() } ?: 0L
}
