/*
 * Builds an editable form for an existing maintenance entry, seeding every field from
 * viewModel.maintenanceItem when the object is constructed. Plain fields hold the entry's title,
 * description, schedule, status, timezone and affected components, while the @FormField fields
 * hold the email and SMS notification choices. The init block turns the numeric frequency id into
 * a labelled Frequency through getFrequency, and picks the affected components through
 * getSelectedComponents, which sets isChecked on the caller's Components objects. Construction
 * needs a non-null maintenanceItem with a non-null maintenanceFreqId, otherwise the !! operators
 * throw NullPointerException.
 */
package com.zoho.mestatusiq

import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.FormField
import com.zoho.composeformlibrary.fields.GroupedFields
import com.zoho.composeformlibrary.validators.RangeValidator
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.Frequency
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.MaintenanceFreqInfo
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.util.getAccountTimeZone
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class NotifySubscribersForm(resourcesProvider: ResourcesProvider, timeZone:List<Timezones>, groupedComponentsArray:ArrayList<GroupedFields>,components:ArrayList<Components>, viewModel: MaintenanceViewModel) : Form() {

    val maintenanceTitle: FieldState<String?>
    val maintenanceDesc: FieldState<String?>
    val frequency: FieldState<Frequency?>
    val freqType: FieldState<String?>
    val frequencyInfo: FieldState<MaintenanceFreqInfo?>
    val startTime: FieldState<String?>
    val endTime: FieldState<String?>
    val maintenanceStatus: FieldState<Int?>
    val timezone: FieldState<Timezones?>
    val components: FieldState<String?>
    val getComponents: FieldState<List<Components>>

    @FormField
    val notifyEmailSubscribersNow: FieldState<Boolean?>

    @FormField
    val notifySMSSubscribersNow: FieldState<Boolean?>

    @FormField
    val notifyEmailSubscribers1Hour: FieldState<Boolean?>

    @FormField
    val notifySMSSubscribers1Hour: FieldState<Boolean?>

    @FormField
    val notifyEmailSubscribers24Hours: FieldState<Boolean?>

    @FormField
    val notifySMSSubscribers24Hours: FieldState<Boolean?>

    @FormField
    val notifyEmailSubscribersWhenMaintenanceStarts: FieldState<Boolean?>

    @FormField
    val notifySMSSubscribersWhenMaintenanceStarts: FieldState<Boolean?>

    @FormField
    val notifyEmailSubscribersWhenMaintenanceEnds: FieldState<Boolean?>

    @FormField
    val notifySMSSubscribersWhenMaintenanceEnds: FieldState<Boolean?>

    @FormField
    val notifyEmailSubscribersBeforeMaintenanceStarts: List<FieldState<String>>

    @FormField
    val notifySMSSubscribersBeforeMaintenanceStarts: List<FieldState<String>>

    init {
        maintenanceTitle = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceTitle))
        maintenanceDesc = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceDesc))
        // getFrequency is evaluated separately for frequency and freqType, and both results come
        // from the same id; an id outside the known set leaves both fields null.
        frequency = FieldState(mutableStateOf(getFrequency(resourcesProvider, viewModel.maintenanceItem?.maintenanceFreqId!!)))
        freqType = FieldState(mutableStateOf(getFrequency(resourcesProvider, viewModel.maintenanceItem?.maintenanceFreqId!!)?.name))
        frequencyInfo = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceFreqInfo))
        startTime = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceWillBeginAt))
        endTime = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceWillEndAt))
        maintenanceStatus = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceStatus))
        // When the timezone list is empty the initial value is null and getAccountTimeZone is not
        // called; the same list becomes the selectable options, displayed through timezoneName.
        timezone = FieldState(mutableStateOf(if(timeZone.isNotEmpty()) getAccountTimeZone(ArrayList(timeZone)) else null),validators = mutableListOf(RangeValidator()), options = timeZone.toMutableList(), optionItemFormatter = ::timezoneName)
        // Yields null when maintenanceItem is null; otherwise joinToString uses its default ", "
        // separator, so selected components whose group display names are A and B produce "A, B".
        this.components = FieldState(mutableStateOf(viewModel.maintenanceItem?.let { getSelectedComponents(components.toMutableList(), it?.maintenanceAffectedComponents) }
            ?.joinToString { it.componentGroupDisplayName.toString() }))
        // Runs the selection a second time over the same Components objects, so isChecked is
        // already set by the call above; this field keeps the objects while components keeps only
        // the joined names.
        getComponents = FieldState(mutableStateOf(getSelectedComponents(components.toMutableList(),viewModel.maintenanceItem!!.maintenanceAffectedComponents)))
        // Each of the ten toggles copies one boolean from maintenanceNotifyPref and becomes null
        // when the item or its preferences are missing; their validator lists start empty.
        notifyEmailSubscribersNow = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceNotifyPref?.mnp_1), validators = mutableListOf())
        notifySMSSubscribersNow = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceNotifyPref?.mnp_2), validators = mutableListOf())
        notifyEmailSubscribers1Hour = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceNotifyPref?.mnp_31), validators = mutableListOf())
        notifySMSSubscribers1Hour = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceNotifyPref?.mnp_32), validators = mutableListOf())
        notifyEmailSubscribers24Hours = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceNotifyPref?.mnp_41), validators = mutableListOf())
        notifySMSSubscribers24Hours = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceNotifyPref?.mnp_42), validators = mutableListOf())
        notifyEmailSubscribersWhenMaintenanceStarts = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceNotifyPref?.mnp_11), validators = mutableListOf())
        notifySMSSubscribersWhenMaintenanceStarts = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceNotifyPref?.mnp_12), validators = mutableListOf())
        notifyEmailSubscribersWhenMaintenanceEnds = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceNotifyPref?.mnp_21), validators = mutableListOf())
        notifySMSSubscribersWhenMaintenanceEnds = FieldState(mutableStateOf(viewModel.maintenanceItem?.maintenanceNotifyPref?.mnp_22), validators = mutableListOf())
        // Collects up to five stored values in a fixed order and drops nulls, so a stored
        // mncp_10001 and mncp_10003 give a list of two fields, in that order.
        notifyEmailSubscribersBeforeMaintenanceStarts = listOf(
            viewModel.maintenanceItem?.maintenanceNotifyCustomPref?.mncp_10001,
            viewModel.maintenanceItem?.maintenanceNotifyCustomPref?.mncp_10002,
            viewModel.maintenanceItem?.maintenanceNotifyCustomPref?.mncp_10003,
            viewModel.maintenanceItem?.maintenanceNotifyCustomPref?.mncp_10004,
            viewModel.maintenanceItem?.maintenanceNotifyCustomPref?.mncp_10005).filterNotNull().map {
            FieldState(mutableStateOf(it), validators = mutableListOf(RangeValidator(60)))
        }.ifEmpty {
            listOf(FieldState(mutableStateOf(""), validators = mutableListOf(RangeValidator(60))))
        }
        // Same construction as the email list, reading mncp_10011 through mncp_10015.
        notifySMSSubscribersBeforeMaintenanceStarts = listOf(
            viewModel.maintenanceItem?.maintenanceNotifyCustomPref?.mncp_10011,
            viewModel.maintenanceItem?.maintenanceNotifyCustomPref?.mncp_10012,
            viewModel.maintenanceItem?.maintenanceNotifyCustomPref?.mncp_10013,
            viewModel.maintenanceItem?.maintenanceNotifyCustomPref?.mncp_10014,
            viewModel.maintenanceItem?.maintenanceNotifyCustomPref?.mncp_10015).filterNotNull().map {
            FieldState(mutableStateOf(it), validators = mutableListOf(RangeValidator(60)))
        }.ifEmpty {
            listOf(FieldState(mutableStateOf(""), validators = mutableListOf(RangeValidator(60))))
        }
    }

    /**
     * A null timezone, or a null name, turns into the text "null", because Kotlin's toString on a
     * null reference returns that string.
     */
    private fun timezoneName(timezones: Timezones?): String {
        return timezones?.name.toString()
    }

    override fun self(): Form {
        return this
    }

    private fun getFrequency(
        resourcesProvider: ResourcesProvider,
        id: Int,
    ): Frequency? {
        // Only ids 1, 2, 3, 5 and 6 are mapped; for example id 2 gives Frequency(2, the weekly
        // string), while 4 or any other id gives null.
        return when (id) {
            1 ->
                Frequency(
                    1,
                    resourcesProvider.getString(R.string.daily)
                )
            2 ->
                Frequency(
                    2,
                    resourcesProvider.getString(R.string.weekly)
                )
            3 ->
                Frequency(
                    3,
                    resourcesProvider.getString(R.string.once)
                )
            5 ->
                Frequency(
                    5,
                    resourcesProvider.getString(R.string.monthly_by_date)
                )
            6 ->
                Frequency(
                    6,
                    resourcesProvider.getString(R.string.monthly_by_day)
                )
            else -> null
        }
    }

    // Marks every component listed as affected as checked and returns those components.
    private fun getSelectedComponents(componentsMutableList: MutableList<Components>,incidentAffectedComponents:ArrayList<IncidentAffectedComponents>?): List<Components> {
        // Only components with a matching affected entry are added, in the order of
        // componentsMutableList; items with no match keep whatever isChecked value they already
        // had.
        val componentList = ArrayList<Components>()
        componentsMutableList.forEach { item ->
            if(incidentAffectedComponents != null && incidentAffectedComponents.isEmpty()){
                return@forEach
            }
            if (incidentAffectedComponents == null) {
                return@forEach
            }
            // Compares componentId against componentID; after the first match the loop breaks, so
            // a component is added once even if its id appears several times in the affected list.
            for (affected in incidentAffectedComponents) {
                if (affected.componentId == item.componentID) {
                    item.isChecked = true
                    componentList.add(item)
                    break
                }
            }
        }
        return componentList
    }
}
