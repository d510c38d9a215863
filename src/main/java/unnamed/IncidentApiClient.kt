/*
 * Builds JSON request bodies for incident operations (create, reschedule, status updates, comments
 * and edits) and hands them to the ApiClient session on the background dispatcher. Results come
 * back untyped, and callers branch on whether the result is Loading. A Loading result from
 * createIncident also pushes Unit into eventChannel so observers can react. Resolved incidents are
 * mapped to list items before they are returned. The companion logs error events to analytics.
 */
package unnamed

import android.content.Context
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException

class IncidentApiClient(
    val client: StatusPageSettings,
    val session: ApiClient,
    val resources: SettingsStore,
    val context: Context,
) {
    /**
     * eventFlow is the very same object as eventChannel, not a separate read-only copy.
     */
    val eventChannel = SharedFlowFactory.create(1, 5, null)
    val eventFlow = eventChannel

    @Throws(JSONException::class)
    suspend fun createIncident(
        orgId: String,
        isScheduled: Boolean,
        title: String,
        severityId: Int?,
        statusId: Int?,
        description: String?,
        notifyEmail: Boolean?,
        notifySms: Boolean?,
        startTime: String?,
        tzName: String?,
        endTime: String?,
        components: ArrayList<String>,
    ): Any? {
        val o = JSONObject()
        o.putOpt("incident_title", title)
        o.putOpt("incident_severity_id", severityId)
        o.putOpt("incident_status_id", statusId)
        o.putOpt("incident_desc", description)
        o.putOpt("notify_email_subscribers", notifyEmail)
        o.putOpt("notify_sms_subscribers", notifySms)
        // Calling toString on a null String? gives the text "null", so this key is still sent. The
        // putOpt calls above instead skip a null value entirely.
        o.putOpt("incident_start_time", startTime.toString())
        o.putOpt("timezone", tzName)

        // The end time is sent only for scheduled incidents. isScheduled is also passed on to the
        // session call below.
        if (isScheduled) {
            o.putOpt("incident_end_time", endTime.toString())
        }

        // Each component id is copied into a JSON array, so an empty list still sends an empty
        // array.
        val componentsArray = JSONArray()
        for (component in components) {
            componentsArray.put(component.toString())
        }
        o.putOpt("incident_affected_components", componentsArray)

        val result = execute { session.createIncident(o, isScheduled, orgId) }
        // Only a Loading result emits on eventChannel. The boolean that tryEmit returns is
        // ignored.
        if (result is Loading) {
            eventChannel.tryEmit(Unit)
        }
        return result
    }

    suspend fun rescheduleIncident(
        orgId: String,
        incidentId: String,
        newStartTime: String?,
        newEndTime: String?,
        startTime: Long?,
    ): Any? {
        val d = JSONObject()
        d.putOpt("new_start_time", newStartTime.toString())
        d.putOpt("new_end_time", newEndTime.toString())
        // start_time is a Long and is left out when null. The two new times above become the text
        // "null" when they are null.
        d.putOpt("start_time", startTime)
        return execute { session.reschedule(d, orgId, incidentId) }
    }

    @Throws(JSONException::class)
    suspend fun postStatusUpdate(
        orgId: String,
        incidentId: String,
        type: String,
        isScheduled: Boolean,
        statusId: Int?,
        comment: String?,
        updateTime: String?,
    ): Any? {
        val o = JSONObject()
        o.putOpt("incident_status_id", statusId)
        o.putOpt("incident_status_desc", comment)
        o.putOpt("update_time", updateTime.toString())
        return execute { session.postStatus(o, orgId, incidentId, type, isScheduled) }
    }

    /**
     * The write operations in this class all go through this method, which runs the session call
     * inside withContext on DispatcherHolder.background and returns its result unchanged.
     */
    suspend fun execute(block: suspend () -> Any?): Any? {
        return coroutineHelper.withContext(DispatcherHolder.background) {
            block()
        }
    }

    /**
     * fetchUrl is a string resource id; fetchResolvedIncidents passes R.string.resolved_incidents.
     */
    suspend fun fetchIncidents(fetchUrl: Int, i: String, resId: String, isResolved: Boolean): Any? {
        return coroutineHelper.withContext(DispatcherHolder.background) {
            session.fetchIncidents(fetchUrl, i, resId, isResolved)
        }
    }

    suspend fun fetchResolvedIncidents(pageNumber: String): Any? {
        val result = fetchIncidents(
            R.string.resolved_incidents,
            pageNumber,
            "Fetch_Resolved_Incidents_Failed-FAILURES",
            true
        )
        if (result is Loading) {
            // The Loading payload is cast to Iterable<Incidents>, so any other payload type
            // throws. Each incident is mapped to an item, and the list is wrapped in a new
            // Loading.
            val list = (result.data as Iterable<Incidents>).map { incident -> IncidentMappers.toItem(incident) }
            return Loading(list)
        }
        return result
    }

    suspend fun postIncidentUpdate(
        orgId: String,
        incidentId: String,
        statusId: Int?,
        comment: String?,
        updateTime: String?,
        tzName: String?,
        isPrivate: Boolean?,
        notifyEmail: Boolean?,
        notifySms: Boolean?,
    ): Any? {
        val o = JSONObject()
        o.putOpt("incident_status_id", statusId)
        o.putOpt("incident_status_desc", comment)
        o.putOpt("timezone", tzName)
        o.putOpt("update_time", updateTime.toString())
        o.putOpt("is_private", isPrivate)
        o.putOpt("notify_email_subscribers", notifyEmail)
        o.putOpt("notify_sms_subscribers", notifySms)
        return execute { session.postUpdate(o, orgId, incidentId) }
    }

    suspend fun addComment(
        orgId: String,
        incidentId: String,
        body: String?,
        startTime: String?,
        publish: Boolean,
        notifyEmail: Boolean?,
        notifySms: Boolean?,
    ): Any? {
        val jsonObj = JSONObject()
        jsonObj.putOpt("body", body)
        // If formatTime cannot parse the start time, a ValidationFailure carrying the parse
        // message is returned before any request is made.
        try {
            jsonObj.putOpt("incident_start_time", AppUtils.formatTime(startTime.toString()))
        } catch (e: ParseException) {
            return ValidationFailure(e.message)
        }
        jsonObj.putOpt("publish", publish)
        if (notifyEmail != null) jsonObj.putOpt("notify_email_subscribers", notifyEmail)
        if (notifySms != null) jsonObj.putOpt("notify_sms_subscribers", notifySms)
        return execute { session.addComment(jsonObj, orgId, incidentId) }
    }

    suspend fun updateIncident(
        orgId: String,
        incidentId: String,
        incidentType: String,
        title: String?,
        severityId: Int?,
        startTime: String?,
        components: ArrayList<String>,
        tzName: String?,
        endTime: String?,
    ): Any? {
        val o = JSONObject()
        o.putOpt("incident_title", title)
        o.putOpt("incident_severity_id", severityId)
        o.putOpt("incident_start_time", startTime.toString())
        val componentsArray = JSONArray()
        for (component in components) {
            componentsArray.put(component.toString())
        }
        o.putOpt("incident_affected_components", componentsArray)
        o.putOpt("timezone", tzName)

        // Only non-active incidents with a non-blank, parseable end time use the resolved URL
        val incidentTime: String? = endTime?.let { time ->
            if (incidentType == "active" || StringUtils.isBlank(time)) {
                null
            } else {
                // Any exception from formatTime gives null here, so a bad end time falls back to
                // the plain update URL instead of failing.
                val parsed = runCatching { AppUtils.formatTime(time) }.getOrNull()
                parsed
            }
        }

        // For example, a type other than "active" with a parseable end time fills the resolved URL
        // with four arguments. Every other case fills the plain URL with orgId, incidentId and
        // incidentType.
        val url = if (incidentTime != null) {
            String.format(
                resources.getString(R.string.update_resolved_incidents_url),
                orgId,
                incidentId,
                incidentType,
                incidentTime
            )
        } else {
            String.format(
                resources.getString(R.string.update_incidents_url),
                orgId,
                incidentId,
                incidentType
            )
        }
        return execute { session.updateIncident(o, url) }
    }

    companion object {
        @JvmStatic
        fun showError(event: String, errorCode: String) {
            // Logs the event name with a single Error entry mapped to the given code.
            Analytics.logEvent(
                event,
                CheckUtils.singletonMap(NameValuePair("Error", errorCode))
            )
        }
    }
}
