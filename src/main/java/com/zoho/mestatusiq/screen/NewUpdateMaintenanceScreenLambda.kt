/*
 * Wraps a composable body as a function of a composer and an Int, so the Compose runtime can call
 * it to render NewMaintenanceUpdateScreen with the state, navigation controller, maintenance view
 * model, callback and two flags captured at construction.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.NewMaintenanceUpdateScreenKt
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

private class NewUpdateMaintenanceScreenLambda(
    private val model: MaintenanceViewModel, private val state: MutableState<Boolean>,
    private val flag1: Boolean,
    private val controller: NavHostController,
    private val flag2: Boolean,
    private val function: () -> Unit
) : (ComposerImpl, Int) -> Unit {

    override fun invoke(
        impl: ComposerImpl,
        p1: Int
    ) {
        // The Int argument is ignored: the changed mask is always updateChangedFlags(1), and the
        // arguments follow the callee's order, not the constructor's.
        NewMaintenanceUpdateScreenKt.NewMaintenanceUpdateScreen(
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
