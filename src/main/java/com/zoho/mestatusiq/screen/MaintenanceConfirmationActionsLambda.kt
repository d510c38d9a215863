/*
 * Wraps a recomposition of MaintenanceConfirmationActionsDialog: invoke passes every captured
 * value, together with the composer it receives, straight back into the dialog function.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Recomposes MaintenanceConfirmationActionsDialog with the captured arguments.
 */
class MaintenanceConfirmationActionsLambda(
    val controller: NavHostController,
    val dialogState: MutableState<ActionDialogState>,
    val model: MaintenanceViewModel,
    val activity: android.app.Activity,
    val tabIndex: Int,
    val showConfirmationAction: MutableState<Boolean>,
    val isTabletView: Boolean,
    val changed: Int,
    val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The first flag word gets its low bit set through updateChangedFlags before it is passed
        // on. The second word goes through unchanged, and the force argument is ignored.
        MainScreenKt.MaintenanceConfirmationActionsDialog(
            controller,
            dialogState,
            model,
            activity,
            tabIndex,
            showConfirmationAction,
            isTabletView,
            composer,
            AnchoredGroupPath.updateChangedFlags(changed or 1),
            changed1
        )
    }
}
