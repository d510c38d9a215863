/*
 * Packs many small click handlers into one function object whose classId, fixed at construction,
 * picks what invoke writes into a single shared MutableState. Most ids set a Boolean flag to true
 * or false, a few flip the current Boolean, and some replace the value with a fresh
 * UpdateActionDialogState or ActionDialogState. A few ids also record an analytics event and a
 * matching log line. Because the state is typed Any?, the caller must pair each id with state
 * holding the type that branch expects.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.util.isMSP

class MoreScreenLambda13(
    private val state: MutableState<Any?>,
        private val classId: Int
    ) : () -> Unit {
    /**
     * Ids 0, 6 and 8 toggle the flag by casting the current value to Boolean, so they fail with an
     * exception if that state is null or holds another type.
     */
    override fun invoke() {
        when (classId) {
            0 -> {
                AppticsEvents.addEvent("Tapped_Multi_Account_Edit-MORE", null)
                        val logsWriteLock = AppticsLogs.logsWriteLock
                        AppticsLogs.writeLog("Event : " + "Tapped_Multi_Account_Edit-MORE")
                state.value = !(state.value as Boolean )
        }

        1 -> {
                // Overwrites the previous dialog state with a new UpdateActionDialogState object
                // built from these arguments, rather than changing the old object.
                state.value = UpdateActionDialogState(null, null, null, false, null)}

        2 -> {
                state.value = UpdateActionDialogState(null, null, null, false, null)
        }

        3 -> {
                state.value = false
        }

        4 -> {
                state.value = false
        }

        5 -> {
                // The flag is set before the event is logged; isMSP() only picks which of the two
                // search event names is recorded and does not affect the state.
                state.value = true
                if (isMSP()) {

                            AppticsEvents.addEvent("Tapped_On_Search_Msp_Customers-MSP_CUSTOMERS", null)
                            val logsWriteLock = AppticsLogs.logsWriteLock
                            AppticsLogs.writeLog("Event : " + "Tapped_On_Search_Msp_Customers-MSP_CUSTOMERS")

                } else {

                            AppticsEvents.addEvent("Tapped_On_Search_Bu_Portal_Users-BU_PORTAL", null)
                            val logsWriteLock2 = AppticsLogs.logsWriteLock
                            AppticsLogs.writeLog("Event : " + "Tapped_On_Search_Bu_Portal_Users-BU_PORTAL")

                }
        }

        6 -> {
                state.value = !(state.value as Boolean )
        }

        7 -> {
                state.value = UpdateActionDialogState(null, null, false)
        }

        8 -> {
                state.value = !(state.value as Boolean )
        }

        9 -> {
                state.value = false
        }

        10 -> {
                state.value = false
        }

        11 -> {
                state.value = false
        }

        12 -> {
                state.value = false
        }

        13 -> {
                state.value = false
        }

        14 -> {
                state.value = true
        }

        15 -> {
                state.value = false
        }

        16 -> {
                state.value = false
        }

        17 -> {
                state.value = false
        }

        18 -> {
                state.value =  ActionDialogState(null, false, null)
        }

        19 -> {
                AppticsEvents.addEvent("Tapped_On_Search_Status_Pages-MAINTENANCE", null)
                        val logsWriteLock = AppticsLogs.logsWriteLock
                        AppticsLogs.writeLog("Event : " + "Tapped_On_Search_Status_Pages-MAINTENANCE")
                state.value = true
        }

        20 -> {
                state.value = false
        }

        21 -> {
                state.value = false
        }

        22 -> {
                state.value = false
        }

        23 -> {
                state.value = false
        }

        24 -> {
                state.value = false
        }

        25 -> {
                state.value = ActionDialogState(null, false, null)
        }

        26 -> {
                state.value = false
        }

        27 -> {
                state.value = false
        }

        28 -> {
                state.value = false
        }

        else -> {
                // Ids above 28, and negative ids, fall through to here and clear the flag to
                // false.
                state.value = false
        }

        }
    }
}
