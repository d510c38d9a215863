/*
 * Handles a tap on one entry of an incident's action menu by closing the menu and then branching
 * on the action string. Each branch records the tap through Apptics as an event and a matching log
 * line. Mark as maintenance and delete only store a pending confirmation. Post update and edit
 * build a fresh form on the view model and raise a visibility flag. View in browser opens the
 * incident's status page URL.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.EditIncidentsForm
import com.zoho.mestatusiq.NewUpdateForm
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.util.timeZone
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * The instance is the zero-argument callback run when one action is chosen, with the screen's
 * shared states captured through the constructor.
 */
class IncidentsScreenLambda58(
    val dialogState: MutableState<ActionDialogState>,
    val actions: Actions,
    val viewModel: IncidentsViewModel,
    val postUpdateVisible: MutableState<Boolean>,
    val activity: Activity,
    val incidents: Incidents,
    val tabIndex: Int,
    val editVisible: MutableState<Boolean>,
    val pendingAction: MutableState<ActionDialogState>
) : Function0<Unit> {

    override fun invoke() {
        // The menu is cleared before branching, so it closes for every action. An action string
        // that matches none of the branches below does nothing more than this.
        dialogState.value = ActionDialogState(null, false, null)
        when (actions.action) {
            "markAsMaintenance" -> {
                AppticsEvents.addEvent(
                    "Tapped_Mark_As_Maintenance_Action-INCIDENTS",
                    null
                )
                AppticsLogs.writeLog("Event : Tapped_Mark_As_Maintenance_Action-INCIDENTS")
                // The action is not run here. It is parked in pendingAction with this incident, a
                // true flag and the action key, and a separate confirmation step acts on it.
                pendingAction.value =
                    ActionDialogState(incidents, true, "markAsMaintenance")
            }

            "PostUpdate" -> {
                AppticsEvents.addEvent(
                    "Tapped_Post_Update_Action-INCIDENTS",
                    null
                )
                AppticsLogs.writeLog("Event : Tapped_Post_Update_Action-INCIDENTS")
                // A new form is built on each tap, so input from an earlier post update does not
                // carry over. The time zone becomes an empty string when timeZone returns null.
                viewModel.newUpdateForm = NewUpdateForm(
                    viewModel.resourcesProvider,
                    timeZone(viewModel.context).orEmpty(),
                    viewModel
                )
                postUpdateVisible.value = true
            }

            "ViewInBrowser" -> {
                AppticsEvents.addEvent(
                    "Tapped_Preview_In_Browser_Action-INCIDENTS",
                    null
                )
                AppticsLogs.writeLog("Event : Tapped_Preview_In_Browser_Action-INCIDENTS")
                // The URL template is filled first with the stored default status page subdomain,
                // which is empty when none is saved, and then with the incident's encIncId.
                val statusUrl =
                    String.format(
                        activity.getString(R.string.view_in_browser_url),
                        preferenceUtils.readValueFromPreferences(
                            "default_status_page_subdomain",
                            ""
                        ), incidents.encIncId
                    )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(statusUrl)
                // startActivity would throw ActivityNotFoundException if no app handles the view
                // intent, so the intent is resolved first and a toast is shown when nothing
                // matches.
                if (intent.resolveActivity(activity.packageManager) != null)
                    activity.startActivity(intent)
                else
                    showToast(activity, activity.getString(R.string.no_browser))
            }

            "Edit" -> {
                // Edit goes ahead only when the view model's incidentItem is not equal to a
                // freshly constructed Incidents, and otherwise the tap just closes the menu. The
                // check reads viewModel.incidentItem, not the incidents passed to this callback.
                if (viewModel.incidentItem != Incidents()) {
                    // A tabIndex of 1 gives the Historic event name, and any other value, such as
                    // 0, gives the Active one.
                    val logName =
                        if (tabIndex == 1) "Tapped_Historic_Edit_Action-INCIDENTS" else "Tapped_Active_Edit_Action-INCIDENTS"
                    AppticsEvents.addEvent(
                        logName,
                        null
                    )
                    AppticsLogs.writeLog("Event : $logName")
                    // The edit form is given the view model's components and groupedElements as
                    // they stand at the moment of this tap.
                    viewModel.editIncidentsForm = EditIncidentsForm(
                        viewModel.resourcesProvider,
                        timeZone(viewModel.context).orEmpty(),
                        viewModel.components,
                        viewModel.groupedElements,
                        viewModel
                    )
                    editVisible.value = true
                }
            }

            "Delete" -> {
                val logName =
                    if (tabIndex == 1) "Tapped_Historic_Delete_Action-INCIDENTS" else "Tapped_Active_Delete_Action-INCIDENTS"
                AppticsEvents.addEvent(
                    logName,
                    null
                )
                AppticsLogs.writeLog("Event : $logName")
                // The stored key is lowercase delete, which is what the confirm handler compares
                // against, unlike the capitalised menu key used in this when.
                pendingAction.value = ActionDialogState(
                    incidents, true, "delete"
                )
            }
        }
    }
}
