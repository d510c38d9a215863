package com.zoho.mestatusiq.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/** Re-runs [NewUpdateDialog] with the arguments it was first called with. */
class NewUpdateDialogRestartLambda(
    val state: MutableState<Boolean>,
    val viewModel: IncidentsViewModel,
    val isEdit: Boolean,
    val navController: NavHostController,
    val isMaintenance: Boolean,
    // Change flags of the restarted call; the Compose compiler passes them on invocation
    val changed: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Passes the values captured at construction, so a restart reuses them rather than any
        // newer arguments.
        NewUpdateDialog(state, viewModel, isEdit, navController, isMaintenance)
    }
}
