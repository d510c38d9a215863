/*
 * Renders the detail view of one incident from state held in IncidentsViewModel, choosing between
 * a no-connection view, a loader, an error view and the full detail layout. Connectivity is
 * checked first, and then the value of detailsResultFlow picks the branch. In the success branch,
 * a pull-to-refresh box wraps a scrolling column of cards for the incident summary, affected
 * components, status updates and postmortem. The caller's MutableState flags, sheet state and
 * scope are passed by reference to those cards and to the bottom sheet, so a flag written in one
 * place is seen in every other place that holds it.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.ui.LoaderComposable
import com.zoho.mestatusiq.ui.NoDataComposable
import com.zoho.mestatusiq.ui.NoInternetStateComposable
import com.zoho.mestatusiq.util.ConnectivityObserver
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isTablet
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.IncidentDetailsContent

/**
 * The MutableState parameters belong to the caller and are shared with the child composables, so a
 * write in any child recomposes this screen as well. paddingValues supplies only the top and
 * bottom padding; side padding comes from window insets instead.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IncidentDetailScreenView(
    viewModel: IncidentsViewModel,
    paddingValues: PaddingValues,
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    newUpdateAction: MutableState<Boolean>,
    editUpdateAction: MutableState<Boolean>,
    newPMAction: MutableState<Boolean>,
    editPMAction: MutableState<Boolean>,
    editAffCompAction: MutableState<Boolean>,
    viewDetailsAction: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
    networkStatus: ConnectivityObserver.Status,
    showDetails: Boolean,
    navController: NavHostController,
    scrollState: ScrollState,
    viewMoreAction: MutableState<Boolean>,

    ) {
    // This value is read once per composition and used three ways: for the pull-to-refresh reload,
    // as an argument to the child cards, and to decide whether the postmortem card appears.
    val incidentsStatus = viewModel.incidentsStatus
    // collectAsState subscribes to the flow, and each new emission recomposes this function and
    // re-runs the branch choice below.
    val detailState = viewModel.detailsResultFlow.collectAsState()
    // These are remembered above the network and state checks. Switching to the loader or
    // no-internet view and back therefore keeps their values; they reset to true only when this
    // composable leaves the composition.
    val isUpdatesExpanded = remember {
        mutableStateOf(true)
    }
    // This flag is handed to the status updates card.
    val isPmExpanded = remember {
        mutableStateOf(true)
    }
    // This flag is handed to the postmortem card.
    val isAffCompExpanded = remember {
        mutableStateOf(true)
    }

    // Any status other than Available shows the no-internet view, even when details were already
    // loaded. The detail state keeps being collected meanwhile, so the last result shows again
    // once the connection returns.
    if (networkStatus == ConnectivityObserver.Status.Available) {
        when (detailState.value) {
            is LoadingStateForChecking.SUCCESS -> {
                // incidentItemFlow is collected only inside the success branch, so it is observed
                // only while the detail layout is on screen.
                val incidents = viewModel.incidentItemFlow.collectAsState()
                // The result of this comparison is not used; the content below is always shown.
                incidents.value != Incidents()
                // Setting isRefreshing here drives the indicator below through the same state. The
                // reload reuses the current incident's id, so its result comes back through
                // detailsResultFlow; success clears the indicator.
                val state = rememberPullRefreshState(refreshing = isRefreshing.value, onRefresh = {
                    isRefreshing.value = true

                    viewModel.getDetails(viewModel.incidentItem.incidentId ?: "", incidentsStatus, getDefaultStatusPageId()) {
                        isRefreshing.value = false
                    }
                })
                // The Box is the pull-to-refresh target. The indicator is its second child, so it
                // is drawn over the column and stays pinned at the top centre instead of scrolling
                // with the content.
                Box(
                    Modifier
                        .fillMaxSize()
                        .pullRefresh(state),
                    Alignment.TopStart
                ) {
                    // Modifier order matters here. The first padding sits outside the scroll
                    // container, keeping the viewport clear of cutouts, system bars and the
                    // caller's top and bottom bars. The 16 dp padding after verticalScroll applies
                    // to the scrolled content, so the bottom gap scrolls into view at the end of
                    // the list.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
                                    .calculateStartPadding(LocalLayoutDirection.current),
                                top = paddingValues.calculateTopPadding(),
                                end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
                                    .calculateEndPadding(LocalLayoutDirection.current),
                                bottom = paddingValues.calculateBottomPadding()
                            )
                            .verticalScroll(scrollState)
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The summary card uses the same container colour rule as the cards below:
                        // the theme background in dark theme and the primary colour in light
                        // theme.
                        Card(
                            shape = RoundedCornerShape(28.dp),
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(
                                containerColor = if (isDarkTheme()) {
                                    MaterialTheme.colorScheme.background
                                } else {
                                    MaterialTheme.colorScheme.primary
                                }
                            )
                        ) {


                            // The call returns a function, which is invoked at once to emit the
                            // summary content; the 0 is passed through unchanged.
                            IncidentDetailsContent(viewModel, incidentsStatus, 0)()
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                        val backgroundColor = if (isUpdatesExpanded.value) {
                            MaterialTheme.colorScheme.background
                        } else {
                            if (isDarkTheme()) {
                                MaterialTheme.colorScheme.background
                            } else {
                                MaterialTheme.colorScheme.surfaceTint
                            }
                        }
                        val contentColor = if (isUpdatesExpanded.value) {
                            MaterialTheme.colorScheme.background
                        } else {
                            colorResource(R.color.light_blue)
                        }



                        // This card is always shown. animateContentSize animates its height when
                        // the content inside grows or shrinks, for example when a section is
                        // expanded or collapsed.
                        Card(
                            shape = RoundedCornerShape(28.dp),
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateContentSize(),
                            colors = CardDefaults.cardColors(
                                containerColor = if (isDarkTheme()) {
                                    MaterialTheme.colorScheme.background
                                } else {
                                    MaterialTheme.colorScheme.primary
                                }
                            )
                        ) {


                            // This card receives the flag named isUpdatesExpanded, along with
                            // editAffCompAction, viewDetailsAction and the shared sheet state and
                            // scope.
                            AffectedComponentsContent(
                                viewModel,
                                modalBottomSheetState,
                                scope,
                                editAffCompAction,
                                viewDetailsAction,
                                showDetails,
                                navController,
                                viewMoreAction,
                                isUpdatesExpanded
                            )
                        }

                        Spacer(modifier = Modifier.height(16.dp))
                        val contentColor2 = if (isPmExpanded.value) {
                            MaterialTheme.colorScheme.background
                        } else {
                            colorResource(R.color.light_blue)
                        }
                        val backgroundColor2 = if (isPmExpanded.value) {
                            MaterialTheme.colorScheme.background
                        } else {
                            if (isDarkTheme()) {
                                MaterialTheme.colorScheme.background
                            } else {
                                MaterialTheme.colorScheme.surfaceTint
                            }
                        }

                        // An empty update list omits this card entirely. The 15 dp spacer below is
                        // still added, so the gap before the postmortem card remains.
                        if (viewModel.incidentItem.incidentStatusUpdates.isNotEmpty()) {
                            Card(
                                shape = RoundedCornerShape(28.dp),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .animateContentSize(),
                                colors = CardDefaults.cardColors(
                                    containerColor = if (isDarkTheme()) {
                                        MaterialTheme.colorScheme.background
                                    } else {
                                        MaterialTheme.colorScheme.primary
                                    }
                                )
                            ) {

                                // This card receives isPmExpanded and newUpdateAction, and it also
                                // receives editPMAction, the same object the postmortem card gets.
                                StatusUpdatesContent(
                                    viewModel,
                                    scope,
                                    modalBottomSheetState,
                                    editUpdateAction,
                                    editPMAction,
                                    showDetails,
                                    navController,
                                    viewMoreAction,
                                    isPmExpanded,
                                    incidentsStatus,
                                    newUpdateAction
                                )
                            }
                        }



                        Spacer(modifier = Modifier.height(15.dp))

                        // The comparison is exact and case-sensitive: "active" hides the
                        // postmortem card, while "Active" or any other value shows it.
                        if (incidentsStatus != "active") {
                            val contentColor3 = if (isAffCompExpanded.value) {
                                MaterialTheme.colorScheme.background
                            } else {
                                colorResource(R.color.light_blue)
                            }

                            val backgroundColor3 = if (isAffCompExpanded.value) {
                                MaterialTheme.colorScheme.background
                            } else {
                                if (isDarkTheme()) {
                                    MaterialTheme.colorScheme.background
                                } else {
                                    MaterialTheme.colorScheme.surfaceTint
                                }
                            }

                            Card(
                                shape = RoundedCornerShape(28.dp),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .animateContentSize(),
                                colors = CardDefaults.cardColors(
                                    containerColor = if (isDarkTheme()) {
                                        MaterialTheme.colorScheme.background
                                    } else {
                                        MaterialTheme.colorScheme.primary
                                    }
                                )
                            ) {
                                // This card receives isAffCompExpanded, together with newPMAction
                                // and editPMAction.
                                PostmortemContent(
                                    viewModel,
                                    newPMAction,
                                    isAffCompExpanded,
                                    editPMAction
                                )
                            }
                        }

                    }
                    // refreshing reads the same isRefreshing state that onRefresh sets to true, so
                    // the spinner appears as soon as a pull triggers the reload.
                    PullRefreshIndicator(
                        refreshing = isRefreshing.value,
                        state = state,
                        modifier = Modifier.align(Alignment.TopCenter),
                        contentColor = MaterialTheme.colorScheme.secondary
                    )
                }

                // The layout's own content is empty, so it contributes only the sheet and its
                // scrim. Whether the sheet is visible depends on modalBottomSheetState, the same
                // object handed to the cards above. The scrim is black at 60 percent opacity in
                // light theme or on a tablet, and white at 10 percent opacity only for dark theme
                // on a non-tablet.
                ModalBottomSheetLayout(
                    sheetContent = {
                        IncidentBottomSheetContent(
                            viewModel,
                            modalBottomSheetState,
                            scope,
                            editUpdateAction,
                            editPMAction,
                            editAffCompAction,
                            viewDetailsAction,
                            showDetails,
                            navController,
                            viewMoreAction
                        )
                    },
                    sheetState = modalBottomSheetState,
                    scrimColor =
                    if (!isDarkTheme() || isTablet()) Color.Black.copy(alpha = 0.6f) else Color.White.copy(
                        alpha = 0.1f
                    )
                ) {}
            }

            is LoadingStateForChecking.FAILURE -> {
                (detailState.value as LoadingStateForChecking.FAILURE).message.let { NoDataComposable(it) }

            }

            is LoadingStateForChecking.LOADING -> {
                // The loader shows while the details request is in flight.
                LoaderComposable()
            }

            is LoadingStateForChecking.START -> {
                // START is treated the same as LOADING, so the loader also shows before any
                // details request has produced a result.
                LoaderComposable()
            }
        }
    } else {
        // This view is shown for every connectivity status except Available, whatever the detail
        // state holds.
        NoInternetStateComposable()
    }

}
