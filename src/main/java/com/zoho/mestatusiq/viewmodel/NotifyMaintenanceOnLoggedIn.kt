package com.zoho.mestatusiq.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun notifyMaintenanceOnLoggedIn(viewModel: MaintenanceViewModel, isLoggedIn: Boolean){
    // Switches to the main dispatcher before calling appticsCall and suspends until it returns.
    withContext(Dispatchers.Main) {
        viewModel.appticsCall(isLoggedIn = isLoggedIn)
    }
}
