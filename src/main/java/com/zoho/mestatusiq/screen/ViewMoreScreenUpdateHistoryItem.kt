/*
 * Turns lists of incident status updates and grouped check-box options into composable item
 * renderers of the form (LazyItemScope, Int) -> Unit, where the Int is the position being drawn.
 * The three update-history classes hold the same kind of state and pass the update at that
 * position to UpdateHistoryRow, each with its own view model. GroupedOptionsItem draws one group
 * of options per position. It reads the shared search text and reads and writes the shared
 * selectedOptions list, so check boxes in every group reflect and change one selection.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.zoho.composeformlibrary.fields.GroupedFields
import com.zoho.composeformlibrary.formelements.CheckBox
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Draws the update at index for the maintenance screen; items supplies the row, while list only
 * decides the last-row flag, so the two lists must line up for that flag to mark the final row.
 */
private class ViewMoreScreenUpdateHistoryItem(
    private val items: List<IncidentStatusUpdates>,
    private val viewModel:MaintenanceViewModel,
    private val editUpdateAction: MutableState<String>,
    private val deleteConfirmationDialogState: MutableState<Boolean>,
    private val list:List<IncidentStatusUpdates>,
    private val isTabletView: Boolean,
    private val navController:NavHostController,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope,index:Int) {
        // With a list of size 3, index 2 passes true as the last-row argument and indexes 0 and 1
        // pass false.
        UpdateHistoryRow(
            items[index], viewModel,
            editUpdateAction, deleteConfirmationDialogState,
            index == list.size - 1,
            isTabletView = isTabletView,
            navController = navController
        )
    }
}

/**
 * Incident variant that passes a fixed false ahead of the last-row flag, unlike
 * IncidentUpdateHistoryItem, which takes the same types but omits that argument.
 */
private class IncidentsUpdateHistoryListItem(
    private val items: List<IncidentStatusUpdates>,
    private val viewModel: IncidentsViewModel,
    private val editUpdateAction: MutableState<String>,
    private val deleteConfirmationDialogState: MutableState<Boolean>,
    private val list: List<IncidentStatusUpdates>,
    private val isTabletView: Boolean,
    private val navController: NavHostController,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        UpdateHistoryRow(
            items[index], viewModel,
            editUpdateAction, deleteConfirmationDialogState,
            false,
            index == list.size - 1,
            isTabletView = isTabletView,
            navController = navController
        )
    }
}

private class IncidentUpdateHistoryItem(
    private val items: List<IncidentStatusUpdates>,
    private val viewModel: IncidentsViewModel,
    private val editUpdateAction: MutableState<String>,
    private val deleteConfirmationDialogState: MutableState<Boolean>,
    private val list: List<IncidentStatusUpdates>,
    private val isTabletView: Boolean,
    private val navController: NavHostController,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        UpdateHistoryRow(
            items[index], viewModel,
            editUpdateAction, deleteConfirmationDialogState,
            index == list.size - 1,
            isTabletView = isTabletView,
            navController = navController
        )
    }
}

/**
 * Draws the group at index, followed by its matching options as check boxes; an option is matched
 * to a group by its text, not by a field.
 */
private class GroupedOptionsItem(
    private val searchText: MutableState<String>,
    private val selectedOptions: SnapshotStateList<Any>,
    private val groups: List<GroupedFields>,
    private val options: List<Any>,
    private val optionLabel: ((Any) -> String?)?,
    private val filterOptions: ((List<Any>, String) -> List<Any>?)?,
    private val isTabletView: Boolean,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val group = groups[index]
        // When filterOptions is null or returns null, every option is shown; the search text is
        // lowercased before it is passed to the filter.
        val visibleOptions = filterOptions?.invoke(options, searchText.value.lowercase()) ?: options
        if (group.ifGroup) {
            // Kept per item across recompositions and starts unchecked, so it does not reflect
            // options that are already in selectedOptions.
            val groupSelected = remember { mutableStateOf(false) }
            val groupOptions = HashSet<Any>()
            for (option in visibleOptions) {
                // A substring test: with groupId "A", options "A1" and "A2" join the group while
                // "B1" does not. The set drops duplicates, and its order need not follow options.
                if (option.toString().contains(group.groupId)) {
                    groupOptions.add(option)
                }
            }
            // No header is drawn when the search leaves the group empty; the options loop below
            // then runs zero times.
            if (groupOptions.isNotEmpty()) {
                // The handler is remembered with groupOptions as its key, so it is rebuilt
                // whenever the visible members change and toggling acts on the current set.
                CheckBox(
                    isTabletView,
                    group.groupName,
                    groupSelected.value,
                    remember(groupOptions) {
                        { checked: Boolean ->
                            groupSelected.value = checked
                            if (checked) {
                                // selectedOptions is a list, so only members that are not already
                                // selected are added.
                                selectedOptions.addAll(groupOptions.filterNot { it in selectedOptions })
                            } else {
                                // Unchecking removes every visible option of the group, including
                                // ones that were selected one by one earlier.
                                selectedOptions.removeAll(groupOptions)
                            }
                        }
                    }
                )
            }
            for (option in groupOptions) {
                // Options of a group are indented below the group's check box
                Row(modifier = Modifier.padding(start = 40.dp)) {
                    val label = optionLabel?.invoke(option) ?: option.toString()
                    // While the header is checked, every option shows as checked even if it is not
                    // in selectedOptions.
                    val checked = if (groupSelected.value) true else selectedOptions.contains(option)
                    CheckBox(
                        isTabletView,
                        label,
                        checked,
                        remember(option) {
                            { isChecked: Boolean ->
                                if (isChecked) {
                                    selectedOptions.add(option)
                                } else {
                                    selectedOptions.remove(option)
                                    // Clearing one option also clears the header, so the other
                                    // options go back to showing their own selected state.
                                    groupSelected.value = false
                                }
                            }
                        }
                    )
                }
            }
        } else {
            // Same matching as the grouped branch, but with no header and no indentation.
            val groupOptions = HashSet<Any>()
            for (option in visibleOptions) {
                if (option.toString().contains(group.groupId)) {
                    groupOptions.add(option)
                }
            }
            for (option in groupOptions) {
                val label = optionLabel?.invoke(option) ?: option.toString()
                CheckBox(
                    isTabletView,
                    label,
                    selectedOptions.contains(option),
                    remember(option) {
                        { isChecked: Boolean ->
                            if (isChecked) {
                                selectedOptions.add(option)
                            } else {
                                selectedOptions.remove(option)
                            }
                        }
                    }
                )
            }
        }
    }
}
