/*
 * Builds the incidents screen: a scaffold holding a bottom bar, an add button and the incident
 * lists, with overlays on top of it. A loader or an alert is picked from the view model's loading
 * state, and a filter bottom sheet opens on demand. List fetches start from the composition body
 * itself. They are gated by refresh flags shared with MainViewModel and by a few saved flags, so a
 * fetch runs on the first showing and after a change rather than on every recomposition. Most UI
 * flags are MutableState values created here and handed to child composables, which read them and
 * may set them.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.ui.NonDismissibleAlertComposable
import com.zoho.mestatusiq.ui.NonDismissibleLoaderComposable
import com.zoho.mestatusiq.ui.ProgressDialog
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$FAILURE`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$REFRESH`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

/**
 * The opt-ins are needed because the modal bottom sheet and the window size class APIs used below
 * are experimental.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun IncidentsScreen(
    mainNavController: NavHostController,
    isViewer: Boolean,
    navController: NavHostController,
    mainViewModel: MainViewModel,
    viewModel: IncidentsViewModel,
    navType: NavType,
    onItemClick: (Incidents) -> Unit
) {
    // This flag controls the filter bottom sheet below. rememberSaveable keeps it across
    // configuration changes, and the sheet's dismiss request sets it back to false.
    val showDialog = rememberSaveable {
        mutableStateOf(false)
    }

    // Until the flow emits, the state is START with a null payload. That falls to the empty else
    // branch below, so nothing is drawn over the screen.
    val loadingState =
        viewModel.loadingState.collectAsState(initial = `LoadingStateForUserValidation$START`(null))

    // This flag is handed to both the add button and the content. While it is true, the back
    // handler block below does not finish the activity.
    val isAddClicked = rememberSaveable { mutableStateOf(false) }

    // This flag is handed only to the content composable and is saved across configuration
    // changes.
    val netFailureFlag = rememberSaveable { mutableStateOf(false) }

    // The flag is cleared before the fetch starts, so later recompositions of this screen do not
    // fetch again until the flag is set once more. The screen's first showing reads its lists too
    // when the maintenance tab showed first and took the flag (a home opened on that tab).
    val listsRead = rememberSaveable { mutableStateOf(false) }
    // Set while a flag handed on below waits for the maintenance screen, so this screen leaves it.
    val flagHandedOn = rememberSaveable { mutableStateOf(false) }
    // True only on this screen's first composition after it (re)appears, e.g. back from a form or
    // the details with a change: a set flag is then read here, and a handed-on one stays set.
    val appearing = remember { booleanArrayOf(true) }
    // Once the main flag has been cleared elsewhere, the hand-off is over and this screen acts on
    // the flag again.
    if (!mainViewModel.toRefresh) flagHandedOn.value = false
    // Example: the flag was handed on and the screen recomposes, so the flag is true, handedOn is
    // true and appearing is false, and no fetch runs. If the screen reappears instead, appearing
    // is true, so the fetch runs.
    if ((mainViewModel.toRefresh && (!flagHandedOn.value || appearing[0])) || !listsRead.value) {
        // A handed-on flag is left set for the maintenance screen. Otherwise the flag is consumed
        // here.
        if (!flagHandedOn.value) mainViewModel.toRefresh = false
        listsRead.value = true
        val statusPageId = getDefaultStatusPageId()

        // The empty callback means the result is only observed through the flows. The page's
        // components come with the lists, as on a pull to refresh: the create and edit forms
        // offer them.
        viewModel.getIncidentsList(statusPageId) {}
        viewModel.getComponents()
    }
    // This is a plain array rather than state, so the write triggers no recomposition. Its value
    // lasts only as long as this composition.
    appearing[0] = false
    // A change the lists here already re-read (a mark as maintenance) is handed on, so the
    // maintenance screen re-reads its lists when it shows.
    if (viewModel.toRefresh) {
        // The view model flag is cleared first, so each change is handed on once. Setting
        // flagHandedOn stops the check above from fetching again on this screen's own
        // recompositions.
        viewModel.toRefresh = false
        mainViewModel.toRefresh = true
        flagHandedOn.value = true
    }

    val activeIncidentsList = viewModel.activeIncidentsFlow.collectAsState()

    val historicIncidentsList = viewModel.historicIncidentsFlow.collectAsState()

    // While either filter option is true, the full-screen loader is suppressed during LOADING.
    val filterOptionActive = rememberSaveable { mutableStateOf(false) }
    val filterOptionHistoric = rememberSaveable { mutableStateOf(false) }

    // The back handler block reads both flags. When either is true, back shows a please-wait alert
    // instead of finishing.
    val isEmptyActive = rememberSaveable { mutableStateOf(false) }
    val isEmptyHistoric = rememberSaveable { mutableStateOf(false) }

    // These use plain remember, so the alert values reset when the screen leaves composition or
    // the activity is recreated.
    val alertMessage = remember {
        mutableStateOf("")
    }
    val showAlert = remember { mutableStateOf(false) }

    // This lets the unauthorised alert show once per composition, since either of its buttons sets
    // the flag to false.
    val isFirstTime = remember { mutableStateOf(true) }

    val showProgressDialog = remember { mutableStateOf(false) }

    val context = LocalContext.current
    // In dark theme the scaffold uses the primary color as its container color; in light theme it
    // uses the background color.
    val colorScheme = if (isDarkTheme()) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.background
    }

    Scaffold(
        bottomBar = { IncidentsBottomBar(navType = navType) },
        floatingActionButton = {
            IncidentsFabButton(
                context = context,
                showDialog = showDialog,
                isAddClicked = isAddClicked,
            )
        },
        floatingActionButtonPosition = FabPosition.End,
        containerColor = colorScheme,
        content = { padding ->
            IncidentsScreenContent(
                padding,
                mainViewModel,
                netFailureFlag,
                mainNavController,
                isEmptyActive,
                isViewer,
                viewModel,
                navController,
                onItemClick,
                navType,
                activeIncidentsList,
                historicIncidentsList,
                filterOptionActive,
                filterOptionHistoric,
                context,
                isAddClicked,
                isEmptyHistoric,
                showAlert,
                alertMessage
            )
        }
    )

    // The cast throws if no activity is provided. The activity is used for the window size,
    // sign-out, the filter sheet and the back handler.
    val configuration = LocalActivity.current as Activity
    val windowSize = calculateWindowSizeClass(activity = configuration)

    // LOADING wins here. When a filter option is set, LOADING falls through to the when below,
    // matches only its empty branch, and nothing is drawn over the screen.
    if (loadingState.value is `LoadingStateForUserValidation$LOADING`
        && !filterOptionActive.value
        && !filterOptionHistoric.value
    ) {
        NonDismissibleLoaderComposable()
    } else {

        when (loadingState.value) {

            is `LoadingStateForUserValidation$FAILURE` -> {
                if (isFirstTime.value) {
                    // The settings view model is obtained only while the alert is being shown.
                    val settingsViewModel: SettingsViewModel = hiltViewModel()
                    // Confirm only hides the alert. Dismiss starts sign-out with the activity and
                    // navController, then shows the loading dialog.
                    NonDismissibleAlertComposable(
                        R.string.unAuthorised,
                        R.string.no_access,
                        onConfirmButtonClick = {
                            isFirstTime.value = false
                        },
                        onDismiss = {
                            settingsViewModel.signOut(configuration, navController) {}
                            isFirstTime.value = false
                            showProgressDialog.value = true
                        }
                    )
                }
            }

            is `LoadingStateForUserValidation$REFRESH` -> {

                // The REFRESH state carries a nullable string resource id, and when it is null no
                // alert appears. Dismissing the alert re-fetches incidents for the default status
                // page, while confirm does nothing.
                val resId =
                    (loadingState.value as `LoadingStateForUserValidation$REFRESH`).message
                if (resId != null) {
                    NonDismissibleAlertComposable(
                        R.string.refresh,
                        resId,
                        onConfirmButtonClick = {},
                        onDismiss = {
                            viewModel.getIncidentsList(getDefaultStatusPageId()) {}
                        }
                    )
                }

            }

            else -> {

            }
        }

    }

    if (showDialog.value) {

        // The sheet state is created inside the if, so each opening gets fresh state. Skipping the
        // partial state opens the sheet fully expanded.
        val sheetState: SheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

        // On windows with an expanded height class the sheet wraps its content height; otherwise
        // the modifier is left unchanged.
        val modifier = Modifier
            .then(
                if (windowSize.heightSizeClass == WindowHeightSizeClass.Expanded)
                    Modifier.wrapContentHeight() else Modifier
            )

        // The scrim behind the sheet is black at 60 percent opacity.
        val scrimColor =
            Color.Black.copy(alpha = 0.6f)


        // A back press calls onDismissRequest, which clears showDialog and removes the sheet. The
        // sheet has no drag handle, zero content insets, and inherits the window's secure flag.
        ModalBottomSheet(
            onDismissRequest = { showDialog.value = false },
            modifier = modifier,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
            containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary,
            scrimColor = scrimColor,
            dragHandle = null,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
            properties = ModalBottomSheetProperties(
                shouldDismissOnBackPress = true,
                securePolicy = SecureFlagPolicy.Inherit

            )
        ) {

            // The filter layout receives showDialog, the activity and both view models.
            FilterLayout(
                navController,
                configuration,
                viewModel,
                showDialog,
                mainViewModel,
            )

        }
    }

    // This flag is set only by the sign-out path above, and the dialog's callback is empty.
    if (showProgressDialog.value) {
        val message = stringResource(R.string.loading)
        ProgressDialog(text = message) {}
    }

    // Registered but never enabled
    BackHandler(false) {
        configuration.apply {
            // Inside apply, getString and finish belong to the activity. If either list is flagged
            // empty, the please-wait alert takes priority; finish runs only when add is not
            // clicked.
            if (isEmptyActive.value || isEmptyHistoric.value) {
                showAlert.value = true
                alertMessage.value = getString(R.string.please_wait)
            } else if (!isAddClicked.value) {
                finish()
            }
        }
    }
}
