/*
 * Builds the app's about, tracking-preference, create-incident, create-maintenance and
 * close-account screens in Compose. Each screen wraps a Scaffold whose top bar is padded by
 * system-bar and display-cutout insets, then hands the Scaffold's content padding to a body
 * composable. Cards that are drawn here use the opposite scheme colour to the page. The incident
 * and maintenance screens keep dialog states and a shared open flag as MutableState: the body
 * shows a dialog when its state says so, and the screen closes when the flag turns false. The
 * tracking body reads a shared tracking value into three toggles and the file-level includeEmail
 * flag, and setTracking writes a chosen combination back to that value.
 */
package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.zoho.composeformlibrary.fields.ChooserField
import com.zoho.composeformlibrary.fields.DateTimeField
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.ui.NonDismissibleLoaderComposable
import com.zoho.mestatusiq.util.ConnectivityObserver
import com.zoho.mestatusiq.util.NetworkConnectivityObserver
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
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
import com.zoho.composeformlibrary.FieldState
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.logger.AppticsLogger
import com.zoho.mestatusiq.R
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.SwitchDefaults
import androidx.compose.ui.res.colorResource
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.zoho.mestatusiq.ui.isLargeScreen
import com.zoho.mestatusiq.ui.SimpleAlertDialogWithTwoActions
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

/**
 * File-level and mutable, so it outlives any one screen and reads true until the tracking body
 * first runs. That body sets it in every listed branch of its when, then reads it in the same pass
 * to decide whether the email card is drawn.
 */
var includeEmail = true

/**
 * Frame of the about page: a back arrow that pops the navigation stack, a bottom spacer the height
 * of the system-bar bottom inset, and the about body given the Scaffold's content padding. Start
 * and end insets include the display cutout, while top and bottom use the system bars alone, so
 * the arrow clears a side notch in landscape.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(navController: NavHostController){
    // Needed because start and end resolve to left or right by direction. In a right-to-left
    // layout the start padding comes from the right edge's inset.
    val layoutDirection = LocalLayoutDirection.current
    val sysBars = WindowInsets.systemBars
    val displayCutout = WindowInsets.displayCutout
    // union takes the larger inset on each edge. With a 0 dp left system bar and a 32 dp left
    // cutout, start becomes 32 dp in a left-to-right layout.
    val windowInsets = PaddingValues(
        start = sysBars.union(displayCutout)
            .asPaddingValues().calculateStartPadding(layoutDirection),
        top = sysBars
            .asPaddingValues().calculateTopPadding(),
        end = sysBars.union(displayCutout)
            .asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = sysBars
            .asPaddingValues().calculateBottomPadding())
    // The page takes primary in dark theme and background otherwise, the reverse of the about
    // card's colours, so the card stands out in both themes.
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
        // The about card and a back handler that stays disabled.
        MoreScreenLambda2(navController, 1)(it)
        },
        containerColor =
        if(isDarkTheme())
                   MaterialTheme.colorScheme.primary
        else
                   MaterialTheme.colorScheme.background
    )
}

/**
 * Draws the about card. Top and bottom come from the Scaffold padding, which includes the bottom
 * bar's height, while start and end are recomputed from bars and cutout. The second padding adds
 * 16 dp on each side, so a 24 dp side cutout leaves the card 40 dp from that edge.
 */
@Composable
fun AboutView(paddingValues: PaddingValues){
    val sysBars = WindowInsets.systemBars
    val displayCutout = WindowInsets.displayCutout
    // The 28 dp corners match every other card in this file.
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
        // The card's content, which R8 kept as kind 0 of unnamed/ScreenLambda: the app's logo and
        // what the app does, in a column that scrolls when it does not fit.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Dark theme picks the dark frame drawable.
            Image(
                painter = painterResource(if (isDarkTheme()) R.drawable.ic_statusiq_dark_frame else R.drawable.ic_statusiq_frame),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 36.dp)
            )
            // Body text is 16 sp on large screens and 14 sp otherwise, centred, with 25 sp lines.
            Text(
                text = stringResource(R.string.about_us_content),
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = if (isLargeScreen()) 16.sp else 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 25.sp
            )
        }
    }
}

/**
 * Same frame as the about page but without the bottom spacer. scanNow and the navigation
 * controller are handed to the tracking body together with the content padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnalyticsScreen(scanNow:Boolean, navController: NavHostController){
    val layoutDirection = LocalLayoutDirection.current
    val sysBars = WindowInsets.systemBars
    val displayCutout = WindowInsets.displayCutout
    // Same inset rule as the other pages: the cutout is counted on the sides only.
    val windowInsets = PaddingValues(
        start = sysBars.union(displayCutout)
            .asPaddingValues().calculateStartPadding(layoutDirection),
        top = sysBars
            .asPaddingValues().calculateTopPadding(),
        end = sysBars.union(displayCutout)
            .asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = sysBars
            .asPaddingValues().calculateBottomPadding())
    // Same page colours as the about page, again opposite to the card colours the tracking body
    // uses.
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
            // The tracking cards and a back handler that stays disabled.
            AnalyticsScreenKtExternalSyntheticLambda1(scanNow, navController)(it)
        },
        containerColor =
        if(isDarkTheme())
            MaterialTheme.colorScheme.primary
        else
            MaterialTheme.colorScheme.background
    )
}

/**
 * Two-button dialog whose message is the create-without-components confirmation string. Its text
 * comes from context.getString, so it is looked up through the passed context rather than
 * composition resources. The positive action is remembered on five keys and rebuilt when any of
 * them changes. Because the tab index is one of those keys and arrives as a plain Int, the action
 * keeps the tab that was selected when this dialog last composed. The negative action writes back
 * the same empty state the screen starts with, which the caller treats as hidden.
 */
@Composable
fun ConfirmationCreateDialog(
    confirmationDialogState: MutableState<ActionDialogState>,
    model: CreateIncidentViewModel,
    context: Context,
    selectedTabIndex: Int,
    incidentsViewModel: IncidentsViewModel,
    createIncidentState: MutableState<Boolean>,
    navController: NavHostController
) {
    val message = context.getString(R.string.create_without_components_confirmation)
    val confirmText = context.getString(R.string.proceed)
    // Proceeding submits the incident without components for the tab shown when the dialog
    // appeared, then closes the dialog.
    val onConfirm = remember(model, selectedTabIndex, incidentsViewModel, createIncidentState, navController) {
        CreateIncidentsScreenKtExternalSyntheticLambda18(
            model, selectedTabIndex, incidentsViewModel, createIncidentState, navController, confirmationDialogState
        )
    }
    SimpleAlertDialogWithTwoActions(
        description = message,
        positiveButtonTxt = confirmText,
        onPositiveButtonClicked = onConfirm,
        onNegativeButtonClicked = {
            confirmationDialogState.value = ActionDialogState(null, false, null)
        }
    )
}

/**
 * Incident create page. The starting tab is 0 when incidentsStatus is "active" and 1 for any other
 * value. One dialog state drives ConfirmationCreateDialog and the other drives the data-loss
 * dialog, both shown from CreateIncidentFormContent.
 */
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
    // Saved across recreation as an Int, so selectedTab only supplies the value on the first
    // composition; after that the user's choice wins.
    val selectedTabState = rememberSaveable { mutableIntStateOf(selectedTab) }
    // Until the flow emits, the state reads as START with a null payload, so the loader stays
    // hidden on the first frame.
    val loadingState = model.loadingState.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    LaunchedEffect(model) {
    }
    // The create reply clears the screen's open flag once the incident is created; the screen then
    // closes.
    LaunchedEffect(createIncidentState.value) {
        // The effect also runs on the first composition, so the flag must already be true when
        // this page opens. If it is false then, onBackPressed is called at once.
        if (!createIncidentState.value) onBackPressed()
    }
    // May be null when no controller is available; it is handed on to the close, submit and back
    // actions as it is.
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ComposableSingletonsAnalyticsScreenKtExternalSyntheticLambda0(2)(currentComposer, 0) },
                navigationIcon = {
                    // The close button resets an untouched form and leaves; with changes it asks
                    // first (the data-loss dialog below).
                    remember(model, keyboardController, onBackPressed) {
                        // The close action is built once per key set and then drawn in place as
                        // the navigation icon. It also receives the discard dialog state that
                        // CreateIncidentFormContent watches.
                        CreateIncidentsScreenKtExternalSyntheticLambda4(
                            model, keyboardController, onBackPressed, secondActionDialogState, 0
                        )
                    }(currentComposer, 0)
                },
                actions = {
                    val onSubmit = remember(context, model, keyboardController, incidentsViewModel, navController) {
                        // The submit action receives the tab state object rather than its value,
                        // so it reads the tab that is current at click time. It also receives the
                        // confirmation state and the open flag, the same objects the form content
                        // and the close effect watch.
                        CreateIncidentsScreenKtExternalSyntheticLambda13(
                            context, model, keyboardController, actionDialogState, incidentsViewModel,
                            createIncidentState, navController, selectedTabState
                        )
                    }
                    TextButton(onClick = onSubmit) {
                        // onPrimary text over a bar that is primary in dark theme and background
                        // in light theme.
                        Text(stringResource(R.string.create), color = MaterialTheme.colorScheme.onPrimary)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.background
                )
            )
        },
        content = { paddingValues ->
            CreateIncidentFormContent(
                paddingValues, loadingState, actionDialogState, model, createIncidentState,
                secondActionDialogState, onBackPressed, selectedTabState, incidentsViewModel, navController
            )
        }
    )
}

/**
 * The create form, as the first commit's incident form content draws it (unnamed/IncidentFormContent
 * branch 0, its first card ComposableSectionLambda branch 8 and its second card
 * ScreenContentLambda's createIncidentStatusFields): while online, the Active/Historic tabs, a card
 * with title, severity, start and end times, time zone and affected components, a card with the
 * status and its update text, and the notify choices; the loader, the no-components confirmation,
 * the data-loss dialog and the back handler.
 */
@Composable
fun CreateIncidentFormContent(
    insets: PaddingValues,
    loadState: State<LoadingStateForUserValidation?>,
    alertState: MutableState<ActionDialogState>,
    model: CreateIncidentViewModel,
    createIncidentState: MutableState<Boolean>,
    discardDialogState: MutableState<ActionDialogState>,
    onClose: () -> Unit,
    tabSelection: MutableIntState,
    incidentsViewModel: IncidentsViewModel,
    navController: NavHostController
) {
    // Used for the first connectivity check, for the offline toast and for the confirmation
    // dialog's strings.
    val context = LocalContext.current
    // The starting value comes from an immediate connectivity check, so the first frame shows the
    // right content before the stream emits anything.
    val connectivity = remember { NetworkConnectivityObserver(StatusIqApplication.instance.applicationContext) }
    // The observer is remembered, so one instance serves every recomposition of this content.
    val connectionState = connectivity.observe().collectAsState(
        initial = if (isConnectedToInternet(context)) ConnectivityObserver.Status.Available
        else ConnectivityObserver.Status.Unavailable
    )
    // Any status other than Available, not only Unavailable, takes the offline branch, and that
    // branch draws no form at all.
    if (connectionState.value == ConnectivityObserver.Status.Available) {
        // The page background and the cards use opposite scheme colours in each theme, so the
        // cards always contrast with the page.
        val background = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
        val cardColor = if (isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary
        // Only the top and bottom insets are applied, so the column runs edge to edge
        // horizontally and clears the bars vertically.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(background)
                .padding(top = insets.calculateTopPadding(), bottom = insets.calculateBottomPadding())
        ) {
            // The order of the titles sets the tab index: 0 is the active tab and 1 is the
            // historic tab.
            val tabTitles = listOf(stringResource(R.string.active), stringResource(R.string.historic))
            // One shape serves both the clip and the border, so the outline follows the clipped 30
            // dp corners.
            val shape = RoundedCornerShape(30.dp)
            // A transparent container and an empty divider leave the 1 dp secondary-colour border
            // as the row's only outline.
            TabRow(
                selectedTabIndex = tabSelection.intValue,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .clip(shape)
                    .border(1.dp, MaterialTheme.colorScheme.secondary, shape),
                containerColor = Color.Transparent,
                divider = {}
            ) {
                // Each tab's onClick is remembered per index, so tab 1's handler keeps index 1
                // across recompositions.
                tabTitles.forEachIndexed { index, title ->
                    Tab(
                        selected = tabSelection.intValue == index,
                        onClick = remember(index, tabSelection) { CreateIncidentsScreenKtExternalSyntheticLambda15(index, tabSelection) }
                            as () -> Unit,
                        text = { Text(title, color = MaterialTheme.colorScheme.onPrimary) }
                    )
                }
            }
            // Read from the model on each pass instead of being remembered here.
            val form = model.createIncidentsForm
            // One padding value for every field in both cards: 16 dp at the sides and 8 dp above
            // and below.
            val fieldModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            // The same picker style goes to both date fields, so the start and end pickers always
            // share the theme.
            val dialogStyle = if (isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog
            // The first card: the incident's title, severity, times, time zone and components.
            Card(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(cardColor),
                elevation = CardDefaults.cardElevation(defaultElevation = 62.dp)
            ) {
                Column(modifier = Modifier.padding(vertical = 8.dp)) {
                    // Required is left at the field's default here, while the notify toggles and
                    // the resolved update pass required = false explicitly.
                    TextField(isDarkTheme(), stringResource(R.string.incident_title), form, fieldModifier, form.title).Field()
                    // Severity turns search off; the time-zone chooser below keeps the field's
                    // default.
                    ChooserField(isDarkTheme(), stringResource(R.string.incident_severity), form, fieldModifier, form.severity,
                        isSearchable = false).Field()
                    // The start time is enabled on both tabs; only the end time depends on the
                    // tab.
                    DateTimeField(isDarkTheme(), stringResource(R.string.incident_started_at), form, fieldModifier, form.startDate,
                        themeResId = dialogStyle,
                        valueFormatter = CreateIncidentsScreenKtCreateIncidentsScreen3121111.INSTANCE as (Any) -> String?).Field()
                    // The end time is enabled only on the historic tab.
                    DateTimeField(isDarkTheme(), stringResource(R.string.incident_ended_at), form, fieldModifier, form.endDate,
                        isEnabled = tabSelection.intValue == 1, themeResId = dialogStyle,
                        valueFormatter = CreateIncidentsScreenKtCreateIncidentsScreen3121121.INSTANCE as (Any) -> String?).Field()
                    ChooserField(isDarkTheme(), stringResource(R.string.timezone), form, fieldModifier, form.timezone).Field()
                    // Components go through MultiChoiceRows with the form's components field
                    // rather than through a form-library field class.
                    MultiChoiceRows(stringResource(R.string.affected_components), form.components)
                }
            }
            // The second card: on the active tab the status and its update, on the historic tab
            // the resolved update.
            Card(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(cardColor),
                elevation = CardDefaults.cardElevation(defaultElevation = 62.dp)
            ) {
                Column(modifier = Modifier.padding(vertical = 8.dp)) {
                    // Hiding is done by visibility, not removal. On tab 0 this field is hidden but
                    // still bound to the form, and on tab 1 the status and its update are hidden
                    // the same way.
                    TextField(isDarkTheme(), stringResource(R.string.status_update), form, fieldModifier,
                        form.resolvedStatusUpdate, isVisible = tabSelection.intValue == 1, required = false,
                        singleLine = false).Field()
                    // A status change writes that status's default text into the update field.
                    val statusChange = remember(model) { CreateIncidentsScreenKtExternalSyntheticLambda17(model, 0) }
                    // onChange runs the remembered handler and then returns null. The handler is
                    // rebuilt only if the model changes.
                    ChooserField(isDarkTheme(), stringResource(R.string.incident_status), form, fieldModifier, form.status,
                        isVisible = tabSelection.intValue == 0, onChange = { statusChange(it); null }).Field()
                    // Multi-line, and unlike the resolved update it keeps the default required
                    // setting.
                    TextField(isDarkTheme(), stringResource(R.string.status_update), form, fieldModifier, form.statusUpdate,
                        isVisible = tabSelection.intValue == 0, singleLine = false).Field()
                }
            }
            // Each toggle is bound to a field of the current incident form; a reset form is
            // picked up on the next pass.
            TextField(isDarkTheme(), stringResource(R.string.notify_email_subscribers), form,
                Modifier.padding(start = 18.dp, end = 16.dp, bottom = 16.dp), form.notifyEmailSubscribers,
                required = false).Field()
            // Same padding as the email toggle: 18 dp at the start and 16 dp at the end.
            TextField(isDarkTheme(), stringResource(R.string.notify_sms_subscribers), form,
                Modifier.padding(start = 18.dp, end = 16.dp, bottom = 16.dp), form.notifySMSSubscribers,
                required = false).Field()
        }
    } else {
        // The toast is raised while offline, each time this content is drawn.
        LaunchedEffect(Unit) { showToast(context, context.getString(R.string.no_internet)) }
    }
    // Progress indicator while loading, only when online
    if (loadState.value is `LoadingStateForUserValidation$LOADING` &&
        connectionState.value == ConnectivityObserver.Status.Available
    ) {
        // An offline status hides the loader even while a request is loading, since the form it
        // would cover is not drawn then.
        NonDismissibleLoaderComposable()
    }
    // These overlays are composed after the form, so when visible they are drawn above it. The
    // tab index is read at composition time, so the alert acts on the tab selected when it
    // appears.
    if (alertState.value.isVisible) {
        // The current tab is passed as a plain Int, so a tab change recomposes the dialog with the
        // new index.
        ConfirmationCreateDialog(alertState, model, context, tabSelection.intValue, incidentsViewModel,
            createIncidentState, navController)
    }
    // Shown only while the discard state says visible. No writes back the empty starting state.
    if (discardDialogState.value.isVisible) {
        val confirm = remember(model, onClose) {
            // Remembered on model and onClose only. The discard state object is not a key, because
            // the same remembered state arrives on each pass.
            CreateIncidentsScreenKtExternalSyntheticLambda9(model, onClose, discardDialogState, 0)
        }
        SimpleAlertDialogWithTwoActions(
            description = stringResource(R.string.data_loss_confirmation_text),
            positiveButtonTxt = stringResource(R.string.yes),
            negativeButtonTxt = stringResource(R.string.no),
            onPositiveButtonClicked = confirm,
            onNegativeButtonClicked = { discardDialogState.value = ActionDialogState(null, false, null) }
        )
    }
    // Back does what the close button does: an untouched form resets and closes, a changed one
    // asks first through the data-loss dialog.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Registered on every pass, online or offline, so back is taken over by this action even while
    // the form is not drawn.
    BackHandler(onBack = remember(model, keyboardController, onClose) {
        CreateIncidentsScreenKtExternalSyntheticLambda12(model, keyboardController, onClose, discardDialogState, 0)
    })
}

/**
 * Maintenance create page. It uses the incident view model's maintenance form, one dialog state
 * and the same open flag as the incident page, so the close rule is the same: a false flag calls
 * onBackPressed, including on the first frame. The top bar and the body share two lists of field
 * states for email and SMS notice, each seeded with the form's single before-start field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateMaintenanceScreen(
    navController: NavHostController,
    maintenanceViewModel: MaintenanceViewModel,
    createIncidentState: MutableState<Boolean>,
    model: CreateIncidentViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {
    // This one dialog state is shared by the top bar content and the body.
    val actionDialogState = remember { mutableStateOf(ActionDialogState(null, false, null)) }
    val loadingState = model.loadingState.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    LaunchedEffect(model) {
    }
    // The create reply clears the screen's open flag once the maintenance is scheduled; the screen
    // then closes.
    LaunchedEffect(createIncidentState.value) {
        if (!createIncidentState.value) onBackPressed()
    }
    // A list held in MutableState: replacing the whole list recomposes its readers, while editing
    // the list in place does not.
    val notifyEmailSubscribersFields = remember {
        mutableStateOf<List<FieldState<String>>>(mutableListOf(model.createMaintenanceForm.notifyEmailSubscribersBeforeMaintenanceStarts))
    }
    // remember runs its lambda once, so the seed field is taken from the form at first composition
    // only.
    val notifySmsSubscribersFields = remember {
        mutableStateOf<List<FieldState<String>>>(mutableListOf(model.createMaintenanceForm.notifySMSSubscribersBeforeMaintenanceStarts))
    }
    val layoutDirection = LocalLayoutDirection.current
    val sysBars = WindowInsets.systemBars
    val displayCutout = WindowInsets.displayCutout
    // Same inset rule as the other pages; it is handed to the top bar content together with the
    // layout direction.
    val windowInsets = PaddingValues(
        start = sysBars.union(displayCutout)
            .asPaddingValues().calculateStartPadding(layoutDirection),
        top = sysBars
            .asPaddingValues().calculateTopPadding(),
        end = sysBars.union(displayCutout)
            .asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = sysBars
            .asPaddingValues().calculateBottomPadding())
    // Unlike the other pages, this Scaffold is given fillMaxSize explicitly.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            // Close (reset or ask first), the title, and Create.
            CreateMaintenanceTopBarContent(windowInsets, layoutDirection, model, onBackPressed, actionDialogState,
                maintenanceViewModel, createIncidentState, navController, notifyEmailSubscribersFields, notifySmsSubscribersFields)()
        },
        content = { paddingValues ->
            // The form's cards: name and details, recurrence, affected components and the notify
            // choices for email and SMS subscribers.
            com.zoho.mestatusiq.ui.GeneralComposablesLambda32(loadingState, actionDialogState, model, onBackPressed,
                notifyEmailSubscribersFields, notifySmsSubscribersFields)(paddingValues)
        },
        containerColor =
        if(isDarkTheme())
            MaterialTheme.colorScheme.primary
        else
            MaterialTheme.colorScheme.background
    )
}

/**
 * Close-account page. It collects the close-account flow, reading START with a null payload until
 * the flow emits, and gives that state, the navigation controller and the model to the body with
 * the content padding. The top bar and page colours are the same as on the about page.
 */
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

/**
 * Tracking body. It turns the stored tracking value into three starting toggles for device, user
 * and email, plus includeEmail, which decides whether the email card is drawn. With scanNow true
 * the stored value is first set to 1, so the toggles show whichever constant carries value 1. The
 * three refs are shared by the device, user and email cards. Each card gets its own ref first, the
 * other two after it, and its own remembered state.
 */
@Composable
fun AnalyticsScreen(paddingValues: PaddingValues, scanNow:Boolean){
    val sysBars = WindowInsets.systemBars
    val displayCutout = WindowInsets.displayCutout
    val appticsTrackingState = AppticsCoreGraph.appticsDeviceTrackingState
    // The scroll position is remembered, so it survives recomposition but not leaving the page.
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
        // Mutable holders shared by the card lambdas. They start false, and each when branch
        // overwrites all three.
        val includeDeviceTime = Ref.BooleanRef()
        val includeUserTime = Ref.BooleanRef()
        val includeEmailTime = Ref.BooleanRef()

        if(scanNow){
            // Written during composition, so each pass with scanNow true sets the stored value
            // back to 1.
            appticsTrackingState.currentTrackingState = 1
        }
        val currentTrackingState = appticsTrackingState.currentTrackingState
        // find returns the first constant whose value equals the stored one. A value that no
        // constant carries falls back to UNKNOWN, which then picks its branch by its own ordinal.
        val currentState = AppticsTrackingState.values().find { trackingState ->
            trackingState.value == currentTrackingState
        } ?: AppticsTrackingState.UNKNOWN

        // toggles are derived from the position of the state in AppticsTrackingState
        when(currentState.ordinal){
            // Ordinal 0 turns all three toggles on and shows the email card.
            0 -> {
                includeDeviceTime.element = true
                includeUserTime.element = true
                includeEmailTime.element = true
                includeEmail = true
            }
            // Ordinals 1 to 5 all keep the email card shown but vary the toggles. For example,
            // ordinal 2 gives device on, user off and email on.
            1 -> {
                includeDeviceTime.element = true
                includeUserTime.element = true
                includeEmailTime.element = false
                includeEmail = true
            }
            2 -> {
                includeDeviceTime.element = true
                includeUserTime.element = false
                includeEmailTime.element = true
                includeEmail = true
            }
            3 -> {
                includeDeviceTime.element = true
                includeUserTime.element = false
                includeEmailTime.element = false
                includeEmail = true
            }
            4 -> {
                includeDeviceTime.element = false
                includeUserTime.element = true
                includeEmailTime.element = true
                includeEmail = true
            }
            5 -> {
                includeDeviceTime.element = false
                includeUserTime.element = true
                includeEmailTime.element = false
                includeEmail = true
            }
            // Ordinals 6 and 7 turn every toggle off and are the only branches that hide the email
            // card.
            6 -> {
                includeDeviceTime.element = false
                includeUserTime.element = false
                includeEmailTime.element = false
                includeEmail = false
            }
            7 -> {
                includeDeviceTime.element = false
                includeUserTime.element = false
                includeEmailTime.element = false
                includeEmail = false
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // remember keeps the first read from the logger; after that only this page's switch
        // updates it.
        val appLoggingEnabledState = remember { mutableStateOf(AppticsLogger.loggerModuleImpl.isLoggerEnabled()) }
        // These states keep their first values. A later pass that computes different refs does not
        // reset them.
        val includeDeviceState = remember { mutableStateOf(includeDeviceTime.element) }
        val includeUserState = remember { mutableStateOf(includeUserTime.element) }
        val includeEmailState = remember { mutableStateOf(includeEmailTime.element) }

        // This first card has no top padding because the column already clears the top bar with
        // the Scaffold's padding.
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
            // Device card: its own state and ref come first, then the user and email refs, with a
            // trailing 0 where the other two cards pass 1 and 2.
            AnalyticsScreenKtExternalSyntheticLambda6(includeDeviceState, includeDeviceTime, includeUserTime, includeEmailTime, 0)(this)
        }

        // Console log card, placed between the device and user cards.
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
            // Console log card (R8 kept its body as kind 0 of AnalyticsScreenKtExternalSyntheticLambda7).
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // SpaceBetween puts the label at the start and the switch at the end.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.console_log), color = MaterialTheme.colorScheme.onPrimary, fontSize = 18.sp,
                        fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
                    // The change goes to the local state and the logger in the same step, so the
                    // switch and the logger agree.
                    Switch(
                        checked = appLoggingEnabledState.value,
                        onCheckedChange = {
                            appLoggingEnabledState.value = it
                            AppticsLogger.loggerModuleImpl.setLoggerStatus(it)
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = colorResource(R.color.appColor),
                            checkedTrackColor = if (!isDarkTheme()) colorResource(R.color.grey_line_color).copy(alpha = 0.6f) else Color.Black,
                            uncheckedThumbColor = colorResource(R.color.grey),
                            uncheckedTrackColor = if (!isDarkTheme()) colorResource(R.color.grey_line_color).copy(alpha = 0.6f) else Color.Black,
                            uncheckedBorderColor = Color.Transparent
                        )
                    )
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    // Gray description shown under the label.
                    Text(stringResource(R.string.apptics_settings_logs_desc), color = Color.Gray, fontSize = 14.sp,
                        fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
                }
            }
        }

        // User card, between the console log card and the email card.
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
            // User card: the user state and ref come first, then the device and email refs, with
            // 1.
            AnalyticsScreenKtExternalSyntheticLambda6(includeUserState, includeUserTime, includeDeviceTime, includeEmailTime, 1)(this)
        }

        // Read right after this pass's when has set it.
        if(includeEmail){
            // As the last card, it adds the navigation-bar bottom inset below itself so it can
            // scroll clear of the bar.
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
                // Email card: the email state and ref come first, then the device and user refs,
                // with 2.
                AnalyticsScreenKtExternalSyntheticLambda6(includeEmailState, includeEmailTime, includeDeviceTime, includeUserTime, 2)(this)
            }
        }
    }
}

/**
 * Turns three toggles into a tracking value and stores it, and the first matching test wins.
 * Traced: all three on gives 1, device and user gives 4, device and email gives 2, device alone
 * gives 5, user and email gives 3, user alone gives 6, and email alone or none gives -1.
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

    // Writes the shared value the tracking body reads, so on that body's next pass its when
    // derives the refs and includeEmail from this value.
    AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = currentTrackingState
}
