/*
 * Reports a failure by toasting the throwable's message, with or without first hiding the model's
 * loader.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.util.showErrorToast

class IncidentsViewModelValidateFailure(private val model: IncidentsViewModel, private val e: Throwable) {

    internal fun showErrorAndHideLoader() {
        model.hideLoader()
        // A null message shows as the text "null".
        showErrorToast(model.context, e.message.toString())
    }

    internal fun showError() = showErrorToast(model.context, e.message.toString())
}
