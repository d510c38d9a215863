/*
 * After a failed delete, shows the failure toast on the main thread and sets one maintenance list
 * flow to a data-success state.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.`LoadingState$DATASUCCESS`
import com.zoho.mestatusiq.util.showToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MaintenanceViewModel.deleteIncidentOnResponse(
    state: String,
) {
    withContext(Dispatchers.Main) {
        showToast(context, context.getString(R.string.failed_to_delete_incident))
        // Only the exact string "active" picks the ongoing flow; any other value, including an
        // empty one, resets the completed flow.
        if (state == "active")
            ongoingMaintenanceFlow.emit(`LoadingState$DATASUCCESS`())
        else completedMaintenanceFlow.emit(`LoadingState$DATASUCCESS`())
    }
}
