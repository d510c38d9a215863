/*
 * Runs one of two account actions from the More screen, chosen by a mode number that the public
 * constructor fixes. Mode 0 clears two flags and removes the account held in a selected-user
 * state. Mode 1 logs the tap and, for an account other than the current one, sets a flag and asks
 * the settings view model to switch to it. Each mode passes the view model a MoreScreenLambda18
 * built from the main view model and the activity, with 1 for removal and 0 for switching.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.util.getZuid
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * user is a UserData? in mode 1 but a MutableState in mode 0, and scope is a CoroutineScope in
 * mode 1 but the isSwitching state in mode 0; invoke casts each back by mode, so a field read
 * under the wrong mode would throw.
 */
class MoreScreenAccountLambda private constructor(private val classId : Int, private val state : MutableState<Boolean>, private val model : SettingsViewModel, private val activity : Any, private val user : Any?, private val navController : NavHostController, private val scope : Any, private val mainModel : MainViewModel) : Function0<Unit> {
    constructor(userData : UserData?, activity : AppCompatActivity, coroutineScope : CoroutineScope, settingsModel : SettingsViewModel, navController : NavHostController, showLoginDialog : MutableState<Boolean>, mainViewModel : MainViewModel) : this(1, showLoginDialog, settingsModel, activity, userData, navController, coroutineScope, mainViewModel)

    constructor(showLogoutDialog : MutableState<Boolean>, settingsModel : SettingsViewModel, activity : Activity, selectedUser : MutableState<*>, navController : NavHostController, isSwitching : MutableState<*>, mainViewModel : MainViewModel) : this(0, showLogoutDialog, settingsModel, activity, selectedUser, navController, isSwitching, mainViewModel)

    override fun invoke() {
        when (classId) {
            0 -> {
                val currentActivity : Activity = activity as Activity
                // Closes the dialog whose state was passed first and clears isSwitching before the
                // removal call starts.
                state.value = false
                @Suppress("UNCHECKED_CAST")
                (scope as MutableState<Boolean>).value = false
                // selectedUser must hold a non-null UserData here, or the cast throws.
                // Once removed, the data is loaded again for the account now in use and MainActivity
                // restarts (MoreScreenLambda18).
                model.removeUser(currentActivity, navController, (user as MutableState<*>).value as UserData,
                    MoreScreenLambda18(mainModel, currentActivity as AppCompatActivity, 1))
            }

            1 -> {
                val userData : UserData? = user as UserData?
                AppticsEvents.addEvent("Tapped_Account_Switch-MORE" , null)
                AppticsLogs.writeLog("Event : ${"Tapped_Account_Switch-MORE"}")
                // Null data, or data whose zuid matches the current one, skips the switch
                // entirely; the event above is still logged on every tap.
                if (userData != null && userData.zuid != getZuid()) {
                    (scope as CoroutineScope).launch {
                        state.value = true
                    }
                    model.switchUser((activity as AppCompatActivity), navController, userData,
                        MoreScreenLambda18(mainModel, activity, 0))
                }
            }
        }
    }

}
