/*
 * Runs the submit action of the maintenance edit form. When online it hides the keyboard, shows
 * the loader, validates editMaintenanceForm and logs its raw values. A valid form is passed to
 * editMaintenance with the email and SMS subscriber field lists, and the call waits until that
 * finishes. An invalid form hides the loader and shows an invalid-entries toast. When offline only
 * a no-internet toast appears and nothing is submitted.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import com.zoho.composeformlibrary.FieldState
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.runBlocking

@Suppress("UNCHECKED_CAST")
class EditScheduledMaintenanceScreenKtExternalSyntheticLambda30(
    val context: Context,
    val keyboardController: SoftwareKeyboardController?,
    val viewModel: MaintenanceViewModel,
    val id: String?,
    val action: MutableState<*>,
    val navController: NavHostController,
    val emailSubscribersFields: MutableState<*>,
    val smsSubscribersFields: MutableState<*>,
    val isCompleted: Boolean,
    val notifySubscribers: Boolean
) : Function0<Unit> {
    override fun invoke() {
        if (isConnectedToInternet(context)) {
            keyboardController?.hide()
            // Shown before validation, so every path that does not submit must hide the loader
            // again.
            viewModel.showLoader()
            viewModel.editMaintenanceForm.validate(false)
            viewModel.editMaintenanceForm.logRawValue()
            if (viewModel.editMaintenanceForm.isValid) {
                // Blocks the calling thread until editMaintenance completes; the unchecked casts
                // assume the subscriber states hold List<FieldState<*>> and action holds a
                // Boolean.
                runBlocking {
                    viewModel.editMaintenance(
                        emailSubscribersFields as MutableState<List<FieldState<*>>>, smsSubscribersFields as MutableState<List<FieldState<*>>>,
                        id.orEmpty(), notifySubscribers, action as MutableState<Boolean>, isCompleted
                    )
                }
            } else {
                viewModel.hideLoader()
                // Unlike the online check, this toast uses the view model's context and is shown
                // directly rather than launched in a coroutine.
                val appContext = viewModel.context
                showToast(appContext, appContext.getString(R.string.invalid_entries))
            }
        } else {
            // Offline: no validation, loader or submission happens.
            showToast(context, context.getString(R.string.no_internet))
        }
    }
}
