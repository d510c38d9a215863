/*
 * Builds the form for editing a maintenance incident, seeding each @FormField from
 * viewModel.incidentItem: title, severity, timezone, affected components and start date. Each
 * field pairs Compose mutable state with RangeValidator instances, and option fields take display
 * functions from the companion object. The start-date check is a lambda that calls startDateMillis
 * each time it runs, and that function reads this form's timezone field. getSelectedComponents
 * runs while the properties initialise, and it marks and preselects the components the incident
 * names.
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
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditMaintenanceIncidentsForm(resourcesProvider: ResourcesProvider, timeZone: List<Timezones>, components: ArrayList<Components>, groupedComponentsArray: ArrayList<GroupedFields>, viewModel: MaintenanceViewModel) : Form() {
    /**
     * Captured once at construction, and every default below derives from this instant.
     */
    private val time = Calendar.getInstance().time
    private val dateFormatter = SimpleDateFormat("MMM dd,yyyy", Locale.getDefault())
    private val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private var currentTime = timeFormatter.format(time)
    /**
     * currentDate keeps only month, day and year, so parsing it back in startDate yields midnight
     * of the construction day: a form built at 14:30 defaults to 00:00 that day.
     */
    private var currentDate = dateFormatter.format(time)

    @FormField
    val title = FieldState(mutableStateOf(viewModel.incidentItem.incidentTitle), mutableListOf(RangeValidator()))

    /**
     * The option list holds one entry equal to the initial value, so no other severity can be
     * chosen.
     */
    @FormField
    val severity = FieldState(mutableStateOf(Severity(4,resourcesProvider.getString(R.string.under_maintenance), R.color.blue)),
        mutableListOf(RangeValidator()),
        options = mutableListOf(Severity(4,resourcesProvider.getString(R.string.under_maintenance), R.color.blue)),
        optionItemFormatter = ::severityName,
        optionColor = ::severityColor)

    /**
     * Preselected through getAccountTimeZone whenever incidentBeganAt has non-empty text;
     * otherwise null, and startDateMillis then falls back to device time.
     */
    @FormField
    val timezone =
        FieldState(mutableStateOf(if (viewModel.incidentItem.incidentBeganAt.toString() != "") getAccountTimeZone(ArrayList(timeZone)) else null),
            mutableListOf(RangeValidator()), options = timeZone.toMutableList(), optionItemFormatter = ::timezoneName)


    @FormField
    val components = MultiFieldState(
        mutableStateOf(getSelectedComponents(components.toMutableList(),viewModel.incidentItem.incidentAffectedComponents)),
        mutableListOf(RangeValidator()), components.toMutableList(), groupedComponentsArray, ::componentName)

    /**
     * The second validator passes only when the date is at or before the current time computed by
     * startDateMillis.
     */
    @FormField
    val startDate = FieldState(mutableStateOf(if(viewModel.incidentItem.incidentBeganAt != "") parseDate(viewModel.incidentItem.incidentBeganAt.toString()) else dateFormatter.parse(currentDate)),
        mutableListOf(RangeValidator(), RangeValidator(resourcesProvider.getString(
            R.string.error_update_date)){ value -> (value as Date).time <= startDateMillis(this@EditMaintenanceIncidentsForm) }))



    companion object {
        // A null option renders as the text "null", since toString is applied to the null-safe
        // result.
        private fun severityName(it: Severity?): String {
            return it?.name.toString()
        }

        private fun severityColor(it:Severity?): Int {
            return  it?.color ?: R.color.textColor
        }


        private fun timezoneName(it: Timezones?): String {
            return it?.name.toString()
        }

        // Evaluated at each validation, so the bound is the current time rather than the time the
        // form was created. Without a selected timezone, the device's current time is used.
        private fun startDateMillis(incidentsForm: EditMaintenanceIncidentsForm): Long {
            val selectedTimezone = incidentsForm.timezone.state.value ?: return Date().time
            return returnCorrespondingDate(selectedTimezone.id, Date().toString()).time

        }

        private fun componentName(it: Components?): String {
            return it?.displayName.toString()
        }

    }

    override fun self(): Form {
        return this
    }

    /**
     * Keeps the order of componentsMutableList and adds each component at most once, because the
     * break stops at the first matching componentId even if data repeats it. isChecked is set on
     * the component objects themselves, and the components field also uses those objects as its
     * options. Empty data yields an empty list.
     */
    private fun getSelectedComponents(componentsMutableList: List<Components>, data:ArrayList<IncidentAffectedComponents>): List<Components> {
        val components = mutableListOf<Components>()
        componentsMutableList.forEach{components1->
            if (data != null && data.isEmpty()){

            }else{
                for (components2 in data) {
                    if (components2.componentId==components1.componentID){
                        components1.isChecked=true
                        components.add(components1)
                        break
                    }
                }
            }
        }
        return components
    }

}
