/*
 * Finishes a user removal on the main dispatcher: it marks removeUserFlow as succeeded with a null
 * payload, opens the onboarding route with the back stack cleared, then shows the signed-out
 * toast.
 */
package com.zoho.mestatusiq.viewmodel

import android.content.Context
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$SUCCESS`
import com.zoho.mestatusiq.util.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun removeUserLogoutSuccess(
    model: SettingsViewModel,
    mainNavController: NavHostController,
    context: Context
) = withContext(Dispatchers.Main) {
    model.removeUserFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
    mainNavController.navigate("on_boarding_screen") {
        // An inclusive pop to the graph's own id removes every destination, so Back cannot return
        // to settings.
        popUpTo(mainNavController.graph.id) { inclusive = true }
        launchSingleTop = true
    }
    showToast(context, R.string.account_signed_out)
}
