/*
 * Builds the form for extending a maintenance window. It offers preset extension lengths, a new
 * end date and two notification switches. The end date starts a little past the scheduled end read
 * from the wrapper's state. Each field keeps its value in state made by HtmlUtils.createState, and
 * self() returns the concrete form to the ValidatedForm base.
 */
package com.zoho.mestatusiq.form

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Day
import com.zoho.mestatusiq.data.Timezones

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import unnamed.AppUtils
import unnamed.FieldAnnotation
import unnamed.FormField
import unnamed.HtmlUtils
import unnamed.IncidentWrapper
import unnamed.ListUtils
import unnamed.SettingsStore
import unnamed.ValidatedForm
import unnamed.ValidationRule

class ExtendMaintenanceForm(
    resourcesProvider: SettingsStore,
    timeZone: List<Timezones>,
    viewModel: IncidentWrapper
) : ValidatedForm<ExtendMaintenanceForm>() {


    /**
     * Parsed once from the scheduled end; it is null when parsing yields no date, and the endDate
     * default then falls back to the current time.
     */
    val actualEndTime: Date? = AppUtils.parseDateTime(
        viewModel.state.incident.scheduledEndTime.toString(),
    )

    /**
     * Labels come from string resources, and the five-minute entry is both the first option and
     * the starting value.
     */
    @FieldAnnotation
    val maintenanceExtendMins =
        FormField(
            HtmlUtils.createState(
                Day(resourcesProvider.getString(R.string.fiveMins))
            ),
            rules = ListUtils.toArrayList(
                ValidationRule()
            ),
            options = ListUtils.toArrayList(
                Day(resourcesProvider.getString(R.string.fiveMins)),
                Day(resourcesProvider.getString(R.string.fifteenMins)),
                Day(resourcesProvider.getString(R.string.thirtyMins)),
                Day(resourcesProvider.getString(R.string.sixtyMins)),
                Day(resourcesProvider.getString(R.string.custom))
            ),
            task = { it: Day? ->
                it?.name.toString()
            }
        )

    // Defaults to five minutes after the scheduled end, or after now if there is none
    @FieldAnnotation
    val endDate: FormField<Date> = FormField(
        HtmlUtils.createState(
            Calendar.getInstance().apply {
                // Sets the Calendar's own time inside apply, and this is the starting point for
                // the five-minute shift.
                time = if (actualEndTime == null) {
                    Calendar.getInstance().time
                } else {
                    actualEndTime
                }
                // Calendar.add carries over into hours and days: an end of 23:58 becomes 00:03 on
                // the next day.
                add(Calendar.MINUTE, 5)
            }.time
        ),
        ListUtils.toArrayList(
            ValidationRule()
        )
    )

    /**
     * Both notification switches start as false and have an empty rule list.
     */
    @FieldAnnotation
    val notifyEmailSubscribers: FormField<Boolean> = FormField(
        HtmlUtils.createState(
            false
        ),
        ArrayList()
    )

    @FieldAnnotation
    val notifySMSSubscribers: FormField<Boolean> = FormField(
        HtmlUtils.createState(
            false
        ),
        ArrayList()
    )

    /**
     * Returns this form typed as itself for the ValidatedForm base.
     */
    override fun self() = this
}
