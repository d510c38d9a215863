/*
 * Builds the form for editing one status update of a maintenance incident, seeding status,
 * description and date from incidentsViewModel.updateItem. When any timezones are supplied, the
 * timezone defaults to the result of getAccountTimeZone. The update date's validators call the
 * companion functions each time they run: one reads this form's timezone field for the upper
 * bound, and the other reads the incident's start from the view model for the lower bound.
 */
package com.zoho.mestatusiq

import androidx.compose.runtime.mutableStateOf

import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.FormField
import com.zoho.composeformlibrary.validators.RangeValidator
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.util.getAccountTimeZone
import com.zoho.mestatusiq.util.getLongOfDate
import com.zoho.mestatusiq.util.parseDate
import com.zoho.mestatusiq.util.returnCorrespondingDate
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditMaintenanceUpdateForm(resourcesProvider: ResourcesProvider, timeZone: List<Timezones>, incidentsViewModel: MaintenanceViewModel) : Form() {
    /**
     * The default update date comes from this instant, truncated to whole seconds:
     * 1,700,000,123,456 ms becomes 1,700,000,123,000.
     */
    private val time = Calendar.getInstance().time
    private val dateFormatter = SimpleDateFormat("MMM dd,yyyy", Locale.getDefault())
    private val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private val currentTime = timeFormatter.format(time)
    private val currentDate = dateFormatter.format(time)

    /**
     * Status carries no validators, unlike the other fields.
     */
    @FormField
    val status = FieldState(mutableStateOf(incidentsViewModel.updateItem.incidentStatus))

    @FormField
    val statusUpdate = FieldState(mutableStateOf(incidentsViewModel.updateItem.incidentStatusDesc), mutableListOf(RangeValidator()))

    /**
     * An empty timezone list leaves this null, so correspondingDateMillis uses device time.
     */
    @FormField
    val timezone =
        FieldState(mutableStateOf(if (timeZone.isNotEmpty()) getAccountTimeZone(ArrayList(timeZone)) else null),
            mutableListOf(RangeValidator()), options = timeZone.toMutableList(), optionItemFormatter = ::timezoneName)

    /**
     * Defaults to the construction time (to the second) when statusUpdatedAt is empty. The date
     * is valid only between the incident's start (read from incidentItem, not updateItem) and the
     * current time in the selected timezone. Both bounds are read when validating.
     */
    @FormField
    val updateDate = FieldState(mutableStateOf(if(incidentsViewModel.updateItem.statusUpdatedAt != "") parseDate(incidentsViewModel.updateItem.statusUpdatedAt.toString()) else Date(time.time / 1000 * 1000)),
        mutableListOf(RangeValidator(), RangeValidator(resourcesProvider.getString(R.string.error_update_date)){ value ->
            (value as Date).time <= correspondingDateMillis(this@EditMaintenanceUpdateForm)
        },
            RangeValidator(resourcesProvider.getString(R.string.error_end_time)){ value ->
                (value as Date).time >= updateDateFromBeganAt(incidentsViewModel)
            }
        ))

    companion object {
        // A null option renders as the text "null".
        private fun timezoneName(it: Timezones?): String {
            return it?.name.toString()
        }
        // Without a selected timezone, the device's current time is used.
        private fun correspondingDateMillis(incidentsForm: EditMaintenanceUpdateForm): Long {
            val selectedTimezone = incidentsForm.timezone.state.value ?: return Date().time
            // Passes the device's current time, as Date.toString text, to returnCorrespondingDate
            // with the selected timezone id, and takes the result's epoch milliseconds.
            return returnCorrespondingDate(selectedTimezone.id, Date().toString()).time
        }
        
        private fun updateDateFromBeganAt(incidentsViewModel: MaintenanceViewModel): Long {
            return getLongOfDate(incidentsViewModel.incidentItem.incidentBeganAt.toString())
        }
    }

    override fun self(): Form {
        return this

    }
}
