/*
 * Stores the chosen status update as the view model's updateItem, then replaces the dialog state
 * with an UpdateActionDialogState built from that update, null and true. Both classId values run
 * the same steps.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState

import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

// Remembers the selected update and opens the update action dialog for it
class UpdateActionLambda(
    val model: IncidentsViewModel,
    val updates: IncidentStatusUpdates,
    val state: MutableState<UpdateActionDialogState>,
    val classId: Int) :
    Function0<Unit> {
    override fun invoke() { when(classId){
        0->{ model.updateItem = updates
            state.value = UpdateActionDialogState(updates, null, true)
        }
        else->{model.updateItem = updates
            state.value = UpdateActionDialogState(updates, null, true)
        }
    }
    }
}
