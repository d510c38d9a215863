/*
 * Bundles three unrelated click handlers into one no-argument callable: adding an account from the
 * more screen, deleting a maintenance, and opening an incident's detail. The constructor used
 * picks the handler. Each constructor sets classId and stores its arguments in the same generic
 * slots, but in a different order, and invoke casts the slots back according to that id. Only
 * fourth and fifth have the same type in every case, so they are read once before the branch. The
 * account path hands a MoreScreenLambda18 to addUser, which leads on to MainViewModel's
 * account-switch reinitialisation and to restarting MainActivity.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MoreScreenLambda15 : Function0<Unit> {
    /**
     * What each slot holds depends on classId, so a slot must only be cast the way the matching
     * branch of invoke casts it; any other cast throws ClassCastException.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: NavHostController
    private val fifth: Boolean
    private val sixth: Any?
    private val seventh: Any?
    private val classId: Int

    /**
     * Add-account handler (classId 0); flag is passed on to addUser, and mutableState is set to
     * false when the handler runs.
     */
    constructor(activity: AppCompatActivity, scope: CoroutineScope, model: SettingsViewModel, controller: NavHostController, flag: Boolean, mutableState: MutableState<Boolean>, mainViewModel: MainViewModel) {
        classId = 0
        first = activity
        second = scope
        third = model
        fourth = controller
        fifth = flag
        sixth = mutableState
        seventh = mainViewModel
    }

    /**
     * Delete-maintenance handler (classId 1): maintenanceId goes into seventh and mutableState
     * into sixth, which is a different order from the other constructors.
     */
    constructor(context: Context, keyboardController: SoftwareKeyboardController?, model: MaintenanceViewModel, maintenanceId: String, mutableState: MutableState<Boolean>, controller: NavHostController, notifySubscribers: Boolean) {
        classId = 1
        first = context
        second = keyboardController
        third = model
        seventh = maintenanceId
        sixth = mutableState
        fourth = controller
        fifth = notifySubscribers
    }

    /**
     * Incident-row handler: it sets classId 2, and invoke reaches it through the else branch,
     * which also takes any id other than 0 or 1.
     */
    constructor(status: String, flag: Boolean, notificationConfigState: Function1<Incidents, Unit>, incidents: Incidents, onDetailValueChange: Function1<Incidents, Unit>, model: IncidentsViewModel, controller: NavHostController) {
        classId = 2
        first = status
        fifth = flag
        second = notificationConfigState
        third = incidents
        sixth = onDetailValueChange
        seventh = model
        fourth = controller
    }

    override fun invoke() {
        val navController = fourth
        val flag = fifth
        // classId selects which of the shared click handlers runs
        when (classId) {
            // Logs the tap to Apptics events and logs, then clears the state from a coroutine
            // launched on scope and asks the settings model to add a user with a
            // MoreScreenLambda18 callback built with id 0.
            0 -> {
                val activity = first as AppCompatActivity
                val scope = second as CoroutineScope
                val model = third as SettingsViewModel
                val mutableState = sixth as MutableState<Boolean>
                val mainViewModel = seventh as MainViewModel
                AppticsEvents.addEvent("Tapped_Add_Account-MORE", null)
                AppticsLogs.writeLog("Event : " + "Tapped_Add_Account-MORE")
                scope.launch {
                    mutableState.value = false
                }
                model.addUser(navController, activity, flag, MoreScreenLambda18(mainViewModel, activity, 0))
            }
            1 -> {
                val context = first as Context
                val keyboardController = second as SoftwareKeyboardController?
                val model = third as MaintenanceViewModel
                val maintenanceId = seventh as String
                val mutableState = sixth as MutableState<Boolean>
                // Without a connection, the user sees only a short no-internet toast, and the
                // loader, the form and the model are not touched.
                if (isConnectedToInternet(context)) {
                    keyboardController?.hide()
                    model.showLoader()
                    val deleteMaintenanceForm = model.deleteMaintenanceForm
                    // The loader is already shown before validation, so when the form is invalid,
                    // deleteMaintenance is skipped while the loader stays shown by this code.
                    deleteMaintenanceForm.validate(false)
                    deleteMaintenanceForm.logRawValue()
                    if (deleteMaintenanceForm.isValid) {
                        // runBlocking blocks the calling thread until the suspending
                        // deleteMaintenance call returns.
                        runBlocking {
                            model.deleteMaintenance(maintenanceId, flag, mutableState, navController)
                        }
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val status = first as String
                val notificationConfigState = second as Function1<Incidents, Unit>
                val filteredIncidentList = third as Incidents
                val onDetailValueChange = sixth as Function1<Incidents, Unit>
                val incidentViewModel = seventh as IncidentsViewModel
                // Only the exact string "active" logs the active-incident event; any other status,
                // including an empty one, logs the resolved one.
                if (status == "active") {
                    AppticsEvents.addEvent("Viewed_Active_Incident_Details-INCIDENTS", null)
                    AppticsLogs.writeLog("Event : " + "Viewed_Active_Incident_Details-INCIDENTS")
                } else {
                    AppticsEvents.addEvent("Viewed_Resolved_Incident_Details-INCIDENTS", null)
                    AppticsLogs.writeLog("Event : " + "Viewed_Resolved_Incident_Details-INCIDENTS")
                }
                // With flag true, both callbacks receive the incident and nothing is navigated.
                // Otherwise onDetailValueChange runs, the view model gets the incident and status,
                // and the detail route is opened.
                if (flag) {
                    notificationConfigState.invoke(filteredIncidentList)
                    onDetailValueChange.invoke(filteredIncidentList)
                } else {
                    onDetailValueChange.invoke(filteredIncidentList)
                    incidentViewModel.incidentItem = filteredIncidentList
                    incidentViewModel.incidentsStatus = status
                    // The start time is put in the route only when it is neither null nor empty.
                    // For example, an id of 42 with status "active" and start time T gives
                    // "incident_detail_screen/42/active/T/true".
                    if (filteredIncidentList.incidentBeganAt != null && filteredIncidentList.incidentBeganAt != "") {
                        val incidentId = filteredIncidentList.incidentId
                        val incidentBeganAt = filteredIncidentList.incidentBeganAt
                        navController.navigate("incident_detail_screen/$incidentId/$status/$incidentBeganAt/true", navOptions { MainScreenLambda1(7)(this) })
                    } else {
                        // With no start time, the literal segment "null" takes its place, so the
                        // route keeps the same number of segments.
                        navController.navigate("incident_detail_screen/${filteredIncidentList.incidentId}/$status/null/true", navOptions { MainScreenLambda1(6)(this) })
                    }
                }
            }
        }
    }
}
