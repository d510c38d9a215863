/*
 * Wraps one of four maintenance screen actions as a no-argument function chosen by kind: refresh
 * the lists, open the notify subscribers form, start editing, or ask to delete. The two shorter
 * constructors differ only in parameter order and fix kind at 0 or 1, while the third takes kind
 * directly. Every branch checks the connection before calling the model and shows a no-internet
 * toast when offline.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.NotifySubscribersForm
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.MaintenanceIncident
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.util.timeZone
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// Kind 0 refreshes the list, 1 opens the notify subscribers form, 2 starts editing and any other kind asks to delete.
// Kinds 0 to 2 put a Boolean into the state, the others an ActionDialogState.
@Suppress("UNCHECKED_CAST")
class MaintenanceScreenActionLambda private constructor(private val kind: Int, private val state: MutableState<Any?>, private val context: Context, private val model: MaintenanceViewModel) : () -> Unit {
  constructor(state: MutableState<Boolean>, context: Context, model: MaintenanceViewModel) : this(kind = 0, state = state as MutableState<Any?>, context = context, model = model)

  constructor(context: Context, model: MaintenanceViewModel, state: MutableState<Boolean>) : this(kind = 1, state = state as MutableState<Any?>, context = context, model = model)

  /**
   * Only this constructor can produce kind 2 or a delete kind; passing 0 or 1 behaves like the
   * matching shorter constructor.
   */
  constructor(model: MaintenanceViewModel, context: Context, state: MutableState<*>, kind: Int) : this(kind = kind, state = state as MutableState<Any?>, context = context, model = model)

  override fun invoke() {
    when (kind) {
      0 -> {
        AppticsEvents.addEvent("Pulled_To_Refresh-MAINTENANCE")
        AppticsLogs.writeLog("Event : Pulled_To_Refresh-MAINTENANCE")
        // The flag is set before the connection check. The list request clears the same state
        // once the lists have loaded.
        state.value = true
        if (isConnectedToInternet(context)) {
          model.getMaintenanceList(getDefaultStatusPageId()) { state.value = false }
          model.getComponents()
        } else {
          // Offline, the flag is cleared at once so the value set above does not stay true.
          state.value = false
          showToast(context, context.getString(R.string.no_internet))
        }
      }

      1 -> {
        AppticsEvents.addEvent("Tapped_Notify_Subscribers_Action-MAINTENANCE")
        AppticsLogs.writeLog("Event : Tapped_Notify_Subscribers_Action-MAINTENANCE")
        if (isConnectedToInternet(context)) {
          // The form is built only when online, and the time zone is read from model.context
          // rather than the context given to this object.
          model.notifySubscribersForm = NotifySubscribersForm(model.resourcesProvider, timeZone(model.context).orEmpty(), model.groupedElements, model.components, model)
          state.value = true
        } else showToast(context, context.getString(R.string.no_internet))
      }

      2 -> {
        // Nothing happens when incidentItem is a default Incidents() and maintenanceItem is
        // default or null. For example, a default incidentItem with a set maintenanceItem passes
        // this check and starts a scheduled maintenance edit below.
        if (model.incidentItem == Incidents() && (model.maintenanceItem == MaintenanceIncident() || model.maintenanceItem == null)) return
        if (isConnectedToInternet(context)) {
          // A default incidentItem here means only maintenanceItem is set, so it is always treated
          // as scheduled.
          if (model.incidentItem == Incidents()) {
            AppticsEvents.addEvent("Tapped_Scheduled_Edit_Action-MAINTENANCE")
            AppticsLogs.writeLog("Event : Tapped_Scheduled_Edit_Action-MAINTENANCE")
            model.initializeEditMaintenance()
          } else {
            AppticsEvents.addEvent(if (model.incidentsStatus == "ongoing") "Tapped_Ongoing_Maintenance_Edit_Action-MAINTENANCE_DETAILS"
              else if (model.incidentsStatus == "scheduled") "Tapped_Scheduled_Edit_Action-MAINTENANCE"
              else "Tapped_Completed_Edit_Action-MAINTENANCE")
            AppticsLogs.writeLog("Event : " + if (model.incidentsStatus == "ongoing") "Tapped_Ongoing_Maintenance_Edit_Action-MAINTENANCE_DETAILS"
            else if (model.incidentsStatus == "scheduled") "Tapped_Scheduled_Edit_Action-MAINTENANCE"
            else "Tapped_Completed_Edit_Action-MAINTENANCE")
            // "ongoing" and every other status start the same incident edit; only "scheduled"
            // starts a maintenance edit, although the event names above tell all three apart.
            when (model.incidentsStatus) {
              "scheduled" -> model.initializeEditMaintenance()
              "ongoing" -> model.initializeEditIncident()
              else -> model.initializeEditIncident()
            }
          }
          // The flag turns true only after the edit data has been initialized.
          state.value = true
        } else showToast(context, context.getString(R.string.no_internet))
      }

      else -> {
        // Without an incident, delete does nothing at all, not even the offline toast.
        if (model.incidentItem != Incidents()) {
          if (isConnectedToInternet(context)) {
            val string = if (model.incidentsStatus == "ongoing") "Tapped_Ongoing_Delete_Action-MAINTENANCE"
              else if (model.incidentsStatus == "scheduled") "Tapped_Scheduled_Delete_Action-MAINTENANCE"
              else "Tapped_Completed_Delete_Action-MAINTENANCE"
            AppticsEvents.addEvent(string)
            AppticsLogs.writeLog("Event : $string")
            state.value = ActionDialogState(model.incidentItem, true, "delete")
          } else showToast(context, context.getString(R.string.no_internet))
        }
      }
    }
  }
}
