/*
 * Wraps either the new postmortem dialog or the view more dialog for maintenance as a Function2 of
 * Composer and Int, with the variant fixed by which constructor was used.
 */
package com.zoho.mestatusiq.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.screen.NewViewMoreDialog
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class NewDialogsLambda private constructor(
    // 0 shows the postmortem dialog, any other value the view more dialog
    private val variant: Int,
    private val state: MutableState<Boolean>,
    private val model:MaintenanceViewModel,
    private val flag:Boolean,
    private val controller: NavHostController,
) :
    Function2<Composer, Int, Unit> {

    /**
     * Model before controller gives variant 0, and controller before model gives variant 1, while
     * the other arguments keep the same places.
     */
    constructor(
        state: MutableState<Boolean>,
        model: MaintenanceViewModel,
        flag: Boolean,
        controller: NavHostController,
        changedFlags: Int
    ) : this(0, state, model, flag, controller)

    constructor(
        state: MutableState<Boolean>,
        controller: NavHostController,
        flag: Boolean,
        model: MaintenanceViewModel,
        changedFlags: Int
    ) : this(1, state, model, flag, controller)

    override fun invoke(composer: Composer, changed: Int) {
        // Both dialogs take state, controller, model and flag in that order, whatever order the
        // constructor used.
        when (variant) {
            0 -> NewPMDialog(state, controller, model, flag)
            else -> NewViewMoreDialog(state, controller, model, flag)
        }
    }

}
