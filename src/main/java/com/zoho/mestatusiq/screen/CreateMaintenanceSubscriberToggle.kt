/*
 * Flips a select-all switch for maintenance subscriber notifications. It negates the current
 * Boolean in the passed state and writes that one value into all five SMS options (type 0) or all
 * five e-mail options (any other type) of the view model's form. Writing the same value to every
 * option means the select-all check in CreateMaintenanceSubscriberAction becomes true or false for
 * all five at once.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.State
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel

class CreateMaintenanceSubscriberToggle(private val `$isSubscribersSelectAllSMS$delegate`: State<Boolean>, private val viewModel: CreateIncidentViewModel, private val type: Int) : Function0<Unit> {

    override fun invoke() {
        when (this.type) {
            0 -> {
                // Example: if the state reads true, all five SMS options become false; if it reads
                // false, all five become true.
                val status: Boolean = !this.`$isSubscribersSelectAllSMS$delegate`.value
                viewModel.createMaintenanceForm.notifySMSSubscribersNow.state.value = status
                viewModel.createMaintenanceForm.notifySMSSubscribers1Hour.state.value = status
                viewModel.createMaintenanceForm.notifySMSSubscribers24Hours.state.value = status
                viewModel.createMaintenanceForm.notifySMSSubscribersWhenMaintenanceStarts.state.value = status
                viewModel.createMaintenanceForm.notifySMSSubscribersWhenMaintenanceEnds.state.value = status
            }
            else -> {
                // The e-mail branch negates the same passed-in state as the SMS branch.
                val status: Boolean = !this.`$isSubscribersSelectAllSMS$delegate`.value
                viewModel.createMaintenanceForm.notifyEmailSubscribersNow.state.value = status
                viewModel.createMaintenanceForm.notifyEmailSubscribers1Hour.state.value = status
                viewModel.createMaintenanceForm.notifyEmailSubscribers24Hours.state.value = status
                viewModel.createMaintenanceForm.notifyEmailSubscribersWhenMaintenanceStarts.state.value = status
                viewModel.createMaintenanceForm.notifyEmailSubscribersWhenMaintenanceEnds.state.value = status
            }
        }
    }
}
