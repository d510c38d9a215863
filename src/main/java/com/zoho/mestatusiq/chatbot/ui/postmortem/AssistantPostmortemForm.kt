package com.zoho.mestatusiq.chatbot.ui.postmortem

import unnamed.FormField
import unnamed.FormFieldMarker
import unnamed.HtmlUtils
import unnamed.ListUtils
import unnamed.StatusUpdateEntry
import unnamed.ValidatedForm

internal class AssistantPostmortemForm(initialBody: String) : ValidatedForm<AssistantPostmortemForm>() {
    @field:FormFieldMarker
    val statusUpdate: FormField =
        FormField(HtmlUtils.createState(initialBody), ListUtils.asList(StatusUpdateEntry()))

    /**
     * Returns this so ValidatedForm, generic over its own subtype, can hand back this concrete
     * form.
     */
    override fun self(): AssistantPostmortemForm = this
}
