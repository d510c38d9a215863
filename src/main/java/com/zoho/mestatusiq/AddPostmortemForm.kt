package com.zoho.mestatusiq

import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.FormField
import com.zoho.composeformlibrary.validators.RangeValidator
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * Postmortem of an incident: the text is sent as the postmortem body and is required; it starts
 * from the saved postmortem, so editing shows the current text. The notify flags start null and
 * are sent only once set.
 */
class AddPostmortemForm(viewModel: IncidentsViewModel) : Form() {

    @FormField
    val statusUpdate = FieldState(
        state = mutableStateOf(viewModel.incidentItem.postmortem?.body ?: ""),
        validators = mutableListOf(RangeValidator())
    )

    // Unticked (false, not null) at first, so the form draws them as check boxes.
    @FormField
    val notifyEmailSubscribers = FieldState(state = mutableStateOf<Boolean?>(false), validators = mutableListOf())

    @FormField
    val notifySMSSubscribers = FieldState(state = mutableStateOf<Boolean?>(false), validators = mutableListOf())

    @FormField
    val rca = FieldState(state = mutableStateOf(viewModel.incidentItem.postmortem?.body ?: ""), validators = mutableListOf())

    override fun self(): Form = this
}
