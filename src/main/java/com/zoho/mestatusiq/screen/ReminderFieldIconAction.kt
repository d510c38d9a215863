package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.validators.RangeValidator

/**
 * Written from its callers (the "minutes before the maintenance starts" rows of the maintenance
 * edit and notify forms, whose decompiled forms name it CreateMaintenanceScreenRowAction and
 * ReminderFieldIconAction), as the create form's rows do it inline: the first row's icon adds an
 * empty row while fewer than five exist, taking [maxValue] as its validator's bound; every other
 * icon removes its row. A new list is assigned, so the rows recompose. [kind] only tells which
 * form's rows these are.
 */
class ReminderFieldIconAction(
    private val index: Int,
    private val fieldStates: MutableState<List<FieldState<String>>>,
    private val maxValue: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val updated = fieldStates.value.toMutableList()
        if (index == 0 && updated.size < 5) {
            updated.add(FieldState(mutableStateOf(""), mutableListOf(RangeValidator(maxValue))))
        } else {
            updated.removeAt(index)
        }
        fieldStates.value = updated
    }
}
