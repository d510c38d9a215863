/*
 * Builds a settings-style screen, a bottom sheet and two full-screen forms in Jetpack Compose,
 * each reading its view model's loading flow through collectAsState and drawing a loader while
 * that state matches a chosen value. On the two forms, the top-bar action checks the view model's
 * required fields. It then either sets a state that another composable reacts to, or hides the
 * keyboard and shows a long toast naming the missing fields. Whether the sheet and forms stay open
 * is driven by the caller, through MutableState flags and back callbacks.
 */
package com.zoho.mestatusiq.screen

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.SwitchUserLoaderComposable
import com.zoho.mestatusiq.ui.TextComposable
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

/**
 * Lays the content inside a Scaffold whose empty top bar only reserves the status-bar height. It
 * also composes up to three loaders, one each for the add, switch and remove flows of
 * SettingsViewModel, each shown on its own while its flow reports LOADING.
 */
@Composable
fun MoreScreen(
    navController: NavHostController,
    mainNavController: NavHostController,
    mainViewModel: MainViewModel,
    model: SettingsViewModel = hiltViewModel(),
) {
    // Open state handed to CommonTopAppBar; rememberSaveable keeps it across configuration
    // changes, and a tap on the content area below resets it to false.
    var moreSettingsIsVisible by rememberSaveable { mutableStateOf(false) }
    val activity = LocalActivity.current

    val isDarkTheme = isDarkTheme()

    // Starts as null and is passed to HandleUserOperations; this screen creates it but never reads
    // it.
    var showPortalDialog = remember {
        mutableStateOf<Any?>(null)
    }

    val handleSwitchUsers = remember {
        mutableStateOf(false)
    }
    // All three flows start from START(null), so no loader shows until a flow actually emits
    // LOADING.
    val addUserResponse = model.addUserFlow.collectAsState(initial = LoadingStateForUserValidation.START(
        null))
    val switchUserResponse = model.switchUserFlow.collectAsState(initial = LoadingStateForUserValidation.START(
        null))
    val removeUserResponse = model.removeUserFlow.collectAsState(initial = LoadingStateForUserValidation.START(
        null))

    // A union of insets takes the larger value per side, so with a side notch in landscape the
    // cutout wins over the system bars; top and bottom use the system bars only.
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
    // The top bar is an empty Box padded by the start, top and end insets, so its measured height
    // equals the top inset, and Scaffold passes that height down through values. In dark theme the
    // strip behind it shows colorScheme.primary, while the content box paints
    // colorScheme.background.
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
                // A tap that no child consumes lands here and closes the top bar's menu.
                moreSettingsIsVisible = false
            }){
            Column (verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 16.dp)){
                // The profile action sets checkActivityResultForMainTopbar to true before calling
                // openManageAccountActivity with the main navigation controller, so the flag is
                // already set during that call.
                CommonTopAppBar(title = "More",
                    subTitle = "Manage additional settings",
                    moreSettingsIsVisible = moreSettingsIsVisible,
                    setMoreSettings = {
                        moreSettingsIsVisible = it
                    }, profileText = { GetProfileTextForAppBar() },
                    onProfileClick = { checkActivityResultForMainTopbar = true
                        mainViewModel.openManageAccountActivity(mainNavController)
                    })
                MoreScreenListFields(url = "", fieldName = "", fieldValue = "Schedule a maintainance call")
            }
        }
        // Composed inside the Scaffold content slot, after the Box that holds the list.
        HandleUserOperations( navController,
            showPortalDialog, model, activity)
    }
    // These loaders sit outside the Scaffold; if two flows report LOADING at the same time, both
    // are composed.
    if (addUserResponse.value is LoadingStateForUserValidation.LOADING) {
        SwitchUserLoaderComposable(stringResource(R.string.add_user_loading))
    }
    if (switchUserResponse.value is LoadingStateForUserValidation.LOADING) {
        SwitchUserLoaderComposable(stringResource(R.string.switch_user_loading))
    }
    if (removeUserResponse.value is LoadingStateForUserValidation.LOADING) {
        SwitchUserLoaderComposable(stringResource(R.string.remove_user_loading))
    }
}


/**
 * The sheet holds no open state of its own: it stays up while the caller composes it, and both a
 * dismiss request and NewEditScreen's onBack clear the same action flag the caller watches.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewEditDialog(action: MutableState<Boolean>,
                  viewModel: MaintenanceViewModel,
                  incidentType: String,
                  navController: NavHostController,
                  isCreate: Boolean = false
) {
    // With alpha 0.6, the scrim lets about 40% of the screen behind it show through.
    val scrimColor = Color.Black.copy(alpha = 0.6f) // translucent black
    // skipPartiallyExpanded opens the sheet straight to full height instead of stopping at a
    // half-height step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true,

    )
    // Zero content window insets leave the sheet content unpadded for system bars.
    // SecureFlagPolicy.Inherit gives the sheet window the same secure flag as its parent. The
    // container is colorScheme.primary in dark theme and colorScheme.tertiary otherwise.
    ModalBottomSheet(
        onDismissRequest = {
            action.value = false

        },
        sheetState = sheetState,
        dragHandle = null, // disables top dash
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        scrimColor = scrimColor,
        contentWindowInsets = { WindowInsets(0.dp) },
        containerColor =  if(isDarkTheme()){colorScheme.primary}   else{colorScheme.tertiary},
        properties = ModalBottomSheetProperties(securePolicy = SecureFlagPolicy.Inherit)
    )
    {
        // isCreate defaults to false, so callers that omit it pass false through to NewEditScreen.
        NewEditScreen(viewModel, incidentType, isCreate, onBack = { action.value = false
        }, navController = navController)
    }
}

/**
 * Hosts NewPostMortemTask under a top bar whose action validates required fields; the back arrow
 * and the task receive the same backPressed callback.
 */
@Composable
fun NewPostmortemScreen(newUpdateAction: MutableState<Boolean>,
                        incidentDetailViewModel: IncidentsViewModel,
                        incidentId:String?,
                        navController: NavHostController,
                        backPressed: () -> Unit){
    // The overlay below tests for START(null), the same value used as the initial one, so it
    // covers the form from first composition until the flow emits a different state.
    val loadingState = incidentDetailViewModel.loadingState.collectAsState(
        initial = LoadingStateForUserValidation.START(
            null
        )
    )

    val keyboardController = LocalSoftwareKeyboardController.current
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
    Scaffold(topBar = {
        val context = LocalContext.current
        Box(
            modifier = Modifier.padding(
                start = paddingValues.calculateStartPadding(layoutDirection),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(layoutDirection)
            )
        ) {
            // On the action, a complete form sets post_mortemActionState to "SCALE", a state this
            // screen only writes. An incomplete form hides the soft keyboard, if one is present,
            // and shows a long toast made of the Please_fill_required string, a space and the view
            // model's required-field list.
            PostmortemScreenTopAppBar(title ="Outage post mortem",
                updateComposeAction = {
                    if(incidentDetailViewModel.hasAllRequiredFieldFilled())
                    {
                        post_mortemActionState.value = "SCALE"
                    }
                    else
                    {
                    keyboardController?.hide()
                    context.longToastShow(context.getString(R.string.Please_fill_required) + " " + incidentDetailViewModel.getRequiredFieldsList())
                    }
                }, onBackPressed = { backPressed() },
                actionTitle = "Post Now")
        }

    }, containerColor = if (isDarkTheme()) colorScheme.primary else colorScheme.background) {
        // Only the top bar's strip uses the Scaffold container colour; this box paints
        // colorScheme.background behind the form.
        Box(modifier = Modifier.padding(it).background(colorScheme.background)){
            NewPostMortemTask(incidentDetailViewModel, backPressed)
            // Later children of a Box draw over earlier ones, so this full-size overlay covers
            // NewPostMortemTask while it is shown.
            if (LoadingStateForUserValidation.START(null) == loadingState.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            if (isDarkTheme()) colorScheme.onPrimary else colorScheme.surfaceContainer
                        ), contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The progress colour follows the same theme test as the backdrop: primary
                        // over onPrimary in dark theme, tertiary over surfaceContainer otherwise.
                        CircularProgressIndicator(
                            color = if (isDarkTheme()) colorScheme.primary else colorScheme.tertiary
                        )
                        TextComposable(
                            text = stringResource(id = R.string.loading),
                            fontStyle = TextStyles.TypographyNew.bodyMedium
                        )
                    }
                }
            }
        }
    }
}

/**
 * isAddComment sets both the title and the action label: "Add comment" with "Add", or "Edit
 * Comment" with "Update". The action posts nothing itself; it only flips addComment, which
 * NewUpdateTask receives.
 */
@Composable
fun NewUpdateScreen(
    viewModel: IncidentsViewModel,
    newUpdateAction: MutableState<Boolean>,
    isAddComment: Boolean,
    navController: NavHostController,
    isUpdate: Boolean = false,
    backPressed: () -> Unit,
) {

    // Shared with NewUpdateTask; it starts true and is set to false only by the top-bar action
    // once HasUpdateAllRequiredFieldFilled returns true. Because it uses remember, not
    // rememberSaveable, it resets to true if the activity is recreated.
    val addComment = remember {
        mutableStateOf(true)
    }
    // Starts from START(null), the value the overlay check below tests for.
    val getGetUpdateCommentByIdResponse =
        viewModel.loadingState.collectAsState(initial = LoadingStateForUserValidation.START(
            null
        ))
    val keyboardController = LocalSoftwareKeyboardController.current
    // Zero contentWindowInsets stop Scaffold from adding system-bar padding, so the content
    // padding reflects only the top bar's height. This screen applies no inset padding of its own.
    Scaffold(
        topBar = {
            val context = LocalContext.current
            NewTopAppBar(
                title = if (isAddComment) "Add comment" else "Edit Comment",
                onBackPressed = { backPressed() },
                updateComposeAction = {
                    if (viewModel.HasUpdateAllRequiredFieldFilled()) {
                        addComment.value = false
                    } else {
                        keyboardController?.hide()
                        context.longToastShow(
                            context.getString(R.string.Please_fill_required) + " " + viewModel.getRequiredFieldsList()
                        )
                    }
                },
                actionTitle = if (isAddComment) "Add" else "Update"
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        containerColor = if (isDarkTheme()) colorScheme.primary else colorScheme.background
    ) {
        // The first padding adds nothing; only the Scaffold padding moves the content below the
        // top bar.
        Box(modifier = Modifier
            .padding(PaddingValues(0.dp))
            .padding(it)) {
            NewUpdateTask(
                viewModel,
                addComment,
                backPressed
            )
            // Full-size overlay drawn over NewUpdateTask while the state equals START(null),
            // matching the loader on the post-mortem form.
            if (LoadingStateForUserValidation.START(null) == getGetUpdateCommentByIdResponse.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            if (isDarkTheme()) colorScheme.onPrimary else colorScheme.surfaceContainer
                        ), contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator(
                            color = if (isDarkTheme()) colorScheme.primary else colorScheme.tertiary
                        )
                        TextComposable(
                            text = stringResource(id = R.string.loading),
                            fontStyle = TextStyles.TypographyNew.bodyMedium
                        )
                    }
                }
            }
        }
    }
}
