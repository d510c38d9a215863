/*
 * Revalidates one form field when its text changes. It clears the old messages, runs every
 * validator on the new text and collects each failing validator's errorText. It then records
 * overall validity and marks the field as changed.
 */
package com.zoho.mestatusiq.screen

import com.zoho.composeformlibrary.FieldState

@Suppress("UNCHECKED_CAST")
class CreateMaintenanceFieldValidator(private val fieldState: FieldState<*>, private val type: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The argument must be a String, otherwise this cast throws ClassCastException.
        val text: String = p1 as String
        fieldState.errorText.clear()
        var valid: Boolean = true
        val iterator = fieldState.validators.iterator()
        while (iterator.hasNext()) {
            val validator = iterator.next()
            if (!validator.validate(text)) {
                fieldState.errorText.add(validator.errorText)
                valid = false
            }
        }
        fieldState.isValid.value = valid
        fieldState.hasChanges.value = true
    }
}
