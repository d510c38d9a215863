package com.zoho.mestatusiq

import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.FormField
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Postmortem of a maintenance. Its status update field is shown as optional (StatusUpdateField),
 * so it carries no validator; it starts from the saved postmortem.
 */
class AddMaintenancePostmortemForm(viewModel: MaintenanceViewModel) : Form() {

    @FormField
    val statusUpdate = FieldState(
        state = mutableStateOf(viewModel.incidentItem.postmortem?.body ?: ""),
        validators = mutableListOf()
    )

    @FormField
    val notifyEmailSubscribers = FieldState(state = mutableStateOf<Boolean?>(false), validators = mutableListOf())

    @FormField
    val notifySMSSubscribers = FieldState(state = mutableStateOf<Boolean?>(false), validators = mutableListOf())

    @FormField
    val rca = FieldState(state = mutableStateOf(viewModel.incidentItem.postmortem?.body ?: ""), validators = mutableListOf())

    override fun self(): Form = this
}
