/*
 * Lets the Compose runtime call NotifySubscribersScreen with the state, maintenance view model,
 * callback, navigation controller and two flags captured at construction.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

private class NotifySubscribersLambda(
    private val state: MutableState<Boolean>,
    private val model: MaintenanceViewModel,
    private val function: () -> Unit,
    private val flag1: Boolean,
    private val controller: NavHostController,
    private val flag2: Boolean
) : (ComposerImpl, Int) -> Unit {

    override fun invoke(impl: ComposerImpl, p1: Int) {
        // The Int argument is ignored and the mask is always updateChangedFlags(1); the composer
        // goes second and the captured values follow in the callee's order.
        MainScreenKt.NotifySubscribersScreen(
            AnchoredGroupPath.updateChangedFlags(1),
            impl,
            state,
            controller,
            model,
            function,
            flag1,
            flag2
        )
    }
}
