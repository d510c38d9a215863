/*
 * Shows an error toast with the throwable's message, or the some_error string when it is null;
 * classIds other than 1 and 2 also hide the loader first.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.showErrorToast

internal suspend fun maintenanceViewModelValidateOnFailure(viewModel: MaintenanceViewModel, t: Throwable, classId: Int) {
    when (classId) {
        1 -> {
            showErrorToast(viewModel.context, t.message ?: viewModel.context.getString(R.string.some_error))
        }
        2 -> {
            showErrorToast(viewModel.context, t.message ?: viewModel.context.getString(R.string.some_error))
        }
        else -> {
            viewModel.hideLoader()
            showErrorToast(viewModel.context, t.message ?: viewModel.context.getString(R.string.some_error))
        }
    }
}
