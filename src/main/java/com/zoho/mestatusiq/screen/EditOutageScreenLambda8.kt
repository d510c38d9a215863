/*
 * Applies one of seven view-model updates chosen by classId whenever it is called with a single
 * argument, and only mode 5 reads that argument. Modes 0 and 3 recompute the outage duration from
 * editAffComponentForm's start and end dates. Modes 2, 4 and else write a date converted to the
 * timezone selected in their form. Modes 1 and 5 hide the loader if the model still holds an empty
 * Incidents(), and mode 5 then stores the incoming incident.
 */
package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.util.calculateDuration
import com.zoho.mestatusiq.util.parseDateTimeWithSeconds
import com.zoho.mestatusiq.util.returnCorrespondingDate
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.hideLoader
import java.util.Date
import kotlinx.coroutines.runBlocking

@Suppress("SpellCheckingInspection", "ktlint")
class EditOutageScreenLambda8(
    private val model: IncidentsViewModel,
    private val classId: Int,
) : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {
    override operator fun invoke(argument: Any?): kotlin.Unit {
        when (classId) {
            0 -> {
                // startDate uses plain toString, so a null start is sent as the text "null".
                // endDate uses a safe call and sends a real null.
                model.editAffComponentForm.duration.state.value =
                    calculateDuration(
                        model.editAffComponentForm.startDate.state.value.toString(),
                        model.editAffComponentForm.endDate.state.value?.toString(),
                    )
            }

            1 -> {
                // The model is compared by equals against a newly built Incidents(). runBlocking
                // holds the calling thread until hideLoader returns.
                if (model.incidentItem == Incidents()) {
                    runBlocking {
                        hideLoader(model)
                    }
                }
            }

            2 -> {
                // The parsed result is turned into text with toString before conversion. Unlike
                // mode 4, there is no fallback to the current time.
                val incidentStartDate =
                    parseDateTimeWithSeconds(model.incidentItem.incidentBeganAt.toString()).toString()
                // The cast requires the timezone field to hold a Timezones. A null or any other
                // value throws.
                model.editIncidentsForm.startDate.state.value = returnCorrespondingDate(
                    (model.editIncidentsForm.timezone.state.value as Timezones).id,
                    incidentStartDate,
                )
            }

            3 -> {
                model.editAffComponentForm.duration.state.value =
                    calculateDuration(
                        model.editAffComponentForm.startDate.state.value.toString(),
                        model.editAffComponentForm.endDate.state.value?.toString(),
                    )
            }

            4 -> {
                // If updateItem is null, the text "null" is parsed. If parsing yields null, the
                // current time from Date() is used instead.
                model.editUpdateForm.updateDate.state.value = returnCorrespondingDate(
                    (model.editUpdateForm.timezone.state.value as Timezones).id,
                    parseDateTimeWithSeconds(model.updateItem?.statusUpdatedAt.toString())
                        ?: Date().toString(),
                )
            }

            5 -> {
                // The cast fails unless the argument is an Incidents.
                val incidents = argument as Incidents
                // The empty check runs before incidentItem is replaced, so it tests the previous
                // item. Only a load into a still-empty model hides the loader.
                if (model.incidentItem == Incidents()) {
                    runBlocking {
                        hideLoader(model)
                    }
                }
                model.incidentItem = incidents
                // toUpdate is set true on every call, even when the same incident arrives again.
                model.incidentItemFlow.value = incidents
                model.toUpdate.value = true
            }

            else -> {
                // Any classId other than 0 to 5 sets the new update's date to the current time in
                // the selected timezone.
                model.newUpdateForm.date.state.value =
                    returnCorrespondingDate(
                        (model.newUpdateForm.timezone.state.value as Timezones).id,
                        Date().toString(),
                    )
            }
        }
    }
}
