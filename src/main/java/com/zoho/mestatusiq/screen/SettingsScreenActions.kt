/*
 * Packs three kinds of tap handling into no-argument actions: each public constructor fixes a kind
 * and stores its arguments in six untyped slots, and invoke casts them back and runs that kind's
 * branch. Kind 0 logs an add-account event, schedules a coroutine and starts
 * SettingsViewModel.addUser. Kind 1 logs a view event matched to the maintenance type, updates the
 * detail data, then navigates to a detail route or hands the item to a callback. Kind 2 launches
 * the delete work in the maintenance model's scope when online, or shows a no-internet toast.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.google.gson.Gson
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SettingsScreenActions : () -> Any {

    /**
     * Slots are filled by position, not meaning: which argument lands in flag and last depends on
     * the constructor. Each kind's casts in invoke must follow that mapping, or a
     * ClassCastException is thrown.
     */
    private val first: Any?
    private val second: Any?
    private val viewModel: Any?
    private val navHost: Any?
    private val flag: Any?
    private val last: Any?
    private val kind: Int

    /**
     * Only the three public constructors call this, so kind is always 0, 1 or 2, and the else
     * branch of invoke handles kind 2.
     */
    private constructor(
        kind: Int, first: Any?, second: Any?, viewModel: Any?, navHost: Any?, flag: Any?, last: Any?
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.viewModel = viewModel
        this.navHost = navHost
        this.flag = flag
        this.last = last
    }

    /**
     * Add-account tap: logs the event, runs the more-screen coroutine and starts
     * [SettingsViewModel.addUser].
     */
    constructor(
        activity: AppCompatActivity,
        coroutineScope: CoroutineScope,
        model: SettingsViewModel,
        navController: NavHostController,
        currentUserCount: Boolean,
        isAddClick: MutableState<Boolean>,
    ) : this(0, activity, coroutineScope, model, navController, currentUserCount, isAddClick)

    /**
     * Maintenance item tap: logs the view event, updates the detail data and either navigates to the
     * detail screen or hands the item to [onSite24x7Maintenance].
     */
    constructor(
        type: String,
        item: Incidents,
        model: MaintenanceViewModel,
        noSearch: Boolean,
        navController: NavHostController,
        onSite24x7Maintenance: (Incidents) -> Unit,
    ) : this(
        1, type, item, model, navController, noSearch, onSite24x7Maintenance
    )

    /**
     * Requires internet: hides the keyboard and launches work in the model's [viewModelScope],
     * otherwise shows the no-internet message.
     */
    constructor(
        context: Context,
        keyboardController: SoftwareKeyboardController?,
        model: MaintenanceViewModel,
        navController: NavHostController,
        isDeleteClick: MutableState<Boolean>,
        currentUserCount: Boolean,
    ) : this(
        2, context, keyboardController, model, navController, currentUserCount, isDeleteClick
    )

    /**
     * Every branch returns Unit; the value only satisfies the () -> Any type.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val context = first as AppCompatActivity

                val coroutineScope = second as CoroutineScope

                val model = viewModel as SettingsViewModel

                val navController = navHost as NavHostController

                val currentUserCount = flag as Boolean

                val isAddClick = last as MutableState<Boolean>
                // The event and its log line are written before any other work, so they are
                // recorded even if a later call throws.
                AppticsEvents.addEvent(
                    "Tapped_Add_Account-MORE", null
                )
                AppticsLogs.writeLog("Event : " + "Tapped_Add_Account-MORE")
                // The launch only schedules MoreScreenSuspendLambda (the reset of isAddClick).
                // addUser below starts without waiting for it.
                @Suppress("UNCHECKED_CAST")
                coroutineScope.launch(block = MoreScreenSuspendLambda(isAddClick, null, 0) as suspend CoroutineScope.() -> Unit)
                // The callback passed to addUser is built from the same model, activity and
                // isAddClick this branch received.
                model.addUser(
                    navController,
                    context,
                    currentUserCount,
                    IncidentsScreenLambda18(model, context, isAddClick, 0)::invoke,
                )
                return Unit
            }

            1 -> {
                val type = first as String

                val item = second as Incidents

                val model = viewModel as MaintenanceViewModel

                val noSearch = flag as Boolean

                val navController = navHost as NavHostController

                val onSite24x7Maintenance = last as ((Incidents) -> Unit)
                // Branch order matters. A scheduled item with isSite24x7Maintenance == true is
                // tested before plain scheduled, so a scheduled item whose flag is false or null
                // logs the plain scheduled event. A resolved item logs the completed event unless
                // createdBy == 1, and any other type string also falls through to the completed
                // event.
                when {
                    type == "ongoing" -> {
                        AppticsEvents.addEvent(
                            "Viewed_Ongoing_Maintenance_Details-MAINTENANCE", null
                        )
                        AppticsLogs.writeLog(
                            "Event : " + "Viewed_Ongoing_Maintenance_Details-MAINTENANCE"
                        )
                    }

                    (type == "scheduled" && item.isSite24x7Maintenance == true) -> {
                        AppticsEvents.addEvent(
                            "Viewed_Site24x7_Scheduled_Maintenance-MAINTENANCE", null
                        )
                        AppticsLogs.writeLog(
                            "Event : " + "Viewed_Site24x7_Scheduled_Maintenance-MAINTENANCE"
                        )
                    }

                    type == "scheduled" -> {
                        AppticsEvents.addEvent(
                            "Viewed_Scheduled_Maintenance_Details-MAINTENANCE", null
                        )
                        AppticsLogs.writeLog(
                            "Event : " + "Viewed_Scheduled_Maintenance_Details-MAINTENANCE"
                        )
                    }

                    (type == "resolved" && item.createdBy == 1) -> {
                        AppticsEvents.addEvent(
                            "Viewed_Site24x7_Completed_Maintenance-MAINTENANCE", null
                        )
                        AppticsLogs.writeLog(
                            "Event : " + "Viewed_Site24x7_Completed_Maintenance-MAINTENANCE"
                        )
                    }

                    else -> {
                        AppticsEvents.addEvent(
                            "Viewed_Completed_Maintenance_Details-MAINTENANCE", null
                        )
                        AppticsLogs.writeLog(
                            "Event : " + "Viewed_Completed_Maintenance_Details-MAINTENANCE"
                        )
                    }
                }
                // An empty incident item means nothing was loaded yet.
                if (model.incidentItem == Incidents()) runBlocking { model.hideLoader() }
                // The runBlocking above waits for hideLoader to return, so the loader
                // is settled before the item is updated.
                updateData(item, model, type)
                // When noSearch is true nothing navigates; the item goes to onSite24x7Maintenance
                // only after the data update above.
                if (!noSearch) {
                    // An incidentId with a null or empty start time puts the literal null in the
                    // start segment. For example, id 42, type ongoing and start "" give
                    // maintenance_detail_screen/42/ongoing/null/true/null.
                    if (item.incidentId != null && (item.incidentBeganAt == null || item.incidentBeganAt == "")) {
                        // All three routes share the same navOptions, built by
                        // MainScreenLambda1(7).
                        navController.navigate(
                            "maintenance_detail_screen/${item.incidentId}/${type}/null/true/null",
                            navOptions { MainScreenLambda1(7)(this) },
                        )
                    } else if (item.incidentId != null) {
                        // A non-empty start time fills the fourth segment, and the last segment
                        // stays null.
                        navController.navigate(
                            "maintenance_detail_screen/${item.incidentId}/${type}/${item.incidentBeganAt}/true/null",
                            navOptions { MainScreenLambda1(7)(this) },
                        )
                    } else {
                        // With no incidentId, the route uses maintenanceId and carries the model's
                        // maintenanceItem, read after updateData, as JSON in the last segment.
                        val jsonString = Gson().toJson(model.maintenanceItem)
                        // URI encoding escapes the slashes, braces and quotes in the JSON so the
                        // whole string stays one route segment.
                        val encoded = Uri.encode(jsonString)
                        navController.navigate(
                            "maintenance_detail_screen/${item.maintenanceId}/${type}/null/true/${encoded}",
                            navOptions { MainScreenLambda1(7)(this) },
                        )
                    }
                } else {
                    onSite24x7Maintenance.invoke(item)
                }
                return Unit
            }

            else -> {
                val context = first as Context

                val keyboardController = second as SoftwareKeyboardController?

                val model = viewModel as MaintenanceViewModel

                val navController = navHost as NavHostController

                // Kind 2's constructor stores currentUserCount in flag and isDeleteClick in last,
                // the reverse of its parameter order, and these casts follow that mapping.
                val currentUserCount = flag as Boolean

                val isDeleteClick = last as MutableState<Boolean>

                // When offline, nothing is launched and isDeleteClick is left unchanged.
                if (isConnectedToInternet(context)) {
                    // The controller may be null, in which case no keyboard is hidden.
                    keyboardController?.hide()
                    // The work runs in viewModelScope, so it is tied to the model's lifetime
                    // rather than the caller's. The incident id is read when the coroutine runs,
                    // and a null id becomes an empty string.
                    model.viewModelScope.launch {
                        // Kind 2's work is its twin's, MoreScreenLambda15 kind 1 (the delete form's submit).
                        MoreScreenLambda15(context, keyboardController, model, model.incidentItem.incidentId.orEmpty(), isDeleteClick, navController, currentUserCount).invoke()
                    }
                } else {
                    showToast(context, R.string.no_internet)
                }
                return Unit
            }
        }
    }
}
