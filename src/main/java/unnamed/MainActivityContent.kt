/*
 * Builds the activity's whole Compose tree. The theme follows the settings' theme stream, and once
 * the splash view model emits a start destination, the nav graph, demo back handling, launch
 * handling and the assistant sheet are composed around the current route. That route, read from
 * the back stack, decides whether back signs out and whether the assistant can show. It also
 * re-keys the effect that opens a pending deep-link route. Changes to the loading and
 * voice-assistant flags each re-run contentEffect, which navigates and then lowers the flag.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.navigation.SetUpNavGraph
import com.zoho.mestatusiq.ui.theme.StatusIqTheme
import com.zoho.mestatusiq.util.DevicePosture
import com.zoho.mestatusiq.viewmodel.SplashViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * MainActivity's content: the app theme and, once the splash view model has chosen the start
 * destination, the navigation graph, the launch handling (showContent) and the route, loading and
 * voice-assistant effects.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun MainActivityContent(activity: MainActivity, layoutState: StateFlow<DevicePosture>) {
    // collectAsState recomposes the themed tree each time the settings' theme stream emits.
    val theme by activity.userSettings.themeStream.collectAsState()
    StatusIqTheme(theme = theme as com.zoho.mestatusiq.data.AppTheme, content = {
        val splashViewModel: SplashViewModel = viewModel(viewModelStoreOwner = activity)
        val startDestination by splashViewModel.startDestination.collectAsState()
        val windowSize = calculateWindowSizeClass(activity)
        val posture by layoutState.collectAsState()
        val navController = rememberNavController()
        val start = startDestination
        // Nothing is shown until the splash view model has chosen where to start.
        if (start != null) {
            // Observing the back stack entry recomposes on each navigation, so route tracks the
            // screen currently shown.
            val entry by navController.currentBackStackEntryAsState()
            val route = entry?.destination?.route
            // Demo mode counts only once a screen other than onboarding is shown.
            val demo = route != null && route != "on_boarding_screen" && DemoModeManager.isDemoModeEnabled()
            Box(Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxSize()) {
                    if (demo) {
                        // The sign-out coroutine is launched in the event tracker's scope rather
                        // than in a composition scope.
                        BackHandler { activity.eventTracker.scope.launch { activity.eventTracker.setLoggedOut() } }
                    }
                    // weight(1f) gives the nav graph all the column height that is left.
                    Box(Modifier.weight(1f)) {
                        SetUpNavGraph(navController, start, activity.userSettings, windowSize.widthSizeClass, posture, activity.zPreferenceUtil)
                    }
                }
                // showContent is called with activity as its receiver, through with(activity). A
                // null route is passed as an empty string.
                with(activity) { navController.showContent(route ?: "") }
                // The assistant opens over the signed-in screens, never over onboarding.
                val assistantShown by activity.assistantLaunchState.state.collectAsState()
                if (assistantShown && route != null && route != "on_boarding_screen") {
                    AssistantUi.AssistantSheet(activity, navController)
                }
            }
            // Keyed on route, so a pending deep-link route is tried again after each navigation
            // until a signed-in screen shows.
            LaunchedEffect(route, activity) { openPendingRoute(activity, route, navController) }
            val loading by activity.loadingFlag.collectAsState()
            // The key is the collected value, so the effect re-runs whenever the loading flag
            // changes. The flow itself is passed so that contentEffect can lower it. Variant 0
            // opens the maintenance list.
            LaunchedEffect(loading, navController, activity) { contentEffect(activity.loadingFlag, navController, 0) }
            val assistantOpen by activity.voiceAssistantOpen.collectAsState()
            // Same pattern with variant 1, which opens the home screen when the voice-assistant
            // flag is raised.
            LaunchedEffect(assistantOpen, navController, activity) { contentEffect(activity.voiceAssistantOpen, navController, 1) }
        }
    }, dataStore = activity.zPreferenceUtil)
}
