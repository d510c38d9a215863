/*
 * A reusable no-argument callback that leaves the incident screen for home, doing the same two
 * steps as the detail screen's BackHandler.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import kotlinx.coroutines.CoroutineScope

class BackToHomeAction(
    private val model: IncidentsViewModel,
    private val controller: NavHostController,
    private val state: ModalBottomSheetState,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        // The flag is cleared before navigation starts, the same order the detail screen's back
        // handler uses.
        model.activeIncidentChangedToResolved.value = false
        backTrackToHome(controller, state, scope, model)
    }
}
