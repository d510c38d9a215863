package com.zoho.mestatusiq.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.composeformlibrary.fields.ChooserField
import com.zoho.composeformlibrary.fields.DateTimeField
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.IncidentsViewModelEditUpdateAction

// The bars and bodies the incident form screens call, written from those callers; the postmortem
// body is EditOutageScreenLambda1's, and the update fields follow the update form's card.

/** Back arrow, title and a text action that submits the form. */
@Composable
fun NewTopAppBar(title: String, onBackPressed: () -> Unit, updateComposeAction: () -> Unit, actionTitle: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackPressed) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back),
                tint = MaterialTheme.colorScheme.onPrimary)
        }
        Text(title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onPrimary)
        TextButton(onClick = updateComposeAction) { Text(actionTitle, color = MaterialTheme.colorScheme.secondary) }
    }
}

/** The edit screens' bar: the same back, title and submit, drawn below the status bar on colorBG. */
@Composable
fun EditFormTopBar(title: String, backPressed: () -> Unit, paddingValues: PaddingValues, colorBG: Color, action: () -> Unit) {
    Column(modifier = Modifier.background(colorBG).padding(top = paddingValues.calculateTopPadding())) {
        NewTopAppBar(title, backPressed, action, stringResource(R.string.save))
    }
}

/** The new update form: date, timezone, status and text, then the notify and private-note choices. */
@Composable
fun NewUpdateTask(viewModel: IncidentsViewModel, addComment: MutableState<Boolean>, backPressed: () -> Unit) {
    val form = viewModel.newUpdateForm
    val fieldModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        DateTimeField(isDarkTheme(), stringResource(R.string.updated_at), form, fieldModifier, form.date,
            themeResId = if (isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog,
            valueFormatter = CreateIncidentsScreenKtCreateIncidentsScreen3121111.INSTANCE as (Any) -> String?).Field()
        ChooserField(isDarkTheme(), stringResource(R.string.timezone), form, fieldModifier, form.timezone).Field()
        // A new status fills in its usual text; a private note can't notify subscribers
        // (NewUpdateScreenKtExternalSyntheticLambda5 holds the rules, addComment the permission).
        ChooserField(isDarkTheme(), stringResource(R.string.incident_status), form, fieldModifier, form.status,
            onChange = { NewUpdateScreenKtExternalSyntheticLambda5(addComment, viewModel, 1).invoke(it); null }).Field()
        TextField(isDarkTheme(), stringResource(R.string.status_update), form, fieldModifier, form.statusUpdate,
            singleLine = false).Field()
        TextField(isDarkTheme(), stringResource(R.string.notify_email_subscribers), form, fieldModifier,
            form.notifyEmailSubscribers, required = false,
            onChange = { NewUpdateScreenKtExternalSyntheticLambda5(addComment, viewModel, 2).invoke(it); null }).Field()
        TextField(isDarkTheme(), stringResource(R.string.notify_sms_subscribers), form, fieldModifier,
            form.notifySMSSubscribers, required = false,
            onChange = { NewUpdateScreenKtExternalSyntheticLambda5(addComment, viewModel, 3).invoke(it); null }).Field()
        TextField(isDarkTheme(), stringResource(R.string.post_as_private_note), form, fieldModifier,
            form.toSendAsPrivateNote, required = false,
            onChange = { NewUpdateScreenKtExternalSyntheticLambda5(addComment, viewModel, 0).invoke(it); null }).Field()
    }
}

/** The postmortem body: the incident summary, the postmortem text and the notify choices. */
@Composable
fun NewPostMortemTask(viewModel: IncidentsViewModel, backPressed: () -> Unit) {
    val loadingState = viewModel.loadingState.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    val state = remember { mutableStateOf<LoadingStateForUserValidation?>(null) }
    SideEffect { state.value = loadingState.value }
    EditOutageScreenLambda1(LocalLayoutDirection.current, state, backPressed, viewModel, 2)(PaddingValues(0.dp))
}

/** "View more" under the first updates opens the full list. */
fun viewMoreClick(scope: kotlinx.coroutines.CoroutineScope, model: IncidentsViewModel, showAllUpdates: MutableState<Boolean>) {
    IncidentsViewModelEditUpdateAction(model, showAllUpdates).runViewMoreHistory()
}

/** The full update list: one row per update, the last one with its bottom border. */
fun historyListContent(
    updates: List<com.zoho.mestatusiq.data.IncidentStatusUpdates>,
    model: IncidentsViewModel,
    isUpdateExpanded: MutableState<Boolean>,
    isActionMenuOpen: MutableState<Boolean>,
    isIncidentCompleted: Boolean,
    controller: androidx.navigation.NavHostController
): androidx.compose.foundation.lazy.LazyListScope.() -> Unit = {
    items(updates.size) { i ->
        UpdateHistoryRow(updates[i], model, isUpdateExpanded, isActionMenuOpen, i != updates.size - 1,
            i == updates.size - 1, isIncidentCompleted, controller)
    }
}

/** Closing a maintenance confirmation clears its state (the id names the dialog that asked). */
fun dismissAction(state: MutableState<UpdateActionDialogState>, id: Int): () -> Unit = {
    state.value = UpdateActionDialogState()
}

/** Confirmed: the maintenance's status update in the state is deleted. */
fun updateConfirmAction(state: MutableState<UpdateActionDialogState>, viewModel: com.zoho.mestatusiq.viewmodel.MaintenanceViewModel): () -> Unit = {
    state.value.incidentStatusUpdates?.let { viewModel.updateItem = it }
    viewModel.deleteUpdate()
    state.value = UpdateActionDialogState()
}

/** Confirmed: the maintenance's postmortem is deleted. */
fun postmortemConfirmAction(state: MutableState<UpdateActionDialogState>, viewModel: com.zoho.mestatusiq.viewmodel.MaintenanceViewModel): () -> Unit = {
    viewModel.deletePostmortem()
    state.value = UpdateActionDialogState()
}
