/*
 * Holds the state for a form that posts a status update on an incident: each @FormField property
 * is a FieldState with a start value, validators and, for pick lists, options and a label
 * formatter. Status and update text are filled from the first entry of the view model's incident
 * status updates when that incident differs from an empty Incidents() and the entry has a status
 * id. Otherwise they start at the acknowledged choice. The date checks read the timezone and
 * update-text fields as they are when validation runs.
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
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import java.util.Calendar
import java.util.Date

class NewUpdateForm(
    resourcesProvider: ResourcesProvider, timeZone: List<Timezones>,
    viewModel: IncidentsViewModel
) : Form() {

    /**
     * Taken once when the form object is built, so the default date stays fixed at that moment.
     */
    private val time = Calendar.getInstance().time

    private val context: Context = StatusIqApplication.instance.applicationContext

    /**
     * Options are ids 10 to 14, from acknowledged to resolved; the formatter shows the name, or
     * the text "null" for a null option, because toString is called on the nullable name.
     */
    @FormField
    val status = FieldState(
        mutableStateOf(
            if (viewModel.incidentItem!= Incidents() && viewModel.incidentItem.incidentStatusUpdates.first().incidentStatusId != null)
        Status(viewModel.incidentItem.incidentStatusUpdates.first().incidentStatusId!!, viewModel.incidentItem.incidentStatusUpdates.first().incidentStatus!!) else Status(10, context.getString(R.string.acknowledged))
        ), mutableListOf(RangeValidator()),
        options = mutableListOf(
            Status(10, context.getString(R.string.acknowledged)),
            Status(11, context.getString(R.string.investigating)),
            Status(12, context.getString(R.string.identified)),
            Status(13, context.getString(R.string.observing)),
            Status(14, context.getString(R.string.resolved))
        ), optionItemFormatter = { status ->
            status?.name.toString()
        }
    )

    /**
     * Free text taken from the view model's mapping of the current status id, passed in its string
     * form; otherwise the acknowledged update text.
     */
    @FormField
    val statusUpdate = FieldState(
        mutableStateOf(
            if(viewModel.incidentItem!= Incidents() && viewModel.incidentItem.incidentStatusUpdates.first().incidentStatusId != null)
                viewModel.returnCorrespondingStatusUpdate(viewModel.incidentItem.incidentStatusUpdates.first().incidentStatusId.toString())
            else context.getString(R.string.acknowledged_update)
        ), mutableListOf(RangeValidator())
    )

    /**
     * Starts at the account's timezone, picked from a copy of the list, or at null when the list
     * is empty.
     */
    @FormField
    val timezone = FieldState(
        mutableStateOf(if (timeZone.isNotEmpty()) getAccountTimeZone(ArrayList(timeZone)) else null)
        ,
        mutableListOf(RangeValidator()),
        options = timeZone.toMutableList(),
        optionItemFormatter = { id ->
            id?.name.toString()
        }
    )

    @FormField
    val date = FieldState(mutableStateOf(Date(time.time)),
        mutableListOf(
            RangeValidator(resourcesProvider.getString(R.string.error_update_date)) { value: Date? ->
                // Reads the selected timezone, so this check fails until a timezone is chosen.
                value != null && timezone.state.value?.let { value.time <= returnCorrespondingDate(it.id, Date().toString()).time } == true
            },
            RangeValidator(resourcesProvider.getString(R.string.error_end_time)) { value: Date? ->
                value != null && value.time >= if (statusUpdate.state.value == context.getString(R.string.resolved_update)) {
                    // The incident start is the lower limit only when the update text equals the
                    // resolved update text. For example, a start of 1000 ms and a date of 900 ms
                    // fails, while any other text compares against 0 and passes any date from 1970
                    // on.
                    getLongOfDate(viewModel.incidentItem.incidentBeganAt.toString())
                }else{
                    0L
                }

            }
        )
    )

    // The three choices start unticked (false, not null), so the form draws them as check boxes.
    @FormField
    val notifyEmailSubscribers = FieldState(mutableStateOf<Boolean?>(false), mutableListOf())

    /**
     * Starts unticked like the email choice; it has no validators, so it never blocks the form.
     */
    @FormField
    val notifySMSSubscribers = FieldState(mutableStateOf<Boolean?>(false), mutableListOf())

    @FormField
    val toSendAsPrivateNote = FieldState(mutableStateOf<Boolean?>(false), mutableListOf())


    /**
     * Returns this instance with its concrete type for the Form base class.
     */
    override fun self(): NewUpdateForm = this

}
