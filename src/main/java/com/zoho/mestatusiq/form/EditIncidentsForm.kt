/*
 * Pre-fills an incident edit form from the view model's current incident. The title is copied
 * directly. Severity is chosen from a fixed four-option list. A default timezone is found through
 * AppUtils. Components are marked checked where their ids match the incident's affected
 * components. The start date is the incident's began-at time, or today when that text is empty.
 * The display-name and color lambdas route to null-tolerant companion helpers. The start date's
 * second rule reads the timezone field's state each time it is checked.
 */
package com.zoho.mestatusiq.form

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.Severity
import com.zoho.mestatusiq.data.Timezones
import unnamed.AppUtils
import unnamed.ComponentGroup
import unnamed.ComponentsFormField
import unnamed.ConditionalFunction
import unnamed.FormField
import unnamed.HtmlUtils
import unnamed.IncidentActionsViewModel
import unnamed.ListUtils
import unnamed.Observable
import unnamed.SettingsStore
import unnamed.ValidatedForm
import unnamed.ValidationRule
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditIncidentsForm(
    resourcesProvider: SettingsStore,
    timeZone: List<Timezones>,
    components: ArrayList<Components>,
    groupedComponentsArray: ArrayList<ComponentGroup>,
    viewModel: IncidentActionsViewModel,
) :
    ValidatedForm() {
    /**
     * These are declared before startDate because Kotlin runs property initializers in order; if
     * they sat below it, currentDate would still be null when startDate's fallback parses it.
     */
    private val time = Calendar.getInstance().time
    private val dateFormatter = SimpleDateFormat("MMM dd,yyyy", Locale.getDefault())
    private val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private var currentTime = timeFormatter.format(time)
    /**
     * Formatting and then reparsing with the date-only pattern drops the clock time, so the
     * fallback start date is today at midnight in the device zone; for example, a 14:35 reading
     * becomes 00:00 of the same day.
     */
    private var currentDate = dateFormatter.format(time)

    @Observable
    val title: FormField =
        FormField(
            value = HtmlUtils.createState(viewModel.uiState.incident.incidentTitle),
            rule = ListUtils.toList(
                ValidationRule(),
                ValidationRule(
                    resourcesProvider.getString(R.string.error_emoji_not_allowed)
                ),
            )
        )

    /**
     * incidentSeverityId must be non-null, or the !! throws during construction. The four options
     * use the same ids and colors that getColor maps.
     */
    @Observable
    val severity: FormField =
        FormField(
            value = HtmlUtils.createState(
                Severity(
                    viewModel.uiState.incident.incidentSeverityId!!,
                    viewModel.uiState.incident.incidentSeverity.toString(),
                    getColor(viewModel.uiState.incident.incidentSeverityId!!)
                )
            ),
            rule = ListUtils.toList(
                ValidationRule(),
            ),
            list = ListUtils.toList(
                Severity(
                    6,
                    resourcesProvider.getString(R.string.major_outage),
                    R.color.red
                ), Severity(
                    5,
                    resourcesProvider.getString(R.string.partial_outage),
                    R.color.orange
                ), Severity(
                    3,
                    resourcesProvider.getString(R.string.degraded_performance),
                    R.color.yellow
                ), Severity(
                    2,
                    resourcesProvider.getString(R.string.informational),
                    R.color.dark_gray
                )
            ),
            displayName = { severityName(it as? Severity?) },
            color = { severityColor(it as? Severity?) }
        )

    @Observable
    val timezone: FormField =
        FormField(
            value = run {
                // A timezone is preselected only when the began-at text is non-empty (a null
                // renders as "null" and counts as non-empty); otherwise the state starts null and
                // startDateMillis falls back to device time.
                val v = if (viewModel.uiState.incident.incidentBeganAt.toString() != "") {
                    if (timeZone.isEmpty()) null else AppUtils.findDefaultTimezone(
                        ArrayList(
                            timeZone
                        )
                    )
                } else null
                HtmlUtils.createState(v)
            },
            rule = ListUtils.toList(
                ValidationRule()
            ),
            list = ArrayList(timeZone),
            displayName = { timezoneName(it as? Timezones?) }
        )

    @Observable
    val components: ComponentsFormField =
        ComponentsFormField(
            value = HtmlUtils.createState(
                getSelectedComponents(
                    ArrayList(components),
                    viewModel.uiState.incident.incidentAffectedComponents
                )
            ),
            rule = ListUtils.toList(
                ValidationRule(),
            ),
            data = ArrayList(components),
            groupedComponentsArray = groupedComponentsArray,
            displayName = { componentName(it as? Components?) }
        )

    @Observable
    val startDate: FormField =
        FormField(
            value = HtmlUtils.createState(
                if (viewModel.uiState.incident.incidentBeganAt != "")
                    AppUtils.parseDateTime(viewModel.uiState.incident.incidentBeganAt.toString())
                else
                    dateFormatter.parse(currentDate)
            ),
            rule = ListUtils.toList(
                ValidationRule(),
                ValidationRule(
                    ConditionalFunction(1) { startDateMillis(this) },
                    resourcesProvider.getString(R.string.error_update_date)
                )
            )
        )

    /**
     * Ids other than 6, 5, 3 and 2 get black; for example, id 4 maps to R.color.black.
     */
    private fun getColor(toInt: Int): Int {
        return when (toInt) {
            6 -> R.color.red
            5 -> R.color.orange
            3 -> R.color.yellow
            2 -> R.color.dark_gray
            else -> R.color.black
        }
    }

    /**
     * The result follows the components' order, not the affected list's order. For example,
     * components with ids 1, 2 and 3 against affected ids 3, 1 and 1 yield [1, 3]. An empty
     * affected list yields an empty result.
     */
    private fun getSelectedComponents(
        componentsMutableList: MutableList<Components>,
        incidentAffectedComponents: ArrayList<IncidentAffectedComponents>,
    ): List<Components> {
        val componentList = ArrayList<Components>()
        componentsMutableList.forEach { containList ->
            if (incidentAffectedComponents?.isEmpty() == true) return@forEach
            for (selectComponent in incidentAffectedComponents) {
                if (selectComponent.componentId == containList.componentID) {
                    // ArrayList copies only references, so this flag is also set on the objects
                    // held in data and in the caller's components list.
                    containList.isChecked = true
                    componentList.add(containList)
                    // Stopping at the first matching id means a component listed twice among the
                    // affected entries is added once.
                    break
                }
            }
        }
        return componentList
    }

    companion object {
        /**
         * This runs at validation time. With a Timezones selected, it returns now re-expressed in
         * that zone's id. With null or any other value, it returns the device's current millis.
         */
        private fun startDateMillis(form: EditIncidentsForm): Long {
            val currentDate = Date().toString()
            val selectedTimezone = form.timezone.state.value as? Timezones ?: return Date().time
            val currentDateTimezone =
                AppUtils.convertTimezoneDate(
                    selectedTimezone.id, currentDate
                )
            return currentDateTimezone.time
        }

        /**
         * These helpers turn a null item into the text "null" via toString(); only severityColor
         * substitutes a fallback, R.color.textColor.
         */
        private fun componentName(components: Components?): String = components?.displayName.toString()
        private fun timezoneName(timezones: Timezones?): String = timezones?.name.toString()
        private fun severityName(severity: Severity?): String = severity?.name.toString()
        private fun severityColor(severity: Severity?): Int = severity?.color ?: R.color.textColor
    }

    /**
     * Returns this instance typed as the base ValidatedForm.
     */
    override fun self(): ValidatedForm = this
}
