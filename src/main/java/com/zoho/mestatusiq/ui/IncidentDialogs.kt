@file:JvmName("GeneralComposablesKt")
@file:JvmMultifileClass

package com.zoho.mestatusiq.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// Bottom sheets of the incident and maintenance screens (moved out of GeneralComposables.kt).

/**
 * Bottom sheet for a new incident update. Dismissal only sets newUpdateAction to false; whether
 * the sheet stays in composition is up to the caller reading that flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewUpdateDialog(
    newUpdateAction: MutableState<Boolean>,
    viewModel: IncidentsViewModel,
    refreshPmFetched: Boolean,
    navController: NavHostController,
    refreshIncidentsfetched: Boolean,
) {

    // On windows whose height class is Expanded the sheet may rest half open. Everywhere else
    // skipPartiallyExpanded is true, so it opens straight to full height.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    // Black at 60 percent alpha for the scrim behind the sheet.
    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    // Rounds only the top two corners by 28dp; the bottom corners stay square against the screen
    // edge.
    val shape = RoundedCornerShape(28.dp, 28.dp)

    // Inherit follows the secure flag of the hosting window, so screen capture is blocked here
    // only where the parent window already blocks it.
    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    // Dark theme uses the scheme's primary colour for the sheet, light theme its tertiary colour.
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    // No drag handle is drawn, and zero content insets leave all system bar and keyboard padding
    // to NewUpdateScreenHost. On large screens wrapContentHeight lets the sheet shrink to its
    // content instead of taking the full height.
    ModalBottomSheet(
        onDismissRequest = {
            newUpdateAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        properties = properties,
        content = {
            NewUpdateScreenHost(
                updatesApprovalViewModel = viewModel,
                newUpdateAction = newUpdateAction,
                refreshPmFetched = refreshPmFetched,
                refreshIncidentsfetched = refreshIncidentsfetched,
                navController = navController
            )
        },
    )
}

/**
 * Overload chosen when a MaintenanceViewModel is passed. Here refreshIncidentsfetched defaults to
 * false; the IncidentsViewModel version requires it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewUpdateDialog(
    newUpdateAction: MutableState<Boolean>,
    viewModel: MaintenanceViewModel,
    refreshPmFetched: Boolean,
    navController: NavHostController,
    refreshIncidentsfetched: Boolean = false,
) {

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)

    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val shape = RoundedCornerShape(28.dp, 28.dp)

    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    // Same sheet setup as the incidents overload, including zero content insets, so the hosted
    // content must pad itself.
    ModalBottomSheet(
        onDismissRequest = {
            newUpdateAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        properties = properties,
        content = {
            NewUpdateScreenHost(
                updatesApprovalViewModel = viewModel,
                newUpdateAction = newUpdateAction,
                refreshPmFetched = refreshPmFetched,
                refreshIncidentsfetched = refreshIncidentsfetched,
                navController = navController
            )
        },
    )
}


/**
 * Sheet for a new maintenance entry opened with an IncidentsViewModel. Unlike NewUpdateDialog,
 * contentWindowInsets keeps the sheet default, so system bar insets are applied around
 * NewPMScreenHost.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewPMDialog(
    newPMAction: MutableState<Boolean>,
    viewModel: IncidentsViewModel,
    refreshIncidentsfetched: Boolean,
    navController: NavHostController,
) {

    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)

    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    ModalBottomSheet(
        onDismissRequest = {
            newPMAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = {
            NewPMScreenHost(
                updatesApprovalViewModel = viewModel,
                newPMAction = newPMAction,
                navController = navController
            )
        },
    )
}

/**
 * MaintenanceViewModel overload of NewPMDialog with the same sheet setup and default insets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewPMDialog(
    newPMAction: MutableState<Boolean>,
    viewModel: MaintenanceViewModel,
    refreshIncidentsfetched: Boolean,
    navController: NavHostController,
) {

    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)

    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    ModalBottomSheet(
        onDismissRequest = {
            newPMAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = {
            NewPMScreenHost(
                updatesApprovalViewModel = viewModel,
                newPMAction = newPMAction,
                navController = navController
            )
        },
    )
}


/**
 * View-more sheet. viewMoreAction is handed to the content as actionDialogDismiss, so the content
 * holds the same flag that onDismissRequest clears.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewViewMoreDialog(
    viewMoreAction: MutableState<Boolean>,
    navController: NavHostController,
    refreshIncidentsfetched: Boolean,
    viewModel: IncidentsViewModel,
) {

    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)
    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    ModalBottomSheet(
        onDismissRequest = {
            viewMoreAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = {
            ViewMoreScreenHost(
                incidentsViewModel = viewModel,
                actionDialogDismiss = viewMoreAction,
                refreshIncidentsfetched = refreshIncidentsfetched,
                navController = navController
            )
        },
    )
}

/**
 * History sheet for an incident. HistoryListHost receives the same newUpdateAction state that
 * dismissal sets to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditUpdateDialog(
    newUpdateAction: MutableState<Boolean>,
    viewModel: IncidentsViewModel,
    navController: NavHostController,
) {

    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)

    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    ModalBottomSheet(
        onDismissRequest = {
            newUpdateAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = {
            HistoryListHost(
                updatesApprovalViewModel = viewModel,
                newUpdateAction = newUpdateAction,
                navController = navController,
            )
        },
    )
}

/**
 * Maintenance counterpart of EditUpdateDialog, showing MaintenanceViewUpdateDialog with the same
 * sheet setup.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditUpdateDialogMaintenance(
    newUpdateAction: MutableState<Boolean>,
    viewModel: MaintenanceViewModel,
    refreshPmFetched: Boolean,
    navController: NavHostController,
) {

    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)

    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    ModalBottomSheet(
        onDismissRequest = {
            newUpdateAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = {
            MaintenanceViewUpdateDialog(
                updatesApprovalViewModel = viewModel,
                newUpdateAction = newUpdateAction,
                navController = navController
            )
        },
    )
}

/**
 * Sheet for editing the affected components of an incident. The Activity is passed positionally as
 * the first argument of EditAffectedComponentBottomSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditAffectedComponentsDialog(
    editAction: MutableState<Boolean>,
    viewModel: IncidentsViewModel,
    refreshPmFetched: Boolean,
    navController: NavHostController,
) {

    // The as Activity cast throws when LocalActivity.current is null, before any sheet state is
    // created.
    val activity = LocalActivity.current as Activity

    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)

    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    ModalBottomSheet(
        onDismissRequest = {
            editAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = {
            EditAffectedComponentBottomSheet(
                activity,
                editAction = editAction,
                incidentsViewModel = viewModel,
                navController = navController
            )
        },
    )
}

/**
 * MaintenanceViewModel overload; it forwards the Activity to
 * EditMaintenanceAffectedComponentBottomSheet the same way.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditAffectedComponentsDialog(
    editAction: MutableState<Boolean>,
    viewModel: MaintenanceViewModel,
    refreshIncidentsfetched: Boolean,
    navController: NavHostController,
) {

    val activity = LocalActivity.current as Activity

    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)

    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    ModalBottomSheet(
        onDismissRequest = {
            editAction.value = false
        },
        modifier = Modifier.then(
            if (isLargeScreen()) Modifier.wrapContentHeight() else Modifier
        ),
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = {
            EditMaintenanceAffectedComponentBottomSheet(
                activity,
                editAction = editAction,
                maintenanceViewModel = viewModel,
                navController = navController
            )
        },
    )
}

/**
 * Unlike the other sheets, no wrapContentHeight is applied on large screens, so this sheet keeps
 * its default height there. incidentType is passed through as kind.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewEditDialog(
    action: MutableState<Boolean>,
    viewModel: IncidentsViewModel,
    incidentType: String,
    navController: NavHostController,
    refreshIncidentsfetched: Boolean,
) {

    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())

    val scrimColor: Color = Color.Black.copy(alpha = 0.6f)
    val shape = RoundedCornerShape(28.dp, 28.dp)

    val secureFlagPolicy = SecureFlagPolicy.Inherit
    val properties = ModalBottomSheetProperties(securePolicy = secureFlagPolicy)
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.tertiary

    ModalBottomSheet(
        onDismissRequest = {
            action.value = false
        },
        sheetState = sheetState,
        scrimColor = scrimColor,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
        properties = properties,
        content = {
            NewEditHost(
                updatesApprovalViewModel = viewModel,
                kind = incidentType,
                newEditAction = action,
                navController = navController,
                refreshIncidentsfetched = refreshIncidentsfetched
            )
        },
    )
}
