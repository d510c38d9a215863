/*
 * Builds the home screen. AdaptiveUIScreen makes one inner NavHostController for the tabs and
 * passes it, with the shared MainViewModel, to MainScreen. MainScreen shows a navigation rail for
 * HALF_NAVIGATION or a bottom bar for BOTTOM_NAVIGATION, and a permanent drawer wraps MainScreen
 * for PERMANENT_NAVIGATION_DRAWER. All three menus navigate that same inner controller among the
 * Incidents, Maintenance and More.INSTANCE routes, while mainNavController is only passed through.
 * The rail and the drawer each keep their own saved selection index and call triggerSharedFunction
 * after navigating; the bottom bar reads and writes mainViewModel.selectedTab. The file
 * annotations compile these functions into the multifile facade class MainScreenKt.
 */
@file:JvmName("MainScreenKt")
@file:JvmMultifileClass

package com.zoho.mestatusiq.screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.PermanentNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.zoho.mestatusiq.R
import androidx.compose.runtime.currentComposer
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.navigation.`BottomBarScreen$More` as More
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MainViewModel
import kotlinx.coroutines.launch
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.NavigationBar
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.navigation.NavGraph.Companion.findStartDestination
import coil.compose.rememberImagePainter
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
    // The flag is written during composition, so it is set again on every recomposition while
    // isFromNotification is true. Nothing in this function ever sets it back to false.
    if (isFromNotification) {
        viewModel.toRefresh = true
    }
    // This controller is separate from mainNavController and is remembered across recompositions.
    // The drawer and MainScreen must receive this same instance, or drawer taps would drive a host
    // that is not on screen.
    val navController = rememberNavController()
    // Bottom and half navigation both take the else branch; MainScreen then chooses between the
    // rail and the bottom bar.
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
            MainScreen(
                mainNavController,
                navController,
                navType,
                contentType ,
                viewModel
            )
        }
    } else {
        // Both branches pass identical arguments, so switching layout keeps the same inner
        // controller and view model.
        MainScreen(
            mainNavController,
            navController,
            navType,
            contentType,
            viewModel
        )
    }
}


/**
 * This is the rail shown for HALF_NAVIGATION. Its highlight comes from a local saved index, not
 * from mainViewModel.selectedTab, so the rail and the bottom bar can highlight different entries.
 */
@Composable
fun LeftNavigationRailDrawerContent(
    navController: NavHostController, mainViewModel: MainViewModel
) {
    // The list order fixes the indices 0, 1 and 2 that the selected check compares against.
    val screens =
        listOf(More.INCIDENTS, More.MAINTENANCE, More.INSTANCE)

    // The index starts at 0 (Incidents) and, being saveable, survives recreation such as rotation.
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
                    // The three branches differ only in the route. Each appends
                    // "?moreScreenAction=true", so the target destination's route must accept that
                    // query argument for navigate to find a match.
                    More.INCIDENTS -> {
                        // Popping to the start screen (kept, not inclusive) leaves at most
                        // the start plus this screen on the stack. launchSingleTop stops repeated
                        // taps from stacking copies of the same route.
                        navController.navigate("${screen.route}?moreScreenAction=true") {
                            popUpTo(navController.graph.findStartDestination().id) { inclusive = false }
                            launchSingleTop = true
                        }
                        // This is launched after navigate regardless of the result, so a repeated
                        // tap that launchSingleTop turns into a no-op still triggers the shared
                        // function.
                        mainViewModel.viewModelScope.launch { mainViewModel.triggerSharedFunction(Unit) }
                    }

                    More.MAINTENANCE -> {
                        navController.navigate("${screen.route}?moreScreenAction=true") {
                            popUpTo(navController.graph.findStartDestination().id) { inclusive = false }
                            launchSingleTop = true
                        }
                        mainViewModel.viewModelScope.launch { mainViewModel.triggerSharedFunction(Unit) }
                    }

                    More.INSTANCE -> {
                        navController.navigate("${screen.route}?moreScreenAction=true") {
                            popUpTo(navController.graph.findStartDestination().id) { inclusive = false }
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

/**
 * This is the drawer used by PERMANENT_NAVIGATION_DRAWER. It has the same three entries and
 * navigation calls as the rail, with its own saved index starting at 0.
 */
@Composable
fun LeftNavigationDrawerContent(
    navController: NavHostController, mainViewModel: MainViewModel, modifier: Modifier = Modifier
) {
    val screens =
        listOf(More.INCIDENTS, More.MAINTENANCE, More.INSTANCE)

    // This index is independent of the rail's, so a change of navType starts each menu from its
    // own saved selection.
    val rememberSaveableSlectedName = rememberSaveable {
        mutableIntStateOf(0)
    }

    // The caller's modifier comes first: 160 dp side padding, then sizeIn(maxWidth = 200.dp). That
    // cap is tighter than widthIn(max = 270.dp), so the column is at most 200 dp wide. After the
    // 24 dp inner padding on each side, items get at most 152 dp.
    Column(
        modifier = modifier
            .widthIn(max = 270.dp)
            .wrapContentWidth()
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.primary)
            .padding(horizontal = 24.dp)
    ) {

        // The padding comes after size, so it sits inside the 100 dp height and leaves 84 dp for
        // the logo.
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

        // Items follow the order of screens; a tap stores the index before navigating, so the
        // highlight moves even if navigation is a no-op.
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
                            // Unlike the rail, this pops to graph.startDestinationId rather than
                            // findStartDestination().id. The two differ when the start destination
                            // is a nested graph: startDestinationId is that graph's id, while
                            // findStartDestination walks down to its leaf destination.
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

/**
 * MainScreen lays out the optional rail at the left and the Scaffold after it in one Row. Both
 * menus get the inner controller, and only the Scaffold content also gets mainNavController.
 */
@Composable
fun MainScreen(
    mainNavController: NavHostController,
    navController: NavHostController,
    navType: NavType,
    contentType: AppContentType,
    mainViewModel: MainViewModel
) {

    Row(Modifier.fillMaxSize()) {

        // Visibility follows navType, so a change of window class animates the rail in or out.
        // While hidden, the rail takes no width.
        AnimatedVisibility(visible = navType == NavType.HALF_NAVIGATION) {
            LeftNavigationRailDrawerContent(
                navController = navController,
                mainViewModel = mainViewModel
            )
        }

        // The Row has no weights, so the rail is measured first and fillMaxSize gives the Scaffold
        // the remaining width.
        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            bottomBar = {
                AnimatedVisibility(visible = navType == NavType.BOTTOM_NAVIGATION) {
                    BottomNavigationBar(navController, mainViewModel)
                }
            }
        ) {
            // The content object is built from both controllers, the content type, the nav type
            // and the view model. It is then called with the Scaffold's inner padding, the current
            // composer and 0 as the changed mask.
            MainScreenKtExternalSyntheticLambda8(mainNavController, navController, contentType, navType, mainViewModel)(it, currentComposer, 0)
        }

    }
}


/**
 * The bottom bar, shown only for BOTTOM_NAVIGATION. Its selection lives in
 * mainViewModel.selectedTab, so it survives as long as the view model rather than this composable.
 */
@Composable
fun BottomNavigationBar(navController: NavHostController, mainViewModel: MainViewModel) {
    // These entries match the rail and drawer order, so slot 2 is More.INSTANCE.
    val items = listOf(
        `BottomBarScreen$More`.INCIDENTS,`BottomBarScreen$More`.MAINTENANCE,`BottomBarScreen$More`.INSTANCE
    )
    // The icons, labels and selected flag follow mainViewModel.selectedTab, which a tap sets.
    val selectedItem = mainViewModel.selectedTab
    // The container uses the primary colour in dark theme and the background colour otherwise.
    NavigationBar(
        containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background,
    ) {
        // Index order must match the `items` list: 0 is Incidents, 1 is Maintenance, and any other
        // index is More; each label is its item's title.
        items.forEachIndexed { index, screen ->
            val appImageIcons = when (index) {
                // A slot shows its mipmap variant only when selectedTab equals that slot. For
                // example, selectedTab 1 gives ic_component, ic_resolved_filter and ic_confirm.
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
            // This is the Material (not Material3) item placed in a Material3 NavigationBar. Its
            // selected and unselected colours therefore come from its own parameters below.
            BottomNavigationItem(
                icon = {
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and later the icon is loaded through Coil's painter at 25 dp
                        // with 2 dp rounded corners. Older versions decode the resource as an
                        // ImageBitmap at 24 dp.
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
                        // The three label branches differ only in the selectedTab value they
                        // compare. A selected label is red 0xFFDE042A at 14 sp and weight W700. An
                        // unselected one is Gray in dark theme or LightGray otherwise, at 13.5 sp
                        // and weight W600.
                        0->{
                            Text(
                                text = screen.title,
                                color = if (mainViewModel.selectedTab == 0) Color(0xFFDE042A) else if(isDarkTheme()) Color.Gray else Color.LightGray,
                                fontSize = if(mainViewModel.selectedTab == 0) 14.sp else 13.5.sp,
                                fontWeight = if(mainViewModel.selectedTab == 0) FontWeight.W700 else FontWeight.W600
                            )
                        }
                        1->{
                            Text(
                                text = screen.title,
                                color = if (mainViewModel.selectedTab == 1) Color(0xFFDE042A) else if(isDarkTheme()) Color.Gray else Color.LightGray,
                                fontSize = if( mainViewModel.selectedTab == 1) 14.sp else 13.5.sp,
                                fontWeight = if( mainViewModel.selectedTab == 1) FontWeight.W700 else FontWeight.W600
                            )
                        }
                        else->{
                            Text(
                                text = screen.title,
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
                // Material3's bar gives its row only a minimum height: the item sets the bar's 80 dp.
                modifier = Modifier.height(80.dp),
                onClick = {
                    mainViewModel.selectedTab = index
                    navController.navigate(screen.route) {
                        // Popping to the leaf start destination keeps the stack at the start
                        // screen plus the current tab. saveState stores the back stack of the tab
                        // being left.
                        popUpTo(navController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // Reselecting the current tab does not stack a second copy of its route.
                        launchSingleTop = true
                        // Returning to a tab restores the back stack that saveState kept, instead
                        // of opening its route fresh.
                        restoreState = true
                    }
                }
            )
        }
    }
}

// The StatusPages tab of the bottom graph. This screen emits no content (moved out of
// IncidentPostmortemRowAndTabViews.kt, where it stood as the compiled restart group of an empty composable).
@Composable
fun StatusPagesScreen() {
}
