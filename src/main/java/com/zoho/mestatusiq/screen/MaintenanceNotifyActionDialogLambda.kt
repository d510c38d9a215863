/*
 * Wraps a recomposition of NotifyActionDialog: invoke forwards the captured state, model,
 * controller and tablet flag together with the composer it receives.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Recomposes NotifyActionDialog with the captured arguments.
 */
class MaintenanceNotifyActionDialogLambda(
    val changed: Int,
    val changed1: Int,
    val dialogState: MutableState<ActionDialogState>,
    val controller: NavHostController,
    val model: MaintenanceViewModel,
    val isTablet: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The first flag word gets its low bit set before it is passed on, and the second is
        // passed unchanged; force is not used.
        MainScreenKt.NotifyActionDialog(
            dialogState,
            model,
            controller,
            isTablet,
            composer,
            AnchoredGroupPath.updateChangedFlags(changed or 1),
            changed1
        )
    }
}
