/*
 * Builds the validated form for posting a status update on an incident. Each field wraps state
 * made by StateUtils.createState, plus a list of FormEntry rules and, for pickers, the option list
 * and a function that labels each option by its name. Status and update text are prefilled from
 * the first status update in the view model's incident, falling back to acknowledged defaults. The
 * date rules read the timezone and update text fields each time they are evaluated, so those two
 * fields steer the date checks.
 */
package com.zoho.mestatusiq.form

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.Status
import com.zoho.mestatusiq.data.Timezones
import unnamed.DateRule
import unnamed.DateUtils
import unnamed.FormEntry
import unnamed.FormField
import unnamed.IncidentActionsViewModel
import unnamed.SettingsStore
import unnamed.StateUtils
import unnamed.Validated
import unnamed.ValidatedForm
import java.util.Calendar
import java.util.Date

class NewUpdateForm(
    resourcesProvider: SettingsStore,
    timeZone: List<Timezones>,
    viewModel: IncidentActionsViewModel
) : ValidatedForm() {

    /**
     * Captured once at construction, so the date field defaults to the moment the form was built.
     */
    private val time = Calendar.getInstance().time
    private val context = StatusIqApplication.instance.applicationContext

    @Validated
    val status = FormField(
        StateUtils.createState(
            viewModel.state.run {
                val inc = incident.incidentStatusUpdates.firstOrNull()
                val id = inc?.incidentStatusId
                // Comparing with a default-constructed Incidents detects an empty incident. A
                // first update and its status id must both be present, else status 10
                // (acknowledged) is used. A null status name becomes an empty name.
                if (incident != Incidents() && inc != null && id != null) {
                    Status(id, inc.incidentStatus ?: "")
                } else {
                    Status(10, context.getString(R.string.acknowledged))
                }
            }
        ),
        arrayListOf(FormEntry()),
        arrayListOf(
            Status(10, context.getString(R.string.acknowledged)),
            Status(11, context.getString(R.string.investigating)),
            Status(12, context.getString(R.string.identified)),
            Status(13, context.getString(R.string.observing)),
            Status(14, context.getString(R.string.resolved))
        ),
        { it?.name.toString() }
    )

    @Validated
    val statusUpdate = FormField(
        StateUtils.createState(
            viewModel.state.run {
                val inc = incident.incidentStatusUpdates.firstOrNull()
                val id = inc?.incidentStatusId
                // A null first update already makes id null, so this single check covers both
                // cases.
                if (incident != Incidents() && id != null) {
                    viewModel.formatStatusLabel(id.toString())
                } else {
                    context.getString(R.string.acknowledged_update)
                }
            }
        ),
        arrayListOf(FormEntry())
    )

    @Validated
    val timezone = FormField(
        StateUtils.createState(
            if (timeZone.isNotEmpty()) {
                // An empty timezone list leaves the selection null, a case the first date rule
                // handles.
                DateUtils.findDefaultTimezone(ArrayList(timeZone))
            } else {
                null
            }
        ),
        arrayListOf(FormEntry()),
        ArrayList(timeZone),
        { it?.name.toString() }
    )

    @Validated
    val date = FormField(
        StateUtils.createState(Date(time.time)),
        arrayListOf(
            FormEntry(
                // Current time as seen in the selected timezone
                DateRule(1) {
                    val now = Date().toString()
                    // With no timezone selected, this falls back to the device's current millis.
                    val selected = timezone.value.value ?: return@DateRule Date().time
                    DateUtils.parseInTimezone(selected.id, now).time
                },
                resourcesProvider.getString(R.string.error_update_date)
            ),
            FormEntry(
                // Incident start time, only checked for a "resolved" update
                DateRule(2) {
                    // Any update text other than the resolved text yields 0L instead of the
                    // incident start time.
                    if (statusUpdate.value.value == context.getString(R.string.resolved_update)) {
                        DateUtils.parseToMillis(viewModel.state.incident.incidentBeganAt.toString())
                    } else {
                        0L
                    }
                },
                resourcesProvider.getString(R.string.error_end_time)
            )
        )
    )

    /**
     * These three flags start null and have no rules.
     */
    @Validated
    val notifyEmailSubscribers = FormField<Boolean>(StateUtils.createState(null), mutableListOf())

    @Validated
    val notifySMSSubscribers = FormField<Boolean>(StateUtils.createState(null), mutableListOf())

    @Validated
    val toSendAsPrivateNote = FormField<Boolean>(StateUtils.createState(null), mutableListOf())

    override fun self(): ValidatedForm = this
}
