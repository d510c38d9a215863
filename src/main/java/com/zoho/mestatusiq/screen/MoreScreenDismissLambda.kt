/*
 * Builds the dismiss callbacks for More screen dialogs and toggles, each bound to one Boolean
 * state. Every classId except 3 sets that state to false, and numbers 1 and 3 also record an
 * analytics event and a log line first.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState

import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs

class MoreScreenDismissLambda(private val state : MutableState<Boolean>, private val classId : Int) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                state.value = false
            }

            1 -> {
                AppticsEvents.addEvent("LogOut_Cancel_Tapped-USER_LIFE_CYCLE" , null)
                AppticsLogs.writeLog("Event : ${"LogOut_Cancel_Tapped-USER_LIFE_CYCLE"}")
                state.value = false
            }

            2 -> state.value = false

            3 -> {
                AppticsEvents.addEvent("Tapped_Multi_Account_Edit-MORE" , null)
                AppticsLogs.writeLog("Event : ${"Tapped_Multi_Account_Edit-MORE"}")
                // Flips rather than clears, so each tap switches the edit flag on or off.
                state.value = !state.value
            }

            // Numbers 4 through 22 and any other value act the same as 0.
            4 -> state.value = false
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = false
            9 -> state.value = false
            10 -> state.value = false
            11 -> state.value = false
            12 -> state.value = false
            13 -> state.value = false
            14 -> state.value = false
            15 -> state.value = false
            16 -> state.value = false
            17 -> state.value = false
            18 -> state.value = false
            19 -> state.value = false
            20 -> state.value = false
            21 -> state.value = false
            22 -> state.value = false
            else -> state.value = false
        }
    }
}
