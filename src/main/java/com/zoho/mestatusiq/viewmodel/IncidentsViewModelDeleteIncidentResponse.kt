/*
 * Failure handlers for incident delete and mark-as-maintenance requests: each shows a short toast,
 * then sets the list flow chosen by state back to DATASUCCESS. The OnMain wrappers switch to the
 * main dispatcher first, because a Toast needs a thread with a Looper.
 */
package com.zoho.mestatusiq.viewmodel

import android.widget.Toast
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.`LoadingState$DATASUCCESS`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IncidentsViewModel.deleteIncidentFailedOnMain(state: String) = withContext(Dispatchers.Main){
    deleteIncidentFailed(state)
}

internal suspend fun IncidentsViewModel.deleteIncidentFailed(state: String){
    Toast.makeText(context, context.getString(R.string.failed_to_delete_incident), Toast.LENGTH_SHORT).show()
    // Only the exact text "active" updates the active list; any other state, such as "resolved",
    // updates the historic list.
    if (state == "active"){
        activeIncidentsFlow.emit(`LoadingState$DATASUCCESS`())
    }else{
        historicIncidentsFlow.emit(`LoadingState$DATASUCCESS`())
    }
}

internal suspend fun IncidentsViewModel.markMaintenanceFailedOnMain(state: String) = withContext(Dispatchers.Main){
    markMaintenanceFailed(state)
}

private suspend fun IncidentsViewModel.markMaintenanceFailed(state: String){
    Toast.makeText(context, context.getString(R.string.failed_to_mark_incident_as_maintenance), Toast.LENGTH_SHORT).show()
    if (state == "active"){
        activeIncidentsFlow.emit(`LoadingState$DATASUCCESS`())
    }else{
        historicIncidentsFlow.emit(`LoadingState$DATASUCCESS`())
    }
}
