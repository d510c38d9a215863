/*
 * Builds a maintenance-notification form whose fields are each seeded from
 * viewModel.maintenanceIncident when the form is created. Each initializer reads the incident
 * through safe calls, so a missing incident leaves fields holding null state instead of failing.
 * Frequency ids become localized names through getFrequency. Affected components are found by
 * matching ids against the constructor's component list, and each match is flagged as checked on
 * the shared objects. Initializers run in declaration order, and every field's starting value is
 * fixed at construction.
 */
package com.zoho.mestatusiq.form

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Components
import com.zoho.mestatusiq.data.Frequency
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.Timezones
import unnamed.IncidentWrapper
import unnamed.ValidatedForm
import unnamed.ComponentGroup
import unnamed.FormContext
import unnamed.FormField
import unnamed.CharMaxLimitValidator
import unnamed.Persisted
import unnamed.createState
import unnamed.findDefaultTimezone
import unnamed.toArrayList
import java.util.ArrayList

class NotifySubscribersForm(resourcesProvider: FormContext, timeZone: List<Timezones>, groupedComponentsArray: ArrayList<ComponentGroup>, components: ArrayList<Components>, viewModel: IncidentWrapper) : ValidatedForm() {

    /**
     * Reached through two safe calls, so an absent incident or absent preference object gives a
     * null-valued state; the empty checks list means these flags never fail validation.
     */
    @Persisted
    val notifyEmailSubscribersNow = FormField(
            value = viewModel.maintenanceIncident?.maintenanceNotifyPref?.mnp_1.createState(),
            checks = arrayListOf()
    )

    @Persisted
    val notifySMSSubscribersNow = FormField(
            value = viewModel.maintenanceIncident?.maintenanceNotifyPref?.mnp_2.createState(),
            checks = arrayListOf()
    )

    @Persisted
    val notifyEmailSubscribers1Hour = FormField(
            value = viewModel.maintenanceIncident?.maintenanceNotifyPref?.mnp_31.createState(),
            checks = arrayListOf()
    )

    @Persisted
    val notifySMSSubscribers1Hour = FormField(
            value = viewModel.maintenanceIncident?.maintenanceNotifyPref?.mnp_32.createState(),
            checks = arrayListOf()
    )

    @Persisted
    val notifyEmailSubscribers24Hours = FormField(
            value = viewModel.maintenanceIncident?.maintenanceNotifyPref?.mnp_41.createState(),
            checks = arrayListOf()
        )

    @Persisted
    val notifySMSSubscribers24Hours = FormField(
            value = viewModel.maintenanceIncident?.maintenanceNotifyPref?.mnp_42.createState(),
            checks = arrayListOf()
    )
                
    @Persisted
    val notifyEmailSubscribersWhenMaintenanceStarts = FormField(
            value = viewModel.maintenanceIncident?.maintenanceNotifyPref?.mnp_11.createState(),
            checks = arrayListOf()
    )

    @Persisted
    val notifySMSSubscribersWhenMaintenanceStarts = FormField(
            value = viewModel.maintenanceIncident?.maintenanceNotifyPref?.mnp_12.createState(),
            checks = arrayListOf()
    )

    @Persisted
    val notifyEmailSubscribersWhenMaintenanceEnds = FormField(
        value = viewModel.maintenanceIncident?.maintenanceNotifyPref?.mnp_21.createState(),
        checks = arrayListOf()
    )

    @Persisted
    val notifySMSSubscribersWhenMaintenanceEnds = FormField(
            value = viewModel.maintenanceIncident?.maintenanceNotifyPref?.mnp_22.createState(),
            checks = arrayListOf()
    )

    /**
     * The five custom before-start reminders, mncp_10001 to mncp_10005, each become an input
     * capped at 60 characters, in that slot order.
     */
    @Persisted
    val notifyEmailSubscribersBeforeMaintenanceStarts = arrayOf(
            viewModel.maintenanceIncident?.maintenanceNotifyCustomPref?.mncp_10001, viewModel.maintenanceIncident?.maintenanceNotifyCustomPref?.mncp_10002, viewModel.maintenanceIncident?.maintenanceNotifyCustomPref?.mncp_10003,
            viewModel.maintenanceIncident?.maintenanceNotifyCustomPref?.mncp_10004, viewModel.maintenanceIncident?.maintenanceNotifyCustomPref?.mncp_10005

    ).toArrayList().let {

        val array = it.map {
            FormField(
                    value = it.createState(),
                    checks = arrayListOf(CharMaxLimitValidator(60))
            )
        }

        // If the collected list turns out empty, one blank capped field stands in so the screen
        // still has a row to edit.
        if (array.isEmpty()) {
            // keep at least one input field
            return@let listOf(
                    FormField(
                            value = "".createState(),
                            checks = arrayListOf(CharMaxLimitValidator(60))
                    )
            )
        }
        else array
    }

    /**
     * Mirrors the email reminders for SMS, drawing on slots mncp_10011 to mncp_10015 with the same
     * 60-character cap and the same single-blank fallback.
     */
    @Persisted
    val notifySMSSubscribersBeforeMaintenanceStarts = arrayOf(
            viewModel.maintenanceIncident?.maintenanceNotifyCustomPref?.mncp_10011, viewModel.maintenanceIncident?.maintenanceNotifyCustomPref?.mncp_10012, viewModel.maintenanceIncident?.maintenanceNotifyCustomPref?.mncp_10013,
            viewModel.maintenanceIncident?.maintenanceNotifyCustomPref?.mncp_10014, viewModel.maintenanceIncident?.maintenanceNotifyCustomPref?.mncp_10015

    ).toArrayList().let {

        val array = it.map {
            FormField(
                    value = it.createState(),
                    checks = arrayListOf(CharMaxLimitValidator(60))
            )
        }

        if (array.isEmpty()) {
            // keep at least one input field
            return@let listOf(
                    FormField(
                            value = "".createState(),
                            checks = arrayListOf(CharMaxLimitValidator(60))
                    )
            )
        }
        else array
    }

    /**
     * Title and description take no checks, so any value, null included, passes validation.
     */
    val maintenanceTitle = FormField(
            value = viewModel.maintenanceIncident?.maintenanceTitle.createState()
    )

    val maintenanceDesc = FormField(
            value = viewModel.maintenanceIncident?.maintenanceDesc.createState()
    )

    /**
     * Holds the whole Frequency object; for example, a stored id of 2 yields Frequency(2, the
     * localized "weekly" text), and an id without a mapping leaves null.
     */
    val frequency = FormField(
        value = viewModel.maintenanceIncident?.maintenanceFreqId?.let { frequencyId ->
            getFrequency(resourcesProvider, frequencyId)
        }.createState()
    )

    /**
     * Repeats the same lookup but keeps only the name string, so this field and frequency always
     * start from the same id.
     */
    val freqType = FormField(
        value = viewModel.maintenanceIncident?.maintenanceFreqId?.let { frequencyId ->
            getFrequency(resourcesProvider, frequencyId)
        }?.name.createState()
    )


    val frequencyInfo = FormField(
        value = viewModel.maintenanceIncident?.maintenanceFreqInfo.createState()
    )



    val startTime = FormField(
            value = viewModel.maintenanceIncident?.maintenanceWillBeginAt.createState()
    )

    val endTime = FormField(
            value = viewModel.maintenanceIncident?.maintenanceWillEndAt.createState()
    )

    val maintenanceStatus = FormField(
            value = viewModel.maintenanceIncident?.maintenanceStatus.createState()
    )

    /**
     * Only ids 1, 2, 3, 5 and 6 are mapped; any other id, 4 and 0 included, returns null, and
     * callers pass that null straight into the field state.
     */
    private fun getFrequency(resourcesProvider: FormContext, frequencyId: Int) = when (frequencyId) {
        3 -> {
            Frequency(
                frequencyId = 3,
                name = resourcesProvider.getString(R.string.once)
            )
        }

        1 -> {
            Frequency(
                frequencyId = 1,
                name = resourcesProvider.getString(R.string.daily)
            )
        }

        2 -> {
            Frequency(
                frequencyId = 2,
                name = resourcesProvider.getString(R.string.weekly)
            )
        }

        5 -> {
            Frequency(
                frequencyId = 5,
                name = resourcesProvider.getString(R.string.monthly_by_date)
            )
        }

        6 -> {
            Frequency(
                frequencyId = 6,
                name = resourcesProvider.getString(R.string.monthly_by_day)
            )
        }

        else -> null
    }


    /**
     * A default is picked only from a non-empty list, and an empty list leaves the selection null.
     * The options are a copy of the given list. A null entry renders as the text "null" because
     * toString is applied after the safe call.
     */
    val timezone = FormField(
        value = (if (timeZone.isNotEmpty()) ArrayList(timeZone).findDefaultTimezone() else null).createState(),
        list = ArrayList(timeZone),
        checks = arrayListOf(CharMaxLimitValidator()),
        getString = { timezone: Timezones? ->
            timezone?.name.toString()
        }
    )

    /**
     * Walks the component list in its own order and keeps those whose componentID appears among
     * the affected components' componentId values. A component listed twice in the input is
     * therefore selected twice.
     */
    private fun getSelectedComponents(componentsMutableList: List<Components>, incidentAffectedComponents: ArrayList<IncidentAffectedComponents>) =
        mutableListOf<Components>().also { selected ->
            componentsMutableList.forEach {

                // a component is added once, on its first match
                if (incidentAffectedComponents.any { affectedComponents -> affectedComponents.componentId == it.componentID }) {

                    // ArrayList(components) copies only references, so this flag lands on the
                    // caller's Components objects, not on copies.
                    it.isChecked = true
                    selected.add(it)
                }
            }
        }



    /**
     * The constructor parameter components shadows this property inside the initializer, so the
     * selection runs over the supplied list. The selected names are joined with ", ", so matches
     * "API" and "Web" give "API, Web". A null incident leaves null.
     */
    val components = FormField(
            value = viewModel.maintenanceIncident?.let { maintenanceIncident ->
                getSelectedComponents(ArrayList(components), maintenanceIncident.maintenanceAffectedComponents)
            }?.joinToString { it.componentGroupDisplayName.toString() }.createState()

    )

    /**
     * Reruns the same selection to keep the Components themselves; setting isChecked again is
     * harmless. Without an incident it starts as an empty list, not null.
     */
    val getComponents = FormField(
            value = viewModel.maintenanceIncident?.let { maintenanceIncident ->
                getSelectedComponents(ArrayList(components), maintenanceIncident.maintenanceAffectedComponents)
            }?.createState() ?: emptyList<Components>().createState()

    )


    /**
     * Hands the base class this concrete form instance.
     */
    override fun self(): ValidatedForm = this


}
