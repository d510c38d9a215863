/*
 * Checkbox callback bound to one item: checking appends the item to the shared selection list, and
 * unchecking removes its first equal entry; adding does not check for an existing entry.
 */
package com.zoho.composeformlibrary.formelements

import androidx.compose.runtime.snapshots.SnapshotStateList

class MultiChooserOptionToggle(
    private val selectedOptions: SnapshotStateList<Any>,
    private val item: Any
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            selectedOptions.add(item)
        } else {
            selectedOptions.remove(item)
        }
    }
}
