/*
 * Click action that stores a status update as the maintenance view model's updateItem. It then
 * replaces the dialog state with a new UpdateActionDialogState holding that update, null and true.
 * Both classId branches do exactly the same.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState

import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class ViewMoreUpdateStateAction(
    private val model: MaintenanceViewModel,
    private val updates: IncidentStatusUpdates,
    private val state: MutableState<UpdateActionDialogState>,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                model.updateItem = updates
                state.value = UpdateActionDialogState(updates, null, true)
            }
            else -> {
                model.updateItem = updates
                state.value = UpdateActionDialogState(updates, null, true)
            }
        }

    }
}
