/*
 * Wraps composable calls in plain objects: each class stores every argument of one call in its
 * constructor and replays that call from a @Composable invoke operator, so the UI is built
 * wherever the object is later invoked inside composition. The MutableState arguments are held by
 * reference, so a change the called composable makes to them is seen by every other holder of that
 * state. The two holders that call the same row composable differ only in the view model type they
 * carry.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Recomposes the affected component row for a maintenance.
 */
class ViewMoreComposableContent(
    private val viewModel: MaintenanceViewModel,
    private val components: IncidentAffectedComponents,
    private val isMaintenance: MutableState<String>,
    private val selectedTabIndex: MutableState<Int>,
    private val canMaintenanceWrite: Boolean,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match the parameter order of
        // AffectedComponentRow.
        AffectedComponentRow(
            viewModel,
            components,
            isMaintenance,
            selectedTabIndex,
            canMaintenanceWrite,
            navController,
        )
    }
}

/**
 * Recomposes a dropdown menu item with the captured arguments.
 */
class ViewMoreDropdownMenuItemContent(
    private val text: @Composable () -> Unit,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val colors: MenuItemColors,
    private val contentPadding: PaddingValues,
) {
    @Composable
    operator fun invoke() {
        // Named arguments tie each stored value to the parameter of the same name, so the field
        // order of this class does not matter.
        DropdownMenuItem(
            text = text,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = colors,
            contentPadding = contentPadding,
        )
    }
}

/**
 * Recomposes the affected component row for an incident.
 */
class ViewMoreComposableContent2(
    private val viewModel: IncidentsViewModel,
    private val components: IncidentAffectedComponents,
    private val isMaintenance: MutableState<String>,
    private val selectedTabIndex: MutableState<Int>,
    private val canMaintenanceWrite: Boolean,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        // This is the same call as the maintenance holder makes, with the incident view model in
        // first position.
        AffectedComponentRow(
            viewModel,
            components,
            isMaintenance,
            selectedTabIndex,
            canMaintenanceWrite,
            navController,
        )
    }
}

/**
 * Recomposes the delete maintenance screen.
 */
class ViewMoreComposableContent3(
    private val viewModel: MaintenanceViewModel,
    private val maintenance_id: String,
    private val isMaintenance: MutableState<String>,
    private val navController: NavHostController,
    private val canMaintenanceWrite: Boolean,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // onDismiss is forwarded as the same lambda, so the delete screen calls back into the code
        // that built this holder.
        DeleteMaintenanceScreen(
            viewModel,
            maintenance_id,
            isMaintenance,
            navController,
            canMaintenanceWrite,
            onDismiss,
        )
    }
}
