/*
 * Asks the accounts SDK on the main thread whether the stored user should be logged out, and if so
 * starts the logout task and tells the caller.
 */
package com.zoho.mestatusiq.viewmodel

import android.app.Activity
import androidx.navigation.NavHostController
import com.zoho.accounts.zohoaccounts.Util
import androidx.lifecycle.viewModelScope
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsViewModel.checkAndLogout(customProps: HashMap<String, Any>, navController: NavHostController, activity: Activity, onUserRemovedSuccess: () -> Unit){
    withContext(Dispatchers.Main){
        val userData = oAuthUtil.readUserData()
        // With no stored user data, nothing is checked and no callback fires.
        userData?.let { data ->
            val zuid = data.zuid
            Util.getInstance(context).checkAndLogout(data, object : CheckAndLogoutCallBack {
                // The accounts SDK found the session gone: finish the logout and leave for onboarding.
                override fun logoutUser() {
                    // Because launch returns at once, onUserRemovedSuccess runs before the logout
                    // task finishes.
                    viewModelScope.launch { LogoutUserTask(this@checkAndLogout, navController, 0).run() }
                    onUserRemovedSuccess()
                }

                // Keeping the user needs no action here.
                override fun retainUser(iamToken: IAMToken?) {}
            })
        }
    }
}
