/*
 * Draws the incident and maintenance screens: the tabbed lists and their rows, the two-pane tablet
 * layouts, the detail screens with their cards, and the sheets and dialogs that edit, extend,
 * delete or notify. The view models hold the shared state: the shown item in incidentItem and
 * incidentItemFlow, the tab's status string in incidentsStatus, and request progress in
 * loadingState, which screens turn into loaders, no-connection views or alerts. Rows and cards
 * raise MutableState flags or fill ActionDialogState and UpdateActionDialogState values, and the
 * composable that owns the flag shows the matching sheet, menu or confirmation. An item and its
 * form are stored in the view model before the flag that opens its sheet flips.
 */
@file:JvmName("MainScreenKt")
@file:JvmMultifileClass

package com.zoho.mestatusiq.screen

import com.zoho.composeformlibrary.utils.HtmlViewer
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import com.zoho.mestatusiq.viewmodel.State as ResultState
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.PermanentNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import android.content.Context
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import com.zoho.composeformlibrary.FieldState
import com.zoho.composeformlibrary.MultiFieldState
import com.zoho.composeformlibrary.fields.ChooserField
import com.zoho.composeformlibrary.fields.DateTimeField
import com.zoho.composeformlibrary.formelements.CheckBox
import com.zoho.mestatusiq.ExtendMaintenanceForm
import com.zoho.mestatusiq.NotifySubscribersForm
import com.zoho.mestatusiq.data.Frequency
import com.zoho.mestatusiq.navigation.BottomNavGraphExternalSyntheticLambda31
import com.zoho.mestatusiq.ui.EditAffectedComponentsDialog
import com.zoho.mestatusiq.ui.EditUpdateDialogMaintenance
import com.zoho.mestatusiq.util.timeZone
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.EditAffectedComponentForm
import com.zoho.mestatusiq.EditUpdateForm
import com.zoho.mestatusiq.AddPostmortemForm
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.gson.Gson
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.navigation.BottomNavGraph
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.MaintenanceIncident
import com.zoho.mestatusiq.navigation.`BottomBarScreen$More` as More
import com.zoho.mestatusiq.ui.LoaderComposable
import com.zoho.mestatusiq.ui.NewPMDialog
import com.zoho.mestatusiq.ui.NewUpdateDialog
import com.zoho.mestatusiq.ui.NoDataComposable
import com.zoho.mestatusiq.ui.NoInternetStateComposable
import com.zoho.mestatusiq.ui.ProgressDialog
import com.zoho.mestatusiq.ui.SimpleAlertDialogWithTwoActions
import com.zoho.mestatusiq.ui.Site24x7Logo
import com.zoho.mestatusiq.ui.SwitchUserLoaderComposable
import com.zoho.mestatusiq.ui.isLargeScreen
import com.zoho.mestatusiq.ui.theme.LightCardBg
import com.zoho.mestatusiq.ui.theme.LightDefaultTextColor
import com.zoho.mestatusiq.ui.theme.LightTabIconColor
import com.zoho.mestatusiq.ui.theme.MoreCardBg
import com.zoho.mestatusiq.ui.theme.MoreDefaultTextColor
import com.zoho.mestatusiq.ui.theme.MoreTabIconColor
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.ConnectivityObserver
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingState$DATASUCCESS`
import com.zoho.mestatusiq.util.`LoadingState$FAILURE`
import com.zoho.mestatusiq.util.`LoadingState$LOADING`
import com.zoho.mestatusiq.util.`LoadingState$START`
import com.zoho.mestatusiq.util.`LoadingState$SUCCESS`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$FAILURE`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$REFRESH`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.NetworkConnectivityObserver
import com.zoho.mestatusiq.ui.NonDismissibleLoaderComposable
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.getDurationStringFor
import com.zoho.mestatusiq.util.getLongOfDate
import com.zoho.mestatusiq.util.getMaintenanceState
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.util.isTablet
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MSPDashboardViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import com.zoho.mestatusiq.viewmodel.WebviewViewModel
import com.zoho.mestatusiq.util.setMspZaaid
import com.zoho.mestatusiq.data.Customer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Headers
import retrofit2.HttpException
import unnamed.IncidentDetailsContent


// Draws one affected component's name, start and end times and duration.
@Composable
fun AffectedComponentRow(
    incidentsViewModel: IncidentsViewModel,
    components: IncidentAffectedComponents,
    editAffCompAction: MutableState<Boolean>,
    optionsExpanded: MutableState<Boolean>,
    isFromWebhook:Boolean,
    mainNavController:NavHostController
) {
    // Menu and confirmation state for this one row. It starts hidden with no entry. A tap on the
    // more mark fills it with this row's component, and the menu's delete item later leaves action
    // "delete" in it for the confirmation drawn further down.
    val updateDialogState = remember {
        mutableStateOf(
            UpdateActionDialogState(null, null, false)
        )
    }
    // A component with a start time gets 20dp of bottom padding, which separates its time rows
    // from the next component; a component without one gets 10dp, since no time rows follow.
    Column(
        modifier = Modifier
            .padding(start = 20.dp,
                end = 20.dp,
                bottom = if (components.startTime != null) 20.dp else 10.dp,)) {
        // The name and the more mark split the width by weight. With the mark present, 3.5 against
        // 0.5 gives the name seven eighths of the row. Without the mark, the name's Row is the
        // only weighted child and takes the full width.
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
            // The more mark appears only for a user with write access (not read-only), only on an
            // incident whose status is "resolved", and only for a component that has a start time;
            // in every other case the header shows the name alone.
            if(!isReadOnly() &&incidentsViewModel.incidentsStatus == "resolved" && components.startTime != null) {

                // A null indication plus its own remembered interaction source means the tap draws
                // no ripple. The tap only makes this row's menu state visible, holding this row's
                // component.
                Row(
                    modifier = Modifier
                        .weight(0.5f)
                        .clickable(
                            onClick = {
                                updateDialogState.value = UpdateActionDialogState(
                                    incidentAffectedComponent = components,
                                    isVisible = true
                                )
                            },
                            interactionSource = remember {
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
                    // The menu is composed inside the mark's Row, so the dropdown opens next to
                    // the mark. It is shown only while this row's state is visible; the two
                    // booleans go in as the menu's maintenanceDialog and incidentDialog arguments.
                    if(updateDialogState.value.isVisible) {
                        UpdateActionsDialog(
                            updateDialogState,
                            optionsExpanded,
                            incidentsViewModel,
                            editAffCompAction,
                            false,
                            isFromWebhook,
                            mainNavController
                        )
                    }
                    // A removal picked in the menu asks first.
                    if (updateDialogState.value.action == "delete") {
                        // The menu's delete item sets isVisible to false but keeps the component
                        // and the action. The dropdown therefore closes while this confirmation
                        // takes over. The cast requires a non-null activity.
                        ConfirmationActionsDialog(updateDialogState, incidentsViewModel, LocalActivity.current as Activity)
                    }
                }
            }

        }
        // The start row needs a start time that is neither null nor empty; the !! on the parse
        // call below relies on this check having passed.
        if (components.startTime != "" && components.startTime != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // When the start text cannot be parsed, the let body is skipped, so the row is
                // laid out with neither the icon nor the date.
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
        // The end row follows the same rules as the start row: it needs a non-empty end time and
        // shows it under the resolved-on label.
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
        // The duration row depends only on startTimeMillis, so it can appear even when the start
        // time string is empty. The end is the parsed endTime, or null when the component has
        // none.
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
                        // getLongOfDate turns the end text into a number for getDurationStringFor.
                        // A null endTime skips this call, and null is passed as the end instead.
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

/**
 * Incident detail screen. The state created here is shared by its top bar, bottom bar and content,
 * so a change made in one part is seen by the others.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DetailsScreen(
    navController: NavHostController,
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    viewModel: IncidentsViewModel,
    clickedIncidentId: MutableState<ActionDialogState>,
    isLaunchedFromNotification: Boolean,
    editUpdateAction: MutableState<Boolean>,
    editIncidentAction: MutableState<Boolean>,
    editMaintenanceAction: MutableState<UpdateActionDialogState>,
    editAffCompAction: MutableState<Boolean>,
    editCompletedMaintenanceAction: MutableState<UpdateActionDialogState>
) {
    // Handed to the content for its pull refresh, so the indicator follows a reload started there.
    val refreshing = remember { mutableStateOf(false) }
    // Holds START(null) until the view model's flow emits; the content reads the request state
    // from it.
    val loadingState =
        viewModel.loadingState.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    // These three are saveable, so their values survive an activity recreation. The content
    // receives them as writable state.
    val userImageUrl = rememberSaveable { mutableStateOf<String?>(null) }
    val userName = rememberSaveable { mutableStateOf<String?>(null) }
    val firstChar = rememberSaveable { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    val activity = LocalActivity.current
    // One scroll state serves two readers: the content scrolls with it, and the title effect below
    // reads its position.
    val scrollState = rememberScrollState()
    // The title starts as the incident detail label. updateDetailsTitle may replace it as the page
    // is scrolled.
    val topBarTitle = remember { mutableStateOf(context.getString(R.string.incident_detail)) }

    // The first value comes from a direct connectivity check, so the very first frame is already
    // right before the observer's flow emits anything.
    val connectivityStatus by NetworkConnectivityObserver(StatusIqApplication.instance.applicationContext)
        .observe()
        .collectAsState(
            initial = if (isConnectedToInternet(context))
                ConnectivityObserver.Status.Available else ConnectivityObserver.Status.Unavailable
        )

    // Re-evaluates the top bar title whenever the scroll position changes.
    LaunchedEffect(key1 = scrollState.value) {
        updateDetailsTitle(scrollState, viewModel, context, topBarTitle)
    }

    // Horizontal insets cover system bars and the display cutout; vertical ones only the system bars.
    val layoutDirection = LocalLayoutDirection.current
    val windowPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )
    // Both flags are remembered at screen level and handed to the content, so their values outlive
    // the content leaving and re-entering composition.
    val isDialogShown = remember { mutableStateOf(false) }
    val isFirstLaunch = remember { mutableStateOf(true) }

    // Each bar builder is called with its arguments and the composable it returns is invoked at
    // once. The dark theme uses the primary color behind the screen; the light theme uses the
    // background color.
    Scaffold(
        topBar = {
            IncidentDetailsScreenLambda.IncidentsTopBar(windowPadding, layoutDirection, topBarTitle, isLaunchedFromNotification, viewModel, navController, modalBottomSheetState, scope, context, editIncidentAction, clickedIncidentId)()
        },
        bottomBar = {
            IncidentDetailsBottomBar(
                viewModel,
                modalBottomSheetState,
                connectivityStatus,
                context,
                activity
            )
        },
        containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background,
        content = {
            IncidentDetailsContent(it, viewModel, modalBottomSheetState, scope, userImageUrl, editUpdateAction, userName, editMaintenanceAction, editAffCompAction, editCompletedMaintenanceAction, refreshing,
                isLaunchedFromNotification, navController, scrollState, firstChar, editIncidentAction, loadingState, connectivityStatus, isFirstLaunch, isDialogShown)
        }
    )
}

/**
 * Maintenance detail screen. MaintenanceDetailScreen fills it with its own flags: its
 * notify-subscribers flag arrives as maintenanceFeedbackAction, and its view-more flag arrives as
 * isFeedbackEmpty, which the content uses to open the view-more sheet.
 */
@Composable
fun DetailsView(
    navController: NavHostController,
    scope: CoroutineScope,
    viewModel: MaintenanceViewModel,
    clickedIncidentId: MutableState<String?>?,
    isLaunchedFromNotification: Boolean,
    editUpdateAction: MutableState<Boolean>,
    editIncidentAction: MutableState<Boolean>,
    editMaintenanceAction: MutableState<Boolean>?,
    editAffCompAction: MutableState<Boolean>,
    editCompletedMaintenanceAction: MutableState<Boolean>?,
    maintenanceFeedbackAction: MutableState<Boolean>?,
    isFeedbackEmpty: MutableState<Boolean>?
) {
    // Handed through the content to MaintenanceDetailScreenView's pull refresh.
    val refreshing = remember { mutableStateOf(false) }
    val loadingState =
        viewModel.loadingState.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    val userImageUrl = rememberSaveable { mutableStateOf<String?>(null) }
    val userName = rememberSaveable { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    val activity = LocalActivity.current
    val scrollState = rememberScrollState()
    // The title starts as the maintenance details label. updateDetailsTitle may change it as the
    // page is scrolled.
    val topBarTitle = remember { mutableStateOf(context.getString(R.string.maintenance_details)) }

    // Observed in the same way as on the incident screen. The status chooses between the detail
    // cards and the no-internet view, and it also decides whether the bottom bar shows its banner.
    val connectivityStatus by NetworkConnectivityObserver(StatusIqApplication.instance.applicationContext)
        .observe()
        .collectAsState(
            initial = if (isConnectedToInternet(context))
                ConnectivityObserver.Status.Available else ConnectivityObserver.Status.Unavailable
        )

    // Re-evaluates the top bar title whenever the scroll position changes.
    LaunchedEffect(key1 = scrollState.value) {
        updateDetailsTitle(scrollState, viewModel, context, topBarTitle)
    }

    // Collecting the flow subscribes this scaffold to changes of the shown item, so picking a
    // different maintenance recomposes it.
    val incidentItem by viewModel.incidentItemFlow.collectAsState()
    val isIncidentEmpty = incidentItem == Incidents()

    // Horizontal insets cover system bars and the display cutout; vertical ones only the system bars.
    val layoutDirection = LocalLayoutDirection.current
    val windowPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )
    // Both flags are remembered here and passed down. MaintenanceDetailsContent turns
    // isFirstLaunch off and isDialogShown on, and only the first time it runs.
    val isDialogShown = remember { mutableStateOf(false) }
    val isFirstLaunch = remember { mutableStateOf(true) }
    // Set by the top bar's extend action (ongoing maintenance); the content shows the extend sheet.
    val extendAction = remember { mutableStateOf(false) }

    // The top bar receives extendAction, and the content reads the same flag. The bar can
    // therefore ask for the extend sheet without owning that sheet.
    Scaffold(
        topBar = {
            IncidentDetailsScreenLambda.MaintenanceTopBar(windowPadding, layoutDirection, topBarTitle, isLaunchedFromNotification, navController, scope, viewModel, context, maintenanceFeedbackAction, editIncidentAction, extendAction)()
        },
        bottomBar = {
            MaintenanceDetailsBottomBar(
                viewModel,
                connectivityStatus,
                context,
                activity
            )
        },
        containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background,
        content = {
            MaintenanceDetailsContent(it, viewModel, scope, userImageUrl, editUpdateAction, userName, editMaintenanceAction, editAffCompAction, editCompletedMaintenanceAction, refreshing,
                isLaunchedFromNotification, navController, scrollState, isFeedbackEmpty, editIncidentAction, loadingState, connectivityStatus, isFirstLaunch, isDialogShown, extendAction)
        }
    )
}

/** Offline, the bar tells so; online it stays empty (posting goes through the detail cards). */
@Composable
fun MaintenanceDetailsBottomBar(
    viewModel: MaintenanceViewModel,
    connectivityStatus: ConnectivityObserver.Status,
    context: Context,
    activity: Activity?
) {
    // Any status other than Available shows the red banner. While online, the bar composes nothing
    // and takes no height.
    if (connectivityStatus != ConnectivityObserver.Status.Available) {
        Text(
            text = context.getString(R.string.no_internet),
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.error)
                .padding(vertical = 6.dp),
            color = MaterialTheme.colorScheme.onError,
            textAlign = TextAlign.Center,
            fontSize = 14.sp
        )
    }
}

/** The Scaffold content: the detail view, with the sheets its cards and the top bar open. */
@Composable
fun MaintenanceDetailsContent(
    padding: PaddingValues,
    viewModel: MaintenanceViewModel,
    scope: CoroutineScope,
    userImageUrl: MutableState<String?>,
    editUpdateAction: MutableState<Boolean>,
    userName: MutableState<String?>,
    editMaintenanceAction: MutableState<Boolean>?,
    editAffCompAction: MutableState<Boolean>,
    editCompletedMaintenanceAction: MutableState<Boolean>?,
    refreshing: MutableState<Boolean>,
    isLaunchedFromNotification: Boolean,
    navController: NavHostController,
    scrollState: ScrollState,
    viewMoreAction: MutableState<Boolean>?,
    editIncidentAction: MutableState<Boolean>,
    loadingState: State<LoadingStateForUserValidation>,
    connectivityStatus: ConnectivityObserver.Status,
    isFirstLaunch: MutableState<Boolean>,
    isDialogShown: MutableState<Boolean>,
    extendAction: MutableState<Boolean>
) {
    // Raised by the updates card's post-update link. While it stays true, NewUpdateDialog is
    // shown.
    val newUpdateAction = remember { mutableStateOf(false) }
    // Raised by the postmortem card's placeholder or body. While it stays true, NewPMDialog is
    // shown.
    val newPMAction = remember { mutableStateOf(false) }
    // When the caller passes no flag, a local one is used instead. The same flag goes to the
    // detail view twice, as openBottomSheets1 and as openBottomSheetA1, so the components'
    // view-more link and the updates' view-more link both raise it.
    val viewMore = viewMoreAction ?: remember { mutableStateOf(false) }
    // Holds the route name that DetailsViewMore last set, either "affectedComponents" or
    // "updateHistory".
    val itemType = remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so it runs once each time this content enters composition. The check on
    // isFirstLaunch keeps the dialog flag from being set again on later entries.
    LaunchedEffect(Unit) {
        if (isFirstLaunch.value) {
            isFirstLaunch.value = false
            isDialogShown.value = true
        }
    }
    // Each flag draws its own sheet while it is true; the sheets do not depend on each other.
    if (newUpdateAction.value) NewUpdateDialog(newUpdateAction, viewModel, false, navController)
    if (editUpdateAction.value) EditUpdateDialogMaintenance(editUpdateAction, viewModel, false, navController)
    if (newPMAction.value) NewPMDialog(newPMAction, viewModel, false, navController)
    if (editAffCompAction.value) EditAffectedComponentsDialog(editAffCompAction, viewModel, false, navController)
    // One sheet serves both edit and extend. The last argument picks extend, and each sheet clears
    // the flag that opened it.
    if (editIncidentAction.value) MaintenanceEditSheet(editIncidentAction, viewModel, navController, false)
    if (extendAction.value) MaintenanceEditSheet(extendAction, viewModel, navController, true)
    // The caller's write access (not read-only) is passed as isShowFab, which every card checks
    // before offering an action.
    MaintenanceDetailScreenView(
        viewModel, padding, scope, newUpdateAction, editUpdateAction, newPMAction, viewMore, editAffCompAction,
        viewMore, refreshing, connectivityStatus, !isReadOnly(), navController, scrollState, itemType
    )
    // The loader is drawn after the detail view, so it covers the view for as long as a request is
    // LOADING.
    if (loadingState.value is `LoadingStateForUserValidation$LOADING`) {
        NonDismissibleLoaderComposable()
    }
}

/**
 * Sheet for the maintenance's edit screens: extend for an ongoing one, the schedule form for a
 * scheduled one, else the completed-maintenance form. Dismissing or finishing clears action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaintenanceEditSheet(action: MutableState<Boolean>, viewModel: MaintenanceViewModel, navController: NavHostController, extend: Boolean) {
    // skipPartiallyExpanded makes the sheet open at full height. There is no drag handle, and any
    // dismiss clears the flag that opened the sheet.
    ModalBottomSheet(
        onDismissRequest = { action.value = false },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        dragHandle = null,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        scrimColor = Color.Black.copy(alpha = 0.6f),
        containerColor = if (isDarkTheme()) colorScheme.primary else colorScheme.tertiary
    ) {
        // A missing incident id becomes an empty string before it reaches the forms.
        val incidentId = viewModel.incidentItem.incidentId.orEmpty()
        // Each form's back action and its close after success go through this, which hides the
        // sheet by clearing the flag.
        val backPressed = { action.value = false }
        when {
            extend -> ExtendMaintenanceContentLambda(viewModel, incidentId, action, navController, backPressed)()
            // A scheduled maintenance is edited by its own maintenanceId; the incident id stands
            // in only when there is no maintenance item. For example, maintenanceId "m1" with
            // incidentId "i1" edits "m1".
            viewModel.incidentsStatus == "scheduled" -> EditScheduledMaintenanceScreen(viewModel,
                viewModel.maintenanceItem?.maintenanceId ?: incidentId, viewModel.incidentsStatus, action, navController, true, backPressed)
            else -> EditCompletedMaintenance(viewModel, incidentId, viewModel.incidentsStatus, action, navController, true, backPressed)
        }
    }
}

/**
 * Full-screen edit form for a maintenance in any status but scheduled.
 */
@Composable
fun EditCompletedMaintenance(
    viewModel: MaintenanceViewModel,
    incidentId: String?,
    incidentType: String,
    action: MutableState<Boolean>,
    navController: NavHostController,
    editMaintenanceAction: Boolean,
    backPressed: () -> Unit
) {
    // Handed to the content so it can show the loader; holds START(null) until the flow emits.
    val state =
        viewModel.loadingState.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // Read once at this point and handed to the save handler, which receives it as isTablet.
    val isTablet = isLargeScreen()
    Scaffold(
        topBar = {
            // The save validates editIncidentsForm and sends it; on success the view model clears
            // action, which closes the screen.
            EditFormTopBar(
                title = stringResource(R.string.edit_maintenance),
                backPressed = backPressed,
                paddingValues = WindowInsets.systemBars.asPaddingValues(),
                colorBG = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background,
                action = remember(context, keyboardController, viewModel, incidentId, incidentType, action) {
                    // Only the listed keys rebuild the handler. navController, isTablet and
                    // editMaintenanceAction keep the values from the composition that built it.
                    EditScheduledMaintenanceScreenKtExternalSyntheticLambda28(context, keyboardController, viewModel, incidentId,
                        incidentType, action, navController, isTablet, editMaintenanceAction)
                })
        },
        containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background,
        content = {
            // The maintenance's title, severity, start, timezone and affected components (one card,
            // as for every status but "scheduled"), with the loader.
            com.zoho.mestatusiq.ui.GeneralComposablesLambda32(state, backPressed, incidentType, viewModel, remember { mutableStateOf(emptyList<FieldState<String>>()) },
                remember { mutableStateOf(emptyList<FieldState<String>>()) })(it)
        }
    )
}

/** A multi-choice form field drawn as one checkbox row per option; ticking adds the option to the field's list. */
@Composable
fun <T> MultiChoiceRows(label: String, field: MultiFieldState<T>, disabled: Boolean = false) {
    // The label comes first, followed by one checkbox row per option, in the field's option order.
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(label, color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.Bold, fontSize = 16.sp)
        // A row counts as checked when its option is in the field's current list; the row's text
        // comes from the field's formatter.
        field.options.forEach { option ->
            CheckBox(disabled, field.optionItemFormatter(option), field.state.value.contains(option)) { checked ->
                if (disabled) return@CheckBox
                // A disabled field has already returned above. Ticking appends, so the list keeps
                // the order of ticking rather than option order: options A, B, C ticked C then A
                // give [C, A]. Unticking removes the option.
                field.state.value = if (checked) field.state.value + option else field.state.value - option
                // Any change marks the field as changed, even one that restores the earlier list.
                field.hasChanges.value = true
            }
        }
    }
}

/**
 * Incident edit screen. It closes itself once the view model reports a saved edit through
 * editAction.
 */
@Composable
fun EditIncidentsScreen(
    viewModel: IncidentsViewModel,
    incidentId: String?,
    incidentType: String,
    action: MutableState<Boolean>,
    navController: NavHostController,
    isExtendMode:Boolean=false,
    backPressed: () -> Unit
) {
    // Delegated state, so reading it here subscribes this screen to the request state; it holds
    // START(null) until the flow emits.
    val loadingState by viewModel.loadingState.collectAsState(
        initial = `LoadingStateForUserValidation$START`(null)
    )
    val layoutDirection = LocalLayoutDirection.current
    // Sides follow the cutout and system bars, top and bottom only the system bars
    val insetsPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )
    // The view model clears this text when the edit is saved; the screen then closes.
    val editAction = remember { mutableStateOf("edit") }
    // Keyed on the text. On the first run the text is "edit" and nothing happens. Once the view
    // model empties it, the flag is cleared first and backPressed runs after that.
    LaunchedEffect(editAction.value) {
        if (editAction.value.isEmpty()) {
            action.value = false
            backPressed()
        }
    }
    // The keyboard is hidden before validation, so field messages are not left behind it.
    val keyboardController = LocalSoftwareKeyboardController.current
    Scaffold(
        topBar = {
            EditFormTopBar(
                title = stringResource(R.string.edit_incidents),
                backPressed = backPressed,
                paddingValues = insetsPadding,
                colorBG = if (isDarkTheme()) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.background
                },
                action = {
                    // The view model validates the edit form; an invalid form shows the fields'
                    // messages and sends nothing.
                    keyboardController?.hide()
                    viewModel.validateEditIncident(incidentId.orEmpty(), incidentType, false, editAction)
                })
        },
        content = {paddingValues->
            Column(modifier = Modifier.padding(paddingValues)) {
                // The form is drawn first and the loader after it, so the loader sits on top of
                // the form while the request is LOADING.
                IncidentDetailsContent(viewModel, incidentType, 1)()
                if (loadingState is `LoadingStateForUserValidation$LOADING`) {
                    NonDismissibleLoaderComposable()
                }
            }
        },containerColor = if (isDarkTheme()) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.background
        })
}

/**
 * Edits an affected component's outage times; the top bar action sends the form.
 */
@Composable
fun EditOutageScreen(
    viewModel: IncidentsViewModel,
    action: MutableState<Boolean>,
    activity: Activity?,
    navController: NavHostController,
    backPressed: () -> Unit
) {
    // Delegated state: reading it here recomposes this screen whenever the request state changes.
    val loadingState by viewModel.loadingState.collectAsState(
        initial = `LoadingStateForUserValidation$START`(null)
    )
    val keyboardController = LocalSoftwareKeyboardController.current
    val layoutDirection = LocalLayoutDirection.current
    // Sides follow the cutout and system bars, top and bottom only the system bars
    val insetsPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )

    // The content lambda reads this MutableState instead of the delegate. SideEffect copies the
    // value after each successful composition, so the copy starts as null and trails the flow by
    // one recomposition.
    val outageState = remember { mutableStateOf<LoadingStateForUserValidation?>(null) }
    SideEffect { outageState.value = loadingState }
    Scaffold(
        topBar = {
            // Back, and Save, which sends the outage times (offline it only says so).
            EditOutageScreenLambda0(insetsPadding, layoutDirection, backPressed, keyboardController, viewModel, action, navController, 0)()
        },
        content = {paddingValues->
            // The affected component's outage fields, with the loader while the request runs.
            EditOutageScreenLambda1(layoutDirection, outageState, backPressed, viewModel, 0)(paddingValues)
        },
        containerColor = if (isDarkTheme()) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.background
        }
    )
}



/**
 * Full-screen edit of a scheduled maintenance. The top bar's save reads the two remembered
 * subscriber lists.
 */
@Composable
fun EditScheduledMaintenanceScreen(
    viewModel: MaintenanceViewModel,
    incidentId: String?,
    incidentType: String,
    action: MutableState<Boolean>,
    navController: NavHostController,
    isFromDetailScreen: Boolean,
    backPressed: () -> Unit
){
    // Passed to the content as State, so the content reads the latest value when it draws; it
    // holds START(null) until the flow emits.
    val loadingState = viewModel.loadingState.collectAsState(
        initial = `LoadingStateForUserValidation$START`(null)
    )
    // remember has no key, so the form value is read only on first composition. Later changes to
    // the edit form do not reset these lists. From then on, this state is what the update call
    // sends.
    val switchStateForEmail = remember{
        mutableStateOf<List<FieldState<*>>>(viewModel.editMaintenanceForm.notifyEmailSubscribersBeforeMaintenanceStarts)
    }
    val switchStateForSMS = remember{
        mutableStateOf<List<FieldState<*>>>(viewModel.editMaintenanceForm.notifySMSSubscribersBeforeMaintenanceStarts)
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // Read once at this point and handed to the save handler as its tablet flag.
    val isTablet = isLargeScreen()

    // contentWindowInsets of zero stops the Scaffold from adding system-bar insets to the content
    // padding. The form writes the subscriber lists that the update call sends.
    Scaffold(
        topBar = {
            EditFormTopBar(
                title = stringResource(R.string.edit_scheduled_maintenance),
                backPressed = backPressed,
                paddingValues = WindowInsets.systemBars.asPaddingValues(),
                // The id is the scheduled maintenance's own id; on success the view model clears
                // action, which closes the screen.
                action = remember(context, keyboardController, viewModel, incidentId, action) {
                    // The id is chosen when the handler is built: maintenanceItem's maintenanceId
                    // first, incidentId otherwise. maintenanceItem is not one of the keys, so a
                    // change to it alone does not rebuild the handler.
                    EditScheduledMaintenanceScreenKtExternalSyntheticLambda30(context, keyboardController, viewModel,
                        viewModel.maintenanceItem?.maintenanceId ?: incidentId, action, navController, switchStateForEmail,
                        switchStateForSMS, isTablet, isFromDetailScreen)
                },
                colorBG = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
            )
        },
        content = {paddingValues->
            // The cards of the schedule: name and details, recurrence, affected components and the
            // notify choices with their reminders, with the loader.
            com.zoho.mestatusiq.ui.GeneralComposablesLambda32(loadingState, backPressed, incidentType, viewModel, switchStateForEmail, switchStateForSMS)(paddingValues)
        }, contentWindowInsets = WindowInsets(0),
        containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background)

}

/**
 * Edits one status update of an incident. It uses the outage screen's layout with kind 1.
 */
@Composable
fun EditUpdateScreen(
    editUpdateAction:MutableState<Boolean>,
    viewModel: IncidentsViewModel,
    navController: NavHostController,
    backPressed: () -> Unit
){
    // Delegated state; it is mirrored below into updateState for the content builder.
    val loadingState by viewModel.loadingState.collectAsState(
        initial = `LoadingStateForUserValidation$START`(null)
    )
    val keyboardController = LocalSoftwareKeyboardController.current
    val layoutDirection = LocalLayoutDirection.current
    // Sides follow the cutout and system bars, top and bottom only the system bars
    val insetsPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )

    // The same mirror as in EditOutageScreen: null at first, then the latest request state one
    // recomposition later.
    val updateState = remember { mutableStateOf<LoadingStateForUserValidation?>(null) }
    SideEffect { updateState.value = loadingState }
    Scaffold(
        topBar = {
            // Back, and Save: the view model validates the edit update form; an invalid form
            // shows the fields' messages and sends nothing.
            EditOutageScreenLambda0(insetsPadding, layoutDirection, backPressed, keyboardController, viewModel, editUpdateAction, navController, 1)()
        },
        content = {paddingValues->
            // The update's date, timezone, status and text, with the loader while the request runs.
            EditOutageScreenLambda1(layoutDirection, updateState, backPressed, viewModel, 1)(paddingValues)
        },
        containerColor = if (isDarkTheme()) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.background
        })
}

/**
 * Extends a maintenance. incidentId is turned from null into an empty string before it reaches the
 * bar.
 */
@Composable
fun ExtendMaintenanceScreen(
    action:MutableState<Boolean>,
    navController: NavHostController,
    viewModel: MaintenanceViewModel,
    incidentId:String?,
    backPressed: () -> Unit
){
    // Handed to the content builder as State; it holds START(null) until the flow emits.
    val loadingState = viewModel.loadingState.collectAsState(
        initial = `LoadingStateForUserValidation$START`(null)
    )

    // The bar's save validates the extend form, then sends it; on success the view model clears
    // action, which closes the screen.
    Scaffold(
        topBar = {
            ExtendMaintenanceTopBarLambda(backPressed, viewModel, incidentId.orEmpty(), action, navController)()
        },
        content = {paddingValues->
            // How long to extend by, the resulting end, and whether to tell email and SMS
            // subscribers, with the loader.
            DeleteMaintenanceScreenLambda7(loadingState, backPressed, viewModel, 1)(paddingValues)
        },
        containerColor = if (isDarkTheme()) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.background
        }
    )
}

/**
 * Long-press menu for an incident in the list. It returns at once, drawing nothing, when the state
 * holds no incident.
 */
@Composable
fun IncidentActionsDialog(
    showDialog: MutableState<ActionDialogState>?,
    confirmationDialogState: MutableState<ActionDialogState>,
    viewModel: IncidentsViewModel,
    activity: Activity?,
    selectedTab: Int,
    newUpdateAction: MutableState<Boolean>,
    newEditAction: MutableState<Boolean>,
    navController: NavHostController,
    isIDP: Boolean
) {
    // Back press and outside taps close the dialog. Edit and Post update open their sheets for the
    // long-pressed incident; Mark as maintenance (active tab only) and Delete ask for confirmation.
    val incident = showDialog?.value?.incident ?: return
    // Closing resets the state to hidden with no incident. The caller reads that as no dialog to
    // show.
    val close = { showDialog.value = ActionDialogState(null, false, null) }
    // Tab 0 gets four actions, one of them mark as maintenance; any other tab gets three.
    val actions = if (selectedTab == 0) {
        listOf(Actions.Edit, Actions.PostUpdate, Actions.MarkAsMaintenance, Actions.Delete)
    } else {
        listOf(Actions.Edit, Actions.PostUpdate, Actions.Delete)
    }
    // The card spans 75% of the dialog's width. The row builder receives activity cast to
    // non-null, so this dialog requires an activity.
    Dialog(
        onDismissRequest = close,
        properties = DialogProperties(dismissOnBackPress = true),
        content = {
            Card(
                modifier = Modifier.fillMaxWidth(0.75f),
                shape = RoundedCornerShape(15.dp),
                colors = CardDefaults.cardColors(if (isDarkTheme()) MaterialTheme.colorScheme.primary else Color.White)
            ) {
                // One row per action; a tap runs IncidentsScreenLambda58 for it, which closes this
                // dialog and opens the action's sheet or confirmation.
                IncidentsScreenLambda54(
                    actions, showDialog, viewModel, newUpdateAction, activity as Activity, incident, selectedTab,
                    newEditAction, confirmationDialogState
                )(this)
            }
        }
    )
}

/**
 * One incident in a list: its title, the time that matters for its tab, and its email and SMS
 * counts. A tap opens the incident and a long press asks for its actions.
 */
@Composable
fun IncidentRow(
    item: Incidents,
    navController: NavHostController,
    statusCode: Int,
    isActive: MutableState<Boolean>?,
    viewModel: IncidentsViewModel,
    onItemClick: (Incidents) -> Unit,
    isSlected: Boolean,
    mainNavController: NavHostController,
    selectedTabletItem: MutableState<Incidents?>,
    onTabletItemSelect: (Incidents) -> Unit
) {
    // Tab code 0 means active; any other code, 1 for example, means resolved. The resulting string
    // goes to getDetails and into the detail route.
    val status = if (statusCode == 0) "active" else "resolved"


    // Check if item is selected for tablet/foldable layout
    val isThemeBackground = (isSlected) && selectedTabletItem.value == item

    // The highlight needs both the tablet flag and this item being the selected one. On phones
    // every row has a transparent background.
    Column(
        modifier = Modifier
            .background(
                if (isThemeBackground) MaterialTheme.colorScheme.tertiary else Color.Transparent,
                shape = RectangleShape
            )
            .combinedClickable(
                onLongClick = {
                    // The incident's details are loaded first; the flag then asks the list for
                    // the incident's actions dialog.
                    viewModel.getDetails(item.incidentId ?: "", status, item.incidentBeganAt) { isActive?.value = true }
                },
                onClick = {
                    if (isSlected) {
                        // In the two-pane layout the row is selected and its details are loaded;
                        // the detail pane shows the incident the view model then holds.
                        onTabletItemSelect(item)
                        viewModel.getDetails(item.incidentId ?: "", status, item.incidentBeganAt, null)
                    } else {
                        // On a phone, the navigation is passed to getDetails as its callback
                        // instead of running straight away.
                        viewModel.getDetails(item.incidentId ?: "", status, item.incidentBeganAt) {
                            onItemClick(item)
                            // The route carries the id, the status and the start time, with "no"
                            // as its last segment. For example, id "42", status "resolved" and
                            // beganAt null give incident_detail_screen/42/resolved/null/no,
                            // because a null inside a string template prints as "null".
                            mainNavController.navigate("incident_detail_screen/${item.incidentId ?: ""}/$status/${item.incidentBeganAt}/no")
                        }
                    }
                }
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = item.incidentTitle.toString(),
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            color = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier.fillMaxWidth()
        )
        // The date slot's weight of 0.6 against 0.4 for the counts gives a 60/40 split. When the
        // date cannot be parsed no slot is drawn, and the counts take the whole row, aligned to
        // the end.
        Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Active incidents show when they began and resolved ones when they ended; a missing
            // date shows "-" in the same slot.
            if (status == "active") {
                if (item.incidentBeganAt != null && item.incidentBeganAt != "") {
                    // The !! relies on the null-and-empty check on the line above.
                    val text = parseDateTimeString(item.incidentBeganAt!!)
                    if (text != null) {
                        Text(
                            text = text,
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                            modifier = Modifier.weight(.6f),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                } else {
                    Text(
                        text = "-",
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                        modifier = Modifier.weight(.6f)
                    )
                }
            } else {
                if (item.incidentEndedAt != null && item.incidentEndedAt != "") {
                    val text = parseDateTimeString(item.incidentEndedAt!!)
                    if (text != null) {
                        Text(
                            text = text,
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                            modifier = Modifier.weight(.6f),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                } else {
                    Text(
                        text = "-",
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                        modifier = Modifier.weight(.6f)
                    )
                }
            }
            // The email and SMS counts sit at the end of the row, each next to its icon.
            Row(
                modifier = Modifier.weight(.4f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_mail),
                        contentDescription = stringResource(R.string.notify_email_subscribers),
                        tint = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                    Text(
                        text = item.emailSentCount.toString(),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                        modifier = Modifier.padding(start = 4.dp, bottom = 2.dp)
                    )

                }
                Spacer(modifier = Modifier.width(10.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_sms),
                        contentDescription = stringResource(R.string.notify_sms_subscribers),
                        tint = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                    Text(
                        text = item.smsSentCount.toString(),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                        modifier = Modifier.padding(start = 4.dp, bottom = 2.dp)
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class,
    ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class
)
/**
 * One tab page of the incident list. It chooses between the loader, the list, a no-data message
 * and the no-internet view.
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
        NetworkConnectivityObserver(
            StatusIqApplication
                .instance.applicationContext
        )
    // The starting status comes from a direct check, so the first frame is right before the
    // observer's flow emits.
    val checkInternetConnectivity = if (isConnectedToInternet(context)) {
        ConnectivityObserver.Status.Available
    } else {
        ConnectivityObserver.Status.Unavailable
    }
    val internetStatus = connectivityObserver.observe()
        .collectAsState(initial = checkInternetConnectivity)
    // Logs both pages' states and the connection status on every composition.
    Log.i("--", firstPageState.value.toString())
    Log.i("--", secondPageState.value.toString())
    Log.i("--",internetStatus.value.toString())
    // Page 0 reads the first state; every other page reads the second.
    var value = when (pagerState.currentPage) {
        0 -> {
            firstPageState.value
        }
        else -> {
            secondPageState.value
        }
    }
    // LOADING, SUCCESS and START all count as not ready; only DATASUCCESS draws the list. While
    // online they show the loader, and while offline the no-internet view.
    when (value) {
        is `LoadingState$LOADING`,is `LoadingState$SUCCESS`,is `LoadingState$START` -> {
            if (internetStatus.value == ConnectivityObserver.Status.Available) {
                LoaderComposable()
            } else {
                NoInternetStateComposable()
            }
        }

        is `LoadingState$DATASUCCESS` -> {
            if (internetStatus.value == ConnectivityObserver.Status.Available) {
                // Both remembered states take their starting values from the arguments on the
                // first composition only. Later changes to selectedItemState or to the list
                // position do not reset them.
                IncidentsListView(
                    tabIndex,
                    viewModel,
                    query,
                    isFiltered,
                    navController,
                    pagerState,
                    remember { mutableStateOf(ActionDialogState(selectedItemState.value, false, null)) },
                    onItemClick,
                    isExpanded,
                    mainNavController,
                    mainViewModel,
                    remember { mutableStateOf<Int?>(listState.value.firstVisibleItemIndex) }
                )
            } else {
                NoInternetStateComposable()
            }

        }

        is `LoadingState$FAILURE` -> {
            // FAILURE checks the connection directly rather than using the observed status. A
            // failure without a message draws nothing.
            if (isConnectedToInternet(context)) {
                value.message?.let { NoDataComposable(it) }
            } else {
                NoInternetStateComposable()
            }
        }
    }
}
/**
 * Two-pane incident layout: the list fills the left half, and the right half shows the chosen
 * incident's details or a prompt to pick one.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun IncidentsTabletScreen(
    mainNavController: NavHostController,
    navController: NavHostController,
    viewModel: IncidentsViewModel,
    mainViewModel: MainViewModel,
    type: NavType
) {
    // Collected so that a change of the shown item recomposes this layout; the layout then reads
    // viewModel.incidentItem.
    val incidentsItem = viewModel.incidentItemFlow.collectAsState().value
    val emptyItem = incidentsItem == Incidents()
    val windowSize =
        calculateWindowSizeClass(LocalActivity.current as Activity)
    // Only the height class is used here, to size the prompt's bottom padding.
    val heightClass = windowSize.heightSizeClass

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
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
                // Remembered per view model. A pick only stores the incident in the view model,
                // and the right half follows it from there.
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
                // An incident equal to a default Incidents() counts as nothing chosen, so the
                // prompt is shown instead of details.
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
                    val detailBackground =
                        if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
                    // An expanded height class gets 110dp of bottom padding and any other class
                    // gets 30dp; the top padding is fixed at 92dp.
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



/**
 * Long-press menu for a maintenance in the list. type is the tab: 0 is ongoing, 1 is scheduled,
 * and anything else is completed. It draws nothing when the state holds no incident.
 */
@Composable
fun MaintenanceActionsDialog(
    state: MutableState<ActionDialogState>,
    confirmationDialogState: MutableState<ActionDialogState>,
    model: MaintenanceViewModel,
    activity: Activity,
    type: Int,
    newUpdateAction: MutableState<Boolean>,
    newEditAction: MutableState<Boolean>,
    notifyAction: MutableState<Boolean>,
) {
    // Back press and outside taps close the dialog. A row runs its action for the long-pressed
    // maintenance through MaintenanceActionHandler: post an update, extend (shares the edit sheet),
    // notify subscribers, view in browser, edit; delete asks for confirmation.
    val incident = state.value.incident ?: return
    // The handler's actions by tab: edit is a scheduled or completed action and extend an ongoing
    // one (its event names follow the tab).
    val actions = when (type) {
        // Ongoing gets five actions: post update, extend, notify, view in browser and delete.
        // Scheduled gets four: edit, notify, view in browser and delete. Completed gets four:
        // edit, post update, view in browser and delete.
        0 -> listOf(Actions.PostUpdate, Actions.ExtendMaintenance, Actions.NotifySubscribers, Actions.ViewInBrowser, Actions.Delete)
        1 -> listOf(Actions.Edit, Actions.NotifySubscribers, Actions.ViewInBrowser, Actions.Delete)
        else -> listOf(Actions.Edit, Actions.PostUpdate, Actions.ViewInBrowser, Actions.Delete)
    }
    // Dismissing resets the state, so the caller's visible-and-has-incident check hides the
    // dialog.
    Dialog(
        onDismissRequest = { state.value = ActionDialogState(null, false, null) },
        properties = DialogProperties(),
    ) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .background(if (isDarkTheme()) MaterialTheme.colorScheme.primary else Color.White)
                .fillMaxWidth(0.75f)
        ) {
            // The rows come from MaintenanceScreenLambda62 and are drawn inside this column's
            // scope.
            MaintenanceScreenLambda62(actions, state, model, newUpdateAction, activity, incident, notifyAction, newEditAction, type,
                confirmationDialogState)(this)
        }
    }

}

/**
 * Confirmation for an action on a maintenance. Only "delete" fills in the message and the button
 * text.
 */
@Composable
fun MaintenanceConfirmationActionsDialog(navController: NavHostController, state: MutableState<ActionDialogState>,
                                           viewModel: MaintenanceViewModel,
                                           activity: Activity,
                                           type: Int,
                                           updateState: MutableState<Boolean>,
                                           notify: Boolean = false){
    state.value.run {
        // The dialog needs an incident with at least one of the two titles; with neither title,
        // nothing is drawn.
        if (incident?.incidentTitle != null || incident?.maintenanceTitle != null) {
            var message = ""
            var action = ""
            // Any action other than "delete" leaves both the message and the button text empty.
            if (state.value.action == "delete") {
                when(type) {
                    0 -> {
                        // Ongoing uses the incident title. Scheduled uses the maintenance title.
                        // Completed uses the incident title again, with the same wording as
                        // scheduled.
                        message =
                            String.format(activity.getString(R.string.delete_active_maintenance), state.value.incident?.incidentTitle)
                        action = activity.getString(R.string.delete)
                    }
                    1 -> {
                        message =
                            String.format(activity.getString(R.string.delete_scheduled_and_resolved_maintenance), state.value.incident?.maintenanceTitle)
                        action = activity.getString(R.string.delete)

                    }
                    else -> {
                        message =
                            String.format(activity.getString(R.string.delete_scheduled_and_resolved_maintenance), state.value.incident?.incidentTitle)
                        action = activity.getString(R.string.delete)

                    }
                }
            }


            // Both buttons end by resetting the state to hidden. The positive button, when the
            // action is "delete", first asks the view model to delete, passing notify and
            // updateState along.
            SimpleAlertDialogWithTwoActions(description = message,
                positiveButtonTxt = action,
                onPositiveButtonClicked = {
                    when(state.value.action){
                        "delete" -> {
                            // The incident id is passed through toString.
                            viewModel.deleteMaintenance(incident?.incidentId.toString(), notify, updateState, navController)
                        }

                    }
                    state.value = ActionDialogState(null, false, null)
                }, onNegativeButtonClicked = {
                    state.value = ActionDialogState(null, false, null)
                })
        }
    }
}

/**
 * Opens a maintenance's details. It decodes the passed item, fetches the details unless the
 * service flag is set, sets up the sheet and dialog flags, and then draws DetailsView.
 */
@Composable
fun MaintenanceDetailScreen(
    isUpdate: Boolean,
    navController: NavHostController,
    entityId: String?,
    incidentType: String,
    entityName: String?,
    viewModel: MaintenanceViewModel,
    notify: Boolean? = false,
    item: String? = null
) {
    // This runs on every composition, not once: while isUpdate is false, maintenanceItem is reset
    // from the JSON argument each time. Both null and the text "null" give no item.
    if (!isUpdate) {
        val maintenance = if (item == null || item == "null") null else
            item?.let {
                Gson().fromJson(it, MaintenanceIncident::class.java)
            }
        viewModel.maintenanceItem = maintenance
    }
    val coroutineScope = rememberCoroutineScope()
    // Also set on every composition, so the status always follows the argument.
    viewModel.incidentsStatus = incidentType
    if (entityId != null) {

        // A maintenance with the service flag set is not fetched; the loader is stopped instead.
        if (viewModel.maintenanceItem?.isSite24x7Maintenance == true) {
            LaunchedEffect(Unit) { viewModel.stopLoader(0) }
        } else {
            if (!isUpdate) {
                // Keyed on Unit, so the details are fetched once when this screen enters
                // composition.
                LaunchedEffect(Unit) {
                    viewModel.getDetails(
                        incidentId = entityId,
                        incidentType = incidentType,
                        maintenanceStatus = entityName
                    ) {}
                }
            } else {
                // Keyed on toUpdate. The details are fetched on the first composition and again
                // whenever toUpdate changes value; setting it to true while it is already true
                // does not fetch again.
                LaunchedEffect(viewModel.toUpdate.value) {
                    viewModel.getDetails(
                        incidentId = entityId,
                        incidentType = incidentType,
                        maintenanceStatus = entityName
                    ) {}
                }


            }
        }
        // Cast to non-null for the confirmation dialogs below.
        val activity = LocalActivity.current as Activity
        // These flags reach DetailsView in this order: actionListState as editUpdateAction,
        // incidentListState as editIncidentAction, upcomingListState as editAffCompAction,
        // notifySubscriberDialog as maintenanceFeedbackAction, and viewMoreDialog as
        // isFeedbackEmpty.
        val incidentListState: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
        val upcomingListState: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
        val updateDialogState: MutableState<UpdateActionDialogState> =
            remember { mutableStateOf(UpdateActionDialogState(isVisible = false)) }
        val actionListState: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
        val onPostMortemClickState: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
        val actionDialogState: MutableState<ActionDialogState> = remember { mutableStateOf(ActionDialogState()) }
        val dialogState: MutableState<UpdateActionDialogState> = remember { mutableStateOf(UpdateActionDialogState(isVisible = false)) }
        val notifySubscriberDialog: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }


        // Raised by the cards' view-more links through DetailsView. NewViewMoreDialog clears it on
        // dismiss.
        val viewMoreDialog: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
        if (viewMoreDialog.value) {
            NewViewMoreDialog(
                dialogState = viewMoreDialog,
                navController = navController,
                islifeCyleOwnerDestroyed = isUpdate,
                viewModel = viewModel
            )
        }
        // Opens the notify sheet with its last argument true. The delete confirmation further down
        // receives this same flag as its updateState.
        if (onPostMortemClickState.value) {
            NotifyActionDialog(
                onPostMortemClickState,
                viewModel,
                navController,
                true
            )
        }
        if (notifySubscriberDialog.value) {
            NotifySubscribersDialog(
                notifySubscriberDialog,
                viewModel,
                navController,
                isNotify = true
            )
        }
        // Each confirmation state is checked for both visibility and an entry, so an empty state
        // never draws a dialog.
        if (updateDialogState.value.isVisible && updateDialogState.value.incidentAffectedComponent != null) {
            ConfirmationActionsDialog(updateDialogState, viewModel, activity)
        }
        if (dialogState.value.isVisible && (dialogState.value.incidentStatusUpdates != null || dialogState.value.incidentPostmortem != null)) {
            ConfirmationActionsDialog(dialogState, viewModel, activity)
        }
        if (actionDialogState.value.isVisible && actionDialogState.value.incident != null) {

            // Maps the status string to the dialog's type: "ongoing" gives 0, "scheduled" gives 1,
            // and any other status gives 2.
            val type = when(incidentType){
                "ongoing" -> 0
                "scheduled" -> 1
                else -> 2
            }

            // notify is true here, whereas the list screen passes false for the same dialog.
            MaintenanceConfirmationActionsDialog(navController = navController, state =actionDialogState, viewModel =viewModel,
                activity = activity,
                type = type,
                updateState = onPostMortemClickState, notify = true
            )
        }
        // isUpdate goes in as isLaunchedFromNotification. The nulls fill the places for which this
        // screen has no flag.
        DetailsView(
            navController,
            coroutineScope,
            viewModel,
            null,
            isUpdate,
            actionListState,
            incidentListState,
            null,
            upcomingListState,
            null,
            notifySubscriberDialog, viewMoreDialog
        )
    } else {
        // Without an id only a toast appears, and it appears again on every recomposition.
        showToast(
            StatusIqApplication.instance,
            "Entity Id is null"
        )



    }


}

/**
 * Draws one confirmation for each kind of entry the state holds; the three checks are independent
 * of one another.
 */
@Composable
fun ConfirmationActionsDialog(state: MutableState<UpdateActionDialogState>, viewModel: MaintenanceViewModel, activity: Activity) {
    // A component entry: only "delete" fills in the text, and the positive button removes the
    // component through componentConfirmAction.
    if(state.value.incidentAffectedComponent != null) {
        var message = ""
        var positiveText = ""
        if(state.value.action == "delete") {
            message = activity.getString(R.string.delete_affected_component_confirmation)
            positiveText = activity.getString(R.string.delete)
        }
        SimpleAlertDialogWithTwoActions(
            description = message,
            positiveButtonTxt = positiveText,
            onPositiveButtonClicked = componentConfirmAction(state, activity, viewModel),
            onNegativeButtonClicked = dismissAction(state, 26),
        )
    }
    // An update entry gets its dialog only when its description is non-null.
    if(state.value.incidentStatusUpdates?.incidentStatusDesc != null) {
        var message = ""
        var positiveText = ""
        if(state.value.action == "delete") {
            message = activity.getString(R.string.delete_update_confirmation)
            positiveText = activity.getString(R.string.delete)
        }
        SimpleAlertDialogWithTwoActions(
            description = message,
            positiveButtonTxt = positiveText,
            onPositiveButtonClicked = updateConfirmAction(state, viewModel),
            onNegativeButtonClicked = dismissAction(state, 27),
        )
    }
    // A postmortem entry gets its own text and its own confirm handler.
    if(state.value.incidentPostmortem != null){
        var message = ""
        var positiveText = ""
        if(state.value.action == "delete") {
            message = activity.getString(R.string.delete_postmortem_confirmation)
            positiveText = activity.getString(R.string.delete)
        }
        SimpleAlertDialogWithTwoActions(
            description = message,
            positiveButtonTxt = positiveText,
            onPositiveButtonClicked = postmortemConfirmAction(state, viewModel),
            onNegativeButtonClicked = dismissAction(state, 28),
        )
    }

}

/**
 * Confirmed: the maintenance's affected component in the state is removed (from the start time it
 * was affected at); the reply is handled by the view model's component callback, which reloads the
 * details.
 */
fun componentConfirmAction(state: MutableState<UpdateActionDialogState>, activity: Activity, viewModel: MaintenanceViewModel): () -> Unit = {
    val component = state.value.incidentAffectedComponent
    state.value = UpdateActionDialogState()
    if (component != null && isConnectedToInternet(activity)) {
        // The state was reset just before this, so the dialog is already gone while the loader
        // shows.
        viewModel.showLoader()
        // The status page id and the component id fill the URL format. A known start time adds a
        // query: startTimeMillis 1000 gives "?start_time=1000", and no start time adds nothing.
        val url = String.format(activity.getString(R.string.edit_affected_components_url), getDefaultStatusPageId(), component.componentId) +
            (component.startTimeMillis?.let { "?start_time=$it" } ?: "")
        // enqueue hands the request over with MaintenanceComponentsCallback (kind 1) as its
        // receiver and returns without waiting.
        viewModel.remoteDataSource.getDeleteResponseString(url).enqueue(com.zoho.mestatusiq.viewmodel.MaintenanceComponentsCallback(viewModel, 1))
    } else if (component != null) {
        // Offline, nothing is sent and a toast says so; a null component does nothing at all.
        showToast(activity, R.string.no_internet)
    }
}

// Maintenance detail screen: loading, error and no-connection states, and the detail cards.
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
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


    // Status of the list the maintenance came from. The cards use it to gate their actions, and
    // only "resolved" shows the postmortem card.
    val mmResult = viewModel.incidentsStatus
    // The details state chooses between the loader, the failure message and the cards.
    val allResult by viewModel.detailsResultFlow.collectAsState()
    // All three cards start unfolded, and remember keeps their fold state while this view stays in
    // composition.
    val expandTimeline = remember {
        mutableStateOf(true)
    }
    val expandComment = remember {
        mutableStateOf(true)
    }
    val expandAffected = remember {
        mutableStateOf(true)
    }
    // One tooltip state serves the header card's info mark.
    val tooltipState = rememberTooltipState()
    val coroutineScope = rememberCoroutineScope()
    val mStatus = mmResult
        // Offline, the no-internet view replaces everything, whatever state the details are in.
        if (networkStatus == ConnectivityObserver.Status.Available) {
            when (allResult) {
                is LoadingStateForChecking.LOADING, is LoadingStateForChecking.START -> {
                    LoaderComposable()
                }
                is LoadingStateForChecking.FAILURE -> {
                    val context = LocalContext.current
                    val msg = (allResult as LoadingStateForChecking.FAILURE).message
                    // A failure without a message draws nothing.
                    msg?.let {
                        NoDataComposable(it)
                    }
                }
                is LoadingStateForChecking.SUCCESS -> {
                    // Collected so that a new item recomposes the cards below.
                    val rootIncidentItemFlow by viewModel.incidentItemFlow.collectAsState()

                    if (rootIncidentItemFlow == Incidents()) {
                        // an empty incident is shown like any other
                    }

                        // A pull calls refreshDataLM, which turns isRefreshing on and off around
                        // the fetch.
                        val pullRefreshStateLM = rememberPullRefreshState(isRefreshing.value, onRefresh = {
                            refreshDataLM(viewModel, isRefreshing)
                        })


                        Box(
                            Modifier
                                .fillMaxSize()
                                .pullRefresh(pullRefreshStateLM),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Order matters here. The insets and scaffold padding are applied
                            // outside the scroll, and the 16dp margin is applied inside it, so the
                            // margin scrolls along with the cards.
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

                                // Header card: title, status, schedule and description.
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

                                // animateContentSize animates the card's height when its header
                                // folds or unfolds it.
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

                                // Reads the view model's plain incidentItem. When there are no
                                // updates the whole card is left out.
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


                                Spacer(modifier = Modifier.height(15.dp))


                                // The postmortem card appears only for the status "resolved".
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


                                        PostMortemDetailsCard(
                                            viewModel,
                                            newPMAction,
                                            expandAffected, isShowFab, navController,
                                            openBottomSheets1
                                        )


                                    }

                                }

                            }



                            // The indicator is hidden when the service flag is set; a null flag
                            // counts as not set.
                            if (viewModel.maintenanceItem?.isSite24x7Maintenance==null || viewModel.maintenanceItem?.isSite24x7Maintenance==false){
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
            NoInternetStateComposable()
        }





}

/**
 * The maintenance details' pull refresh: fetches the shown maintenance's details again. The fetch
 * blocks, so the flag is set back to false when it returns.
 */
fun refreshDataLM(viewModel: MaintenanceViewModel, isRefreshing: MutableState<Boolean>) {
    // isRefreshing is true while getDetails is called. The refresh uses the shown item's id (""
    // when it is missing) and its start time text ("null" when it is missing).
    isRefreshing.value = true
    viewModel.getDetails(viewModel.incidentItem.incidentId ?: "", viewModel.incidentsStatus, viewModel.incidentItem.incidentBeganAt.toString()) {}
    isRefreshing.value = false
}

/**
 * Header card of a maintenance: its title, status, schedule and description. A maintenance that
 * comes from the monitoring service carries an info mark whose tooltip says it can't be edited here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewUpdateCard(
    viewModel: MaintenanceViewModel,
    status: String,
    tooltipState: androidx.compose.material3.TooltipState,
    coroutineScope: CoroutineScope
) {
    // Read from incidentItemFlow (set with incidentItem wherever the shown item changes), so a reload
    // after an edit or extend redraws the card; the plain field is no state to recompose on.
    val item = viewModel.incidentItemFlow.collectAsState().value
    // Title, status and icon use onPrimary at full strength; the secondary lines use faded copies
    // of it.
    val textColor = MaterialTheme.colorScheme.onPrimary
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Uses maintenanceTitle first, then incidentTitle, and an empty string when both are
            // missing.
            Text(
                text = item.maintenanceTitle ?: item.incidentTitle.orEmpty(),
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Either the item's service flag or the view model's maintenance item can mark the
            // maintenance as service-managed.
            if (item.isSite24x7Maintenance == true || viewModel.maintenanceItem?.isSite24x7Maintenance == true) {
                androidx.compose.material3.TooltipBox(
                    positionProvider = androidx.compose.material3.TooltipDefaults.rememberPlainTooltipPositionProvider(),
                    tooltip = {
                        Text(stringResource(R.string.maintenance_site24x7_readonly), color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp,
                            modifier = Modifier.background(MaterialTheme.colorScheme.surface, RoundedCornerShape(4.dp)).padding(8.dp))
                    },
                    state = tooltipState
                ) {
                    // TooltipState.show suspends, so it is launched in the coroutine scope.
                    IconButton(onClick = { coroutineScope.launch { tooltipState.show() } }) {
                        Icon(painterResource(R.drawable.ic_info), contentDescription = stringResource(R.string.maintenance_site24x7_readonly), tint = textColor)
                    }
                }
            }
        }
        // The status label comes from the maintenance's status id (21 to 24); without one the
        // list's status (ongoing, scheduled, resolved) is shown.
        val statusLabel = viewModel.returnCorrespondingStatusUpdate(item.maintenanceStatus.toString()).ifEmpty { status }
        Text(statusLabel, modifier = Modifier.padding(top = 6.dp), color = textColor.copy(alpha = 0.8f), fontSize = 14.sp)
        // Maintenance times are used first, and incident times otherwise.
        val begins = item.maintenanceBeganAt ?: item.incidentBeganAt
        val ends = item.maintenanceEndedAt ?: item.incidentEndedAt
        // Each end is formatted, or kept as raw text when parsing fails, and a missing end is
        // dropped. A begin time alone gives one date and no dash; both times give "begin - end".
        val schedule = listOfNotNull(begins?.let { parseDateTimeString(it) ?: it }, ends?.let { parseDateTimeString(it) ?: it })
        if (schedule.isNotEmpty()) {
            Text(schedule.joinToString(" - "), modifier = Modifier.padding(top = 6.dp), color = textColor.copy(alpha = 0.6f), fontSize = 12.sp)
        }
        val description = item.maintenanceDesc ?: item.incidentDesc
        // A missing or empty description adds neither the spacer nor the viewer.
        if (!description.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(10.dp))
            HtmlViewer(description, color = textColor)
        }
    }
}

/** Title row of a detail card; a tap folds or unfolds the card. */
@Composable
fun DetailsCardHeader(title: String, isExpanded: MutableState<Boolean>) {
    // The whole row is the toggle, and because the padding comes after clickable, the tap area
    // includes it.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { isExpanded.value = !isExpanded.value }.padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // Shows a minus while the card is unfolded and a plus while it is folded.
        Text(if (isExpanded.value) "-" else "+", color = MaterialTheme.colorScheme.onPrimary, fontSize = 18.sp)
    }
}

/** "View more" under a card's first three entries: opens the full list in the view-more sheet. */
@Composable
fun DetailsViewMore(viewModel: MaintenanceViewModel, route: String, itemType: MutableState<String?>, openSheet: MutableState<Boolean>) {
    // One tap writes three states: the route, which the sheet reads for its title and list; the
    // item type; and the flag that opens the sheet.
    Text(
        stringResource(R.string.view_more),
        modifier = Modifier.fillMaxWidth().clickable {
            viewModel.navRouteState.value = route
            itemType.value = route
            openSheet.value = true
        }.padding(12.dp),
        color = MaterialTheme.colorScheme.secondary,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * The maintenance's affected components, the first three in the card and the rest in the
 * view-more sheet. Where actions are allowed, a component's edit mark opens its duration sheet and
 * its delete mark removes it (asking first).
 */
@Composable
fun AddPostImpactedAreaCard(
    viewModel: MaintenanceViewModel,
    scope: CoroutineScope,
    editAffCompAction: MutableState<Boolean>,
    openBottomSheetA1: MutableState<Boolean>,
    isExpanded: MutableState<Boolean>,
    isShowFab: Boolean,
    navController: NavHostController,
    itemType: MutableState<String?>,
    status: String
) {
    // Read from incidentItemFlow, so a reload after a component's edit or removal redraws the card.
    val item = viewModel.incidentItemFlow.collectAsState().value
    // Uses the maintenance's components, or the incident's components when the maintenance has
    // none.
    val components = item.maintenanceAffectedComponents.ifEmpty { item.incidentAffectedComponents }
    // Actions need the caller's permission, write access, a status other than resolved, and a
    // maintenance whose service flag is not set.
    val canAct = isShowFab && !isReadOnly() && status != "resolved" && viewModel.maintenanceItem?.isSite24x7Maintenance != true
    // This card's own delete state. componentConfirmAction resets it when the removal is
    // confirmed.
    val deleteState = remember { mutableStateOf(UpdateActionDialogState()) }
    // The cast requires a non-null activity.
    if (deleteState.value.isVisible) ConfirmationActionsDialog(deleteState, viewModel, LocalActivity.current as Activity)
    Column(modifier = Modifier.fillMaxWidth()) {
        DetailsCardHeader(stringResource(R.string.affected_components), isExpanded)
        if (isExpanded.value) {
            // An empty list shows the no-components text instead of rows.
            if (components.isEmpty()) {
                Text(stringResource(R.string.no_affected_components), modifier = Modifier.padding(20.dp), color = MaterialTheme.colorScheme.onPrimary, fontSize = 15.sp)
            }
            // The card shows at most three rows; five components, for example, show three rows
            // plus the view-more link.
            components.take(3).forEach { component ->
                MaintenanceComponentItem(component, canAct, onEdit = {
                    // As SettingsScreenKtExternalSyntheticLambda18 kind 4 does: the item and its form
                    // are set before the sheet opens (the sheet reads the form).
                    AppticsEvents.addEvent("Tapped_Edit_Duration_Action-MAINTENANCE_DETAILS", null)
                    AppticsLogs.writeLog("Event : Tapped_Edit_Duration_Action-MAINTENANCE_DETAILS")
                    viewModel.updateOutageItem = component
                    viewModel.editAffComponentForm = EditAffectedComponentForm(viewModel.resourcesProvider, timeZone(viewModel.context).orEmpty(), component)
                    editAffCompAction.value = true
                }, onDelete = { deleteState.value = UpdateActionDialogState(null, null, component, true, "delete") })
            }
            // Exactly three components show no link; four or more do.
            if (components.size > 3) DetailsViewMore(viewModel, "affectedComponents", itemType, openBottomSheetA1)
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/** One affected component of a maintenance, with its edit and delete marks where actions are allowed. */
@Composable
fun MaintenanceComponentItem(component: IncidentAffectedComponents, canAct: Boolean, onEdit: (() -> Unit)?, onDelete: () -> Unit) {
    val textColor = MaterialTheme.colorScheme.onPrimary
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(component.displayName.orEmpty(), modifier = Modifier.weight(1f), color = textColor, fontSize = 15.sp)
        if (canAct) {
            // A null onEdit hides the edit mark. The view-more list passes null, so only the
            // delete mark shows there.
            if (onEdit != null) IconButton(onClick = onEdit) {
                Icon(painterResource(R.drawable.ic_edit), contentDescription = stringResource(R.string.edit_duration), tint = textColor.copy(alpha = 0.6f))
            }
            IconButton(onClick = onDelete) {
                Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.delete), tint = textColor.copy(alpha = 0.6f))
            }
        }
    }
}

/**
 * The maintenance's status updates, newest first, the first three in the card and the rest in the
 * view-more sheet. Where actions are allowed an update can be posted, edited or deleted (deleting
 * asks first).
 */
@Composable
fun CommentDetailsCard(
    viewModel: MaintenanceViewModel,
    scope: CoroutineScope,
    editUpdateAction: MutableState<Boolean>,
    openBottomSheets1: MutableState<Boolean>,
    isExpanded: MutableState<Boolean>,
    isShowFab: Boolean,
    navController: NavHostController,
    itemType: MutableState<String?>,
    status: String,
    newUpdateAction: MutableState<Boolean>
) {
    // Read from incidentItemFlow, which is set with incidentItem wherever the shown item changes, so a
    // reload after a post, edit or delete redraws the list; the plain field is no state to recompose on.
    val updates = viewModel.incidentItemFlow.collectAsState().value.incidentStatusUpdates
    // The status is not part of canAct. The rows receive it separately, and posting checks it
    // below.
    val canAct = isShowFab && !isReadOnly() && viewModel.maintenanceItem?.isSite24x7Maintenance != true
    Column(modifier = Modifier.fillMaxWidth()) {
        DetailsCardHeader(stringResource(R.string.update_history), isExpanded)
        if (isExpanded.value) {
            // The first commit's update row: its more mark opens the update's actions menu
            // (ViewMoreUpdateStateAction), whose edit opens the edit-update sheet and whose delete asks first.
            updates.take(3).forEachIndexed { index, update ->
                UpdateHistoryRow(update, viewModel, editUpdateAction, remember { mutableStateOf(false) }, (index != updates.size - 1) && (index != 2),
                    canAct, status == "resolved", navController)
            }
            // Four or more updates add the view-more link. Each row's fifth argument above is true
            // for every row drawn except the last: with five updates, rows 0 and 1 get true and
            // row 2 gets false.
            if (updates.size > 3) DetailsViewMore(viewModel, "updateHistory", itemType, openBottomSheets1)
            // Posting needs the same rights as canAct and a status other than resolved.
            if (canAct && status != "resolved") {
                Text(
                    stringResource(R.string.post_update),
                    // The first commit's post-update action builds a fresh form (its time is now) and opens the sheet.
                    modifier = Modifier.fillMaxWidth().clickable { @Suppress("UNCHECKED_CAST") IncidentsScreenAction71(newUpdateAction as MutableState<Any?>, viewModel, 5)() }.padding(12.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/** One status update of a maintenance: status, text and time, with edit and delete marks where actions are allowed. */
@Composable
fun MaintenanceUpdateItem(update: IncidentStatusUpdates, canAct: Boolean, onEdit: (() -> Unit)?, onDelete: () -> Unit) {
    val textColor = MaterialTheme.colorScheme.onPrimary
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon comes from the status id through getIncidentStatusImage and is tinted to
            // the text color.
            Image(
                painter = painterResource(id = getIncidentStatusImage(update.incidentStatusId.toString())),
                contentDescription = update.incidentStatus,
                colorFilter = ColorFilter.tint(textColor)
            )
            Text(update.incidentStatus.orEmpty(), modifier = Modifier.weight(1f).padding(start = 8.dp), color = textColor,
                fontSize = 15.sp, fontWeight = FontWeight.Bold)
            if (canAct) {
                if (onEdit != null) IconButton(onClick = onEdit) {
                    Icon(painterResource(R.drawable.ic_edit), contentDescription = stringResource(R.string.edit_update), tint = textColor.copy(alpha = 0.6f))
                }
                IconButton(onClick = onDelete) {
                    Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.delete), tint = textColor.copy(alpha = 0.6f))
                }
            }
        }
        HtmlViewer(update.incidentStatusDesc.orEmpty(), color = textColor)
        // A missing or unparsable time shows no footer line.
        parseDateTimeString(update.statusUpdatedAt.toString())?.let {
            Text(String.format(stringResource(R.string.maintenance_posted_on), it), color = textColor.copy(alpha = 0.6f), fontSize = 12.sp)
        }
    }
}

/**
 * The postmortem of a completed maintenance, or "not added yet". Where actions are allowed a tap
 * builds the postmortem form and opens its sheet (IncidentsScreenAction71 kinds 2 and 6, to add or
 * edit it) and the delete mark removes it (asking first).
 */
@Composable
fun PostMortemDetailsCard(
    viewModel: MaintenanceViewModel,
    newPMAction: MutableState<Boolean>,
    isExpanded: MutableState<Boolean>,
    isShowFab: Boolean,
    navController: NavHostController,
    openBottomSheets1: MutableState<Boolean>
) {
    val textColor = MaterialTheme.colorScheme.onPrimary
    // Read from the plain field, which is not Compose state.
    val postmortem = viewModel.incidentItem.postmortem
    // Unlike the other cards, neither the status nor the service flag limits the postmortem
    // actions.
    val canAct = isShowFab && !isReadOnly()
    val deleteState = remember { mutableStateOf(UpdateActionDialogState()) }
    if (deleteState.value.isVisible) ConfirmationActionsDialog(deleteState, viewModel, LocalActivity.current as Activity)
    Column(modifier = Modifier.fillMaxWidth()) {
        DetailsCardHeader(stringResource(R.string.postmortem), isExpanded)
        if (isExpanded.value) {
            val body = postmortem?.body
            // A missing or empty body shows the placeholder, which can be tapped only when actions
            // are allowed.
            if (body.isNullOrEmpty()) {
                Text(
                    stringResource(R.string.not_added_yet),
                    modifier = Modifier.fillMaxWidth().clickable(enabled = canAct) { @Suppress("UNCHECKED_CAST") IncidentsScreenAction71(newPMAction as MutableState<Any?>, viewModel, 2)() }.padding(horizontal = 20.dp, vertical = 16.dp),
                    fontSize = 15.sp,
                    color = textColor.copy(alpha = 0.6f)
                )
            } else {
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.Top) {
                    // The body text itself is the target for editing the postmortem.
                    Box(modifier = Modifier.weight(1f).clickable(enabled = canAct) { @Suppress("UNCHECKED_CAST") IncidentsScreenAction71(newPMAction as MutableState<Any?>, viewModel, 6)() }.padding(vertical = 8.dp)) {
                        HtmlViewer(body, color = textColor)
                    }
                    if (canAct) {
                        // Delete puts the postmortem into this card's state, which brings up the
                        // confirmation drawn above.
                        IconButton(onClick = {
                            deleteState.value = UpdateActionDialogState(incidentPostmortem = postmortem, isVisible = true, action = "delete")
                        }) {
                            Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.delete), tint = textColor.copy(alpha = 0.6f))
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

// Draws one incident or maintenance entry as a clickable row; the selected
// entry is highlighted on tablets.
@Composable
fun MaintenanceRow(item: Incidents, navController: NavHostController, tabIndex: Int, state: MutableState<Boolean>, viewModel: MaintenanceViewModel, onItemClick: (Incidents) -> Unit, isTablet: Boolean, mainNavHostController: NavHostController, selectedItem: Incidents?, onTabletItemSelect: (Incidents) -> Unit) {
    // Maps the tab index to a status string, the same mapping the list screen uses.
    val type = when (tabIndex) {
        0 -> "ongoing"
        1 -> "scheduled"
        else -> "resolved"
    }
    // The row is highlighted only on a tablet, and only for the selected item.
    val backgroundColor = if (isTablet && selectedItem == item) {
        MaterialTheme.colorScheme.tertiary
    } else {
        Color.Transparent
    }
    // The click handler is rebuilt only when one of these keys changes; the type string is a key,
    // so switching tabs produces a new handler. The first commit's item tap (SettingsScreenActions)
    // logs the view, updates the detail data and opens the details, or on a tablet hands the item
    // to onTabletItemSelect.
    val onItemClickCommon = remember(state, item, viewModel, type) {
        val onTap = SettingsScreenActions(type, item, viewModel, isTablet, mainNavHostController, onTabletItemSelect)
        // On a phone the caller's handler runs before the tap action; on a tablet only the tap
        // action runs.
        val onClick: () -> Unit = {
            if (!isTablet) onItemClick(item)
            onTap()
        }
        onClick
    }

    // A long press stores the item in the view model first and then raises the flag that the tab
    // screen turns into the actions dialog. state is not a key, so the lambda keeps the flag it
    // captured when it was built.
    val onItemLongClickCommon =
        remember(isTablet, type, item, viewModel, mainNavHostController) {
            {
                updateData(item, viewModel, type)
                state.value = true
            }
        }

    Column(
        modifier = Modifier.background(backgroundColor, shape = RectangleShape)
            .combinedClickable(onClick = onItemClickCommon, onLongClick = onItemLongClickCommon)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uses the incident title first, and the maintenance title otherwise.
        Text(
            (item.incidentTitle ?: item.maintenanceTitle).toString(),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp
        )
        // The logo shows for an item with the service flag set, or for a resolved item whose
        // createdBy equals 1.
        if (item.isSite24x7Maintenance == true) {
            Site24x7Logo()
        } else if (type == "resolved" && item.createdBy == 1) {
            Site24x7Logo()
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Ongoing shows the start time and resolved shows the end time, both at weight 0.6, a
            // 60/40 split with the counts. Scheduled shows the maintenance start at 0.8, which
            // gives two thirds against the right part's one third.
            if (type == "ongoing") {
                if (!item.incidentBeganAt.isNullOrEmpty()) {
                    item.incidentBeganAt!!.let { date ->
                        val formattedDate = parseDateTimeString(date)
                        formattedDate?.let {
                            Text(
                                text = it,
                                modifier = Modifier.weight(0.6f),
                                fontSize = 12.sp,
                                color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                } else {
                    Text(
                        text = "-",
                        modifier = Modifier.weight(0.6f),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                }
            } else if (type == "resolved") {
                if (!item.incidentEndedAt.isNullOrEmpty()) {
                    item.incidentEndedAt!!.let { date ->
                        val formattedDate = parseDateTimeString(date)
                        formattedDate?.let {
                            Text(
                                text = it,
                                modifier = Modifier.weight(0.6f),
                                fontSize = 12.sp,
                                color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                } else {
                    Text(
                        text = "-",
                        modifier = Modifier.weight(0.6f),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                }
            } else {
                if (!item.maintenanceBeganAt.isNullOrEmpty()) {
                    item.maintenanceBeganAt!!.let { date ->
                        val formattedDate = parseDateTimeString(date)
                        formattedDate?.let {
                            Text(
                                text = it,
                                modifier = Modifier.weight(0.8f),
                                fontSize = 12.sp,
                                color = MaterialTheme.colorScheme.onPrimary.copy(0.6f),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                } else {
                    Text(
                        text = "-",
                        modifier = Modifier.weight(0.8f),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                }
            }

            Row(modifier = Modifier.weight(0.4f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                // Scheduled rows show the recurrence instead of the sent counts.
                if (type != "scheduled") {
                    Icon(
                        painterResource(id = R.drawable.ic_mail),
                        contentDescription = stringResource(id = R.string.notify_email_subscribers),
                        tint = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                    Text(
                        text = item.emailSentCount.toString(),
                        modifier = Modifier.padding(start = 4.dp, bottom = 2.dp),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                    Spacer(Modifier.width(10.dp))
                    Icon(
                        painterResource(id = R.drawable.ic_sms),
                        contentDescription = stringResource(id = R.string.notify_sms_subscribers),
                        tint = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                    Text(
                        text = item.smsSentCount.toString(),
                        modifier = Modifier.padding(start = 4.dp, bottom = 2.dp),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                    )
                } else {
                    // Without a frequency id there is no recurrence mark at all.
                    if (item.maintenanceFreqId != null) {
                        val context = LocalContext.current
                        Icon(
                            painterResource(id = R.drawable.ic_refresh),
                            contentDescription = stringResource(id = R.string.frequency),
                            tint = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                        )
                        // The !! relies on the null check above.
                        val recur =
                            getMaintenanceState(context, item.maintenanceFreqId!!)
                        // The recurrence text is capped at 60dp wide.
                        Text(
                            text = recur,
                            modifier = Modifier
                                .widthIn(max = 60.dp)
                                .padding(start = 4.dp, bottom = 2.dp),
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onPrimary.copy(0.6f)
                        )
                    }
                }
            }
        }
    }
}

@SuppressLint("FrequentlyChangedStateReadInComposition")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaintenanceScreenView(
    isLandscape: Boolean,
    model: MaintenanceViewModel,
    navController: NavHostController,
    showSearch: Boolean,
    incidentsSearchQuery: String,
    onItemClick: (String) -> Unit,
    mainViewModel: MainViewModel,
    mainNavHostController: NavHostController,
    navType: NavType,
    contentType: AppContentType
) {
    // Cast to non-null for the action dialogs.
    val activity = LocalActivity.current as android.app.Activity

    // The page count must match tabTitles and the 0, 1 and else mappings below. Page 2 is the
    // "completed" tab. A maintenance list launch names the tab to start on.
    val pagerState = rememberPagerState(mainNavHostController.currentBackStackEntry?.savedStateHandle?.get<Int>("maintenance_tab") ?: 0) { 3 } // 3 tabs

    val tabTitles = listOf(
        stringResource(R.string.ongoing),
        stringResource(R.string.scheduled),
        stringResource(R.string.completed)
    )

    // actionDialogState holds the long-pressed item; confirmationActionDialogState holds the item
    // that is waiting for its delete to be confirmed.
    val actionDialogState = remember { mutableStateOf(
        ActionDialogState(null, false, null)
    ) }
    val confirmationActionDialogState = remember { mutableStateOf(
        ActionDialogState(null, false, null)
    ) }
    // Saveable, so a sheet that is open survives an activity recreation.
    val notifyActionDialog = rememberSaveable { mutableStateOf(false) }
    val newEditActionDialog = rememberSaveable { mutableStateOf(false) }
    val newUpdateActionDialog = rememberSaveable { mutableStateOf(false) }
    val newPMActionDialog = rememberSaveable { mutableStateOf(false) }
    val notifySubscribersActionDialog = rememberSaveable { mutableStateOf(false) }

    // This flag is also raised by the delete confirmation, which receives it as updateState.
    if (notifyActionDialog.value) NotifyActionDialog(notifyActionDialog, model, navController, false)

    if (newEditActionDialog.value) {
        // The sheet's type is the status of the current page.
        NewEditDialog(
            newEditActionDialog,
            model,
            incidentType = when (pagerState.currentPage) {
                0 -> "ongoing"
                1 -> "scheduled"
                else -> "resolved"
            },
            navController,
            false
        )
    }

    if (newUpdateActionDialog.value) NewUpdateDialog(newUpdateActionDialog, model, isLandscape, navController,false)

    if (newPMActionDialog.value) NewPMDialog(newPMActionDialog, model, false, navController)

    // The wrapper receives the current page and the landscape flag, and its Content draws the
    // sheet.
    if (notifySubscribersActionDialog.value) NotifySubscribersDialogWrapper(notifySubscribersActionDialog, model, navController, pagerState.currentPage, isLandscape, false).Content()

    // Shown only while the state is visible and holds an item.
    if (actionDialogState.value.isVisible && actionDialogState.value.incident != null) {
        MaintenanceActionsDialog(actionDialogState, confirmationActionDialogState, model, activity, pagerState.currentPage,newUpdateActionDialog, newEditActionDialog, notifySubscribersActionDialog)
    }

    // notify is false on the list screen.
    if (confirmationActionDialogState.value.isVisible && confirmationActionDialogState.value.incident != null) {
        MaintenanceConfirmationActionsDialog(navController, confirmationActionDialogState, model, activity, pagerState.currentPage, notifyActionDialog, false)
    }

    // The fixed TabRow needs half navigation together with either landscape or list-only content;
    // every other case uses the scrollable row.
    if ((isLandscape && navType == NavType.HALF_NAVIGATION) || (contentType == AppContentType.LIST_ONLY && navType == NavType.HALF_NAVIGATION)) {
        TabRow(selectedTabIndex = pagerState.currentPage,
            containerColor = Color.Transparent,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .clip(RoundedCornerShape(30.dp))
                .border(1.dp, MaterialTheme.colorScheme.secondary, RoundedCornerShape(30.dp))
                ,
            indicator = { tabPositions -> IncidentsScreenLambda37(pagerState, 0)(tabPositions) },
        ) {
            TabViews(tabTitles, pagerState, model)
        }
    } else {
        // An edgePadding of 0 and an empty divider keep the tabs inside the rounded border.
        ScrollableTabRow(selectedTabIndex = pagerState.currentPage,
            containerColor = Color.Transparent,
            modifier = Modifier
                .background(if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .clip(RoundedCornerShape(30.dp))
                .border(1.dp, MaterialTheme.colorScheme.secondary, RoundedCornerShape(30.dp))
            ,
            edgePadding = 0.dp,
            indicator = { tabPositions -> IncidentsScreenLambda37(pagerState, 0)(tabPositions) },
            divider = {},
        ) {
            TabViews(tabTitles, pagerState, model)
        }
    }

    // Each page composes the tab screen with its own page index.
    HorizontalPager(state = pagerState,
        modifier = Modifier){
        MaintenanceTabScreen(it, pagerState, actionDialogState, navController, mainNavHostController, mainViewModel, model, incidentsSearchQuery, onItemClick, isLandscape, showSearch)
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun MaintenanceTabScreen(
    currentPage: Int,
    pagerState: PagerState,
    actionDialogState: MutableState<ActionDialogState>,
    navController: NavHostController,
    mainNavHostController: NavHostController,
    mainViewModel: MainViewModel,
    model: MaintenanceViewModel,
    incidentsSearchQuery: String,
    onItemClick: (String) -> Unit,
    isLandscape: Boolean,
    showSearch: Boolean,
) {
    val context = LocalContext.current
    // The observer is built on the application context, not the activity.
    val applicationContext = StatusIqApplication.instance.applicationContext
    // A long press on a row raises this flag; it opens the actions dialog for the row's item.
    val longClickState = remember { mutableStateOf(false) }
    // The flag is read during composition: the item that updateData just stored becomes the
    // dialog's item, and then the flag resets.
    if (longClickState.value) {
        actionDialogState.value = ActionDialogState(model.incidentItem, true, null)
        longClickState.value = false
    }
    // All three lists are collected on every page, and the page index picks one of them.
    var ongoingIncidents = model.ongoingMaintenanceFlow.collectAsState()
    var scheduledIncidents = model.scheduledMaintenanceFlow.collectAsState()
    var resolvedIncidents = model.completedMaintenanceFlow.collectAsState()

    val networkStatus =
        NetworkConnectivityObserver(applicationContext).observe().collectAsState(initial = if (isConnectedToInternet(context)) ConnectivityObserver.Status.Available else ConnectivityObserver.Status.Unavailable)

    // Logs the three list states and the connection status on every composition.
    Log.i("--", ongoingIncidents.value.toString())
    Log.i("--", scheduledIncidents.value.toString())
    Log.i("--", resolvedIncidents.value.toString())
    Log.i("--",networkStatus.value.toString())

    // Page 0 is ongoing, page 1 is scheduled, and any other page is completed.
    val incidentResponse = when(currentPage){
        0 -> ongoingIncidents
        1 -> scheduledIncidents
        else -> resolvedIncidents
    }

    when(incidentResponse.value){
        is `LoadingState$DATASUCCESS` -> {
            // Keyed on the state: the list reads the view model's plain lists, so a reload whose
            // LOADING no frame showed still draws its rows anew.
            if (networkStatus.value == ConnectivityObserver.Status.Available) androidx.compose.runtime.key(incidentResponse.value) {
                MaintenanceListView(currentPage, model, incidentsSearchQuery, showSearch, navController, pagerState, longClickState, { onItemClick(it.toString()) }, !isLandscape, mainViewModel, mainNavHostController) }
            else NoInternetStateComposable()
        }
        is `LoadingState$LOADING`, is `LoadingState$SUCCESS`, is `LoadingState$START` -> {
            // LOADING, SUCCESS and START show the loader while online; only DATASUCCESS draws the
            // list.
            if (networkStatus.value == ConnectivityObserver.Status.Available) LoaderComposable()
            else NoInternetStateComposable()
        }
        is `LoadingState$FAILURE` -> {
            // FAILURE checks the connection directly, and a failure without a message draws
            // nothing.
            if (isConnectedToInternet(context)) (incidentResponse.value as `LoadingState$FAILURE`).message?.let { NoDataComposable(it) }
            else NoInternetStateComposable()
        }
    }
}

// One tab's maintenances: a header, the rows matching the search, or the empty-state message;
// pulling down reloads the lists.
@ExperimentalMaterialApi
@ExperimentalFoundationApi
@Composable
fun MaintenanceListView(
    type: Int,
    maintenanceViewModel: MaintenanceViewModel,
    query: String,
    showHeader: Boolean,
    navController: NavHostController,
    state: PagerState,
    dialogState: MutableState<Boolean>,
    onItemClick: ((Any?) -> Unit),
    showEmpty: Boolean,
    mainViewModel: MainViewModel,
    detailNavController: NavHostController
) {
    // Reads the view model's plain list for this tab.
    val list = when (type) {
        Integer.valueOf(0) -> {
            maintenanceViewModel.onGoingMaintenance
        }

        Integer.valueOf(1) -> {
            maintenanceViewModel.scheduledMaintenance
        }

        else -> {
            maintenanceViewModel.completedMaintenance
        }
    }

    // Remembered so the refreshing flag survives recomposition while the lists reload.
    val refreshing = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Pulling sets refreshing to true and reloads the lists and the page's components; the flag
    // returns to false once the lists have loaded.
    val onRefresh = remember(refreshing, context, maintenanceViewModel) { MaintenanceScreenActionLambda(refreshing, context, maintenanceViewModel) }
    // The refresh handler above is rebuilt only when the flag, the context or the view model
    // changes.
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing.value, onRefresh = onRefresh)

    val connection = com.zoho.mestatusiq.ui.NestedScrollConnectionFunction()
    // The selected item, used to highlight its row on a tablet.
    val selectedItem by maintenanceViewModel.incidentItemFlow.collectAsState()

    Box(
        modifier = Modifier
            .nestedScroll(connection)
            .pullRefresh(pullRefreshState)
            .fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // Matches the incident title when there is one, and the maintenance title otherwise,
        // ignoring case. An empty query matches every item, since every text contains "".
        val updatedList = list.filter {
            if (it?.incidentTitle == null )
                it?.maintenanceTitle!!.contains(query, ignoreCase = true)
            else
                it?.incidentTitle!!.contains(query, ignoreCase = true)
        }
        // The card appears only when at least one item matches.
        if (updatedList.isNotEmpty())
            Card(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary),
                elevation = CardDefaults.cardElevation(62.dp)
            ) {

                LazyColumn {
                    item {
                        // The header is the list's first item, so it scrolls away together with
                        // the rows.
                        if (showHeader)
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(60.dp)
                            ) {

                                Row {
                                    Text(
                                        text = when (type) {
                                            // More than one match uses the plural text with the
                                            // count; exactly one uses the singular text.
                                            Integer.valueOf(0) ->
                                                if(updatedList.size>1)stringResource(R.string.ongoing_incidents, updatedList.size) else stringResource(R.string.x_ongoing_incident,updatedList.size)

                                            // Scheduled uses a fixed English header, and completed
                                            // has no header text.
                                            Integer.valueOf(1) -> "${updatedList.size} Scheduled Incidents"
                                            else -> ""
                                        },
                                        color = MaterialTheme.colorScheme.onPrimary,
                                        style = when (type) {
                                            Integer.valueOf(0) -> MaterialTheme.typography.headlineMedium
                                            Integer.valueOf(1) -> MaterialTheme.typography.bodyLarge
                                            else -> MaterialTheme.typography.bodyLarge
                                        },
                                        textAlign = TextAlign.Start,
                                        modifier = Modifier
                                            .padding(
                                                start = 16.dp,
                                                bottom = 8.dp
                                            )
                                            .wrapContentHeight()
                                            .align(Alignment.CenterVertically)
                                    )
                                }
                            }
                    }
                    // Rows are built by index so that the previous item can be checked.
                    items(updatedList.size) {
                        val previousItem =
                            if (it > 0) updatedList[it - 1] else null
                        Column {
                            // A divider is drawn above every row except the first.
                            if (previousItem != null) {
                                androidx.compose.material3.HorizontalDivider(
                                    modifier = Modifier.fillMaxWidth(),
                                    thickness = 1.dp, color =
                                        if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
                                )
                            }
                            // The row opens the maintenance's details (beside the list in the
                            // list-and-detail layout, isTablet() as NavGraph has it); a long press
                            // opens its actions.
                            MaintenanceRow(updatedList[it], navController, type, dialogState, maintenanceViewModel, { item -> onItemClick(item) },
                                isTablet(), detailNavController, selectedItem, { item -> onItemClick(item) })
                        }
                    }
                }
            }
        else {
            // The tab's empty message needs an empty list, an empty query and showEmpty false.
            // Every other case falls back to the no-search-result text, for example an empty list
            // with showEmpty true.
            if (list.isEmpty() && !showEmpty && query.isEmpty())
                NoDataComposable(
                    when (type) {
                        Integer.valueOf(0) -> stringResource(R.string.no_ongoing_maintenance)
                        Integer.valueOf(1) -> stringResource(R.string.no_scheduled_maintenance)
                        else -> stringResource(R.string.no_completed_maintenance)
                    }
                )
            else
                NoDataComposable(stringResource(R.string.no_search_result))
        }
        // Drawn last, so the indicator sits on top of the card.
        PullRefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            refreshing = refreshing.value,
            state = pullRefreshState,
            backgroundColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.secondary
        )
    }

}

// Tablet layout of the maintenance screen: the list on the left half and
// the selected item's details (or an empty state) on the right half.
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun MaintenanceTabletScreen(
    mainNavController: NavHostController,
    navController: NavHostController,
    viewModel: MaintenanceViewModel,
    navType: NavType,
    appContentType: AppContentType,
    mainViewModel: MainViewModel
) {
    // Collected so that this layout recomposes when a new item is picked.
    val maintenanceIncidentItem by viewModel.incidentItemFlow.collectAsState()
    maintenanceIncidentItem == Incidents()
    val windowSize = calculateWindowSizeClass(LocalActivity.current as Activity)
    // The bottom padding covers both the system bars and the display cutout.
    val bottomPadding = WindowInsets.displayCutout.union(WindowInsets.systemBars)
        .asPaddingValues().calculateBottomPadding()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier
                    .weight(0.5f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The list half. Its item-click callback does nothing, because the right half
                // follows the view model.
                MaintenanceScreen(
                    mainNavController,
                    true, navController,
                    mainViewModel,
                    maintenanceViewModel = viewModel,
                    device = navType,
                    appContentType = appContentType,
                    onItemClick = {
                        true
                    }
                )
            }
            Row(
                modifier = Modifier
                    .weight(0.5f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A default Incidents() means nothing has been chosen.
                if (viewModel.incidentItem != Incidents()) {
                    // For a scheduled item, a maintenance item is rebuilt from the incident on
                    // every recomposition. The component copies keep only the page id, component
                    // id, name and isGroup.
                    if (viewModel.incidentsStatus == "scheduled") {
                        viewModel.maintenanceItem = MaintenanceIncident().apply {
                            this.statuspageId = viewModel.incidentItem.statuspageId
                            this.isSite24x7Maintenance = viewModel.incidentItem.isSite24x7Maintenance
                            this.maintenanceId = viewModel.incidentItem.maintenanceId
                            this.maintenanceTitle = viewModel.incidentItem.maintenanceTitle
                            this.maintenanceDesc = viewModel.incidentItem.maintenanceDesc
                            this.maintenanceWillBeginAt = viewModel.incidentItem.maintenanceBeganAt
                            this.maintenanceWillEndAt = viewModel.incidentItem.maintenanceEndedAt
                            this.maintenanceStatus = viewModel.incidentItem.maintenanceStatus
                            this.maintenanceFreqId = viewModel.incidentItem.maintenanceFreqId
                            this.maintenanceFreqInfo = viewModel.incidentItem.maintenanceFreqInfo
                            this.maintenanceNotifyPref = viewModel.incidentItem.maintenanceNotifyPref
                            this.maintenanceNotifyCustomPref = viewModel.incidentItem.maintenanceNotifyCustomPref
                            val affectedComponentsList =
                                ArrayList<IncidentAffectedComponents>()
                            for (incidentAffectedComponents in viewModel.incidentItem.maintenanceAffectedComponents) {
                                affectedComponentsList.add(IncidentAffectedComponents().apply {
                                    this.statuspageId = incidentAffectedComponents.statuspageId
                                    this.componentId = incidentAffectedComponents.componentId
                                    this.displayName = incidentAffectedComponents.displayName
                                    this.isGroup = incidentAffectedComponents.isGroup
                                })
                            }
                            this.maintenanceAffectedComponents = affectedComponentsList
                        }
                    }
                    // isUpdate is true, so the details are fetched again whenever toUpdate
                    // changes. The id is incidentId, falling back to maintenanceId, and the start
                    // text becomes "null" when it is missing.
                    MaintenanceDetailScreen(
                        true,
                        mainNavController,
                        viewModel.incidentItem.incidentId
                            ?: viewModel.incidentItem.maintenanceId,
                        viewModel.incidentsStatus,
                        "${viewModel.incidentItem.incidentBeganAt}",
                        viewModel
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .background(
                                color = if (isDarkTheme()) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.background
                                },
                                shape = RectangleShape
                            )
                            .padding(
                                top = 92.dp,
                                bottom = if (windowSize.heightSizeClass == WindowHeightSizeClass.Expanded)
                                    110.dp else 30.dp
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        NoDataComposable(stringResource(R.string.select_incident_to_show_details))
                    }
                }
            }
        }
    }
}


// Maintenance screen: its scaffold, its sign-in and refresh dialogs,
// its status page bottom sheet and its back handling.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaintenanceScreen(
    mainNavController: NavHostController,
    appBarVisible: Boolean,
    navController: NavHostController, mainViewModel: MainViewModel,
    maintenanceViewModel: MaintenanceViewModel,
    device: NavType, appContentType: AppContentType,  onItemClick: (Incidents) -> Unit,
) {
    // Open flag for the status page sheet.
    val statusTopicBottomSheet = rememberSaveable { mutableStateOf(false) }
    val loadingState by maintenanceViewModel.loadingState.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    val isPopUpIconClickEnable = rememberSaveable { mutableStateOf(false) }//it is to stop double click
    val isPopUpZIndex12 = rememberSaveable {
        mutableStateOf(false)
    }
    // The name of the status page picked in the sheet.
    val selectedStatusPage = rememberSaveable { mutableStateOf<String?>(null) }
    // The refresh request is consumed during composition: the flag is cleared, and then the list
    // for the default page is loaded again.
    if (mainViewModel.toRefresh) {
        mainViewModel.toRefresh = false
        maintenanceViewModel.getMaintenanceList(getDefaultStatusPageId()) {}

    }
    val context = LocalContext.current
    val layoutDirection = LocalLayoutDirection.current

    // The sides follow only the cutout, while the top and bottom follow the system bars; the
    // status page sheet uses these values.
    val paddingValues = PaddingValues(
        start = WindowInsets.displayCutout.asPaddingValues().calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )

    val isPopUpZIndex10 = rememberSaveable {
        mutableStateOf(false)
    }
    val isPopUpZIndex11 = rememberSaveable {
        mutableStateOf(false)
    }
    val selectedPopUpName = remember { mutableStateOf("") }
    val isPartiallyCollapsedBottomSheetInit = remember { mutableStateOf(false) }
    val isNoAccessDialogShown = remember { mutableStateOf(false) }
    // Starts true. Declining the no-access alert sets it to false, and the alert does not come
    // back on this screen.
    val isAutoSignInAttemptInProgress = remember { mutableStateOf(true) }
    val bottomSheetBackGroundColor = if (isDarkTheme()) {
        MaterialTheme.colorScheme.primary
    } else MaterialTheme.colorScheme.background
    // The add button's tap (IncidentsScreenLambda17 with a maintenance id) asks for the schedule
    // screen, which opens on the main graph as the incidents home opens create_incident; in the
    // list-and-detail layout, whose main graph holds no create_maintenance, it opens in the
    // NewEditDialog sheet (isCreate), and a create there has the lists read again once it closes.
    val isAddClicked = rememberSaveable { mutableStateOf(false) }
    // Keyed on the add flag. With list-only content it clears the flag and navigates. With
    // list-and-detail content, a sheet that has closed with toRefresh set reloads the lists once.
    LaunchedEffect(isAddClicked.value) {
        if (isAddClicked.value && appContentType == AppContentType.LIST_ONLY) {
            isAddClicked.value = false
            mainNavController.navigate("create_maintenance")
        } else if (!isAddClicked.value && appContentType == AppContentType.LIST_AND_DETAIL && maintenanceViewModel.toRefresh) {
            maintenanceViewModel.toRefresh = false
            maintenanceViewModel.getMaintenanceList(getDefaultStatusPageId()) {}
        }
    }
    // With list-and-detail content the create form opens as a sheet, which closes by clearing
    // isAddClicked.
    if (isAddClicked.value && appContentType == AppContentType.LIST_AND_DETAIL) {
        NewEditDialog(isAddClicked, maintenanceViewModel, "scheduled", mainNavController, isCreate = true)
    }
    Scaffold(
        bottomBar = {
            if (device == NavType.PORTRAIT) {
                // Portrait adds a spacer as tall as the bottom system bar.
                Spacer(modifier = Modifier.padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()))
            }
            // Under bottom navigation the bar's height is kept free (the maintenance kind of the
            // incidents home's bottom bar slot), so the buttons stay above the bar.
            IncidentsScreenLambda16(device, 1)()
        },
        floatingActionButton = {
          Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The menu button opens the sheet only once; further taps are ignored until the click
            // guard is released.
            androidx.compose.material3.FloatingActionButton(onClick = {
                if (!isPopUpIconClickEnable.value) {
                    isPopUpIconClickEnable.value = true
                    statusTopicBottomSheet.value = true
                }
            }) {
                Icon(Icons.Filled.Menu, contentDescription = null)
            }
            // The add button's builder receives its own remembered flag and kind 1.
            IncidentsScreenLambda17(context, isAddClicked, remember { mutableStateOf(false) }, 1)()
          }
        },
        floatingActionButtonPosition = androidx.compose.material3.FabPosition.End,
        containerColor = bottomSheetBackGroundColor,
    ) { paddingValue ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValue)) {
            // The tabs and lists of the maintenances; a picked row hands on the item the view
            // model now holds.
            MaintenanceScreenView(device != NavType.PORTRAIT && device != NavType.BOTTOM_NAVIGATION, maintenanceViewModel, navController,
                appBarVisible, "", { onItemClick(maintenanceViewModel.incidentItem) }, mainViewModel, mainNavController, device, appContentType)

        }
    }
    val activity = LocalActivity.current as Activity
    //region  for auto authorize flow
    if (loadingState is `LoadingStateForUserValidation$LOADING`) {
        // While LOADING, a loader that cannot be dismissed covers the screen.
        NonDismissibleLoaderComposable()
    }
    else if(loadingState is `LoadingStateForUserValidation$FAILURE`){
        // On FAILURE the alert shows only while the sign-in attempt flag is still true.
        if (isAutoSignInAttemptInProgress.value) {
            // The settings view model is obtained through Hilt only when the alert is shown.
            val settingsViewModel : SettingsViewModel = hiltViewModel()
            val context = LocalActivity.current as Activity
            com.zoho.mestatusiq.ui.NonDismissibleAlertComposable(R.string.unAuthorised,
                R.string.no_access,
                {
                    isAutoSignInAttemptInProgress.value = false
                }) {
                // The user is signed out first. Then the loading dialog is shown and the alert
                // hidden. Only then is the back stack popped.
                settingsViewModel.signOut(context, navController) {}
                isNoAccessDialogShown.value = true
                isAutoSignInAttemptInProgress.value = false
                navController.popBackStack()
            }
        }
    }
    else if(loadingState is `LoadingStateForUserValidation$REFRESH`){
        // REFRESH with a message offers a reload. Confirming reloads the list and passes finishing
        // the activity as the list call's callback.
        val context = LocalActivity.current as Activity
        (loadingState as `LoadingStateForUserValidation$REFRESH`).message?.let {
            com.zoho.mestatusiq.ui.NonDismissibleAlertComposable(R.string.refresh,
                it,
                {}) {
                maintenanceViewModel.getMaintenanceList(getDefaultStatusPageId()) {
                    context.finish()
                }
            }
        }
    }
    //endregion
    //region statuspage selection
    if (statusTopicBottomSheet.value) {
        // The status pages sheet: a search field over the signed-in user's pages; a pick
        // (MaintenanceStatusPageSelection) makes it the default page and reloads the maintenances
        // for it. Closing the sheet also frees the menu button for the next tap.
        GeneralComposablesLambda32(paddingValues, statusTopicBottomSheet, isPopUpIconClickEnable, mainViewModel,
            maintenanceViewModel, context, selectedStatusPage)()
    }
    //endregion
    if (isNoAccessDialogShown.value) {
        // This shows while the user is being signed out after a no-access confirmation.
        ProgressDialog(stringResource(R.string.loading)){

        }
    }
    // enabled = false turns this handler off, so back presses go to the next handler. When it is
    // on: a press with a popup open marks it collapsed, a second press closes the popups and
    // releases the click guard after 1000 ms, and with no popup open the activity finishes.
    BackHandler(enabled = false) {
            if (isPopUpZIndex10.value || isPopUpZIndex11.value) {
                if(isPartiallyCollapsedBottomSheetInit.value){
                    // A press while the guard is held does nothing.
                    if (isPopUpIconClickEnable.value) {
                        return@BackHandler

                    } else
                        isPopUpIconClickEnable.value = true
                    selectedPopUpName.value = ""
                    isPartiallyCollapsedBottomSheetInit.value = false
                    isPopUpZIndex10.value = false
                    isPopUpZIndex11.value = false
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                        isPopUpIconClickEnable.value = false
                    }, 1000)
                } else
                    isPartiallyCollapsedBottomSheetInit.value = true

            }
            else
                activity.finish()

    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewEditDialog(action: MutableState<Boolean>,
                  viewModel: MaintenanceViewModel,
                  incidentType: String,
                  navController: NavHostController,
                  isCreate: Boolean = false
) {
    val scrimColor = Color.Black.copy(alpha = 0.6f) // translucent black
    // Opens at full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true,

    )
    ModalBottomSheet(
        onDismissRequest = {
            action.value = false

        },
        sheetState = sheetState,
        dragHandle = null, // disables top dash
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        scrimColor = scrimColor,
        contentWindowInsets = { WindowInsets(0.dp) },
        containerColor =  if(isDarkTheme()){colorScheme.primary}   else{colorScheme.tertiary},
        properties = ModalBottomSheetProperties(securePolicy = SecureFlagPolicy.Inherit)
    )
    {
        // The first commit's content here (NewEditScreen) exists in no file; the sheet opens what the
        // list's action asked for: create opens the maintenance form; on the ongoing tab the action
        // that shares this sheet is extend; a scheduled maintenance edits its schedule, any other
        // its title, severity, start and components.
        val backPressed = { action.value = false }
        when {
            // One form model per status page, as the incidents sheet has, so the form offers the
            // current page's components.
            isCreate -> CreateMaintenanceScreen(navController, viewModel, action, hiltViewModel(key = getDefaultStatusPageId()), backPressed)
            incidentType == "ongoing" -> ExtendMaintenanceContentLambda(viewModel, viewModel.incidentItem.incidentId.orEmpty(), action, navController, backPressed)()
            // A scheduled maintenance is edited by maintenanceItem's id, or by the incident's
            // maintenanceId when there is no maintenance item.
            incidentType == "scheduled" -> EditScheduledMaintenanceScreen(viewModel, viewModel.maintenanceItem?.maintenanceId
                ?: viewModel.incidentItem.maintenanceId, incidentType, action, navController, false, backPressed)
            else -> EditCompletedMaintenance(viewModel, viewModel.incidentItem.incidentId, incidentType, action, navController, true, backPressed = backPressed)
        }
    }
}

@Composable
fun NewPostmortemScreen(newUpdateAction: MutableState<Boolean>,
                        incidentDetailViewModel: IncidentsViewModel,
                        incidentId:String?,
                        navController: NavHostController,
                        backPressed: () -> Unit){
    // Holds START(null) until the flow emits; the overlay below depends on it.
    val loadingState = incidentDetailViewModel.loadingState.collectAsState(
        initial = `LoadingStateForUserValidation$START`(
            null
        )
    )

    val keyboardController = LocalSoftwareKeyboardController.current
    val layoutDirection = LocalLayoutDirection.current
    // horizontal insets also keep clear of the display cutout
    val paddingValues = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )
    Scaffold(topBar = {
        // Back, the title, and save as draft and publish: the view model validates the form; an
        // invalid form shows the fields' messages and sends nothing.
        PostmortemTopBarContent(paddingValues, layoutDirection, backPressed, incidentDetailViewModel, keyboardController,
            incidentId.toString(), newUpdateAction, navController, 0)
    }, containerColor = if (isDarkTheme()) colorScheme.primary else colorScheme.background) {
        Box(modifier = Modifier.padding(it).background(colorScheme.background)){
            // The form is drawn first and the overlay is drawn over it.
            NewPostMortemTask(incidentDetailViewModel, backPressed)
            // The overlay shows while the state equals, by equals, a new START(null).
            if (`LoadingStateForUserValidation$START`(null) == loadingState.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            if (isDarkTheme()) colorScheme.onPrimary else colorScheme.surfaceContainer
                        ), contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator(
                            color = if (isDarkTheme()) colorScheme.primary else colorScheme.tertiary
                        )
                        Text(
                            text = stringResource(id = R.string.loading),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun NewUpdateScreen(
    viewModel: IncidentsViewModel,
    newUpdateAction: MutableState<Boolean>,
    isAddComment: Boolean,
    navController: NavHostController,
    isUpdate: Boolean = false,
    backPressed: () -> Unit,
) {

    // Starts true and is never changed here; NewUpdateTask receives it.
    val addComment = remember {
        mutableStateOf(true)
    }
    val getGetUpdateCommentByIdResponse =
        viewModel.loadingState.collectAsState(initial = `LoadingStateForUserValidation$START`(
            null
        ))
    val keyboardController = LocalSoftwareKeyboardController.current
    Scaffold(
        // The first commit's bar: the new update title, back, and the submit (NewUpdateSubmitLambda:
        // it validates the form, then posts the update or shows the fields' messages).
        topBar = { NewUpdateScreenTopBarLambda(backPressed, keyboardController, viewModel, newUpdateAction, isAddComment, isUpdate)() },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        containerColor = if (isDarkTheme()) colorScheme.primary else colorScheme.background
    ) {
        // Only the Scaffold's padding is applied, because the content window insets were set to
        // zero above.
        Box(modifier = Modifier
            .padding(PaddingValues(0.dp))
            .padding(it)) {
            NewUpdateTask(
                viewModel,
                addComment,
                backPressed
            )
            // The loader overlay shows while the state equals START(null).
            if (`LoadingStateForUserValidation$START`(null) == getGetUpdateCommentByIdResponse.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            if (isDarkTheme()) colorScheme.onPrimary else colorScheme.surfaceContainer
                        ), contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator(
                            color = if (isDarkTheme()) colorScheme.primary else colorScheme.tertiary
                        )
                        Text(
                            text = stringResource(id = R.string.loading),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewViewMoreDialog(
    dialogState: MutableState<Boolean>,
    navController: NavHostController,
    islifeCyleOwnerDestroyed: Boolean,
    viewModel: MaintenanceViewModel
) {
    
    //the background color for the dialog.
    val scrimColor = Color.Black.copy(alpha = 0.6f)
    
    // Large screens wrap the sheet to its content's height; phones leave it unmodified.
    val view_more_base_modifier =
        if (isLargeScreen())
            Modifier.wrapContentHeight()
        else
            Modifier
    
    //state for the bottom sheet
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())
    
    //shape of the dialog
    val shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
    
    //properties of the BottomSheetDialog
    val properties = ModalBottomSheetProperties(securePolicy = SecureFlagPolicy.Inherit)
    
    //container color of the dialog
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary
    
    // Phones skip the half-open state, while large screens can stop half open. A dismiss clears
    // the caller's flag.
    ModalBottomSheet(
        
        modifier = view_more_base_modifier,                      //modifier for Dialog
        
        onDismissRequest = { dialogState.value = false }, //onDismiss request
        
        scrimColor = scrimColor,                                //scrim Color
        
        sheetState = sheetState,                              //sheet state for Dialog
        
        shape = shape,                                        //shape for Dialog
        
        dragHandle = null,
        
        properties = properties,                              //properties of Dialog
        
        containerColor = containerColor
        
        
        
    ) {
        
        //content of the Dialog
        ViewMoreScreen(
                navController,
                viewModel,
                false,
                { dialogState.value = false }
            
            )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewMoreScreen(navController: NavHostController,viewModel: MaintenanceViewModel, isIncidents: Boolean, onDismiss: () -> Unit) {

    // Any route other than "affectedComponents" shows the update history title.
    val title = if (viewModel.navRouteState.value == "affectedComponents")
        stringResource(R.string.affected_components)
    else
        stringResource(R.string.update_history)

    val activity = LocalActivity.current

    // The confirmation states reset to hidden when the activity is recreated.
    val showViewStatus = remember { mutableStateOf(UpdateActionDialogState(null, null, false)) }
    val showStatus = remember { mutableStateOf(UpdateActionDialogState(null, null, false)) }

    // The component confirmation needs a visible state that holds a component; updates and
    // postmortems use the second state.
    if (showViewStatus.value.isVisible && showViewStatus.value.incidentAffectedComponent != null) {
        ConfirmationActionsDialog(
            showViewStatus,
            viewModel,
            activity as Activity
        )
    }
    if (showStatus.value.isVisible && (showStatus.value.incidentStatusUpdates != null || showStatus.value.incidentPostmortem != null)) {
        ConfirmationActionsDialog(
            showStatus,
            viewModel,
            activity as Activity
        )
    }
    // The bar builder receives the title and the dismiss callback.
    Scaffold(
        containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background,
        topBar = { ViewMoreAppBarLambda(title, onDismiss, 0, 0.toByte())() }
    ) { paddingValues ->
        ViewMoreList(paddingValues, viewModel, showViewStatus, showStatus)
    }
}

/**
 * The view-more sheet's full list: every affected component or every status update of the
 * maintenance, as navRouteState chooses; where actions are allowed each can be deleted (asking
 * first, through the sheet's confirmation states).
 */
@Composable
fun ViewMoreList(
    paddingValues: PaddingValues,
    viewModel: MaintenanceViewModel,
    componentDeleteState: MutableState<UpdateActionDialogState>,
    updateDeleteState: MutableState<UpdateActionDialogState>
) {
    // Read from the plain field, which is not Compose state.
    val item = viewModel.incidentItem
    // isShowFab is not involved here; only write access and the service flag decide.
    val canAct = !isReadOnly() && viewModel.maintenanceItem?.isSite24x7Maintenance != true
    LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // The same route check as the title uses.
        if (viewModel.navRouteState.value == "affectedComponents") {
            // The same fallback as the card: maintenance components, or the incident's components
            // when there are none. Edit is null, so only delete marks appear.
            items(item.maintenanceAffectedComponents.ifEmpty { item.incidentAffectedComponents }) { component ->
                MaintenanceComponentItem(component, canAct, null) {
                    componentDeleteState.value = UpdateActionDialogState(null, null, component, true, "delete")
                }
            }
        } else {
            // Lists every update, each with delete only.
            items(item.incidentStatusUpdates) { update ->
                MaintenanceUpdateItem(update, canAct, null) {
                    updateDeleteState.value = UpdateActionDialogState(incidentStatusUpdates = update, isVisible = true, action = "delete")
                }
            }
        }
    }
}

@Composable
fun NoPostmortemComposable(
    viewModel: IncidentsViewModel,
    editiPostmortemDialogState: MutableState<Boolean>
) {
    
    val base_modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp, vertical = 16.dp)
    
    // Tapping anywhere in the padded text area opens the postmortem sheet on a new form (the first
    // commit's handler, IncidentsScreenAction78 kind 1); read-only users can't.
    Column(
        modifier = base_modifier.clickable {
            if (!isReadOnly()) {
                // A fresh form is stored before the flag flips, so the sheet opens on it.
                viewModel.addPostmortemForm = AddPostmortemForm(viewModel)
                editiPostmortemDialogState.value = true
            }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        
        //*Not Added Yet*Text
        Text(
               stringResource(R.string.not_added_yet),
               fontSize = 15.sp,
               color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
            
        )
    }
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotifyActionDialog(dialogState: MutableState<Boolean>, viewModel: MaintenanceViewModel, navController: NavHostController,islifeCyleOwnerDestroyed:Boolean = false) {
    
    // The sheet wraps its content's height.
    val view_more_base_modifier = Modifier.wrapContentHeight()
    
    //the background color for the dialog.
    val scrimColor = Color.Black.copy(alpha = 0.6f)
    
    //state for the bottom sheet
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    
    //shape of the dialog
    val shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
    
    //properties of the BottomSheetDialog
    val properties = ModalBottomSheetProperties(securePolicy = SecureFlagPolicy.Inherit)
    
    //container color of the dialog
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary
    
    // This sheet can stop half open, and it gives its content no window insets.
    ModalBottomSheet(
        
        modifier = view_more_base_modifier,                      //modifier for Dialog
        
        onDismissRequest = { dialogState.value = false }, //onDismiss request
        
        scrimColor = scrimColor,                                //scrim Color
        
        sheetState = sheetState,                              //sheet state for Dialog
        
        shape = shape,                                        //shape for Dialog
        
        dragHandle = null,
        
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        
        properties = properties,                              //properties of Dialog
        
        containerColor = containerColor
        
        
        
    ) {
        
        //content of the Dialog
        NotifySubscribersScreen(dialogState, viewModel, { dialogState.value = false }, islifeCyleOwnerDestroyed, navController, true)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotifySubscribersDialog(
    dialogState: MutableState<Boolean>,
    viewModel: MaintenanceViewModel,
    navController: NavHostController,
    
    api: Int = 0,
    isNotify: Boolean,
    islifeCyleOwnerDestroyed:Boolean = false

    
    ) {
    
    //the background color for the dialog.
    val scrimColor = Color.Black.copy(alpha = 0.6f)
    
    //state for the bottom sheet
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    
    //shape of the dialog
    val shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
    
    //properties of the BottomSheetDialog
    val properties = ModalBottomSheetProperties(securePolicy = SecureFlagPolicy.Inherit)
    
    //container color of the dialog
    val containerColor = if(isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary
    // Opens at full height; a dismiss clears the caller's flag.
    ModalBottomSheet(
    
        modifier = Modifier,                            //modifier for Dialog
    
        onDismissRequest = { dialogState.value = false }, //onDismiss request
    
        scrimColor = scrimColor,                                //scrim Color
    
        sheetState = sheetState,                              //sheet state for Dialog
    
        shape = shape,                                        //shape for Dialog
    
        dragHandle = null,
    
        properties = properties,                              //properties of Dialog
    
        containerColor = containerColor
    
    
    
    ) {
    
        // isNotify is passed through to the send button.
        NotifySubscribersScreen(dialogState, viewModel, { dialogState.value = false }, islifeCyleOwnerDestroyed, navController, isNotify)
    }
}

@Composable
fun NotifySubscribersScreen(
    notifyState: MutableState<Boolean>,
    viewModel: MaintenanceViewModel,
    backPressed: () -> Unit,
    islifeCyleOwnerDestroyed: Boolean,
    navController: NavHostController,
    isNotify: Boolean
) {
    
    //state for collecting the loadingState from the ViewModel
    val loadingState = viewModel.loadingState.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    
    //state for notifying email subscribers before Maintenance starts
    val notifyWhenMaintenanceStarts = remember { mutableStateOf(viewModel.notifySubscribersForm.notifyEmailSubscribersBeforeMaintenanceStarts) }
    
    //state for notifying SMS subscribers before Maintenance starts
    val notifyWhenMaintenanceEnds = remember { mutableStateOf(viewModel.notifySubscribersForm.notifySMSSubscribersBeforeMaintenanceStarts)}
    
    //LocalContext for the NotifySubscribersScreen
    val context = LocalContext.current
    
    //LocalSoftwareKeyBoardController for the NotifySubscribersScreen
    val focusManager = LocalSoftwareKeyboardController.current
    
    //container Color for the NotifySubscribersScreen
    val containerColor = if(isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
    
    // The top bar holds back and the title, the bottom bar holds the send button, and the body
    // holds the options.
    Scaffold(
        
        topBar = {
            
            notifySubscribersTopBar(backPressed)
        },
        
        bottomBar = {
            
            notifySubscribersFab(
                notifyState = notifyState,
                backPressed = backPressed,
                context = context,
                focusManager = focusManager,
                viewModel=viewModel,
                navController = navController,
                isNotify  = isNotify
            )
        },
        
        containerColor = containerColor,
        
        
        
        
        ){ innerPadding ->
        
            Box(modifier = Modifier.padding(innerPadding)) {
            // Both choice lists are remembered from the notify form at the first composition, so
            // later changes to the form do not reset them; the body receives them as state.
            notifySubscribersBody(loadingState,backPressed,viewModel,navController,islifeCyleOwnerDestroyed,notifyWhenMaintenanceStarts,notifyWhenMaintenanceEnds)
            }
        
    }
}

/** The notify sheet's top bar: back and the sheet's title. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun notifySubscribersTopBar(backPressed: () -> Unit) {
    // The bar is transparent, so the sheet's own color shows through.
    TopAppBar(
        title = { Text(stringResource(R.string.notify_subscribers), color = MaterialTheme.colorScheme.onPrimary, fontSize = 18.sp) },
        navigationIcon = {
            IconButton(onClick = backPressed) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = MaterialTheme.colorScheme.onPrimary)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
}

/**
 * The notify sheet's send button: the form's choices go to the subscribers of the selected
 * maintenance; the view model closes the sheet through notifyState once the server answers.
 */
@Composable
fun notifySubscribersFab(
    notifyState: MutableState<Boolean>,
    backPressed: () -> Unit,
    context: android.content.Context,
    focusManager: androidx.compose.ui.platform.SoftwareKeyboardController?,
    viewModel: MaintenanceViewModel,
    navController: NavHostController,
    isNotify: Boolean
) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.CenterEnd) {
        // Uses the incident id, or the maintenance id when there is none. With neither id, a toast
        // appears and nothing is sent.
        androidx.compose.material3.ExtendedFloatingActionButton(
            onClick = {
                focusManager?.hide()
                val id = viewModel.incidentItem.incidentId ?: viewModel.incidentItem.maintenanceId
                if (id == null) showToast(context, R.string.some_error)
                else viewModel.notifySubscribers(id, isNotify, notifyState, navController)
            },
            containerColor = MaterialTheme.colorScheme.secondary
        ) {
            Text(stringResource(R.string.notify_subscribers), color = MaterialTheme.colorScheme.onSecondary)
        }
    }
}

/**
 * The notify sheet's options: for email, then for SMS subscribers, notify now, an hour or a day
 * before, when the maintenance starts and when it ends, and (unless it repeats daily) the
 * reminders before it starts. A loader covers the options while a request runs.
 */
@Composable
fun notifySubscribersBody(
    loadingState: State<LoadingStateForUserValidation>,
    backPressed: () -> Unit,
    viewModel: MaintenanceViewModel,
    navController: NavHostController,
    islifeCyleOwnerDestroyed: Boolean,
    notifyWhenMaintenanceStarts: MutableState<List<com.zoho.composeformlibrary.FieldState<String>>>,
    notifyWhenMaintenanceEnds: MutableState<List<com.zoho.composeformlibrary.FieldState<String>>>
) {
    // Inside the sheet, a back press runs backPressed, which closes the sheet.
    BackHandler { backPressed() }
    Box(modifier = Modifier.fillMaxSize()) {
        // The options scroll inside the sheet.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
            // The first commit's card content: the email group, a divider, then the SMS group.
            NotifySubscribersCardContent(4.dp, 6.dp, viewModel, LocalContext.current, 16.dp, 8.dp,
                notifyWhenMaintenanceStarts, notifyWhenMaintenanceEnds)(this)
        }
        // A centered spinner sits on top of the options while LOADING.
        if (loadingState.value is `LoadingStateForUserValidation$LOADING`) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = if (isDarkTheme()) colorScheme.primary else colorScheme.tertiary)
            }
        }
    }
}

/**
 * Renders one entry of the update history as a timeline row, with a status icon over a connector
 * line on the left and the header, description and footer on the right. A null isPrivate marks an
 * entry with email and SMS counts. Only a true isPrivate gives a "posted as private note by"
 * footer; others get "posted on".
 */
@SuppressLint("UnrememberedMutableState")
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@Composable
fun UpdateHistoryRow(
    updates: IncidentStatusUpdates,
    model : IncidentsViewModel,
    openDeleteDialog: MutableState<UpdateActionDialogState>,
    viewUpdateDetailDialog: MutableState<UpdateActionDialogState>,
    readAndWritePermission : Boolean,
    notificationPermission : Boolean,
    navController: NavHostController
) {
    // This row's own menu state, starting hidden with no entry.
    val viewMoreDialog = remember { mutableStateOf(UpdateActionDialogState(null, null, false)) }
    val primaryColor = MaterialTheme.colorScheme.onPrimary
    // IntrinsicSize.Max makes the row as tall as its tallest child, so the connector line's
    // fillMaxHeight stretches down to the bottom of the text.
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp
            )
            .height(IntrinsicSize.Max),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // The status icon sits on top of the connector line.
            Image(
                painter = painterResource(id = getIncidentStatusImage(updates.incidentStatusId.toString())),
                contentDescription = updates.incidentStatus,
                colorFilter =  ColorFilter.tint(primaryColor)
            )
            VerticalDivider(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight(),
                thickness = 0.dp,
                color = primaryColor.copy(alpha = 0.12f)
            )
        }
        Column(
            modifier = Modifier.padding(
                start = 10.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 16.dp
            ), horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 5.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(modifier = Modifier.weight(0.6f), verticalAlignment = Alignment.CenterVertically) {
                    // The lock appears only when isPrivate is true; false and null show no lock.
                    if(updates.isPrivate!=null) {
                        if(updates.isPrivate == true)
                            Image(
                                painter = painterResource(R.drawable.ic_lock),
                                contentDescription = stringResource(id = R.string.private_update),
                                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                                colorFilter = ColorFilter.tint(if (!isDarkTheme()) colorResource(R.color.red) else colorResource(R.color.red_dark))
                            )
                    }
                    Text(

                        text = updates.incidentStatus.toString(),
                        modifier = Modifier.basicMarquee(),
                        color = primaryColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // A non-null isPrivate gives weights of 0.6 and 0.2, a 3:1 split; a null one gives
                // 0.6 and 0.6, equal halves that make room for the counts.
                Row(modifier = Modifier.weight(if(updates.isPrivate!=null) 0.2f else 0.6f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically){

                    // The counts appear only when isPrivate is null.
                    if(updates.isPrivate==null) {
                        Icon(
                            painter = painterResource(R.drawable.ic_mail),
                            contentDescription = stringResource(id = R.string.notify_email_subscribers),
                            tint = primaryColor.copy(alpha = 0.6f)
                        )
                        Text(
                            text = updates.emailSentCount.toString(),
                            modifier = Modifier
                                .padding(
                                    start = 4.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = 0.dp
                                ),
                            color = primaryColor.copy(alpha = 0.6f),
                            fontSize = 12.sp
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_sms),
                            contentDescription = stringResource(R.string.notify_sms_subscribers),
                            tint = primaryColor.copy(alpha = 0.6f)
                        )
                        Text(
                            text = updates.smsSentCount.toString(),
                            modifier = Modifier
                                .padding(
                                    start = 4.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = 0.dp
                                ),
                            color = primaryColor.copy(alpha = 0.6f),
                            fontSize = 12.sp
                        )
                    }
                    // The more mark and its menu exist only for users with write access.
                    if (!isReadOnly()) {
                        Box(
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                viewMoreDialog.value = viewMoreDialog.value.copy(
                                    isVisible = true,
                                    incidentStatusUpdates = updates
                                )
                            }),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_more_right_aligned),
                                contentDescription = stringResource(R.string.view_more),
                                tint = primaryColor.copy(alpha = 0.6f)
                            )
                            // Edit update opens the caller's update detail sheet on this update.
                            val editUpdateAction = remember { mutableStateOf(false) }
                            // The menu's edit raises this local flag. During composition it opens
                            // the caller's detail sheet on this update and then resets itself.
                            if (editUpdateAction.value) {
                                viewUpdateDetailDialog.value = UpdateActionDialogState(incidentStatusUpdates = updates, isVisible = true)
                                editUpdateAction.value = false
                            }
                            // The menu needs a visible state that holds an update.
                            if (viewMoreDialog.value.isVisible && viewMoreDialog.value.incidentStatusUpdates != null) {
                                UpdateActionsDialog(
                                    updateActionDialogState = viewMoreDialog,
                                    optionsDialogExpanded = remember { mutableStateOf(false) },
                                    viewModel = model,
                                    editUpdateAction = editUpdateAction,
                                    maintenanceDialog = readAndWritePermission,
                                    incidentDialog = notificationPermission,
                                    navController = navController
                                )
                            }
                            // A delete picked in the menu asks first.
                            if (viewMoreDialog.value.action == "delete") {
                                // The cast requires a non-null activity.
                                ConfirmationActionsDialog(viewMoreDialog, model, LocalActivity.current as Activity)
                            }
                        }
                    }
                }
            }
            HtmlViewer(
                updates.incidentStatusDesc.toString(),
                color = primaryColor
            )
            Spacer(modifier = Modifier.height(10.dp))
            val formattedTime = parseDateTimeString(updates.statusUpdatedAt.toString())
            // When the author has no name, a fixed label is used instead.
            val updatedBy = updates.updatedBy?.name  ?: "Site24x7"
            // An unparsable time shows no footer line.
            if (formattedTime != null) {
                val dateText =
                    if(updates.isPrivate != true)
                        String.format(stringResource(R.string.maintenance_posted_on), formattedTime)
                    else
                        String.format(stringResource(R.string.posted_as_private_note_by), updatedBy, formattedTime)
                Text(
                    text = dateText,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = primaryColor.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    lineHeight = 20.sp
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

fun backTrackToHome(navController: NavHostController, maintenanceViewModel: MaintenanceViewModel) {
    // The refresh request is consumed: the previous entry receives "incident_refresh" true once,
    // and false on every other return.
    if (maintenanceViewModel.toRefresh) {
        maintenanceViewModel.toRefresh = false
        navController.previousBackStackEntry?.savedStateHandle?.set("incident_refresh", true)
    } else {
        navController.previousBackStackEntry?.savedStateHandle?.set("incident_refresh", false)
    }
   // The stack is popped only when the previous entry has a route; at the root nothing is popped.
   if (navController.previousBackStackEntry?.destination?.route.isNullOrEmpty().not()) {
       navController.popBackStack()
   }
}

// Incident statuses use codes 10-14, maintenance statuses 21-24
fun getIncidentStatusImage(status: String): Int {
    // Incident codes 10 to 14 and maintenance codes 21 to 24 get their icons. "14" and "24" both
    // give the resolved icon, and any other text, such as "99" or "null", gives the observing
    // icon.
    return when (status) {
        "11" -> R.drawable.ic_investigating
        "12" -> R.drawable.ic_identified
        "13" -> R.drawable.ic_observing
        "14" -> R.drawable.ic_resolved
        "21" -> R.drawable.ic_scheduled
        "22" -> R.drawable.ic_progress
        "23" -> R.drawable.ic_observing
        "24" -> R.drawable.ic_resolved
        "10" -> R.drawable.ic_acknowledged
        else -> R.drawable.ic_observing
    }
}


/**
 * Stores the picked item everywhere the detail screens read it. toUpdate is set last, after every
 * field is in place.
 */
fun updateData(item: Incidents, maintenanceViewModel: MaintenanceViewModel, incidentType: String) {
    maintenanceViewModel.incidentItem = item
    // The flow is set next to the plain field, so the cards that collect it recompose.
    maintenanceViewModel.incidentItemFlow.value = item
    maintenanceViewModel.incidentsStatus = incidentType
    // "scheduled" and "ongoing" build a maintenance item (the notify form reads its notify
    // preferences, frequency and components); a completed one clears it.
    if (incidentType == "scheduled" || incidentType == "ongoing") {
        maintenanceViewModel.maintenanceItem = MaintenanceIncident().apply {
            statuspageId = item.statuspageId
            isSite24x7Maintenance = item.isSite24x7Maintenance
            maintenanceId = item.maintenanceId
            maintenanceTitle = item.maintenanceTitle
            maintenanceDesc = item.maintenanceDesc
            maintenanceWillBeginAt = item.maintenanceBeganAt
            maintenanceWillEndAt = item.maintenanceEndedAt
            maintenanceStatus = item.maintenanceStatus
            maintenanceFreqId = item.maintenanceFreqId
            maintenanceFreqInfo = item.maintenanceFreqInfo
            maintenanceNotifyPref = item.maintenanceNotifyPref
            maintenanceNotifyCustomPref = item.maintenanceNotifyCustomPref
            // The component copies keep only the page id, component id, name and isGroup.
            val affectedComponent = ArrayList<IncidentAffectedComponents>()
            item.maintenanceAffectedComponents.forEach {
                val affectedComp = IncidentAffectedComponents()
                affectedComp.statuspageId = it.statuspageId
                affectedComp.componentId = it.componentId
                affectedComp.displayName = it.displayName
                affectedComp.isGroup = it.isGroup
                affectedComponent.add(affectedComp)
            }
            maintenanceAffectedComponents = affectedComponent
        }
    } else
        maintenanceViewModel.maintenanceItem = null
    maintenanceViewModel.toUpdate.value = true
}

/**
 * Back from incident details with a refresh hint. An open sheet is closed first, and that press
 * does not navigate.
 */
fun backTrackToHome(navController: NavHostController, bottomSheetState: ModalBottomSheetState, coroutineScope: CoroutineScope, incidentsViewModel: IncidentsViewModel) {
    // An open bottom sheet is closed first instead of navigating back
    if (bottomSheetState.isVisible) {
        coroutineScope.launch { hideBottomSheet(bottomSheetState) }
        return
    }
    // The refresh request is consumed here, so the hint is true only once.
    if (incidentsViewModel.toRefresh) {
        incidentsViewModel.toRefresh = false
        navController.previousBackStackEntry?.savedStateHandle?.set("incident_refresh", true)
    } else {
        navController.previousBackStackEntry?.savedStateHandle?.set("incident_refresh", false)
    }
    // The stack is popped only when the previous entry has a route.
    if (navController.previousBackStackEntry?.destination?.route.isNullOrEmpty().not()) {
        navController.popBackStack()
    }
}

@Composable
fun UpdateActionsDialog(updateActionDialogState: MutableState<UpdateActionDialogState>, optionsDialogExpanded: MutableState<Boolean>, viewModel: IncidentsViewModel, editUpdateAction: MutableState<Boolean>, maintenanceDialog: Boolean, incidentDialog: Boolean, navController: NavHostController) {
    // expanded follows isVisible, and a dismiss hides the menu while keeping its entry. focusable
    // = false keeps focus in the window below.
    DropdownMenu(containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(28.dp), properties = PopupProperties(focusable = false), expanded = updateActionDialogState.value.isVisible, onDismissRequest = {
        updateActionDialogState.value = updateActionDialogState.value.copy(isVisible = false)
    }) {
        val component = updateActionDialogState.value.incidentAffectedComponent
        val update = updateActionDialogState.value.incidentStatusUpdates
        // An affected component offers to edit its outage times or remove it; an update to edit or
        // delete it (the menu items of the first commit's handler, SettingsScreenKtExternalSyntheticLambda18
        // kinds 2 and 3).
        listOf(if (component != null) Actions.EditDuration else Actions.EditUpdate, Actions.Delete).forEach { item ->
            DropdownMenuItem(text = { Text(text = stringResource(item.title), fontSize = 15.sp) }, onClick = {
                optionsDialogExpanded.value = false
                if (item.action == "Edit") {
                    // The entry and its form are both set before the flag flips, so the edit sheet
                    // opens with both in place.
                    if (component != null) {
                        // Records the tap as an analytics event before the item and its form are
                        // stored.
                        AppticsEvents.addEvent("Tapped_Edit_Duration_Action-INCIDENT_DETAILS", null)
                        viewModel.updateOutageItem = component
                        viewModel.editAffComponentForm = EditAffectedComponentForm(viewModel.resourcesProvider, timeZone(viewModel.context).orEmpty(), component)
                    } else {
                        AppticsEvents.addEvent("Tapped_Edit_Update_Action-INCIDENT_DETAILS", null)
                        update?.let { viewModel.updateItem = it }
                        viewModel.editUpdateForm = EditUpdateForm(viewModel.resourcesProvider, timeZone(viewModel.context).orEmpty(), viewModel)
                    }
                    // The menu state is reset before the edit flag flips, so the menu does not
                    // reopen behind the sheet.
                    updateActionDialogState.value = UpdateActionDialogState()
                    editUpdateAction.value = true
                } else {
                    AppticsEvents.addEvent(if (component != null) "Tapped_Delete_Affected_Component_Action-INCIDENT_DETAILS"
                        else "Tapped_Delete_Update_Action-INCIDENT_DETAILS", null)
                    // Delete only asks first: the row's confirmation takes the entry with action
                    // "delete". Nothing is removed here.
                    updateActionDialogState.value = UpdateActionDialogState(update, null, component, false, "delete")
                }
            })
        }
    }
}
