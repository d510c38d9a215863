package com.zoho.mestatusiq.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.EditMaintenanceUpdateScreen
import com.zoho.mestatusiq.NewMaintenancePostmortemScreen
import com.zoho.mestatusiq.screen.CreateMaintenanceScreen
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Three bottom-sheet bodies share this type. classId is fixed by which constructor runs, and the
 * constructors differ only in parameter order, so reordering the arguments selects a different
 * screen.
 */
class GeneralComposablesKtExternalSyntheticLambda37 : Function3<ColumnScope, Composer, Int, Unit> {
    @JvmField val classId: Int
    @JvmField val state: MutableState<Boolean>
    @JvmField val viewModel: MaintenanceViewModel
    @JvmField val navController: NavHostController

    constructor(state: MutableState<Boolean>, viewModel: MaintenanceViewModel, navController: NavHostController) {
        classId = 0
        this.state = state
        this.viewModel = viewModel
        this.navController = navController
    }

    constructor(navController: NavHostController, viewModel: MaintenanceViewModel, state: MutableState<Boolean>) {
        classId = 1
        this.navController = navController
        this.viewModel = viewModel
        this.state = state
    }

    constructor(viewModel: MaintenanceViewModel, state: MutableState<Boolean>, navController: NavHostController) {
        classId = 2
        this.viewModel = viewModel
        this.state = state
        this.navController = navController
    }

    // Bottom sheet contents, selected by classId. Each close callback clears the sheet's flag and
    // is rebuilt only when the state object changes, so one instance survives recompositions.
    private val content: @Composable () -> Unit = {
        when (classId) {
            0 -> {
                val close = remember(state) { { state.value = false } }
                EditMaintenanceUpdateScreen(state, viewModel, navController, close)
            }
            1 -> {
                // The create screen's own close callback, separate from the edit branch's.
                val close = remember(state) { { state.value = false } }
                CreateMaintenanceScreen(navController, viewModel, state, onBackPressed = close)
            }
            else -> {
                // The postmortem screen needs an incident id; without one the sheet is closed
                // (setting the flag during composition closes it on the next pass).
                val incidentId = viewModel.incidentItem.incidentId
                if (incidentId != null) {
                    val close = remember(state) { { state.value = false } }
                    NewMaintenancePostmortemScreen(state, viewModel, incidentId, navController, close)
                } else {
                    state.value = false
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composerArg: Composer, changedArg: Int) {
        (content as (Composer, Int) -> Unit)(composerArg, changedArg)
    }
}
