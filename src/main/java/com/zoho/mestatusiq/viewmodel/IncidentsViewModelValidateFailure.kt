package com.zoho.mestatusiq.viewmodel

class IncidentsViewModelValidateFailure(private val model: IncidentsViewModel, private val e: Throwable) {

    internal fun showErrorAndHideLoader() {
        model.hideLoader()
        e.showError(model.context)
    }

    /**
     * Reports the error but leaves the loader as it is.
     */
    internal fun showError() = e.showError(model.context)
}
