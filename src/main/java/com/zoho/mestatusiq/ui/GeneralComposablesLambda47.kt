/*
 * Renders one of several Compose contents for the incident and maintenance screens, chosen by the
 * integer kind fixed at construction. Each secondary constructor fixes or forwards the kind and
 * places its arguments into the shared private fields viewModel, sharedState, firstCapture and
 * secondCapture. invoke then casts those fields back to the types its branch expects, so a kind
 * paired with the wrong arguments fails with a ClassCastException during composition. Click and
 * dismiss handlers are built inside remember, so each handler object is reused across
 * recompositions until one of its keys changes.
 */
package com.zoho.mestatusiq.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.screen.Actions
import com.zoho.mestatusiq.screen.EditCompletedMaintenance
import com.zoho.mestatusiq.screen.EditIncidentsScreen
import com.zoho.mestatusiq.screen.EditScheduledMaintenanceScreen
import com.zoho.mestatusiq.screen.ExtendMaintenanceScreen
import com.zoho.mestatusiq.screen.IncidentsScreenLambda55
import com.zoho.mestatusiq.screen.MoreScreenLambda13
import com.zoho.mestatusiq.screen.MoreScreenLambda5
import com.zoho.mestatusiq.screen.NewUpdateScreenLambda1
import com.zoho.mestatusiq.screen.SettingsScreenLambda18
import com.zoho.mestatusiq.screen.SettingsScreenKtExternalSyntheticLambda25
import com.zoho.mestatusiq.screen.UpdateActionDialogState
import com.zoho.mestatusiq.screen.activeIncidentActionIcon
import com.zoho.mestatusiq.screen.incidentActionIcon
import com.zoho.mestatusiq.screen.moreActionsIcon
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Shared content for several screens, selected by [kind]:
 * 0 - incident edit bottom sheet, 1 - incident update action menu,
 * 2 - incident toolbar actions, 3 - maintenance update action menu,
 * 4 - maintenance edit bottom sheet.
 */
@Suppress("UNCHECKED_CAST")
class GeneralComposablesLambda47 private constructor(
    private val kind: Int,
    private val viewModel: ViewModel,
    private val sharedState: MutableState<*>,
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val fromCompleted: Boolean,
) {

    /**
     * General constructor used for the action-menu kinds 1 and 3, where state becomes sharedState
     * and must hold an UpdateActionDialogState. firstState and secondState are only forwarded to
     * the click handlers. Any kind outside 0 to 3 reaches the final branch of invoke, which casts
     * to MaintenanceViewModel, String and NavHostController, so these MutableState arguments only
     * fit kinds 1 and 3.
     */
    constructor(
        state: MutableState<*>,
        model: ViewModel,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        fromCompleted: Boolean,
        kind: Int,
    ) : this(kind, model, state, firstState, secondState, fromCompleted)

    /**
     * Fixes kind 0. status becomes firstCapture and navController becomes secondCapture. state
     * must hold a Boolean, because invoke may write false into it.
     */
    constructor(
        model: IncidentsViewModel,
        status: String,
        state: MutableState<*>,
        navController: NavHostController,
        fromCompleted: Boolean,
    ) : this(0, model, state, status, navController, fromCompleted)

    /**
     * Fixes kind 4 with the same field layout as the kind 0 constructor, but with a
     * MaintenanceViewModel, which the final branch of invoke requires.
     */
    constructor(
        model: MaintenanceViewModel,
        status: String,
        fromCompleted: Boolean,
        state: MutableState<*>,
        navController: NavHostController,
    ) : this(4, model, state, status, navController, fromCompleted)

    /**
     * Fixes kind 2. context is stored as firstCapture and secondState as secondCapture, while
     * state becomes sharedState and reaches only the handler of the first toolbar button.
     */
    constructor(
        fromCompleted: Boolean,
        model: IncidentsViewModel,
        context: Context,
        state: MutableState<*>,
        secondState: MutableState<*>,
    ) : this(2, model, state, context, secondState, fromCompleted)

    /**
     * No branch reads scope, so any value may be passed. The output depends only on the captured
     * fields and on view-model values read during composition, which are read again on each
     * recomposition.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Kinds 0 to 3 match exactly; every other value, not only 4, falls through to the else
        // branch.
        when (kind) {
            0 -> {
                val model = viewModel as IncidentsViewModel
                val status = firstCapture as String
                val navController = secondCapture as NavHostController
                val state = sharedState as MutableState<Boolean>
                // With no incident id there is nothing to edit, so the branch writes false into
                // the Boolean state during composition instead of drawing an editor.
                if (model.incidentItem.incidentId != null) {
                    // Keyed on state, so a new dismiss handler is built only when a different
                    // MutableState object is passed.
                    val onDismiss = remember(state) { MoreScreenLambda5(state, 9) }
                    EditIncidentsScreen(
                        model,
                        model.incidentItem.incidentId!!,
                        status,
                        state,
                        navController,
                        fromCompleted,
                        onDismiss,
                    )
                } else {
                    state.value = false
                }
            }
            1 -> {
                val model = viewModel as IncidentsViewModel
                val firstState = firstCapture as MutableState<*>
                val secondState = secondCapture as MutableState<*>
                val dialogState = sharedState
                // Throws if the dialog state currently holds anything other than an
                // UpdateActionDialogState, because sharedState is untyped here.
                val component = (dialogState.value as UpdateActionDialogState).incidentAffectedComponent
                if (component != null) {
                    // In read-only mode the list is null, so forEach draws nothing and only the
                    // empty padded Column remains.
                    val actions = if (!isReadOnly()) listOf(Actions.EditDuration, Actions.Delete) else null
                    Column(Modifier.fillMaxSize().padding(vertical = 8.dp)) {
                        actions?.forEach { action ->
                            val onClick = remember(dialogState, action, model, component, firstState, secondState) {
                                SettingsScreenLambda18(dialogState, action, model, component, firstState, secondState, 2)
                            }
                            Row(
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth()
                                    .clickable(onClick = onClick),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    painter = painterResource(action.icon),
                                    contentDescription = stringResource(action.title),
                                    tint = if (action.action == "Delete") Color.Red else MaterialTheme.colorScheme.onPrimary,
                                )
                                Text(
                                    text = stringResource(action.title),
                                    modifier = Modifier.padding(start = 10.dp).fillMaxWidth(),
                                    color = if (action.action == "Delete") Color.Red else MaterialTheme.colorScheme.onPrimary,
                                    fontSize = 16.sp,
                                )
                            }
                        }
                    }
                }
                // This block is independent of the component block above. If the dialog state
                // holds both a component and updates, two fillMaxSize Columns are emitted one
                // after the other.
                val updates = (dialogState.value as UpdateActionDialogState).incidentStatusUpdates
                if (updates != null) {
                    val actions = if (!isReadOnly()) {
                        // Delete is offered only when the incident has more than one status update
                        // and was not opened from completed items. For example, with 1 update the
                        // list is [EditUpdate]; with 3 updates and fromCompleted false it is
                        // [EditUpdate, Delete]. The count comes from model.incidentItem, not from
                        // the selected updates.
                        if (model.incidentItem.incidentStatusUpdates.size > 1 && !fromCompleted) {
                            listOf(Actions.EditUpdate, Actions.Delete)
                        } else {
                            listOf(Actions.EditUpdate)
                        }
                    } else {
                        null
                    }
                    Column(Modifier.fillMaxSize().padding(vertical = 8.dp)) {
                        actions?.forEach { action ->
                            val onClick = remember(dialogState, action, model, firstState, secondState, updates) {
                                SettingsScreenLambda18(dialogState, action, model, firstState, secondState, updates, 3)
                            }
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                                    .clickable(onClick = onClick),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    painter = painterResource(action.icon),
                                    contentDescription = stringResource(action.title),
                                    tint = if (action.action == "Delete") Color.Red else MaterialTheme.colorScheme.onPrimary,
                                )
                                Text(
                                    text = stringResource(action.title),
                                    modifier = Modifier.padding(start = 10.dp).fillMaxWidth(),
                                    color = if (action.action == "Delete") Color.Red else MaterialTheme.colorScheme.onPrimary,
                                    fontSize = 16.sp,
                                )
                            }
                        }
                    }
                }
            }
            2 -> {
                val model = viewModel as IncidentsViewModel
                val context = firstCapture as Context
                val secondState = secondCapture as MutableState<*>
                // Created before the visibility check, so the menu flag keeps its remembered value
                // across recompositions. It is shared with the more-actions handler and the menu
                // content, and it starts collapsed.
                val showMenu = remember { mutableStateOf(false) }
                // Nothing is shown for an empty incident when opened from completed items
                if (!(fromCompleted && model.incidentItem == Incidents())) {
                    if (!isReadOnly()) {
                        val onClick = remember(model, context, sharedState) {
                            IncidentsScreenLambda55(model, context, sharedState, 1)
                        }
                        // The first button is shown whenever editing is allowed, whatever the
                        // incident status.
                        IconButton(onClick = onClick, content = incidentActionIcon)
                    }
                    // The active and non-active buttons below exclude each other. With
                    // incidentsStatus "active", only the active-incident button appears; with any
                    // other string, including an empty one, only the more-actions button and its
                    // menu appear.
                    if (!isReadOnly() && model.incidentsStatus == "active") {
                        val onClick = remember(model, context, secondState) {
                            IncidentsScreenLambda55(model, context, secondState, 2)
                        }
                        IconButton(onClick = onClick, content = activeIncidentActionIcon)
                    }
                    if (!isReadOnly() && model.incidentsStatus != "active") {
                        // Keyed only on context, so the handler built on the first composition
                        // keeps the showMenu it captured then.
                        val onClick = remember(context) { SettingsScreenKtExternalSyntheticLambda25(context, showMenu, 1) }
                        IconButton(onClick = onClick, content = moreActionsIcon)
                        // The menu is always composed in this case, and its visibility follows
                        // showMenu. Dismissing it, for example by tapping outside, sets the flag
                        // back to false.
                        DropdownMenu(
                            expanded = showMenu.value,
                            onDismissRequest = { showMenu.value = false },
                            shape = RoundedCornerShape(28.dp),
                            containerColor = if (isDarkTheme()) {
                                MaterialTheme.colorScheme.tertiary
                            } else {
                                MaterialTheme.colorScheme.surface
                            },
                        ) {
                            // The menu body is built by constructing the content object and
                            // invoking it at once with the menu's column scope as receiver.
                            NewUpdateScreenLambda1(secondState, model, context, showMenu)(this)
                        }
                    }
                }
            }
            // Mirrors kind 1, but with a MaintenanceViewModel and handler variants 4 and 5. The
            // rows, colours and Delete rule are the same.
            3 -> {
                val model = viewModel as MaintenanceViewModel
                val firstState = firstCapture as MutableState<*>
                val secondState = secondCapture as MutableState<*>
                val dialogState = sharedState
                // Same cast as in kind 1; it fails if the dialog state holds another type.
                val component = (dialogState.value as UpdateActionDialogState).incidentAffectedComponent
                if (component != null) {
                    // As in kind 1, the component rows always offer both EditDuration and Delete
                    // when editing is allowed, with no check on how many components exist.
                    val actions = if (!isReadOnly()) listOf(Actions.EditDuration, Actions.Delete) else null
                    Column(Modifier.fillMaxSize().padding(vertical = 8.dp)) {
                        actions?.forEach { action ->
                            val onClick = remember(dialogState, action, model, component, firstState, secondState) {
                                SettingsScreenLambda18(dialogState, action, model, component, firstState, secondState, 4)
                            }
                            Row(
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth()
                                    .clickable(onClick = onClick),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    painter = painterResource(action.icon),
                                    contentDescription = stringResource(action.title),
                                    tint = if (action.action == "Delete") Color.Red else MaterialTheme.colorScheme.onPrimary,
                                )
                                Text(
                                    text = stringResource(action.title),
                                    modifier = Modifier.padding(start = 10.dp).fillMaxWidth(),
                                    color = if (action.action == "Delete") Color.Red else MaterialTheme.colorScheme.onPrimary,
                                    fontSize = 16.sp,
                                )
                            }
                        }
                    }
                }
                val updates = (dialogState.value as UpdateActionDialogState).incidentStatusUpdates
                if (updates != null) {
                    val actions = if (!isReadOnly()) {
                        // Same rule as kind 1: with 2 or more status updates and fromCompleted
                        // false, Delete is added next to EditUpdate; otherwise only EditUpdate is
                        // shown.
                        if (model.incidentItem.incidentStatusUpdates.size > 1 && !fromCompleted) {
                            listOf(Actions.EditUpdate, Actions.Delete)
                        } else {
                            listOf(Actions.EditUpdate)
                        }
                    } else {
                        null
                    }
                    Column(Modifier.fillMaxSize().padding(vertical = 8.dp)) {
                        actions?.forEach { action ->
                            val onClick = remember(dialogState, action, model, firstState, secondState, updates) {
                                SettingsScreenLambda18(dialogState, action, model, firstState, secondState, updates, 5)
                            }
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                                    .clickable(onClick = onClick),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    painter = painterResource(action.icon),
                                    contentDescription = stringResource(action.title),
                                    tint = if (action.action == "Delete") Color.Red else MaterialTheme.colorScheme.onPrimary,
                                )
                                Text(
                                    text = stringResource(action.title),
                                    modifier = Modifier.padding(start = 10.dp).fillMaxWidth(),
                                    color = if (action.action == "Delete") Color.Red else MaterialTheme.colorScheme.onPrimary,
                                    fontSize = 16.sp,
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Checks run in a fixed order. First an incident id with status "ongoing", then a
                // maintenance id, then an incident id under any status, and finally no id at all,
                // which closes the state. For example, status "ongoing" with an incident id and
                // fromCompleted false opens ExtendMaintenanceScreen even if a maintenance id is
                // also set.
                val model = viewModel as MaintenanceViewModel
                val status = firstCapture as String
                val navController = secondCapture as NavHostController
                val state = sharedState as MutableState<Boolean>
                // Both conditions are needed. An incident id under any other status skips this
                // block and only reaches EditCompletedMaintenance if no maintenance id is set.
                if (model.incidentItem.incidentId != null && status == "ongoing") {
                    // For an ongoing item, fromCompleted alone chooses between editing it as a
                    // completed maintenance and extending it.
                    if (fromCompleted) {
                        val onDismiss = remember(state) { MoreScreenLambda13(state, 11) }
                        EditCompletedMaintenance(
                            model,
                            model.incidentItem.incidentId!!,
                            status,
                            state,
                            navController,
                            fromCompleted,
                            onDismiss,
                        )
                    } else {
                        val onDismiss = remember(state) { MoreScreenLambda13(state, 13) }
                        // Unlike the other editors, this screen receives neither status nor
                        // fromCompleted.
                        ExtendMaintenanceScreen(
                            state,
                            navController,
                            model,
                            model.incidentItem.incidentId!!,
                            onDismiss,
                        )
                    }
                } else if (model.maintenanceItem?.maintenanceId != null) {
                    // maintenanceItem may be null, so the safe call on the branch condition is
                    // needed; the !! in the argument relies on that same check.
                    val onDismiss = remember(state) { MoreScreenLambda13(state, 15) }
                    EditScheduledMaintenanceScreen(
                        model,
                        model.maintenanceItem?.maintenanceId!!,
                        status,
                        state,
                        navController,
                        fromCompleted,
                        onDismiss,
                    )
                } else if (model.incidentItem.incidentId != null) {
                    // Reached when there is no maintenance id and the status is not "ongoing". The
                    // same editor is used here as in the fromCompleted case above.
                    val onDismiss = remember(state) { MoreScreenLambda13(state, 17) }
                    EditCompletedMaintenance(
                        model,
                        model.incidentItem.incidentId!!,
                        status,
                        state,
                        navController,
                        fromCompleted,
                        onDismiss,
                    )
                } else {
                    // With neither id set, false is written into the state during composition, as
                    // in kind 0.
                    state.value = false
                }
            }
        }
    }
}
