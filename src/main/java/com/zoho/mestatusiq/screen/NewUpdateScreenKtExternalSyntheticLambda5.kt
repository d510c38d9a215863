/*
 * Runs one of four reactions on the new-update form, chosen by classId, using the view model's
 * newUpdateForm fields and one captured boolean MutableState. Cases 0 and 1 write that boolean,
 * from the private-note flag and the chosen status. Case 2 and the else branch only read it,
 * forcing the email or SMS notify flag off while it is false.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import com.zoho.mestatusiq.data.Status
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

class NewUpdateScreenKtExternalSyntheticLambda5 : (Any?) -> Any? {
    val classId: Int
    val state: MutableState<Boolean>
    val model: IncidentsViewModel

    constructor(state: MutableState<Boolean>, model: IncidentsViewModel, classId: Int) {
        this.classId = classId
        this.state = state
        this.model = model
    }

    /**
     * The argument is never read; every case acts only on the captured state and model and then
     * returns Unit.
     */
    override fun invoke(argument: Any?): Any? {
        when (classId) {
            0 -> {
                // A private note can't notify subscribers, so the notify options are cleared and disabled
                if (model.newUpdateForm.toSendAsPrivateNote.state.value == true) {
                    model.newUpdateForm.notifyEmailSubscribers.state.value = false
                    model.newUpdateForm.notifySMSSubscribers.state.value = false
                    state.value = false
                } else {
                    state.value = true
                }
                return Unit
            }
            1 -> {
                val form = model.newUpdateForm
                // A null status makes status?.statusId.toString() yield the string "null", so the
                // lookup receives "null" and the check below leaves state true.
                val status = form.status.state.value as Status?
                form.statusUpdate.state.value =
                    model.returnCorrespondingStatusUpdate(status?.statusId.toString())
                val currentStatus = form.status.state.value as Status?
                state.value = currentStatus?.statusId.toString() != "14"
                // Runs after statusUpdate and state are written, so validation sees the status
                // update that matches the newly chosen status.
                form.validate()
                return Unit
            }
            2 -> {
                if (!state.value) {
                    model.newUpdateForm.notifyEmailSubscribers.state.value = false
                }
                return Unit
            }
            else -> {
                // Reached for classId 3 and any other value not matched above.
                if (!state.value) {
                    model.newUpdateForm.notifySMSSubscribers.state.value = false
                }
                return Unit
            }
        }
    }

    /**
     * Sets the same three fields as the first constructor and only takes model before state.
     */
    constructor(model: IncidentsViewModel, state: MutableState<Boolean>, classId: Int) {
        this.classId = classId
        this.model = model
        this.state = state
    }
}
