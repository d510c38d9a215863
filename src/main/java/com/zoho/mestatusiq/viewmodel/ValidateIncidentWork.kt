/*
 * Moves incident-edit submission onto Dispatchers.IO. validateIncidentWork suspends until
 * validateIncidentBody has enqueued the PUT request or reported a failure, which keeps that
 * blocking work off the caller's thread.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun validateIncidentWork(
    maintenanceViewModel: MaintenanceViewModel, incidentType: String, incidentId: String,
    isFromDetailScreen: Boolean, errorMessage: MutableState<Boolean>, isError: Boolean
) {
    withContext(Dispatchers.IO) {
        validateIncidentBody(
            maintenanceViewModel,
            incidentType,
            incidentId,
            isFromDetailScreen,
            errorMessage,
            isError
        )
    }
}
