/*
 * Holds two annotated boolean fields that choose whether email and SMS subscribers are notified.
 * Both default to false and have no validation rules.
 */
package com.zoho.mestatusiq.form

import unnamed.FormField
import unnamed.FormFieldAnnotation
import unnamed.ValidatedForm
import unnamed.stateOf

class DeleteMaintenanceForm : ValidatedForm() {
    @FormFieldAnnotation
    val notifyEmailSubscribers = FormField(state = stateOf(false), validity = arrayListOf())

    @FormFieldAnnotation
    val notifySMSSubscribers = FormField(state = stateOf(false), validity = arrayListOf())

    override fun self(): ValidatedForm = this
}
