/*
 * Builds the edit form for the incident held by the view model, prefilling title, severity,
 * timezone, affected components and start date from that incident. Properties initialize in
 * declaration order, so the date formatter and captured date declared first are ready before
 * startDate uses them. The start date validator reads the timezone field each time it runs, so
 * picking another timezone moves its upper bound. Building the components field sets isChecked on
 * the caller's Components objects, because toMutableList copies the list but shares its elements.
 */
package com.zoho.mestatusiq

import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.FormField
import com.zoho.composeformlibrary.MultiFieldState
import com.zoho.composeformlibrary.fields.GroupedFields
import com.zoho.composeformlibrary.validators.RangeValidator
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.Severity
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.util.getAccountTimeZone
import com.zoho.mestatusiq.util.parseDate
import com.zoho.mestatusiq.util.returnCorrespondingDate
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditIncidentsForm(
    resourcesProvider: ResourcesProvider,
    timeZone: List<Timezones>,
    components: ArrayList<Components>,
    groupedComponentsArray: ArrayList<GroupedFields>,
    viewModel: IncidentsViewModel
) : Form() {
    /**
     * Read once at construction and used only for the start date fallback; the validators take a
     * fresh Date() each time they run.
     */
    private val time = Calendar.getInstance().time
    private val dateFormatter = SimpleDateFormat("MMM dd,yyyy", Locale.getDefault())
    private val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private var currentTime = timeFormatter.format(time)
    private var currentDate = dateFormatter.format(time)

    /**
     * A null component or name renders as the text "null", since toString on a null value yields
     * that string.
     */
    private fun componentName(c: Components?): String {
        return c?.displayName.toString()
    }

    @FormField
    val title = FieldState(
        state = mutableStateOf(viewModel.incidentItem.incidentTitle),
        validators = mutableListOf(RangeValidator())
    )

    /**
     * The option ids 6, 5, 3 and 2 get the same colors that getColor returns for them, so the
     * prefilled value shows the color of its matching option.
     */
    @FormField
    val severity = FieldState(
        state = mutableStateOf(
            Severity(
                severityId = viewModel.incidentItem.incidentSeverityId!!,
                name = viewModel.incidentItem.incidentSeverity.toString(),
                color = getColor(viewModel.incidentItem.incidentSeverityId!!)
            )
        ),
        options = mutableListOf(
            Severity(severityId = 6, name = resourcesProvider.getString(R.string.major_outage), color = R.color.red),
            Severity(severityId = 5, name = resourcesProvider.getString(R.string.partial_outage), color = R.color.orange),
            Severity(
                severityId = 3,
                name = resourcesProvider.getString(R.string.degraded_performance),
                color = R.color.yellow
            ),
            Severity(
                severityId = 2,
                name = resourcesProvider.getString(R.string.informational),
                color = R.color.dark_gray
            ),
        ),
        optionItemFormatter = ::severityName,
        optionColor = ::severityColor,
        validators = mutableListOf(RangeValidator()),
    )

    /**
     * currentTimeForTimezone casts this state to Timezones, so it must hold a Timezones entry or
     * null.
     */
    @FormField
    val timezone = FieldState(
        state = mutableStateOf(if (viewModel.incidentItem.incidentBeganAt.toString() != "") getAccountTimeZone(ArrayList(timeZone)) else null),
        validators = mutableListOf(RangeValidator()),
        options = timeZone.toMutableList(),
        optionItemFormatter = ::timezoneName,
    )

    /**
     * The preselected list is built from the same Components objects as the options, with matching
     * ones flagged isChecked.
     */
    @FormField
    val components = MultiFieldState(
        state = mutableStateOf(getSelectedComponents(components.toMutableList(), viewModel.incidentItem.incidentAffectedComponents)),
        validators = mutableListOf(RangeValidator()),
        options = components.toMutableList(),
        groupedOptions = groupedComponentsArray,
        optionItemFormatter = ::componentName
    )

    /**
     * Any id outside 6, 5, 3 and 2 falls back to black; for example, 4 gives R.color.black.
     */
    private fun getColor(severityID: Int): Int {
        return when (severityID) {
            6 -> R.color.red
            5 -> R.color.orange
            3 -> R.color.yellow
            2 -> R.color.dark_gray
            else -> R.color.black
        }
    }

    // Marks and collects the components that appear among the incident's affected components
    private fun getSelectedComponents(list: List<Components>, affectedComponents: ArrayList<IncidentAffectedComponents>?) : List<Components> {
        val selectedList = arrayListOf<Components>()
        // With a null or empty affected list every component is skipped, so the result is empty
        // and no isChecked flag is touched.
        list.forEach { component ->
            if (affectedComponents.isNullOrEmpty())
                return@forEach

            for (affected in affectedComponents) {
                if (affected.componentId == component.componentID) {
                    component.isChecked = true
                    selectedList.add(component)
                    // Stops at the first match, so a component listed twice is added once; for
                    // example, ids 1, 2, 3 against affected ids [2, 2] give only component 2.
                    break
                }
            }
        }
        return selectedList
    }

    /**
     * When incidentBeganAt equals the empty string, today is formatted and parsed back with "MMM
     * dd,yyyy", which drops the time of day: at 14:30 the field starts at 00:00 that day in the
     * default timezone.
     */
    @FormField
    val startDate = FieldState(
        state = mutableStateOf(if (viewModel.incidentItem.incidentBeganAt != "") parseDate(viewModel.incidentItem.incidentBeganAt.toString()) else dateFormatter.parse(currentDate)),
        validators = mutableListOf(
            RangeValidator(),
            RangeValidator(resourcesProvider.getString(R.string.error_update_date)) { value: Date? -> value != null && timezone.state.value != null && value.time <= currentTimeForTimezone() }
        )
    )

    /**
     * As with componentName, a null severity shows as "null".
     */
    private fun severityName(item: Severity?): String {
        return item?.name.toString()
    }

    /**
     * A null severity takes the app's text color instead of a severity color.
     */
    private fun severityColor(item: Severity?): Int {
        return item?.color ?: R.color.textColor
    }

    /**
     * Called only from the start date validator after its null check on timezone; the &&
     * short-circuit keeps the !! and the cast from running on a null value.
     */
    private fun currentTimeForTimezone(): Long {
        val currentTime = Date().toString()
        val selectedTimeZone: Timezones = timezone.state.value!! as Timezones
        return returnCorrespondingDate(
            selectedTimeZone.id,
            currentTime
        ).time
    }

    private fun timezoneName(item: Timezones?): String {
        return item?.name.toString()
    }

    override fun self(): Form {
        return this
    }
}
