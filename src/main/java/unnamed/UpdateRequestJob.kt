/*
 * Sends an edited incident update. It picks the active or resolved URL template by isActive, fills
 * it with the portal, incident and update ids, and posts the payload's JSON text through the API
 * session.
 */
package unnamed

import com.zoho.mestatusiq.R

import org.json.JSONObject

internal class UpdateRequestJob(
    private val api: IncidentApiClient,
    private val payload: JSONObject,
    private val portalId: String,
    private val incidentId: String,
    private val updateId: String,
    private val isActive: Boolean,
) {
    public suspend fun run(): Any {
        val session = api.session
        val string = payload.toString()
        val resourceId =
            if (isActive) R.string.edit_active_update_url else R.string.edit_resolved_update_url
        val urlTemplate = api.resources.getString(resourceId)
        // Arguments are filled in this order, so the template's placeholders must take portal,
        // incident and update in turn.
        val url = String.format(urlTemplate, *arrayOf(this.portalId, this.incidentId, this.updateId))
        return session.sendUpdate(string, url)
    }
}
