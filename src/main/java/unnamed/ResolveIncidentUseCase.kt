/*
 * Marks an incident resolved by posting an update with status 14, a resolved message, and the
 * current time formatted in the stored timezone. A blank status page id or incident id fails early
 * without any request. The DeleteResult from postIncidentUpdate is then mapped to a ResolveResult,
 * and only success posts Unit to refreshEvents.
 */
package unnamed

import android.content.Context
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ResolveIncidentUseCase(
    private val client: IncidentApiClient,
    private val repository: IncidentRepository,
    private val context: Context
) {

    suspend fun resolveIncident(incident: Incidents): ResolveResult {
        val statusPageId = AppUtils.store.getStatusPageId()
        // A blank id counts as a missing session, which is kept distinct from a bad incident that
        // yields ResolveFailed.
        if (statusPageId.isBlank()) {
            return ResolveResult.MissingSession
        }

        val incidentId = incident.incidentId
        if (incidentId.isNullOrBlank()) {
            return ResolveResult.ResolveFailed(
                context.getString(R.string.assistant_resolve_failed)
            )
        }

        // A blank stored timezone becomes null. The formatter then keeps the default zone, and
        // null is sent as the timezone.
        val timezone = AppUtils.store.getTimezone().takeIf { !it.isBlank() }
        // Locale.US keeps the formatted digits and separators the same whatever the device locale
        // is.
        val incidentTime = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.US
        ).apply {
            if (timezone != null) {
                this.timeZone = TimeZone.getTimeZone(timezone)
            }
        }.format(Date())

        val result = client.postIncidentUpdate(
            statusPageId = statusPageId,
            incidentId = incidentId,
            incidentStatus = 14,
            updateMessage = context.getString(R.string.resolved_update),
            incidentTime = incidentTime,
            timezone = timezone,
            componentName = null,
            cookie = null,
            xsrfToken = null
        )

        // The when has no else branch, so it must cover every DeleteResult subtype; adding a new
        // subtype breaks compilation here.
        return when (result) {
            is DeleteResult.DeleteSuccess -> {
                client.refreshEvents.post(Unit)
                ResolveResult.Resolved(incident.incidentTitle)
            }

            is DeleteResult.DeleteFailure -> {
                // A null or blank server message falls back to the generic resolve-failed string.
                ResolveResult.ResolveFailed(
                    result.message
                        ?.takeIf { !it.isBlank() }
                        ?: context.getString(R.string.assistant_resolve_failed)
                )
            }

            DeleteResult.DeleteNoNetwork -> {
                ResolveResult.ResolveFailed(
                    context.getString(R.string.no_internet)
                )
            }
        }
    }
}
