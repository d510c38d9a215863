package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.ui.SimpleAlertDialogWithTwoActions
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.`LoadingState$DATASUCCESS`
import com.zoho.mestatusiq.util.`LoadingState$FAILURE`
import com.zoho.mestatusiq.util.`LoadingState$LOADING`
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isTablet
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel

// The parts IncidentsScreen's scaffold calls, written from that caller and its maintenance twin.

/** The bottom bar slot: under bottom navigation it reserves the bar's height (IncidentsScreenLambda16). */
@Composable
fun IncidentsBottomBar(navType: NavType) {
    IncidentsScreenLambda16(navType, 0)()
}

/**
 * The status page button opens the filter sheet; the add button (IncidentsScreenLambda17, hidden
 * for read-only and free users and while the keyboard is open) asks for the create screen.
 */
@Composable
fun IncidentsFabButton(context: Context, showDialog: MutableState<Boolean>, isAddClicked: MutableState<Boolean>) {
    val hideFab = remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SmallFloatingActionButton(onClick = { showDialog.value = true }) {
            Icon(Icons.Filled.Menu, contentDescription = context.getString(R.string.cd_change_status_page))
        }
        IncidentsScreenLambda17(context, isAddClicked, hideFab, 0)()
    }
}

/**
 * The tab body: a search field over the active/history pager. An add click opens create_incident
 * on the main graph, or beside the details the create sheet; the empty flags follow the two lists;
 * an alert set by the screen is shown here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncidentsScreenContent(
    padding: PaddingValues,
    mainViewModel: MainViewModel,
    netFailureFlag: MutableState<Boolean>,
    mainNavController: NavHostController,
    isEmptyActive: MutableState<Boolean>,
    isViewer: Boolean,
    viewModel: IncidentsViewModel,
    navController: NavHostController,
    onItemClick: (Incidents) -> Unit,
    navType: NavType,
    activeIncidentsList: State<LoadingState>,
    historicIncidentsList: State<LoadingState>,
    filterOptionActive: MutableState<Boolean>,
    filterOptionHistoric: MutableState<Boolean>,
    context: Context,
    isAddClicked: MutableState<Boolean>,
    isEmptyHistoric: MutableState<Boolean>,
    showAlert: MutableState<Boolean>,
    alertMessage: MutableState<String>
) {
    // In the list-and-detail layout (isTablet(), as NavGraph has it) the main graph holds no
    // create_incident: the create form opens in a sheet over the list (the first commit's sheet
    // body, IncidentsScreenLambda7), and a create there marks the list for reading again once the
    // sheet closes.
    val listAndDetail = isTablet()
    LaunchedEffect(isAddClicked.value) {
        if (isAddClicked.value && !listAndDetail) {
            isAddClicked.value = false
            mainNavController.navigate("create_incident")
        } else if (!isAddClicked.value && listAndDetail && viewModel.toRefresh) {
            viewModel.toRefresh = false
            viewModel.getIncidentsList(getDefaultStatusPageId()) {}
        }
    }
    if (isAddClicked.value && listAndDetail) {
        ModalBottomSheet(
            onDismissRequest = { isAddClicked.value = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary,
            dragHandle = null
        ) {
            IncidentsScreenLambda7(mainNavController, LocalActivity.current as Activity, viewModel, isAddClicked)(this, currentComposer, 0)
        }
    }
    val query = rememberSaveable { mutableStateOf("") }
    SideEffect {
        isEmptyActive.value = activeIncidentsList.value !is `LoadingState$DATASUCCESS`
        isEmptyHistoric.value = historicIncidentsList.value !is `LoadingState$DATASUCCESS`
        netFailureFlag.value = activeIncidentsList.value is `LoadingState$FAILURE` || historicIncidentsList.value is `LoadingState$FAILURE`
        filterOptionActive.value = query.value.isNotEmpty()
        filterOptionHistoric.value = query.value.isNotEmpty()
    }
    val newEditAction = remember { mutableStateOf(false) }
    val newUpdateAction = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            placeholder = { Text(stringResource(R.string.search_incidents)) },
            singleLine = true
        )
        IncidentScreenView(
            !isViewer, viewModel, navController,
            activeIncidentsList.value is `LoadingState$LOADING` || historicIncidentsList.value is `LoadingState$LOADING`,
            query.value, onItemClick, mainNavController, navType, mainViewModel,
            activeIncidentsList, historicIncidentsList, newEditAction, newUpdateAction
        )
    }
    if (showAlert.value) {
        SimpleAlertDialogWithTwoActions(
            description = alertMessage.value,
            positiveButtonTxt = context.getString(android.R.string.ok),
            negativeButtonTxt = null,
            onPositiveButtonClicked = { showAlert.value = false },
            onNegativeButtonClicked = { showAlert.value = false }
        )
    }
}

/**
 * The status page picker shown in the filter sheet (IncidentsScreenKtExternalSyntheticLambda32):
 * a title with search over the signed-in user's pages; picking a page reloads the incidents for it.
 */
@Composable
fun FilterLayout(
    navController: NavHostController,
    activity: Activity,
    viewModel: IncidentsViewModel,
    showDialog: MutableState<Boolean>,
    mainViewModel: MainViewModel
) {
    val searchVisible = rememberSaveable { mutableStateOf(false) }
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val selectedText = remember { mutableStateOf<String?>(null) }
    val expanded = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        remember(mainViewModel, viewModel, activity) {
            IncidentsScreenKtExternalSyntheticLambda32(
                mainViewModel, searchVisible, searchQuery, selectedText, expanded, viewModel, activity, showDialog
            )
        }(this, currentComposer, 0)
    }
}
