/*
 * Wraps either the view more dialog or the affected components dialog for an incident as a
 * Function2 of Composer and Int, with the choice fixed by which constructor built it.
 */
package com.zoho.mestatusiq.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

class ViewMoreOrEditDialogLambda private constructor(
    // 0 shows the view more dialog, any other value the affected components dialog
    private val variant: Int,
    private val state: MutableState<Boolean>,
    private val controller: NavHostController,
    private val flag:Boolean,
    private val model:IncidentsViewModel,
) :
    Function2<Composer, Int, Unit> {

    /**
     * Controller second and model fourth gives variant 0, and model second and controller fourth
     * gives variant 1, so swapping those two arguments swaps the dialog.
     */
    constructor(
        state: MutableState<Boolean>,
        controller: NavHostController,
        flag: Boolean,
        model: IncidentsViewModel,
        changedFlags: Int
    ) : this(0, state, controller, flag, model)

    constructor(
        state: MutableState<Boolean>,
        model: IncidentsViewModel,
        flag: Boolean,
        controller: NavHostController,
        changedFlags: Int
    ) : this(1, state, controller, flag, model)

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> NewViewMoreDialog(state, controller, model, flag)
            else -> EditAffectedComponentsDialog(state, controller, model, flag)
        }
    }

}
