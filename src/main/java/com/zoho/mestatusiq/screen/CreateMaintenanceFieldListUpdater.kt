/*
 * Adds or removes an entry in a Compose-observed list of text fields. Invoked for row 0 while the
 * list holds fewer than five fields, it appends a new empty field validated by a RangeValidator
 * built from type. In every other case it removes the field at index. Each change assigns a new
 * list to the MutableState.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.validators.RangeValidator

@Suppress("UNCHECKED_CAST")
class CreateMaintenanceFieldListUpdater : Function0<Unit> {

    private val kind: Int

    private val index: Int

    private val fieldsState: MutableState<MutableList<FieldState<String>>>

    private val type: Int

    constructor(index: Int, fieldsState: MutableState<MutableList<FieldState<String>>>, type: Int, kind: Int) {
        this.kind = kind
        this.index = index
        this.fieldsState = fieldsState
        this.type = type
    }

    constructor(fieldsState: MutableState<MutableList<FieldState<String>>>, index: Int, type: Int) {
        this.kind = 1
        this.index = index
        this.fieldsState = fieldsState
        this.type = type
    }


    // The first row adds a field while fewer than five exist; otherwise the row at index is removed
    override fun invoke() {
        // With exactly five fields, index 0 skips this branch and falls through, so the first
        // field is removed.
        if (this.index == 0 && fieldsState.value.size < 5) {
            // A fresh list is built and assigned because changing the held list in place would not
            // notify the MutableState.
            fieldsState.value = (fieldsState.value + FieldState(state = mutableStateOf(""), validators = mutableListOf(RangeValidator(this.type)))).toMutableList()
            return
        }
        val mutableList: MutableList<FieldState<String>> = fieldsState.value.toMutableList()
        // index must be a valid position in the current list, or removeAt throws
        // IndexOutOfBoundsException.
        mutableList.removeAt(this.index)
        fieldsState.value = mutableList
    }
}
