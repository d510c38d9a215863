/*
 * Renders a read-only date-and-time field. On focus it opens a date picker, and once a day is set
 * it opens a time picker; the two fill one Calendar, so the saved Date carries both the day and
 * the time. The Calendar and both dialogs are built anew on each composition, seeded from the
 * current value or from now. Setting the time writes the Date into value and then calls onChange
 * with the form. isFutureDate and an optional caller hook bound the selectable dates, and
 * dismissing either dialog clears focus.
 */
package com.zoho.composeformlibrary.fields

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.DatePicker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import com.zoho.composeformlibrary.Field
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.formelements.TextFieldElement
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateTimeField(
    val isDarkTheme: Boolean,
    label: String,
    form: Form,
    modifier: Modifier? = null,
    fieldState: FieldState<*>,
    isEnabled: Boolean = true,
    isVisible: Boolean = true,
    isFutureDate: Boolean = false,
    imeAction: ImeAction = ImeAction.Next,
    onChange: ((Any) -> String?)? = null,
    val themeResId: Int,
    valueFormatter: ((Any) -> String?)? = null,
    val startDateHandler: ((DatePickerDialog) -> Unit)? = null
) : Field(
    fieldState = fieldState,
    label = label,
    form = form,
    isEnabled = isEnabled,
    isVisible = isVisible,
    isFutureDate = isFutureDate,
    modifier = modifier,
    imeAction = imeAction,
    valueFormatter = valueFormatter,
    onChange = onChange
) {
    @SuppressLint("SuspiciousIndentation")
    @Composable
    fun Field() {
        updateComposableValue()
        if (!isVisible) return
        val mContext = LocalContext.current
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        // Seeds the pickers' starting year, month, day, hour and minute, and a null value falls
        // back to the current moment. Month is zero-based, which is how both Calendar and
        // DatePicker use it.
        val calender = Calendar.getInstance()
            calender.time = (value.value as Date?) ?: Date()
        val mYear = calender.get(Calendar.YEAR)
        val mMonth: Int = calender.get(Calendar.MONTH)
        val mDay: Int = calender.get(Calendar.DAY_OF_MONTH)
        val mHour = calender.get(Calendar.HOUR_OF_DAY)
        val mMinute = calender.get(Calendar.MINUTE)
        val selectedDateTime = remember { mutableStateOf("") }
        // The final false selects the 12-hour clock view. The time picker opens on the hour and
        // minute of the stored value, not of the day just picked.
        val mTimePickerDialog = TimePickerDialog(
            mContext, themeResId,
            run {
                // Finishes the Calendar the date listener already set, so the saved Date holds the
                // picked day plus this hour and minute.
                TimePickerDialog.OnTimeSetListener { _, mHour: Int, mMinute: Int ->
                        calender.set(Calendar.HOUR_OF_DAY, mHour)
                        calender.set(Calendar.MINUTE, mMinute)
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                            selectedDateTime.value = sdf.format(calender.time)
                            val date = calender.time
                            // value is updated before onChange runs, so the new Date is already
                            // stored when the callback reads the form.
                            value.value = date
                            onChange(date, form)
                }
            }, mHour, mMinute, false
        )
        // Choosing a day sets year, month and day and resets hour and minute to 0 in one indexed
        // set, then opens the time picker. If the time picker is cancelled, value stays unchanged.
        val mDatePickerDialog = DatePickerDialog(
            mContext, themeResId,
            remember(calender, mTimePickerDialog) { DatePickerDialog.OnDateSetListener { _: DatePicker, mYearSel: Int, mMonthSel: Int, mDaySel: Int ->
                calender[mYearSel, mMonthSel, mDaySel, 0] = 0
                mTimePickerDialog.show()
            } },
            mYear, mMonth, mDay
        )
        if (isFutureDate) {
            // Disallows days before now. The caller hook runs afterwards, so it can replace this
            // bound.
            mDatePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
        }
        // The caller may bound the picker further (the incident edit forms set a min or max date).
        startDateHandler?.invoke(mDatePickerDialog)
        // Clearing focus lets the next focus on the text field fire onFocusChange again and reopen
        // the date picker.
        mDatePickerDialog.setOnDismissListener(remember(focusManager) { DialogInterface.OnDismissListener { focusManager.clearFocus() } })
        mTimePickerDialog.setOnDismissListener(remember(focusManager) { DialogInterface.OnDismissListener { focusManager.clearFocus() } })

        // Shows the formatter's output when one is set, else the value's toString, else an empty
        // string for a null value.
        TextFieldElement(
            isDarkTheme,
            modifier = modifier ?: Modifier,
            inputValue = (formatter?.invoke(value.value) ?: value.value?.toString() ?: ""),
            label = label,

            placeholder = placeholder,
            enabled = isEnabled,
            isError = fieldState.hasError(),
            errorMsg = fieldState.errorText,
            readOnly = true,
            onFocusChange = remember(mDatePickerDialog) { { focus: FocusState -> if (focus.isFocused) mDatePickerDialog.show() } },
            requester = focusRequester
        )
    }
}
