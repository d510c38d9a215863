/*
 * Defines the fields, default values, choice lists and validation rules of a maintenance entry
 * form on top of ValidatedForm, building its labels through the SettingsStore string lookup.
 * Default dates, weekdays and day of month are taken from the device clock once, when the form is
 * constructed. The validation lambdas read other fields' live state when they run, so results
 * follow the user's current choices. startDate's rule reads frequency and timezone, and endDate's
 * rules read startDate, frequency and both weekday fields. These lambdas must not run before
 * construction finishes, because timezone and the weekday fields are initialized after startDate
 * and endDate.
 */
package com.zoho.mestatusiq.form

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.Day
import com.zoho.mestatusiq.data.DayOfWeek
import com.zoho.mestatusiq.data.Frequency
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.data.Week
import unnamed.ComponentGroup
import unnamed.ComponentsField
import unnamed.EndTimeCondition
import unnamed.FormField
import unnamed.FormFieldAnnotation
import unnamed.NotBlankCondition
import unnamed.RecurrenceType
import unnamed.SettingsStore
import unnamed.TimeCondition
import unnamed.ValidatedForm
import unnamed.ValidationRule
import unnamed.convertTimezoneDate
import unnamed.findDefaultTimezone
import unnamed.getDayName
import unnamed.stateOf
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * timeZone and components are copied into new lists for the option fields, while
 * groupedComponentsArray is handed to the components field as it is.
 */
class CreateMaintenanceForm(
    resourcesProvider: SettingsStore,
    timeZone: List<Timezones>,
    components: ArrayList<Components>,
    groupedComponentsArray: ArrayList<ComponentGroup>,
) : ValidatedForm() {
    @FormFieldAnnotation
    val name = FormField(
        state = stateOf<String?>(null),
        validity = arrayListOf(
            ValidationRule(),
            ValidationRule(validate = resourcesProvider.getString(R.string.error_emoji_not_allowed))
        )
    )

    @FormFieldAnnotation
    val maintenanceDetails = FormField(state = stateOf(""), validity = arrayListOf())

    /**
     * The default is a separate Frequency instance equal in id and label to the first option. The
     * ids used elsewhere are 3 for a single occurrence, 1 for daily and 2 for weekly; 5 and 6 are
     * not tested anywhere in this form.
     */
    @FormFieldAnnotation
    val frequency =
        FormField(
            state = stateOf(Frequency(3, resourcesProvider.getString(R.string.once))),
            options = arrayListOf(
                Frequency(3, resourcesProvider.getString(R.string.once)),
                Frequency(1, resourcesProvider.getString(R.string.daily)),
                Frequency(2, resourcesProvider.getString(R.string.weekly)),
                Frequency(5, resourcesProvider.getString(R.string.monthly_by_date)),
                Frequency(6, resourcesProvider.getString(R.string.monthly_by_day))
            ),
            mapper = { frequency ->
                frequency?.name.toString()
            }
        )

    /**
     * This is false when no frequency is selected, so a null state counts as recurring in both
     * date rules.
     */
    private val isPointInTime: Boolean get() = frequency.state.value?.frequencyId == 3

    @FormFieldAnnotation
    val startDate =
        FormField(
            state = stateOf(Calendar.getInstance().apply {
                time = Date(time.time)
                // The start date defaults to ten minutes ahead with seconds and milliseconds
                // cleared, so a form built at 14:03:27.500 starts at 14:13:00.000.
                add(Calendar.MINUTE, 10)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time),
            validity = arrayListOf(
                ValidationRule(),
                ValidationRule(
                    validate = resourcesProvider.getString(R.string.error_invalid_date),
                    condition = TimeCondition(2) {
                        // For recurring frequencies, the rule's reference value is the smallest
                        // Long instead of the current moment.
                        if (!isPointInTime) {
                            Long.MIN_VALUE
                        } else {
                            // This string is built only for the timezone branch, where
                            // convertTimezoneDate turns the device's current moment into the
                            // selected zone.
                            val currentDate = Date().toString()
                            // When no timezone is selected, which is the case when the constructor
                            // got an empty timeZone list, the unconverted current moment is used.
                            val timezoneId = timezone.state.value?.id
                            if (timezoneId == null) {
                                Date().time
                            } else {
                                convertTimezoneDate(timezoneId, currentDate).time
                            }
                        }
                    },
                )
            )
        )

    @FormFieldAnnotation
    val endDate =
        FormField(
            state = stateOf(Calendar.getInstance().apply {
                time = Date(time.time)
                // The end date defaults to one hour and two minutes ahead, so a form built at
                // 14:03:27 ends at 15:05:00, which is 52 minutes after the default start.
                add(Calendar.HOUR, 1)
                add(Calendar.MINUTE, 2)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time),
            validity = arrayListOf(
                ValidationRule(),
                ValidationRule(
                    validate = resourcesProvider.getString(R.string.error_end_time),
                    condition = TimeCondition(2) {
                        // For a single occurrence, the end is checked against the start date's
                        // milliseconds, and 0 is used when no start is set. Recurring frequencies
                        // get the smallest Long instead.
                        if (isPointInTime) {
                            startDate.state.value?.time ?: 0L
                        } else {
                            Long.MIN_VALUE
                        }
                    },
                ),
                ValidationRule(
                    validate = resourcesProvider.getString(R.string.error_end_time),
                    condition = EndTimeCondition(
                        { startDate.state.value },
                        {
                            // Daily maps to TIME_OF_DAY and weekly to DAY_AND_TIME. The single
                            // occurrence, the two monthly ids and a null frequency all fall to
                            // NONE.
                            when (frequency.state.value?.frequencyId) {
                                1 -> RecurrenceType.TIME_OF_DAY
                                2 -> RecurrenceType.DAY_AND_TIME
                                else -> RecurrenceType.NONE
                            }
                        },
                        { maintenanceStartDay.state.value?.id },
                        { maintenanceEndDay.state.value?.id },
                        10
                    )
                )
            )
        )

    /**
     * The duration is kept as text and defaults to "30".
     */
    @FormFieldAnnotation
    val maintenanceDuration =
        FormField(
            state = stateOf("30"),
            validity = arrayListOf(
                ValidationRule(),
                ValidationRule(1, resourcesProvider.getString(R.string.error_maintenance_duration), Int.MAX_VALUE)
            )
        )

    /**
     * Week ids 1 to 4 label the first to fourth occurrence, and the default is the first.
     */
    @FormFieldAnnotation
    val maintenanceStartWeekNumber =
        FormField(
            state = stateOf(Week(1, resourcesProvider.getString(R.string.first))),
            validity = arrayListOf(ValidationRule()),
            options = arrayListOf(
                Week(1, resourcesProvider.getString(R.string.first)),
                Week(2, resourcesProvider.getString(R.string.second)),
                Week(3, resourcesProvider.getString(R.string.third)),
                Week(4, resourcesProvider.getString(R.string.fourth))
            ),
            mapper = { week ->
                week?.name.toString()
            }
        )

    // Day ids run from 0 (Sunday) to 6 (Saturday), i.e. Calendar.DAY_OF_WEEK - 1
    @FormFieldAnnotation
    val maintenanceStartDay =
        FormField(
            state = stateOf(
                DayOfWeek(
                    Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1,
                    getDayName(resourcesProvider, Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1)
                )
            ),
            validity = arrayListOf(ValidationRule()),
            options = arrayListOf(
                DayOfWeek(1, resourcesProvider.getString(R.string.monday)),
                DayOfWeek(2, resourcesProvider.getString(R.string.tuesday)),
                DayOfWeek(3, resourcesProvider.getString(R.string.wednesday)),
                DayOfWeek(4, resourcesProvider.getString(R.string.thursday)),
                DayOfWeek(5, resourcesProvider.getString(R.string.friday)),
                DayOfWeek(6, resourcesProvider.getString(R.string.saturday)),
                DayOfWeek(0, resourcesProvider.getString(R.string.sunday))
            ),
            mapper = { week ->
                week?.name.toString()
            }
        )

    /**
     * This field has the same defaults and options as maintenanceStartDay. On a Wednesday,
     * Calendar.DAY_OF_WEEK is 4, so both fields default to id 3. Both ids are passed to endDate's
     * EndTimeCondition.
     */
    @FormFieldAnnotation
    val maintenanceEndDay =
        FormField(
            state = stateOf(
                DayOfWeek(
                    Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1,
                    getDayName(resourcesProvider, Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1)
                )
            ),
            validity = arrayListOf(ValidationRule()),
            options = arrayListOf(
                DayOfWeek(1, resourcesProvider.getString(R.string.monday)),
                DayOfWeek(2, resourcesProvider.getString(R.string.tuesday)),
                DayOfWeek(3, resourcesProvider.getString(R.string.wednesday)),
                DayOfWeek(4, resourcesProvider.getString(R.string.thursday)),
                DayOfWeek(5, resourcesProvider.getString(R.string.friday)),
                DayOfWeek(6, resourcesProvider.getString(R.string.saturday)),
                DayOfWeek(0, resourcesProvider.getString(R.string.sunday))
            ),
            mapper = { week ->
                week?.name.toString()
            }
        )

    /**
     * The default is today's day of month as a string, so a form created on the 31st preselects
     * "31". The options cover "1" to "31" whatever the month.
     */
    @FormFieldAnnotation
    val maintenanceStartDate =
        FormField(
            state = stateOf(Day(Calendar.getInstance().get(Calendar.DATE).toString())),
            validity = arrayListOf(ValidationRule()),
            options = arrayListOf(
                Day("1"), Day("2"), Day("3"), Day("4"), Day("5"), Day("6"), Day("7"), Day("8"), Day("9"), Day("10"),
                Day("11"), Day("12"), Day("13"), Day("14"), Day("15"), Day("16"), Day("17"), Day("18"),
                Day("19"), Day("20"), Day("21"), Day("22"), Day("23"), Day("24"), Day("25"), Day("26"),
                Day("27"), Day("28"), Day("29"), Day("30"), Day("31")
            ),
            mapper = { day ->
                day?.name.toString()
            }
        )

    /**
     * An empty list leaves the selection null. Otherwise findDefaultTimezone picks from a copy of
     * the list. A null selection makes startDate's rule use the unconverted current time.
     */
    @FormFieldAnnotation
    val timezone =
        FormField(
            state = stateOf(if (timeZone.isEmpty()) null else ArrayList(timeZone).findDefaultTimezone()),
            validity = arrayListOf(ValidationRule()),
            options = ArrayList(timeZone),
            mapper = { timezones ->
                timezones?.name.toString()
            }
        )

    /**
     * The selection starts empty, and the NotBlankCondition rule carries a literal English message
     * instead of a string resource.
     */
    @FormFieldAnnotation
    val components =
        ComponentsField(
            state = stateOf(emptyList<Components>()),
            options = ArrayList(components),
            validity = arrayListOf(
                ValidationRule(
                    validate = "This field should not be blank",
                    condition = NotBlankCondition(10)
                )
            ),
            internalValues = groupedComponentsArray,
            mapper = { component ->
                component?.displayName.toString()
            }
        )

    /**
     * Each of these notification flags defaults to false and has no validation rule.
     */
    @FormFieldAnnotation
    val notifyEmailSubscribersNow = FormField(state = stateOf(false), validity = arrayListOf())

    @FormFieldAnnotation
    val notifySMSSubscribersNow = FormField(state = stateOf(false), validity = arrayListOf())

    @FormFieldAnnotation
    val notifyEmailSubscribers1Hour = FormField(state = stateOf(false), validity = arrayListOf())

    @FormFieldAnnotation
    val notifySMSSubscribers1Hour = FormField(state = stateOf(false), validity = arrayListOf())

    @FormFieldAnnotation
    val notifyEmailSubscribers24Hours = FormField(state = stateOf(false), validity = arrayListOf())

    @FormFieldAnnotation
    val notifySMSSubscribers24Hours = FormField(state = stateOf(false), validity = arrayListOf())

    @FormFieldAnnotation
    val notifyEmailSubscribersWhenMaintenanceStarts = FormField(state = stateOf(false), validity = arrayListOf())

    @FormFieldAnnotation
    val notifySMSSubscribersWhenMaintenanceStarts = FormField(state = stateOf(false), validity = arrayListOf())

    @FormFieldAnnotation
    val notifyEmailSubscribersWhenMaintenanceEnds = FormField(state = stateOf(false), validity = arrayListOf())

    @FormFieldAnnotation
    val notifySMSSubscribersWhenMaintenanceEnds = FormField(state = stateOf(false), validity = arrayListOf())

    /**
     * The email and SMS lead-time fields start as empty text with the same ValidationRule(validate
     * = 60).
     */
    @FormFieldAnnotation
    val notifyEmailSubscribersBeforeMaintenanceStarts =
        FormField(state = stateOf(""), validity = arrayListOf(ValidationRule(validate = 60)))

    @FormFieldAnnotation
    val notifySMSSubscribersBeforeMaintenanceStarts =
        FormField(state = stateOf(""), validity = arrayListOf(ValidationRule(validate = 60)))

    /**
     * Returns this instance as the ValidatedForm.
     */
    override fun self(): ValidatedForm = this
}
