/*
 * Confirmed reset for the incident form (variant 0) or the maintenance form (any other variant).
 * It records the reset event in Apptics events and logs, clears the form state, calls onReset and
 * then sets the dialog flag to false. Unlike the unconfirmed path in
 * CreateIncidentsScreenKtExternalSyntheticLambda12, it does not hide the keyboard.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel

class CreateIncidentsScreenKtExternalSyntheticLambda9(
    val createIncidentViewModel: CreateIncidentViewModel,
    val onReset: Function0<Unit>,
    val dialogState: MutableState<ActionDialogState>,
    val variant: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                val event = "Reset_Create_Incident_Form-INCIDENTS"
                AppticsEvents.addEvent(event, null)
                AppticsLogs.writeLog("Event : $event")
                createIncidentViewModel.resetForm()
                onReset.invoke()
                dialogState.value = ActionDialogState(null, false, null)
            }
            else -> {
                val event = "Reset_Schedule_Maintenance_Form-MAINTENANCE"
                AppticsEvents.addEvent(event, null)
                AppticsLogs.writeLog("Event : $event")
                // The maintenance path clears both forms, calling resetForm before
                // resetMaintenanceForm.
                createIncidentViewModel.resetForm()
                createIncidentViewModel.resetMaintenanceForm()
                onReset.invoke()
                dialogState.value = ActionDialogState(null, false, null)
            }
        }
    }
}
