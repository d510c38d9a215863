/*
 * Builds the form for editing an existing maintenance status update, and seeds each field from the
 * status details in the wrapper's state. Each field keeps its value in state made by
 * HtmlUtils.createState. The update date's rules read the timezone field and the incident start
 * time only when they run, so a timezone must be chosen before the date is validated. self() hands
 * the ValidatedForm base this concrete form.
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
import unnamed.IncidentWrapper
import unnamed.ListUtils
import unnamed.SettingsStore
import unnamed.ValidatedForm
import unnamed.ValidationRule

class EditMaintenanceUpdateForm(
    resourcesProvider: SettingsStore,
    timeZone: List<Timezones>,
    incidentsViewModel: IncidentWrapper
) : ValidatedForm<EditMaintenanceUpdateForm>() {

    /**
     * This instant is taken once, when the form is built, and the formatted date and time strings
     * come from it.
     */
    private val time = Calendar.getInstance().time

    private val dateFormatter = SimpleDateFormat("MMM dd,yyyy", Locale.getDefault())
    private val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private val currentTime = timeFormatter.format(time)
    /**
     * The date-only pattern drops the time of day, so parsing this string back gives midnight of
     * today.
     */
    private val currentDate = dateFormatter.format(time)

    @FieldAnnotation
    val status = FormField(HtmlUtils.createState(incidentsViewModel.state.statusDetails.incidentStatus))

    @FieldAnnotation
    val statusUpdate: FormField<String> = FormField(
        HtmlUtils.createState(incidentsViewModel.state.statusDetails.incidentStatusDesc),
        rules = ListUtils.toArrayList(ValidationRule())
    )

    @FieldAnnotation
    val timezone: FormField<Timezones> = FormField(
        HtmlUtils.createState(
            if (timeZone.isNotEmpty()) {
                // This is reached only with a non-empty list, and it gets its own copy of that
                // list; with no timezones the field starts as null.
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
            if (incidentsViewModel.state.statusDetails.statusUpdatedAt != "") {
                AppUtils.parseDateTime(incidentsViewModel.state.statusDetails.statusUpdatedAt.toString())
            } else {
                // For example, a form built at 14:30 defaults to 00:00 of the same day in the
                // device's default timezone.
                dateFormatter.parse(currentDate)
            }
        ),
        rules = ListUtils.toArrayList(
            ValidationRule(),
            // The update date may not lie after the current time in the selected timezone
            ValidationRule(
                { value: Date? ->
                    val currdate = Date().toString()
                    // The current Date's default text and the selected timezone id become the
                    // upper bound; a null value counts as 0L in both comparisons.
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
                        incidentsViewModel.state.incident.incidentBeganAt.toString()
                    )
                    (value?.time ?: 0L) >= minDate
                },
                resourcesProvider.getString(R.string.error_end_time)
            ),
        )
    )

    /**
     * Returns this form typed as itself so the base class can work with the concrete type.
     */
    override fun self() = this
}
