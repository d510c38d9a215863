package com.zoho.mestatusiq.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PermanentNavigationDrawer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.getDurationStringFor
import com.zoho.mestatusiq.util.getLongOfDate
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel

// Picks the navigation layout: a permanent drawer beside the main screen, or the main screen alone.
@Composable
fun AdaptiveUIScreen(
    mainNavController: NavHostController,
    contentType: AppContentType,
    navType: NavType,
    isFromNotification: Boolean = false,
    viewModel: MainViewModel = hiltViewModel()
) {
    // Runs on every recomposition while isFromNotification is true, so the view model is asked to
    // refresh each time this screen is drawn from a notification.
    if (isFromNotification) {
        viewModel.toRefresh = true
    }
    // Created before the layout branch, so it stays at the same call position and the same
    // controller survives a switch between drawer and plain layouts.
    val navController = rememberNavController()
    if (navType == NavType.PERMANENT_NAVIGATION_DRAWER) {
        // A drawer click passes the route both as the target and as openedRoute, flagged as a
        // drawer request.
        PermanentNavigationDrawer(
            drawerContent = {
                NavigationDrawerContent(
                    selectedDestination = viewModel.navigationPosition,
                    isPermanent = true,
                    onDrawerItemClicked = { route ->
                        viewModel.navigateToItem(route, openedRoute = route, isDrawerRequest = true)
                    },
                    modifier = Modifier
                        .padding(160.dp, 6.dp, 160.dp, 20.dp)
                        .sizeIn(maxWidth = 200.dp)
                )
            }
        ) {
            // Same arguments as the plain branch; the drawer only wraps the screen.
            MainScreen(
                mainNavController,
                navController,
                navType,
                contentType ,
                viewModel
            )
        }
    } else {
        MainScreen(
            mainNavController,
            navController,
            navType,
            contentType,
            viewModel
        )
    }
}

// Draws one affected component's name, start and end times and duration.
@Composable
fun AffectedComponentRow(
    incidentsViewModel: IncidentsViewModel,
    components: IncidentAffectedComponents,
    serviceList: MutableState<List<Service>?>,
    tempServiceList: MutableState<List<Service>?>,
    isFromWebhook:Boolean,
    mainNavController:NavHostController
) {
    // Each row keeps its own dialog state, starting hidden with no component or action.
    val updateDialogState = remember {
        mutableStateOf(
            UpdateActionDialogState(null, null, false)
        )
    }
    // The extra bottom space checks only for null, so an empty startTime still gets 20dp even
    // though its row is skipped below.
    Column(
        modifier = Modifier
            .padding(start = 20.dp,
                end = 20.dp,
                bottom = if (components.startTime != null) 20.dp else 10.dp,)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.weight(3.5f)) {
                Text(
                    text = components.displayName.toString(),
                    modifier = Modifier.padding(bottom = 10.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onPrimary
                )
            }
            // The more-actions menu needs all three: the app is not read-only, the incident status
            // is exactly "resolved", and the component has a non-null start time.
            if(!isReadOnly() &&incidentsViewModel.incidentsStatus == "resolved" && components.startTime != null) {

                Row(
                    modifier = Modifier
                        .weight(0.5f)
                        .clickable(
                            onClick = {
                                updateDialogState.value = UpdateActionDialogState(
                                    componentId = components.id.toString(),
                                    actionType = AppConstants.MORE_ACTIONS,
                                    isVisible = true
                                )
                            },
                            interactionSource = remember {
                                // A private interaction source with a null indication means the
                                // tap shows no ripple.
                                MutableInteractionSource()
                            },
                            indication = null,
                        ),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_more_right_aligned),
                        stringResource(R.string.view_more),
                        tint = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)

                    )
                    // The dialog is in the composition only while isVisible is true; setting it
                    // false removes it.
                    if(updateDialogState.value.isVisible) {
                        UpdateActionsDialog(
                            updateDialogState,
                            tempServiceList,
                            incidentsViewModel,
                            serviceList,
                            false,
                            isFromWebhook,
                            mainNavController
                        )
                    }
                }
            }

        }
        // Both null and empty strings skip the row, and the !! below relies on this null check.
        if (components.startTime != "" && components.startTime != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // When parsing returns null, the row still takes its 4dp bottom padding but shows
                // no icon or text.
                parseDateTimeString(components.startTime!!)?.let { parsedDate ->
                    Image(
                        painter = painterResource(if (isDarkTheme()) R.drawable.ic_start_time_dark else R.drawable.ic_start_time),
                        stringResource(R.string.started_on)
                    )
                    Text(
                        text = parsedDate,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp),
                        fontSize = 15.sp,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
        }
        // Same null and empty rule as the start time; the !! below relies on it.
        if (components.endTime != "" && components.endTime != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                parseDateTimeString(components.endTime!!)?.let { parsedDate ->
                    Image(
                        painter = painterResource(if (isDarkTheme()) R.drawable.ic_end_time_dark else R.drawable.ic_end_time),
                        stringResource(R.string.resolved_on)
                    )
                    Text(
                        text = parsedDate,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp),
                        fontSize = 15.sp,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
        }
        // Shown whenever startTimeMillis is non-null, even if the startTime string is empty and
        // its row was skipped.
        components.startTimeMillis?.let { startTime ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(if (isDarkTheme()) R.drawable.ic_duration_dark else R.drawable.ic_duration),
                    stringResource(R.string.duration)
                )
                Text(
                    text = getDurationStringFor(startTime.toLong(), components.endTime?.let {
                        // With no endTime, null is passed as the end, and getDurationStringFor
                        // decides how to treat an open-ended duration.
                        getLongOfDate(it)
                    }),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp),
                    fontSize = 15.sp,
                    color = MaterialTheme.colorScheme.onPrimary
                )
            }
        }
    }
}
