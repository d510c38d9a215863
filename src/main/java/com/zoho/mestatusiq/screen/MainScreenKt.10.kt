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
fun UpdateActionsDialog(dialogState: MutableState<UpdateActionDialogState>, contentView: MutableState<ContentView>, viewModel: MaintenanceViewModel, editUpdateAction: MutableState<Boolean>, isAdmin: Boolean, isViewOnly: Boolean, navController: NavHostController){
    // Dismissing replaces the whole dialog state with a fresh default UpdateActionDialogState, so
    // the selected update id is reset along with visibility.
    DropdownMenu(
        expanded = dialogState.value.isVisible,
        onDismissRequest = { dialogState.value = UpdateActionDialogState() },
        properties = PopupProperties(),
        shape = RoundedCornerShape(28.dp),
        containerColor = if(isDarkTheme())MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.surface
    ) {


        // The menu's own dismissRequest resets the state the same way as an outside dismissal.
        // updateId is read from the current dialog state each time this recomposes.
        UpdateActionDropdownMenu(
            dismissRequest = {
                dialogState.value = UpdateActionDialogState()
            },
            updateId = dialogState.value.selectedUpdateId,
            viewModel,
            editUpdateAction,
            contentView,
            isAdmin = isAdmin
        )

    }
}

// Lists the update history entries; nothing is shown for a missing or empty list.
@Composable
fun UpdateHistoryList(
    viewModel: IncidentsViewModel,
    contentView: MutableState<ContentView>,

    incidentName: MutableState<String>,

    isAdmin: Boolean,
    navController: NavHostController,
    updates: ArrayList<Update>?,
) {
    updates?.let {
        if (it.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    itemsIndexed(it)
                    { index, item ->
                        if (item.historyType == 14) {

                            ShowUpdateRevertAction(
                                item,
                                viewModel
                            )
                        } else {

                            // isLastIndex is true only for the final entry, e.g. with 3 updates
                            // only index 2 gets true. Every card here shows its comment and uses
                            // REVERT_AVAILABLE as its edit mode.
                            ShowUpdateCard(
                                update = item,
                                isAdmin = isAdmin,
                                isLastIndex = (it.lastIndex == index),
                                showComment = true,
                                isEditEnabledMode = REVERT_AVAILABLE,
                                viewModel,
                                contentView,
                                incidentName,
                                navController
                            )
                        }
                    }
                }
            }
        }
    }
}
