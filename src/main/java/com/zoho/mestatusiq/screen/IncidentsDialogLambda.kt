/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an Int. The first constructor sets classId to 0 and captures the states, view
 * model, activity and navigation arguments for IncidentActionsDialog. The second sets classId to 1
 * and captures those for MaintenanceDetailScreen. Both fill the same untyped slots, first through
 * sixth, in different layouts, so invoke must cast each slot back to the type its own constructor
 * stored there.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class IncidentsDialogLambda : Function2<Any?, Any?, Unit> {
    /**
     * Picks the branch in invoke: 0 calls the dialog, and any other value (1 from the second
     * constructor) calls the maintenance screen.
     */
    private val classId: Int
    /**
     * The meaning of each slot depends on classId, so a read must follow the mapping of the
     * constructor that filled it.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val intArg: Int
    private val fifth: Any?
    private val sixth: Any?
    private val navController: NavHostController
    /**
     * This is passed as the last argument of IncidentActionsDialog in branch 0, and as the first
     * argument of MaintenanceDetailScreen otherwise.
     */
    private val flag: Boolean
    /**
     * Only branch 0 reads this, as the flags for the call; the other branch does not use it.
     */
    private val flags: Int

    constructor(
        showDialog: MutableState<*>,
        confirmationDialogState: MutableState<*>,
        viewModel: IncidentsViewModel,
        activity: Activity,
        intArg: Int,
        newUpdateAction: MutableState<*>,
        newEditAction: MutableState<*>,
        navController: NavHostController,
        isIDP: Boolean,
        flags: Int
    ) {
        classId = 0
        first = showDialog
        second = confirmationDialogState
        third = viewModel
        fourth = activity
        // In this form intArg is an ordinary argument to IncidentActionsDialog, not a flags value.
        this.intArg = intArg
        fifth = newUpdateAction
        sixth = newEditAction
        this.navController = navController
        this.flag = isIDP
        this.flags = flags
    }

    constructor(
        isUpdate: Boolean,
        navController: NavHostController,
        entityId: String?,
        incidentType: String?,
        entityName: String?,
        viewModel: MaintenanceViewModel,
        notify: Boolean?,
        item: String?,
        intArg: Int,
        flags: Int
    ) {
        classId = 1
        this.flag = isUpdate
        this.navController = navController
        first = entityId
        second = incidentType
        // Arguments are stored out of order: entityName in fifth, the view model in sixth, notify in
        // third, item in fourth. invoke reads the same slots back.
        fifth = entityName
        sixth = viewModel
        third = notify
        fourth = item
        this.intArg = intArg
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p0: Any?, p1: Any?) {
        when (classId) {
            0 -> {
                val showDialog = first as MutableState<ActionDialogState>
                val confirmationDialogState = second as MutableState<ActionDialogState>
                val viewModel = third as IncidentsViewModel
                val activity = fourth as Activity
                val newUpdateAction = fifth as MutableState<Boolean>
                val newEditAction = sixth as MutableState<Boolean>
                val composer = p0 as Composer
                // The caller's Int is only type-checked. The forwarded flags are the captured
                // flags with bit 0 set, so flags 6 becomes 7.
                p1 as Int
                // The body is cast to a (Composer, Int) function so it runs directly on the
                // composer passed in.
                val content: @Composable () -> Unit = {
                    IncidentActionsDialog(
                        showDialog, confirmationDialogState, viewModel, activity, intArg, newUpdateAction, newEditAction, navController, flag
                    )
                }
                (content as (Composer, Int) -> Unit)(composer, flags or 1)
            }

            else -> {
                // The slots are read in the layout used by the second constructor; a slot holding
                // another type throws ClassCastException here.
                val entityId = first as String?
                val incidentType = second as String?
                val entityName = fifth as String?
                val viewModel = sixth as MaintenanceViewModel
                // notify stays nullable and is passed as is, while incidentType goes through
                // toString, so a null becomes the text "null".
                val notify = third as Boolean?
                val item = fourth as String?
                val composer = p0 as Composer
                p1 as Int
                // here intArg carries the changed flags and flags the defaults mask
                val content: @Composable () -> Unit = {
                    MaintenanceDetailScreen(flag, navController, entityId, incidentType.toString(), entityName, viewModel, notify, item)
                }
                (content as (Composer, Int) -> Unit)(composer, intArg or 1)
            }
        }
    }
}
