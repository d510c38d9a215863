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
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.ui.LoaderComposable
import com.zoho.mestatusiq.ui.NoDataComposable
import com.zoho.mestatusiq.ui.NoInternetStateComposable
import com.zoho.mestatusiq.util.ConnectivityObserver
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

// Maintenance detail screen: loading, error and no-connection states, and the detail cards.
@Composable
fun MaintenanceDetailScreenView(
    viewModel: MaintenanceViewModel,
    paddingValues: PaddingValues,
    scope: CoroutineScope,
    newUpdateAction: MutableState<Boolean>,
    editUpdateAction: MutableState<Boolean>,
    newPMAction: MutableState<Boolean>,
    openBottomSheets1: MutableState<Boolean>,
    editAffCompAction: MutableState<Boolean>,
    openBottomSheetA1: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
    networkStatus: ConnectivityObserver.Status,
    isShowFab: Boolean,
    navController: NavHostController,
    scrollState: ScrollState,
    itemType: MutableState<String?>
    ) {


    val mmResult = viewModel.incidentsStatus
    val allResult by viewModel.detailsResultFlow.collectAsState()
    // All three sections start expanded. remember keeps these flags across recompositions but not
    // across a configuration change, so after one they reset to expanded.
    val expandTimeline = remember {
        mutableStateOf(true)
    }
    val expandComment = remember {
        mutableStateOf(true)
    }
    val expandAffected = remember {
        mutableStateOf(true)
    }
    val tooltipState = rememberTooltipState()
    val coroutineScope = rememberCoroutineScope()
    // The status is read once per composition and shared by every card below, so all of them see
    // the same value in a given frame.
    val mStatus = mmResult
        // Only the Available status renders the detail; every other connectivity status falls
        // through to the no-connection view, whatever the load state is.
        if (networkStatus == ConnectivityObserver.Status.Available) {
            when (allResult) {
                is LoadingStateForChecking.LOADING, is LoadingStateForChecking.START -> {
                    LoaderComposable()
                }
                is LoadingStateForChecking.FAILURE -> {
                    val context = LocalContext.current
                    // The failure branch assumes a String payload. When the message is null
                    // nothing is drawn, which leaves the area empty rather than showing a loader
                    // or an error.
                    val msg = (allResult as LoadingStateForChecking.FAILURE<String>).message
                    msg?.let {
                        NoDataComposable(it)
                    }
                }
                is LoadingStateForChecking.SUCCESS -> {
                    // This flow is collected only while the result is SUCCESS. While loading or
                    // failed it is not observed.
                    val rootIncidentItemFlow by viewModel.incidentItemFlow.collectAsState()

                    if (rootIncidentItemFlow == Incidents()) {
                        // an empty incident is shown like any other
                    }

                        // The indicator state is tied to isRefreshing. refreshDataLM is expected
                        // to set it back to false when it finishes, otherwise the indicator keeps
                        // showing as refreshing.
                        val pullRefreshStateLM = rememberPullRefreshState(isRefreshing.value) {
                            refreshDataLM(viewModel, isRefreshing)
                        }


                        Box(
                            Modifier
                                .fillMaxSize()
                                .pullRefresh(pullRefreshStateLM),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The inset padding is applied before verticalScroll, so the scroll
                            // viewport stays clear of system bars, the display cutout and the
                            // scaffold's top and bottom bars. The 16dp padding comes after it, so
                            // it scrolls with the content. Start and end are resolved against the
                            // current layout direction, so in right-to-left layouts the inset
                            // lands on the correct side.
                            Column(
                                Modifier
                                    .fillMaxSize()
                                    .padding(
                                        start = WindowInsets.displayCutout
                                            .union(WindowInsets.systemBars)
                                            .asPaddingValues().calculateStartPadding(
                                                LocalLayoutDirection.current
                                            ),
                                        end = WindowInsets.displayCutout
                                            .union(WindowInsets.systemBars)
                                            .asPaddingValues().calculateEndPadding(
                                                LocalLayoutDirection.current
                                            ),
                                        top = paddingValues.calculateTopPadding(),
                                        bottom = paddingValues.calculateBottomPadding()
                                    )
                                    .verticalScroll(scrollState)
                                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {

                                // In dark theme the card uses the background color, otherwise
                                // primary. The other cards repeat this rule, so change them
                                // together.
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    shape = RoundedCornerShape(28.dp),
                                    colors = CardDefaults.cardColors(
                                        containerColor = if (isDarkTheme()) {
                                            MaterialTheme.colorScheme.background
                                        } else {
                                            MaterialTheme.colorScheme.primary
                                        }
                                    ),
                                ) {


                                    NewUpdateCard(
                                        viewModel, mStatus, tooltipState, coroutineScope
                                    )



                                }

                                Spacer(modifier = Modifier.height(16.dp))

                                // Header colors of the impacted area card; computed but not used here.
                                val impactedTitleColor = if (expandTimeline.value) {
                                    MaterialTheme.colorScheme.onPrimary
                                } else if (!isDarkTheme()) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.background
                                }
                                val impactedIconColor = if (expandTimeline.value) {
                                    MaterialTheme.colorScheme.onPrimary
                                } else {
                                    colorResource(R.color.light_blue)
                                }

                                // animateContentSize lets the card resize smoothly when its
                                // section expands or collapses.
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .animateContentSize(),
                                    shape = RoundedCornerShape(28.dp),
                                    colors = CardDefaults.cardColors(
                                        containerColor = if (isDarkTheme()) {
                                            MaterialTheme.colorScheme.background

                                        } else {
                                            MaterialTheme.colorScheme.primary
                                        }
                                    ),
                                ) {


                                    // The impacted area card expands and collapses on
                                    // expandTimeline.
                                    AddPostImpactedAreaCard(
                                        viewModel,
                                        scope,
                                        editAffCompAction,
                                        openBottomSheetA1,
                                        expandTimeline, isShowFab, navController,
                                        itemType, mStatus
                                    )



                                }

                                Spacer(modifier = Modifier.height(16.dp))

                                // Header colors of the comment card; computed but not used here.
                                val commentIconColor = if (expandComment.value) {
                                    MaterialTheme.colorScheme.onPrimary
                                } else {
                                    colorResource(R.color.light_blue)
                                }
                                val commentTitleColor = if (expandComment.value) {
                                    MaterialTheme.colorScheme.onPrimary
                                } else if (!isDarkTheme()) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.background
                                }

                                // The comment card is skipped when there are no status updates.
                                // This reads viewModel.incidentItem directly rather than the
                                // collected rootIncidentItemFlow.
                                if (viewModel.incidentItem.incidentStatusUpdates.isNotEmpty()) {
                                    Card(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .animateContentSize(),
                                        shape = RoundedCornerShape(28.dp),
                                        colors = CardDefaults.cardColors(
                                            containerColor = if (isDarkTheme()) {
                                                MaterialTheme.colorScheme.background
                                            } else {
                                                MaterialTheme.colorScheme.primary
                                            }
                                        ),
                                    ) {

                                            CommentDetailsCard(
                                            viewModel,
                                            scope,
                                            editUpdateAction,
                                            openBottomSheets1,
                                            expandComment,
                                            isShowFab,
                                            navController,
                                            itemType,
                                            mStatus,
                                            newUpdateAction
                                        )

                                    }
                                }


                                // This spacer is emitted even when the comment card above is
                                // skipped.
                                Spacer(modifier = Modifier.height(15.dp))


                                // The post-mortem card appears only when the status string equals
                                // "resolved" exactly. The comparison is case-sensitive, so any
                                // other spelling or casing hides the card.
                                if (mStatus=="resolved"){

                                    // Header colors of the post-mortem card; computed but not used here.
                                    val postMortemIconColor = if (expandAffected.value) {
                                        MaterialTheme.colorScheme.onPrimary
                                    } else {
                                        colorResource(R.color.light_blue)
                                    }
                                    val postMortemTitleColor = if (expandAffected.value) {
                                        MaterialTheme.colorScheme.onPrimary
                                    } else if (!isDarkTheme()) {
                                        MaterialTheme.colorScheme.primary
                                    } else {
                                        MaterialTheme.colorScheme.background
                                    }

                                    Card(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .animateContentSize(),
                                        shape = RoundedCornerShape(28.dp),
                                        colors = CardDefaults.cardColors(
                                            containerColor = if (isDarkTheme()) {
                                                MaterialTheme.colorScheme.background

                                            } else {
                                                MaterialTheme.colorScheme.primary
                                            }
                                        ),
                                    ) {


                                        // The post-mortem card expands and collapses on
                                        // expandAffected.
                                        PostMortemDetailsCard(
                                            viewModel,
                                            newPMAction,
                                            expandAffected, isShowFab, navController,
                                            openBottomSheets1
                                        )


                                    }

                                }

                            }



                            // The indicator is hidden only when isSite24x7Maintenance() returns
                            // true. A null maintenanceItem or a false result both show it. The
                            // pullRefresh modifier on the Box stays attached either way, so a pull
                            // still calls refreshDataLM even when no indicator is drawn.
                            if (viewModel.maintenanceItem?.isSite24x7Maintenance()==null || viewModel.maintenanceItem?.isSite24x7Maintenance()==false){
                                PullRefreshIndicator(
                                    refreshing = isRefreshing.value,
                                    state = pullRefreshStateLM,
                                    modifier = Modifier.align(
                                        Alignment.TopCenter
                                    ),
                                    contentColor = MaterialTheme.colorScheme.secondary,
                                )
                            }



                        }

                }
            }
        } else {
            // Shown for any status other than Available, including a connection that is only
            // losing or has been lost.
            NoInternetStateComposable()
        }





}
