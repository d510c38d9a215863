package com.zoho.mestatusiq.screen

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.ui.SimpleAlertDialogWithTwoActions
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Content of the settings bottom sheet: the theme switch or the signed-in accounts list.
 */
class SettingsScreenLambda10(
    private val paddingValues: PaddingValues,
    private val settings: UserSettings,
    private val loader: MutableState<Boolean>,
    private val encryptedPin: SecretBytes,
    private val enableBiometric: Boolean,
    private val bottomSheetType: MutableState<String>,
    private val settingsViewModel: SettingsViewModel,
    private val navController: NavHostController,
    private val enablePin: MutableState<Any?>,
    private val signOutLoading: MutableState<Boolean>,
    private val applyBiometric: Boolean,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        // Any sheet type other than "ThemeBottomSheet" shows the accounts list. Each branch
        // uses its own replace-group key, so the two branches never share remembered slots
        // when the type changes.
        if (bottomSheetType.value == "ThemeBottomSheet") {
            // The system's dark flag, which the theme handler stores for the system default.
            val isDarkTheme = isSystemInDarkTheme()
            // The theme callback is rebuilt only when a captured input changes, so ThemeSwitch
            // gets the same instance across recompositions where nothing changed.
            val rememberedValue = remember(settings, loader, encryptedPin, isDarkTheme, enableBiometric) {
                val onThemeChange = SettingsScreenKtExternalSyntheticLambda31(settings, encryptedPin, isDarkTheme, enableBiometric, loader)
                onThemeChange
            }
            ThemeSwitch(paddingValues, settings, rememberedValue)
        } else {
            // Remembered values are read back by position within this group, so the dialog
            // flag, the scope and the users list must keep this order.
            val showSignOutDialog = remember { mutableStateOf(false) }
            val activity = LocalActivity.current as AppCompatActivity
            // The scope is created once and remembered, so every recomposition reuses the
            // same scope instead of making a new one.
            val scope: CoroutineScope = rememberCoroutineScope()
            // Signed-in users are read only on first composition. After that, the list
            // changes only through this state.
            val users = remember { mutableStateOf<List<UserData?>?>(Util.getInstance(StatusIqApplication.instance).getAllSignedInUsers()) }
            // SettingsScreenLambda32, the box's content, is the accounts header, card and add
            // button that MoreScreenBoxLambda holds; its account rows hand a switch on to the
            // home data's view model.
            val mainViewModel = hiltViewModel<MainViewModel>()
            BoxWithConstraints {
                MoreScreenBoxLambda(
                    paddingValues,
                    showSignOutDialog,
                    users,
                    activity,
                    scope,
                    loader,
                    settingsViewModel,
                    navController,
                    mainViewModel,
                    enablePin as MutableState<UserData?>,
                    signOutLoading,
                    applyBiometric,
                )(this)
            }
            // A remove icon's confirmation (kind 0 of SettingsScreenKtExternalSyntheticLambda18,
            // whose file can't be built): the dialog and the sheet close before removeUser runs,
            // which then reloads the data for the account in use and restarts MainActivity
            // (SettingsScreenKtExternalSyntheticLambda22 kind 0).
            if (signOutLoading.value && enablePin.value != null) {
                SimpleAlertDialogWithTwoActions(
                    title = stringResource(R.string.logout_alert_title),
                    description = stringResource(R.string.logout_alert_account_confirmation),
                    positiveButtonTxt = stringResource(R.string.yes),
                    negativeButtonTxt = stringResource(R.string.no),
                    onPositiveButtonClicked = {
                        signOutLoading.value = false
                        loader.value = false
                        settingsViewModel.removeUser(activity, navController, enablePin.value as UserData?,
                            SettingsScreenKtExternalSyntheticLambda22(settingsViewModel, activity, 0))
                    },
                    onNegativeButtonClicked = MoreScreenDismissLambda(signOutLoading, 1)
                )
            }
        }
    }
}
