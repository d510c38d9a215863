package com.zoho.apptics.core.exceptions

import androidx.compose.runtime.MutableState
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.engage.AppticsEngagementManagerImpl
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Moved out of AddCrashSuspend.kt unchanged: R8 merged these two into that file; nothing calls them,
// and they name engagement DAO members and a view-model call that no file declares in these forms.
// Kept out of the build (see the Analytics SDK section of pom.xml).
/**
 * Handles processing of the response received from the engagement service.
 *
 * This method processes the server response by:
 * 1. Updating the engagement synchronization status in the database
 * 2. For failed responses with status code 3 or 5, deleting old engagements
 *
 * @param db The database containing engagement records
 * @param response The response received from the engagement service
 * @param batchId The id passed to the engagement dao and to the deletion of old engagements
 */
internal suspend fun AppticsEngagementManagerImpl.handleEngagementResponse(
    db: AppticsDB,
    response: AppticsResponse,
    batchId: Int,
) {
    // Update sync status of records in db
    if (response.isSuccess) {
        db.engagementDao.markSync(batchId)
        return
    }
    // A failed batch is unmarked so it is not counted as synced.
    db.engagementDao.unMarkSync(batchId)
    // For status codes 3 and 5 old engagement records are deleted
    if (response.statusCode == 3 || response.statusCode == 5) {
        appticsDb.safeDbCall {
            tryDeletingOldEngagements(batchId)
        }
    }
}

/**
 * Runs the create incident validation on the IO dispatcher.
 */
internal suspend fun CreateIncidentViewModel.validateCreateIncidentInBackground(
    index: Int,
    incidentsViewModel: IncidentsViewModel,
    state: MutableState<Boolean>,
) {
    // Validation runs on the IO dispatcher, and the caller suspends until it finishes.
    withContext(Dispatchers.IO) {
        validateCreateIncident(index, incidentsViewModel, state)
    }
}
