/*
 * Sets a shared Compose boolean state to true when a tap happens and the device has internet, and
 * shows the no_internet toast when it does not. The action code decides which analytics event and
 * log line, if any, go with the tap. No other state is changed.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToast

/**
 * action selects the branch: 0, 1 and 2 each have their own branch, and every other value takes
 * the else branch.
 */
class SettingsScreenKtExternalSyntheticLambda25(
    private val context: Context,
    private val state: MutableState<Boolean>,
    private val action: Int
) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> {
                // The event is recorded before the connectivity check, so a logout tap is counted
                // even offline; in branch 2 and in else the event is recorded only when online.
                AppticsEvents.addEvent("Tapped_Log_Out_Button-USER_LIFE_CYCLE", null)
                AppticsLogs.writeLog("Event : " + "Tapped_Log_Out_Button-USER_LIFE_CYCLE")
                if (isConnectedToInternet(context)) {
                    state.value = true
                } else {
                    showToast(context, R.string.no_internet)
                }
            }
            // Uses the same online gate as branch 0 but records no event.
            1 -> {
                if (isConnectedToInternet(context)) {
                    state.value = true
                } else {
                    showToast(context, R.string.no_internet)
                }
            }
            2 -> {
                if (isConnectedToInternet(context)) {
                    AppticsEvents.addEvent("Tapped_On_Create_Incident-INCIDENTS", null)
                    AppticsLogs.writeLog("Event : " + "Tapped_On_Create_Incident-INCIDENTS")
                    state.value = true
                } else {
                    showToast(context, R.string.no_internet)
                }
            }
            else -> {
                // Any action that is not 0, 1 or 2, for example 3 or -1, lands here.
                if (isConnectedToInternet(context)) {
                    AppticsEvents.addEvent("Tapped_Schedule_Maintenance-MAINTENANCE", null)
                    AppticsLogs.writeLog("Event : " + "Tapped_Schedule_Maintenance-MAINTENANCE")
                    state.value = true
                } else {
                    showToast(context, R.string.no_internet)
                }
            }
        }
    }
}
