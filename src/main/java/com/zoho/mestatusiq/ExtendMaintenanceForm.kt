/*
 * Builds the form for extending a scheduled maintenance: a preset extension length, a new end time
 * and two subscriber-notification toggles. The end time defaults to the scheduled end plus five
 * minutes, which matches the five-minute preset selected at start. Nothing in this class
 * recomputes the end time when another preset is picked.
 */
package com.zoho.mestatusiq

import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.FormField
import com.zoho.composeformlibrary.validators.RangeValidator
import com.zoho.mestatusiq.data.Day
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.util.parseDate
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import java.util.Calendar
import java.util.Date

class ExtendMaintenanceForm
    (
    resourcesProvider: ResourcesProvider,
    timeZone: List<Timezones>,
    viewModel: MaintenanceViewModel
) : Form()
{
    // May be null; endDate then starts from the current time instead.
    val actualEndTime = parseDate(viewModel.incidentItem.scheduledEndTime.toString())

    // Options are labelled from string resources; the initial selection is a separate Day instance
    // built with the same label as the first option.
    @FormField
    val maintenanceExtendMins = FieldState(
        state = mutableStateOf(
            Day(name = resourcesProvider.getString(R.string.fiveMins)),
        ),
        validators = mutableListOf(
            RangeValidator()
        ),
        options = mutableListOf(
            Day(name = resourcesProvider.getString(R.string.fiveMins)),
            Day(name = resourcesProvider.getString(R.string.fifteenMins)),
            Day(name = resourcesProvider.getString(R.string.thirtyMins)),
            Day(name = resourcesProvider.getString(R.string.sixtyMins)),
            Day(name = resourcesProvider.getString(R.string.custom)),
        ),
        optionItemFormatter = { it?.name.toString() }
    )

    @FormField
    val endDate = FieldState(
        state = mutableStateOf(Calendar.getInstance().apply {
            // A scheduled end of 14:00 gives 14:05; with no parsed end, the default is the
            // construction time plus five minutes.
            time = actualEndTime ?: Calendar.getInstance().time
            add(Calendar.MINUTE, 5)
        }.time),
        validators = mutableListOf(
            RangeValidator(),
        )
    )

    // Both notification toggles start off and carry no validators.
    @FormField
    val notifyEmailSubscribers = FieldState(
        state = mutableStateOf(false),
        validators = mutableListOf()

    )

    @FormField
    val notifySMSSubscribers = FieldState(
        state = mutableStateOf(false),
        validators = mutableListOf()

    )

    // Returns this same instance to the form library.
    override fun self(): Form {
        return this
    }
}
