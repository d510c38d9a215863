/*
 * Runs one action picked from a maintenance item's action menu as a no-argument function. Invoking
 * it first closes the action dialog, then matches the action string. Each matched branch logs an
 * analytics event and a log line. It then either builds a form on the view model and raises a
 * Boolean flag the caller observes, opens the status page in a browser, or puts a delete request
 * into deleteDialogState. An action string that matches no branch only closes the dialog.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.ExtendMaintenanceForm
import com.zoho.mestatusiq.NewMaintenanceUpdateForm
import com.zoho.mestatusiq.NotifySubscribersForm
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.util.timeZone
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * The caller owns every MutableState, and this handler only writes to them. incidentsStatusCode
 * only picks analytics event names: 0 is ongoing, 1 is scheduled, and any other value counts as
 * completed.
 */
class MaintenanceActionHandler(private val dialogState: MutableState<ActionDialogState>, private val actions: Actions, private val model: MaintenanceViewModel, private val postUpdateState: MutableState<Boolean>, private val activity: Activity, private val incidents: Incidents, private val notifyState: MutableState<Boolean>, private val editState: MutableState<Boolean>, private val incidentsStatusCode: Int, private val deleteDialogState: MutableState<ActionDialogState>) : () -> Unit {
  override fun invoke() {
    val resourcesProvider = model.resourcesProvider
    val context = model.context
    // The dialog is reset before the when, so it closes even if no branch matches or the Edit
    // branch returns early.
    dialogState.value = ActionDialogState(null, false, null)
    when (actions.action) {
      "PostUpdate" -> {
        AppticsEvents.addEvent("Tapped_Post_Update_Action-MAINTENANCE")
        AppticsLogs.writeLog("Event : Tapped_Post_Update_Action-MAINTENANCE")
        // The form is stored on the model before postUpdateState turns true, so code reacting to
        // the flag can find it; a null time zone becomes an empty string.
        model.newUpdateForm = NewMaintenanceUpdateForm(resourcesProvider, timeZone(context).orEmpty(), model)
        postUpdateState.value = true
      }

      "ViewInBrowser" -> {
        AppticsEvents.addEvent("Tapped_Preview_In_Browser_Action-MAINTENANCE")
        AppticsLogs.writeLog("Event : Tapped_Preview_In_Browser_Action-MAINTENANCE")
        // The URL pattern from resources is filled with the saved default status page subdomain
        // (empty if none is saved) and then this incident's encIncId, in that order.
        val url = String.format(activity.getString(R.string.view_in_browser_url), preferenceUtils.readValueFromPreferences("default_status_page_subdomain", ""), incidents.encIncId)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(url))
        // resolveActivity is null when no app handles the view intent, and startActivity would
        // then throw, so a toast is shown instead.
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
        else showToast(activity, activity.getString(R.string.no_browser))
      }

      "NotifySubscribers" -> {
        AppticsEvents.addEvent("Tapped_Notify_Subscribers_Action-MAINTENANCE")
        AppticsLogs.writeLog("Event : Tapped_Notify_Subscribers_Action-MAINTENANCE")
        model.notifySubscribersForm = NotifySubscribersForm(model.resourcesProvider, timeZone(context).orEmpty(), model.groupedElements, model.components, model)
        notifyState.value = true
      }

      "Edit" -> {
        // Edit does nothing when the model's incidentItem equals a freshly constructed
        // Incidents(); the dialog was still closed above.
        if (model.incidentItem == Incidents()) return
        AppticsEvents.addEvent(if (incidentsStatusCode == 1) "Tapped_Scheduled_Edit_Action-MAINTENANCE" else "Tapped_Completed_Edit_Action-MAINTENANCE")
        AppticsLogs.writeLog("Event : " + (if (incidentsStatusCode == 1) "Tapped_Scheduled_Edit_Action-MAINTENANCE" else "Tapped_Completed_Edit_Action-MAINTENANCE"))
        // The edit path follows the model's incidentsStatus string, not incidentsStatusCode:
        // "scheduled" starts a maintenance edit and every other status starts an incident edit.
        if (model.incidentsStatus == "scheduled") model.initializeEditMaintenance()
        else model.initializeEditIncident()
        editState.value = true
      }

      "Extend Maintenance" -> {
        AppticsEvents.addEvent("Tapped_Extend_Maintenance_Action-MAINTENANCE")
        AppticsLogs.writeLog("Event : Tapped_Extend_Maintenance_Action-MAINTENANCE")
        // The plain field and the flow are both set to this row's incident before the form is
        // built, which keeps them in step.
        model.incidentItem = incidents
        model.incidentItemFlow.value = incidents
        model.extendMaintenanceForm = ExtendMaintenanceForm(resourcesProvider, timeZone(context).orEmpty(), model)
        // Extending reuses editState instead of a flag of its own.
        editState.value = true
      }

      "Delete" -> {
        // For example, code 0 gives the ongoing event, 1 the scheduled one, and 2 or any other
        // value the completed one.
        val newEventName = if (incidentsStatusCode == 0) "Tapped_Ongoing_Delete_Action-MAINTENANCE"
          else if (incidentsStatusCode == 1) "Tapped_Scheduled_Delete_Action-MAINTENANCE"
          else "Tapped_Completed_Delete_Action-MAINTENANCE"
        AppticsEvents.addEvent(newEventName)
        AppticsLogs.writeLog("Event : $newEventName")
        // Nothing is deleted here; the incident is only handed to the delete confirmation state
        // with the "delete" tag.
        deleteDialogState.value = ActionDialogState(incidents, true, "delete")
      }
    }
  }
}
