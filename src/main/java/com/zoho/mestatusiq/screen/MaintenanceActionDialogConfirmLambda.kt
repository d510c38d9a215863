/*
 * Confirms the action chosen in the maintenance action dialog. With an incident selected and a
 * connection, tab 1 only raises a second confirmation, while any other tab can start a delete
 * through the view model. Without a connection it shows a toast, and on every path the dialog
 * state is cleared afterwards.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.GeneralUtilsKt
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.launch

/**
 * Confirms the action chosen in the maintenance action dialog, then closes the dialog.
 */
class MaintenanceActionDialogConfirmLambda(
    val dialogState: MutableState<ActionDialogState>,
    val activity: android.app.Activity,
    val tabIndex: Int,
    val model: MaintenanceViewModel,
    val controller: NavHostController,
    val isTabletView: Boolean,
    val showConfirmationAction: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        if (dialogState.value.incident != null) {
            if (GeneralUtilsKt.isConnectedToInternet(activity)) {
                // Tab 1 does not act here; it only sets the flag that shows the confirmation
                // actions dialog.
                if (tabIndex == 1) {
                    showConfirmationAction.value = true
                } else {
                    val incident = dialogState.value.incident!!
                    val action = dialogState.value.action
                    // Only the "delete" action with a known incidentId does anything; any other
                    // action falls through to the reset below.
                    if (action == "delete" && incident.incidentId != null) {
                        // Tab 0 maps to "active" and any other tab that reaches here maps to
                        // "resolved", so tabIndex 2 deletes a resolved item.
                        val type = if (tabIndex == 0) "active" else "resolved"
                        model.showLoader()
                        // The loader is shown first. deleteIncident is then launched in
                        // viewModelScope, so the dialog state is reset without waiting for it.
                        model.viewModelScope.launch {
                            model.deleteIncident(
                                type,
                                incident.incidentId!!,
                                isTabletView,
                                controller
                            )
                        }
                    }
                }
            } else {
                GeneralUtilsKt.showToast(activity, activity.getString(R.string.no_internet))
            }
        }
        // This runs on every path, including no incident and offline, so the dialog always closes.
        dialogState.value = ActionDialogState(null, false, null)
    }
}
