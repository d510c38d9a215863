package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.ExtendMaintenanceForm
import com.zoho.mestatusiq.NotifySubscribersForm
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.util.timeZone
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.CoroutineScope

// The slots of IncidentDetailsScreenLambda's bars and sheet, written from its calls: the title
// text, the incident bar's back arrow, the maintenance bar's actions and the sheet's list card.

/** The detail bars' title: the screen's name, or the incident's title once the header scrolled away. */
@Composable
fun DetailsTitleText(titleState: MutableState<*>) {
    Text(titleState.value.toString(), color = MaterialTheme.colorScheme.onPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** Back from an incident's details: closes an open sheet first, else returns to the list. */
@OptIn(ExperimentalMaterialApi::class)
class IncidentsNavigationIcon(
    private val darkTheme: Boolean,
    private val model: IncidentsViewModel,
    private val navController: NavHostController,
    private val modalSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = { backTrackToHome(navController, modalSheetState, coroutineScope, model) }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = MaterialTheme.colorScheme.onPrimary)
        }
    }
}

/**
 * The maintenance's edit, extend (ongoing only) and notify-subscribers actions: [isEditClicked]
 * opens the edit sheet, [actionState] the extend sheet and [isClicked] the notify sheet.
 */
class MaintenanceTopBarActions(
    private val darkTheme: Boolean,
    private val model: MaintenanceViewModel,
    private val context: Context,
    private val isClicked: MutableState<Boolean>?,
    private val isEditClicked: MutableState<Boolean>,
    private val actionState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        if (!isReadOnly()) {
            // The edit form follows the status: a scheduled maintenance edits its schedule,
            // an ongoing or completed one its title, severity, start and components.
            IconButton(onClick = {
                if (model.incidentsStatus == "scheduled") model.initializeEditMaintenance()
                else model.initializeEditIncident()
                isEditClicked.value = true
            }) {
                Icon(painterResource(Actions.Edit.icon), contentDescription = stringResource(Actions.Edit.title), tint = MaterialTheme.colorScheme.onPrimary)
            }
            if (model.incidentsStatus == "ongoing") {
                IconButton(onClick = {
                    model.extendMaintenanceForm = ExtendMaintenanceForm(model.resourcesProvider, timeZone(context).orEmpty(), model)
                    actionState.value = true
                }) {
                    Icon(painterResource(R.drawable.ic_duration), contentDescription = stringResource(Actions.ExtendMaintenance.title), tint = MaterialTheme.colorScheme.onPrimary)
                }
            }
            if (isClicked != null) {
                IconButton(onClick = {
                    model.notifySubscribersForm = NotifySubscribersForm(model.resourcesProvider, timeZone(context).orEmpty(), model.groupedElements, model.components, model)
                    isClicked.value = true
                }) {
                    Icon(painterResource(Actions.NotifySubscribers.icon), contentDescription = stringResource(Actions.NotifySubscribers.title), tint = MaterialTheme.colorScheme.onPrimary)
                }
            }
        }
    }
}

/**
 * The sheet's list card: the entries of [responseList] that pass [searchFilter] for the search
 * text (all of them without a filter), each ticked while it is in [viewMore]; a tap adds or
 * removes it there and hands it to [activity]. [mutedData] is part of the call; nothing in it says
 * how the list would show it, so it is not read.
 */
class ViewMoreCardContent(
    private val searchText: MutableState<String>,
    private val viewMore: SnapshotStateList<Any?>,
    private val mutedData: List<*>,
    private val responseList: List<*>,
    private val activity: Function1<Any?, Unit>,
    private val searchFilter: Function2<Any?, Any?, Any?>?,
    private val darkTheme: Boolean
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val shown = responseList.filter { searchFilter == null || searchFilter.invoke(it, searchText.value) == true }
        shown.forEach { entry ->
            val ticked = viewMore.contains(entry)
            Row(
                modifier = Modifier.fillMaxWidth().clickable {
                    if (viewMore.contains(entry)) viewMore.remove(entry) else viewMore.add(entry)
                    activity(entry)
                }.padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(checked = ticked, onCheckedChange = null)
                Text(entry.toString(), color = MaterialTheme.colorScheme.onPrimary, modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}
