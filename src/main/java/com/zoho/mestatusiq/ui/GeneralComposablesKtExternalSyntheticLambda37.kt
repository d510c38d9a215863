package com.zoho.mestatusiq.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.EditMaintenanceUpdateScreen
import com.zoho.mestatusiq.NewMaintenancePostmortemScreen
import com.zoho.mestatusiq.screen.CreateMaintenanceScreen
import com.zoho.mestatusiq.screen.MoreScreenKtExternalSyntheticLambda13
import com.zoho.mestatusiq.screen.MoreScreenKtExternalSyntheticLambda5
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Three bottom-sheet bodies share this type. classId is fixed by which constructor runs, and the
 * constructors differ only in parameter order, so reordering the arguments selects a different
 * screen.
 */
class GeneralComposablesKtExternalSyntheticLambda37 : Function3<Any?, Any?, Any?, Any> {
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

    // Bottom sheet contents, selected by classId.
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (classId) {
            0 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val sheetState = state
                    val stateChanged = composer.changed(sheetState)
                    var remembered = composer.rememberedValue()
                    // The close callback is rebuilt only when the state object changes, so one
                    // instance survives recompositions.
                    if (stateChanged || remembered == Composer.Companion.Empty) {
                        remembered = MoreScreenKtExternalSyntheticLambda5(sheetState, 21)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    EditMaintenanceUpdateScreen(sheetState, viewModel, navController, function, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val sheetState = state
                    val stateChanged = composer.changed(sheetState)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || remembered == Composer.Companion.Empty) {
                        // This branch builds its own close callback for the create screen,
                        // separate from the edit branch's callback.
                        remembered = MoreScreenKtExternalSyntheticLambda13(sheetState, 16)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    CreateMaintenanceScreen(navController, viewModel, sheetState, null, function, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val model = viewModel
                    // The postmortem screen needs an incident id, so a null id takes the closing
                    // path instead.
                    val incidentId = model.incidentItem.incidentId
                    val sheetState = state
                    if (incidentId != null) {
                        // Each branch opens and closes its own keyed group, which keeps the group
                        // structure balanced on both paths.
                        composer.startReplaceGroup(-1203392059)
                        // The id is read again from the view model, and !! throws if it has become
                        // null since the check above.
                        val currentIncidentId = model.incidentItem.incidentId!!
                        val stateChanged = composer.changed(sheetState)
                        var remembered = composer.rememberedValue()
                        if (stateChanged || remembered == Composer.Companion.Empty) {
                            remembered = MoreScreenKtExternalSyntheticLambda5(sheetState, 13)
                            composer.updateRememberedValue(remembered)
                        }
                        val function = remembered as Function0<*>
                        NewMaintenancePostmortemScreen(0, composer, sheetState, navController, model,
                            currentIncidentId, function)
                        composer.end(false)
                    } else {
                        // Without an incident there is nothing to show, so the sheet is closed.
                        composer.startReplaceGroup(-1203128962)
                        composer.end(false)
                        // Setting the state to false during composition closes the sheet. Anything
                        // reading this state then recomposes.
                        sheetState.value = false
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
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
}
