/*
 * Builds one no-argument confirm callback whose behaviour is fixed at construction by classId. The
 * first constructor always sets classId 0 and stores an Activity and a SettingsViewModel. The
 * second takes classId from the caller and stores a keyboard controller and a
 * MaintenanceViewModel. invoke casts the shared fields back to the types its branch expects, so
 * classId 0 relies on the first constructor's values and every other id relies on the second's.
 * Outside demo mode, every branch checks connectivity before calling its view model and shows the
 * no_internet toast when offline.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController

import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import kotlinx.coroutines.launch
import unnamed.DemoModeManager

/**
 * Confirm action shared by several screens:
 * 0 signs out, 1 submits an affected component update, anything else submits an edited update.
 */
class SettingsScreenLambda16 : () -> Unit {
    private val classId: Int
    private val context: Context
    /**
     * Holds the Activity for classId 0 or the SoftwareKeyboardController for the other ids, and
     * either may be null.
     */
    private val activityOrKeyboard: Any?
    private val viewModel: ViewModel
    private val navController: NavHostController
    /**
     * For classId 0 this is the sign-out dialog's visibility flag; for the other ids it is the
     * flag passed on to the maintenance view model's validate calls.
     */
    private val state: MutableState<Boolean>

    constructor(
        context: Context,
        activity: Activity?,
        viewModel: SettingsViewModel,
        navController: NavHostController,
        showSignOutDialog: MutableState<Boolean>,
    ) {
        this.classId = 0
        this.context = context
        this.activityOrKeyboard = activity
        this.viewModel = viewModel
        this.navController = navController
        this.state = showSignOutDialog
    }

    /**
     * Unlike the first constructor, this one takes classId from the caller and puts the flag
     * before navController.
     */
    constructor(
        context: Context,
        keyboardController: SoftwareKeyboardController?,
        viewModel: MaintenanceViewModel,
        action: MutableState<Boolean>,
        navController: NavHostController,
        classId: Int,
    ) {
        this.classId = classId
        this.context = context
        this.activityOrKeyboard = keyboardController
        this.viewModel = viewModel
        this.state = action
        this.navController = navController
    }

    override fun invoke() {
        when (classId) {
            0 -> {
                val activity = activityOrKeyboard as Activity?
                val settingsViewModel = viewModel as SettingsViewModel
                // The event and its log line are recorded before any check, so a confirmation tap
                // is counted even when sign-out is skipped for lack of a connection.
                AppticsEvents.addEvent("LogOut_Confirmation_Tapped-USER_LIFE_CYCLE", null)
                AppticsLogs.writeLog("Event : LogOut_Confirmation_Tapped-USER_LIFE_CYCLE")
                // The dialog is hidden first, so it closes on every path, including the demo and
                // offline ones.
                state.value = false
                // A demo session has no user to sign out: it ends as Back on the demo home ends it
                // (MainActivityContent). Sign-out needs both a connection and a non-null activity.
                // If either is missing, the no_internet string is shown.
                if (DemoModeManager.isDemoModeEnabled()) {
                    // The demo path casts the activity to MainActivity and marks the session
                    // logged out within the event tracker's own scope.
                    with((activity as MainActivity).eventTracker) { scope.launch { setLoggedOut() } }
                } else if (isConnectedToInternet(context) && activity != null) {
                    // Kind 1 of SettingsScreenKtExternalSyntheticLambda22 is the callback given to
                    // signOut, while the account-removal confirmation uses kind 0.
                    settingsViewModel.signOut(
                        activity,
                        navController,
                        SettingsScreenKtExternalSyntheticLambda22(
                            settingsViewModel,
                            activity,
                            1,
                        ),
                    )
                } else {
                    showToast(context, R.string.no_internet)
                }
            }
            1 -> {
                val keyboardController = activityOrKeyboard as SoftwareKeyboardController?
                val maintenanceViewModel = viewModel as MaintenanceViewModel
                if (isConnectedToInternet(context)) {
                    // The safe call skips a null controller, and the keyboard is only hidden when
                    // online.
                    keyboardController?.hide()
                    maintenanceViewModel.validateAffCompUpdate(
                        state,
                        maintenanceViewModel.updateOutageItem,
                        navController,
                    )
                } else {
                    showToast(context, R.string.no_internet)
                }
            }
            else -> {
                val keyboardController = activityOrKeyboard as SoftwareKeyboardController?
                val maintenanceViewModel = viewModel as MaintenanceViewModel
                if (isConnectedToInternet(context)) {
                    keyboardController?.hide()
                    // Unlike classId 1, this call passes no outage item, only the flag and
                    // navController.
                    maintenanceViewModel.validateEditUpdate(state, navController)
                } else {
                    showToast(context, R.string.no_internet)
                }
            }
        }
    }
}
