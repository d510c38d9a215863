/*
 * Holds one form value in Compose state, with its validators, an optional list of choices and
 * display helpers; Form.validate fills errorText, isValid and hasChanges.
 */
package com.zoho.composeformlibrary

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.validators.RangeValidator

class FieldState<T> (
    val state : MutableState<T>,
    val validators : MutableList<RangeValidator> = mutableListOf(),
    val options : List<T>? = null,
    val optionItemFormatter: ((T) -> String)? = null,
    val optionColor : ((T) -> Int)? = null
) {
    val errorText = mutableListOf<String>()
    val isValid = mutableStateOf(false)
    val hasChanges = mutableStateOf(false)
    /**
     * Both flags start false, so a new field shows no error until a non-silent validate finds it
     * invalid.
     */
    fun hasError(): Boolean {
        return isValid.value == false && hasChanges.value == true
    }
}
