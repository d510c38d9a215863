/*
 * Handles submitting the new-update form: with no connection it only shows a short toast;
 * otherwise it hides the keyboard, shows the loader, validates the form and launches a coroutine
 * in the view model's scope that either runs validateNewUpdateCoroutine with both flags and the
 * action state or runs validateCoroutine.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch

internal class NewUpdateSubmitLambda(
    private val context: Context,
    private val controller: SoftwareKeyboardController?,
    private val model: IncidentsViewModel,
    private val newUpdateAction: MutableState<Boolean>,
    private val flag1: Boolean,
    private val flag2: Boolean
) : Function0<Unit> {

    override fun invoke() {

        if (isConnectedToInternet(context)) {

            // A null controller means there is no keyboard to hide, so submission goes on without
            // it.
            if (controller != null) {
                controller.hide()
            }

            // The loader is shown before validation, so the invalid branch below has to hide it
            // again itself.
            model.showLoader()
            // Validation runs before isValid is read, so the check below reflects the values being
            // submitted now.
            model.newUpdateForm.validate(false)

            model.newUpdateForm.logRawValue()

            if (model.newUpdateForm.isValid) {
                // Runs without blocking in viewModelScope, so the calling thread is not held.
                model.viewModelScope.launch {
                    model.validateNewUpdateCoroutine(
                        flag1,
                        flag2,
                        newUpdateAction
                    )
                }
            } else {

                model.hideLoader()
                // Launched in viewModelScope, so the coroutine is tied to the view model's
                // lifetime rather than to this call.
                model.viewModelScope.launch {
                    model.validateCoroutine()
                }
            }

        } else
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()

    }
}
