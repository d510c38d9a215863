/*
 * Holds a multi-select value as a Compose list state, with its validators, options, grouped
 * options and label formatter; Form.validate checks the whole list and writes errorText, isValid
 * and hasChanges.
 */
package com.zoho.composeformlibrary

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.fields.GroupedFields
import com.zoho.composeformlibrary.validators.RangeValidator

class MultiFieldState<T> (
    val state : MutableState<List<T>>,
    val validators : MutableList<RangeValidator>,
    val options : List<T>,
    val groupedOptions : List<GroupedFields>,
    val optionItemFormatter: (T) -> String
) {
    val errorText = mutableListOf<String>()
    val isValid = mutableStateOf(false)
    val hasChanges = mutableStateOf(false)
}
