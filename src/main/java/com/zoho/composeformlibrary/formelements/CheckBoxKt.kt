/*
 * Composables for form elements: checkbox rows, radio rows, dialogs that pick one or many string
 * options from a searchable list, and an outlined text field with error lines. The checkbox, radio
 * and text field elements keep no value of their own. They draw what the caller passes and report
 * taps or edits through callbacks, so nothing changes on screen until the caller recomposes them
 * with a new value. The dialogs keep their selection and search query in remembered state. They
 * filter the options by that query, ignoring case, and draw each match with CheckBox or
 * RadioButtonElement, whose callbacks write back into that state. The multi-choice dialog hands
 * back its list on submit, while the string single-choice dialog submits and dismisses on the
 * first tap.
 */
package com.zoho.composeformlibrary.formelements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.mestatusiq.R

/**
 * Stateless checkbox row. A tap anywhere on the row calls onCheckedChange with the negation of
 * isChecked. A tap on the box goes through Checkbox's own handler, which also passes the toggled
 * value. Either way the box only changes when the caller passes a new isChecked. labelClickalbe
 * only picks the unchecked box colour: gray when true, onPrimary when false.
 */
@Composable
fun CheckBox(
    labelClickalbe: Boolean,
    label: String,
    isChecked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            onCheckedChange(!isChecked)
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        Checkbox(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.align(Alignment.CenterVertically),
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colorScheme.secondary,
                uncheckedColor = if (!labelClickalbe) MaterialTheme.colorScheme.onPrimary else Color.Gray,
                checkmarkColor = Color.White,
                disabledCheckedColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f),
                disabledUncheckedColor = Color.Gray
            )
        )
        // The label turns bold while checked, so the selection also shows in the text.
        Text(
            text = label,
            modifier = Modifier
                .padding(top = 12.dp, end = 12.dp, bottom = 12.dp)
                .align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = if (isChecked) FontWeight.Bold else FontWeight.Normal,
            fontSize = 14.sp
        )
    }
}

/**
 * Checkbox row with optional error text below it. Taps are handled in one place, the clickable
 * column, which calls onCheckedChange(!isChecked). The Checkbox gets a null onCheckedChange, so it
 * only draws the state and does not take taps itself. usePlainUi picks gray instead of onPrimary
 * for the unchecked box.
 */
@Composable
fun CheckBoxComponent(
    usePlainUi: Boolean,
    modifier: Modifier,
    label: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isError: Boolean,
    disabled: Boolean,
    errorMsg: List<String>?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Clipping before clickable makes the pressed area follow the small shape's corners. A
        // null indication with a remembered interaction source means no ripple is drawn on tap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape = MaterialTheme.shapes.small)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onCheckedChange(!isChecked)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            Row(
                modifier = Modifier.padding(vertical = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With onCheckedChange null, Checkbox has no click handling, so taps on the box
                // fall through to the enclosing clickable column.
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = null,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    enabled = disabled,
                    colors = CheckboxDefaults.colors(
                        checkedColor = MaterialTheme.colorScheme.secondary,
                        uncheckedColor = if (!usePlainUi) MaterialTheme.colorScheme.onPrimary else Color.Gray,
                        checkmarkColor = Color.White,
                        disabledCheckedColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f),
                        disabledUncheckedColor = Color.Gray
                    )

                )
                Spacer(modifier = Modifier.size(6.dp))
                // The label uses onPrimary at 0.8 alpha when disabled is true and plain gray
                // otherwise.
                Text(
                    text = label,
                    modifier = Modifier
                        .padding(start = 5.dp, top = 1.dp),
                    color = if (disabled) MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f) else Color.Gray,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        // The error text needs both isError and a non-null list. Messages are joined with
        // joinToString's default ", " separator, so ["Required", "Too long"] shows "Required, Too
        // long", and an empty list shows an empty padded line.
        if (isError && errorMsg != null) {
            Text(
                text = errorMsg.joinToString(),
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                style = TextStyle.Default.copy(color = MaterialTheme.colorScheme.error)
            )
        }
    }
}

/**
 * Dialog for choosing any number of options. The selection lives in a state list remembered here.
 * onChange hears every toggle, and onSubmitButtonClicked receives the list when the button is
 * tapped. Submitting does not close the dialog: only onDismissRequest, raised by the Dialog on
 * outside taps or back, and whatever the caller does in its callbacks end it.
 */
@Composable
fun MultiChooserDialogElement(
    disabled: Boolean,
    title: String,
    optionsList: List<String>,
    errorMsg: List<String>?,
    defaultSelected: List<String>,
    submitButtonText: String,
    onSubmitButtonClicked: (List<String>) -> Unit,
    onDismissRequest: () -> Unit,
    onChange: ((List<String>) -> Unit)? = null,
    customUi: (@Composable () -> Unit)? = null
) {

    // Seeded once: remember has no keys, so later changes to optionsList or defaultSelected do not
    // reset the selection. The initial list keeps options order and drops defaults not in
    // optionsList. For example, options [A, B, C] with defaults [C, X, A] give [A, C].
    val selectedChoiceList = remember {
        mutableStateListOf<String>().apply {
            addAll(optionsList.filter { defaultSelected.contains(it) })
        }
    }

    // The query starts empty, and contains("") is true for every string, so all options are listed
    // until the user types.
    val searchQuery = remember { mutableStateOf("") }
    Dialog(onDismissRequest = { onDismissRequest() }, properties = DialogProperties()) {
        // customUi replaces the whole list content. The selection and query state above are still
        // created, but nothing here reads them in that case.
        if (customUi != null) {
            customUi()
        } else {

            // Title and search field, the filtered rows, then errors and the submit button all sit
            // in one LazyColumn, so they scroll together.
            LazyColumn(modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.background, shape = RoundedCornerShape(20.dp)
                ) // Set the background color here
                .padding(24.dp)
                .then(
                    // Ignore all pointer events when disabled
                    if (disabled) Modifier.pointerInput(Unit) {
                        // While disabled, this coroutine waits on pointer events in an endless
                        // loop for as long as the modifier is attached. Its key is Unit, so it is
                        // not restarted on recomposition. It goes away when disabled becomes
                        // false, because then() receives the plain Modifier instead.
                        awaitPointerEventScope {
                            while (true) {
                                awaitPointerEvent()
                            }
                        }
                    } else Modifier
                )) {
                item {
                    Text(
                        modifier = Modifier,
                        text = title,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 16.sp,
                        style = MaterialTheme.typography.titleSmall
                    )
                    OutlinedTextField(value = searchQuery.value,
                        onValueChange = {
                            searchQuery.value = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .padding(8.dp),
                        placeholder = { Text(text = stringResource(id = R.string.search)) },
                        leadingIcon = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_search),
                                contentDescription = null,
                                modifier = Modifier, tint = MaterialTheme.colorScheme.onPrimary
                            )
                        },
                        trailingIcon = null,
                        shape = RoundedCornerShape(
                            8.dp
                        ),
                        colors = TextFieldDefaults.colors(
                            focusedIndicatorColor = MaterialTheme.colorScheme.secondary,
                            unfocusedIndicatorColor = MaterialTheme.colorScheme.onPrimary,
                            cursorColor = MaterialTheme.colorScheme.onPrimary,
                            selectionColors = TextSelectionColors(
                                handleColor = MaterialTheme.colorScheme.secondary,
                                backgroundColor = MaterialTheme.colorScheme.onSecondary
                            ),
                            unfocusedTextColor = MaterialTheme.colorScheme.onPrimary,
                            focusedTextColor = MaterialTheme.colorScheme.onPrimary
                        ),
                        textStyle = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onPrimary
                        ),
                    )
                }
                // The filter runs again on every recomposition that reads searchQuery and matches
                // substrings ignoring case. Query "ap" keeps "Apple" and "Grape" but not "Banana".
                // No item keys are given, so rows are identified by their position in the filtered
                // list.
                items(optionsList.filter {
                    it.contains(
                        searchQuery.value, ignoreCase = true
                    )
                }) { data ->
                    val onCheckedChange: (Boolean) -> Unit = {
                        if (it) {
                            // Checking appends, so after a few toggles the list is in click order
                            // rather than options order. remove takes out the first equal element.
                            // onChange receives the state list object itself, so a caller that
                            // holds on to it sees later toggles as well.
                            selectedChoiceList.add(data)
                        } else selectedChoiceList.remove(data)
                        onChange?.invoke(selectedChoiceList)
                    }
                    // isChecked is read from the state list, so a toggle recomposes this row with
                    // the new value. labelClickalbe true gives gray unchecked boxes.
                    CheckBox(
                        labelClickalbe = true,
                        label = data,
                        isChecked = selectedChoiceList.contains(data),
                        onCheckedChange = onCheckedChange
                    )
                }
                item {
                    // Errors are shown one per line, and only for a non-null, non-empty list.
                    if (!errorMsg.isNullOrEmpty()) {
                        Text(
                            text = errorMsg.joinToString(separator = "\n"),
                            modifier = Modifier.padding(8.dp),
                            color = MaterialTheme.colorScheme.error,
                            style = TextStyle.Default
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // The button is disabled while nothing is selected, so onSubmitButtonClicked
                    // always receives at least one choice.
                    TextButton(
                        onClick = { onSubmitButtonClicked(selectedChoiceList) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.End),
                        enabled=selectedChoiceList.isNotEmpty()
                    ) {
                        Text(
                            text = submitButtonText,
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }

    }
}

/**
 * One radio row. The value that identifies the row is defaultSelectedValue, or label when that is
 * null, and the row is selected when that value equals currentValue. A tap reports
 * defaultSelectedValue exactly as given, which is null for rows that rely on their label. A
 * non-null disabled is a colour resource id used for both the selected and unselected radio
 * colours.
 */
@Composable
fun RadioButtonElement(
    label: String,
    disabled: Int? = null,
    defaultSelectedValue: Any?,
    currentValue: Any?,
    onClickListener: (Any?) -> Unit
) {

    // Example: label "Red", defaultSelectedValue null and currentValue "Red" give true. The
    // comparison uses equals, so a value of another type never matches.
    val isChecked: Boolean = (defaultSelectedValue ?: label) == currentValue

    // selectable gives the row selected semantics and makes its full width the tap target.
    Row(modifier = Modifier
        .fillMaxWidth()
        .selectable(
            selected = isChecked,
            onClick = { onClickListener(defaultSelectedValue) }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        RadioButton(
            selected = (defaultSelectedValue ?: label) == currentValue,
            onClick = { onClickListener(defaultSelectedValue) },
            modifier = Modifier.align(Alignment.Top),
            enabled = false,
            colors = RadioButtonDefaults.colors(
                selectedColor = (if (disabled != null) colorResource(id = disabled) else MaterialTheme.colorScheme.secondary),
                unselectedColor = (if (disabled != null) colorResource(id = disabled) else MaterialTheme.colorScheme.onPrimary)
            )
        )

        // Same comparison as isChecked; bold marks the chosen row.
        Text(
            text = label,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = if ((defaultSelectedValue ?: label) == currentValue) FontWeight.Bold else FontWeight.Normal,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Single-choice dialog over string options. The first tap on a row records it, then calls
 * onChange, onSubmitButtonClicked and onDismissRequest in that order, so no confirm step is
 * needed. staticDataId is the drawable for the search field's leading icon. optionOnChange hears
 * each query edit, but the rows shown are still filtered from optionsList as passed.
 */
@Composable
fun SingleChooserDialogElement(
    disabled: Boolean,
    title: String,
    staticDataId: Int = R.drawable.ic_search,
    optionsList: List<String>,
    defaultSelected: Any?,
    submitButtonText: String,
    onSubmitButtonClicked: (String) -> Unit,
    onDismissRequest: () -> Unit,
    onChange: ((String) -> Unit)? = null,
    optionOnChange: ((String) -> Unit)? = null,
    customUi: (@Composable () -> Unit)? = null
) {

    // Holds the index of the first option equal to defaultSelected, or -1 when none matches.
    // getOrNull(-1) below then gives null, so no row starts selected. It is remembered without
    // keys, so only the first defaultSelected counts.
    val selectedChoice = remember {
        mutableIntStateOf(optionsList.indexOfFirst {
            it == defaultSelected
        })
    }

    val searchQuery = remember { mutableStateOf("") }

    // As in the multi-choice dialog, customUi replaces the whole list and leaves the state above
    // unread.
    Dialog(onDismissRequest = { onDismissRequest() }, properties = DialogProperties()) {
        if (customUi != null) {
            customUi()
        } else
            LazyColumn(modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.background, shape = RoundedCornerShape(20.dp)
                ) // Set the background color here
                .padding(24.dp)
                .then(
                    if (disabled) {
                        // Ignore all pointer events when disabled
                        Modifier.pointerInput(Unit) {
                            awaitPointerEventScope {
                                while (true) {
                                    awaitPointerEvent()
                                }
                            }
                        }
                    } else {
                        Modifier
                    }
                )

            ) {
                item {
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = title,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 16.sp,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // The local query is updated first, then the caller is told about the same
                    // text.
                    OutlinedTextField(value = searchQuery.value,
                        onValueChange = {
                            searchQuery.value = it
                            optionOnChange?.invoke(it)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .padding(8.dp),
                        placeholder = { Text(text = stringResource(id = R.string.search)) },
                        leadingIcon = {
                            Icon(
                                painter = painterResource(id = staticDataId),
                                contentDescription = null,
                                modifier = Modifier, tint = MaterialTheme.colorScheme.onPrimary
                            )
                        },
                        trailingIcon = null,
                        shape = RoundedCornerShape(
                            8.dp
                        ),
                        colors = TextFieldDefaults.colors(
                            focusedIndicatorColor = MaterialTheme.colorScheme.secondary,
                            unfocusedIndicatorColor = MaterialTheme.colorScheme.onPrimary,
                            cursorColor = MaterialTheme.colorScheme.onPrimary,
                            selectionColors = TextSelectionColors(
                                handleColor = MaterialTheme.colorScheme.secondary,
                                backgroundColor = MaterialTheme.colorScheme.onSecondary
                            ),
                            unfocusedTextColor = MaterialTheme.colorScheme.onPrimary,
                            focusedTextColor = MaterialTheme.colorScheme.onPrimary
                        ),
                        textStyle = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onPrimary
                        ),
                    )
                }
                // Same case-insensitive filter: query "re" over ["Red", "Green", "Blue"] lists Red
                // and Green. The stored index comes from the full optionsList through indexOf, not
                // from the filtered position, so the selection survives query changes. With
                // duplicate strings, indexOf finds the first one.
                items(optionsList.filter { it.contains(searchQuery.value, ignoreCase = true) }) { data ->
                    val onClick: (Any?) -> Unit = {
                        selectedChoice.intValue = optionsList.indexOf(data)
                        onChange?.invoke(data)
                        onSubmitButtonClicked(data)
                        onDismissRequest()
                    }
                    // currentValue is compared by value. With duplicates such as ["A", "A"], both
                    // rows show as selected once either is picked.
                    RadioButtonElement(
                        defaultSelectedValue = data,
                        currentValue = optionsList.getOrNull(selectedChoice.intValue),
                        label = data, onClickListener = onClick
                    )
                }
            }
    }
}

/**
 * Outlined text field with a label, optional placeholder and icons, and error lines beneath. It
 * holds no text state: inputValue comes from the caller and each edit only goes to onValueChange,
 * so typed text appears only after the caller recomposes with it. The default colours depend on
 * preFilled: indicator alpha drops from 0.4 to 0.2, and the disabled indicator becomes
 * inversePrimary instead of background. requester defaults to a remembered FocusRequester, and
 * callers that want to move focus into the field pass their own.
 */
@Composable
@JvmName("TextFieldElement_lzXFJSw")
fun TextFieldElement(
    preFilled: Boolean,
    modifier: Modifier,
    inputValue: String,
    label: String,
    placeholder: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onValueChange: (String) -> Unit = {},
    imeAction: ImeAction = ImeAction.Next,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardActions: KeyboardActions = KeyboardActions(),
    enabled: Boolean,
    isError: Boolean = false,
    errorMsg: List<String> = mutableListOf(),
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    onFocusChange: ((FocusState) -> Unit)? = null,
    requester: FocusRequester = remember { FocusRequester() },
    pattern: VisualTransformation = VisualTransformation.None,
    borderRadius: Int = 14,
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = MaterialTheme.colorScheme.onPrimary,
        unfocusedTextColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f),
        disabledTextColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.2f),
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = MaterialTheme.colorScheme.background,
        errorContainerColor = Color.Transparent,
        cursorColor = MaterialTheme.colorScheme.secondary,
        selectionColors = TextSelectionColors(
            handleColor = MaterialTheme.colorScheme.secondary,
            backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f)
        ),
        focusedIndicatorColor = MaterialTheme.colorScheme.onBackground.copy(alpha = if (!preFilled) 0.4f else 0.2f),
        unfocusedIndicatorColor = MaterialTheme.colorScheme.onBackground.copy(alpha = if (!preFilled) 0.4f else 0.2f),
        disabledIndicatorColor = if (preFilled) MaterialTheme.colorScheme.inversePrimary else MaterialTheme.colorScheme.background,
        focusedLabelColor = MaterialTheme.colorScheme.secondary,
        unfocusedLabelColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.4f),
        disabledLabelColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.2f),
        disabledPlaceholderColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.2f)
    )
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        // maxLines is 1 for single-line fields and 4 otherwise. borderRadius is read as dp, so the
        // default 14 gives 14.dp corners.
        OutlinedTextField(
            value = inputValue,
            onValueChange =  {
                onValueChange(it)
            } ,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(requester)
                .onFocusChanged {
                    // Each focus state is forwarded unchanged, and only when a callback was given.
                    onFocusChange?.invoke(it)
                },
            enabled = enabled,
            readOnly = readOnly,
            label = { Text(text = label) },
            placeholder = {
                if (placeholder != null) {
                    // With placeholder null the slot is still passed but draws nothing.
                    Text(text = placeholder)
                }
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = pattern,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else 4,
            interactionSource = remember { MutableInteractionSource() },
            shape = RoundedCornerShape(
                borderRadius.dp
            ),
            colors = colors
        )

        // Unlike CheckBoxComponent, only isError is checked. Messages are joined one per line, and
        // an empty errorMsg still adds an empty padded Text.
        if (isError) {
            Text(
                text = errorMsg.joinToString(separator = "\n"),
                modifier = Modifier.padding(start = 8.dp, top = 2.dp, end = 8.dp),
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * The chooser dialog over any option type: a card with the title, a search field when
 * filterOptions is given, and one radio row per option. Choosing an option submits it and closes
 * the dialog.
 */
@Composable
fun SingleChooserDialogElement(
    showDialog: Boolean,
    title: String,
    checkIconRes: Int,
    options: List<Any>,
    selectedOption: Any?,
    hint: String,
    optionItemFormatter: ((Any) -> String)?,
    onDismissRequest: () -> Unit,
    optionColor: ((Any) -> Int)?,
    onSubmitButtonClicked: (Any) -> Unit,
    filterOptions: ((List<Any>, String) -> List<Any>)?,
) {
    // Holds the index of the first option equal to selectedOption, or -1 when it is absent. It is
    // remembered here, outside the Dialog, and passed down with searchQuery so the card content
    // shares one copy of both.
    val selectedIndex = remember { mutableIntStateOf(options.indexOfFirst { it == selectedOption }) }
    val searchQuery = remember { mutableStateOf("") }
    // onDismissRequest is handed to the Dialog unchanged, so outside taps and back go straight to
    // the caller.
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties()) {
        // SingleChooserDialogCardContent is called with these arguments, and the composable lambda
        // it returns is invoked at once as the Dialog's content.
        SingleChooserDialogCardContent(
            showDialog, title, filterOptions, searchQuery, checkIconRes, options, optionItemFormatter,
            optionColor, onSubmitButtonClicked, onDismissRequest, selectedIndex, 0
        ).invoke()
    }
}

/**
 * Leading search icon of the search fields.
 */
val searchFieldIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onPrimary
    )
}

/**
 * Label of the outlined (cancel) button beside the confirm button.
 */
val outlinedButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.cancel), color = MaterialTheme.colorScheme.onPrimary)
}
