/*
 * Submit handler for the incident and maintenance screens, chosen by the public constructor that
 * builds it. The first constructor stores variant 0 and an IncidentsViewModel; the second stores
 * variant 1 and a MaintenanceViewModel. Both fill the same private fields, so invoke casts them
 * back by variant. Each path first checks the connection and only shows a no-internet toast when
 * offline. Otherwise it calls validate(false) on the form, hides the keyboard and hands off to
 * validateCreateIncident or validateCreateMaintenance.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * parentViewModel and auxiliaryState hold different types per variant: an IncidentsViewModel with
 * a MutableIntState, or a MaintenanceViewModel with the SMS fields state. Invoke must therefore
 * cast them according to variant.
 */
class CreateIncidentsScreenKtExternalSyntheticLambda13 private constructor(
    val variant: Int,
    val context: Context,
    val createIncidentViewModel: CreateIncidentViewModel,
    val keyboardController: SoftwareKeyboardController?,
    val dialogState: MutableState<ActionDialogState>,
    val parentViewModel: ViewModel,
    val subscriberFieldsState: MutableState<*>,
    val navController: NavHostController,
    val auxiliaryState: MutableState<*>,
) : Function0<Unit> {

    constructor(
        context: Context,
        createIncidentViewModel: CreateIncidentViewModel,
        keyboardController: SoftwareKeyboardController?,
        dialogState: MutableState<ActionDialogState>,
        incidentsViewModel: IncidentsViewModel,
        subscriberFieldsState: MutableState<*>,
        navController: NavHostController,
        selectedIndexState: MutableIntState,
    ) : this(
        0, context, createIncidentViewModel, keyboardController, dialogState, incidentsViewModel,
        subscriberFieldsState, navController, selectedIndexState
    )

    /**
     * The maintenance constructor stores createMaintenanceState in dialogState through an
     * unchecked cast. Invoke only passes it on as the last argument of validateCreateMaintenance
     * and never reads it as an ActionDialogState.
     */
    constructor(
        context: Context,
        createIncidentViewModel: CreateIncidentViewModel,
        keyboardController: SoftwareKeyboardController?,
        maintenanceViewModel: MaintenanceViewModel,
        createMaintenanceState: MutableState<*>,
        navController: NavHostController,
        emailSubscribersFields: MutableState<*>,
        smsSubscribersFields: MutableState<*>,
    ) : this(
        1, context, createIncidentViewModel, keyboardController, createMaintenanceState as MutableState<ActionDialogState>, maintenanceViewModel,
        emailSubscribersFields, navController, smsSubscribersFields
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            0 -> {
                val incidentsViewModel = parentViewModel as IncidentsViewModel
                val selectedIndexState = auxiliaryState as MutableIntState
                if (isConnectedToInternet(context)) {
                    createIncidentViewModel.createIncidentsForm.validate(false)
                    keyboardController?.hide()
                    if (createIncidentViewModel.createIncidentsForm.isValid) {
                        val title = createIncidentViewModel.createIncidentsForm.title.state.value as String?
                        // Title and severity filled but no components selected: show the confirmation dialog
                        if (title?.trim() != "" &&
                            createIncidentViewModel.createIncidentsForm.severity.state.value.toString() != "" &&
                            (createIncidentViewModel.createIncidentsForm.components.state.value as List<*>).isEmpty()
                        ) {
                            // For example, a title of "Outage", a chosen severity and an empty
                            // components list lead here, so the dialog state is set instead of
                            // submitting. CreateIncidentsScreenKtExternalSyntheticLambda18 makes
                            // the same validateCreateIncident call and then sets the flag back to
                            // false. A null title also passes the title test, since null?.trim()
                            // is null and null != "".
                            dialogState.value = ActionDialogState(null, true, null)
                        } else {
                            createIncidentViewModel.validateCreateIncident(
                                selectedIndexState.intValue, subscriberFieldsState as MutableState<Any?>, navController, incidentsViewModel
                            )
                        }
                    } else {
                        // An invalid form is still handed to validateCreateIncident, with the
                        // index read from selectedIndexState at click time.
                        createIncidentViewModel.validateCreateIncident(
                            selectedIndexState.intValue, subscriberFieldsState as MutableState<Any?>, navController, incidentsViewModel
                        )
                    }
                } else {
                    showToast(context, context.getString(R.string.no_internet))
                }
            }
            else -> {
                val maintenanceViewModel = parentViewModel as MaintenanceViewModel
                if (isConnectedToInternet(context)) {
                    createIncidentViewModel.createMaintenanceForm.validate(false)
                    keyboardController?.hide()
                    // When the maintenance form is invalid, nothing happens beyond the validate
                    // call above.
                    if (createIncidentViewModel.createMaintenanceForm.isValid) {
                        // The view model takes the email and SMS fields, the maintenance view model and
                        // the screen's create state, in that order.
                        createIncidentViewModel.validateCreateMaintenance(
                            subscriberFieldsState as MutableState<Any?>, auxiliaryState as MutableState<Any?>, maintenanceViewModel,
                            dialogState as MutableState<Any?>
                        )
                    }
                } else {
                    showToast(context, context.getString(R.string.no_internet))
                }
            }
        }
    }
}
