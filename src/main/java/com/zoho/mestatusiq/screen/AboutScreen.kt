package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.logger.AppticsLogger
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.SimpleAlertDialogWithTwoActions
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

/**
 * Plain top-level flag, not Compose state. AnalyticsScreen rewrites it on every composition from
 * the stored tracking state and reads it later in the same pass. Changing it elsewhere does not
 * trigger a recomposition, and it starts true until that screen first runs.
 */
var includeEmail = true

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(navController: NavHostController){
    val layoutDirection = LocalLayoutDirection.current
    val sysBars = WindowInsets.systemBars
    val displayCutout = WindowInsets.displayCutout
    // Start and end combine system bars with the display cutout so the bar clears a side cutout in
    // landscape. Top and bottom use system bars only.
    val windowInsets = PaddingValues(
        start = sysBars.union(displayCutout)
            .asPaddingValues().calculateStartPadding(layoutDirection),
        top = sysBars
            .asPaddingValues().calculateTopPadding(),
        end = sysBars.union(displayCutout)
            .asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = sysBars
            .asPaddingValues().calculateBottomPadding())
    Scaffold(
        topBar = {
            TopAppBar(
                modifier = Modifier.padding(
                    start = windowInsets.calculateStartPadding(layoutDirection),
                    end = windowInsets.calculateEndPadding(layoutDirection)
                ),
                title = {},
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = {
            Spacer(modifier = Modifier.height(windowInsets.calculateBottomPadding()))
        },
        content = {
        AboutView(it)
        },
        containerColor =
        if(isDarkTheme())
                   MaterialTheme.colorScheme.primary
        else
                   MaterialTheme.colorScheme.background
    )
}

@Composable
fun AboutView(paddingValues: PaddingValues){
    val sysBars = WindowInsets.systemBars
    val displayCutout = WindowInsets.displayCutout
    // Scaffold supplies top and bottom padding. The horizontal insets are applied here, and the
    // 16dp margin is added inside them.
    Card(
        modifier = Modifier
            .padding(
                top = paddingValues.calculateTopPadding(),
                start = sysBars.union(displayCutout)
                    .asPaddingValues().calculateStartPadding(LocalLayoutDirection.current),
                end = sysBars.union(displayCutout)
                    .asPaddingValues().calculateEndPadding(LocalLayoutDirection.current),
                bottom = paddingValues.calculateBottomPadding()
            )
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(28.dp),
        colors = CardDefaults.cardColors(
            containerColor =
            if (isDarkTheme())
                 MaterialTheme.colorScheme.background
            else
                 MaterialTheme.colorScheme.primary
        )
    ){
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnalyticsScreen(scanNow:Boolean, navController: NavHostController){
    val layoutDirection = LocalLayoutDirection.current
    val sysBars = WindowInsets.systemBars
    val displayCutout = WindowInsets.displayCutout
    val windowInsets = PaddingValues(
        start = sysBars.union(displayCutout)
            .asPaddingValues().calculateStartPadding(layoutDirection),
        top = sysBars
            .asPaddingValues().calculateTopPadding(),
        end = sysBars.union(displayCutout)
            .asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = sysBars
            .asPaddingValues().calculateBottomPadding())
    Scaffold(
        topBar = {
            TopAppBar(
                modifier = Modifier.padding(
                    start = windowInsets.calculateStartPadding(layoutDirection),
                    end = windowInsets.calculateEndPadding(layoutDirection)
                ),
                title = {},
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        content = {
            AnalyticsScreen(it, scanNow)
        },
        containerColor =
        if(isDarkTheme())
            MaterialTheme.colorScheme.primary
        else
            MaterialTheme.colorScheme.background
    )
}

@Composable
fun ConfirmationCreateDialog(
    confirmationDialogState: MutableState<Boolean>,
    model: CreateIncidentViewModel,
    context: Context,
    selectedTabIndex: Int,
    incidentsViewModel: IncidentsViewModel,
    createIncidentState: MutableState<Boolean>,
    navController: NavHostController
) {
    val message = context.getString(R.string.create_without_components_confirmation)
    val confirmText = context.getString(R.string.proceed)
    SimpleAlertDialogWithTwoActions(
        description = message,
        positiveButtonTxt = confirmText,
        onPositiveButtonClicked = {
            confirmationDialogState.value = false
            createIncidentState.value = true
            navController.popBackStack()
        },
        onNegativeButtonClicked = {
            confirmationDialogState.value = false
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateIncidentsScreen(
    navController: NavHostController,
    activity: Activity,
    incidentsViewModel: IncidentsViewModel,
    createIncidentState: MutableState<Boolean>,
    model: CreateIncidentViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {
    // any status other than "active" opens the second tab
    val selectedTab = if (incidentsViewModel.incidentsStatus != "active") 1 else 0
    val actionDialogState = remember { mutableStateOf(ActionDialogState(null, false, null)) }
    val secondActionDialogState = remember { mutableStateOf(ActionDialogState(null, false, null)) }
    // Saved across configuration changes. selectedTab only seeds the first composition and is
    // ignored after that.
    val selectedTabState = rememberSaveable { mutableIntStateOf(selectedTab) }
    val loadingState = model.loadingState.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    LaunchedEffect(model) {
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        content = { paddingValues ->
            Box(modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize())
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateMaintenanceScreen(
    navController: NavHostController,
    maintenanceViewModel: MaintenanceViewModel,
    createIncidentState: MutableState<Boolean>,
    model: CreateIncidentViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {
    val actionDialogState = remember { mutableStateOf(ActionDialogState(null, false, null)) }
    val loadingState = model.loadingState.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    LaunchedEffect(model) {
    }
    val notifyEmailSubscribersFields = remember {
        // Starts as a one-element list holding the form's current value.
        mutableStateOf(mutableListOf(model.createMaintenanceForm.notifyEmailSubscribersBeforeMaintenanceStarts))
    }
    val notifySmsSubscribersFields = remember {
        mutableStateOf(mutableListOf(model.createMaintenanceForm.notifySMSSubscribersBeforeMaintenanceStarts))
    }
    val layoutDirection = LocalLayoutDirection.current
    val sysBars = WindowInsets.systemBars
    val displayCutout = WindowInsets.displayCutout
    val windowInsets = PaddingValues(
        start = sysBars.union(displayCutout)
            .asPaddingValues().calculateStartPadding(layoutDirection),
        top = sysBars
            .asPaddingValues().calculateTopPadding(),
        end = sysBars.union(displayCutout)
            .asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = sysBars
            .asPaddingValues().calculateBottomPadding())
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                modifier = Modifier.padding(
                    start = windowInsets.calculateStartPadding(layoutDirection),
                    end = windowInsets.calculateEndPadding(layoutDirection)
                ),
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        content = { paddingValues ->
            Box(modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize())
        },
        containerColor =
        if(isDarkTheme())
            MaterialTheme.colorScheme.primary
        else
            MaterialTheme.colorScheme.background
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteAccountScreen(
    navController: NavHostController,
    model: SettingsViewModel = hiltViewModel()
) {
    val closeAccountState = model.closeAccountFlow.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    val layoutDirection = LocalLayoutDirection.current
    val sysBars = WindowInsets.systemBars
    val displayCutout = WindowInsets.displayCutout
    val windowInsets = PaddingValues(
        start = sysBars.union(displayCutout)
            .asPaddingValues().calculateStartPadding(layoutDirection),
        top = sysBars
            .asPaddingValues().calculateTopPadding(),
        end = sysBars.union(displayCutout)
            .asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = sysBars
            .asPaddingValues().calculateBottomPadding())
    Scaffold(
        topBar = {
            TopAppBar(
                modifier = Modifier.padding(
                    start = windowInsets.calculateStartPadding(layoutDirection),
                    end = windowInsets.calculateEndPadding(layoutDirection)
                ),
                title = {},
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        content = { paddingValues ->
            // The close-account card: picture, description and the close-account button.
            DeleteAccountScreenLambda1(closeAccountState, navController, model, 0).invoke(paddingValues)
        },
        containerColor =
        if(isDarkTheme())
            MaterialTheme.colorScheme.primary
        else
            MaterialTheme.colorScheme.background
    )
}

@Composable
fun AnalyticsScreen(paddingValues: PaddingValues, scanNow:Boolean){
    val sysBars = WindowInsets.systemBars
    val displayCutout = WindowInsets.displayCutout
    // Each composition re-reads the shared device tracking state, so the toggles below reflect
    // what is stored now.
    val appticsTrackingState = AppticsCoreGraph.appticsDeviceTrackingState
    val scrollState: ScrollState = rememberScrollState()
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(scrollState)
        .padding(
            top = paddingValues.calculateTopPadding(),
            start = sysBars.union(displayCutout)
                .asPaddingValues().calculateStartPadding(LocalLayoutDirection.current),
            end = sysBars.union(displayCutout)
                .asPaddingValues().calculateEndPadding(LocalLayoutDirection.current)
        )
    ) {
        // Plain locals, recreated on every recomposition and re-derived by the when below. The
        // switch callbacks capture them, so setTracking receives the other two flags as derived
        // from the stored state, not from the switch states.
        var includeDeviceTime = false
        var includeUserTime = false
        var includeEmailTime = false

        // This runs on every composition of the column, not only the first. While scanNow is true,
        // the stored value is set to 1 before it is read back.
        if(scanNow){
            appticsTrackingState.currentTrackingState = 1
        }
        val currentTrackingState = appticsTrackingState.currentTrackingState
        // A stored value that matches no entry falls back to UNKNOWN, so the when below still gets
        // an ordinal.
        val currentState = AppticsTrackingState.values().find { trackingState ->
            trackingState.value == currentTrackingState
        } ?: AppticsTrackingState.UNKNOWN

        // toggles are derived from the position of the state in AppticsTrackingState
        when(currentState.ordinal){
            // Every toggle, including the email card, is on.
            0 -> {
                includeDeviceTime = true
                includeUserTime = true
                includeEmailTime = true
                includeEmail = true
            }
            // Device and user are on, email is off, and the email card is still shown.
            1 -> {
                includeDeviceTime = true
                includeUserTime = true
                includeEmailTime = false
                includeEmail = true
            }
            // Device and email are on, user is off.
            2 -> {
                includeDeviceTime = true
                includeUserTime = false
                includeEmailTime = true
                includeEmail = true
            }
            // Only device is on, and the email card stays visible.
            3 -> {
                includeDeviceTime = true
                includeUserTime = false
                includeEmailTime = false
                includeEmail = true
            }
            // User and email are on, device is off.
            4 -> {
                includeDeviceTime = false
                includeUserTime = true
                includeEmailTime = true
                includeEmail = true
            }
            // Only user is on.
            5 -> {
                includeDeviceTime = false
                includeUserTime = true
                includeEmailTime = false
                includeEmail = true
            }
            // Ordinals 6 and 7 turn every toggle off and also hide the email card.
            6 -> {
                includeDeviceTime = false
                includeUserTime = false
                includeEmailTime = false
                includeEmail = false
            }
            7 -> {
                includeDeviceTime = false
                includeUserTime = false
                includeEmailTime = false
                includeEmail = false
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // remember captures these only on the first composition. Later changes to the stored
        // tracking state do not move the switches, but the locals above still follow it.
        val appLoggingEnabledState = remember { mutableStateOf(AppticsLogger.loggerModuleImpl.isLoggerEnabled()) }
        val includeDeviceState = remember { mutableStateOf(includeDeviceTime) }
        val includeUserState = remember { mutableStateOf(includeUserTime) }
        val includeEmailState = remember { mutableStateOf(includeEmailTime) }

        Card(
            modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 8.dp),
            shape = RoundedCornerShape(28.dp),
            colors = CardDefaults.cardColors(
                containerColor =
                if (isDarkTheme())
                     MaterialTheme.colorScheme.background
                else
                     MaterialTheme.colorScheme.primary
            )

        ){
            // The new value goes into both the switch state and the captured local. The combined
            // result is then written back through setTracking.
            Switch(
                modifier = Modifier.padding(16.dp),
                checked = includeDeviceState.value,
                onCheckedChange = {
                    includeDeviceState.value = it
                    includeDeviceTime = it
                    setTracking(includeDeviceTime, includeUserTime, includeEmailTime)
                }
            )
        }

        Card(
            modifier = Modifier.padding(16.dp, 8.dp),
            shape = RoundedCornerShape(28.dp),
            colors = CardDefaults.cardColors(
                containerColor =
                if (isDarkTheme())
                     MaterialTheme.colorScheme.background
                else
                     MaterialTheme.colorScheme.primary
            )
        ){
            Switch(
                modifier = Modifier.padding(16.dp),
                checked = appLoggingEnabledState.value,
                onCheckedChange = {
                    appLoggingEnabledState.value = it
                    AppticsLogger.loggerModuleImpl.setLoggerStatus(it)
                }
            )
        }

        Card(
            modifier = Modifier.padding(16.dp, 8.dp),
            shape = RoundedCornerShape(28.dp),
            colors = CardDefaults.cardColors(
                containerColor =
                if (isDarkTheme())
                     MaterialTheme.colorScheme.background
                else
                     MaterialTheme.colorScheme.primary
            )
        ){
            Switch(
                modifier = Modifier.padding(16.dp),
                checked = includeUserState.value,
                onCheckedChange = {
                    includeUserState.value = it
                    includeUserTime = it
                    setTracking(includeDeviceTime, includeUserTime, includeEmailTime)
                }
            )
        }

        // Read after the when above, so the value matches this pass. When hidden, no card carries
        // the navigation-bar bottom padding.
        if(includeEmail){
            Card(
                modifier = Modifier
                    .padding(16.dp, 8.dp)
                    .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(
                    containerColor =
                    if (isDarkTheme())
                         MaterialTheme.colorScheme.background
                    else
                         MaterialTheme.colorScheme.primary
                )
            ) {
                Switch(
                    modifier = Modifier.padding(16.dp),
                    checked = includeEmailState.value,
                    onCheckedChange = {
                        includeEmailState.value = it
                        includeEmailTime = it
                        setTracking(includeDeviceTime, includeUserTime, includeEmailTime)
                    }
                )
            }
        }
    }
}

/**
 * Maps three toggles to an Apptics tracking state value. The order of the checks matters: all
 * three are tested first, and the device+user check then ignores the email flag. For example,
 * device on, user off and email on gives 2. Email alone, or nothing, gives -1.
 */
fun setTracking(
    includeDeviceTime: Boolean,
    includeUserTime: Boolean,
    includeEmailTime: Boolean
) {

    // Apptics tracking state value for the chosen combination
    val currentTrackingState =
        if(includeDeviceTime && includeUserTime && includeEmailTime)
            1
        else if(includeDeviceTime && includeUserTime)
            4
        else if(includeDeviceTime && includeEmailTime)
            2
        else if(includeDeviceTime)
            5
        else if(includeUserTime && includeEmailTime)
            3
        else if(includeUserTime)
            6
        else
            -1

    // Writes straight to the shared tracking state. AnalyticsScreen reads it back through
    // AppticsTrackingState by value, not by ordinal.
    AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = currentTrackingState
}
