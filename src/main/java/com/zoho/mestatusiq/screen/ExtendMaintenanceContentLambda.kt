/*
 * Holds the screen's dependencies so the extend-maintenance screen can be passed as a no-argument
 * composable, calling ExtendMaintenanceScreen with them reordered to that function's parameter
 * order.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

internal class ExtendMaintenanceContentLambda(
    private val model: MaintenanceViewModel,
    private val id: String,
    private val state: MutableState<Boolean>,
    private val controller: NavHostController,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ExtendMaintenanceScreen(state, controller, model, id, onBack)
    }
}
