/*
 * Runs as a form callback that ignores its argument and always returns Unit. classId picks which
 * fields of the model's newUpdateForm to change, and the shared Boolean state is both read and
 * written. Case 0 follows the private-note choice, case 1 refreshes the status update and
 * revalidates, and the remaining cases clear the email or SMS notify flag while state is false.
 */
package com.zoho.mestatusiq

import androidx.compose.runtime.MutableState
import com.zoho.mestatusiq.data.Status
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class NewMaintenanceUpdateScreenHandler(
    private val model: MaintenanceViewModel,
    private val state: MutableState<Boolean>, private val classId: Int
) :
    Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (classId) {
            0 ->
                if (model.newUpdateForm.toSendAsPrivateNote.state.value == true){
                    model.newUpdateForm.notifyEmailSubscribers.state.value = false
                    model.newUpdateForm.notifySMSSubscribers.state.value = false
                    state.value = false
                }
                else
                    state.value = true
            1 ->{
                // A null status turns into the string "null" here, because toString on a null
                // receiver returns it. In that case state becomes true.
                model.newUpdateForm.statusUpdate.state.value = model.returnCorrespondingStatusUpdate((model.newUpdateForm.status.state.value as Status?)?.statusId.toString())
                state.value = (model.newUpdateForm.status.state.value as Status?)?.statusId.toString() != "14"
                // Validation runs after statusUpdate is replaced, so it checks the new value.
                model.newUpdateForm.validate()
            }
            2 -> if (!state.value)
                model.newUpdateForm.notifyEmailSubscribers.state.value = false
            else ->{
                if(!state.value)
                    model.newUpdateForm.notifySMSSubscribers.state.value = false
            }

        }
        return Unit

    }
}
