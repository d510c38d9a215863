package com.zoho.mestatusiq.viewmodel

import android.app.Activity
import androidx.navigation.NavHostController
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.apptics.core.feedback.AttachmentDao_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsViewModel.checkAndLogout(customProps: HashMap<String, Any>, navController: NavHostController, activity: Activity, onUserRemovedSuccess: () -> Unit){
    // Runs on the main thread, so the logout check starts from Main.
    withContext(Dispatchers.Main){
        val userData = oAuthUtil.readUserData()
        // With no stored user data nothing is called, and onUserRemovedSuccess never runs.
        userData?.let { data ->
            val zuid = data.zuid
            Util.getInstance(context).checkAndLogout(data, AttachmentDao_Impl(this@checkAndLogout, zuid, customProps, navController, activity, onUserRemovedSuccess))
        }
    }
}
