package com.zoho.mestatusiq.viewmodel

internal suspend fun maintenanceViewModelValidateOnFailure(viewModel: MaintenanceViewModel, t: Throwable, classId: Int) {
    // Ids 1 and 2 only show the toast. Any other id also hides the loader first.
    when (classId) {
        1 -> {
            showErrorToast(t, viewModel.context)
        }
        2 -> {
            showErrorToast(t, viewModel.context)
        }
        else -> {
            viewModel.hideLoader()
            showErrorToast(t, viewModel.context)
        }
    }
}
