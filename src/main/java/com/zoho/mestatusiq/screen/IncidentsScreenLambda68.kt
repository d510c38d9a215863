/*
 * Wraps one of two dialogs as composable content, chosen by the classId that the constructor sets.
 * A classId of 0 shows the incident ConfirmationActionsDialog, and 1 shows the maintenance
 * NewEditDialog. Fields are held with loose types so that one class can carry either set of
 * arguments, and invoke casts them back. Those casts hold only because each constructor stores the
 * matching types. The flags argument passed to invoke is not used, and the ones captured at
 * construction are forwarded instead.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class IncidentsScreenLambda68 : Function2<Composer, Int, Unit> {
    /**
     * A classId of 0 means the incident dialog and 1 means the maintenance dialog. It selects both
     * the branch and the casts in invoke.
     */
    val classId: Int
    val dialogState: MutableState<*>
    val viewModel: ViewModel
    /**
     * Holds the Activity for the incident dialog and the mode string for the maintenance dialog.
     */
    val target: Any
    val navController: NavHostController
    val reloadList: Boolean

    // The maintenance variant keeps its changed flags in tabIndex and its default mask in changed.
    val tabIndex: Int
    val changed: Int

    constructor(
        dialogState: MutableState<Boolean>,
        viewModel: MaintenanceViewModel,
        mode: String,
        navController: NavHostController,
        reloadList: Boolean,
        changed: Int,
        defaults: Int
    ) {
        classId = 1
        this.dialogState = dialogState
        this.viewModel = viewModel
        // The mode is kept in target and read back as a String in invoke.
        this.target = mode
        this.navController = navController
        this.reloadList = reloadList
        this.tabIndex = changed
        this.changed = defaults
    }

    constructor(
        navController: NavHostController,
        dialogState: MutableState<ActionDialogState>,
        viewModel: IncidentsViewModel,
        activity: Activity,
        tabIndex: Int,
        reloadList: Boolean,
        changed: Int
    ) {
        classId = 0
        this.navController = navController
        this.dialogState = dialogState
        this.viewModel = viewModel
        // The Activity is kept in target and cast back to Activity when the confirmation dialog is
        // shown.
        this.target = activity
        this.tabIndex = tabIndex
        this.reloadList = reloadList
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        val content: @Composable () -> Unit = {
            when (classId) {
                0 -> {
                    ConfirmationActionsDialog(
                        navController,
                        dialogState as MutableState<ActionDialogState>,
                        viewModel as IncidentsViewModel,
                        target as Activity,
                        tabIndex,
                        reloadList
                    )
                }

                else -> {
                    NewEditDialog(
                        dialogState as MutableState<Boolean>,
                        viewModel as MaintenanceViewModel,
                        target as String,
                        navController,
                        reloadList
                    )
                }
            }
        }
        // The captured changed flags are forwarded with bit 0 set: changed for the incident
        // dialog, tabIndex for the maintenance one.
        (content as (Composer, Int) -> Unit)(composer, (if (classId == 0) changed else tabIndex) or 0x1)
    }
}
