package com.zoho.mestatusiq.screen

import android.annotation.SuppressLint
import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.ui.LoaderComposable
import com.zoho.mestatusiq.ui.NewPMDialog
import com.zoho.mestatusiq.ui.NewUpdateDialog
import com.zoho.mestatusiq.ui.NoDataComposable
import com.zoho.mestatusiq.ui.NoInternetStateComposable
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.ConnectivityObserver
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * currentPage is read during composition, so this screen recomposes on every page change. The lint
 * warning for that is suppressed.
 */
@SuppressLint("FrequentlyChangedStateReadInComposition")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaintenanceScreenView(
    isLandscape: Boolean,
    model: MaintenanceViewModel,
    navController: NavHostController,
    showSearch: Boolean,
    incidentsSearchQuery: String,
    onItemClick: (String) -> Unit,
    mainViewModel: MainViewModel,
    mainNavHostController: NavHostController,
    navType: NavType,
    contentType: AppContentType
) {
    // This cast fails when the composable is hosted outside an Activity.
    val activity = LocalActivity.current as android.app.Activity

    // The page count must match tabTitles and the 0, 1 and else mappings below. Page 2 is the
    // "completed" tab.
    val pagerState = rememberPagerState { 3 } // 3 tabs

    val tabTitles = listOf(
        stringResource(R.string.ongoing),
        stringResource(R.string.scheduled),
        stringResource(R.string.completed)
    )

    // These use remember, not rememberSaveable, so the selected incident is dropped when the
    // activity is recreated. The boolean dialog flags below are saved and survive.
    val actionDialogState = remember { mutableStateOf(
        ActionDialogState(null, false, null)
    ) }
    val confirmationActionDialogState = remember { mutableStateOf(
        ActionDialogState(null, false, null)
    ) }
    val notifyActionDialog = rememberSaveable { mutableStateOf(false) }
    val newEditActionDialog = rememberSaveable { mutableStateOf(false) }
    val newUpdateActionDialog = rememberSaveable { mutableStateOf(false) }
    val newPMActionDialog = rememberSaveable { mutableStateOf(false) }
    val notifySubscribersActionDialog = rememberSaveable { mutableStateOf(false) }

    if (notifyActionDialog.value) NotifyActionDialog(notifyActionDialog, model, navController, false)

    if (newEditActionDialog.value) {
        NewEditDialog(
            newEditActionDialog,
            model,
            incidentType = when (pagerState.currentPage) {
                // Page 2 falls through to "resolved", which is the type the completed tab maps to
                // here.
                0 -> "ongoing"
                1 -> "scheduled"
                else -> "resolved"
            },
            navController,
            false
        )
    }

    if (newUpdateActionDialog.value) NewUpdateDialog(newUpdateActionDialog, model, isLandscape, navController,false)

    if (newPMActionDialog.value) NewPMDialog(newPMActionDialog, navController, model, isLandscape)

    if (notifySubscribersActionDialog.value) NotifySubscribersDialog(notifySubscribersActionDialog, model, navController, pagerState.currentPage, isLandscape, false)

    // Both the flag and a selected incident are needed, so a stale visible flag with no incident
    // shows nothing.
    if (actionDialogState.value.isVisible && actionDialogState.value.incident != null) {
        MaintenanceActionsDialog(actionDialogState, confirmationActionDialogState, model, activity, pagerState.currentPage,newUpdateActionDialog, newEditActionDialog, notifySubscribersActionDialog)
    }

    if (confirmationActionDialogState.value.isVisible && confirmationActionDialogState.value.incident != null) {
        MaintenanceConfirmationActionsDialog(navController, confirmationActionDialogState, model, activity, pagerState.currentPage, notifyActionDialog, false)
    }

    // The fixed TabRow is used only in half navigation, when the screen is landscape or list-only.
    // Every other layout gets the scrollable row.
    if ((isLandscape && navType == NavType.HALF_NAVIGATION) || (contentType == AppContentType.LIST_ONLY && navType == NavType.HALF_NAVIGATION)) {
        TabRow(selectedTabIndex = pagerState.currentPage,
            containerColor = Color.Transparent,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .clip(RoundedCornerShape(30.dp))
                .border(1.dp, MaterialTheme.colorScheme.secondary, RoundedCornerShape(30.dp))
                ,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                )
            },
        ) {
            tabTitles.tabTitles(pagerState, model,0)
        }
    } else {
        ScrollableTabRow(selectedTabIndex = pagerState.currentPage,
            containerColor = Color.Transparent,
            modifier = Modifier
                .background(if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .clip(RoundedCornerShape(30.dp))
                .border(1.dp, MaterialTheme.colorScheme.secondary, RoundedCornerShape(30.dp))
            ,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                )
            },
            divider = {},
        ) {
            tabTitles.tabTitles(pagerState, model,1)
        }
    }

    HorizontalPager(state = pagerState,
        modifier = Modifier){
        // The pager's own page index is passed, not pagerState.currentPage, so each page shows its
        // own list even while a neighbouring page is being swiped into view.
        MaintenanceTabScreen(it, pagerState, actionDialogState, navController, mainNavHostController, mainViewModel, model, incidentsSearchQuery, onItemClick, isLandscape, showSearch)
    }
}

@Composable
fun MaintenanceTabScreen(
    currentPage: Int,
    pagerState: PagerState,
    actionDialogState: MutableState<ActionDialogState>,
    navController: NavHostController,
    mainNavHostController: NavHostController,
    mainViewModel: MainViewModel,
    model: MaintenanceViewModel,
    incidentsSearchQuery: String,
    onItemClick: (String) -> Unit,
    isLandscape: Boolean,
    showSearch: Boolean,
) {
    val context = LocalContext.current
    val applicationContext = StatusIqApplication.instance.applicationContext
    var ongoingIncidents = model.ongoingMaintenanceFlow.collectAsState()
    var scheduledIncidents = model.scheduledMaintenanceFlow.collectAsState()
    var resolvedIncidents = model.completedMaintenanceFlow.collectAsState()

    // The first value comes from a direct connectivity check, so the first frame does not flash
    // the wrong state before the observer emits.
    val networkStatus =
        ConnectivityObserver(applicationContext).observe().collectAsState(initial = if (context.isConnectedToInternet()) ConnectivityObserver.Status.Available else ConnectivityObserver.Status.Unavailable)

    Log.i("--", ongoingIncidents.value.toString())
    Log.i("--", scheduledIncidents.value.toString())
    Log.i("--", resolvedIncidents.value.toString())
    Log.i("--",networkStatus.value.toString())

    // Pages other than 0 and 1 read the completed flow.
    val incidentResponse = when(currentPage){
        0 -> ongoingIncidents
        1 -> scheduledIncidents
        else -> resolvedIncidents
    }

    // SUCCESS is treated like LOADING and START and shows the loader. Only DATASUCCESS renders the
    // list.
    when(incidentResponse.value){
        is LoadingState.DATASUCCESS -> {
            if (networkStatus.value == ConnectivityObserver.Status.Available)
                MaintenanceListView(currentPage, pagerState, actionDialogState, navController, mainNavHostController, mainViewModel, model, incidentsSearchQuery, onItemClick, isLandscape, showSearch)
            else NoInternetStateComposable()
        }
        is LoadingState.LOADING, is LoadingState.SUCCESS, is LoadingState.START -> {
            if (networkStatus.value == ConnectivityObserver.Status.Available) LoaderComposable()
            else NoInternetStateComposable()
        }
        is LoadingState.FAILURE -> {
            // Connectivity is checked directly here rather than through networkStatus. A failure
            // with a null message renders nothing.
            if (context.isConnectedToInternet()) (incidentResponse.value as LoadingState.FAILURE).message?.let { NoDataComposable(it) }
            else NoInternetStateComposable()
        }
    }
}
