/*
 * Builds the maintenance edit form's field states from the view model's maintenance item. Each
 * field falls back to a fixed default when the item, its frequency info or its notify preferences
 * are missing. The option lists (frequencies, weeks, days, dates of month, timezones, components)
 * are built first, and the saved entry is matched into them by id. The date validators read other
 * fields' state (startDate, timezone) when they run, not when the form is built, so the
 * end-after-start and future-time checks follow later edits. Each custom notify offset list always
 * holds at least one field.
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
import com.zoho.mestatusiq.data.Day
import com.zoho.mestatusiq.data.DayOfWeek
import com.zoho.mestatusiq.data.Frequency
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.data.Week
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.util.getAccountTimeZone
import com.zoho.mestatusiq.util.getDay
import com.zoho.mestatusiq.util.parseDate
import com.zoho.mestatusiq.util.returnCorrespondingDate
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

import java.util.Calendar
import java.util.Date

/**
 * CreateMaintenanceForm's fields and rules, seeded from the maintenance item held by the view
 * model; a value the item lacks keeps CreateMaintenanceForm's default. The custom notify offsets
 * are lists, as in NotifySubscribersForm.
 */
class EditMaintenanceForm(
    resourcesProvider: ResourcesProvider,
    timeZone: List<Timezones>,
    components: ArrayList<Components>,
    groupedComponentsArray: ArrayList<GroupedFields>,
    viewModel: MaintenanceViewModel
) : Form() {

    /**
     * Null when the view model holds no maintenance item. Every seed below reads it through a safe
     * call, so a null item gives a form made only of defaults.
     */
    private val item = viewModel.maintenanceItem
    private val freqInfo = item?.maintenanceFreqInfo
    private val notifyPref = item?.maintenanceNotifyPref
    private val customPref = item?.maintenanceNotifyCustomPref

    /**
     * Listed in dropdown order. The ids are compared with the item's maintenanceFreqId to
     * preselect one entry.
     */
    private val frequencies = listOf(
        Frequency(3, resourcesProvider.getString(R.string.once)),
        Frequency(1, resourcesProvider.getString(R.string.daily)),
        Frequency(2, resourcesProvider.getString(R.string.weekly)),
        Frequency(5, resourcesProvider.getString(R.string.monthly_by_date)),
        Frequency(6, resourcesProvider.getString(R.string.monthly_by_day))
    )
    private val weeks = listOf(
        Week(1, resourcesProvider.getString(R.string.first)),
        Week(2, resourcesProvider.getString(R.string.second)),
        Week(3, resourcesProvider.getString(R.string.third)),
        Week(4, resourcesProvider.getString(R.string.fourth))
    )
    /**
     * Calendar.DAY_OF_WEEK runs from 1 on Sunday to 7 on Saturday, so this gives an id from 0 to
     * 6: 0 on a Sunday, 5 on a Friday. These are the ids daysOfWeek lists.
     */
    private val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1

    /**
     * Null when the item or its title is missing, unlike the details field below, which defaults
     * to an empty string.
     */
    @FormField
    val name = FieldState(state = mutableStateOf(item?.maintenanceTitle), validators = mutableListOf(RangeValidator()))

    @FormField
    val maintenanceDetails = FieldState(state = mutableStateOf(item?.maintenanceDesc ?: ""), validators = arrayListOf())

    /**
     * For example, an item with maintenanceFreqId 2 preselects the weekly entry. A null item, or
     * an id such as 4, matches nothing and falls back to frequencies[0].
     */
    @FormField
    val frequency = FieldState(
        state = mutableStateOf(frequencies.firstOrNull { it.frequencyId == item?.maintenanceFreqId } ?: frequencies[0]),
        options = frequencies,
        optionItemFormatter = { it: Frequency? -> it?.name.toString() }
    )

    /**
     * Defaults to ten minutes from now when the saved start is missing or does not parse. The
     * second validator requires a date after timezoneCorrectedNow, which is worked out each time
     * the validator runs.
     */
    @FormField
    val startDate = FieldState(
        state = mutableStateOf(dateOf(item?.maintenanceWillBeginAt) ?: Calendar.getInstance().apply { add(Calendar.MINUTE, 10) }.time),
        validators = mutableListOf(
            RangeValidator(),
            RangeValidator(
                resourcesProvider.getString(R.string.error_invalid_date),
                { it: Date -> it.after(Date(timezoneCorrectedNow())) }
            )
        )
    )

    /**
     * The second validator compares with startDate's current value, so moving the start later can
     * make an unchanged end fail.
     */
    @FormField
    val endDate = FieldState(
        state = mutableStateOf(dateOf(item?.maintenanceWillEndAt) ?: Calendar.getInstance().apply {
            // The default end is one hour and two minutes from now, which is fifty-two minutes
            // after the default start.
            add(Calendar.HOUR, 1)
            add(Calendar.MINUTE, 2)
        }.time),
        validators = mutableListOf(
            RangeValidator(),
            RangeValidator(
                resourcesProvider.getString(R.string.error_end_time),
                { it: Date -> it.after(startDate.state.value) }
            ),
            RangeValidator(
                resourcesProvider.getString(R.string.error_invalid_date),
                { it: Date -> it.after(Date(timezoneCorrectedNow())) }
            )
        )
    )

    /**
     * Kept as text, "30" when the item has no frequency info.
     */
    @FormField
    val maintenanceDuration =
        FieldState(state = mutableStateOf(freqInfo?.maintenanceDuration ?: "30"), validators = mutableListOf(RangeValidator()))

    /**
     * Preselects the week whose id equals the saved startWeekOfMonth. If none matches, the first
     * week is picked.
     */
    @FormField
    val maintenanceStartWeekNumber = FieldState(
        state = mutableStateOf(weeks.firstOrNull { it.id == freqInfo?.startWeekOfMonth } ?: weeks[0]),
        options = weeks,
        optionItemFormatter = { it: Week? -> it?.name.toString() }, validators = mutableListOf(RangeValidator())
    )

    /**
     * The saved day is a string: "3" becomes id 3, while null or non-numeric text such as "" falls
     * back to today's id.
     */
    @FormField
    val maintenanceStartDay = FieldState(
        state = mutableStateOf(dayOfWeek(resourcesProvider, freqInfo?.startDayOfWeek?.toIntOrNull() ?: today)),
        options = daysOfWeek(resourcesProvider),
        optionItemFormatter = { it: DayOfWeek? -> it?.name.toString() }, validators = mutableListOf(RangeValidator())
    )

    @FormField
    val maintenanceEndDay = FieldState(
        state = mutableStateOf(dayOfWeek(resourcesProvider, freqInfo?.endDayOfWeek?.toIntOrNull() ?: today)),
        options = daysOfWeek(resourcesProvider),
        optionItemFormatter = { it: DayOfWeek? -> it?.name.toString() }, validators = mutableListOf(RangeValidator())
    )

    /**
     * For example, a saved startDateOfMonth of 15 selects Day("15"). Without one, the current date
     * of the month is used, such as 31 on the 31st, which the 1..31 options also hold.
     */
    @FormField
    val maintenanceStartDate = FieldState(
        state = mutableStateOf(Day((freqInfo?.startDateOfMonth ?: Calendar.getInstance().get(Calendar.DATE)).toString())),
        options = (1..31).map { Day(it.toString()) },
        optionItemFormatter = { it: Day? -> it?.name.toString() }, validators = mutableListOf(RangeValidator())
    )

    /**
     * An empty timezone list leaves the value null, and timezoneCorrectedNow then uses device
     * time.
     */
    @FormField
    val timezone = FieldState(
        state = mutableStateOf(if (timeZone.isNotEmpty()) getAccountTimeZone(ArrayList(timeZone)) else null),
        options = timeZone.toMutableList(),
        optionItemFormatter = { it: Timezones? -> it?.name.toString() }, validators = mutableListOf(RangeValidator())
    )

    /**
     * Preselects the components the item lists as affected. A null affected list selects none.
     */
    @FormField
    val components = MultiFieldState<Components>(
        state = mutableStateOf(selectedComponents(components, item?.maintenanceAffectedComponents)),
        options = components.toMutableList(),
        validators = mutableListOf(RangeValidator()),
        groupedOptions = groupedComponentsArray,
        optionItemFormatter = { it: Components? -> it?.displayName.toString() }
    )

    /**
     * Each notify flag from here on is seeded from one field of the saved notify preferences. It
     * is false when the item or that preference is absent.
     */
    @FormField
    val notifyEmailSubscribersNow = FieldState(state = mutableStateOf(notifyPref?.mnp_1 ?: false), validators = arrayListOf())

    @FormField
    val notifySMSSubscribersNow = FieldState(state = mutableStateOf(notifyPref?.mnp_2 ?: false), validators = arrayListOf())

    @FormField
    val notifyEmailSubscribers1Hour = FieldState(state = mutableStateOf(notifyPref?.mnp_31 ?: false), validators = arrayListOf())

    @FormField
    val notifySMSSubscribers1Hour = FieldState(state = mutableStateOf(notifyPref?.mnp_32 ?: false), validators = arrayListOf())

    @FormField
    val notifyEmailSubscribers24Hours = FieldState(state = mutableStateOf(notifyPref?.mnp_41 ?: false), validators = arrayListOf())

    @FormField
    val notifySMSSubscribers24Hours = FieldState(state = mutableStateOf(notifyPref?.mnp_42 ?: false), validators = arrayListOf())

    @FormField
    val notifyEmailSubscribersWhenMaintenanceStarts =
        FieldState(state = mutableStateOf(notifyPref?.mnp_11 ?: false), validators = arrayListOf())

    @FormField
    val notifySMSSubscribersWhenMaintenanceStarts =
        FieldState(state = mutableStateOf(notifyPref?.mnp_12 ?: false), validators = arrayListOf())

    @FormField
    val notifyEmailSubscribersWhenMaintenanceEnds =
        FieldState(state = mutableStateOf(notifyPref?.mnp_21 ?: false), validators = arrayListOf())

    @FormField
    val notifySMSSubscribersWhenMaintenanceEnds =
        FieldState(state = mutableStateOf(notifyPref?.mnp_22 ?: false), validators = arrayListOf())

    /**
     * Reads five saved slots and drops the null ones, so two saved offsets give two fields, in
     * slot order.
     */
    @FormField
    val notifyEmailSubscribersBeforeMaintenanceStarts: List<FieldState<String>> = offsets(
        customPref?.mncp_10001, customPref?.mncp_10002, customPref?.mncp_10003, customPref?.mncp_10004, customPref?.mncp_10005
    )

    /**
     * Follows the same five-slot rule as the email list, applied to the SMS slots.
     */
    @FormField
    val notifySMSSubscribersBeforeMaintenanceStarts: List<FieldState<String>> = offsets(
        customPref?.mncp_10011, customPref?.mncp_10012, customPref?.mncp_10013, customPref?.mncp_10014, customPref?.mncp_10015
    )

    // A start or end the item lacks or that does not parse leaves the default in place.
    private fun dateOf(value: String?): Date? =
        value?.let { runCatching { parseDate(it) }.getOrNull() }

    /**
     * Lists ids 1 to 6 and then 0, so the id that today yields on a Sunday comes last. Each call
     * builds new DayOfWeek objects.
     */
    private fun daysOfWeek(resourcesProvider: ResourcesProvider) =
        listOf(1, 2, 3, 4, 5, 6, 0).map { dayOfWeek(resourcesProvider, it) }

    /**
     * Pairs the id with the name getDay returns for it.
     */
    private fun dayOfWeek(resourcesProvider: ResourcesProvider, id: Int) = DayOfWeek(id, getDay(resourcesProvider, id))

    // Saved offsets, each checked as a whole number of at least 60; one empty entry when none is saved.
    private fun offsets(vararg saved: String?): List<FieldState<String>> =
        saved.filterNotNull().ifEmpty { listOf("") }
            .map { FieldState(mutableStateOf(it), validators = mutableListOf(RangeValidator(60))) }

    // The components listed as affected, in the order of the full list.
    private fun selectedComponents(all: List<Components>, affected: List<IncidentAffectedComponents>?): List<Components> =
        all.filter { component -> affected.orEmpty().any { it.componentId == component.componentID } }

    // Current time mapped into the selected timezone; the device's current time when none is selected.
    private fun timezoneCorrectedNow(): Long =
        timezone.state.value?.let { returnCorrespondingDate(it.id, Date().toString()).time } ?: Date().time

    override fun self(): Form = this
}
