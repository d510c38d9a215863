package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.R

/**
 * Each method shows a string resource through showAppToast with the model's context.
 */
class IncidentsViewModelNewUpdateToast(private val model: IncidentsViewModel) {
    fun showInvalidEntries() {
        showToast(model.context, model.context.getString(R.string.invalid_entries))
    }

    fun showResolvedUpdatePosted() {
        showToast(model.context, model.context.getString(R.string.new_resolved_update_posted_successfully))
    }

    fun showUpdateUpdated() {
        showToast(model.context, model.context.getString(R.string.new_update_updated_successfully))
    }

    fun showSomeError() {
        showToast(model.context, model.context.getString(R.string.some_error))
    }

    /**
     * Shows the same text as showSomeError.
     */
    fun showSomeErrorFallback() {
        showToast(model.context, model.context.getString(R.string.some_error))
    }

    /**
     * Shows the same text as showInvalidEntries.
     */
    fun showInvalidEntriesFallback() {
        showToast(model.context, model.context.getString(R.string.invalid_entries))
    }
}
