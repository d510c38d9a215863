/*
 * Models the create-incident form as a set of annotated field states, each holding Compose mutable
 * state, its validators and, for pick lists, its options and formatters. Constructor arguments
 * supply the timezone, component and grouped-component options, and the initial timezone. Option
 * and default texts are read from resources once, at construction. The date validators are lambdas
 * that read this form's own timezone and startDate states whenever they run, so changing either
 * field changes how the dates are checked.
 */
package com.zoho.mestatusiq

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.FormField
import com.zoho.composeformlibrary.MultiFieldState
import com.zoho.composeformlibrary.fields.GroupedFields
import com.zoho.composeformlibrary.validators.RangeValidator
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.Severity
import com.zoho.mestatusiq.data.Status
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.util.getAccountTimeZone
import com.zoho.mestatusiq.util.returnCorrespondingDate
import java.util.Calendar
import java.util.Date

/**
 * Constructor parameters only seed field options and initial values; they are not kept as
 * properties.
 */
class CreateIncidentsForm(
    resourcesProvider: ResourcesProvider,
    timeZone: List<Timezones>,
    components: ArrayList<Components>,
    groupedComponentsArray: ArrayList<GroupedFields>
) : Form() {

    companion object {
        /**
         * Calling toString on a nullable value yields the text "null" when the severity or its
         * name is null, so the formatter never returns a Kotlin null.
         */
        private fun severityName(severity: Severity?): String {
            return severity?.name.toString()
        }

        /**
         * Falls back to R.color.textColor when there is no severity or it has no color.
         */
        private fun severityColor(severity: Severity?): Int {
            return if (severity?.color != null) severity.color else R.color.textColor
        }

        /**
         * This and the next two helpers use the same null-to-"null" text rule as severityName.
         */
        private fun statusName(status: Status?): String {
            return status?.name.toString()
        }

        private fun componentName(components: Components?): String {
            return components?.displayName.toString()
        }

        private fun timezoneName(timezones: Timezones?): String {
            return timezones?.name.toString()
        }

        /**
         * Without a selected timezone, as when the form was built with an empty timezone list,
         * the device's current time is used. It runs on each validation, so it uses the timezone
         * selected at that moment.
         */
        private fun startDateFromTimezone(form: CreateIncidentsForm): Long {
            val rawOffset = Date().toString()
            val selectedTimezone = form.timezone.state.value ?: return Date().time
            return returnCorrespondingDate(selectedTimezone.id, rawOffset).time
        }

        /**
         * Computes the same value as startDateFromTimezone, so the end date has the same upper
         * bound as the start date.
         */
        private fun endDateFromTimezone(form: CreateIncidentsForm): Long {
            val rawOffset = Date().toString()
            val selectedTimezone = form.timezone.state.value ?: return Date().time
            return returnCorrespondingDate(selectedTimezone.id, rawOffset).time
        }

        /**
         * Reads the start date's current value. If that value is null or not a Date, the bound
         * becomes 0, so any non-null end date passes. For example, a start of 1000 ms rejects an
         * end of 900 ms and accepts 1000 ms.
         */
        private fun endDateFromStart(form: CreateIncidentsForm): Long {
            val endDate = form.startDate.state.value as? Date
            return endDate?.time ?: 0L
        }
    }

    /**
     * Captured once at construction, so startDate and endDate begin at the same instant and the
     * end-after-start check passes at first.
     */
    private val time = Calendar.getInstance().time

    /**
     * Taken from the application singleton, which must be available before the form is built
     * because the status fields read strings from it at construction.
     */
    private val context: Context = StatusIqApplication.instance.applicationContext

    @FormField val title = FieldState(
        state = mutableStateOf<String?>(value = null),
        validators = mutableListOf(RangeValidator())
    )

    /**
     * Starts with no selection. The options list severityId 6, 5, 3 and 2 in that order, and
     * optionColor maps each one to its color resource.
     */
    @FormField val severity = FieldState(
        state = mutableStateOf<Severity?>(
            value = null
        ),
        validators = mutableListOf(RangeValidator()),
        options = mutableListOf(
            Severity(
                severityId = 6,
                name = resourcesProvider.getString(R.string.major_outage),
                color = R.color.red
            ),
            Severity(
                severityId = 5,
                name = resourcesProvider.getString(R.string.partial_outage),
                color = R.color.orange
            ),
            Severity(
                severityId = 3,
                name = resourcesProvider.getString(R.string.degraded_performance),
                color = R.color.yellow,
            ),
            Severity(
                severityId = 2,
                name = resourcesProvider.getString(R.string.informational),
                color = R.color.dark_gray,
            )
        ),
        optionItemFormatter = { severity: Severity? -> severityName(severity) },
        optionColor = { severity: Severity? -> severityColor(severity) }
    )

    /**
     * The initial value is a separate Status object built with the same id and name as the first
     * option.
     */
    @FormField
    val status = FieldState(
        state = mutableStateOf(
            Status(statusId = 10,
                name = context.getString(R.string.acknowledged)
            )
        ),
        validators = mutableListOf(RangeValidator()),
        options = mutableListOf(
            Status(statusId = 10, name = context.getString(R.string.acknowledged)),
            Status(statusId = 11, name = context.getString(R.string.investigating)),
            Status(statusId = 12, name = context.getString(R.string.identified)),
            Status(statusId = 13, name = context.getString(R.string.observing))
        ),
        optionItemFormatter = { status: Status? -> statusName(status) }

    )

    /**
     * Prefilled with the acknowledged update text to match the initial status. Nothing here
     * changes it when the status changes.
     */
    @FormField val statusUpdate = FieldState(
        state = mutableStateOf(
            value = context.getString(
                R.string.acknowledged_update
            )
        ),
        validators = mutableListOf(RangeValidator())
    )

    /**
     * No validators, so any value, including an empty one, passes.
     */
    @FormField
    val resolvedStatusUpdate = FieldState(
        state = mutableStateOf(
            value = context.getString(R.string.resolved_update)
        ),
        validators = mutableListOf()
    )

    /**
     * getAccountTimeZone picks the initial entry from a copy of the list. An empty list leaves the
     * selection null, and the date checks then compare against device time.
     */
    @FormField val timezone = FieldState(
        state = mutableStateOf(
            if (!timeZone.isNullOrEmpty()) getAccountTimeZone(ArrayList(timeZone)) else null
        ),
        options = timeZone.toMutableList(),
        validators = mutableListOf(RangeValidator()),
        optionItemFormatter = { timezones: Timezones? -> timezoneName(timezones) }
    )

    /**
     * Starts with nothing selected. The flat options and the grouped options are passed in
     * separately.
     */
    @FormField val components = MultiFieldState(
        state = mutableStateOf(
            emptyList<Components>()
        ),
        options = components.toMutableList(),
        validators = mutableListOf(RangeValidator()),
        optionItemFormatter = { components: Components? -> componentName(components) },
        groupedOptions = groupedComponentsArray
    )

    // The start date may not lie after the current time of the selected timezone.
    @FormField val startDate = FieldState(
        state = mutableStateOf(Date(this.time.time)),
        validators = mutableListOf(
            RangeValidator(),
            RangeValidator(
                resourcesProvider.getString(R.string.error_update_date)
            ) { value: Date? -> value != null && value.time <= startDateFromTimezone(this) }
        )
    )

    // The end date must follow the start date and may not lie after the current time of the selected timezone.
    @FormField val endDate = FieldState(
        state = mutableStateOf(Date(this.time.time)),
        validators = mutableListOf(
            RangeValidator(),
            RangeValidator(
                resourcesProvider.getString(R.string.error_end_time)
            ) { value: Date? -> value != null && value.time >= endDateFromStart(this) },
            RangeValidator(
                resourcesProvider.getString(R.string.error_update_date)
            ) { value: Date? -> value != null && value.time <= endDateFromTimezone(this) }
        )
    )

    /**
     * This flag and the SMS flag start false and have no validators.
     */
    @FormField val notifyEmailSubscribers = FieldState(
        state = mutableStateOf(false),
        validators = mutableListOf()
    )

    @FormField val notifySMSSubscribers = FieldState(
        state = mutableStateOf(false),
        validators = mutableListOf()
    )

    /**
     * Returns this same instance.
     */
    override fun self(): Form {
        return this
    }

}
