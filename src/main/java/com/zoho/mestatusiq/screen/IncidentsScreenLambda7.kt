package com.zoho.mestatusiq.screen

import android.app.Activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * Sheet content for two screens. classId 0 shows CreateIncidentsScreen and classId 1 shows
 * EditOutageScreen, and both receive a dismiss callback that sets sheetState to false.
 */
class IncidentsScreenLambda7 : Function3<ColumnScope, Composer, Int, Unit> {
    val classId: Int
    val navController: NavHostController
    val activity: Activity
    val viewModel: IncidentsViewModel
    val sheetState: MutableState<Boolean>

    constructor(
        navController: NavHostController,
        activity: Activity,
        viewModel: IncidentsViewModel,
        sheetState: MutableState<Boolean>
    ) {
        classId = 0
        this.navController = navController
        this.activity = activity
        this.viewModel = viewModel
        this.sheetState = sheetState
    }

    /**
     * Takes the same values as the first constructor in a different parameter order. Which
     * overload is called is what selects the edit-outage variant.
     */
    constructor(
        viewModel: IncidentsViewModel,
        sheetState: MutableState<Boolean>,
        activity: Activity,
        navController: NavHostController
    ) {
        classId = 1
        this.viewModel = viewModel
        this.sheetState = sheetState
        this.activity = activity
        this.navController = navController
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        i: Int
    ) {
        when (classId) {
            0 -> {
                // If the bits under 0x11 equal 16, the inputs are reported unchanged, and
                // skipToGroupEnd reuses the previous output. Bit 1 is passed through as the force
                // flag.
                if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
                    val changed = composer.changed(sheetState)
                    // The dismiss lambda is remembered and rebuilt only when sheetState changes or
                    // on first composition, which is when the slot holds Composer.Empty. The child
                    // therefore gets the same instance across recompositions.
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === Composer.Empty) {
                        rememberedValue = { sheetState.value = false }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    AboutScreenKt.CreateIncidentsScreen(
                        navController, activity, viewModel, sheetState, null,
                        rememberedValue as Function0<Unit>, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
                    // Same remembered dismiss callback as the create branch, keyed on sheetState.
                    val changed = composer.changed(sheetState)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === Composer.Empty) {
                        rememberedValue = { sheetState.value = false }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    MainScreenKt.EditOutageScreen(
                        viewModel, sheetState, activity, navController,
                        rememberedValue as Function0<Unit>, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
