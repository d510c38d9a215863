/*
 * Selection callback for two form fields that ignores the selected value passed to it. Variant 0
 * reacts to an incident status choice by filling in the status update text; any other variant
 * reacts to a maintenance timezone choice by resetting both dates. It reads the new selection back
 * from the form state, so that state must already hold the selection when invoke runs.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Status
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.util.returnCorrespondingDate
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import java.util.Date

class CreateIncidentsScreenKtExternalSyntheticLambda17(
    val createIncidentViewModel: CreateIncidentViewModel,
    val variant: Int,
) : Function1<Any?, Unit> {

    override fun invoke(selected: Any?) {
        when (variant) {
            0 -> {
                // Prefill the status update text for the selected status
                val statusUpdateState = createIncidentViewModel.createIncidentsForm.statusUpdate.state
                val status = createIncidentViewModel.createIncidentsForm.status.state.value as Status?
                val statusId = status?.statusId.toString()
                val context: Context = createIncidentViewModel.context
                // A null status gives a statusId of "null", and any id outside the four listed
                // ones gives an empty string, which clears the update text.
                val text = when (statusId) {
                    "10" -> context.getString(R.string.acknowledged_update)
                    "11" -> context.getString(R.string.investigating_update)
                    "12" -> context.getString(R.string.identified_update)
                    "13" -> context.getString(R.string.observing_update)
                    else -> ""
                }
                statusUpdateState.value = text
            }
            else -> {
                // Move start and end date to the current time in the selected timezone
                val timezone = createIncidentViewModel.createMaintenanceForm.timezone.state.value as Timezones
                val now = Date().toString()
                val startDate = returnCorrespondingDate(timezone.id, now)
                createIncidentViewModel.createMaintenanceForm.startDate.state.value = startDate
                // Start and end are derived from the same now string, so both dates start out
                // equal.
                val endDate = returnCorrespondingDate(timezone.id, now)
                createIncidentViewModel.createMaintenanceForm.endDate.state.value = endDate
            }
        }
    }
}
