/*
 * Shows a read-only text field listing the chosen options, joined with ", ". A dialog lets the
 * user choose several options. Options are shown by their optionItemFormatter text, and the ticked
 * texts are turned back into options by filtering the full options list. Two options with the same
 * text are therefore both kept when that text is ticked. Submit stores the chosen options, marks
 * the field changed, re-validates the form and closes the dialog; dismiss only closes it. Both
 * clear focus.
 */
package com.zoho.composeformlibrary.fields

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.MultiFieldState
import com.zoho.composeformlibrary.formelements.MultiChooserDialogElement
import com.zoho.composeformlibrary.formelements.TextFieldElement
import com.zoho.mestatusiq.R

/**
 * Written from its callers (the maintenance and incident forms' affected components, whose decompiled
 * form names it SavedStateRegistryImpl(...).MultiField()): a read-only text field listing the chosen
 * options; a tap opens the library's multi-choice dialog, whose submit stores the ticked options and
 * re-validates the form. [disabled] is handed to the dialog, which then takes no input.
 */
class MultiChooserField(
    val isDarkTheme: Boolean,
    val label: String,
    val form: Form,
    val modifier: Modifier? = null,
    fieldState: MultiFieldState<*>,
    val disabled: Boolean = false
) {
    /**
     * The cast to Any? lets the state's items be passed to optionItemFormatter and filtered back
     * into the state without a type parameter on this class.
     */
    @Suppress("UNCHECKED_CAST")
    val fieldState = fieldState as MultiFieldState<Any?>

    @Composable
    fun MultiField() {
        // Kept with remember, so it survives recomposition but not recreation of the screen; the
        // dialog then starts closed.
        val showDialog = remember { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        // Recomputed on every recomposition, so values set on the state from outside show up in
        // the field and as the dialog's preselection.
        val names = fieldState.state.value.map { fieldState.optionItemFormatter(it) }
        TextFieldElement(
            isDarkTheme,
            modifier = modifier ?: Modifier,
            inputValue = names.joinToString(),
            label = label,
            trailingIcon = {
                IconButton(onClick = { showDialog.value = true }) {
                    Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                }
            },
            enabled = true,
            isError = fieldState.isValid.value == false && fieldState.hasChanges.value,
            errorMsg = fieldState.errorText,
            readOnly = true,
            onFocusChange = remember { { focus: FocusState -> if (focus.isFocused) showDialog.value = true } },
            requester = focusRequester
        )
        // The dialog opens from either the trailing icon or the field gaining focus. Clearing
        // focus on close matters because the focus handler reacts only when focus arrives, so a
        // field that stayed focused would not reopen on the next tap.
        if (showDialog.value) {
            val options = fieldState.options
            // defaultSelected gets the formatted texts, the same form as optionsList, so the
            // current choice shows as ticked.
            MultiChooserDialogElement(
                disabled = disabled,
                title = label,
                optionsList = options.map { fieldState.optionItemFormatter(it) },
                errorMsg = fieldState.errorText,
                defaultSelected = names,
                submitButtonText = stringResource(id = R.string.ok),
                onSubmitButtonClicked = { chosen ->
                    fieldState.state.value = options.filter { chosen.contains(fieldState.optionItemFormatter(it)) }
                    fieldState.hasChanges.value = true
                    form.validate(true)
                    showDialog.value = false
                    focusManager.clearFocus()
                },
                onDismissRequest = {
                    showDialog.value = false
                    focusManager.clearFocus()
                }
            )
        }
    }
}
