package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

// The slots of PostmortemTopBarContent's bars, written from its calls: the postmortem bar's title
// (its save-draft and publish actions are MainScreenKtExternalSyntheticLambda8's kind 1), and the
// create-incident bar's title, close and create.

/** The incident postmortem bar's title (the postmortem screen's name in the first commit). */
val postmortemTitle: @Composable () -> Unit = {
    Text("Outage post mortem", color = MaterialTheme.colorScheme.onPrimary)
}

/** The create-incident bar's title. */
val createIncidentTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.create_incidents), color = MaterialTheme.colorScheme.onPrimary)
}

/** The create-incident bar's close: hides the keyboard and leaves. */
@Composable
fun CreateIncidentNavigationIcon(
    model: CreateIncidentViewModel,
    keyboard: SoftwareKeyboardController?,
    onBackClick: () -> Unit,
    bottomSheetState: MutableState<*>,
    classId: Int
) {
    IconButton(onClick = { keyboard?.hide(); onBackClick() }) {
        Icon(painterResource(R.drawable.ic_close), stringResource(R.string.cancel), tint = MaterialTheme.colorScheme.onPrimary)
    }
}

/**
 * The create-incident bar's Create: validates the create form and sends it for the chosen tab
 * ([intState]: active or resolved), clearing [firstState] once the incident is created.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RowScope.CreateIncidentActions(
    createIncidentViewModel: CreateIncidentViewModel,
    keyboardController: SoftwareKeyboardController?,
    intState: MutableIntState,
    incidentsViewModel: IncidentsViewModel,
    firstState: MutableState<*>,
    navController: NavHostController,
    secondState: MutableState<*>
) {
    TextButton(onClick = {
        keyboardController?.hide()
        createIncidentViewModel.validateCreateIncident(intState.intValue, firstState as MutableState<Any?>, navController, incidentsViewModel)
    }) {
        Text(stringResource(R.string.create), color = MaterialTheme.colorScheme.onPrimary)
    }
}
