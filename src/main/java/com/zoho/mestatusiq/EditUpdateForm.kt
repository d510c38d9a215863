/*
 * Builds the form for editing an incident's status update, pre-filling the status, description and
 * update date from the view model's current update item. The chosen timezone sets the update
 * date's upper bound, and the incident's start time sets its lower bound. The moment of
 * construction is captured once and reused as the fallback update date.
 */
package com.zoho.mestatusiq

import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.FormField
import com.zoho.composeformlibrary.validators.RangeValidator
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.util.getAccountTimeZone
import com.zoho.mestatusiq.util.getLongOfDate
import com.zoho.mestatusiq.util.parseDate
import com.zoho.mestatusiq.util.returnCorrespondingDate
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditUpdateForm
    (
    resourcesProvider: ResourcesProvider,
    timeZone: List<Timezones>,
    incidentsViewModel: IncidentsViewModel
) : Form() {

    // Read once when the form is created; each later validation takes its own fresh current time
    // instead.
    private val time: Date = Calendar.getInstance().time

    private val dateFormatter: SimpleDateFormat

    private val timeFormatter: SimpleDateFormat

    private val currentTime: String

    private val currentDate: String

    init {
        // Month abbreviation, two-digit day, a comma with no space, then the year, in the device
        // locale; the time pattern is 24-hour with seconds.
        dateFormatter = SimpleDateFormat("MMM dd,yyyy", Locale.getDefault())
        timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        currentTime = timeFormatter.format(time)
        currentDate = dateFormatter.format(time)
    }


    // Starts at the update item's status, or null when there is no update item; no validators are
    // attached.
    @FormField
    val status = FieldState(
        mutableStateOf(incidentsViewModel.updateItem?.incidentStatus)
    )

    @FormField
    val statusUpdate = FieldState(
        state = mutableStateOf(incidentsViewModel.updateItem?.incidentStatusDesc),
        validators = mutableListOf(
            RangeValidator()
        )
    )


    // Preselects the account's timezone from the passed list; with an empty list the value stays
    // null, so the update date check falls back to device time.
    @FormField
    val timezone = FieldState(
        mutableStateOf(
            if (timeZone.isNotEmpty())
                getAccountTimeZone(ArrayList(timeZone))
            else
                null
        ),
        mutableListOf(
            RangeValidator()
        ),
        options = timeZone.toMutableList(),
        optionItemFormatter = { it?.name.toString() }
    )


    // Three checks in order: the base range check, then not later than now in the chosen timezone,
    // then not earlier than the incident's start as read through getLongOfDate.
    @FormField
    val updateDate = FieldState(
        state = mutableStateOf(
            if (incidentsViewModel.updateItem?.statusUpdatedAt != "") {
                parseDate(incidentsViewModel.updateItem?.statusUpdatedAt.toString())
            } else {
                // The construction time, to the second as the bound below, so an incident that
                // began earlier today does not fail the start check.
                Date(time.time / 1000 * 1000) // Handle the case where statusUpdatedAt is empty
            }
        ),
        validators = mutableListOf(
            RangeValidator(),
            RangeValidator(
                resourcesProvider.getString(R.string.error_update_date)
            ) { value: Date? ->
                    val now = Date().toString()
                    // Evaluated on each validation, so "now" and the selected timezone are read at
                    // that moment; with no timezone selected, as when the list passed in was
                    // empty, the device's current time is the bound.
                    value != null && value.time <= (timezone.state.value?.let { returnCorrespondingDate(it.id, now).time } ?: Date().time)
            },
            RangeValidator(
                resourcesProvider.getString(R.string.error_end_time)
            ) { value: Date? ->
                    value != null && value.time >= getLongOfDate(
                        incidentsViewModel.incidentItem.incidentBeganAt.toString()
                    )
            }
        )
    )


    // Returns this same instance to the form library.
    override fun self(): Form {
        return this
    }

}
