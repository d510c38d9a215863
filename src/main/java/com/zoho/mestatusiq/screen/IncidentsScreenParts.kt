package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Context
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
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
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
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel

// The parts IncidentsScreen's scaffold calls, written from that caller and its maintenance twin.

/** Portrait only: reserves the navigation bar height below the content, as the maintenance tab does. */
@Composable
fun IncidentsBottomBar(navType: NavType) {
    if (navType == NavType.PORTRAIT) {
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
}

/** The status page button opens the filter sheet; the add button asks for the create screen. */
@Composable
fun IncidentsFabButton(context: Context, showDialog: MutableState<Boolean>, onAddClick: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SmallFloatingActionButton(onClick = { showDialog.value = true }) {
            Icon(Icons.Filled.Menu, contentDescription = context.getString(R.string.cd_change_status_page))
        }
        FloatingActionButton(onClick = onAddClick) {
            Icon(Icons.Filled.Add, contentDescription = context.getString(R.string.create_incidents))
        }
    }
}

/**
 * The tab body: a search field over the active/history pager. An add click opens create_incident
 * on the main graph; the empty flags follow the two lists; an alert set by the screen is shown here.
 */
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
    LaunchedEffect(isAddClicked.value) {
        if (isAddClicked.value) {
            isAddClicked.value = false
            mainNavController.navigate("create_incident")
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

/** The status page picker shown in the filter sheet; picking a page reloads the incidents for it. */
@Composable
fun FilterLayout(
    navController: NavHostController,
    activity: Activity,
    viewModel: IncidentsViewModel,
    showDialog: MutableState<Boolean>
) {
    val licences = remember { mutableStateOf(emptyList<StatusPageLicence>()) }
    LaunchedEffect(viewModel) {
        licences.value = viewModel.appDatabase.appDao().allStatusPageLicences()
    }
    val selectedText = remember { mutableStateOf<String?>(null) }
    val expanded = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.cd_change_status_page), style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onPrimary)
        licences.value.forEach { licence ->
            Text(
                licence.statusPageDisplayName,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = IncidentsStatusPageSelection(licence, viewModel, activity, selectedText, expanded, showDialog))
                    .padding(vertical = 12.dp),
                color = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}
