/*
 * Holds two coroutine bodies. createIncident validates its inputs, builds a JSON request, sends it
 * through the repository's API and maps every outcome to a Result instead of throwing.
 * CompositionLoadCoroutine loads a composition with font assets, retrying while a callback agrees.
 * It writes either the composition or the last error into a shared result holder, and only while
 * that result is not yet complete.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.zoho.mestatusiq.R
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class IncidentCoroutine(
    private val title: String,
    private val action: MaintenanceActionRepository,
    private val description: String,
    private val stateOrList: List<String>,
    private val severityId: Int,
    private val statusId: Int
) {

    /**
     * The checks run in this order, and the network is reached only after all three pass. A
     * missing status page gives EmptyResult with no message, while a blank title or description
     * gives an ErrorResult with a localized string.
     */
    suspend fun createIncident(): AssistantActionExecutor.Result {
        val tzStore = AppUtils.tzStore
        val statusPageId = tzStore.getDefaultStatusPageId()
        if (statusPageId.isBlank()) {
            return AssistantActionExecutor.Result.EmptyResult
        }
        if (title.isBlank()) {
            return AssistantActionExecutor.Result.ErrorResult(
                action.context.getString(R.string.assistant_incident_needs_title)
            )
        }
        if (description.isBlank()) {
            return AssistantActionExecutor.Result.ErrorResult(
                action.context.getString(R.string.assistant_incident_needs_update)
            )
        }

        // Falls back to the device zone id, so the body never carries a blank timezone.
        var timezone = tzStore.getTimezone()
        if (timezone.isBlank()) {
            timezone = TimeZone.getDefault().id
        }

        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // Component ids are added in list order, and an empty list sends an empty array.
        val affected = JSONArray()
        for (id in stateOrList) {
            affected.put(id)
        }

        val body = JSONObject()
        body.put("incident_title", title)
        body.put("incident_severity_id", severityId)
        body.put("incident_status_id", statusId)
        body.put("incident_desc", description)
        body.put("notify_email_subscribers", false)
        body.put("notify_sms_subscribers", false)
        body.put("incident_start_time", format.format(Date()))
        body.put("timezone", timezone)
        body.put("incident_affected_components", affected)

        val context = action.context
        val url = String.format(
            context.getString(R.string.create_active_incidents_url),
            statusPageId
        )

        // Any throwable from building or executing the call is logged and turned into an
        // ErrorResult, so this method returns rather than throws.
        val response = try {
            action.api.createIncident(body.toString(), url).execute()
        } catch (throwable: Throwable) {
            Log.e("MaintenanceExtendAction", "Create incident failed", throwable)
            return AssistantActionExecutor.Result.ErrorResult(
                context.getString(R.string.assistant_extend_failed)
            )
        }

        // Success needs both a successful HTTP status and a non-null body; a successful status
        // with a null body falls through to the error path.
        if (response.response.isSuccessful && response.body != null) {
            action.viewState.incidentCreated.post(Unit)
            val incidentId = MaintenanceActionRepository.extractIncidentId(response.body as String)
            return AssistantActionExecutor.Result.Success(title, incidentId)
        }

        // Reads the error body as JSON and takes its "message". optString gives "" when the key is
        // absent, and an unparsable body gives null.
        val apiMessage = try {
            response.errorBody?.string()?.let { JSONObject(it).optString("message") }
        } catch (throwable: Throwable) {
            null
        }

        // For example, an error body of {"message":"x"} yields "x", while {} yields "" and falls
        // back to the generic string.
        val message = if (apiMessage != null && !apiMessage.isBlank()) {
            apiMessage
        } else {
            context.getString(R.string.assistant_extend_failed)
        }
        return AssistantActionExecutor.Result.ErrorResult(message)
    }
}

class CompositionLoadCoroutine(
    private val onRetry: suspend (Int, Throwable) -> Boolean,
    private val context: Context,
    private val spec: CompositionSpec,
    private val resultHolder: StateHolder<CompositionResult>
) {

    /**
     * The first pass skips onRetry because failedCount is 0. After two failures, onRetry receives
     * 2 and the second exception.
     */
    suspend fun load() {
        var exception: Throwable? = null
        var failedCount = 0
        // The loop exits once the shared result reports success. After a failure, the check
        // below ends it unless the retry callback asks for another attempt.
        while (!resultHolder.value.isSuccess.value) {
            if (failedCount != 0) {
                // The callback is told about the failure; loading stops here unless it returns true.
                if (!onRetry(failedCount, exception!!)) {
                    break
                }
            }
            try {
                // Folder normalization appends a '/' when missing, so "fonts/" is used as is and a
                // blank folder would become null.
                val fontsFolder = "fonts/"
                val fontAssetsFolder = if (fontsFolder.isBlank()) {
                    null
                } else if (!fontsFolder.endsWith('/')) {
                    "$fontsFolder/"
                } else {
                    fontsFolder
                }
                val fontExtension = ".ttf"
                // A leading dot is added only when missing, so ".ttf" is unchanged and "ttf" would
                // become ".ttf".
                val fontFileExtension = if (!fontExtension.isBlank() && !fontExtension.startsWith(".", false)) {
                    ".$fontExtension"
                } else {
                    fontExtension
                }
                val composition = loadComposition(
                    context,
                    spec,
                    null,
                    fontAssetsFolder,
                    fontFileExtension,
                    "__LottieInternalDefaultCacheKey__"
                )
                val result = resultHolder.value
                // The result is completed only once.
                synchronized(result) {
                    if (!result.isComplete.value) {
                        result.composition.value = composition
                        result.deferred.completeWith(composition)
                    }
                }
            } catch (e: Throwable) {
                exception = e
                failedCount++
            }
        }
        // Runs only if the result is still incomplete and at least one attempt failed. If the
        // holder already reported success before the loop, nothing happens here.
        val failure = exception
        if (!resultHolder.value.isComplete.value && failure != null) {
            val result = resultHolder.value
            synchronized(result) {
                if (!result.isComplete.value) {
                    result.error.value = failure
                    result.deferred.completeWith(FailedCompletion(failure, false))
                }
            }
        }
    }
}
