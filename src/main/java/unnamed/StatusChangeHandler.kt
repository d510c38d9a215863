/*
 * Reacts to edits in an incident-update form held by IncidentListViewModel. It keeps the status
 * text, the scheduledToState flag and the email and SMS subscriber switches consistent with each
 * other.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zoho.mestatusiq.data.Status

class StatusChangeHandler(
    private val viewModel: IncidentListViewModel,
    private val scheduledToState: MutableState<Boolean>
) {

    fun onStatusChange(newStatus: Status) {

        viewModel.form.statusUpdate.state.value =
            viewModel.getUpdateStatusText(
                viewModel.form.status.state.value?.statusId.toString()
            )

        // The flag turns false only when the selected status id, as a string, is "14"; a null
        // status becomes "null" and so sets the flag true.
        scheduledToState.value =
            viewModel.form.status.state.value?.statusId.toString() != "14"

        viewModel.form.validate()
    }

    fun onPrivateNoteToggled() {

        // Marking the note private forces both notification switches off and clears the flag,
        // which the email and SMS handlers then enforce.
        if (viewModel.form.toSendAsPrivateNote.state.value == true) {

            viewModel.form.notifyEmailSubscribers.state.value = false
            viewModel.form.notifySMSSubscribers.state.value = false
            scheduledToState.value = false

        } else {

            scheduledToState.value = true

        }
    }

    fun onEmailToggled() {

        // While the flag is false, turning email on is undone at once.
        if (!scheduledToState.value) {
            viewModel.form.notifyEmailSubscribers.state.value = false
        }
    }

    fun onSmsToggled() {

        if (!scheduledToState.value) {
            viewModel.form.notifySMSSubscribers.state.value = false
        }
    }
}
