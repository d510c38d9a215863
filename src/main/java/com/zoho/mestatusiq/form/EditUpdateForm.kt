/*
 * Builds the form for editing an existing incident status update, and seeds the fields from the
 * filter's status details in the actions view model. The timezone field defaults to a zone picked
 * from the given list. The update date is bounded by the current time in that zone and by the
 * incident's start time. Both bounds are read each time a rule runs, so changing the timezone
 * moves the upper bound without rebuilding the form.
 */
package com.zoho.mestatusiq.form

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Timezones

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import unnamed.AppUtils
import unnamed.FieldAnnotation
import unnamed.FormField
import unnamed.HtmlUtils
import unnamed.IncidentActionsViewModel
import unnamed.ListUtils
import unnamed.SettingsStore
import unnamed.ValidatedForm
import unnamed.ValidationRule

class EditUpdateForm(
    resourcesProvider: SettingsStore,
    timeZone: List<Timezones>,
    incidentsViewModel: IncidentActionsViewModel
) : ValidatedForm<EditUpdateForm>() {

    /**
     * This is the single construction-time instant, reused as the default update date and for the
     * formatted strings.
     */
    private val time = Calendar.getInstance().time

    private val dateFormatter = SimpleDateFormat("MMM dd,yyyy", Locale.getDefault())
    private val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private val currentTime = timeFormatter.format(time)
    private val currentDate = dateFormatter.format(time)

    /**
     * Takes the status from the filter's status details, with no rules attached.
     */
    @FieldAnnotation
    val status = FormField(HtmlUtils.createState(incidentsViewModel.filter.statusDetails.incidentStatus))

    @FieldAnnotation
    val statusUpdate: FormField<String> = FormField(
        HtmlUtils.createState(incidentsViewModel.filter.statusDetails.incidentStatusDesc),
        rules = ListUtils.toArrayList(ValidationRule())
    )

    @FieldAnnotation
    val timezone: FormField<Timezones> = FormField(
        HtmlUtils.createState(
            if (timeZone.isNotEmpty()) {
                // Used only when the list is non-empty; otherwise the field starts as null.
                AppUtils.findDefaultTimezone(ArrayList<Timezones>(timeZone))
            } else null
        ),
        rules = ListUtils.toArrayList(
            ValidationRule()
        ),
        options = ArrayList<Timezones>(timeZone),
        task = { it: Timezones? ->
            it?.name.toString()
        }
    )

    @FieldAnnotation
    val updateDate: FormField<Date> = FormField(
        HtmlUtils.createState(
            if (incidentsViewModel.filter.statusDetails.statusUpdatedAt != "") {
                // An empty string means no stored update time; any other value is parsed as a
                // date-time.
                AppUtils.parseDateTime(incidentsViewModel.filter.statusDetails.statusUpdatedAt.toString())
            } else {
                // Without a stored update time, the default is the current device time,
                // keeping the time of day.
                time
            }
        ),
        rules = ListUtils.toArrayList(
            ValidationRule(),
            // The update date may not lie after the current time in the selected timezone
            ValidationRule(
                { value: Date? ->
                    val currdate = Date().toString()
                    // Converts the current time's default string into the selected zone; for
                    // example, a date one hour past that converted time fails with
                    // error_update_date.
                    val maxDate = AppUtils.convertTimezoneDate(
                        this.timezone.state.value!!.id,
                        currdate
                    ).time
                    (value?.time ?: 0L) <= maxDate
                },
                resourcesProvider.getString(R.string.error_update_date)
            ),
            // The update date may not lie before the start of the incident
            ValidationRule(
                { value: Date? ->
                    val minDate = AppUtils.parseIsoTime(
                        incidentsViewModel.filter.incident.incidentBeganAt.toString()
                    )
                    (value?.time ?: 0L) >= minDate
                },
                resourcesProvider.getString(R.string.error_end_time)
            ),
        )
    )


    /**
     * Returns this form typed as itself for the ValidatedForm base.
     */
    override fun self() = this
}
