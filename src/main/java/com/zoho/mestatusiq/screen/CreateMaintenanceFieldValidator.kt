package com.zoho.mestatusiq.screen

import com.zoho.composeformlibrary.FieldState

@Suppress("UNCHECKED_CAST")
class CreateMaintenanceFieldValidator(private val `$field`: FieldState<*>, private val type: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // A non-String value, null included, throws ClassCastException.
        val text: String = p1 as String
        // Cleared first so messages from earlier input do not pile up.
        `$field`.errorText.clear()
        var valid: Boolean = true
        val iterator = `$field`.validators.iterator()
        // No short-circuit: every validator runs, so every failing message is collected.
        while (iterator.hasNext()) {
            val validator = iterator.next()
            if (!validator.validate(text)) {
                `$field`.errorText.add(validator.errorText)
                valid = false
            }
        }
        `$field`.isValid.value = valid
        // This is set even when the input is invalid.
        `$field`.hasChanges.value = true
    }
}
