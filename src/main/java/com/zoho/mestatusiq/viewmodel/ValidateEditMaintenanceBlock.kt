package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs validateEditMaintenanceWork on the IO dispatcher. The caller suspends until that work
 * returns.
 */
class ValidateEditMaintenanceBlock(
    private val viewModel: MaintenanceViewModel,
    private val emailSubscribersFields: MutableState<Any?>,
    private val smsSubscribersFields: MutableState<Any?>,
    private val incidentId: String,
    private val isFromDetailScreen: Boolean,
    private val action: MutableState<Boolean>,
    private val isTablet: Boolean
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            validateEditMaintenanceWork(
                viewModel,
                emailSubscribersFields,
                smsSubscribersFields,
                incidentId,
                isFromDetailScreen,
                action,
                isTablet
            )
        }
    }
}
