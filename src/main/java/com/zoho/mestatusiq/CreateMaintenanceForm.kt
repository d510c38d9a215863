/*
 * Holds the inputs and rules for creating a maintenance as Compose state, one FieldState per
 * input. Each field carries its current value, its picker options with a label formatter, and its
 * validators. The date validators are lambdas run at validation time: they read the form's current
 * start date and selected timezone, so changing either field changes whether the date checks pass.
 * The components field shares the caller's list rather than copying it.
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
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.data.Week
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.util.getAccountTimeZone
import com.zoho.mestatusiq.util.getDay
import com.zoho.mestatusiq.util.returnCorrespondingDate

import java.util.Calendar
import java.util.Date

/**
 * Uses resourcesProvider for localized option labels and defaults. The timeZone list becomes both
 * the timezone options and the source of its default. The components and grouped lists go to the
 * components field as they are.
 */
class CreateMaintenanceForm(
    resourcesProvider: ResourcesProvider,
    timeZone: List<Timezones>,
    components: ArrayList<com.zoho.mestatusiq.data.Components>,
    groupedComponentsArray: ArrayList<GroupedFields>
) : Form() {

    @FormField
    val name =
        FieldState(state = mutableStateOf<String?>(null), validators = mutableListOf(RangeValidator()))

    @FormField
    val maintenanceDetails = FieldState(state = mutableStateOf(""), validators = arrayListOf())

    /**
     * Each option carries a numeric id that does not follow list order (3, 1, 2, 5, 6). The
     * default is a separate instance with the same id and label as the first option.
     */
    @FormField
    val frequency = FieldState(
        state = mutableStateOf(Frequency(3, resourcesProvider.getString(R.string.once))),
        options = mutableListOf(
            Frequency(3, resourcesProvider.getString(R.string.once)),
            Frequency(1, resourcesProvider.getString(R.string.daily)),
            Frequency(2, resourcesProvider.getString(R.string.weekly)),
            Frequency(5, resourcesProvider.getString(R.string.monthly_by_date)),
            Frequency(6, resourcesProvider.getString(R.string.monthly_by_day))
        ),
        optionItemFormatter = ::frequencyLabel
    )

    /**
     * The validator lambda's `this` is the form, so each check uses the timezone chosen when
     * validation runs, not the one set at construction.
     */
    @FormField
    val startDate = FieldState(
        state = mutableStateOf(Calendar.getInstance().apply {
            time = Date(time.time)
            // The default start is ten minutes after the device clock when the form is built, so
            // opening at 10:00 gives 10:10.
            add(Calendar.MINUTE, 10)
        }.time),
        validators = mutableListOf(
            RangeValidator(),
            RangeValidator(
                resourcesProvider.getString(R.string.error_invalid_date),
                { it: Date -> it.after(Date(timezoneCorrectedNow(this))) }
            )
        )
    )

    /**
     * Each validator reads other fields when it runs. The end must be after the start date and
     * also after now in the selected timezone.
     */
    @FormField
    val endDate = FieldState(
        state = mutableStateOf(Calendar.getInstance().apply {
            time = Date(time.time)
            add(
                Calendar.HOUR,
                1
            )
            // Together with the hour added above, a form opened at 10:00 defaults to 11:02, which
            // is 52 minutes after the default start.
            add(Calendar.MINUTE, 2)
        }.time),
        validators = mutableListOf(
            RangeValidator(),
            RangeValidator(
                resourcesProvider.getString(R.string.error_end_time),
                { it: Date -> it.after(Date(startDateMillis(this))) }
            ),
            RangeValidator(
                resourcesProvider.getString(R.string.error_invalid_date),
                { it: Date -> it.after(Date(timezoneCorrectedNow(this))) }
            )
        )
    )

    /**
     * The duration is kept as text, so it starts as the string "30" and not a number.
     */
    @FormField
    val maintenanceDuration =
        FieldState(state = mutableStateOf("30"), validators = mutableListOf(RangeValidator()))

    @FormField
    val maintenanceStartWeekNumber = FieldState(
        state = mutableStateOf(Week(1, resourcesProvider.getString(R.string.first))),
        options = mutableListOf(
            Week(1, resourcesProvider.getString(R.string.first)),
            Week(2, resourcesProvider.getString(R.string.second)),
            Week(3, resourcesProvider.getString(R.string.third)),
            Week(4, resourcesProvider.getString(R.string.fourth))
        ),
        optionItemFormatter = ::startWeekNumberLabel, validators = mutableListOf(RangeValidator())
    )

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting one matches the
     * option ids, where Sunday is 0, so on a Wednesday the default id is 4 - 1 = 3. Sunday comes
     * last in the option list even though its id is 0.
     */
    @FormField
    val maintenanceStartDay = FieldState(
        state = mutableStateOf(DayOfWeek(
            Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1,
            getDay(resourcesProvider, Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1)
        )),
        options = mutableListOf(
            DayOfWeek(1, resourcesProvider.getString(R.string.monday)),
            DayOfWeek(2, resourcesProvider.getString(R.string.tuesday)),
            DayOfWeek(3, resourcesProvider.getString(R.string.wednesday)),
            DayOfWeek(4, resourcesProvider.getString(R.string.thursday)),
            DayOfWeek(5, resourcesProvider.getString(R.string.friday)),
            DayOfWeek(6, resourcesProvider.getString(R.string.saturday)),
            DayOfWeek(0, resourcesProvider.getString(R.string.sunday))
        ),
        optionItemFormatter = ::startDayLabel, validators = mutableListOf(RangeValidator())
    )

    /**
     * Built the same way as the start day, so both days default to the weekday the form was
     * created on.
     */
    @FormField
    val maintenanceEndDay = FieldState(
        state = mutableStateOf(DayOfWeek(
            Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1,
            getDay(resourcesProvider, Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1)
        )),
        options = mutableListOf(
            DayOfWeek(1, resourcesProvider.getString(R.string.monday)),
            DayOfWeek(2, resourcesProvider.getString(R.string.tuesday)),
            DayOfWeek(3, resourcesProvider.getString(R.string.wednesday)),
            DayOfWeek(4, resourcesProvider.getString(R.string.thursday)),
            DayOfWeek(5, resourcesProvider.getString(R.string.friday)),
            DayOfWeek(6, resourcesProvider.getString(R.string.saturday)),
            DayOfWeek(0, resourcesProvider.getString(R.string.sunday))
        ),
        optionItemFormatter = ::endDayLabel, validators = mutableListOf(RangeValidator())
    )

    /**
     * The default is today's day of month as text, so on the 15th it is Day("15"), the same text
     * as the 15th option. All 31 options are offered whatever the month's length.
     */
    @FormField
    val maintenanceStartDate = FieldState(
        state = mutableStateOf(Day(Calendar.getInstance().get(Calendar.DATE).toString())),
        options = mutableListOf(
            Day("1"),
            Day("2"),
            Day("3"),
            Day("4"),
            Day("5"),
            Day("6"),
            Day("7"),
            Day("8"),
            Day("9"),
            Day("10"),
            Day("11"),
            Day("12"),
            Day("13"),
            Day("14"),
            Day("15"),
            Day("16"),
            Day("17"),
            Day("18"),
            Day("19"),
            Day("20"),
            Day("21"),
            Day("22"),
            Day("23"),
            Day("24"),
            Day("25"),
            Day("26"),
            Day("27"),
            Day("28"),
            Day("29"),
            Day("30"),
            Day("31")
        ),
        optionItemFormatter = ::startDateLabel, validators = mutableListOf(RangeValidator())
    )

    /**
     * The default comes from getAccountTimeZone only when the list has entries; otherwise it is
     * null. The options are a separate copy made by toMutableList. A null selection makes
     * timezoneCorrectedNow fall back to device time.
     */
    @FormField
    val timezone = FieldState(
        state = mutableStateOf(if (timeZone.isNotEmpty()) getAccountTimeZone(
            ArrayList(timeZone)
        ) else null),
        options = timeZone.toMutableList(),
        optionItemFormatter = ::timezoneLabel, validators = mutableListOf(
            RangeValidator()
        )
    )

    /**
     * The selection starts empty and the validator rejects null or empty lists, so the field stays
     * invalid until at least one component is picked. Its error text is a literal string, not a
     * localized resource.
     */
    @FormField
    val components = MultiFieldState<Components>(
        state = mutableStateOf(emptyList()),
        // The view model's own list: it fills it from the database after building this form, so a
        // copy taken here would stay empty.
        options = components,
        validators = mutableListOf(RangeValidator("This field should not be blank", { it: List<*>? ->
            (!it.isNullOrEmpty())
        })),
        groupedOptions = groupedComponentsArray,
        optionItemFormatter = ::componentLabel
    )

    /**
     * The notification toggles come in email and SMS pairs for now, one hour before, 24 hours
     * before, start and end. Every toggle starts off and has no validators.
     */
    @FormField
    val notifyEmailSubscribersNow = FieldState(state = mutableStateOf(false), validators = arrayListOf())

    @FormField
    val notifySMSSubscribersNow = FieldState(state = mutableStateOf(false), validators = arrayListOf())

    @FormField
    val notifyEmailSubscribers1Hour = FieldState(state = mutableStateOf(false), validators = arrayListOf())

    @FormField
    val notifySMSSubscribers1Hour = FieldState(state = mutableStateOf(false), validators = arrayListOf())

    @FormField
    val notifyEmailSubscribers24Hours =
        FieldState(state = mutableStateOf(false), validators = arrayListOf())

    @FormField
    val notifySMSSubscribers24Hours = FieldState(state = mutableStateOf(false), validators = arrayListOf())

    @FormField
    val notifyEmailSubscribersWhenMaintenanceStarts =
        FieldState(state = mutableStateOf(false), validators = arrayListOf())

    @FormField
    val notifySMSSubscribersWhenMaintenanceStarts =
        FieldState(state = mutableStateOf(false), validators = arrayListOf())

    @FormField
    val notifyEmailSubscribersWhenMaintenanceEnds =
        FieldState(state = mutableStateOf(false), validators = arrayListOf())

    @FormField
    val notifySMSSubscribersWhenMaintenanceEnds =
        FieldState(state = mutableStateOf(false), validators = arrayListOf())

    /**
     * This is free text that starts empty. It has the same validator as its SMS counterpart below.
     */
    @FormField
    val notifyEmailSubscribersBeforeMaintenanceStarts =
        FieldState(state = mutableStateOf(""), validators = mutableListOf(RangeValidator(60)))

    @FormField
    val notifySMSSubscribersBeforeMaintenanceStarts =
        FieldState(state = mutableStateOf(""), validators = mutableListOf(RangeValidator(60)))

    /**
     * Returns the start date's epoch milliseconds, or 0 when no start is set. With no start, the
     * end-after-start check compares against Date(0), so any later end date passes that check.
     */
    private fun startDateMillis(form: CreateMaintenanceForm): Long {
        return (form.startDate.state.value as Date?)?.time ?: 0
    }

    /**
     * Kotlin's toString on a null name gives the text "null", so a null option is shown as "null"
     * and not as an empty label. The label formatters below work the same way.
     */
    private fun frequencyLabel(frequency: Frequency?) = frequency?.name.toString()

    private fun timezoneLabel(timezones: Timezones?) = timezones?.name.toString()

    private fun startDateLabel(day: Day?) = day?.name.toString()

    private fun startWeekNumberLabel(week: Week?) = week?.name.toString()

    private fun componentLabel(components: Components?) = components?.displayName.toString()

    private fun startDayLabel(week: DayOfWeek?) = week?.name.toString()

    private fun endDayLabel(week: DayOfWeek?) = week?.name.toString()

    // Current time mapped into the selected timezone, in milliseconds
    private fun timezoneCorrectedNow(form: CreateMaintenanceForm): Long {
        // Without a selected timezone, as when the timezone list passed in was empty, the
        // device's current time is used.
        val selectedTimezone = form.timezone.state.value ?: return Date().time
        // Passes the selected zone's id and the current device time in Date's default text form,
        // and uses the milliseconds of the returned Date as "now".
        return returnCorrespondingDate(
            selectedTimezone.id,
            Date().toString()
        ).time
    }

    /**
     * Returns this instance as the Form the base class works with.
     */
    override fun self(): Form = this

}
