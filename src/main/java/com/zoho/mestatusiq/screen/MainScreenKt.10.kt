package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// Dropdown with the actions available for a selected update; isViewOnly and navController are not used here.
@Composable
fun UpdateActionsDialog(dialogState: MutableState<UpdateActionDialogState>, contentView: MutableState<Boolean>, viewModel: MaintenanceViewModel, editUpdateAction: MutableState<Boolean>, isAdmin: Boolean, isViewOnly: Boolean, navController: NavHostController){
    // Dismissing replaces the whole dialog state with a fresh default UpdateActionDialogState, so
    // the selected update is reset along with visibility.
    DropdownMenu(
        expanded = dialogState.value.isVisible,
        onDismissRequest = { dialogState.value = UpdateActionDialogState() },
        properties = PopupProperties(),
        shape = RoundedCornerShape(28.dp),
        containerColor = if(isDarkTheme())MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.surface
    ) {


        // The menu's own dismissRequest resets the state the same way as an outside dismissal.
        // The update is read from the current dialog state each time this recomposes.
        UpdateActionDropdownMenu(
            dismissRequest = {
                dialogState.value = UpdateActionDialogState()
            },
            update = dialogState.value.incidentStatusUpdates,
            viewModel,
            editUpdateAction,
            contentView,
            isAdmin = isAdmin
        )

    }
}

/**
 * The maintenance update's actions: an admin may edit the update, which opens the edit-update sheet
 * for it. Any choice closes the menu.
 */
@Composable
fun UpdateActionDropdownMenu(dismissRequest: () -> Unit, update: IncidentStatusUpdates?, viewModel: MaintenanceViewModel,
                             editUpdateAction: MutableState<Boolean>, contentView: MutableState<Boolean>, isAdmin: Boolean) {
    if (isAdmin && update != null) {
        DropdownMenuItem(text = { Text(text = stringResource(R.string.edit_update), fontSize = 15.sp) }, onClick = {
            viewModel.updateItem = update
            editUpdateAction.value = true
            contentView.value = false
            dismissRequest()
        })
    }
}
