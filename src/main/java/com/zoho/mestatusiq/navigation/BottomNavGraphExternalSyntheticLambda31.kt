/*
 * Reacts to form selections on the maintenance screens by writing derived values back into
 * MaintenanceViewModel form state, with classId choosing which reaction runs. The argument is cast
 * to the type the chosen reaction expects (Incidents, Date, Timezones or Day), but its value is
 * never read; each reaction reads the current form and item state from the view model instead.
 * Date changes recompute the duration. Timezone changes re-express a stored or current time in the
 * chosen zone through returnCorrespondingDate. A Day choice moves the extension form's end date
 * forward from the scheduled end.
 */
package com.zoho.mestatusiq.navigation

import com.zoho.mestatusiq.data.Day
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.Timezones
import com.zoho.mestatusiq.util.calculateDuration
import com.zoho.mestatusiq.util.parseDate
import com.zoho.mestatusiq.util.parseDateTimeWithSeconds
import com.zoho.mestatusiq.util.returnCorrespondingDate
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking

/**
 * Kind 0 handles an incident click, kinds 1 and 2 a date pick, kinds 3 to 7 a timezone pick, and
 * any other value a Day pick.
 */
class BottomNavGraphExternalSyntheticLambda31(
   val maintenanceViewModel: MaintenanceViewModel,
   val classId: Int
) : Function1<Any?, Any?> {
   override fun invoke(p0: Any?): Any? {
      when (classId) {
         0 -> {
            p0 as Incidents
            val model = maintenanceViewModel
            // An empty incident item means nothing is loaded, so the loader is hidden
            if (model.incidentItem == Incidents()) {
               // runBlocking holds the calling thread until the loader is hidden (as the incident
               // list does, EditOutageScreenLambda8 kind 1).
               runBlocking { model.hideLoader() }
            }
            return Unit
         }
         // Kinds 1 and 2 are identical: both write calculateDuration of the edit form's start and
         // end into its duration field. A null end date is passed as null, not as text.
         1 -> {
            p0 as Date
            val model = maintenanceViewModel
            model.editAffComponentForm.duration.state.value = (calculateDuration(model.editAffComponentForm
                  .startDate.state.value.toString(),
                  model.editAffComponentForm.endDate.state.value?.toString()))
         }
         2 -> {
            p0 as Date
            val model = maintenanceViewModel
            model.editAffComponentForm.duration.state.value = (calculateDuration(model.editAffComponentForm
                  .startDate.state.value.toString(),
                  model.editAffComponentForm.endDate.state.value?.toString()))
         }
         3 -> {
            p0 as Timezones
            val model = maintenanceViewModel
            // The form's timezone must already hold a Timezones value, or this cast throws.
            val selectedTimezone = model.editUpdateForm.timezone.state.value as Timezones
            // parseDateTimeWithSeconds throws ParseException rather than returning null on a
            // missing or unparseable time; then the current time's text is used instead.
            val parsed = runCatching { parseDateTimeWithSeconds(model.updateItem.statusUpdatedAt.toString()) }.getOrNull()
            val dateText = if (parsed == null) Date().toString() else parsed
            // The update's status time, or the current time when it cannot be parsed, is converted
            // into the selected zone and stored as the edit form's update date.
            val date = returnCorrespondingDate(selectedTimezone.id, dateText.toString())
            model.editUpdateForm.updateDate.state.value = date
         }
         4 -> {
            p0 as Timezones
            val model = maintenanceViewModel
            // The new update form always starts from the current time, re-expressed in the chosen
            // zone.
            val selectedTimezone = model.newUpdateForm.timezone.state.value as Timezones
            val now = Date().toString()
            val date = returnCorrespondingDate(selectedTimezone.id, now)
            model.newUpdateForm.date.state.value = date
         }
         5 -> {
            p0 as Timezones
            val model = maintenanceViewModel
            val selectedTimezone = model.editIncidentsForm.timezone.state.value as Timezones
            // parseDateTimeWithSeconds throws ParseException (it never returns null) on a missing
            // or unparseable time, so the current time is used then.
            val began = runCatching { parseDateTimeWithSeconds(model.incidentItem.incidentBeganAt.toString()) }.getOrNull() ?: Date().toString()
            // The converted begin time becomes the edit incident form's start date.
            val date = returnCorrespondingDate(selectedTimezone.id, began)
            model.editIncidentsForm.startDate.state.value = date
         }
         6 -> {
            p0 as Timezones
            val model = maintenanceViewModel
            val selectedTimezone = model.editIncidentsForm.timezone.state.value as Timezones
            // Unlike kind 5, a missing or unparseable begin time is not caught here. The parse
            // exception reaches the caller, and the start date is left unchanged.
            val began = parseDateTimeWithSeconds(model.incidentItem.incidentBeganAt.toString()).toString()
            val date = returnCorrespondingDate(selectedTimezone.id, began)
            model.editIncidentsForm.startDate.state.value = date
         }
         7 -> {
            p0 as Timezones
            val model = maintenanceViewModel
            val selectedTimezone = model.editMaintenanceForm.timezone.state.value as Timezones
            // Start and end are both converted from the same text for now, so they come out equal.
            val now = Date().toString()
            val date = returnCorrespondingDate(selectedTimezone.id, now)
            model.editMaintenanceForm.startDate.state.value = date
            val endDate = returnCorrespondingDate(selectedTimezone.id, now)
            model.editMaintenanceForm.endDate.state.value = endDate
         }
         else -> {
            p0 as Day
            val model = maintenanceViewModel
            // When parseDate gives null, every branch below starts from the current time instead.
            val scheduledEnd = parseDate(model.incidentItem.scheduledEndTime.toString())
            val endDateState = model.extendMaintenanceForm.endDate.state
            val selected = model.extendMaintenanceForm.maintenanceExtendMins.state.value as Day?
            val options = model.extendMaintenanceForm.maintenanceExtendMins.options
            val time: Date
            // Extends the scheduled end by the selected option: 5, 15, 30 or 60 minutes
            if (selected == (if (options != null) options[0] as Day else null)) {
               // Example: with a scheduled end of 10:00 and the second option selected, the base
               // is 10:00 and 15 minutes are added, giving 10:15. Options are matched by equals in
               // order 0 to 3. If the list is null, each comparison is against null, so a null
               // selection takes the 5 minute branch.
               val calendar = Calendar.getInstance()
               calendar.setTime(if (scheduledEnd == null) Calendar.getInstance().getTime() else scheduledEnd)
               calendar.add(Calendar.MINUTE, 5)
               time = calendar.getTime()
            } else {
               val options1 = model.extendMaintenanceForm.maintenanceExtendMins.options
               if (selected == (if (options1 != null) options1[1] as Day else null)) {
                  val calendar = Calendar.getInstance()
                  calendar.setTime(if (scheduledEnd == null) Calendar.getInstance().getTime() else scheduledEnd)
                  calendar.add(Calendar.MINUTE, 15)
                  time = calendar.getTime()
               } else {
                  val options2 = model.extendMaintenanceForm.maintenanceExtendMins.options
                  if (selected == (if (options2 != null) options2[2] as Day else null)) {
                     val calendar = Calendar.getInstance()
                     calendar.setTime(if (scheduledEnd == null) Calendar.getInstance().getTime() else scheduledEnd)
                     calendar.add(Calendar.MINUTE, 30)
                     time = calendar.getTime()
                  } else {
                     val options3 = model.extendMaintenanceForm.maintenanceExtendMins.options
                     // This check reads options[3]. If the selection matched none of the earlier
                     // entries and the list has fewer than four entries, it throws
                     // IndexOutOfBoundsException.
                     if (selected == (if (options3 != null) options3[3] as Day else null)) {
                        val calendar = Calendar.getInstance()
                        calendar.setTime(if (scheduledEnd == null) Calendar.getInstance().getTime() else scheduledEnd)
                        calendar.add(Calendar.MINUTE, 60)
                        time = calendar.getTime()
                     } else {
                        // A selection equal to none of the four options leaves the end at the
                        // scheduled end, or at the current time when that is null.
                        val calendar = Calendar.getInstance()
                        calendar.setTime(if (scheduledEnd == null) Calendar.getInstance().getTime() else scheduledEnd)
                        time = calendar.getTime()
                     }
                  }
               }
            }
            // Writes the result to the extend form's end date state, which was looked up before
            // the branches.
            endDateState.value = time
         }
      }
      return Unit
   }
}
