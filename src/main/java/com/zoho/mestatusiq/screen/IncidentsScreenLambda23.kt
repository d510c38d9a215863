/*
 * Toggles an expandable card when the device is online. Each call flips isVisible and sets
 * cardExpanded to the same new value through a helper chosen by classId. When offline, it shows
 * the no_internet toast and leaves both states unchanged.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isConnectedToInternet

class IncidentsScreenLambda23(
    val context: Context,
    val isVisible: MutableState<Boolean>,
    val cardExpanded: MutableState<Boolean>,
    val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        if (isConnectedToInternet(context)) {
            // The card's expansion is set before isVisible. For example, a hidden card first gets
            // expanded true, then visible true.
            if (!isVisible.value) {
                setCardExpanded(true)
                isVisible.value = true
            } else {
                setCardExpanded(false)
                isVisible.value = false
            }
        } else {
            // With no connection, neither state is touched, so the card keeps its current look.
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
        return Unit
    }

    // Ids 0 and 1 belong to the incidents screen, the rest to the maintenance screen
    private fun setCardExpanded(expanded: Boolean) {
        when (classId) {
            0, 1 -> setWorkspaceCardExpanded(cardExpanded, expanded)
            else -> setMaintenanceWorkspaceCardExpanded(cardExpanded, expanded)
        }
    }
}
