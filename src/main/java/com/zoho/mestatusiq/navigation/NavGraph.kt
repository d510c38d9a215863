/*
 * Creates two Compose navigation hosts. SetUpNavGraph derives a navigation style and a content
 * layout from the window width class and the fold posture, then hosts the top-level graph.
 * BottomNavGraph hosts a second graph on its own controller, using choices its caller passes in.
 * Each host builds a NavGraphLambda and invokes it on the NavHost builder to register its
 * destinations.
 */
package com.zoho.mestatusiq.navigation

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.DevicePosture
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.mestatusiq.util.isTablet
import com.zoho.mestatusiq.viewmodel.MainViewModel

/**
 * navController drives this host; mainNavController is only handed on to NavGraphLambda, along
 * with the layout choices the caller already computed.
 */
@Composable
fun BottomNavGraph(
    mainNavController: NavHostController,
    navController: NavHostController,
    startDestination: String,
    navType: NavType,
    contentType: AppContentType,
    mainViewModel: MainViewModel
) {
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        // The tab destinations (StatusPages, Incidents, Maintenance, Subscribers, More) are the
        // bottom navigation graph, NavGraphLambda's fifth kind.
        NavGraphLambda(mainNavController, navController, contentType, navType, mainViewModel).invoke(this)
    }
}

@Composable
fun SetUpNavGraph(
    navController: NavHostController,
    startDestination: String,
    userSettings: UserSettings,
    windowSize: WindowWidthSizeClass,
    foldingDevicePosture: DevicePosture,
    secretBytes: SecretBytes
) {
    // Left unassigned so every when branch must set it exactly once, which keeps it decided
    // together with navType.
    val contentType: AppContentType
    val navType: NavType = when (windowSize) {
        WindowWidthSizeClass.Compact -> {
            contentType = AppContentType.LIST_ONLY
            NavType.BOTTOM_NAVIGATION
        }

        WindowWidthSizeClass.Medium -> {
            // Tablets get list and detail side by side; otherwise Medium behaves like Compact,
            // e.g. isTablet() false gives LIST_ONLY with BOTTOM_NAVIGATION.
            contentType =
                if (isTablet()) AppContentType.LIST_AND_DETAIL else AppContentType.LIST_ONLY
            NavType.BOTTOM_NAVIGATION
        }

        WindowWidthSizeClass.Expanded -> {
            contentType =
                if (isTablet()) AppContentType.LIST_AND_DETAIL else AppContentType.LIST_ONLY

            if (foldingDevicePosture is DevicePosture.BookPosture) {
                NavType.HALF_NAVIGATION
            } else if (isTablet()) {
                NavType.HALF_NAVIGATION
            } else {
                NavType.HALF_NAVIGATION
            }
        }

        else -> {
            // Fallback for width classes not matched above.
            contentType = AppContentType.LIST_ONLY
            NavType.BOTTOM_NAVIGATION
        }
    }
    println(windowSize)
    // The routes are the app's top-level graph (NavGraphLambda kind 0).
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        NavGraphLambda(navController, contentType, navType, userSettings, secretBytes, 0).invoke(this)
    }
}
