/*
 * Renders a single-choice form field as a read-only text box that shows the currently chosen
 * option. Gaining focus or pressing the dropdown icon opens a chooser dialog, which can be
 * searched. A remembered boolean decides whether the dialog is shown. Submitting passes the picked
 * value to onChange along with the form, and both submit and dismiss close the dialog and clear
 * focus.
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
import androidx.compose.ui.text.input.ImeAction
import com.zoho.composeformlibrary.Field
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.formelements.SingleChooserDialogElement
import com.zoho.composeformlibrary.formelements.TextFieldElement
import com.zoho.mestatusiq.R

/**
 * Extends Field with a dark-theme flag and a switch that turns the dialog's text search on or off.
 */
class ChooserField(
    val isDarkTheme: Boolean,
    label: String,
    form: Form,
    modifier: Modifier? = null,
    fieldState: FieldState<*>,
    isEnabled: Boolean = true,
    isVisible: Boolean = true,
    imeAction: ImeAction = ImeAction.Next,
    val isSearchable: Boolean = true,
    valueFormatter: ((Any) -> String?)? = null,
    onChange: ((Any) -> String?)? = null
) : Field(
    fieldState = fieldState,
    label = label,
    form = form,
    isEnabled = isEnabled,
    isVisible = isVisible,
    modifier = modifier,
    imeAction = imeAction,
    valueFormatter = valueFormatter,
    onChange = onChange
) {
    @Composable
    fun Field() {
        // Runs before the visibility check, so it happens on every composition even while the
        // field is hidden.
        updateComposableValue()
        if (!isVisible) return
        val showDialog = remember { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        val modifier = modifier ?: Modifier
        // Shows the option equal to the state value, formatted by optionItemFormatter or else by
        // toString. When no option matches, or options is null, this is null and the box shows an
        // empty string.
        val optionTextValue = let {
            val optionValueName = fieldState.options?.find { it == fieldState.state.value }
            optionValueName?.let { fieldState.optionItemFormatter?.invoke(it) ?: optionValueName.toString() }
        }
        // readOnly blocks typing, and gaining focus opens the dialog, so moving into the field
        // with the keyboard opens it too. Focus is cleared on submit and on dismiss so that the
        // next focus event can fire again.
        TextFieldElement(
            isDarkTheme,
            modifier = modifier,
            inputValue = optionTextValue ?: "",
            label = label,
            trailingIcon = {
                IconButton(onClick = { showDialog.value = true }, enabled = isEnabled) {
                    Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                }
            },
            enabled = isEnabled,
            isError = fieldState.hasError(),
            errorMsg = fieldState.errorText,
            readOnly = true,
            onFocusChange = remember { { focus: FocusState -> if (focus.isFocused) showDialog.value = true } },
            requester = focusRequester
        )
        if (showDialog.value) {
            // options must be non-null whenever the dialog opens, and null entries are dropped.
            // Search keeps any option whose toString contains the query ignoring case, so "ap"
            // matches "Apple", even when optionItemFormatter displays different text.
            SingleChooserDialogElement(
                isDarkTheme,
                title = label,
                R.drawable.ic_search,
                options = fieldState.options!!.filterNotNull(),
                selectedOption = fieldState.state.value,
                filterOptions = if (isSearchable) remember { { options: List<Any>, query: String -> options.filter { it.toString().contains(query, ignoreCase = true) } } } else null,
                onSubmitButtonClicked = remember(this, focusManager) { { data -> onChange(data, form); showDialog.value = false; focusManager.clearFocus() } },
                onDismissRequest = remember(focusManager) { { showDialog.value = false; focusManager.clearFocus() } },
                hint = stringResource(id = R.string.ok),
                optionColor = fieldState.optionColor,
                optionItemFormatter = fieldState.optionItemFormatter
            )
        }
    }
}
