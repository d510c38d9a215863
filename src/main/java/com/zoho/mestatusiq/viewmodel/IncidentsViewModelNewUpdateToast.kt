package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.R

/**
 * Each method shows a string resource through showAppToast with the model's context.
 */
class IncidentsViewModelNewUpdateToast(private val model: IncidentsViewModel) {
    fun showInvalidEntries() {
        showAppToast(model.context.getString(R.string.invalid_entries), model.context)
    }

    fun showResolvedUpdatePosted() {
        showAppToast(
            model.context.getString(R.string.new_resolved_update_posted_successfully),
            model.context
        )
    }

    fun showUpdateUpdated() {
        showAppToast(
            model.context.getString(R.string.new_update_updated_successfully),
            model.context
        )
    }

    fun showSomeError() {
        showAppToast(model.context.getString(R.string.some_error), model.context)
    }

    /**
     * Shows the same text as showSomeError.
     */
    fun showSomeErrorFallback() {
        showAppToast(model.context.getString(R.string.some_error), model.context)
    }

    /**
     * Shows the same text as showInvalidEntries.
     */
    fun showInvalidEntriesFallback() {
        showAppToast(model.context.getString(R.string.invalid_entries), model.context)
    }
}
