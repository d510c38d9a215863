package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState

import com.zoho.mestatusiq.data.IncidentAffectedComponents

/**
 * Opens the update action dialog for the given affected components.
 */
class ViewMoreUpdateActionOpener(
    private val state: MutableState<UpdateActionDialogState?>,
    private val components: IncidentAffectedComponents,
) : () -> Unit {
    override fun invoke() {
        // Each call replaces any dialog state already held, passing null first and true last.
        state.value = UpdateActionDialogState(null, components, true)
    }
}
