/*
 * Draws the More tab: a top bar with a profile badge and an overflow menu, one fixed text row, and
 * at the bottom the links and accounts cards from HandleUserOperations. While adding, switching or
 * removing a signed-in user is in progress, a loader is laid over everything. MoreScreen owns the
 * overflow flag and passes it down to CommonTopAppBar with a setter; a tap on the body closes the
 * menu. The profile badge and the menu's single item both set checkActivityResultForMainTopbar and
 * navigate the tab's controller to the account screen. getUserIcon builds a circle-cropped painter
 * for a user's picture, adding the access token as an Authorization header when one exists.
 */
@file:JvmName("MainScreenKt")
@file:JvmMultifileClass

package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.ui.SimpleAlertDialogWithTwoActions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.navigation.`BottomBarScreen$More` as More
import com.zoho.mestatusiq.ui.SwitchUserLoaderComposable
import unnamed.RemoveAccountAction
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import okhttp3.Headers

// More tab and the profile picture it shows (moved out of MainScreen.kt).

@Composable
fun MoreScreen(
    navController: NavHostController,
    mainNavController: NavHostController,
    mainViewModel: MainViewModel,
    model: SettingsViewModel = hiltViewModel(),
) {
    // Saveable, so the overflow menu stays open across rotation. A body tap and the menu's own
    // dismiss both set it false.
    var moreSettingsIsVisible by rememberSaveable { mutableStateOf(false) }
    val activity = LocalActivity.current

    val isDarkTheme = isDarkTheme()

    var showPortalDialog = remember {
        mutableStateOf<Any?>(null)
    }

    val handleSwitchUsers = remember {
        mutableStateOf(false)
    }
    // The three user-operation flows start at START so that no loader shows before their first
    // emission. Each is checked against LOADING at the end of the screen.
    val addUserResponse = model.addUserFlow.collectAsState(initial = `LoadingStateForUserValidation$START`(
        null))
    val switchUserResponse = model.switchUserFlow.collectAsState(initial = `LoadingStateForUserValidation$START`(
        null))
    val removeUserResponse = model.removeUserFlow.collectAsState(initial = `LoadingStateForUserValidation$START`(
        null))

    // Only start, top and end of these insets are applied, and only to the top bar's empty Box,
    // which therefore just reserves the status bar height in the Scaffold's top slot.
    val layoutDirection = LocalLayoutDirection.current
    // horizontal insets also keep clear of the display cutout
    val paddingValues = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )
    // In dark theme the container is primary while the body paints background over its own padded
    // area, so the strip above the body shows primary. In light theme both are background.
    Scaffold(
        topBar =
            {
                Box(
                    modifier = Modifier.padding(
                        start = paddingValues.calculateStartPadding(layoutDirection),
                        top = paddingValues.calculateTopPadding(),
                        end = paddingValues.calculateEndPadding(layoutDirection)
                    )
                )
            },
        containerColor = if (isDarkTheme()) colorScheme.primary else colorScheme.background
    ) { values ->
        Box(modifier = Modifier
            .padding(values)
            .background(colorScheme.background)
            .clickable {
                // A tap anywhere on the body that no child consumes closes the overflow menu.
                moreSettingsIsVisible = false
            }){
            Column (verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 16.dp)){
                // The flag is set before the navigation call; nothing in this file clears it
                // again.
                CommonTopAppBar(title = "More",
                    subTitle = "Manage additional settings",
                    moreSettingsIsVisible = moreSettingsIsVisible,
                    setMoreSettings = {
                        moreSettingsIsVisible = it
                    }, profileText = { GetProfileTextForAppBar() },
                    onProfileClick = { checkActivityResultForMainTopbar = true
                        mainViewModel.openManageAccountActivity(navController)
                    })
                // A blank url and an empty fieldName make this a single line holding fieldValue
                // that does not react to taps.
                MoreScreenListFields(url = "", fieldName = "", fieldValue = "Schedule a maintainance call")
            }
        }
        // Drawn inside the Scaffold content but outside the padded body Box, so it does not
        // receive values. It lays its bottom-aligned cards over the body.
        HandleUserOperations( navController,
            showPortalDialog, model, activity, mainViewModel)
    }
    // Each loader is drawn while its own flow reports LOADING. The three checks are independent,
    // so two operations in progress at once would show two loaders.
    if (addUserResponse.value is `LoadingStateForUserValidation$LOADING`) {
        SwitchUserLoaderComposable(stringResource(R.string.add_user_loading))
    }
    if (switchUserResponse.value is `LoadingStateForUserValidation$LOADING`) {
        SwitchUserLoaderComposable(stringResource(R.string.switch_user_loading))
    }
    if (removeUserResponse.value is `LoadingStateForUserValidation$LOADING`) {
        SwitchUserLoaderComposable(stringResource(R.string.remove_user_loading))
    }
}


/** Set when the top bar's profile opens the account screen, so the bar knows it is returning from it. */
var checkActivityResultForMainTopbar = false

/** Opens the app's account management (the Manage account screen of Settings, route delete_account). */
fun MainViewModel.openManageAccountActivity(navController: NavHostController) {
    // Navigates the controller passed in, which from MoreScreen is the tab's navController rather
    // than mainNavController. The MainViewModel receiver is not used.
    navController.navigate("delete_account")
}

/**
 * Title and subtitle on the left; on the right the profile badge (profileText, a tap runs
 * onProfileClick) and the overflow button, whose menu shows while moreSettingsIsVisible.
 */
@Composable
fun CommonTopAppBar(
    title: String,
    subTitle: String,
    moreSettingsIsVisible: Boolean,
    setMoreSettings: (Boolean) -> Unit,
    profileText: @Composable () -> Unit,
    onProfileClick: () -> Unit,
) {
    // The weighted title column takes all spare width, which pushes the badge and the overflow
    // button to the end of the row.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.titleLarge, color = colorScheme.onPrimary)
            Text(text = subTitle, style = MaterialTheme.typography.bodyMedium, color = colorScheme.onPrimary.copy(alpha = 0.6f))
        }
        // The 36dp circle clips both the background and the click ripple, and profileText is
        // centred inside it.
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(colorScheme.secondary)
                .clickable(onClick = onProfileClick),
            contentAlignment = Alignment.Center
        ) {
            profileText()
        }
        Box {
            // The button toggles through the caller's setter, so the open state lives with the
            // caller, not here.
            IconButton(onClick = { setMoreSettings(!moreSettingsIsVisible) }) {
                Icon(painter = painterResource(R.drawable.ic_more), contentDescription = stringResource(R.string.more), tint = colorScheme.onPrimary)
            }
            // Anchored in the same Box as the button, so the menu opens beside it. Its single item
            // closes the menu and then does exactly what a tap on the badge does.
            DropdownMenu(expanded = moreSettingsIsVisible, onDismissRequest = { setMoreSettings(false) }) {
                DropdownMenuItem(text = { Text(stringResource(R.string.manage_account)) }, onClick = {
                    setMoreSettings(false)
                    onProfileClick()
                })
            }
        }
    }
}

/** The signed-in user's initial, for the top bar's profile badge. */
@Composable
fun GetProfileTextForAppBar() {
    // For example, a blank display name falls back to the email, so an email starting with "q"
    // shows "Q". With no user, or no name and no email, the text is empty.
    val user = Util.getInstance(LocalContext.current).currentUser
    val name = user?.displayName?.takeIf { it.isNotBlank() } ?: user?.email.orEmpty()
    Text(text = name.take(1).uppercase(), color = colorScheme.onSecondary, fontWeight = FontWeight.Bold)
}

/** One row of the More list: fieldName over fieldValue; a tap opens url in the browser when there is one. */
@Composable
fun MoreScreenListFields(url: String, fieldName: String, fieldValue: String) {
    val context = LocalContext.current
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(28.dp),
        colors = CardDefaults.cardColors(if (isDarkTheme()) colorScheme.background else colorScheme.primary)
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = url.isNotBlank()) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            .padding(horizontal = 16.dp, vertical = 14.dp)) {
            // An empty fieldName drops the label line, leaving only the value.
            if (fieldName.isNotEmpty()) {
                Text(text = fieldName, style = MaterialTheme.typography.bodySmall, color = colorScheme.onPrimary.copy(alpha = 0.6f))
            }
            Text(text = fieldValue, style = MaterialTheme.typography.bodyLarge, color = colorScheme.onPrimary)
        }
    }
}

/**
 * The More screen's links card (App settings) and accounts card, at the bottom of the screen: a
 * tap on another account switches to it, the add button signs one more in, and Edit turns on the
 * remove icons, whose account is removed once confirmed (the current one signs out).
 */
@Composable
fun HandleUserOperations(
    navController: NavHostController,
    showPortalDialog: MutableState<Any?>,
    model: SettingsViewModel,
    activity: Activity?,
    mainViewModel: MainViewModel,
) {
    // Without an AppCompatActivity the whole section returns early, the remove dialog included.
    val appCompatActivity = activity as? AppCompatActivity ?: return
    val sdk = Util.getInstance(LocalContext.current)
    val currentUser = sdk.currentUser
    // Keyed on the current user's zuid, so the signed-in list is read again from the SDK only when
    // the current user changes.
    val users = remember(currentUser?.zuid) { mutableStateOf<List<UserData?>?>(sdk.getAllSignedInUsers()) }
    val scope = rememberCoroutineScope()
    val isEditing = remember { mutableStateOf(false) }
    // The switching and remove-dialog flags start false through the screen's saveable initialisers
    // (MoreScreenDefaultsLambda).
    val switchingState = rememberSaveable(init = MoreScreenDefaultsLambda(1)) as MutableState<Boolean>
    // This is not saveable, so the account picked for removal is lost when the activity is
    // recreated. The dialog below then stays hidden even if showRemoveDialog comes back true.
    val accountToRemove = remember { mutableStateOf<UserData?>(null) }
    val showRemoveDialog = rememberSaveable(init = MoreScreenDefaultsLambda(3)) as MutableState<Boolean>
    // Bottom-aligned, so the links card and the accounts card sit at the bottom of the screen
    // inside a 16dp margin.
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp), contentAlignment = Alignment.BottomCenter) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Other links card
            Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(if (isDarkTheme()) colorScheme.background else colorScheme.primary)) {
                MoreScreenLambda2(navController, 0)(Unit)
            }
            BoxWithConstraints {
                MoreScreenBoxLambda(PaddingValues(0.dp), isEditing, users, appCompatActivity, scope, switchingState, model,
                    navController, mainViewModel, accountToRemove, showRemoveDialog, isDarkTheme())(this)
            }
        }
    }
    // The dialog needs both the flag and a picked account. The positive action is given the flag,
    // the account, the switching state and both controllers' owners so it can act on the removal.
    if (showRemoveDialog.value && accountToRemove.value != null) {
        SimpleAlertDialogWithTwoActions(
            title = stringResource(R.string.logout_alert_title),
            description = stringResource(R.string.logout_alert_account_confirmation),
            positiveButtonTxt = stringResource(R.string.yes),
            negativeButtonTxt = stringResource(R.string.no),
            onPositiveButtonClicked = MoreScreenAccountLambda(showRemoveDialog, model, appCompatActivity, accountToRemove,
                navController, switchingState, mainViewModel),
            onNegativeButtonClicked = MoreScreenDismissLambda(showRemoveDialog, 1)
        )
    }
}

/**
 * Returns a circle-cropped painter for a user's profile picture, using the profile drawable as the
 * placeholder and on error. The url is the accounts Util's transformURL result, followed by the
 * profile_status string, followed by userId. With an access token, the request carries the token
 * in an Authorization header; without one, it is the same request with no headers. The request is
 * remembered per url, and the url is also its disk and memory cache key, so a user's picture is
 * served from cache wherever that user's icon is asked for again.
 */
@Composable
fun getUserIcon(moreViewModel: SettingsViewModel, userId: String): AsyncImagePainter {
    val placeHolder = R.drawable.profile
    val url = Util.getInstance(StatusIqApplication.instance).transformURL("https://contacts.example") +
            moreViewModel.oAuthUtil.context.getString(R.string.profile_status) + userId
    // Only whether a token exists chooses between the two branches below.
    val token = moreViewModel.oAuthUtil.getAccessToken()
    return token?.let {
        val imageRequest = remember(url) {
            ImageRequest
                .Builder(StatusIqApplication.instance)
                .data(url)
                .headers(Headers.Builder().add("Authorization", token).build())
                .diskCacheKey(url)
                .memoryCacheKey(url)
                .placeholder(placeHolder)
                .error(placeHolder)
                .fallback(null)
                .transformations(listOf(CircleCropTransformation()))
                .build()
        }
        rememberAsyncImagePainter(imageRequest)
    } ?: kotlin.run {
        val imageRequest = remember(url) {
            ImageRequest
                .Builder(StatusIqApplication.instance)
                .data(url)
                .diskCacheKey(url)
                .memoryCacheKey(url)
                .placeholder(placeHolder)
                .error(placeHolder)
                .fallback(null)
                .transformations(listOf(CircleCropTransformation()))
                .build()
        }
        // The same options as the branch above, without the Authorization header, for when no
        // access token is available.
        rememberAsyncImagePainter(imageRequest)
    }
}
