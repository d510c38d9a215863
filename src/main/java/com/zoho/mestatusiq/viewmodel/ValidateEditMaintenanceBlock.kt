/*
 * Runs the edit-maintenance validation request on the IO dispatcher, first casting the two
 * subscriber field holders to lists of FieldState, and suspends until it returns.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import com.zoho.composeformlibrary.FieldState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
            // Generic erasure leaves these casts unchecked, so they succeed for any MutableState;
            // a holder with other contents fails only when its value is later read as a list.
            viewModel.validateEditMaintenanceRequest(
                emailSubscribersFields as MutableState<List<FieldState<*>>>,
                smsSubscribersFields as MutableState<List<FieldState<*>>>,
                incidentId,
                isFromDetailScreen,
                action,
                isTablet
            )
        }
    }
}
