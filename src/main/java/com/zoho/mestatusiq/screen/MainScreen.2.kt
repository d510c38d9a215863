package com.zoho.mestatusiq.screen

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.ConnectivityObserver
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Opt-in is needed because ModalBottomSheetState comes from the experimental Material (not
 * Material3) bottom-sheet API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DetailsScreen(
    navController: NavHostController,
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    viewModel: IncidentsViewModel,
    clickedIncidentId: MutableState<String?>?,
    isLaunchedFromNotification: Boolean,
    editUpdateAction: MutableState<Boolean>,
    editIncidentAction: MutableState<Boolean>,
    editMaintenanceAction: MutableState<Boolean>?,
    editAffCompAction: MutableState<Boolean>,
    editCompletedMaintenanceAction: MutableState<Boolean>?
) {
    // Plain remember, so the pull-to-refresh flag resets to false after a configuration change
    // instead of restoring a stale spinner.
    val refreshing = remember { mutableStateOf(false) }
    // START(null) supplies a value for the first frame, before the view model's flow has emitted
    // anything.
    val state1 =
        viewModel.loadingState.collectAsState(initial = LoadingStateForUserValidation.START(null))
    // rememberSaveable keeps the user's image, name and initial across configuration changes and
    // saved-state restoration, so they are not refetched or shown blank on rotation.
    val userImageUrl = rememberSaveable { mutableStateOf<String?>(null) }
    val userName = rememberSaveable { mutableStateOf<String?>(null) }
    val firstChar = rememberSaveable { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    // LocalActivity.current is nullable, so consumers must handle a screen not hosted in an
    // activity.
    val activity = LocalActivity.current
    val scrollState = rememberScrollState()
    // Only the initial title comes from resources; updateDetailsTitle replaces it as the content
    // scrolls.
    val topBarTitle = remember { mutableStateOf(context.getString(R.string.incident_detail)) }

    // The initial value comes from a one-off connectivity check, so the bottom bar and content
    // show the real network state before the observer's first emission rather than defaulting to
    // one status.
    val connectivityStatus by ConnectivityObserver(StatusIqApplication.instance.applicationContext)
        .observe()
        .collectAsState(
            initial = if (isConnectedToInternet(context))
                ConnectivityObserver.Status.Available else ConnectivityObserver.Status.Unavailable
        )

    // Re-evaluates the top bar title whenever the scroll position changes.
    LaunchedEffect(key1 = scrollState.value) {
        updateDetailsTitle(scrollState, viewModel, context, topBarTitle)
    }

    // Horizontal insets cover system bars and the display cutout; vertical ones only the system bars.
    val layoutDirection = LocalLayoutDirection.current
    // Example: in landscape with a cutout on the left, start padding is the larger of cutout and
    // system-bar widths, while top still uses the status bar height alone.
    val windowPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )
    val isDialogShown = remember { mutableStateOf(false) }
    // True only for the first composition of this screen instance; content flips it after its
    // first-load work, and a configuration change resets it.
    val isFirstLaunch = remember { mutableStateOf(true) }

    // In dark theme the container uses the primary colour rather than background, so the screen
    // matches the dark palette.
    Scaffold(
        topBar = {
            IncidentDetailsTopBar(windowPadding, layoutDirection, topBarTitle, isLaunchedFromNotification, viewModel, navController, modalBottomSheetState, scope, context, editIncidentAction, clickedIncidentId)
        },
        bottomBar = {
            IncidentDetailsBottomBar(
                viewModel,
                modalBottomSheetState,
                connectivityStatus,
                context,
                activity
            )
        },
        containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background,
        content = {
            IncidentDetailsContent(viewModel, modalBottomSheetState, scope, userImageUrl, editUpdateAction, userName, editMaintenanceAction, editAffCompAction, editCompletedMaintenanceAction, refreshing,
                isLaunchedFromNotification, navController, scrollState, firstChar, editIncidentAction, state1, connectivityStatus, isFirstLaunch, isDialogShown)
        }
    )
}

/**
 * Maintenance counterpart of DetailsScreen; it has no bottom sheet and adds feedback state,
 * passing isFeedbackEmpty to the content so it can react to empty feedback.
 */
@Composable
fun DetailsView(
    navController: NavHostController,
    scope: CoroutineScope,
    viewModel: MaintenanceViewModel,
    clickedIncidentId: MutableState<String?>?,
    isLaunchedFromNotification: Boolean,
    editUpdateAction: MutableState<Boolean>,
    editIncidentAction: MutableState<Boolean>,
    editMaintenanceAction: MutableState<Boolean>?,
    editAffCompAction: MutableState<Boolean>,
    editCompletedMaintenanceAction: MutableState<Boolean>?,
    maintenanceFeedbackAction: MutableState<Boolean>?,
    isFeedbackEmpty: MutableState<Boolean>?
) {
    // Same lifetimes as in DetailsScreen: the refresh flag resets on recreation, while user
    // details are saveable.
    val refreshing = remember { mutableStateOf(false) }
    val state1 =
        viewModel.loadingState.collectAsState(initial = LoadingStateForUserValidation.START(null))
    val userImageUrl = rememberSaveable { mutableStateOf<String?>(null) }
    val userName = rememberSaveable { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    val activity = LocalActivity.current
    val scrollState = rememberScrollState()
    val topBarTitle = remember { mutableStateOf(context.getString(R.string.incident_detail)) }

    val connectivityStatus by ConnectivityObserver(StatusIqApplication.instance.applicationContext)
        .observe()
        .collectAsState(
            initial = if (isConnectedToInternet(context))
                ConnectivityObserver.Status.Available else ConnectivityObserver.Status.Unavailable
        )

    // Re-evaluates the top bar title whenever the scroll position changes.
    LaunchedEffect(key1 = scrollState.value) {
        updateDetailsTitle(scrollState, viewModel, context, topBarTitle)
    }

    val incidentItem by viewModel.incidentItemFlow.collectAsState()
    val isIncidentEmpty = incidentItem == Incidents()

    // Horizontal insets cover system bars and the display cutout; vertical ones only the system bars.
    val layoutDirection = LocalLayoutDirection.current
    val windowPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )
    val isDialogShown = remember { mutableStateOf(false) }
    val isFirstLaunch = remember { mutableStateOf(true) }

    Scaffold(
        topBar = {
            MaintenanceDetailsTopBar(windowPadding, layoutDirection, topBarTitle, isLaunchedFromNotification, navController, scope, viewModel, context, maintenanceFeedbackAction, editIncidentAction, clickedIncidentId)
        },
        bottomBar = {
            MaintenanceDetailsBottomBar(
                viewModel,
                connectivityStatus,
                context,
                activity
            )
        },
        containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background,
        content = {
            MaintenanceDetailsContent(viewModel, scope, userImageUrl, editUpdateAction, userName, editMaintenanceAction, editAffCompAction, editCompletedMaintenanceAction, refreshing,
                isLaunchedFromNotification, navController, scrollState, isFeedbackEmpty, editIncidentAction, state1, connectivityStatus, isFirstLaunch, isDialogShown)
        }
    )
}

/**
 * Edit screen for a completed maintenance; backPressed is handed to both the top bar and the
 * content, so every exit path goes through the caller's back handling.
 */
@Composable
fun EditCompletedMaintenance(
    viewModel: MaintenanceViewModel,
    incidentId: String?,
    incidentType: String,
    action: MutableState<Boolean>,
    navController: NavHostController,
    editMaintenanceAction: Boolean,
    backPressed: () -> Unit
) {
    // START(null) keeps the content renderable before the first loading-state emission arrives.
    val state =
        viewModel.loadingState.collectAsState(initial = LoadingStateForUserValidation.START(null))
    Scaffold(
        topBar = {
            EditCompletedMaintenanceTopBar(backPressed, viewModel, incidentId, incidentType, action, navController, editMaintenanceAction)
        },
        containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background,
        content = {
            EditCompletedMaintenanceContent(state, backPressed, viewModel, incidentType)
        }
    )
}
