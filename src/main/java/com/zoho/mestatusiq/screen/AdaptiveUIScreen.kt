@file:JvmName("MainScreenKt")
@file:JvmMultifileClass

package com.zoho.mestatusiq.screen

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
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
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
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.getDurationStringFor
import com.zoho.mestatusiq.util.getLongOfDate
import com.zoho.mestatusiq.util.getMaintenanceState
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MSPDashboardViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import com.zoho.mestatusiq.viewmodel.WebviewViewModel
import com.zoho.mestatusiq.util.NetworkConnectivityObserver
import com.zoho.mestatusiq.util.setMspZaaid
import com.zoho.mestatusiq.data.Customer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Headers
import retrofit2.HttpException
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.NavigationBar
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.navigation.NavGraph.Companion.findStartDestination
import coil.compose.rememberImagePainter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zoho.mestatusiq.navigation.`BottomBarScreen$More`

// Home screen: the adaptive layout, the navigation rail and drawer, the tab host (moved out of
// MainScreen.kt) and the bottom bar (moved out of MainScreenKt.kt).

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
        // The drawer lists the same destinations as the rail and navigates this screen's controller.
        PermanentNavigationDrawer(
            drawerContent = {
                LeftNavigationDrawerContent(
                    navController = navController,
                    mainViewModel = viewModel,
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


@Composable
fun LeftNavigationRailDrawerContent(
    navController: NavHostController, mainViewModel: MainViewModel
) {
    // List order fixes the indices used for selection, so index 0 (AlertList) is the item shown as
    // selected on first composition.
    val screens =
        listOf(More.INCIDENTS, More.MAINTENANCE, More.INSTANCE)

    // The saved index is set only on tap, so it survives configuration changes but does not follow
    // back navigation or routes opened elsewhere.
    val rememberSaveableShow = rememberSaveable {
        mutableIntStateOf(0)
    }

    NavigationRail(
        containerColor = MaterialTheme.colorScheme.primary,
        header = {}
    ) {
        screens.forEachIndexed { index, screen ->
            NavigationRailItem(icon = {
                Icon(
                    painter = painterResource(id = screen.icon),
                    contentDescription = null
                )
            }, label = {
                Text(
                    text = screen.title, maxLines = 1
                )
            }, selected = rememberSaveableShow.intValue == index, onClick = {
                rememberSaveableShow.intValue = index
                when (screen) {
                    More.INCIDENTS -> {
                        // Popping to the start destination (kept, not inclusive) leaves at most
                        // the start plus this screen on the stack. launchSingleTop stops repeated
                        // taps from stacking copies of the same route.
                        navController.navigate("${screen.route}?moreScreenAction=true") {
                            popUpTo(navController.graph.startDestinationId) { inclusive = false }
                            launchSingleTop = true
                        }
                        // Runs after navigate() has been requested, so the shared event is sent
                        // once the target route is on the back stack.
                        mainViewModel.viewModelScope.launch { mainViewModel.triggerSharedFunction(Unit) }
                    }

                    More.MAINTENANCE -> {
                        navController.navigate("${screen.route}?moreScreenAction=true") {
                            popUpTo(navController.graph.startDestinationId) { inclusive = false }
                            launchSingleTop = true
                        }
                        mainViewModel.viewModelScope.launch { mainViewModel.triggerSharedFunction(Unit) }
                    }

                    More.INSTANCE -> {
                        navController.navigate("${screen.route}?moreScreenAction=true") {
                            popUpTo(navController.graph.startDestinationId) { inclusive = false }
                            launchSingleTop = true
                        }
                        mainViewModel.viewModelScope.launch { mainViewModel.triggerSharedFunction(Unit) }
                    }

                    else -> {}
                }
            })
        }
    }
}

@Composable
fun LeftNavigationDrawerContent(
    navController: NavHostController, mainViewModel: MainViewModel, modifier: Modifier = Modifier
) {
    val screens =
        listOf(More.INCIDENTS, More.MAINTENANCE, More.INSTANCE)

    // This selection is separate from the rail's, so switching between rail and drawer layouts
    // does not carry the highlighted item over.
    val rememberSaveableSlectedName = rememberSaveable {
        mutableIntStateOf(0)
    }

    // The width is capped at 270dp but can shrink to its content. The 24dp horizontal padding sits
    // inside the primary-colored background.
    Column(
        modifier = Modifier
            .widthIn(max = 270.dp)
            .wrapContentWidth()
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.primary)
            .padding(horizontal = 24.dp)
    ) {

        // The bottom padding comes out of the 100dp height, leaving 84dp for the drawable.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .size(100.dp)
                .padding(bottom = 16.dp),
            painter = painterResource(id = R.drawable.ic_launcher_foreground),
            contentDescription = stringResource(
                id = R.string.app_name
            ),
            alignment = Alignment.Center
        )

        screens.forEachIndexed { index, screen ->
            NavigationDrawerItem(label = {
                Text(
                    text = screen.title, maxLines = 1
                )
            }, icon = {
                Icon(
                    painter = painterResource(id = screen.icon),
                    contentDescription = null
                )
            }, selected = rememberSaveableSlectedName.intValue == index, onClick = {
                rememberSaveableSlectedName.intValue = index
                when (screen) {
                    More.INCIDENTS -> {
                        navController.navigate("${screen.route}?moreScreenAction=true") {
                            popUpTo(navController.graph.startDestinationId) { inclusive = false }
                            launchSingleTop = true
                        }
                        mainViewModel.viewModelScope.launch { mainViewModel.triggerSharedFunction(Unit) }
                    }

                    More.MAINTENANCE -> {
                        navController.navigate("${screen.route}?moreScreenAction=true") {
                            popUpTo(navController.graph.startDestinationId) { inclusive = false }
                            launchSingleTop = true
                        }
                        mainViewModel.viewModelScope.launch { mainViewModel.triggerSharedFunction(Unit) }
                    }

                    More.INSTANCE -> {
                        navController.navigate("${screen.route}?moreScreenAction=true") {
                            popUpTo(navController.graph.startDestinationId) { inclusive = false }
                            launchSingleTop = true
                        }
                        mainViewModel.viewModelScope.launch { mainViewModel.triggerSharedFunction(Unit) }
                    }

                    else -> {}
                }
            })
        }
    }
}

@Composable
fun MainScreen(
    mainNavController: NavHostController,
    navController: NavHostController,
    navType: NavType,
    contentType: AppContentType,
    mainViewModel: MainViewModel
) {

    Row(Modifier.fillMaxSize()) {

        // The rail shows only for HALF_NAVIGATION and the bottom bar only for BOTTOM_NAVIGATION.
        // For any other NavType this composable shows neither.
        AnimatedVisibility(visible = navType == NavType.HALF_NAVIGATION) {
            LeftNavigationRailDrawerContent(
                navController = navController,
                mainViewModel = mainViewModel
            )
        }

        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            bottomBar = {
                AnimatedVisibility(visible = navType == NavType.BOTTOM_NAVIGATION) {
                    // The bottom bar and the rail receive the same navController and view model,
                    // so either one drives the same navigation graph.
                    BottomNavigationBar(navController, mainViewModel)
                }
            }
        ) {
            // The selected tab picks the start: 0 is "Incidents", 1 "Maintenance", any other "More".
            val selectedTab = mainViewModel.selectedTab
            BottomNavGraph(
                mainNavController, navController,
                if (selectedTab == 0) "Incidents" else if (selectedTab == 1) "Maintenance" else "More",
                navType, contentType, mainViewModel
            )
        }

    }
}


@Composable
fun BottomNavigationBar(navController: NavHostController, mainViewModel: MainViewModel) {
    val items = listOf(
        `BottomBarScreen$More`.INCIDENTS,`BottomBarScreen$More`.MAINTENANCE,`BottomBarScreen$More`.INSTANCE
    )
    // Seeded once from the view model and kept across recreation. Only the icon choice reads this
    // copy; labels and the selected flag read mainViewModel.selectedTab directly.
    val selectedItem by rememberSaveable {
        mutableIntStateOf(
            mainViewModel.selectedTab
        )
    }
    NavigationBar(
        containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background,
    ) {
        // Index order must match the `items` list: 0 is Ongoing, 1 is Resolved, and any other
        // index is More, labelled as maintenance.
        items.forEachIndexed { index, screen ->
            val appImageIcons = when (index) {
                0 -> {
                    if (selectedItem == 0) R.mipmap.ic_component_filter else R.drawable.ic_component
                }
                1 -> {
                    if (selectedItem == 1) R.mipmap.ic_resolved_filter else R.drawable.clock_history
                }
                else -> {
                    if (selectedItem == 2) R.mipmap.ic_incidents_filter else R.drawable.ic_confirm
                }
            }
            BottomNavigationItem(
                icon = {
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
                        Image(
                            painter=rememberImagePainter(data = appImageIcons),
                            contentDescription = null,
                            modifier = Modifier.size(25.dp).clip(RoundedCornerShape(2.dp))
                        )
                    }
                    else {
                        Image(
                            bitmap = ImageBitmap.imageResource(appImageIcons),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                },
                selected = mainViewModel.selectedTab == index,
                label = {
                    when(index){
                        0->{
                            Text(
                                text = stringResource(R.string.ongoing),
                                color = if (mainViewModel.selectedTab == 0) Color(0xFFDE042A) else if(isDarkTheme()) Color.Gray else Color.LightGray,
                                fontSize = if(mainViewModel.selectedTab == 0) 14.sp else 13.5.sp,
                                fontWeight = if(mainViewModel.selectedTab == 0) FontWeight.W700 else FontWeight.W600
                            )
                        }
                        1->{
                            Text(
                                text = stringResource(R.string.resolved),
                                color = if (mainViewModel.selectedTab == 1) Color(0xFFDE042A) else if(isDarkTheme()) Color.Gray else Color.LightGray,
                                fontSize = if( mainViewModel.selectedTab == 1) 14.sp else 13.5.sp,
                                fontWeight = if( mainViewModel.selectedTab == 1) FontWeight.W700 else FontWeight.W600
                            )
                        }
                        else->{
                            Text(
                                text = stringResource(R.string.maintenance),
                                color = if (mainViewModel.selectedTab == 2) Color(0xFFDE042A) else if(isDarkTheme()) Color.Gray else Color.LightGray,
                                fontSize = if( mainViewModel.selectedTab == 2) 14.sp else 13.5.sp,
                                fontWeight = if( mainViewModel.selectedTab == 2) FontWeight.W700 else FontWeight.W600
                            )
                        }
                    }
                },
                selectedContentColor = if(isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary,
                unselectedContentColor = if (isDarkTheme()) Color.Gray else Color.LightGray,
                alwaysShowLabel = true,
                modifier = Modifier.fillMaxSize(),
                onClick = {
                    mainViewModel.selectedTab = index
                    navController.navigate(screen.route) {
                        // Popping to the start destination keeps tab switches from growing the
                        // back stack. saveState with restoreState brings each tab back as it was
                        // left.
                        popUpTo(navController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // Tapping the current tab does not push a second copy of it.
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            )
        }
    }
}
