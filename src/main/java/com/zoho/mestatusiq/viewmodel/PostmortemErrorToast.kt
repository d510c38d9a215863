/*
 * Toasts an exception's message: the first helper shows "null" for a missing message, the second
 * shows nothing.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.util.showToast

suspend fun showPostmortemErrorToast(viewModel: MaintenanceViewModel, e: Exception) {
    showToast(viewModel.context, e.message.toString())
}

suspend fun showPostmortemErrorMessage(viewModel: MaintenanceViewModel, e: Exception) {
    e.message?.let { showToast(viewModel.context, it) }
}
