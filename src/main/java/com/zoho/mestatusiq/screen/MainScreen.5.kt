package com.zoho.mestatusiq.screen

import android.app.Activity
import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.ui.LoaderComposable
import com.zoho.mestatusiq.ui.NoDataComposable
import com.zoho.mestatusiq.ui.NoInternetStateComposable
import com.zoho.mestatusiq.util.ConnectivityObserver
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class,
    ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class
)
/**
 * Picks the current pager page's loading state and combines it with connectivity to choose loader,
 * list, empty-data or offline content.
 */
@Composable
fun IncidentsTabScreen(
    tabIndex: Int,
    viewModel: IncidentsViewModel,
    navController: NavHostController,
    pagerState: PagerState,
    selectedItemState: MutableState<Incidents>,
    onItemClick: (Incidents) -> Unit,
    isFiltered: Boolean,
    isExpanded: Boolean,
    query: String,
    mainNavController: NavHostController,
    mainViewModel: MainViewModel,
    firstPageState: State<LoadingState>,
    secondPageState: State<LoadingState>,
    listState: MutableState<LazyListState>

) {
    val context = LocalContext.current
    val connectivityObserver =
        ConnectivityObserver(
            StatusIqApplication
                .instance.applicationContext
        )
    // Seeds the observed status with a synchronous check so the first frame already shows the
    // right online or offline state before the flow emits.
    val checkInternetConnectivity = if (isConnectedToInternet(context)) {
        ConnectivityObserver.Status.Available
    } else {
        ConnectivityObserver.Status.Unavailable
    }
    val internetStatus = connectivityObserver.observe()
        .collectAsState(initial = checkInternetConnectivity)
    Log.i("--", firstPageState.value.toString())
    Log.i("--", secondPageState.value.toString())
    Log.i("--",internetStatus.value.toString())
    // Page 0 reads the first page's state; every other page index falls back to the second page's
    // state.
    var value = when (pagerState.currentPage) {
        0 -> {
            firstPageState.value
        }
        else -> {
            secondPageState.value
        }
    }
    // LOADING, SUCCESS and START all show the loader, so only DATASUCCESS renders the list. In
    // each branch the offline screen replaces the content when there is no connection.
    when (value) {
        is LoadingState.LOADING,is LoadingState.SUCCESS,is LoadingState.START -> {
            if (internetStatus.value == ConnectivityObserver.Status.Available) {
                LoaderComposable()
            } else {
                NoInternetStateComposable()
            }
        }

        is LoadingState.DATASUCCESS -> {
            if (internetStatus.value == ConnectivityObserver.Status.Available) {
                IncidentsListView(
                    tabIndex,
                    viewModel,
                    query,
                    isFiltered,
                    navController,
                    pagerState,
                    selectedItemState,
                    onItemClick,
                    isExpanded,
                    mainNavController,
                    mainViewModel,
                    listState
                )
            } else {
                NoInternetStateComposable()
            }

        }

        is LoadingState.FAILURE -> {
            // This branch checks connectivity directly at composition rather than reading the
            // observed status. When the failure has a null message, nothing is drawn.
            if (isConnectedToInternet(context)) {
                value.message?.let { NoDataComposable(it) }
            } else {
                NoInternetStateComposable()
            }
        }
    }
}
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun IncidentsTabletScreen(
    mainNavController: NavHostController,
    navController: NavHostController,
    viewModel: IncidentsViewModel,
    mainViewModel: MainViewModel,
    type: NavType
) {
    val incidentsItem = viewModel.incidentItemFlow.collectAsState().value
    // A default-constructed Incidents stands for "nothing selected". This depends on how Incidents
    // defines equality.
    val emptyItem = incidentsItem == Incidents()
    val windowSize =
        calculateWindowSizeClass(LocalActivity.current as Activity)
    val heightClass = windowSize.heightSizeClass

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1f lets this row take the column's remaining height. The two 0.5f children below
        // split its width equally between the list and the detail pane.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier.weight(0.5f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Keyed on the view model, so the same lambda is kept across recompositions and
                // rebuilt only when the view model changes. The click stores the selection that
                // the detail pane reads below.
                val onItemclickforList: (Incidents) -> Unit = remember(viewModel) {
                    { selectedItem -> viewModel.incidentItem = selectedItem }
                }
                IncidentsScreen(
                    mainNavController,
                    true,
                    navController,
                    mainViewModel,
                    viewModel,
                    type,
                    onItemclickforList
                )
            }
            Row(
                modifier = Modifier
                    .weight(0.5f),

                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The detail pane opens only once a non-default incident has been stored. Until
                // then it shows the placeholder prompt.
                if (viewModel.incidentItem != Incidents()) {
                    IncidentDetailScreen(
                        true,
                        navController,
                        viewModel.incidentItem.incidentId,
                        (viewModel.incidentsStatus),
                        viewModel.incidentItem.incidentBeganAt.toString(),
                        viewModel
                    )

                } else {
                    // In dark theme the placeholder uses the primary color instead of the
                    // background color.
                    val detailBackground =
                        if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
                    // Expanded height classes get 110dp of bottom padding. Compact and medium
                    // heights get 30dp.
                    val bottomPadding = when (heightClass) {
                        WindowHeightSizeClass.Expanded -> 110.dp
                        else -> 30.dp
                    }
                    Box(
                        modifier = Modifier
                            .background(detailBackground, shape = RectangleShape)
                            .padding(start = 0.dp, top = 92.dp, end = 0.dp, bottom = bottomPadding),
                        contentAlignment = Alignment.TopStart
                    ) {
                        NoDataComposable(stringResource(R.string.select_incident_to_show_details))

                    }
                }
            }
        }

    }


}
