package com.zoho.mestatusiq.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.navigation.BottomBarScreen.More
import com.zoho.mestatusiq.ui.ProgressDialog
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.ConnectivityObserver
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.viewmodel.MSPDashboardViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import kotlin.jvm.internal.SpreadBuilder
import kotlinx.coroutines.launch

@Composable
fun LeftNavigationRailDrawerContent(
    navController: NavHostController, mainViewModel: MainViewModel
) {
    // List order fixes the indices used for selection, so index 0 (AlertList) is the item shown as
    // selected on first composition.
    val screens =
        listOf(More.AlertList, More.Components, More.Settings)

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
                    painter = painterResource(id = if (rememberSaveableShow.intValue == index) screen.iconFilled else screen.icon),
                    contentDescription = null
                )
            }, label = {
                Text(
                    text = stringResource(id = screen.title), maxLines = 1
                )
            }, selected = rememberSaveableShow.intValue == index, onClick = {
                rememberSaveableShow.intValue = index
                when (screen) {
                    More.AlertList -> {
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

                    More.Components -> {
                        navController.navigate("${screen.route}?moreScreenAction=true") {
                            popUpTo(navController.graph.startDestinationId) { inclusive = false }
                            launchSingleTop = true
                        }
                        mainViewModel.viewModelScope.launch { mainViewModel.triggerSharedFunction(Unit) }
                    }

                    More.Settings -> {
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
        listOf(More.AlertList, More.Components, More.Settings)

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
                    text = stringResource(id = screen.title), maxLines = 1
                )
            }, icon = {
                Icon(
                    painter = painterResource(id = if (rememberSaveableSlectedName.intValue == index) screen.iconFilled else screen.icon),
                    contentDescription = null
                )
            }, selected = rememberSaveableSlectedName.intValue == index, onClick = {
                rememberSaveableSlectedName.intValue = index
                when (screen) {
                    More.AlertList -> {
                        navController.navigate("${screen.route}?moreScreenAction=true") {
                            popUpTo(navController.graph.startDestinationId) { inclusive = false }
                            launchSingleTop = true
                        }
                        mainViewModel.viewModelScope.launch { mainViewModel.triggerSharedFunction(Unit) }
                    }

                    More.Components -> {
                        navController.navigate("${screen.route}?moreScreenAction=true") {
                            popUpTo(navController.graph.startDestinationId) { inclusive = false }
                            launchSingleTop = true
                        }
                        mainViewModel.viewModelScope.launch { mainViewModel.triggerSharedFunction(Unit) }
                    }

                    More.Settings -> {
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
fun MSPDashboardScreen(
    navController: NavHostController,
    mspDashboardViewModel: MSPDashboardViewModel = hiltViewModel()
) {
    val result by mspDashboardViewModel.resultFlow.collectAsState()
    // START(null) is shown until the flow emits for the first time.
    val userValidState by mspDashboardViewModel.userValidState.collectAsState(
        initial = LoadingStateForUserValidation.START(null)
    )
    val progressDialogVisible =
        mspDashboardViewModel.progressDialogState.collectAsState(initial = false).value

    // rememberSaveable keeps the open search field and its text across rotation and process
    // recreation.
    var isSearchActive by rememberSaveable { mutableStateOf(false) }
    var searchQuery by rememberSaveable { mutableStateOf("") }

    val context = LocalContext.current
    val activity = LocalActivity.current
    val applicationContext = StatusIqApplication.instance.applicationContext
    // The initial value is read synchronously from the current connection, so the first frame
    // reflects real connectivity instead of waiting for the first emission.
    val connectivityStatus by SpreadBuilder(applicationContext).observe().collectAsState(
        initial = if (isConnectedToInternet(context)) ConnectivityObserver.Status.Available
        else ConnectivityObserver.Status.Unavailable
    )

    // System bar insets, widened at the sides by the display cutout
    val layoutDirection = LocalLayoutDirection.current
    val insetPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )

    // This mirrors progressDialogVisible through a LaunchedEffect, so the dialog shows or hides
    // one recomposition after the flow changes.
    var showLoadingDialog by remember { mutableStateOf(false) }
    // Plain remember resets this to true on configuration change. It flips to false only once, on
    // the first Available status, and nothing sets it back.
    var isFirstLoad by remember { mutableStateOf(true) }

    // The top bar uses only the start, top and end insets. The bottom system bar inset is not
    // applied here.
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = insetPadding.calculateStartPadding(layoutDirection),
                        top = insetPadding.calculateTopPadding(),
                        end = insetPadding.calculateEndPadding(layoutDirection)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isSearchActive) {
                    TextField(
                        value = searchQuery,
                        onValueChange = { searchQuery = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.app_name),
                        modifier = Modifier.weight(1f),
                        maxLines = 1
                    )
                }
                // Closing the search also clears the query, so reopening always starts with an
                // empty field.
                IconButton(onClick = {
                    if (isSearchActive) searchQuery = ""
                    isSearchActive = !isSearchActive
                }) {
                    Icon(
                        imageVector = if (isSearchActive) Icons.Default.Close else Icons.Default.Search,
                        contentDescription = null
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        LaunchedEffect(progressDialogVisible) {
            showLoadingDialog = progressDialogVisible
        }
        LaunchedEffect(connectivityStatus) {
            // Keyed on connectivityStatus, this re-checks on every status change, but the
            // assignment can happen at most once.
            if (isFirstLoad && connectivityStatus == ConnectivityObserver.Status.Available) {
                isFirstLoad = false
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        )
    }

    // The dialog is drawn after the Scaffold, so it sits above the whole screen, including the top
    // bar.
    if (showLoadingDialog) {
        // The dismiss callback is empty, so the user cannot close the dialog. It goes away only
        // when progressDialogState emits false.
        ProgressDialog(stringResource(id = R.string.loading)) {}
    }

    // While enabled is false this handler never runs, and back presses go to the next handler.
    BackHandler(enabled = false) {
        if (isSearchActive) {
            isSearchActive = false
            searchQuery = ""
        } else {
            activity?.finish()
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
                    BottomBar(navType, navController, mainViewModel)
                }
            }
        ) {
            MainScreenNavigation(
                mainNavController = mainNavController, navController = navController,
                contentType = contentType, navType = navType, mainViewModel = mainViewModel
            )
        }

    }
}
