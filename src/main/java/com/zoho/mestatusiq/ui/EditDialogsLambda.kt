/*
 * Wraps one of two maintenance edit dialogs as a Function2 of Composer and Int, so it can be
 * handed over where content of that shape is expected, and variant picks the dialog on every call.
 */
package com.zoho.mestatusiq.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class EditDialogsLambda(
    changedFlags: Int,
    // 0 shows the update dialog, any other value the affected components dialog
    private val variant: Int,
    private val state: MutableState<Boolean>,
    private val controller: NavHostController,
    private val model:MaintenanceViewModel,
    private val flag:Boolean,
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Both dialogs receive the same four values in the same order, so changing variant changes
        // only which dialog reads them.
        when (variant) {
            0 -> EditUpdateDialogMaintenance(state, controller, model, flag)
            else -> EditAffectedComponentsDialog(state, controller, model, flag)
        }
    }

}
