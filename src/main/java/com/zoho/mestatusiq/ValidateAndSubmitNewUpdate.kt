/*
 * Handles a tap to submit a new update. invoke checks connectivity, hides the keyboard, shows the
 * loader and validates newUpdateForm. A valid form is sent through handleOutageDetailPageNew with
 * values read from the form data and the current newUpdateAction. An invalid form hides the loader
 * and sets the failure state in viewModelScope. Offline, a no_internet toast is the only effect.
 */
package com.zoho.mestatusiq

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Implements () -> Unit, so an instance can serve as an onClick. newUpdateAction.value is read on
 * each tap, not at construction.
 */
class ValidateAndSubmitNewUpdate(
    private val context: Context,
    private val controller : SoftwareKeyboardController?,
    private val model : MaintenanceViewModel,
    private val newUpdateAction : MutableState<Action>,
    private val withNavigation : Boolean,
    private val navController : NavHostController,
    private val withFeedback : Boolean,
) : () -> Unit {

    override fun invoke() {
        if (isConnectedToInternet(context)) {
            controller?.hide()
            model.showLoader()
            model.newUpdateForm.validate(notify = false)
            model.newUpdateForm.logRawValue()
            if (model.newUpdateForm.isValid()) {
                // Blocks the caller until the update job has been launched
                runBlocking {
                    // runBlocking returns only after this child coroutine completes, so invoke
                    // waits for handleOutageDetailPageNew.
                    launch {
                        // status.type!! throws if the form holds no status type. Title and
                        // description are trimmed, so "  Down " becomes "Down".
                        model.handleOutageDetailPageNew(
                            key = newUpdateAction.value.endpoint,
                            type = newUpdateAction.value.type,
                            eventType = model.newUpdateForm.data.outage.status.type!!.ordinal,affectedServices=model.newUpdateForm.data.affectedServices,
                            state = model.newUpdateForm.data.outage.status.state,
                            sendFeedback = model.newUpdateForm.data.notifyCustomers,
                            title = model.newUpdateForm.data.title.trim(),
                            description = model.newUpdateForm.data.description.trim(),
                            newUpdateAction = newUpdateAction.value.type,
                            fromNewUpdate = true, withNavigation,withFeedback)
                    }
                }
            } else {
                model.hideLoader()
                model.viewModelScope.launch { model.setFailureState() }
            }
        } else {
            context.showToast(context.resources.getString(R.string.no_internet))
        }
    }
}
