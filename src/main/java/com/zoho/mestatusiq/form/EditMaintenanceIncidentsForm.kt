/*
 * Pre-fills the edit form for a maintenance incident from the wrapped incident state. The title is
 * copied, and severity is fixed to a single under-maintenance option. It also sets a default
 * timezone, the components that match the affected entries (marked checked), and a start date from
 * the began-at text or today. The start date's second rule reads the timezone field's state each
 * time it is checked, so a later timezone selection changes its result.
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
import unnamed.IncidentWrapper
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

class EditMaintenanceIncidentsForm(
    resourcesProvider: SettingsStore,
    timeZone: List<Timezones>,
    components: ArrayList<Components>,
    groupedComponentsArray: ArrayList<ComponentGroup>,
    viewModel: IncidentWrapper
) :
    ValidatedForm() {
    /**
     * These are declared ahead of startDate because property initializers run in order;
     * startDate's fallback needs dateFormatter and currentDate already set.
     */
    private val time = Calendar.getInstance().time
    private val dateFormatter = SimpleDateFormat("MMM dd,yyyy", Locale.getDefault())
    private val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private var currentTime = timeFormatter.format(time)
    /**
     * The date-only pattern drops the clock time, so parsing this string back gives today at 00:00
     * in the device zone.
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
     * The initial value and the only list option are both id 4, under maintenance, blue, so the
     * picker offers no other severity.
     */
    @Observable
    val severity: FormField =
        FormField(
            value = HtmlUtils.createState(
                Severity(
                    4,
                    resourcesProvider.getString(R.string.under_maintenance),
                    R.color.blue
                )
            ),
            rule = ListUtils.toList(
                ValidationRule(),
            ),
            list = ListUtils.toList(
                Severity(
                    4,
                    resourcesProvider.getString(R.string.under_maintenance),
                    R.color.blue
                )
            ),
            displayName = { severityName(it as? Severity?) },
            color = { severityColor(it as? Severity?) }
        )

    @Observable
    val timezone: FormField =
        FormField(
            value = run {
                // A timezone is preselected only when the began-at text is non-empty (null renders
                // as "null", which counts); otherwise the state starts null.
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
                ValidationRule(),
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
                    ConditionalFunction(1) { getStartDateMillis(this) },
                    resourcesProvider.getString(R.string.error_update_date),
                ),
            )
        )

    /**
     * Matches are returned in the components' order. For example, component ids 1, 2 and 3 against
     * affected ids 2, 2 yield [2]. An empty affected list returns an empty list.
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
                    // The copied ArrayList shares its elements, so this flag also shows on the
                    // objects held in data.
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
         * A null component produces the text "null" rather than an empty name.
         */
        private fun componentName(components: Components?): String =
            components?.displayName.toString()

        private fun timezoneName(timezones: Timezones?): String = timezones?.name.toString()
        private fun severityName(severity: Severity?): String = severity?.name.toString()
        private fun severityColor(severity: Severity?): Int = severity?.color ?: R.color.textColor

        /**
         * Current time in the selected timezone, recomputed on each check. With no timezone
         * selected, the device's current time is used.
         */
        private fun getStartDateMillis(form: EditMaintenanceIncidentsForm): Long {
            val currentDate = Date().toString()
            // Only a Timezones value takes the zone path; any other type also returns early,
            // before convertTimezoneDate is reached.
            val selectedTimezone = form.timezone.state.value as? Timezones ?: return Date().time
            val currentDateTimezone =
                AppUtils.convertTimezoneDate(
                    selectedTimezone.id,
                    currentDate
                )
            return currentDateTimezone.time
        }
    }

    /**
     * Returns this instance typed as the base ValidatedForm.
     */
    override fun self(): ValidatedForm = this
}
