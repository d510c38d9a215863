package com.zoho.mestatusiq

import androidx.compose.runtime.mutableStateOf
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.Form
import com.zoho.composeformlibrary.FormField
import com.zoho.composeformlibrary.validators.RangeValidator
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.util.getAccountTimeZone
import com.zoho.mestatusiq.util.getDuration
import com.zoho.mestatusiq.util.parseDate
import com.zoho.mestatusiq.util.returnCorrespondingDate
import java.util.Date

class EditAffectedComponentForm(
    resourcesProvider: ResourcesProvider,
    timeZone: List<Timezones>,
    incidentAffectedComponent: IncidentAffectedComponents
) : Form() {
    /**
     * Computed once at construction, so later edits to startDate or endDate do not change the
     * duration field.
     */
    private val durationData: String = getDuration(
        incidentAffectedComponent.startTime.toString(),
        incidentAffectedComponent.endTime
    )

    @FormField
    val affectedComp = FieldState(
        state = mutableStateOf(incidentAffectedComponent.displayName),
        validators = mutableListOf(
            RangeValidator()
        )
    )

    @FormField
    val timezone = FieldState(
        state = mutableStateOf(
            if (timeZone.isNotEmpty()) {
                val mutableTimeZone = timeZone.toMutableList()
                if (getAccountTimeZone().isEmpty())
                    // The field stores the timezone id string, not the Timezones entry. It is null
                    // when no entry matches the account id, or "UTC" when the account has none.
                    mutableTimeZone.firstOrNull { timezone ->
                        timezone.id ==
                                "UTC"
                    }?.id
                else
                    mutableTimeZone.firstOrNull { timezone ->
                        timezone.id ==
                                getAccountTimeZone()
                    }?.id
            } else null
        ),
        validators = mutableListOf(
            RangeValidator()
        )
    )

    @FormField
    val startDate = FieldState(
        state = mutableStateOf(parseDate(incidentAffectedComponent.startTime.toString())),
        validators = mutableListOf(
            RangeValidator(),
            RangeValidator(resourcesProvider.getString(R.string.error_update_date)) { value: Date? -> value != null && value.time <= currentTimeInTimezone() }
        )
    )

    /**
     * Both bounds are lambdas, so the start date and timezone are read each time they run, not
     * fixed at construction. An outage still going on has no end time: the field stays empty and
     * the bounds apply only to an end that is set.
     */
    @FormField
    val endDate = FieldState(
        state = mutableStateOf(incidentAffectedComponent.endTime?.let { parseDate(it) }),
        validators = mutableListOf(
            RangeValidator(
                resourcesProvider.getString(R.string.error_end_time)
            ) { value: Date? -> value == null || value.time >= startDateMillis() },
            RangeValidator(resourcesProvider.getString(R.string.error_update_date)) { value: Date? -> value == null || value.time <= currentTimeInTimezone() }
        )
    )

    @FormField
    val duration = FieldState(state = mutableStateOf(durationData))

    private fun startDateMillis(): Long {
        // An unset start date gives 0L, the epoch.
        return startDate.state.value?.time ?: 0L
    }

    private fun currentTimeInTimezone(): Long {
        val currentTime = Date().toString()
        // Uses the timezone String id, or "UTC" when the timezone field holds null.
        return returnCorrespondingDate((timezone.state.value as String?) ?: "UTC", currentTime).time
    }

    override fun self(): Form {
        return this
    }
}
