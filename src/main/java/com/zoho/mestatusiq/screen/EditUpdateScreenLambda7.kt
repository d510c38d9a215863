/*
 * Handles a save action: when the device is online it hides the soft keyboard and has the view
 * model validate either the edited update or the edited affected component, chosen by kind;
 * offline it only shows a short no-internet toast.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

// kind 0 saves the edited update; any other value saves the edited affected component.
internal class EditUpdateScreenLambda7(private val context: Context, private val controller: SoftwareKeyboardController?, private val model: IncidentsViewModel, private val state: MutableState<Boolean>, private val navController: NavHostController, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (isConnectedToInternet(context)) {
            controller?.hide()
            if (kind == 0) {
                model.validateEditUpdate(state, navController)
            } else {
                // The item checked is the model's own updateOutageItem, read each time the action
                // fires.
                model.validateAffCompUpdate(state, model.updateOutageItem, navController)
            }
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
    }
}
