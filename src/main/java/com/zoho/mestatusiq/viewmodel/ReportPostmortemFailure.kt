/*
 * Switches to Dispatchers.Main before calling the postmortem toast helpers, so they can be called
 * from background coroutines.
 */
package com.zoho.mestatusiq.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reportPostmortemFailure(viewModel: MaintenanceViewModel, e: Exception) {
    withContext(Dispatchers.Main) {
        showPostmortemErrorToast(viewModel, e)
    }
}

suspend fun reportPostmortemError(viewModel: MaintenanceViewModel, e: Exception) {
    withContext(Dispatchers.Main) {
        showPostmortemErrorMessage(viewModel, e)
    }
}
