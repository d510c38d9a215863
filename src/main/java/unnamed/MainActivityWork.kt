package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.screen.IncidentsStatusPageSelection
import com.zoho.mestatusiq.screen.MaintenanceStatusPageSelection
import com.zoho.mestatusiq.util.DevicePosture
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

// The work MainActivity and its content start: the device posture from the window layout, the
// view model's messages, the onStop work, the launch requests the intents left in the stores,
// and the loading overlay shown while a launch is pending.

/** A half-opened vertical fold is a book; any other separating fold keeps its bounds and state. */
fun devicePosture(info: WindowLayoutInfo): DevicePosture {
    val fold = info.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull()
    return when {
        fold == null -> DevicePosture.NormalPosture
        fold.state == FoldingFeature.State.HALF_OPENED && fold.orientation == FoldingFeature.Orientation.VERTICAL ->
            DevicePosture.BookPosture(fold.bounds)
        fold.isSeparating -> DevicePosture.Separating(fold.bounds, fold.state)
        else -> DevicePosture.NormalPosture
    }
}

/** Shows each message of the activity's view model as a toast, for as long as the activity lives. */
suspend fun showViewModelMessages(activity: MainActivity) {
    activity.viewModel.updates.collect { showToast(activity, it) }
}

/** The onStop work: the home-screen widgets are brought up to date with what the app shows. */
suspend fun stopWork(activity: MainActivity) {
    WidgetRefresher.refreshWidgets(activity.applicationContext)
}

/** The screen a shortcut, tile or push launch opens. */
fun shortcutRoute(launch: ShortcutLaunch): String = when (launch) {
    is ShortcutOpenList -> if (launch.listing.maintenance) "maintenance_screen" else "incidents_screen"
    is ShortcutOpenRecord -> if (launch.isMaintenance) {
        "maintenance_detail_screen/${launch.recordId}/${launch.recordType}/${launch.beganAt}/true/null"
    } else {
        "incident_detail_screen/${launch.recordId}/${launch.recordType}/${launch.beganAt}/true"
    }
    CreateIncident -> "create_incident"
    CreateMaintenance -> "create_maintenance"
    PostUpdate -> "new_update"
}

/** The screen a widget's record row opens. */
fun recordRoute(request: RecordLaunchRequest): String = when (request.kind) {
    RecordKind.ACTIVE -> "incident_detail_screen/${request.recordId}/active/${request.beganAt}/true"
    RecordKind.ONGOING -> "maintenance_detail_screen/${request.recordId}/ongoing/${request.beganAt}/true/null"
    RecordKind.SCHEDULED -> "maintenance_detail_screen/${request.recordId}/scheduled/${request.beganAt}/true/null"
}

private fun signedIn(route: String?): Boolean = !route.isNullOrEmpty() && route != "on_boarding_screen"

/**
 * Acts on a pending launch once a signed-in screen shows: a launch for a status page waits until
 * that page is among the loaded pages, then the shortcut's or widget record's screen opens (its
 * page made the current one, a list on its tab) and the pending state is cleared. A
 * route the graph does not hold is dropped like an opened one.
 */
suspend fun launchRoute(
    navController: NavHostController,
    route: String,
    activity: MainActivity,
    launchState: State<LaunchState?>,
    listItems: State<List<StatusPageLicence>>,
) {
    if (launchState.value == null || !signedIn(route)) return
    // Every MainActivity shares the launch stores: the one in front acts, not one that is leaving
    // (a launcher shortcut pauses and finishes the open one as it starts a fresh one).
    activity.lifecycle.currentStateFlow.first { it.isAtLeast(Lifecycle.State.RESUMED) }
    val shortcut = activity.shortcutLaunchRequest.shortcutState.value
    val record = activity.widgetLaunchRequest.recordChannel.value
    val pageId = when (shortcut) {
        is ShortcutOpenList -> shortcut.pageId
        is ShortcutOpenRecord -> shortcut.pageId
        // A widget's page (kept after its launch) is no page of a create or post launch.
        null -> record?.pageId ?: activity.widgetLaunchRequest.pageId.value
        else -> null
    }
    if (pageId != null && listItems.value.none { it.statusPageId == pageId }) return
    val target = when {
        shortcut != null -> shortcutRoute(shortcut)
        record != null -> recordRoute(record)
        else -> null
    }
    if (target != null) {
        try {
            navController.navigate(target)
            // A record's or list's page becomes the current one, as a pick in the status-page sheet
            // makes it, before its details or lists ask the server for it.
            listItems.value.find { it.statusPageId == pageId }?.let { selectPage(navController, activity, it) }
            // A list opens on its tab, which its own screen's pager starts on (the bar's other list
            // starts on its first): Active and Ongoing 0, History and Scheduled 1, Completed 2.
            (shortcut as? ShortcutOpenList)?.listing?.let {
                navController.currentBackStackEntry?.savedStateHandle?.set(if (it.maintenance) "maintenance_tab" else "incidents_tab", when (it) {
                    ListingType.ACTIVE_INCIDENTS, ListingType.ONGOING_MAINTENANCE -> 0
                    ListingType.COMPLETED_MAINTENANCE -> 2
                    else -> 1
                })
            }
            // A push action's sheet ("post_update") stays with the record's screen, which opens it
            // once the record has loaded.
            (shortcut as? ShortcutOpenRecord)?.sheet?.let { navController.currentBackStackEntry?.savedStateHandle?.set("sheet", it) }
        } catch (e: IllegalArgumentException) {
            AppLogger.debug("No screen for $target")
        }
    }
    activity.shortcutLaunchRequest.reset()
    activity.widgetLaunchRequest.recordChannel.value = null
    activity.launchRedirect.clear()
}

/**
 * Runs the status-page sheet's pick of [licence] on the view model of the incidents or maintenance
 * graph the record or list has just opened in.
 */
private fun selectPage(navController: NavHostController, activity: MainActivity, licence: StatusPageLicence) {
    val entry = navController.getBackStackEntry(navController.currentDestination?.parent?.route ?: return)
    val models = ViewModelProvider(entry.viewModelStore,
        HiltViewModelFactory(activity, entry.defaultViewModelProviderFactory), entry.defaultViewModelCreationExtras)
    if (entry.destination.route == "maintenance_screen") {
        MaintenanceStatusPageSelection(licence, models[MaintenanceViewModel::class.java], activity, mutableStateOf(null), mutableStateOf(false), mutableStateOf(false))()
    } else {
        IncidentsStatusPageSelection(licence, models[IncidentsViewModel::class.java], activity, mutableStateOf(null), mutableStateOf(false), mutableStateOf(false))()
    }
}

/**
 * Opens the maintenance route a push or deep link left pending, once a signed-in screen shows; the
 * route is cleared even when the graph does not hold it, so a failing route is not retried.
 */
fun openPendingRoute(activity: MainActivity, screen: String?, navController: NavHostController) {
    val route = activity.pendingDeepLinkRoute.value ?: return
    if (!signedIn(screen)) return
    try {
        navController.navigate(route)
    } catch (e: IllegalArgumentException) {
        AppLogger.debug("No screen for $route")
    }
    activity.pendingDeepLinkRoute.value = null
}

/** A launch still pending after 20 seconds reloads the status pages it waits for. */
suspend fun refreshPendingLaunch(activity: MainActivity, launchState: State<LaunchState?>) {
    if (launchState.value == null) return
    delay(20000L)
    activity.viewModel.refresh()
}

/**
 * Variant 0: the maintenance selection asked for (several ongoing maintenances when extending)
 * opens the maintenance list. Variant 1: the voice assistant asked for opens the home screen,
 * which holds it. Each flag is lowered once acted on; nothing opens over onboarding.
 */
fun contentEffect(flag: MutableStateFlow<Boolean>, navController: NavHostController, variant: Int) {
    if (!flag.value || !signedIn(navController.currentDestination?.route)) return
    try {
        navController.navigate(if (variant == 0) "maintenance_screen" else "home_screen")
    } catch (e: IllegalArgumentException) {
        AppLogger.debug("No screen for variant $variant")
    }
    flag.value = false
}

/** Covers the screen while a launch is pending; a tap dismisses it. */
@Composable
fun LoadingOverlay(text: String, onDismiss: () -> Unit) {
    Box(
        Modifier.fillMaxSize().background(Color(0x99000000)).clickable { onDismiss() },
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            Text(text, color = Color.White)
        }
    }
}
