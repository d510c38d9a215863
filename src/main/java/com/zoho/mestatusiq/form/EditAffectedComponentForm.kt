/*
 * Builds a validated edit form for one affected component of an incident. It pre-fills the
 * component's display name, its start and end times parsed into dates, a duration combined from
 * those two times, and a timezone id picked from the supplied list. Each field wraps its value in
 * a state holder and carries its rules. The date rules take companion lambdas that read this
 * form's live state when they run, and they cast the timezone state to String, so that field must
 * keep holding an id string.
 */
package com.zoho.mestatusiq.form

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.Timezones
import unnamed.AppUtils
import unnamed.ComposeColorConverter
import unnamed.ConditionalFunction
import unnamed.FormField
import unnamed.HtmlUtils
import unnamed.ListUtils
import unnamed.Observable
import unnamed.SettingsStore
import unnamed.ValidatedForm
import unnamed.ValidationRule
import java.util.ArrayList
import java.util.Date

/**
 * resourcesProvider only supplies error-message strings; timeZone and incidentAffectedComponent
 * are read once, while the fields initialize.
 */
class EditAffectedComponentForm(
    resourcesProvider: SettingsStore,
    timeZone: List<Timezones>,
    incidentAffectedComponent: IncidentAffectedComponents,
) :
    ValidatedForm() {
    /**
     * Both times pass through toString(), so a null start or end reaches combine as the text
     * "null".
     */
    private val durationData: String? =
        ComposeColorConverter.combine(
            incidentAffectedComponent.startTime.toString(),
            incidentAffectedComponent.endTime.toString()
        )

    @Observable
    val affectedComp: FormField =
        FormField(
            value = HtmlUtils.createState(incidentAffectedComponent.displayName),
            rule = ListUtils.toList(
                ValidationRule()
            )
        )

    /**
     * If the saved id is present in the list, it is selected. If the saved id is empty and "UTC"
     * is present, UTC is selected. If neither is found, the list's first entry is used. An empty
     * list leaves the state null.
     */
    @Observable
    val timezone: FormField =
        FormField(
            value = run {
                // Saved timezone first, then UTC, then the first available one
                val tz = if (timeZone.isEmpty()) null else {
                    val timezones = ArrayList(timeZone)
                    val savedTimezoneId = AppUtils.tzStore.timezoneId
                    val match = if (savedTimezoneId.isEmpty()) {
                        timezones.firstOrNull { it.id == "UTC" } ?: timezones.firstOrNull()
                    } else {
                        timezones.firstOrNull { it.id == savedTimezoneId }
                            ?: timezones.firstOrNull { it.id == "UTC" }
                            ?: timezones.firstOrNull()
                    }
                    // Only the id string is stored, which the companion's current-time helpers
                    // cast back to String.
                    match?.id ?: "UTC"
                }
                HtmlUtils.createState(tz)
            },
            rule = ListUtils.toList(
                ValidationRule()
            )
        )

    @Observable
    val startDate: FormField =
        FormField(
            value = HtmlUtils.createState(
                AppUtils.parseDateTime(
                    incidentAffectedComponent.startTime.toString(),
                )
            ),
            rule = ListUtils.toList(
                ValidationRule(),
                ValidationRule(
                    ConditionalFunction(1) { startCurrentMillis(this) },
                    resourcesProvider.getString(R.string.error_update_date)
                ),
            )
        )

    /**
     * The first rule is given the start date's millis and the second the current time in the
     * chosen zone, both read at validation time, so edits to startDate or timezone are picked up
     * without rebuilding the form.
     */
    @Observable
    val endDate: FormField =
        FormField(
            value = HtmlUtils.createState(
                AppUtils.parseDateTime(
                    incidentAffectedComponent.endTime.toString(),
                )
            ),
            rule = ListUtils.toList(
                ValidationRule(
                    ConditionalFunction(2) { startValueMillis(this) },
                    resourcesProvider.getString(R.string.error_end_time)
                ),
                ValidationRule(
                    ConditionalFunction(1) { endCurrentMillis(this) },
                    resourcesProvider.getString(R.string.error_update_date)
                ),
            )
        )

    @Observable
    val duration: FormField =
        FormField(
            value = HtmlUtils.createState(
                durationData
            )
        )

    companion object {
        // Reads the start date as it stands when the rule runs; an empty start yields 0L.
        private fun startValueMillis(form: EditAffectedComponentForm): Long {
            return (form.startDate.state.value as Date?)?.time ?: 0L
        }

        // Formats now with Date.toString() in the device zone, has AppUtils re-express it in the
        // selected timezone id, and returns that instant's epoch millis.
        private fun startCurrentMillis(form: EditAffectedComponentForm): Long {
            val currentDate = Date().toString()
            val selectedTimezone = form.timezone.state.value as String
            val currentDateTimezone =
                AppUtils.convertTimezoneDate(selectedTimezone = selectedTimezone,
                    currentDate = currentDate)
            return currentDateTimezone.time
        }

        // Same computation as startCurrentMillis, used by the end date's rule.
        private fun endCurrentMillis(form: EditAffectedComponentForm): Long {
            val currentDate = Date().toString()
            val selectedTimezone = form.timezone.state.value as String
            val currentDateTimezone =
                AppUtils.convertTimezoneDate(selectedTimezone = selectedTimezone,
                    currentDate = currentDate)
            return currentDateTimezone.time
        }
    }

    /**
     * Returns this instance typed as the base ValidatedForm.
     */
    override fun self(): ValidatedForm = this
}
