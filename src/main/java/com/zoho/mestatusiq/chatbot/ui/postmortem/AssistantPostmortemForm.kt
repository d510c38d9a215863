/*
 * Form with one status-update text field, seeded from initialBody and checked by a RangeValidator.
 */
package com.zoho.mestatusiq.chatbot.ui.postmortem

import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.FormField
import com.zoho.composeformlibrary.validators.RangeValidator

class AssistantPostmortemForm(initialBody: String) : Form() {
    /**
     * mutableStateOf makes edits observable to Compose, and the validator list is mutable.
     */
    @FormField
    val statusUpdate: FieldState<String> =
        FieldState(mutableStateOf(initialBody), mutableListOf(RangeValidator()))

    /**
     * Returns this so Form can hand back this concrete form.
     */
    override fun self(): AssistantPostmortemForm = this
}
