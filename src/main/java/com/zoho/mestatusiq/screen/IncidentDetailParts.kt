package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ScrollState
import com.zoho.mestatusiq.util.timeZone
import com.zoho.mestatusiq.NewUpdateForm
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.AddPostmortemForm
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.ConnectivityObserver
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The parts of the incident detail screen that DetailsScreen and IncidentDetailScreenView call,
// written from those callers; the lists inside them are the existing AffectedComponentsList,
// UpdateHistoryList and NoPostmortemComposable.

/** Once the header has scrolled away the bar shows the incident's title, else the screen's name. */
fun updateDetailsTitle(scrollState: ScrollState, viewModel: IncidentsViewModel, context: Context, title: MutableState<String>) {
    title.value = if (scrollState.value > 0) viewModel.incidentItem.incidentTitle.orEmpty()
    else context.getString(R.string.incident_detail)
}

fun updateDetailsTitle(scrollState: ScrollState, viewModel: MaintenanceViewModel, context: Context, title: MutableState<String>) {
    title.value = if (scrollState.value > 0) viewModel.incidentItem.maintenanceTitle.orEmpty()
    else context.getString(R.string.maintenance_details)
}

/** Offline, the bar tells so; online it stays empty (the cards hold the incident's actions). */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IncidentDetailsBottomBar(
    viewModel: IncidentsViewModel,
    modalBottomSheetState: ModalBottomSheetState,
    connectivityStatus: ConnectivityObserver.Status,
    context: Context,
    activity: Activity?
) {
    if (connectivityStatus != ConnectivityObserver.Status.Available) {
        Text(
            text = context.getString(R.string.no_internet),
            modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.error).padding(vertical = 6.dp),
            color = MaterialTheme.colorScheme.onError,
            textAlign = TextAlign.Center,
            fontSize = 14.sp
        )
    }
}

/** The Scaffold content: the detail view with its dialogs, loader and alerts. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IncidentDetailsContent(
    padding: PaddingValues,
    viewModel: IncidentsViewModel,
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    userImageUrl: MutableState<String?>,
    newUpdateAction: MutableState<Boolean>,
    userName: MutableState<String?>,
    maintenanceDialogData: MutableState<UpdateActionDialogState>,
    editAffCompAction: MutableState<Boolean>,
    incidentDialogData: MutableState<UpdateActionDialogState>,
    refreshing: MutableState<Boolean>,
    isLaunchedFromNotification: Boolean,
    navController: NavHostController,
    scrollState: ScrollState,
    firstChar: MutableState<String?>,
    editIncidentAction: MutableState<Boolean>,
    loadingState: State<LoadingStateForUserValidation>,
    connectivityStatus: ConnectivityObserver.Status,
    isFirstLaunch: MutableState<Boolean>,
    isDialogShown: MutableState<Boolean>
) {
    val editUpdateAction = remember { mutableStateOf(false) }
    val newPMAction = remember { mutableStateOf(false) }
    val editPMAction = remember { mutableStateOf(false) }
    val viewDetailsAction = remember { mutableStateOf(false) }
    val viewMoreAction = remember { mutableStateOf(false) }
    val showProgressDialog = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (isFirstLaunch.value) {
            isFirstLaunch.value = false
            isDialogShown.value = true
        }
    }
    IncidentDetailScreenContent(
        viewModel, modalBottomSheetState, scope, newUpdateAction, editUpdateAction, newPMAction, editPMAction,
        editAffCompAction, viewDetailsAction, refreshing, isLaunchedFromNotification, navController, scrollState,
        viewMoreAction, editIncidentAction, loadingState, rememberUpdatedState(connectivityStatus), isDialogShown,
        showProgressDialog
    ).invoke(padding)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AffectedComponentsContent(
    viewModel: IncidentsViewModel,
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    editAffCompAction: MutableState<Boolean>,
    viewDetailsAction: MutableState<Boolean>,
    showDetails: Boolean,
    navController: NavHostController,
    viewMoreAction: MutableState<Boolean>,
    isExpanded: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(vertical = 16.dp)) {
        Text(stringResource(R.string.affected_components), modifier = Modifier.padding(horizontal = 20.dp)
            .clickable { isExpanded.value = !isExpanded.value }, color = MaterialTheme.colorScheme.onPrimary)
        // Read so the list redraws when the details are reloaded (after a component's outage is
        // edited or removed); the item itself is the view model's.
        viewModel.incidentItemFlow.collectAsState().value
        if (isExpanded.value) {
            AffectedComponentsList(modalBottomSheetState, viewDetailsAction, editAffCompAction, viewMoreAction, navController,
                viewModel, viewModel.incidentItem.incidentAffectedComponents, scope, true, false)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StatusUpdatesContent(
    viewModel: IncidentsViewModel,
    scope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState,
    editUpdateAction: MutableState<Boolean>,
    editPMAction: MutableState<Boolean>,
    showDetails: Boolean,
    navController: NavHostController,
    viewMoreAction: MutableState<Boolean>,
    isExpanded: MutableState<Boolean>,
    incidentsStatus: String,
    newUpdateAction: MutableState<Boolean>
) {
    Column {
        // Read so the list redraws when the details are reloaded (after an update is posted, edited
        // or deleted).
        viewModel.incidentItemFlow.collectAsState().value
        UpdateHistoryList(viewModel, scope, modalBottomSheetState, true, isExpanded, editUpdateAction,
            incidentsStatus != "active", navController, viewModel.incidentItem.incidentStatusUpdates, viewMoreAction)
        // Updates are posted only to an active incident, and not by read-only users. A new update
        // starts on a fresh form (the first commit's post-update action, IncidentsScreenAction78
        // kind 6).
        if (!isReadOnly() && incidentsStatus == "active") {
            Button(onClick = {
                viewModel.newUpdateForm = NewUpdateForm(viewModel.resourcesProvider, timeZone(viewModel.context).orEmpty(), viewModel)
                newUpdateAction.value = true
            }, modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)) {
                Text(stringResource(R.string.post_update))
            }
        }
    }
}

/**
 * The postmortem card: its body (PostmortemCardLambda) or the "not added yet" row. Where actions
 * are allowed a tap opens the postmortem sheet on a fresh form (to add or edit it) and the delete
 * mark removes it, asking first.
 */
@Composable
fun PostmortemContent(
    viewModel: IncidentsViewModel,
    newPMAction: MutableState<Boolean>,
    isExpanded: MutableState<Boolean>,
    editPMAction: MutableState<Boolean>
) {
    val deleteState = remember { mutableStateOf(UpdateActionDialogState()) }
    if (deleteState.value.isVisible) ConfirmationActionsDialog(deleteState, viewModel, LocalActivity.current as Activity)
    // Opens the postmortem sheet with a new form; read-only users can't.
    val openSheet = {
        if (!isReadOnly()) {
            viewModel.addPostmortemForm = AddPostmortemForm(viewModel)
            newPMAction.value = true
        }
    }
    Column(modifier = Modifier.padding(vertical = 16.dp)) {
        Text(stringResource(R.string.postmortem), modifier = Modifier.padding(horizontal = 20.dp)
            .clickable { isExpanded.value = !isExpanded.value }, color = MaterialTheme.colorScheme.onPrimary)
        // Read so the card redraws when the details are reloaded (after the postmortem is added,
        // saved or deleted); the item itself is the view model's.
        viewModel.incidentItemFlow.collectAsState().value
        if (isExpanded.value) {
            val postmortem = viewModel.incidentItem.postmortem
            if (postmortem?.body.isNullOrEmpty()) {
                NoPostmortemComposable(viewModel, newPMAction)
            } else {
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.Top) {
                    Column(modifier = Modifier.weight(1f).clickable { openSheet() }) {
                        PostmortemCardLambda(postmortem!!, 0)(this)
                    }
                    if (!isReadOnly()) {
                        IconButton(onClick = {
                            deleteState.value = UpdateActionDialogState(null, postmortem, null, true, "delete")
                        }) {
                            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete), tint = MaterialTheme.colorScheme.onPrimary)
                        }
                    }
                }
            }
        }
    }
}

/** The sheet's actions: edit an update, the postmortem, an affected component's times. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IncidentBottomSheetContent(
    viewModel: IncidentsViewModel,
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    editUpdateAction: MutableState<Boolean>,
    editPMAction: MutableState<Boolean>,
    editAffCompAction: MutableState<Boolean>,
    viewDetailsAction: MutableState<Boolean>,
    showDetails: Boolean,
    navController: NavHostController,
    viewMoreAction: MutableState<Boolean>
) {
    val items = listOf(
        R.string.edit_update to editUpdateAction,
        R.string.postmortem to editPMAction,
        R.string.edit_outage to editAffCompAction
    )
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        items.forEach { (title, action) ->
            Row(modifier = Modifier.fillMaxWidth().clickable {
                action.value = true
                scope.launch { modalBottomSheetState.hide() }
            }.padding(horizontal = 24.dp, vertical = 14.dp)) {
                Text(stringResource(title), color = MaterialTheme.colorScheme.onPrimary)
            }
        }
    }
}
