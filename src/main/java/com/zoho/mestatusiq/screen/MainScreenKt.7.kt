package com.zoho.mestatusiq.screen

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.navigation.NavDestination
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.ui.NonDismissibleLoaderComposable
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import com.zoho.mestatusiq.util.setDefaultStatusPageSubDomain
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.NonDismissibleAlertComposable
import com.zoho.mestatusiq.ui.ProgressDialog
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

// Maintenance screen: its scaffold, its sign-in and refresh dialogs,
// its status page bottom sheet and its back handling.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaintenanceScreen(
    mainNavController: NavHostController,
    appBarVisible: Boolean,
    navController: NavHostController, mainViewModel: MainViewModel,
    maintenanceViewModel: MaintenanceViewModel,
    device: NavType, appContentType: AppContentType,  onItemClick: (AtatchmentItem) -> Unit,
) {
    val statusTopicBottomSheet = rememberSaveable { mutableStateOf(false) }
    val loadingState by maintenanceViewModel.loadingState.collectAsState(initial = LoadingStateForUserValidation.START())
    val isPopUpIconClickEnable = rememberSaveable { mutableStateOf(false) }//it is to stop double click
    val isPopUpZIndex12 = rememberSaveable {
        mutableStateOf(false)
    }
    // The flag is cleared before fetching, so a later recomposition does not start the request
    // again.
    if (mainViewModel.toRefresh) {
        mainViewModel.toRefresh = false
        maintenanceViewModel.getMaintenanceList(getDefaultStatusPageId()) {}

    }
    val context = LocalContext.current
    val layoutDirection = LocalLayoutDirection.current

    val paddingValues = PaddingValues(
        start = WindowInsets.displayCutout.asPaddingValues().calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )

    val isPopUpZIndex10 = rememberSaveable {
        mutableStateOf(false)
    }
    val isPopUpZIndex11 = rememberSaveable {
        mutableStateOf(false)
    }
    val selectedPopUpName = remember { mutableStateOf("") }
    val isPartiallyCollapsedBottomSheetInit = remember { mutableStateOf(false) }
    val isNoAccessDialogShown = remember { mutableStateOf(false) }
    // This starts true so the no-access alert shows on the first failure. Either button sets it
    // false, so the alert stays hidden while the state remains FAILURE.
    val isAutoSignInAttemptInProgress = remember { mutableStateOf(true) }
    // In dark theme the primary color is used as the scaffold background. Otherwise the background
    // color is used.
    val bottomSheetBackGroundColor = if (isDarkTheme()) {
        MaterialTheme.colorScheme.primary
    } else MaterialTheme.colorScheme.background
    Scaffold(
        bottomBar = {
            if (device == NavType.PORTRAIT) {
                // Portrait only: this reserves the navigation bar height below the content.
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        },
        floatingActionButton = {
            FloatingActionButton(onClick = {
                if (!isPopUpIconClickEnable.value) {
                    // The flag is set before the sheet opens, so a second tap while it is still
                    // true does nothing.
                    isPopUpIconClickEnable.value = true
                    statusTopicBottomSheet.value = true
                }
            }) {
                Icon(Icons.Filled.Menu, contentDescription = null)
            }
        },
        floatingActionButtonPosition = FabPosition.End,
        containerColor = bottomSheetBackGroundColor,
    ) { paddingValue ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValue)) {
            // The app bar reads its destination from the main controller's back stack. Navigation
            // actions go to navController.
            val currentBackStack by mainNavController.currentBackStackEntryAsState()
            val currentDestination = currentBackStack?.destination
            MainAppBar(currentDestination = currentDestination,device,  navController,
                appBarVisible= appBarVisible,
                onLanguageMenuClick = {
            }) {
                // The row navigates to the maintenance's details itself; the id handed back here
                // is not an item of onItemClick's type, so nothing more is done with it.
                MaintenanceScreenView(false, maintenanceViewModel, navController, false, "", {}, mainViewModel,
                    mainNavController, device, appContentType)
            }

        }
    }
    val activity = LocalActivity.current as Activity
    //region  for auto authorize flow
    if (loadingState is LoadingStateForUserValidation.LOADING) {
        NonDismissibleLoaderComposable()
    }
    else if(loadingState is LoadingStateForUserValidation.FAILURE){
        if (isAutoSignInAttemptInProgress.value) {
            val settingsViewModel : SettingsViewModel = hiltViewModel()
            val context = LocalActivity.current as Activity
            NonDismissibleAlertComposable(R.string.unAuthorised,
                R.string.no_access,
                {
                    updateAutoSignInInProgress(
                        isAutoSigninInProgress = isAutoSignInAttemptInProgress,
                        inProgress = false
                    )
                }) {
                // User data is cleared first. Then the loading dialog is shown and the alert
                // hidden. Only then is the back stack popped.
                settingsViewModel.signOut(context, navController) {}
                updateSettingsDialogsState(isNoAccessDialogShown, true)
                updateAutoSignInInProgress(
                    isAutoSigninInProgress = isAutoSignInAttemptInProgress,
                    inProgress = false
                )
                navController.popBackStack()
            }
        }
    }
    else if(loadingState is LoadingStateForUserValidation.REFRESH){
        val context = LocalActivity.current as Activity
        // The refresh alert appears only when the state carries a message. With a null message
        // nothing is shown.
        loadingState.message?.let {
            NonDismissibleAlertComposable(R.string.refresh,
                it,
                {}) {
                // The confirm button retries the fetch. The activity finishes only if the view
                // model invokes the callback.
                maintenanceViewModel.getMaintenanceList(getDefaultStatusPageId()) {
                    context.finish()
                }
            }
        }
    }
    //endregion
    //region statuspage selection
    if (statusTopicBottomSheet.value) {
            val backGroundColor =    Color.Black.copy(alpha = 0.6f)
        // Skipping the partial state makes the sheet open straight to full height.
        val modalSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
            ModalBottomSheet(
                scrimColor = backGroundColor,
                onDismissRequest = {
                    updateLocalisationBottomSheetUpdateState(statusTopicBottomSheet, false)
                },
                sheetState = modalSheetState,
                shape = RoundedCornerShape(28.dp, 28.dp),
                containerColor = if(isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary,
                dragHandle = null,
                properties = ModalBottomSheetProperties(SecureFlagPolicy.Inherit)
            ) {
                StatusPageSelector(maintenanceViewModel,navController){
                    updateLocalisationBottomSheetUpdateState(statusTopicBottomSheet, false)
                }
            }

    }
    //endregion
    if (isNoAccessDialogShown.value) {
        // This shows while the user data is being cleared after a no-access confirmation.
        ProgressDialog(stringResource(R.string.loading)){

        }
    }
    BackHandler(enabled = false) {
            // A back press with popup 10 or 11 open first only marks the sheet as partially
            // collapsed. The next press closes both popups and clears the selected name.
            if (isPopUpZIndex10.value || isPopUpZIndex11.value) {
                if(isPartiallyCollapsedBottomSheetInit.value){
                    // While the click flag is true, further back presses are ignored. This
                    // debounces the close step.
                    if (isPopUpIconClickEnable.value) {
                        return@BackHandler

                    } else
                        isPopUpIconClickEnable.value = true
                    selectedPopUpName.value = ""
                    isPartiallyCollapsedBottomSheetInit.value = false
                    updatePopUpProperty(10, isPopUpZIndex10)
                    updatePopUpProperty(11, isPopUpZIndex11)
                    // The click flag is released after 1000 ms on the main looper, so only one
                    // close runs per second.
                    Handler(Looper.getMainLooper()).postDelayed({
                        isPopUpIconClickEnable.value = false
                    }, 1000)
                } else
                    isPartiallyCollapsedBottomSheetInit.value = true

            }
            else
                activity.finish()

    }
}

/**
 * The maintenance tab's top bar: the screen's title while the bar is visible, then the screen's
 * content below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainAppBar(currentDestination: NavDestination?, device: NavType, navController: NavHostController, appBarVisible: Boolean,
               onLanguageMenuClick: () -> Unit, content: @Composable () -> Unit) {
    if (appBarVisible) {
        TopAppBar(title = { Text(stringResource(R.string.maintenance), color = MaterialTheme.colorScheme.onPrimary) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background))
    }
    content()
}

/** The status page picker of the maintenance sheet: a picked page becomes the default and its maintenances load. */
@Composable
fun StatusPageSelector(viewModel: MaintenanceViewModel, navController: NavHostController, onDismiss: () -> Unit) {
    val licences = remember { mutableStateOf(emptyList<StatusPageLicence>()) }
    LaunchedEffect(viewModel) {
        licences.value = viewModel.appDatabase.appDao().allStatusPageLicences()
    }
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.cd_change_status_page), style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onPrimary)
        licences.value.forEach { licence ->
            Text(
                licence.statusPageDisplayName,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        setDefaultStatusPageId(licence.statusPageId)
                        setDefaultStatusPageSubDomain(licence.subDomainUrl)
                        viewModel.getMaintenanceList(licence.statusPageId) {}
                        onDismiss()
                    }
                    .padding(vertical = 12.dp),
                color = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}

private fun updateAutoSignInInProgress(isAutoSigninInProgress: MutableState<Boolean>, inProgress: Boolean) {
    isAutoSigninInProgress.value = inProgress
}

private fun updateSettingsDialogsState(dialogState: MutableState<Boolean>, isShown: Boolean) {
    dialogState.value = isShown
}

private fun updateLocalisationBottomSheetUpdateState(sheetState: MutableState<Boolean>, isShown: Boolean) {
    sheetState.value = isShown
}

/** Closes the popup shown at the given z-index. */
private fun updatePopUpProperty(zIndex: Int, popUpState: MutableState<Boolean>) {
    popUpState.value = false
}
