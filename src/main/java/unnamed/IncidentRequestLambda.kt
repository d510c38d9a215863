/*
 * Sends one incident or maintenance HTTP request as a no-argument suspend lambda. source picks the
 * request, and caseId holds the client it goes through. Source 0 deletes incidents through
 * IncidentApiClient, with the URL chosen by status. Source 1 deletes a maintenance through
 * MaintenanceRepository, and source 2 PUTs a JSON body to the update URL. At label 1,
 * invokeSuspend returns the service call's result unchanged.
 */
package unnamed

import com.zoho.mestatusiq.R
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class IncidentRequestLambda private constructor(
    val source: Int,
    val caseId: Any,
    val status: String,
    val orgId: String,
    val portalId: String,
    val payload: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {
    var label = 0

    /**
     * Used for sources 0 and 1, where payload is a nullable string; caseId must match the type the
     * source casts to.
     */
    constructor(
        caseId: Any, status: String, orgId: String, portalId: String, payload: String?,
        completion: Continuation<Any?>?, source: Int
    ) : this(source, caseId, status, orgId, portalId, payload, completion)

    /**
     * Fixes source at 2 and stores the JSON body in payload.
     */
    constructor(
        repository: MaintenanceRepository, body: JSONObject, status: String, orgId: String, portalId: String,
        completion: Continuation<Any?>?
    ) : this(2, repository, status, orgId, portalId, body, completion)

    /**
     * Each copy is rebuilt with casts that match its source, so a caseId of the wrong type fails
     * here.
     */
    override fun create(completion: Continuation<Any?>): Continuation<Any?> = when (source) {
        0 -> IncidentRequestLambda(caseId as IncidentApiClient, status, orgId, portalId, payload as String?, completion, 0)
        1 -> IncidentRequestLambda(caseId as MaintenanceRepository, status, orgId, portalId, payload as String?, completion, 1)
        else -> IncidentRequestLambda(caseId as MaintenanceRepository, payload as JSONObject, status, orgId, portalId, completion)
    }

    override fun invoke(completion: Continuation<Any?>): Any? =
        (create(completion) as IncidentRequestLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                label = 1
                // The request runs with this lambda as its completion and resumes it with label 1.
                return ::sendRequest.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                // The value the request resumed with is passed through as the lambda's result.
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private suspend fun sendRequest(): Any? = when (source) {
        0 -> {
            val apiClient = caseId as IncidentApiClient
            // Only the exact status "active" picks the three-argument active URL. Any other status
            // uses the resolved URL, which adds the payload formatted by formatDateMinutes, and a
            // null payload is passed as "null".
            val url = if (status == "active") {
                String.format(apiClient.formContext.getString(R.string.delete_active_incidents_url), orgId, portalId, status)
            } else {
                String.format(
                    apiClient.formContext.getString(R.string.delete_resolved_incidents_url),
                    orgId, portalId, status, AppUtils.formatDateMinutes((payload as String?).toString())
                )
            }
            apiClient.service.delete(url)
        }
        1 -> {
            val repository = caseId as MaintenanceRepository
            // The format order here is status, orgId, portalId, payload, while source 0 uses
            // orgId, portalId, status.
            val url = String.format(repository.config.getString(R.string.notify_maintenance_delete_url), status, orgId, portalId, payload as String?)
            repository.service.delete(url)
        }
        else -> {
            val repository = caseId as MaintenanceRepository
            val body = (payload as JSONObject).toString()
            val url = String.format(repository.config.getString(R.string.update_incidents_url), status, orgId, portalId)
            repository.service.put(body, url)
        }
    }
}
