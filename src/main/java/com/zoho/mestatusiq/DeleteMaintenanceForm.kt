/*
 * Holds two boolean fields for a delete-maintenance form, whether to notify email and SMS
 * subscribers, both starting false with an empty list as their second FieldState argument.
 */
package com.zoho.mestatusiq

import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.FormField

class DeleteMaintenanceForm : Form() {
    @field:FormField
    val notifyEmailSubscribers: FieldState<Boolean> = FieldState(mutableStateOf(false), ArrayList())

    @field:FormField
    val notifySMSSubscribers: FieldState<Boolean> = FieldState(mutableStateOf(false), ArrayList())

    override fun self(): DeleteMaintenanceForm = this
}
