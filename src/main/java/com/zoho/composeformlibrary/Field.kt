package com.zoho.composeformlibrary

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/**
 * Base of the form fields: holds the field's state, label and form, keeps a composable copy of the
 * value and writes a new value back to the state before the form re-validates.
 */
abstract class Field(
    fieldState: FieldState<*>,
    val label: String,
    val form: Form,
    val isEnabled: Boolean = true,
    val isVisible: Boolean = true,
    val isFutureDate: Boolean = false,
    val modifier: Modifier? = null,
    val imeAction: ImeAction = ImeAction.Next,
    valueFormatter: ((Any) -> String?)? = null,
    val onChange: ((Any) -> String?)? = null,
    val placeholder: String? = null
) {
    @Suppress("UNCHECKED_CAST")
    val fieldState = fieldState as FieldState<Any?>

    val formatter: ((Any?) -> String?)? = valueFormatter?.let { format -> { value -> value?.let(format) } }

    val value: MutableState<Any?> = mutableStateOf(fieldState.state.value)

    // Picks up values set on the state from outside the field (view models, other fields).
    fun updateComposableValue() {
        value.value = fieldState.state.value
    }

    // Stores the new value, marks this field changed and re-validates the form without marking the
    // other fields, so only this field shows its errors.
    fun onChange(newValue: Any?, form: Form) {
        value.value = newValue
        fieldState.state.value = newValue
        fieldState.hasChanges.value = true
        form.validate(true)
        if (newValue != null) onChange?.invoke(newValue)
    }
}
