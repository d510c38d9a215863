/*
 * Supplies bottom sheet content for maintenance, either the new maintenance update screen or the
 * notify subscribers screen, fixed at construction. As in EditSheetLambda, the public constructors
 * share parameter types and differ only in whether model or state comes first.
 */
package com.zoho.mestatusiq.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.NewMaintenanceUpdateScreen
import com.zoho.mestatusiq.screen.MoreScreenLambda13
import com.zoho.mestatusiq.screen.MoreScreenLambda5
import com.zoho.mestatusiq.screen.NotifySubscribersScreen
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class ScreenSheetLambda private constructor(
    // 0 shows the maintenance update screen, any other value the notify subscribers screen
    private val variant: Int,
    private val model:MaintenanceViewModel,
    private val state: MutableState<Boolean>,
    private val flag:Boolean,
    private val controller: NavHostController,
    private val flag1:Boolean
) {

    /**
     * Putting model then state first selects variant 0, and state then model selects variant 1,
     * while flag and flag1 keep their positions and reach either screen unchanged.
     */
    constructor(
        model: MaintenanceViewModel,
        state: MutableState<Boolean>,
        flag: Boolean,
        controller: NavHostController,
        flag1: Boolean
    ) : this(0, model, state, flag, controller, flag1)

    constructor(
        state: MutableState<Boolean>,
        model: MaintenanceViewModel,
        flag: Boolean,
        controller: NavHostController,
        flag1: Boolean
    ) : this(1, model, state, flag, controller, flag1)

    // Composable, as EditSheetLambda's invoke, so that remember and the screens can be called.
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (variant) {
            // Each branch remembers its own callback object keyed on state, so the object survives
            // recomposition and is rebuilt only for a new state.
            0 -> NewMaintenanceUpdateScreen(state, controller, model, remember(state) { MoreScreenLambda5(state, 4) }, flag, flag1)
            else -> NotifySubscribersScreen(state, controller, model, remember(state) { MoreScreenLambda13(state, 26) }, flag, flag1)
        }
    }
}
