/*
 * Reports incident-update outcomes as toasts: each method looks up a string resource in the held
 * Context and passes the text to showToast.
 */
package com.zoho.mestatusiq.viewmodel

import android.content.Context
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.R

class IncidentsViewModelNewUpdateToast(private val context: Context) {
    /**
     * Built from a view model, it uses the model's context, so its toasts show through whatever
     * Context that model holds.
     */
    constructor(model: IncidentsViewModel) : this(model.context)

    fun showInvalidEntries() {
        showToast(context, context.getString(R.string.invalid_entries))
    }

    fun showResolvedUpdatePosted() {
        showToast(context, context.getString(R.string.new_resolved_update_posted_successfully))
    }

    fun showUpdateUpdated() {
        showToast(context, context.getString(R.string.new_update_updated_successfully))
    }

    fun showSomeError() {
        showToast(context, context.getString(R.string.some_error))
    }

    /**
     * Shows the same some_error text as showSomeError, just as showInvalidEntriesFallback repeats
     * showInvalidEntries.
     */
    fun showSomeErrorFallback() {
        showToast(context, context.getString(R.string.some_error))
    }

    fun showInvalidEntriesFallback() {
        showToast(context, context.getString(R.string.invalid_entries))
    }
}
