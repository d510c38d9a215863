package com.zoho.mestatusiq.viewmodel

import com.zoho.apptics.core.network.AppticsCallWith
import com.zoho.apptics.core.network.showPostmortemToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun notifyMaintenanceOnLoggedIn(viewModel: MaintenanceViewModel, isLoggedIn: Boolean){
    // Switches to the main dispatcher before showing the postmortem toast and suspends until it returns.
    withContext(Dispatchers.Main) {
        AppticsCallWith(isLoggedIn).showPostmortemToast(viewModel)
    }
}
