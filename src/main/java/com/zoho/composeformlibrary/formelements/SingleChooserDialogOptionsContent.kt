/*
 * Fills a lazy list with the dialog's rows: first one empty-state item, then one radio row for
 * each option left after filtering by the current search query. Picking a row stores that option's
 * index in selectedOption, submits the option and then dismisses the dialog.
 */
package com.zoho.composeformlibrary.formelements

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

class SingleChooserDialogOptionsContent(
    val dirtyFlags: Int,
    val searchQuery: MutableState<String>,
    val selectedOption: MutableIntState,
    val options: List<Any>,
    val onDismissRequest: () -> Unit,
    val optionItemFormatter: ((Any) -> String)?,
    val optionColor: ((Any) -> Int)?,
    val onSubmitButtonClicked: (Any) -> Unit,
    val filterOptions: ((List<Any>, String) -> List<Any>)?,
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        // This item is always added first, with variant 0, and draws nothing when there are
        // options and the filter has matches.
        LazyColumn.item {
            SingleChooserEmptyState(options, filterOptions, searchQuery, 0).invoke(this)
        }
        // The filter gets the query lowercased, and a null filterOptions lists every option.
        // SingleChooserEmptyState makes the same filter call, so both calls must agree for the
        // message to match the rows.
        val filteredOptions =
            filterOptions?.invoke(options, searchQuery.value.lowercase())
                ?: options
        // Each option's text is its key: a lazy list keeps its keys in a Bundle, which holds no
        // option objects. Compose rejects duplicate keys, so the filtered list must not contain
        // equal options.
        LazyColumn.items(
            items = filteredOptions,
            key = { it.toString() },
        ) { option ->
            val optionLabel =
                optionItemFormatter?.invoke(option) ?: option.toString()
            val optionColor = optionColor?.invoke(option)
            // The index is looked up in the full options list, not the filtered one, so
            // selectedOption stays valid as the query changes. For example, with options [A, B, C]
            // filtered to [C], picking C stores 2 and submits options[2]. Matching uses ==, so
            // among equal options the first index wins. An option that is not found gives -1,
            // which skips the submit but still dismisses.
            val onOptionSelected =
                remember(options, onSubmitButtonClicked, onDismissRequest) {
                    { selectedOpt: Any? ->
                        val selectedIndex =
                            options.indexOfFirst { optionToCompare ->
                                optionToCompare == selectedOpt
                            }
                        selectedOption.intValue = selectedIndex
                        if (selectedOption.intValue >= 0 && options.size > selectedOption.intValue) {
                            onSubmitButtonClicked(options[selectedOption.intValue]!!)
                        }
                        onDismissRequest()
                    }
                }
            // The current selection is read back from options by index; getOrNull yields null for
            // -1 or any index past the end.
            RadioButtonElement(
                optionLabel,
                optionColor,
                option,
                options.getOrNull(selectedOption.intValue),
                onOptionSelected,
            )
        }
    }
}
