/*
 * Implements a click handler as a function object. It reads one Boolean selection state, negates
 * it and writes the result into the five notification option fields of the group chosen by kind.
 * The groups live on either notifySubscribersForm or editMaintenanceForm of the view model, so one
 * class serves the email and SMS toggles of both forms.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.State

import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Sets every notification option of one subscriber group to the opposite of [allSelected].
 *
 * [kind] picks the group: 0 email options of the notify form, 1 email options of the edit form,
 * 2 SMS options of the edit form, any other value SMS options of the notify form.
 */
class ToggleAllSubscribersAction(
    private val allSelected: State<*>,
    private val model: MaintenanceViewModel,
    private val kind: Int,
) : () -> Unit {

    /**
     * Nothing is cached between calls, so each click works from the selection state as it stands
     * at that moment.
     */
    override fun invoke() {
        // Read once before any write, so all five fields receive the same value even if
        // allSelected is derived from them. For example, true gives false for every option. A
        // non-Boolean or null value makes the cast throw.
        val selected = !(allSelected.value as Boolean)
        when (kind) {
            0 -> {
                model.notifySubscribersForm.notifyEmailSubscribersNow.state.value = selected
                model.notifySubscribersForm.notifyEmailSubscribers1Hour.state.value = selected
                model.notifySubscribersForm.notifyEmailSubscribers24Hours.state.value = selected
                model.notifySubscribersForm.notifyEmailSubscribersWhenMaintenanceStarts.state.value = selected
                model.notifySubscribersForm.notifyEmailSubscribersWhenMaintenanceEnds.state.value = selected
            }
            1 -> {
                model.editMaintenanceForm.notifyEmailSubscribersNow.state.value = selected
                model.editMaintenanceForm.notifyEmailSubscribers1Hour.state.value = selected
                model.editMaintenanceForm.notifyEmailSubscribers24Hours.state.value = selected
                model.editMaintenanceForm.notifyEmailSubscribersWhenMaintenanceStarts.state.value = selected
                model.editMaintenanceForm.notifyEmailSubscribersWhenMaintenanceEnds.state.value = selected
            }
            2 -> {
                model.editMaintenanceForm.notifySMSSubscribersNow.state.value = selected
                model.editMaintenanceForm.notifySMSSubscribers1Hour.state.value = selected
                model.editMaintenanceForm.notifySMSSubscribers24Hours.state.value = selected
                model.editMaintenanceForm.notifySMSSubscribersWhenMaintenanceStarts.state.value = selected
                model.editMaintenanceForm.notifySMSSubscribersWhenMaintenanceEnds.state.value = selected
            }
            else -> {
                model.notifySubscribersForm.notifySMSSubscribersNow.state.value = selected
                model.notifySubscribersForm.notifySMSSubscribers1Hour.state.value = selected
                model.notifySubscribersForm.notifySMSSubscribers24Hours.state.value = selected
                model.notifySubscribersForm.notifySMSSubscribersWhenMaintenanceStarts.state.value = selected
                model.notifySubscribersForm.notifySMSSubscribersWhenMaintenanceEnds.state.value = selected
            }
        }
    }
}
