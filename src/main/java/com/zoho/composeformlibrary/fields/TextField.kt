package com.zoho.composeformlibrary.fields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.zoho.composeformlibrary.Field
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.formelements.CheckBoxComponent
import com.zoho.composeformlibrary.formelements.TextFieldElement

/**
 * Text input bound to a form field. A Boolean field is drawn as a checkbox with its label; a value
 * that is not text (a date) is shown through the formatter and is read-only.
 */
class TextField(
    val isDarkTheme: Boolean,
    label: String,
    form: Form,
    modifier: Modifier? = null,
    fieldState: FieldState<*>,
    isEnabled: Boolean = true,
    onChange: ((Any) -> String?)? = null,
    isVisible: Boolean = true,
    val required: Boolean = true,
    placeholder: String? = null,
    imeAction: ImeAction = ImeAction.Next,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val singleLine: Boolean = true,
    valueFormatter: ((Any) -> String?)? = null
) : Field(
    fieldState = fieldState,
    label = label,
    form = form,
    isEnabled = isEnabled,
    isVisible = isVisible,
    modifier = modifier,
    imeAction = imeAction,
    valueFormatter = valueFormatter,
    onChange = onChange,
    placeholder = placeholder
) {
    @Composable
    fun Field() {
        updateComposableValue()
        if (!isVisible) return
        val current = value.value
        // An optional field never shows the errors of its validators.
        val isError = required && fieldState.hasError()
        if (current is Boolean) {
            CheckBoxComponent(
                isDarkTheme,
                modifier = modifier ?: Modifier,
                label = label,
                isChecked = current,
                // A disabled box ignores taps; the whole row stays clickable in CheckBoxComponent.
                onCheckedChange = { checked -> if (isEnabled) onChange(checked, form) },
                isError = isError,
                // CheckBoxComponent's `disabled` is used as the enabled flag (Checkbox(enabled = disabled)).
                disabled = isEnabled,
                errorMsg = fieldState.errorText
            )
        } else {
            TextFieldElement(
                isDarkTheme,
                modifier = modifier ?: Modifier,
                inputValue = formatter?.invoke(current) ?: current?.toString() ?: "",
                label = label,
                placeholder = placeholder,
                onValueChange = { text -> onChange(text, form) },
                imeAction = imeAction,
                keyboardType = keyboardType,
                enabled = isEnabled,
                isError = isError,
                errorMsg = fieldState.errorText,
                readOnly = current != null && current !is String,
                singleLine = singleLine
            )
        }
    }
}
