/*
 * Loads the demo event list from the server, turns each JSON entry into a DemoEvent, reorders the
 * events by how many related events each one has, and replaces the stored table with that order.
 * fetchStatusPages runs on the IO dispatcher and hands the parsed list to sortDemoIncidents.
 * sortDemoIncidents starts one fetchDemoCount per incident in parallel and waits for all of them.
 * apiClient serves the list and networkClient serves the counts. A failed count becomes 0 and a
 * failed sort keeps the server's order, so only fetchStatusPages reports the outcome, as a
 * Resource.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.zoho.mestatusiq.R
import com.google.gson.Gson
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.database.entities.DemoEvent
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.util.isConnectedToInternet
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class DemoStatusRepository(
    private val apiClient: RemoteDataSource,
    private val networkClient: RemoteDataSource,
    private val database: AppDatabase,
    private val resources: ResourcesProvider,
    private val context: Context
) {

    /**
     * Without a connection the list comes back unchanged. sortedByDescending is stable, so ties
     * keep the server order: counts A=2, B=5, C=2 give B, A, C.
     */
    suspend fun sortDemoIncidents(incidents: List<DemoEvent>): List<DemoEvent> {
        if (!isConnectedToInternet(context)) return incidents
        try {
            // Orders the incidents by their event count, fetched concurrently.
            return coroutineScope {
                incidents.map { incident ->
                    async { incident to fetchDemoCount(R.string.demo_api_incidents_id_events, incident.id) }
                }.awaitAll()
                    .sortedByDescending { it.second }
                    .map { it.first }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the caller's scope can still stop. Every other error is
            // only logged.
            if (e is CancellationException) throw e
            Log.e("StatusPagesRepository", "Demo incident-count sort failed: ${e.message}")
        }
        // Reached after a logged failure, returning the incidents in the order they arrived.
        return incidents
    }

    /**
     * The format resource is filled with the argument to build the request path. The result is the
     * length of the reply's "data" array. A non-success code, a null or blank body, or any
     * exception (such as a body with no "data" key) gives 0, so a failure cannot be told apart
     * from an incident with no events.
     */
    suspend fun fetchDemoCount(formatRes: Int, argument: String): Int {
        val path = String.format(resources.getString(formatRes), argument)
        return try {
            // The client times out after 40 seconds and puts the base domain in front of the path.
            val response = networkClient.getResponseString(path).execute()
            val bodyText = response.body()
            if (response.isSuccessful && bodyText != null && !bodyText.isBlank()) {
                JSONObject(bodyText).getJSONArray("data").length()
            } else {
                Log.w("StatusPagesRepository", "Demo count fetch failed (${response.code()}) for $path")
                0
            }
        } catch (e: Exception) {
            Log.w("StatusPagesRepository", "Demo count fetch failed for $path: ${e.message}")
            0
        }
    }

    /**
     * Returns Resource.Success(Unit), an eventReceived error carrying the server's body, or a
     * generic Resource.Error.
     */
    suspend fun fetchStatusPages() = withContext(Dispatchers.IO) {
        try {
            val response = apiClient.getResponseString(resources.getString(R.string.demo_api_events)).execute()
            // For a failed call, the text comes from the error body so it can be shown as the
            // message.
            val body = if (response.isSuccessful) response.body() else response.errorBody()?.string()
            // Any code other than 200, including other 2xx codes, ends here before parsing, and
            // the stored events stay as they were.
            if (response.code() != 200) {
                return@withContext Resource.eventReceived(R.string.error, body as String?)
            }
            // event_id, event_type and subject are read with getString, so one entry missing any
            // of them throws. That sends the whole fetch to the catch before the table is touched.
            val jsonArray = JSONObject(body as String).getJSONArray("data")
            val incidentsList = ArrayList<DemoEvent>()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val id = jsonObject.getString("event_id")
                // Nested objects are turned into plain maps and stored as JSON text by Gson. An
                // absent monitor or status_page_event becomes the text "null", and absent
                // affected_services becomes "[]".
                val incidents = DemoEvent(
                    id = id,
                    eventType = jsonObject.getString("event_type"),
                    monitor = Gson().toJson(jsonObject.optJSONObject("monitor")?.toMap()),
                    statusPageEvent = Gson().toJson(jsonObject.optJSONObject("status_page_event")?.toMap()),
                    affectedServices = Gson().toJson(ArrayList((jsonObject.optJSONArray("affected_services") ?: JSONArray()).let { arr ->
                        (0 until arr.length()).map { index -> arr.getJSONObject(index).toMap() }
                    })),
                    subject = jsonObject.getString("subject"),
                    severity = jsonObject.optString("severity", "None"),
                    entity = jsonObject.optString("entity", ""),
                    displayId = jsonObject.optString("display_id", ""),
                    monitorStatus = jsonObject.optString("monitor_status", ""),
                    createdTime = jsonObject.optLong("created_time", 0L),
                    clearedTime = jsonObject.optLong("cleared_time", 0L),
                    smartLabel = if (FeatureFlags.SMART_LABEL_ENABLED) jsonObject.optString("smart_label", "") else "",
                    rootCauseId = if (FeatureFlags.ROOT_CAUSE_ANALYSIS_ENABLED) jsonObject.optString("rca", "") else "",
                    isLive = jsonObject.optBoolean("is_live", false)
                )
                incidentsList.add(incidents)
            }
            val sortedIncidentsList = sortDemoIncidents(incidentsList)
            // The old rows are cleared only after parsing and sorting have finished, so a parse
            // failure leaves the previous data in place.
            database.statusPagesDto().deleteAll()
            sortedIncidentsList.forEach { database.statusPagesDto().insert(it) }
            Resource.Success(Unit)
        } catch (e: Exception) {
            Log.e("StatusPagesRepository", "Demo fetch failed: ${e.message}", e)
            // The exception's message is only logged. The caller gets the generic error text.
            Resource.Error(context.getString(R.string.error_generic))
        }
    }
}

/** What a demo fetch gave: done, or the error message (a resource's text, or the server's body). */
sealed class Resource {
    class Success(val data: Any?) : Resource()

    /**
     * messageRes is 0 unless a title resource is given, as eventReceived does.
     */
    class Error(val message: String?, val messageRes: Int = 0) : Resource()

    companion object {
        /** A reply other than 200: its body is the message, under the given title resource. */
        fun eventReceived(messageRes: Int, body: String?): Resource = Error(body, messageRes)
    }
}

/** The server fields the demo data keeps only while the features that show them are on. */
object FeatureFlags {
    /**
     * With both flags false, every stored event has empty smartLabel and rootCauseId.
     */
    const val SMART_LABEL_ENABLED = false
    const val ROOT_CAUSE_ANALYSIS_ENABLED = false
}

/** The object's fields as a map, nested objects and arrays converted too, for Gson to write back. */
private fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { key ->
    when (val value = opt(key)) {
        is JSONObject -> value.toMap()
        is JSONArray -> (0 until value.length()).map { index -> value.opt(index).let { if (it is JSONObject) it.toMap() else it } }
        // JSON null becomes a Kotlin null instead of the JSONObject.NULL sentinel, which Gson
        // would otherwise treat as an object.
        JSONObject.NULL -> null
        else -> value
    }
}
