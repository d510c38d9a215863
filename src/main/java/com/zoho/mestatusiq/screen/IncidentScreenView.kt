/*
 * Shows incidents in two swipeable pages, active and history, under a rounded tab row, and sends
 * row actions to dialogs that both pages share. IncidentScreenView owns the pager, the dialog
 * states and lastScrolledIndex, and hands them to one IncidentsListView per page. Each list reads
 * the view model's active or historic incidents, filters them by the search query, and draws
 * either rows or an empty message. A long press in a row raises a per-list flag, and that list's
 * effect fills the shared action dialog state, which the parent then shows. Pull-to-refresh
 * reloads through the view model and clears its spinner from the load callback.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.ui.NestedScrollConnectionFunction
import com.zoho.mestatusiq.ui.NewEditDialog
import com.zoho.mestatusiq.ui.NewPMDialog
import com.zoho.mestatusiq.ui.NewUpdateDialog
import com.zoho.mestatusiq.ui.NoDataComposable
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isTablet
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel

/**
 * Hosts both pages and every dialog the incident list can open: the new, edit and update dialogs
 * follow flags owned by the caller, and the actions and confirmation dialogs follow state created
 * here.
 */
@Composable
fun IncidentScreenView(
    canEdit: Boolean, viewModel: IncidentsViewModel, navController: NavHostController,
    isLoading: Boolean, incidentsSearchQuery: String,
    onItemClick: (Incidents) -> Unit, mainNavController: NavHostController,
    type: NavType?, mainViewModel: MainViewModel,
    activeState: State<*>, historyState: State<*>,
    newEditAction: MutableState<Boolean>, newUpdateAction: MutableState<Boolean>,
) {
    // This must be composed inside an Activity; a null LocalActivity makes this cast throw.
    val activity = (LocalActivity.current as Activity)

    // Two pages: 0 is the active list and 1 is history. The tab titles, the icon choice and the
    // pager's when-branches all assume this order. An incidents list launch names the tab to start on.
    val pagerState = rememberPagerState(mainNavController.currentBackStackEntry?.savedStateHandle?.get<Int>("incidents_tab") ?: 0, pageCount = { 2 })
    // Set by the view model when an update resolves the incident: the list moves to history
    // and the flag is cleared.
    LaunchedEffect(viewModel.changePagerState.value) {
        if (viewModel.changePagerState.value) {
            pagerState.scrollToPage(1)
            // Clearing the flag restarts the effect with false, which does nothing, so the next
            // true from the view model triggers another jump to history.
            viewModel.changePagerState.value = false
        }
    }

    // This order must match the page numbers, because the titles are indexed by page.
    val titles = listOf(stringResource(R.string.active), stringResource(R.string.history))
    // Both dialog states start hidden with no incident, written as (null, false, null).
    val actionDialogState = remember { mutableStateOf(ActionDialogState(null, false, null)) }
    // This is a separate state for the confirmation step; the actions dialog receives it so it can
    // open it.
    val confirmActionDialogState = remember { mutableStateOf(ActionDialogState(null, false, null)) }

    if (newEditAction.value) {
        // The status passed to the dialog comes from the page visible when it composes: page 0
        // gives "active", and page 1 gives "resolved".
        NewEditDialog(newEditAction, viewModel, if (pagerState.currentPage == 0) "active" else "resolved", navController, true)
    }
    if (newUpdateAction.value) {
        NewUpdateDialog(newUpdateAction, viewModel, canEdit, navController, true)
    }
    // It is kept with rememberSaveable, so unlike the other dialog flags here it survives activity
    // recreation; the PM dialog stays composed while it is true.
    val alereadyfetchedPM = rememberSaveable { mutableStateOf(false) }
    if (alereadyfetchedPM.value) {
        NewPMDialog(alereadyfetchedPM, viewModel, canEdit, navController)
    }

    // The state must be visible and also hold an incident; a visible state whose incident is null
    // shows nothing.
    if (actionDialogState.value.isVisible && actionDialogState.value.incident != null) {
        // The current page is passed so the dialog knows which tab the incident came from.
        IncidentActionsDialog(actionDialogState, confirmActionDialogState, viewModel, activity, pagerState.currentPage, newUpdateAction, newEditAction, navController, canEdit)
    }
    if (confirmActionDialogState.value.isVisible && confirmActionDialogState.value.incident != null) {
        ConfirmationActionsDialog(navController, confirmActionDialogState, viewModel, activity, pagerState.currentPage, true)
    }

    // Shared between the tab row and the pager pages
    val lastScrolledIndex = remember { mutableStateOf<Int?>(null) }
    // A tab's onClick is not a suspend context, so the page animation is launched in this scope,
    // which is tied to the composition.
    val tabScope = rememberCoroutineScope()

    // The indicator indexes tabPositions by currentPage, which stays within 0..1 because pageCount
    // is 2.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .clip(RoundedCornerShape(30.dp))
            .border(1.dp, MaterialTheme.colorScheme.secondary, RoundedCornerShape(30.dp)),
        containerColor = Color.Transparent,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]))
        },
    ) {
        titles.forEachIndexed { index, title ->
            val isActive = pagerState.currentPage == index
            // The selected tab is filled with the secondary color and gets a secondaryContainer
            // border; the others stay transparent with a secondary border.
            val borderColor = if (isActive) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.secondary
            val textColor = MaterialTheme.colorScheme.onPrimary
            Tab(
                modifier = Modifier
                    .padding(vertical = 8.dp, horizontal = 4.dp)
                    .clip(RoundedCornerShape(30.dp))
                    .background(if (isActive) MaterialTheme.colorScheme.secondary else Color.Transparent)
                    .border(1.dp, borderColor, RoundedCornerShape(30.dp)),
                selected = isActive,
                onClick = {
                    lastScrolledIndex.value = pagerState.currentPage
                    // The tapped tab's page comes into view (as the first commit's TabViews does).
                    tabScope.launch { pagerState.animateScrollToPage(index) }
                },
                text = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The icon is chosen by position, so this assumes index 0 is the active
                        // tab.
                        val iconRes = if (index == 0) R.drawable.flash_icon else R.drawable.history
                        Icon(
                            painter = painterResource(id = iconRes),
                            contentDescription = if (index == 0) stringResource(R.string.active) else stringResource(R.string.history),
                            tint = textColor
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(title, color = textColor)
                    }
                }
            )
        }
    }

    // Swiping the pager and tapping a tab both change currentPage, which drives the tab row's
    // selection and indicator.
    HorizontalPager(
        state = pagerState
    ) { page ->
        when (page) {
            // Both pages share the action dialog state and lastScrolledIndex, so actions from
            // either tab use the same dialog. Each is keyed on its list's state: the list reads the
            // view model's plain lists, so a reload whose LOADING no frame showed still draws its rows anew.
            0 -> androidx.compose.runtime.key(activeState.value) { IncidentsListView(0, viewModel, incidentsSearchQuery, canEdit, navController, pagerState, actionDialogState, onItemClick, isLoading, mainNavController, mainViewModel, lastScrolledIndex) }
            // The history page mirrors page 0 but is keyed on historyState and passes index 1, so
            // it reads the historic list.
            1 -> androidx.compose.runtime.key(historyState.value) { IncidentsListView(1, viewModel, incidentsSearchQuery, canEdit, navController, pagerState, actionDialogState, onItemClick, isLoading, mainNavController, mainViewModel, lastScrolledIndex) }
        }
    }
}
/**
 * Renders one page's incidents. The page index selects the view model list and the empty message,
 * while pagerState, dialogState and lastScrolledIndex belong to the parent screen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IncidentsListView(
    index: Int, model: IncidentsViewModel, searchQuery: String, canEdit: Boolean,
    navController: NavHostController, pagerState: PagerState, dialogState: MutableState<ActionDialogState>,
    onItemClick: (Incidents) -> Unit, isLoading: Boolean, mainNavController: NavHostController,
    mainViewModel: MainViewModel, lastScrolledIndex: MutableState<Int?>
){
    // The list is read straight from the view model on every recomposition; the key in the parent
    // is what forces a fresh composition when the list's state changes.
    val incidents = if(index == 0) model.activeIncidents else model.historicIncidents

    // This is local to the page. It is set true when a pull starts and false only when
    // getIncidentsList calls back.
    val isRefreshing = remember { mutableStateOf(false) }
    // One selection holder is shared by every row of this page and passed to each item.
    val selectedRow = remember { mutableStateOf<Incidents?>(null) }
    // Set by a row's long press once the incident's details are loaded; the actions dialog then
    // opens for that incident.
    val actionsRequested = remember { mutableStateOf(false) }
    // The flag is reset before the dialog state is written, so the next long press can set it true
    // again and restart this effect.
    LaunchedEffect(actionsRequested.value) {
        if (actionsRequested.value) {
            actionsRequested.value = false
            dialogState.value = ActionDialogState(model.incidentItem, true, null)
        }
    }
    val context = LocalContext.current
    // The refresh always loads the default status page's incidents, whichever tab started it.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
            model.getIncidentsList(getDefaultStatusPageId()) { isRefreshing.value = false }
        },
    )
    // The Box holds either the list card or the empty message, and draws the refresh indicator
    // above both.
    Box(modifier = Modifier.fillMaxSize().nestedScroll(NestedScrollConnectionFunction()), contentAlignment = Alignment.TopStart) {
        // A null title is matched as the text "null", as IncidentRow shows it. Matching ignores
        // case, and an empty query matches every title.
        val filteredIncidents = incidents.filter { it.incidentTitle.toString().contains(searchQuery, ignoreCase = true) }
        // The card appears only when at least one incident passes the filter; otherwise the empty
        // branch below is drawn.
        if(filteredIncidents.isNotEmpty()) {
            Card(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(if(isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary),
                elevation = CardDefaults.cardElevation(defaultElevation = 62.dp),
            ) {
                // The pullRefresh gesture is attached only to this list, so the empty-state
                // messages cannot be pulled to refresh.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(top = 12.dp).pullRefresh(pullRefreshState),
                    contentPadding = PaddingValues(bottom = 8.dp)
                ) {
                    // Each row is the list item content: the incident row and its divider; a
                    // long press asks for the actions dialog through actionsRequested.
                    val rows = filteredIncidents.toTypedArray()
                    // The two-pane flag is isTablet(), as NavGraph's list-and-detail layout has it.
                    items(rows.size) { i ->
                        IncidentsListItemContent(rows, i, isTablet(), model, navController, pagerState, actionsRequested, {
                            // The current page is recorded before the click is forwarded, just as
                            // a tab tap records it.
                            lastScrolledIndex.value = pagerState.currentPage
                            onItemClick(it)
                        }, mainNavController, selectedRow)
                    }
                }
            }
        } else {
            // Empty state: no incidents at all, or none matching the search
            when {
                // The tab's own empty message needs all three conditions. For example, an empty
                // list with no query while isLoading is true falls to the no-search-result message
                // instead.
                incidents.isEmpty() && !isLoading && searchQuery.length == 0 -> {
                    NoDataComposable(
                        message = stringResource(id = if(index == 0) R.string.no_active_incidents else R.string.no_historic_incidents)
                    )
                }
                else -> {
                    // This branch also covers a non-empty list in which no title contains the
                    // query.
                    NoDataComposable(
                        message = stringResource(id = R.string.no_search_result)
                    )
                }
            }
        }

        // The indicator is placed after the content so it draws on top, centred at the top of the
        // Box.
        PullRefreshIndicator(
            refreshing = isRefreshing.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = MaterialTheme.colorScheme.secondary
        )
    }
}
