/*
 * Builds the form for posting a status update on a maintenance incident: status, update text,
 * timezone, date and three check boxes. When the view model's incidentItem differs from a default
 * Incidents() and its first status update has an id, status and text start from that update;
 * otherwise they start from the in-progress defaults. The date field's default and its validators
 * read the timezone and statusUpdate fields, so those fields are declared first. The validators
 * read those fields again on each run, so later edits to them change whether the date passes.
 */
package com.zoho.mestatusiq

import android.content.Context

import androidx.compose.runtime.mutableStateOf

import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.FormField
import com.zoho.composeformlibrary.validators.RangeValidator
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.Status
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.util.getAccountTimeZone
import com.zoho.mestatusiq.util.getLongOfDate
import com.zoho.mestatusiq.util.returnCorrespondingDate
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

import java.util.Calendar
import java.util.Date

/**
 * timeZone supplies both the timezone options and their default; viewModel is read while the
 * fields are built and again by the second date validator.
 */
class NewMaintenanceUpdateForm(resourcesProvider: ResourcesProvider, timeZone: List<Timezones>,viewModel: MaintenanceViewModel) : Form() {
    /**
     * Captured once when the form is built, so the date default stays fixed, while the first date
     * validator takes a fresh Date on each run.
     */
    private val time: Date             = Calendar.getInstance().time
    /**
     * Used for the status labels and update strings; the two date error messages come from
     * resourcesProvider instead.
     */
    private val context: Context       = StatusIqApplication.instance.applicationContext

    // Starts from the latest status update of the incident, or "in progress" when there is none
    @FormField
    val status = FieldState(
        state       = mutableStateOf(
            if(viewModel.incidentItem!= Incidents() && viewModel.incidentItem.incidentStatusUpdates.first().incidentStatusId!=null)
                Status(
                    statusId = viewModel.incidentItem.incidentStatusUpdates.first().incidentStatusId!!,
                    name = viewModel.incidentItem.incidentStatusUpdates.first().incidentStatus!!
                )
            else Status(22,context.getString(R.string.in_progress_state))
        ),
        validators  = mutableListOf(
            RangeValidator()
        ),
        options     = mutableListOf(
            Status(21,context.getString(R.string.scheduled)),
            Status(22,context.getString(R.string.in_progress_state)),
            Status(23,context.getString(R.string.observing)),
            Status(24,context.getString(R.string.completed)),
        ),
        optionItemFormatter = {
            it?.name.toString()
        }
    )

    /**
     * The second date validator compares this text exactly with the resolved_update string, so any
     * edit to it changes which date check applies.
     */
    @FormField
    val statusUpdate = FieldState(
        state = mutableStateOf(
            if(viewModel.incidentItem!=Incidents() && viewModel.incidentItem.incidentStatusUpdates.first().incidentStatusId != null) viewModel.returnCorrespondingStatusUpdate(viewModel.incidentItem.incidentStatusUpdates.first().incidentStatusId.toString())
            else context.getString(R.string.in_progress_update)
        ),
        validators = mutableListOf(
            RangeValidator()
        ),
    )

    /**
     * An empty list gives a null default, and the first date validator then fails until a timezone
     * is picked.
     */
    @FormField
    val timezone = FieldState(
        state       = mutableStateOf(
            if (timeZone.isNotEmpty())
                getAccountTimeZone(ArrayList(timeZone))
            else null
        ),
        validators  = mutableListOf(
            RangeValidator()
        ),
        options     = timeZone.map { it }.toMutableList(),
        optionItemFormatter = {
            it?.name.toString()
        }
    )

    // The update may not lie in the future of the selected timezone, and a resolved update may not precede the incident start
    @FormField
    val date = FieldState(
        // Now in the form's zone, as a picked timezone sets it (BottomNavGraphExternalSyntheticLambda31),
        // so the default passes the check below whatever the device's zone.
        state = mutableStateOf(
            timezone.state.value?.let { returnCorrespondingDate(it.id, time.toString()) } ?: Date(
                time.time
            )
        ),
        validators = mutableListOf(
            RangeValidator(
                resourcesProvider.getString(R.string.error_update_date),
                fun(endTime: Date?): Boolean {
                    val timeNow = Date()
                    // The current instant is converted to the picked zone on each run; with no
                    // zone picked, the elvis returns false at once.
                    val timeZoneDate = returnCorrespondingDate(timezone.state.value?.id ?: return false, timeNow.toString()).time
                    // A date equal to now in that zone passes because the comparison is inclusive.
                    return endTime != null && endTime.time <= timeZoneDate
                }
            ),
            RangeValidator(
                resourcesProvider.getString(R.string.error_end_time),
                fun(startTime: Date?): Boolean {
                    // Example: the incident began at 10:00 and the text is the resolved string;
                    // 09:59 fails with error_end_time and 10:00 passes. For any other text, only a
                    // date before the epoch fails.
                    return startTime != null && if(statusUpdate.state.value ==context.getString(R.string.resolved_update)) startTime.time>=getLongOfDate(viewModel.incidentItem.incidentBeganAt.toString())
                    else startTime.time >= 0L
                }
            )
        )
    )

    /**
     * Starts unticked (a check box draws only a Boolean) with no validators, so it never blocks
     * validation; the two fields below match.
     */
    @FormField
    val notifyEmailSubscribers = FieldState(
        state = mutableStateOf<Boolean?>(
            false
        ),
        validators = mutableListOf()
    )

    @FormField
    val notifySMSSubscribers = FieldState(
        state = mutableStateOf<Boolean?>(
            false
        ),
        validators = mutableListOf()
    )

    @FormField
    val toSendAsPrivateNote = FieldState(
        state = mutableStateOf<Boolean?>(
            false
        ),
        validators = mutableListOf()
    )

    /**
     * Returns this same instance.
     */
    override fun self(): Form = this
}
