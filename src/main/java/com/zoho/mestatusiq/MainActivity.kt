/*
 * Turns launch intents from widgets, app shortcuts, tiles, deep links and notifications into
 * values on shared holder objects, and the Compose content reads those values to navigate.
 * handleLaunchIntent does the parsing. onCreate calls it only on a fresh start, and onNewIntent
 * calls it again after replacing the activity's intent. routeFromIntent derives a separate
 * maintenance route. That route is kept in Compose state and carried across recreation through the
 * saved instance state. Window layout changes become a posture state flow that is passed to the
 * content. onStop launches stopWork unless AppState.skipStopWork has been set since onCreate reset
 * it.
 */
package com.zoho.mestatusiq

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.window.layout.WindowInfoTracker
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.util.DevicePosture
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.mestatusiq.util.UrlUtils
import com.zoho.mestatusiq.util.createDiagnosticLogs
import com.zoho.mestatusiq.util.isBU
import com.zoho.mestatusiq.util.isMSP
import com.zoho.mestatusiq.util.mspZaaid
import com.zoho.mestatusiq.util.showToast
import java.util.Objects
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.AccountLaunchRequest
import unnamed.AccountSwitcher
import unnamed.AppLogger
import unnamed.AppState
import unnamed.AssistantLaunchState
import unnamed.CreateIncident
import unnamed.CreateMaintenance
import unnamed.LaunchState
import unnamed.ListingType
import unnamed.LoadingOverlay
import unnamed.MainActivityContent
import unnamed.MaintenanceActionRepository
import unnamed.MessageStore
import unnamed.PageState
import unnamed.PostUpdate
import unnamed.RecordKind
import unnamed.RecordLaunchRequest
import unnamed.SelectedPageStore
import unnamed.ShortcutHelper
import unnamed.ShortcutOpenList
import unnamed.ShortcutOpenRecord
import unnamed.StatusPageSelector
import unnamed.TileComponentToggler
import unnamed.WidgetStateHolder
import unnamed.devicePosture
import unnamed.extendMaintenance
import unnamed.launchRoute
import unnamed.refreshPendingLaunch
import unnamed.showViewModelMessages
import unnamed.stopWork

class MainActivity : Hilt_MainActivity() {

    /**
     * These lateinit holders must be assigned before onCreate runs, because reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userSettings: UserSettings
    lateinit var widgetLaunchRequest: SelectedPageStore
    lateinit var shortcutLaunchRequest: StatusPageSelector
    lateinit var recordShortcuts: ShortcutHelper
    lateinit var launchAccountRequest: AccountLaunchRequest
    lateinit var launchRedirect: MessageStore
    lateinit var urlUtils: UrlUtils
    lateinit var zPreferenceUtil: SecretBytes
    lateinit var eventTracker: AccountSwitcher
    lateinit var notificationHelper: MaintenanceActionRepository
    lateinit var assistantLaunchState: AssistantLaunchState

    /**
     * The view model is created lazily and scoped to this activity, and showContent collects its
     * list items to decide routing.
     */
    val viewModel: WidgetStateHolder by viewModels()

    val loadingFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Set to true together with assistantLaunchState when an OPEN_VOICE_ASSISTANT intent arrives.
     */
    val voiceAssistantOpen: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The activity result API requires registration before the activity reaches STARTED, and an
     * init block guarantees that. The result callback here does nothing.
     */
    init {
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    }

    /**
     * Compose state, so the UI recomposes when a new intent replaces the route;
     * onSaveInstanceState persists it under "pending_deep_link_route".
     */
    val pendingDeepLinkRoute: MutableState<String?> = mutableStateOf(null)

    companion object {
        const val emptyFlag: Int = 0

        // Consumes the two maintenance extras and maps them to a route, with a maintenance id
        // taking precedence over the ongoing flag. For example, id "42" gives
        // "maintenance_detail_screen/42/scheduled/null/true/null", the flag alone gives
        // "maintenance_screen", and a null intent or neither extra gives null.
        fun routeFromIntent(intent: Intent?): String? {
            if (intent == null) return null
            val maintenanceId = intent.getStringExtra("extra_maintenance_id")
            val openOnGoingMaintenance =
                intent.getBooleanExtra("extra_open_ongoing_maintenance", false)
            // Removing the extras means a second call on the same Intent object returns null, so
            // the route is produced once per intent.
            intent.removeExtra("extra_maintenance_id")
            intent.removeExtra("extra_open_ongoing_maintenance")
            return when {
                maintenanceId != null -> "maintenance_detail_screen/$maintenanceId/scheduled/null/true/null"
                openOnGoingMaintenance -> "maintenance_screen"
                else ->null
            }
        }

    }


    /**
     * Applies one launch intent in a fixed order: the loading marker, analytics, the account page
     * request, the widget page, the widget record and the shortcut action. It then checks tile
     * actions against the MSP/BU customer rule, and finally handles voice-assistant and
     * extend-maintenance actions. A null intent still clears the account page request.
     */
    fun handleLaunchIntent(intent: Intent?) {
        if (intent != null
            && (intent.hasExtra("com.zoho.mestatusiq.widget.EXTRA_STATUS_PAGE_ID")
                || intent.hasExtra("com.zoho.mestatusiq.widget.EXTRA_RECORD_ID")
                || intent.hasExtra("com.zoho.mestatusiq.widget.EXTRA_ACCOUNT_ZUID")
                || intent.action == "com.zoho.mestatusiq.action.OPEN_RECORD"
                || intent.action == "com.zoho.mestatusiq.action.OPEN_LIST"
                || intent.action == "com.zoho.mestatusiq.action.CREATE_MAINTENANCE"
                || intent.action == "com.zoho.mestatusiq.action.CREATE_INCIDENT"
                || intent.action == "com.zoho.mestatusiq.action.POST_UPDATE")
        ) {
            // A non-null LaunchState stamped with uptime marks a launch in progress, and
            // showContent shows a loading overlay while it stays non-null.
            launchRedirect.messageState.value = LaunchState(null, SystemClock.uptimeMillis())
        } else {
            // For ordinary launches, a pending launch message is cleared only when no account
            // launch is in progress.
            if (!launchAccountRequest.state.value) {
                launchRedirect.clear()
            }
        }

        // Only intents with an account or page extra, or a statusiq scheme, count as widget
        // events. The sign-in host is tested first, so a sign-in URI that also carries a record id
        // is logged as a sign-in.
        val eventSource = run {
            if (intent == null) return@run null
            if (!intent.hasExtra("com.zoho.mestatusiq.widget.EXTRA_ACCOUNT_ZUID")
                && !intent.hasExtra("com.zoho.mestatusiq.widget.EXTRA_STATUS_PAGE_ID")
                && intent.data?.scheme != "statusiq"
            ) {
                return@run null
            }
            when {
                intent.data?.host == "signin" -> "Tapped_Sign_In_From_Widget-WIDGET"
                intent.hasExtra("com.zoho.mestatusiq.widget.EXTRA_RECORD_ID") -> "Opened_Record_From_Widget-WIDGET"
                intent.action == "com.zoho.mestatusiq.action.OPEN_LIST" -> "Opened_Listing_From_Widget-WIDGET"
                else -> "Opened_Status_Page_From_Widget-WIDGET"
            }
        }
        if (eventSource != null) {
            AppticsEvents.addEvent(eventSource, null)
            AppLogger.debug("Event : $eventSource")
        }

        val coordinator = launchAccountRequest
        val zuid = intent?.getStringExtra("com.zoho.mestatusiq.widget.EXTRA_ACCOUNT_ZUID")
        val customerId = intent?.getStringExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_ZAAID")
        val customerName = intent?.getStringExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_NAME")
        val isTheBusinessUnit =
            intent?.getBooleanExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_BU", false) ?: false
        val requestChannel = coordinator.pageChannel


        // A missing or blank zuid yields null, which clears any earlier account request. A blank
        // customer id becomes "" and a missing name becomes "".
        val request = zuid?.takeIf { !it.isBlank() }?.let {
            PageState(
                zuid = it,
                customerId = customerId?.takeIf { id -> !id.isBlank() } ?: "",
                customerName = customerName ?: "",
                isBusinessUnit = isTheBusinessUnit
            )
        }
        if (requestChannel.value != request) {
            Objects.toString(request)
        }

        requestChannel.value = request
        // The coordinator flag is reset on every launch, whatever the intent carried.
        coordinator.flag.value = false

        if (intent != null) {
            val initialSelectedSectionId =
                intent.getStringExtra("com.zoho.mestatusiq.widget.EXTRA_STATUS_PAGE_ID")
            // An absent page extra leaves the selected page unchanged, while a present but blank
            // one clears it to null.
            if (initialSelectedSectionId != null) {
                widgetLaunchRequest.pageId.value =
                    if (initialSelectedSectionId.isBlank()) null else initialSelectedSectionId
            }
        }
        if (intent != null) {
            val recordId = intent.getStringExtra("com.zoho.mestatusiq.widget.EXTRA_RECORD_ID")
            if (recordId != null) {
                val recordKindName = intent.getStringExtra("com.zoho.mestatusiq.widget.EXTRA_RECORD_KIND")
                // An unknown kind name makes valueOf throw, and runCatching turns that into null.
                val recordKind =
                    recordKindName?.let { runCatching { RecordKind.valueOf(it) }.getOrNull() }
                val channel = widgetLaunchRequest.recordChannel
                // Both a non-blank id and a parsed kind are needed. Otherwise null is written, so
                // a record extra that is present but invalid clears the previous record request.
                val request = if (!recordId.isBlank() && recordKind != null) {
                    val selectedPageId = intent.getStringExtra("com.zoho.mestatusiq.widget.EXTRA_STATUS_PAGE_ID")
                        ?.takeIf { id -> !id.isBlank() }
                    val began = intent.getStringExtra("com.zoho.mestatusiq.widget.EXTRA_RECORD_BEGAN_AT")
                        ?.takeIf { id -> !id.isBlank() }
                    RecordLaunchRequest(
                        recordId = recordId,
                        kind = recordKind,
                        pageId = selectedPageId,
                        beganAt = began
                    )
                } else {
                    null
                }
                channel.value = request

                Objects.toString(channel.value)
            }
        }

        val launchRequest = shortcutLaunchRequest
        val shortcutChannel = launchRequest.shortcutChannel
        // A non-blank shortcut page id, shared by the OPEN_LIST and OPEN_RECORD shortcuts.
        val sharedPageId =
            intent?.getStringExtra("com.zoho.mestatusiq.shortcut.EXTRA_STATUS_PAGE_ID")?.takeIf { !it.isBlank() }
        if (intent != null) {
            when (intent.action) {
                "com.zoho.mestatusiq.action.OPEN_LIST" -> {
                    val listingName = intent.getStringExtra("com.zoho.mestatusiq.shortcut.EXTRA_LISTING")
                    // Matches the listing name exactly against the enum constant names, and no
                    // match leaves the shortcut channel untouched.
                    val listingType = ListingType.entries.find { it.name == listingName }
                    if (listingType != null) {
                        shortcutChannel.value = ShortcutOpenList(listingType, sharedPageId)

                        // Counts a shortcut launch only when the same intent would not have been
                        // logged above as a widget event.
                        if (!intent.hasExtra("com.zoho.mestatusiq.widget.EXTRA_ACCOUNT_ZUID") && !intent.hasExtra(
                                "com.zoho.mestatusiq.widget.EXTRA_STATUS_PAGE_ID"
                            ) && intent.data?.scheme != "statusiq"
                        )   {
                            AppticsEvents.addEvent("Shortcut_Launched-ZIA_SHORTCUT", null)
                            AppLogger.debug("Event : " + "Shortcut_Launched-ZIA_SHORTCUT")
                        }

                    }
                }

                "com.zoho.mestatusiq.action.CREATE_MAINTENANCE" -> {
                    shortcutChannel.value = CreateMaintenance
                }

                "com.zoho.mestatusiq.action.CREATE_INCIDENT" -> {
                    shortcutChannel.value = CreateIncident
                }

                "com.zoho.mestatusiq.action.POST_UPDATE" -> {
                    shortcutChannel.value = PostUpdate
                }

                "com.zoho.mestatusiq.action.OPEN_RECORD" -> {
                    val recordId = intent.getStringExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_ID")
                        ?.takeIf { !it.isBlank() }
                    val recordType = intent.getStringExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_TYPE")
                        ?.takeIf { !it.isBlank() }
                    // Without both a record id and a record type, the shortcut channel keeps its
                    // previous value.
                    if (recordId != null && recordType != null) {
                        val isMaintenance =
                            intent.getBooleanExtra("com.zoho.mestatusiq.shortcut.EXTRA_MAINTENANCE", false)
                        val beganAt = intent.getStringExtra("com.zoho.mestatusiq.shortcut.EXTRA_BEGAN_AT")
                            ?.takeIf { !it.isBlank() }
                        val sheet = intent.getStringExtra("com.zoho.mestatusiq.shortcut.EXTRA_SHEET")
                            ?.takeIf { !it.isBlank() }
                        shortcutChannel.value =
                            ShortcutOpenRecord(recordId, recordType, beganAt, sharedPageId, sheet, isMaintenance)

                        if (intent.getStringExtra("com.zoho.mestatusiq.shortcut.EXTRA_SHEET") == null && !intent.dataString.orEmpty()
                                .startsWith("statusiq://push/")
                        ) {
                            AppticsEvents.addEvent("Shortcut_Launched-ZIA_SHORTCUT", null)
                            AppLogger.debug("Event : " + "Shortcut_Launched-ZIA_SHORTCUT")
                        }
                    }
                }
            }
        }

        // Create and post actions need a selected customer in MSP or BU mode. With a blank
        // mspZaaid, the action and the loading marker are dropped and a toast explains why.
        val shortcutAction = launchRequest.shortcutState.value
        if (shortcutAction is CreateIncident || shortcutAction is CreateMaintenance || shortcutAction is PostUpdate) {
            if ((isMSP() || isBU()) && mspZaaid.isBlank()) {
                launchRequest.reset()
                launchRedirect.clear()
                showToast(
                    this, getString(
                        R.string.tile_needs_customer
                    )
                )
            }
        }
        if (intent?.action == "com.zoho.mestatusiq.action.OPEN_VOICE_ASSISTANT") {
            assistantLaunchState.state.value = true
            voiceAssistantOpen.value = true
        } else if (intent != null && intent.action == "com.zoho.mestatusiq.action.EXTEND_MAINTENANCE") {
            // Parses the minutes after trimming. For example, " 30 " gives 30, a missing or
            // non-numeric value gives 5, 2000 is clamped to 1440 and 0 becomes 1.
            val minutes = intent.getStringExtra("minutes")
                ?.trim()
                ?.toIntOrNull() ?: 5
            val validMinutes = minutes.coerceIn(1, 1440)
            // Runs in lifecycleScope, so the extension is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch { extendMaintenance(this@MainActivity, validMinutes) }

        }


    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start derives the route from the launch intent, while recreation restores the
        // saved value instead of reparsing.
        pendingDeepLinkRoute.value = if (savedInstanceState == null) {
            routeFromIntent(intent)
        } else {
            savedInstanceState.getString("pending_deep_link_route")
        }

        installSplashScreen()


        // Reset on each creation, so onStop runs stopWork unless something sets the flag again.
        AppState.skipStopWork = false

        recordShortcuts.removeStaleShortcuts()

        TileComponentToggler.update(
            applicationContext
        )

        // On API 34 and above, an internal relaunch suppresses the opening transition by passing 0
        // for both animations.
        if (Build.VERSION.SDK_INT >= 34 && intent?.getBooleanExtra(
                "com.zoho.mestatusiq.EXTRA_INTERNAL_RELAUNCH",
                false
            ) == true
        ) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
        }

        enableEdgeToEdge()

        if (Build.VERSION.SDK_INT >= 29) {
            // Stops the system from drawing a contrast scrim behind the navigation bar, so
            // edge-to-edge content shows through.
            window.isNavigationBarContrastEnforced = false
        }

        createDiagnosticLogs(
            urlUtils,
            zPreferenceUtil,
            userSettings,
            this
        )

        // Skipped on recreation so the launch state and channels are not applied a second time.
        if (savedInstanceState == null) {
            handleLaunchIntent(intent)
        }

        lifecycleScope.launch { showViewModelMessages(this@MainActivity) }

        // Window layout changes, collected only while the activity is at least started
        val layoutFlow = WindowInfoTracker.getOrCreate(this)
            .windowLayoutInfo(this)
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        // Started eagerly with NormalPosture, so the content has a posture before the first layout
        // info arrives.
        val layoutState = layoutFlow.map { devicePosture(it) }
            .stateIn(lifecycleScope, SharingStarted.Eagerly, DevicePosture.NormalPosture)

        setContent {
            MainActivityContent(this, layoutState)
        }

    }

    /**
     * Replaces the activity intent before parsing, so later intent reads see the new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleLaunchIntent(intent)
        // Overwritten even when the result is null, which clears a pending route when the new
        // intent has no maintenance extras.
        pendingDeepLinkRoute.value = routeFromIntent(intent)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("pending_deep_link_route", pendingDeepLinkRoute.value)
    }

    override fun onStop() {
        super.onStop()
        // When skipStopWork is set, nothing is launched on stop.
        if (AppState.skipStopWork) return
        lifecycleScope.launch { stopWork(this@MainActivity) }
    }



    /**
     * Routing is relaunched whenever the launch state, the list items or the route change, so
     * navigation can wait until the list has loaded. The pending-launch refresh is keyed only on
     * the launch state. Dismissing the loading overlay clears the launch message, which removes
     * the overlay.
     */
    @Composable
    fun NavHostController.showContent(
        route: String
    ) {

        val launchState = launchRedirect.launchState.collectAsState()
        val listItems = viewModel.listState.items.collectAsState()

        LaunchedEffect(
            launchState.value,
            listItems.value,
            route
        ) { launchRoute(this@showContent, route, this@MainActivity, launchState, listItems) }

        LaunchedEffect(
            launchState.value
        ) { refreshPendingLaunch(this@MainActivity, launchState) }

        if (launchState.value != null) {
            LoadingOverlay(
                stringResource(R.string.loading)
            ) { launchRedirect.clear() }
        }

    }


}
