package com.zoho.mestatusiq.viewmodel

import androidx.navigation.NavHostController

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$SUCCESS`
import com.zoho.mestatusiq.util.showToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutUserTask(private val model: SettingsViewModel, private val navController: NavHostController,
                     private val variant: Int) {
    suspend fun run() {
        when(variant) {
            // Variants 0 and 3 hop to the main thread and run variant 1 or 2 there
            0, 3 -> withContext(Dispatchers.Main) {
                // Variant 0 becomes 1 and 3 becomes 2. Both take the else branch, so there is no
                // second hop.
                val ver = if (variant == 0) 1 else 2
                LogoutUserTask(model, navController, ver).runEmitAndNavigate()
            }
            else -> runEmitAndNavigate()
        }
    }

    private suspend fun runEmitAndNavigate() {
        // The session no longer counts as logged in (signOutSaveLoggedOut), so the next sign-in
        // or start chooses its screen again.
        signOutSaveLoggedOut(model)
        // Emitted before navigating, so collectors on the current screen still receive SUCCESS.
        model.logoutFlow.emit(`LoadingStateForUserValidation$SUCCESS`(null))
        navController.navigate("on_boarding_screen") {
            // Popping up to the graph id inclusively clears the whole back stack, so back cannot
            // return to signed-in screens.
            popUpTo(navController.graph.id) { inclusive = true }
        }
        // The toast uses the application context, so it is not tied to the screen just left.
        showToast(model.context, R.string.logout_success)
    }
}
