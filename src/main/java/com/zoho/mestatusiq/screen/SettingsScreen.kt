/*
 * Builds the settings screen in Jetpack Compose: a Scaffold with a back-arrow top bar over one
 * scrolling list of rows, followed by privacy, close-account and log-out cards. Most rows tap
 * through a navigation handler built from the current back stack entry. The theme and accounts
 * rows instead set the saveable theme-sheet flag and the sheet-kind holder that SettingsScreen
 * owns, and that flag shows a modal bottom sheet whose content follows the kind. The view model's
 * add, switch and remove user flows are collected as state, and each shows a loader while LOADING;
 * a separate log-out flag shows a confirmation dialog. ThemeSwitch and RadioButtonsGroup list the
 * three AppTheme options and tick the one whose ordinal equals the current theme's.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.State
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zoho.mestatusiq.ui.SimpleAlertDialogWithTwoActions
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.AppTheme
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.ui.ButtonItem
import com.zoho.mestatusiq.ui.SwitchUserLoaderComposable
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isMSP
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import unnamed.DemoModeManager

/**
 * Owns all of the screen's mutable state and passes the state objects themselves, not their
 * values, to row handlers, sheet content and the dialog, so any of them can change a flag and this
 * function recomposes. The view model comes from Hilt unless a caller passes one in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    navController: NavHostController,
    userSettings: UserSettings,
    isOnline: Boolean,
    viewModel: SettingsViewModel  = hiltViewModel(),
    appCoroutineScope: SecretBytes,
) {

    // The state object is kept next to the delegate below because handlers and sheet content
    // receive it and set its value. rememberSaveable keeps the sheet open across configuration
    // changes such as rotation.
    val openThemeSheetState = rememberSaveable { mutableStateOf(false) }
    // Delegated view of the same state: it is read below to decide whether the theme sheet shows
    // and is set to false by the sheet's dismiss request.
    var openThemeSheet by openThemeSheetState
    // Saveable flag for a second sheet; while it is true the empty sheet further down is composed.
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }
    // Which sheet the theme or accounts row's handler asked for ("ThemeBottomSheet",
    // "MultiAccountBottomSheet").
    val bottomSheetType = rememberSaveable { mutableStateOf("") }
    // Plain remember, not rememberSaveable, so an open log-out dialog does not survive a
    // recreation of the activity.
    val logout = remember { mutableStateOf(false)}
    // Starts as null and is passed by reference to the sheet content, which reads and writes it
    // there.
    val pendingSelection = remember { mutableStateOf<Any?>(null) }
    // Each flow starts from START(null), so no loader shows before the first emission; only a
    // LOADING value brings up the matching loader at the end of this function.
    val addUserState  = viewModel.addUserFlow.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    val switchUserState  = viewModel.switchUserFlow.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    val removeUserState  = viewModel.removeUserFlow.collectAsState(initial = `LoadingStateForUserValidation$START`(null))
    // Starts false and is handed to the sheet content; like the log-out flag it is not saved
    // across recreation.
    val isKeyRotationRunning = remember { mutableStateOf(false) }
    // Read once per composition for the two sheet containers; the rest of the screen calls
    // isDarkTheme() again where it needs it.
    val  isDarkMode = isDarkTheme()
    val layoutDirection = LocalLayoutDirection.current
    val activity = LocalActivity.current

    // Start and end join the display cutout with the system bars, so a side notch in landscape is
    // avoided; top and bottom use the system bars only. The top bar uses the start and end values,
    // and the sheet content receives the whole set.
    val systemBarsPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding(),
    )
    // Dark theme fills the screen with primary and the cards with background; light theme swaps
    // the two, so cards always contrast with the screen.
    Scaffold(
        topBar = {SettingsTopBar(systemBarsPadding = systemBarsPadding, settingsTitle = stringResource(R.string.settingsRow)
            , navController = navController , showSettings = true)},
        containerColor =  if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
    ){ innerPadding ->
        val isShakeToFeedbackEnabled = remember { mutableStateOf(viewModel.currentShakeState) }
        // Only the Scaffold's top and bottom inner padding is applied; the rows supply their own
        // horizontal spacing.
        LazyColumn(

            modifier = Modifier
                .padding(bottom = innerPadding.calculateBottomPadding())
                .padding(top = innerPadding.calculateTopPadding())
        ) {
            // Every row sits in one item, so the list scrolls and composes them as a single block
            // rather than one at a time.
            item {
                // Positional arguments fill painterResource and text, navController is named, and
                // isOnline is the fourth positional parameter.
                SettingsPageRow(
                    rememberVectorPainter(image = Icons.Default.Person),
                    R.string.addAnotherUser,
                    navController = navController,
                    isOnline,
                    // The accounts row opens the sheet on its accounts list (kind 0 of
                    // SettingsScreenActionLambda, the "MultiAccountBottomSheet").
                    onClick = remember(activity, openThemeSheetState, bottomSheetType) {
                        // Built inside remember with activity, sheet state and kind holder as
                        // keys, so the handler is recreated only when one of those objects
                        // changes.
                        SettingsScreenActionLambda(activity, openThemeSheetState, bottomSheetType, 0)
                    }
                )
                // Dark theme draws a 1 dp tertiary line; light theme uses a transparent one, which
                // keeps the same 1 dp gap between rows but shows nothing.
                HorizontalDivider(
                    Modifier
                        .fillMaxWidth(),thickness = 1.dp,
                    color = if (isDarkTheme()) {
                        MaterialTheme.colorScheme.tertiary
                    } else {
                        Color.Transparent
                    }
                )

                // No onClick is passed, so this row falls back to SettingsPageRow's own handler,
                // built from the string resource id and the current back stack entry.
                SettingsPageRow(
                    rememberVectorPainter(image = Icons.Default.Edit),
                    R.string.feedback,
                    navController = navController,
                    isOnline
                )
                HorizontalDivider(
                    Modifier
                        .fillMaxWidth(),thickness = 1.dp,
                    color = if (isDarkTheme()) {
                        MaterialTheme.colorScheme.tertiary
                    } else {
                        Color.Transparent
                    }
                )

                // The row's label and icon come from the dark-mode resources, but its tap goes to
                // the theme sheet through the handler below.
                SettingsPageRow(
                    painterResource(id = R.drawable.settings_dark_mode),
                    R.string.darkMode,
                    navController = navController,
                    isOnline,
                    onClick = remember(openThemeSheetState, bottomSheetType) {
                        // isMSP() is evaluated only when the handler is first built; it is not a
                        // remember key, so a later change in its result keeps the old handler.
                        SettingsScreenKtExternalSyntheticLambda27(isMSP(), openThemeSheetState, bottomSheetType)
                    }
                )
                HorizontalDivider(
                    Modifier
                        .fillMaxWidth(),thickness = 1.dp,
                    color = if (isDarkTheme()) {
                        MaterialTheme.colorScheme.tertiary
                    } else {
                        Color.Transparent
                    }
                )

                // Receives the same state object created above, so the toggle recomposes this
                // screen with the new value.
                SettingsPageRowForSwitch(isShakeToFeedbackEnabled,viewModel,isOnline)
                HorizontalDivider(
                    Modifier
                        .fillMaxWidth(),thickness = 1.dp,
                    color = if (isDarkTheme()) {
                        MaterialTheme.colorScheme.tertiary
                    } else {
                        Color.Transparent
                    }
                )

                // The analytics row of the general card (R8 kept that card as kind 1 of
                // unnamed/SettingsContent): it opens the tracking settings.
                SettingsPageRow(
                    painterResource(id = R.drawable.ic_analytics),
                    R.string.analytics,
                    navController = navController,
                    isOnline
                )
                HorizontalDivider(
                    Modifier
                        .fillMaxWidth(),thickness = 1.dp,
                    color = if (isDarkTheme()) {
                        MaterialTheme.colorScheme.tertiary
                    } else {
                        Color.Transparent
                    }
                )

                // Like the other route rows, a tap here does nothing when the current destination
                // is already the row's target, as navigateToDestination checks.
                SettingsPageRow(
                    painterResource(id = R.drawable.integrations_icon),
                    R.string.intergratedApps,
                    navController = navController,
                    isOnline
                )
                HorizontalDivider(
                    Modifier
                        .fillMaxWidth(), thickness = 1.dp,
                    color = if (isDarkTheme()) {
                        MaterialTheme.colorScheme.tertiary
                    } else {
                        Color.Transparent
                    }
                )

                SettingsPageRow(
                    rememberVectorPainter(image = Icons.Default.Info),
                    R.string.about_us,
                    navController = navController,
                    isOnline
                )

                // The privacy card: privacy policy and terms of service.
                Card(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    shape = RoundedCornerShape(28.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary,
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) {
                    // The lambda is built and called straight away, with the card's ColumnScope
                    // (this) as its argument and 1 as its kind.
                    AnalyticsScreenKtExternalSyntheticLambda1(navController, isOnline, 1)(this)
                }

                // Shares the padding, 28 dp corners, colours and zero elevation of the privacy and
                // log-out cards on either side of it.
                CloseAccountCard(navController = navController, isOnline)

                // The log-out card: its row's tap asks to confirm (online only).
                Card(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    shape = RoundedCornerShape(28.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary,
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) {
                    // The context is read during composition and handed in together with the
                    // log-out flag; LogoutRow remembers its handler keyed on that context.
                    LogoutRow(LocalContext.current, logout)
                }
            }
        }

        // Shown while openBottomSheet is true. Its body is empty, and dismissing it clears the
        // flag.
        if (openBottomSheet){
            ModalBottomSheet(
                containerColor = if (isDarkMode) Color(0xFF17181A) else Color(0xFFFFFFFF),
                onDismissRequest = {
                    openBottomSheet = false
                },
            ) {
            }
        }

        // Dismissing the sheet by swipe or scrim tap sets the flag to false, which removes the
        // sheet on the next recomposition. The row handlers and the sheet content can also set it
        // through the state object.
        if (openThemeSheet){
            ModalBottomSheet(
                containerColor = if (isDarkMode) Color(0xFF17181A) else MaterialTheme.colorScheme.onPrimary,
                onDismissRequest = {
                    openThemeSheet = false
                },
            ) {
                // The sheet's content (SettingsScreenLambda10) follows bottomSheetType: the theme
                // choice, whose handler stores the chosen AppTheme, closes the sheet and sets the
                // dark-theme flag (the system's for MODE_AUTO), or the accounts list, whose remove
                // confirmation uses the pending account and dialog flag held above.
                SettingsScreenLambda10(systemBarsPadding, userSettings, openThemeSheetState, appCoroutineScope, isMSP(),
                    bottomSheetType, viewModel, navController, pendingSelection, isKeyRotationRunning, isDarkMode)(this)
            }
        }
    }

    // The loaders are composed after the Scaffold, so they draw over it. If several flows are
    // LOADING at once, each loader is composed, in add, switch, remove order.
    if (addUserState.value is `LoadingStateForUserValidation$LOADING`){
        SwitchUserLoaderComposable(stringResource(R.string.add_user_loading))
    }
    if (switchUserState.value is `LoadingStateForUserValidation$LOADING`){
        SwitchUserLoaderComposable(stringResource(R.string.switch_user_loading))
    }
    if (removeUserState.value is `LoadingStateForUserValidation$LOADING`){
        SwitchUserLoaderComposable(stringResource(R.string.remove_user_loading))
    }
    // The log-out confirmation: Yes signs out, or in demo mode ends the demo (SettingsScreenLambda16
    // kind 0), which ends on the onboarding page; No closes it (MoreScreenDismissLambda kind 1).
    if (logout.value) {
        // The context and activity are read when the dialog composes and are captured into the
        // confirm handler. Both handlers share the logout state, so either one can close the
        // dialog.
        SimpleAlertDialogWithTwoActions(stringResource(R.string.logout_alert_title), stringResource(R.string.logout_alert_text),
            stringResource(R.string.yes), stringResource(R.string.no),
            SettingsScreenLambda16(LocalContext.current, activity, viewModel, navController, logout), MoreScreenDismissLambda(logout, 1))
    }
}

/**
 * The local value is flipped first, so the switch moves even when offline. Online, the new value
 * is saved and the state is then overwritten with whatever viewModel.currentShakeState holds right
 * after that call. Example: true becomes false, saveShakeState(false) runs, then the state takes
 * the view model's value. Offline the flip is never saved, so a freshly opened screen starts again
 * from currentShakeState.
 */
private fun setSwitchState( isShakeToFeedbackEnabled: MutableState<Boolean>, viewModel: SettingsViewModel, isOnline: Boolean){
        isShakeToFeedbackEnabled.value =!isShakeToFeedbackEnabled.value
        if (isOnline){
            viewModel.saveShakeState(isShakeToFeedbackEnabled.value)
            isShakeToFeedbackEnabled.value = viewModel.currentShakeState
        }
}

/**
 * Lays out key, colon and value in weights 2 : 0.3 : 2.3, which out of 4.6 gives about 43%, 7% and
 * 50% of the row width. The key is start-aligned and capped at five lines; the value is
 * end-aligned and has no line limit.
 */
@Composable
fun KeyValueRow(
    key: String?,
    value: String,
    verticalPadding: Dp = 0.dp,
    horizontalPadding: Dp = 0.dp,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    fontSize: TextUnit = 15.sp,
) {
    Row(
        modifier = Modifier.padding(horizontal = horizontalPadding)
    ) {
        // A null key shows as empty text, but its 43% column is still reserved, so the value stays
        // aligned with other rows.
        Text(
            text = key ?: "",
            modifier = Modifier
                .padding(vertical = verticalPadding)
                .weight(2f),
            color = textColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            maxLines = 5
        )
        Text(
            text = ":",
            modifier = Modifier
                .padding(vertical = verticalPadding)
                .weight(0.3f),
            color = textColor,
            fontSize = fontSize,
            textAlign = TextAlign.Start
        )
        Text(
            text = value,
            modifier = Modifier
                .padding(vertical = verticalPadding)
                .weight(2.3f),
            color = textColor,
            fontSize = fontSize,
            textAlign = TextAlign.End
        )
    }
}

/**
 * A tappable row with an icon and a label, both from the resource id in text, which also serves as
 * the icon's content description. A non-null onClick replaces the route handler completely.
 * forShake drops the row's vertical padding from 5 dp to 0.
 */
@Composable
fun SettingsPageRow(
    painterResource: Painter,
    text : Int,
    navController: NavHostController,
    isOnline : Boolean,
    forShake: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The cast requires the row to be composed inside an Activity; a null LocalActivity makes it
    // throw.
    val context = LocalActivity.current as Activity
    // Collected as state, so the row recomposes on every navigation change and the handler below
    // is rebuilt with the new entry.
    val currentBackStackEntry = navController.currentBackStackEntryAsState().value
    val interactionSource = remember { MutableInteractionSource() }
    // The handler is rebuilt when connectivity, activity, controller or current back stack entry
    // changes, so it is built with the current entry. text is not a key, so a changed resource id
    // keeps the old handler.
    // A row given its own click action (the theme and accounts rows) runs it instead of the route
    // handler.
    val rowClick = remember(isOnline, context, navController, currentBackStackEntry) {
        SettingsScreenKtExternalSyntheticLambda23(context, text, navController, currentBackStackEntry, isMSP())
    }

    // indication = null turns off the ripple, so a tap gives no visual feedback on this row.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick ?: rowClick
            )
            .padding(vertical = if(forShake) 0.dp else 5.dp)
        ,verticalAlignment = Alignment.CenterVertically

    ){
        // Fixed at 24 by 24 dp, inset 16 dp from the start edge, and tinted onPrimary to match the
        // label.
        Icon(
            painter = painterResource,
            contentDescription = stringResource(text),
            modifier = Modifier
                .padding(start=16.dp)
                .width(24.dp)
                .height(24.dp),
            tint = MaterialTheme.colorScheme.onPrimary,
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            text = stringResource(text),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start

        )

    }
}

/**
 * An icon, a one-line label and a Switch, which reads the shared shake state and changes it only
 * through setSwitchState.
 */
@Composable
fun SettingsPageRowForSwitch(
    isShakeToFeedbackEnabled: MutableState<Boolean>,
    viewModel: SettingsViewModel,
    isOnline: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_settings_shake_to_feedback),
            contentDescription = stringResource(R.string.shake_to_share_feedback),
            modifier = Modifier.padding(start = 19.dp),
            tint = MaterialTheme.colorScheme.onPrimary,
        )
        // The 10 dp gap matches the space that SettingsPageRow's label padding leaves after its
        // icon.
        Spacer(Modifier.width(10.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the label take whatever width the Switch leaves, on a single line.
            // basicMarquee scrolls text that is wider than that space.
            Text(
                text = stringResource(R.string.shake_to_share_feedback),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .basicMarquee()
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
           // Remembered on the state object, the view model and connectivity, so going online or
           // offline rebuilds the handler. The Boolean the Switch passes is ignored, and the
           // handler flips the current value instead.
           val onCheckedChange = remember(isShakeToFeedbackEnabled, viewModel, isOnline) {
               { _: Boolean -> setSwitchState(isShakeToFeedbackEnabled, viewModel, isOnline) }
           }

            // Checked and unchecked use the same track: grey line colour at 60% alpha in light
            // theme, black in dark. Only the thumb colour shows the state, and the unchecked
            // border is transparent.
            Switch(
                checked = isShakeToFeedbackEnabled.value,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colorResource(R.color.appColor),
                    checkedTrackColor = if (!isDarkTheme()) {
                        colorResource(R.color.grey_line_color).copy(alpha =  0.6f)
                    } else {
                        Color.Black
                    },
                    uncheckedThumbColor = colorResource(R.color.grey),
                    uncheckedTrackColor = if (!isDarkTheme()) {
                        colorResource(R.color.grey_line_color).copy(alpha =  0.6f)
                    } else {
                        Color.Black
                    },
                    uncheckedBorderColor = Color.Transparent,
                )
            )
        }
    }
}


/**
 * Lists the three AppTheme options under a title inside a card. Taps pass the chosen AppTheme
 * straight to onItemSelected, and this function stores nothing itself. The tick follows
 * userSettings.themeStream, so it moves only when that stream emits a new theme.
 */
@Composable
fun ThemeSwitch(paddingValues: PaddingValues,userSettings: UserSettings, onItemSelected: (AppTheme) -> Unit) {
    // collectAsState with no initial value is only available on a StateFlow, so the stream's
    // current value shows on the first frame.
    val selectedItemIndex = userSettings.themeStream.collectAsState()

    // Rebuilt on every recomposition. The ids must equal AppTheme ordinals, because
    // RadioButtonsGroup compares them with the selected theme's ordinal; reordering the enum
    // changes ids and selection together.
    val list = listOf(
        ButtonItem(
            id = AppTheme.MODE_AUTO.ordinal,
            title = stringResource(R.string.system_default)
        ),
        ButtonItem(
            id = AppTheme.MODE_DAY.ordinal,
            title = stringResource(R.string.light_theme)
        ),
        ButtonItem(
            id = AppTheme.MODE_NIGHT.ordinal,
            title = stringResource(R.string.dark_theme)
        )
    )
    // Scrolls vertically and pads its bottom by the navigation-bar inset, so the last option
    // clears the system bar inside the sheet.
    Column(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RectangleShape
            )
            .verticalScroll(rememberScrollState())
            .padding(
                bottom = paddingValues.calculateBottomPadding(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.select_theme),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal
        )

        // Dark theme gives a transparent card with a 1 dp tertiary border; light theme fills it
        // with primary and uses a 0 dp border.
        Card(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (!isDarkTheme()) MaterialTheme.colorScheme.primary else Color.Transparent,
            ),
            border = BorderStroke(width = if(isDarkTheme()) 1.dp else 0.dp, color = if (isDarkTheme()) MaterialTheme.colorScheme.tertiary else Color.Transparent)
        ) {
            RadioButtonsGroup(
                items = list,
                selectedItemIndex = selectedItemIndex,
                isDarkTheme = isDarkTheme(),
                onItemSelected = { index ->
                    onItemSelected(index)

                },
            )
        }
    }
}

@Composable
fun CloseAccountCard(navController: NavHostController, isOnline: Boolean) {
    val cardShape = RoundedCornerShape(28.dp)
    // Despite its name, cardColor holds the card's elevation, which is zero; the colour is set
    // inline below.
    val cardColor = CardDefaults.cardElevation(
        defaultElevation = 0.dp
    )
    Card(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        shape = cardShape,
        colors = CardDefaults.cardColors(
            containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary,
        ),

        elevation = cardColor
    ) {
        CloseAccount(navController = navController ,isOnline = isOnline)
    }
}

/**
 * The log-out row, the first commit's MoreScreenLambda1 kind 6 in Kotlin form (that file stays out:
 * its bodies are composer-level): the whole row taps through SettingsScreenKtExternalSyntheticLambda25
 * kind 0, which logs the tap and, online, sets [state]; icon and label in the onError colour. In
 * demo mode they read "Exit demo", as in the first commit's row.
 */
@Composable
fun LogoutRow(context: Context, state: MutableState<Boolean>) {
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        // Remembered on the context only; state is not a key, so passing a different state object
        // later keeps the old handler.
        val onClick = remember(context) { SettingsScreenKtExternalSyntheticLambda25(context, state, 0) }
        // Read on every composition of the row, and both the icon's description and the visible
        // label follow the result.
        val demo = DemoModeManager.isDemoModeEnabled()
        Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            // Outside demo mode, the icon's description uses R.string.logout while the visible
            // text uses the dialog's title string.
            Icon(painterResource(R.drawable.ic_logout), stringResource(if (demo) R.string.exit_demo else R.string.logout),
                Modifier.padding(start = 16.dp).width(24.dp).height(24.dp), tint = MaterialTheme.colorScheme.onError)
            Text(stringResource(if (demo) R.string.exit_demo else R.string.logout_alert_title), Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                color = MaterialTheme.colorScheme.onError, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
        }
    }
}

// Navigates to the route unless it is already the current destination.
fun navigateToDestination(currentBackStackEntry: NavBackStackEntry?, route: String, navController: NavHostController) {
    // A null entry has no route, so the comparison fails and navigation happens. Example: current
    // route "about" and target "about" does nothing, so repeated taps do not stack copies of the
    // same screen.
    if (currentBackStackEntry?.destination?.route != route) {
        navController.navigate(route)
    }
}

// The settings title bar: a back arrow that leaves the screen, and the title.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(systemBarsPadding: PaddingValues, settingsTitle: String, navController: NavHostController, showSettings: Boolean) {
    // Only start and end padding are applied, to keep clear of a side cutout; the top inset is
    // left to TopAppBar's default window insets.
    val layoutDirection = LocalLayoutDirection.current
    // With showSettings false the title slot stays empty, but the back arrow is still shown.
    TopAppBar(
        modifier = Modifier.padding(
            start = systemBarsPadding.calculateStartPadding(layoutDirection),
            end = systemBarsPadding.calculateEndPadding(layoutDirection)
        ),
        title = { if (showSettings) Text(settingsTitle, color = MaterialTheme.colorScheme.onPrimary) },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                // The auto-mirrored arrow flips in right-to-left layouts, so it always points
                // toward the start edge.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
        }
    )
}

// One row per option, with the theme's icon; the option whose id is the selected theme's ordinal
// carries the tick.
@Composable
fun RadioButtonsGroup(items: List<ButtonItem>, selectedItemIndex: State<AppTheme>, isDarkTheme: Boolean, onItemSelected: (AppTheme) -> Unit) {
    // The theme option list, which R8 kept as variant 0 of SettingsScreenLambda33.
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        // Rows follow the list's order, and each row gets its own remembered interaction source,
        // with the ripple turned off.
        for (buttonItem in items) {
            Row(
                modifier = Modifier
                    // The row's handler turns the item's id into its AppTheme (kind 0).
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        // A fresh handler is built on every tap and called at once, passing the
                        // item so its id can be turned into an AppTheme.
                        SettingsScreenClickHandler(0, onItemSelected, buttonItem)()
                    }
                    .fillMaxWidth()
                    .padding(16.dp, 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icons drawn for the current light or dark theme. Any id that is neither
                // MODE_AUTO nor MODE_DAY gets the dark-mode icon.
                val painter = painterResource(
                    if (!isDarkTheme) {
                        if (buttonItem.id == AppTheme.MODE_AUTO.ordinal) R.drawable.ic_theme_default
                        else if (buttonItem.id == AppTheme.MODE_DAY.ordinal) R.drawable.ic_theme_light
                        else R.drawable.ic_theme_dark
                    } else {
                        if (buttonItem.id == AppTheme.MODE_AUTO.ordinal) R.drawable.ic_theme_default_for_dark
                        else if (buttonItem.id == AppTheme.MODE_DAY.ordinal) R.drawable.ic_theme_light_for_dark
                        else R.drawable.ic_theme_dark_for_dark
                    }
                )
                // The icon and the tick both use the select_theme string as their content
                // description.
                Image(painter, stringResource(R.string.select_theme), Modifier.size(24.dp))
                Spacer(Modifier.width(10.dp))
                Text(buttonItem.title, Modifier.align(Alignment.CenterVertically), color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 16.sp, fontWeight = FontWeight.Normal)
                // The weighted spacer takes all the free width, pushing the tick to the end edge.
                Spacer(Modifier.weight(1.0f))
                // Item ids are matched against AppTheme ordinals.
                if (selectedItemIndex.value.ordinal == buttonItem.id) {
                    Image(painterResource(R.drawable.ic_tick_mark), stringResource(R.string.select_theme),
                        Modifier.size(24.dp).align(Alignment.CenterVertically))
                }
            }
        }
    }
}

// The manage-account row: opens the close-account screen.
@Composable
fun CloseAccount(navController: NavHostController, isOnline: Boolean) {
    // Called with kind 3 and a null argument, while the privacy card calls the same lambda class
    // with kind 1 and its ColumnScope.
    AnalyticsScreenKtExternalSyntheticLambda1(navController, isOnline, 3)(null)
}
