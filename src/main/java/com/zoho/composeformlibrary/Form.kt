/*
 * Base for forms whose FieldState and MultiFieldState properties are marked with FormField. It
 * finds them by reflection over the concrete subclass's declared fields. validate runs every
 * validator of each state and stores the error messages and per-field validity in that state. It
 * then sets the form-wide isValid and hasChanges, which are backed by Compose state so composables
 * reading them recompose. logRawValue prints each marked field's current value.
 */
package com.zoho.composeformlibrary

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.validators.RangeValidator

abstract class Form {
    private val isValidState = mutableStateOf(true)
    private val hasChangesState = mutableStateOf(false)
    var isValid : Boolean
        get() = isValidState.value
        set(value) {isValidState.value = value}
    var hasChanges : Boolean
        get() = hasChangesState.value
        set(value) {hasChangesState.value = value}

    // Declared fields annotated with FormField, as (name, annotation) pairs
    fun getFormFields() = this::class.java.declaredFields
        .map { field -> field.name to field.getAnnotation(FormField::class.java) }
        .filter { it.second != null }

    // When silent, the individual fields are not marked as changed
    fun validate(silent: Boolean = false) {
        // Turns false on the first failing validator in any state, and is written to the form's
        // isValid only after every field has been checked.
        var tempIsValid = true
        getFormFields()
            .forEach {
                // declaredFields lists only fields declared in the concrete class, so marked
                // fields of a superclass are skipped. isAccessible is needed because Kotlin
                // properties are backed by private fields.
                val field = this::class.java.getDeclaredField(it.first)
                field.isAccessible = true
                // An exception, such as the failed cast below for a value that is neither state
                // type, is printed. It skips the rest of that field's states, but the other fields
                // are still validated.
                try {
                    // A list field (the notify offsets before a maintenance) holds one state per
                    // entry, each checked on its own.
                    val states = field.get(this).let { if (it is List<*>) it else listOf(it) }
                    for (state in states) {
                        val errorText: MutableList<String>
                        val fieldValue: Any?
                        val validators: List<RangeValidator>
                        val isValid: MutableState<Boolean>
                        val hasChanges: MutableState<Boolean>
                        if(state is FieldState<*>) {
                            errorText = state.errorText
                            fieldValue = state.state.value
                            validators = state.validators
                            isValid = state.isValid
                            hasChanges = state.hasChanges
                        } else {
                            state as MultiFieldState<*>
                            errorText = state.errorText
                            fieldValue = state.state.value
                            validators = state.validators
                            isValid = state.isValid
                            hasChanges = state.hasChanges
                        }
                        errorText.clear()
                        // True only if no validator fails. Each failure adds its own message, so
                        // two failing validators give two entries in errorText and isValid false.
                        var validatorErrors = true

                        for (validator in validators) {
                            if (!validator.validate(fieldValue)) {
                                errorText.add(
                                    validator.errorText
                                )
                                tempIsValid = false
                                validatorErrors = false
                            }
                        }
                        isValid.value = validatorErrors
                        // A silent run still updates errors and validity, so hasError stays false
                        // for untouched fields while the form's isValid can already be false.
                        if (!silent)
                            hasChanges.value = true
                    }
                } catch (e: Exception) {
                    println(e.toString())
                }
            }
        isValid = tempIsValid
        // The form is marked changed even on a silent run.
        hasChanges = true
    }

    abstract fun self(): Form

    fun logRawValue() {
        getFormFields().forEach {
            val field = this::class.java.getDeclaredField(it.first)
            field.isAccessible = true
            try {
                // A field holding a list of states matches neither check, so it is not printed.
                if(field.get(this) is FieldState<*>)
                    println(""+it.first+":"+(field.get(this) as FieldState<*>).state.value)
                else if(field.get(this) is MultiFieldState<*>)
                    println(""+it.first+":"+(field.get(this) as MultiFieldState<*>).state.value)
            } catch(e: Exception) {
                println(e.toString())
            }
        }
    }
}
