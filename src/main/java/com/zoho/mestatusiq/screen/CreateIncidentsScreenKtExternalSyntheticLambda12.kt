/*
 * Click handler for a form reset, built with variant 0 for the incident form and any other value
 * for the maintenance form. When the chosen form has no changes, it hides the keyboard, records
 * the reset event in Apptics events and logs, clears the form through the view model and then
 * calls onReset. When the form has changes, it only sets the dialog state and leaves the form
 * untouched.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel

class CreateIncidentsScreenKtExternalSyntheticLambda12(
    val createIncidentViewModel: CreateIncidentViewModel,
    val keyboardController: SoftwareKeyboardController?,
    val onReset: Function0<Unit>,
    val dialogState: MutableState<ActionDialogState>,
    val variant: Int,
) : Function0<Unit> {

    // Resets the form directly when nothing was changed, otherwise asks for confirmation
    override fun invoke() {
        when (variant) {
            0 -> {
                if (!createIncidentViewModel.createIncidentsForm.hasChanges) {
                    keyboardController?.hide()
                    val event = "Reset_Create_Incident_Form-INCIDENTS"
                    AppticsEvents.addEvent(event, null)
                    AppticsLogs.writeLog("Event : $event")
                    createIncidentViewModel.resetForm()
                    onReset.invoke()
                } else {
                    // Sets the second ActionDialogState field to true.
                    // CreateIncidentsScreenKtExternalSyntheticLambda9 sets this field back to
                    // false after it resets the form.
                    dialogState.value = ActionDialogState(null, true, null)
                }
            }
            else -> {
                if (!createIncidentViewModel.createMaintenanceForm.hasChanges) {
                    keyboardController?.hide()
                    val event = "Reset_Schedule_Maintenance_Form-MAINTENANCE"
                    AppticsEvents.addEvent(event, null)
                    AppticsLogs.writeLog("Event : $event")
                    // Only resetMaintenanceForm runs on this path, whereas the confirmed
                    // maintenance reset in CreateIncidentsScreenKtExternalSyntheticLambda9 also
                    // calls resetForm.
                    createIncidentViewModel.resetMaintenanceForm()
                    onReset.invoke()
                } else {
                    dialogState.value = ActionDialogState(null, true, null)
                }
            }
        }
    }
}
