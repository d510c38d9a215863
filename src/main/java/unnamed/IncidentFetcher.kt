/*
 * Reads the default status page's data over the network on the IO dispatcher. The five list
 * getters each hand a URL string resource to fetchList, which formats it with the page id, runs
 * the call synchronously and parses the response's "data" array with Gson. fetchResolved and
 * getComponents follow the same request path but read a "data" object. Each method reads the page
 * id afresh on every call, so nothing is kept between calls beyond the api and the context.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The assistant's reads of the default status page: its five lists, one record's details and its
 * components. Written from IncidentAssistant's callers; a list that cannot be read is empty, as
 * the assistant then answers that nothing matches.
 */
class IncidentFetcher(val api: RemoteDataSource, val context: Context) {

    /**
     * The list getters differ only in their URL resource, so all five share fetchList's rules for
     * blank ids, failed responses and empty data.
     */
    suspend fun getActiveIncidents(): List<Incidents> = fetchList(R.string.active_incidents)

    suspend fun getResolvedIncidents(): List<Incidents> = fetchList(R.string.resolved_incidents)

    suspend fun getOngoingMaintenance(): List<Incidents> = fetchList(R.string.ongoing_maintenance)

    suspend fun getScheduledMaintenance(): List<Incidents> = fetchList(R.string.scheduled_maintenance_url)

    suspend fun getCompletedMaintenance(): List<Incidents> = fetchList(R.string.completed_maintenance)

    /** A finished record's details (updates and components), or null when they cannot be read. */
    suspend fun fetchResolved(id: String, beganAt: String?): Incidents? = withContext(Dispatchers.IO) {
        val pageId = getDefaultStatusPageId()
        try {
            // The template is filled with the page id, the literal "resolved", the record id and
            // beganAt, in that order.
            val url = context.getString(R.string.incident_resolved_details_url, pageId, "resolved", id, beganAt)
            // execute() blocks until the response arrives, which is why the whole body runs under
            // Dispatchers.IO.
            val response = api.getResponseString(url).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // A missing or non-object "data" returns null from the whole withContext block,
                // not just from this branch.
                val data = JSONObject(body).optJSONObject("data") ?: return@withContext null
                Gson().fromJson(data.toString(), Incidents::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            Log.w("IncidentFetcher", "Details of $id could not be read: ${e.message}")
            null
        }
    }

    /** The page's components, groups flattened to their members. */
    suspend fun getComponents(): List<ComponentOption> = withContext(Dispatchers.IO) {
        val pageId = getDefaultStatusPageId()
        // A blank page id returns an empty list without making a request.
        if (pageId.isBlank()) return@withContext emptyList()
        try {
            val response = api.getResponseString(context.getString(R.string.components_url, pageId)).execute()
            val body = response.body()
            val list = ArrayList<ComponentOption>()
            if (response.isSuccessful && body != null) {
                val resources = JSONObject(body).optJSONObject("data")?.optJSONArray("resource_list")
                // When resource_list is absent the count is 0 and the loop never runs, so the !!
                // on the next line only meets a non-null array.
                for (i in 0 until (resources?.length() ?: 0)) {
                    val item = resources!!.getJSONObject(i)
                    // A group adds its members in its own place, so the flattened list keeps the
                    // server's order: [A, group{B, C}, D] becomes A, B, C, D. A group with no
                    // member array adds nothing.
                    if (item.optBoolean("is_group")) {
                        val members = item.optJSONArray("componentgroup_components")
                        for (j in 0 until (members?.length() ?: 0)) {
                            val member = members!!.getJSONObject(j)
                            // optString gives an empty string for a missing id or name, so such
                            // entries are still added.
                            list.add(ComponentOption(member.optString("component_id"), member.optString("display_name")))
                        }
                    } else {
                        list.add(ComponentOption(item.optString("component_id"), item.optString("display_name")))
                    }
                }
            }
            // A failed response or a null body returns this list still empty.
            list
        } catch (e: Exception) {
            Log.w("IncidentFetcher", "Components could not be read: ${e.message}")
            emptyList()
        }
    }

    private suspend fun fetchList(urlRes: Int): List<Incidents> = withContext(Dispatchers.IO) {
        val pageId = getDefaultStatusPageId()
        if (pageId.isBlank()) return@withContext emptyList()
        try {
            val response = api.getResponseString(context.getString(urlRes, pageId)).execute()
            val body = response.body()
            // A failed response, a null body and a missing "data" array all end up as null here,
            // and then as an empty list below.
            val data = if (response.isSuccessful && body != null) JSONObject(body).optJSONArray("data") else null
            if (data == null || data.length() == 0) {
                emptyList()
            } else {
                // The TypeToken carries the List<Incidents> element type that Gson needs to parse
                // a generic list.
                Gson().fromJson<List<Incidents>>(data.toString(), object : TypeToken<List<Incidents>>() {}.type)
            }
        } catch (e: Exception) {
            Log.w("IncidentFetcher", "List could not be read: ${e.message}")
            emptyList()
        }
    }
}
