/*
 * Reads the view model's maintenance form to report whether all five SMS notification options
 * (type 0) or all five e-mail options (type 1) are set, returning a Boolean. Any other type
 * instead reports a successful loading state and returns Unit, which is why the return type is
 * Any.
 */
package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel

class CreateMaintenanceSubscriberAction(private val viewModel: CreateIncidentViewModel, private val type: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (this.type) {
            // Whether every SMS notification option is selected
            0 -> {
                // Comparing each value with == true means any option that is not exactly true
                // yields false, and && stops at the first unselected option.
                return if (viewModel.createMaintenanceForm.notifySMSSubscribersNow.state.value == true && viewModel.createMaintenanceForm.notifySMSSubscribers1Hour.state.value == true && viewModel.createMaintenanceForm.notifySMSSubscribers24Hours.state.value == true && viewModel.createMaintenanceForm.notifySMSSubscribersWhenMaintenanceStarts.state.value == true && viewModel.createMaintenanceForm.notifySMSSubscribersWhenMaintenanceEnds.state.value == true) {
                    true
                } else {
                    false
                }
            }
            // Whether every e-mail notification option is selected
            1 -> {
                return if (viewModel.createMaintenanceForm.notifyEmailSubscribersNow.state.value == true && viewModel.createMaintenanceForm.notifyEmailSubscribers1Hour.state.value == true && viewModel.createMaintenanceForm.notifyEmailSubscribers24Hours.state.value == true && viewModel.createMaintenanceForm.notifyEmailSubscribersWhenMaintenanceStarts.state.value == true && viewModel.createMaintenanceForm.notifyEmailSubscribersWhenMaintenanceEnds.state.value == true) {
                    true
                } else {
                    false
                }
            }
            else -> {
                // For this branch the result is Unit, so callers using other types must not treat
                // it as a Boolean.
                viewModel.emitLoadingStateSuccess()
                return Unit
            }
        }
    }
}
