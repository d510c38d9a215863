/*
 * Wraps a call to SingleChooserDialogElement in an object: the constructor captures the arguments,
 * and the composable invoke forwards them by name.
 */
package com.zoho.composeformlibrary.formelements

import androidx.compose.runtime.Composable

class SingleChooserDialogElementReplay(
    val otherSelected: Boolean,
    val title: String,
    val checkIconRes: Int,
    val options: List<Any>,
    val selectedOption: Any?,
    val hint: String,
    val optionItemFormatter: ((Any) -> String)?,
    val onDismissRequest: () -> Unit,
    val optionColor: ((Any) -> Int)?,
    val onSubmitButtonClicked: (Any) -> Unit,
    val filterOptions: ((List<Any>, String) -> List<Any>)?,
    changed: Int,
) {
    @Composable
    operator fun invoke() {
        // otherSelected is forwarded as showDialog; every other argument keeps its own name.
        SingleChooserDialogElement(
            showDialog = otherSelected,
            title = title,
            checkIconRes = checkIconRes,
            options = options,
            selectedOption = selectedOption,
            hint = hint,
            optionItemFormatter = optionItemFormatter,
            onDismissRequest = onDismissRequest,
            optionColor = optionColor,
            onSubmitButtonClicked = onSubmitButtonClicked,
            filterOptions = filterOptions,
        )
    }
}
