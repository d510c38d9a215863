/*
 * Confirm action that submits the incident through validateCreateIncident, using the index
 * captured when the handler was built. It then sets the second ActionDialogState field to false.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

class CreateIncidentsScreenKtExternalSyntheticLambda18(
    val createIncidentViewModel: CreateIncidentViewModel,
    val selectedIndex: Int,
    val incidentsViewModel: IncidentsViewModel,
    val subscriberFieldsState: MutableState<*>,
    val navController: NavHostController,
    val dialogState: MutableState<ActionDialogState>,
) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        createIncidentViewModel.validateCreateIncident(
            selectedIndex, subscriberFieldsState as MutableState<Any?>, navController, incidentsViewModel
        )
        // The flag is cleared after the submit call, whatever the outcome of validation.
        dialogState.value = ActionDialogState(null, false, null)
    }
}
