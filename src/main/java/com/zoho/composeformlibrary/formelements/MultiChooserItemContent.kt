/*
 * Draws one row of a lazy multi-select list as a checkbox: the label comes from the formatter or
 * toString, the check state comes from the shared selectedOptions list, and taps go through a
 * MultiChooserOptionToggle that edits that same list.
 */
package com.zoho.composeformlibrary.formelements

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

class MultiChooserItemContent(
    private val items: List<Any>,
    private val isDarkTheme: Boolean,
    private val optionItemFormatter: ((Any) -> String?)?,
    private val selectedOptions: SnapshotStateList<Any>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so the lazy list must be sized from this list.
        val item = items[index]

        // Keyed on the item only, as the toggle is rebuilt when the item changes
        val onCheckStateChange = remember(item) { MultiChooserOptionToggle(selectedOptions, item) }

        CheckBox(
            labelClickalbe = isDarkTheme,
            label = optionItemFormatter?.invoke(item) ?: item.toString(),
            isChecked = selectedOptions.contains(item),
            onCheckedChange = onCheckStateChange
        )
    }
}
