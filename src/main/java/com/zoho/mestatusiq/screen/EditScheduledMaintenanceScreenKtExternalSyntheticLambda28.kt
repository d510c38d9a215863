/*
 * Runs the submit action of an edit form backed by editIncidentsForm. When the device is online it
 * hides the keyboard, shows the loader, validates the form and, if it is valid, calls editIncident
 * and waits for it to finish; an invalid form hides the loader again and shows an invalid-entries
 * toast. When offline it only shows a no-internet toast.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

@Suppress("UNCHECKED_CAST")
class EditScheduledMaintenanceScreenKtExternalSyntheticLambda28(
    val context: Context,
    val keyboardController: SoftwareKeyboardController?,
    val viewModel: MaintenanceViewModel,
    val id: String?,
    val status: String,
    val action: MutableState<*>,
    val navController: NavHostController,
    val isCompleted: Boolean,
    val notifySubscribers: Boolean
) : Function0<Unit> {
    override fun invoke() {
        if (isConnectedToInternet(context)) {
            keyboardController?.hide()
            // An "ongoing" status is submitted as "active"
            val incidentType = if (status == "ongoing") "active" else status
            // The loader is shown before validation, so the invalid branch below must hide it
            // again.
            viewModel.showLoader()
            viewModel.editIncidentsForm.validate(false)
            if (viewModel.editIncidentsForm.isValid) {
                // runBlocking holds the calling thread until editIncident returns; a null id is
                // sent as an empty string.
                runBlocking(EmptyCoroutineContext) {
                    viewModel.editIncident(incidentType, id.orEmpty(), notifySubscribers, action as MutableState<Boolean>, isCompleted)
                }
            } else {
                viewModel.hideLoader()
                // The toast is launched in viewModelScope and uses the view model's context rather
                // than the captured one.
                viewModel.viewModelScope.launch {
                    showToast(viewModel.context, viewModel.context.getString(R.string.invalid_entries))
                }
            }
        } else {
            // Offline: nothing is validated or submitted and the loader is never shown.
            showToast(context, context.getString(R.string.no_internet))
        }
    }
}
