/*
 * Fetches the details of one incident or maintenance as a coroutine body that the caller invokes
 * with a scope. With kind 0 it only launches a copy of itself with kind 1 in the view model's
 * scope and returns that Job. With any other kind it checks connectivity, writes a debug log
 * entry, builds the request URL from the incident type and enqueues the call. The response goes to
 * MaintenanceDetailsCallback, which receives onSuccess; this class never calls onSuccess itself.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.logger.AppticsLog
import com.zoho.apptics.logger.AppticsLogger
import com.zoho.apptics.logger.addLogEntry
import com.zoho.apptics.logger.AppticsLoggerModule
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.parseDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.ByteString
import java.util.Locale

// kind 0 launches the details job, any other kind fetches the details
class DetailsCoroutine(
    private val model: MaintenanceViewModel,
    private val incidentType: String,
    private val incidentId: String,
    private val incidentBeganAt: String,
    private val onSuccess: () -> Unit,
    private val kind: Int
) : suspend (CoroutineScope) -> Any {

    /**
     * The return type is Any because kind 0 yields the launched Job, while every other path yields
     * Unit.
     */
    override suspend fun invoke(scope: CoroutineScope): Any {
        if (kind == 0) {
            // The copy gets kind 1, so the nested invoke fetches instead of launching again. It
            // receives the launched coroutine's scope, not the caller's.
            return model.viewModelScope.launch {
                DetailsCoroutine(model, incidentType, incidentId, incidentBeganAt, onSuccess, 1).invoke(this)
            }
        }
        val context = model.context
        // When offline, logging and the request are both skipped and the method returns Unit.
        if (isConnectedToInternet(context)) {
            // debug log "Testing" with the caller's file, method and line
            val loggerModule: AppticsLoggerModule = AppticsLogger.loggerModuleImpl
            loggerModule.shouldPrintLog()
            if (!loggerModule.isLoggerEnabled()) {
                AppticsModule.modulesRegistry
                AppticsModule.showLogState
            } else {
                val currentTimeMillis = System.currentTimeMillis()
                var element: StackTraceElement? = null
                if (AppticsLogger.grabLogLineInfo) {
                    // first frame outside the logger and timber
                    val e = Exception()
                    val length = e.stackTrace.size
                    for (i in 3..length) {
                        if (!e.stackTrace[i].className.startsWith("com.zoho.apptics.logger") &&
                            !e.stackTrace[i].className.startsWith("timber.log")
                        ) {
                            element = e.stackTrace[i]
                            break
                        }
                    }
                }
                // A null element, for example when grabLogLineInfo is off, gives "-", "-" and "0"
                // for file, method and line.
                val fileName = element?.fileName ?: "-"
                val functionName = element?.methodName ?: "-"
                val lineNumber = element?.lineNumber?.toString() ?: "0"
                val log = AppticsLog("Testing", currentTimeMillis)
                log.fileName = fileName
                log.functionName = functionName
                log.lineNumber = lineNumber
                log.sessionStartTime = loggerModule.getSessionId()
                // The entry is written on the logger's IO dispatcher in a new scope, so it is not
                // tied to the view model's scope and does not hold up the request below.
                CoroutineScope(AppticsLogger.ioDispatcher).launch { addLogEntry(log) }
            }
            try {
                // The template depends on incidentType. "ongoing" fills the active-details URL
                // with the page id, "active" and the id. "scheduled" fills the maintenance URL
                // with the page id and the id. Any other type is lowercased with Locale.ROOT, so
                // "Resolved" becomes "resolved", and goes into the resolved URL with the id and
                // the parsed begin time.
                val call = model.remoteDataSource.getResponseString(
                    if (incidentType == "ongoing") {
                        String.format(
                            context.getString(R.string.incident_active_details_url),
                            getDefaultStatusPageId(),
                            "active",
                            incidentId
                        )
                    } else if (incidentType == "scheduled") {
                        String.format(
                            context.getString(R.string.update_maintenance_url),
                            getDefaultStatusPageId(),
                            incidentId
                        )
                    } else {
                        String.format(
                            context.getString(R.string.incident_resolved_details_url),
                            getDefaultStatusPageId(),
                            incidentType.lowercase(Locale.ROOT),
                            incidentId,
                            parseDateTime(incidentBeganAt)
                        )
                    }
                )

                // enqueue returns at once, and the result arrives later in
                // MaintenanceDetailsCallback.
                call.enqueue(
                    MaintenanceDetailsCallback(
                        model,
                        onSuccess
                    )
                )
            } catch (e: Exception) {
                // An exception thrown while building the URL or enqueuing the call is only
                // printed, and the method still returns Unit.
                e.printStackTrace()
            }
        }
        return Unit
    }
}
