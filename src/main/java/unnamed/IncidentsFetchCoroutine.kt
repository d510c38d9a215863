/*
 * Posts a JSON payload for one incident as a one-shot coroutine and returns the client's response
 * unchanged.
 */
package unnamed

import com.zoho.mestatusiq.R

import java.util.Arrays

import org.json.JSONObject

class IncidentsFetchCoroutine(
    val api: IncidentRepository,
    val payload: JSONObject,
    val resolved: Boolean,
    val incidentId: String,
    continuation: m11?,
) : xk6(1, continuation), ve2 {

    var state: Int = 0

    override fun create(completion: m11): m11 {
        return IncidentsFetchCoroutine(api, payload, resolved, incidentId, completion)
    }

    override fun invoke(completion: Any?): Any? {
        return (create(completion as m11) as IncidentsFetchCoroutine).invokeSuspend(h77.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val current = state
        // A resumption with state 1 hands back the response delivered by the suspended postJson
        // call.
        if (current != 0) {
            if (current == 1) {
                vi3.F(result)
                return result
            }
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        vi3.F(result)
        val repository = api
        val client = repository.client
        val body = payload.toString()
        // resolved picks the resolved or the active URL template from resources, and incidentId
        // fills its format argument.
        val url = String.format(
            repository.resources.getString(
                if (resolved) R.string.create_resolved_incidents_url
                else R.string.create_active_incidents_url
            ),
            *Arrays.copyOf(arrayOf<Any?>(incidentId), 1),
        )
        // state is set before the call so a later resumption returns that result rather than
        // posting twice.
        state = 1
        val response = client.postJson(body, url, this)
        val suspended = l31.COROUTINE_SUSPENDED
        if (response === suspended) {
            return suspended
        }
        return response
    }
}
