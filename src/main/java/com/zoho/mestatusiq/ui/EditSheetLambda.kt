/*
 * Supplies bottom sheet content for an incident, either the edit update screen or a new postmortem
 * screen, chosen by variant when the object is built. The two public constructors take identical
 * types and are told apart only by argument order. Each screen gets a MoreScreenLambda5 bound to
 * the sheet's visibility state.
 */
package com.zoho.mestatusiq.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.screen.EditUpdateScreen
import com.zoho.mestatusiq.screen.MoreScreenLambda5
import com.zoho.mestatusiq.screen.NewPostmortemScreen
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * [state] is the state of modalBottomSheet, [model] is the instance of IncidentsViewModel,
 * [controller] is the NavHostController; [variant] 0 shows the edit update screen,
 * any other value the new postmortem screen
 */
class EditSheetLambda private constructor(
                      private val variant: Int,
                      private val state: MutableState<Boolean>,
                      private val model: IncidentsViewModel,
                      private val controller: NavHostController) {

    /**
     * Arguments in the order state, model, controller select variant 0, and swapping the first two
     * selects variant 1, so a reordered call still compiles but shows the other screen.
     */
    constructor(
        state: MutableState<Boolean>,
        model: IncidentsViewModel,
        controller: NavHostController
    ) : this(0, state, model, controller)

    constructor(
        model: IncidentsViewModel,
        state: MutableState<Boolean>,
        controller: NavHostController
    ) : this(1, state, model, controller)

    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (variant) {
            // remember keyed on state keeps one MoreScreenLambda5 across recompositions and builds
            // a new one only when a different state object arrives.
            0 -> EditUpdateScreen(state, model, controller, remember(state) { MoreScreenLambda5(state, 6) })
            else -> {
                val scopedIncidentId = model.incidentItem.incidentId
                if (scopedIncidentId != null) {
                    NewPostmortemScreen(
                        state,
                        model,
                        model.incidentItem.incidentId!!,
                        controller,
                        remember(state) { MoreScreenLambda5(state, 22) }
                    )
                } else {
                    // Without an incident id no postmortem screen is built, so the sheet is hidden
                    // instead.
                    state.value = false
                }
            }
        }
    }
}
