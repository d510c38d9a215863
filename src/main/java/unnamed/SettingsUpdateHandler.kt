/*
 * Reacts to a change on the incident update form, with the action chosen by kind; the passed value
 * is ignored, and each branch reads form state and then writes liveData or form fields.
 */
package unnamed

class SettingsUpdateHandler(
    val liveData: MutableStateHolder<Boolean>,
    val owner: IncidentActionsViewModel,
    val kind: Int,
) : (Any?) -> Unit {

    constructor(
        owner: IncidentActionsViewModel,
        liveData: MutableStateHolder<Boolean>,
        kind: Int,
    ) : this(liveData, owner, kind)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A private note turns off both subscriber notifications and makes liveData false;
                // a public one makes it true.
                if (owner.newUpdateForm.toSendAsPrivateNote.state.getValue() == true) {
                    owner.newUpdateForm.notifyEmailSubscribers.state.setValue(false)
                    owner.newUpdateForm.notifySMSSubscribers.state.setValue(false)
                    liveData.setValue(false)
                } else {
                    liveData.setValue(true)
                }
            }
            1 -> {
                // Kinds 1 and 2 clear their notify flag only while liveData is false.
                if (!liveData.getValue()) {
                    owner.newUpdateForm.notifyEmailSubscribers.state.setValue(false)
                }
            }
            2 -> {
                if (!liveData.getValue()) {
                    owner.newUpdateForm.notifySMSSubscribers.state.setValue(false)
                }
            }
            else -> {
                owner.newUpdateForm.statusUpdate.state.setValue(
                    owner.statusUpdateMessageFor(owner.newUpdateForm.status.state.getValue()?.statusId.toString())
                )
                val canNotify =
                    owner.newUpdateForm.status.state.getValue()?.statusId.toString() != "14"
                liveData.setValue(canNotify)
                owner.newUpdateForm.validate()
            }
        }
    }
}
