/*
 * Handles a tap on an account's remove action. It logs the event to Apptics events and logs,
 * stores the tapped UserData as the selected user, and then sets the flag that shows the remove
 * dialog. Both classId branches run exactly the same steps, so the id does not change the result.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs

class MoreScreenLambda20 : Function0<Unit> {
    private val selectedUserState: MutableState<UserData>
    private val data: UserData
    private val showRemoveDialogState: MutableState<Boolean>
    private val classId: Int

    constructor(selectedUserState: MutableState<UserData>, data: UserData, showRemoveDialogState: MutableState<Boolean>, classId: Int) {
        this.classId = classId
        this.selectedUserState = selectedUserState
        this.data = data
        this.showRemoveDialogState = showRemoveDialogState
    }

    override fun invoke() {
        when (classId) {
            0 -> {
                AppticsEvents.addEvent("Tapped_Account_Remove-MORE", null)
                AppticsLogs.writeLog("Event : " + "Tapped_Account_Remove-MORE")

                // The selected user is written before the dialog flag is raised, so code reacting
                // to the flag finds the account to remove already set.
                selectedUserState.value = data
                showRemoveDialogState.value = true
            }
            else -> {
                AppticsEvents.addEvent("Tapped_Account_Remove-MORE", null)
                AppticsLogs.writeLog("Event : " + "Tapped_Account_Remove-MORE")

                selectedUserState.value = data
                showRemoveDialogState.value = true
            }
        }
    }
}
