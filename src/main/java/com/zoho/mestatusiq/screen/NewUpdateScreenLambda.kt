/*
 * Lets the Compose runtime call NewUpdateScreen with the incidents view model, state, navigation
 * controller, two flags, callback and the two Ints captured when the wrapper was built.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

private class NewUpdateScreenLambda(
    private val model: IncidentsViewModel,
    private val state: MutableState<Boolean>,
    private val flag1: Boolean,
    private val controller: NavHostController,
    private val flag2: Boolean,
    private val function: () -> Unit,
    private val changedFlags: Int,
    private val i: Int
) :  (ComposerImpl, Int) -> Unit {

    override fun invoke(
        impl: ComposerImpl,
        p1: Int
    ) {
        // The captured changedFlags is ORed with 1, so its lowest bit is always set (6 becomes 7,
        // 7 stays 7); p1 is unused and i passes through unchanged.
        MainScreenKt.NewUpdateScreen(
            model,
            state,
            flag1,
            controller,
            flag2,
            function,
            impl,
            AnchoredGroupPath.updateChangedFlags(changedFlags or 1),
            i
        )
    }
}
