/*
 * Builds the form for posting a new maintenance status update. When the wrapper holds an incident,
 * the status and update text come from its first status update; otherwise they fall back to the
 * in-progress entries. Labels are read through the application context, and each field keeps its
 * value in state from HtmlUtils.createState. The date rules read the timezone and statusUpdate
 * fields when they run, so the lower bound depends on the update text currently entered.
 */
package com.zoho.mestatusiq.form

import android.content.Context

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.Status
import com.zoho.mestatusiq.data.Timezones

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import unnamed.AppUtils
import unnamed.FieldAnnotation
import unnamed.FormField
import unnamed.HtmlUtils
import unnamed.IncidentWrapper
import unnamed.ListUtils
import unnamed.SettingsStore
import unnamed.ValidatedForm
import unnamed.ValidationRule

class NewMaintenanceUpdateForm(
    resourcesProvider: SettingsStore,
    timeZone: List<Timezones>,
    viewModel: IncidentWrapper
) : ValidatedForm<NewMaintenanceUpdateForm>() {

    /**
     * This instant is captured once and becomes the date field's starting value.
     */
    private val time = Calendar.getInstance().time

    /**
     * The application context supplies the labels and the resolved_update text that the date rule
     * compares against.
     */
    private val context: Context = StatusIqApplication.instance.applicationContext

    // An Incidents holding only default values means no incident is loaded
    @FieldAnnotation
    val status: FormField<Status> = FormField(
        HtmlUtils.createState(
            if (viewModel.state.incident != Incidents() && viewModel.state.incident.incidentStatusUpdates.firstOrNull() != null && viewModel.state.incident.incidentStatusUpdates
                    .firstOrNull()?.incidentStatusId != null
            ) {
                // The cast is reached only after incidentStatusId has been checked as non-null; a
                // null status name becomes an empty string.
                Status(
                    viewModel.state.incident.incidentStatusUpdates.firstOrNull()?.incidentStatusId as Int,
                    viewModel.state.incident.incidentStatusUpdates.firstOrNull()?.incidentStatus
                        ?: ""
                )
            } else {
                // The fallback is the same id and label as the second option, so the default
                // matches an entry in the list.
                Status(22, context.getString(R.string.in_progress_state))
            }
        ),
        options = ListUtils.toArrayList(
            Status(21, context.getString(R.string.scheduled)),
            Status(22, context.getString(R.string.in_progress_state)),
            Status(23, context.getString(R.string.observing)),
            Status(24, context.getString(R.string.completed))
        ),
        rules = ListUtils.toArrayList(
            ValidationRule(),
        ),
        task = { it: Status? ->
            it?.name.toString()
        },
    )

    /**
     * Unlike status, this check relies only on the safe call, which returns null when the update
     * list is empty.
     */
    @FieldAnnotation
    val statusUpdate: FormField<String> = FormField(
        HtmlUtils.createState(
            if (viewModel.state.incident != Incidents() && viewModel.state.incident.incidentStatusUpdates
                    .firstOrNull()?.incidentStatusId != null
            ) {
                // The status id is passed as a string, and the wrapper turns it into the default
                // update text.
                viewModel.getUpdateStatusText(
                    viewModel.state.incident.incidentStatusUpdates.firstOrNull()?.incidentStatusId.toString()
                )
            } else {
                // Without a loaded incident, the text defaults to the in-progress update message.
                context.getString(R.string.in_progress_update)
            },

            ),
        rules = ListUtils.toArrayList(
            ValidationRule()
        ),
    )


    @FieldAnnotation
    val timezone: FormField<Timezones> = FormField(
        HtmlUtils.createState(
            if (timeZone.isNotEmpty()) {
                // Used only when the list is non-empty; otherwise the timezone starts as null, and
                // the date rule dereferences it with !!.
                AppUtils.findDefaultTimezone(ArrayList<Timezones>(timeZone))
            } else null
        ),
        ListUtils.toArrayList(
            ValidationRule()
        ),
        options = ArrayList<Timezones>(timeZone),
        task = { it: Timezones? ->
            it?.name.toString()
        }
    )

    /**
     * A new Date is built from the instant's milliseconds, so the field does not hold the same
     * object as time.
     */
    @FieldAnnotation
    val date: FormField<Date> = FormField(
        HtmlUtils.createState(
            Date(time.time)

        ),
        rules = ListUtils.toArrayList(
            // The date may not lie after the current time in the selected timezone
            ValidationRule(
                { value: Date? ->
                    val currdate = Date().toString()
                    // Checked against the current time converted into the selected timezone; a
                    // null value counts as 0L.
                    val maxDate = AppUtils.convertTimezoneDate(
                        this.timezone.state.value!!.id,
                        currdate
                    ).time
                    (value?.time ?: 0L) <= maxDate
                },
                resourcesProvider.getString(R.string.error_update_date)
            ),
            // Only a resolved update is bound to start no earlier than the incident
            ValidationRule(
                { value: Date? ->
                    val minDate = if (statusUpdate.state.value == context.getString(
                            R.string.resolved_update
                        )
                    ) {
                        // For example, if the text equals resolved_update and the incident began
                        // after the chosen date, the check fails with error_end_time.
                        AppUtils.parseIsoTime(
                            viewModel.state.incident.incidentBeganAt.toString()
                        )
                    } else {
                        // Any other update text gives a lower bound of 0L, so every date from the
                        // epoch onward passes, and so does a null value.
                        0L
                    }
                    (value?.time ?: 0L) >= minDate
                },
                resourcesProvider.getString(R.string.error_end_time)
            ),

            ),
    )

    /**
     * The email, SMS and private-note switches all start as null rather than false, and none of
     * them has a rule.
     */
    @FieldAnnotation
    val notifyEmailSubscribers: FormField<Boolean> = FormField(
        HtmlUtils.createState(null),
        ArrayList()

    )

    @FieldAnnotation
    val notifySMSSubscribers: FormField<Boolean> = FormField(
        HtmlUtils.createState(null),
        ArrayList()

    )

    @FieldAnnotation
    val toSendAsPrivateNote: FormField<Boolean> = FormField(
        HtmlUtils.createState(null),
        ArrayList()

    )


    /**
     * Returns this form typed as itself for the ValidatedForm base.
     */
    override fun self() = this
}
