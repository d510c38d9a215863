/*
 * Supplies an initial value for one of many More screen states, picked by classId: a false Boolean
 * state for most numbers and an empty String state for 2 and 12. The result is typed Any, so each
 * caller has to cast it to the kind its number returns.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.mutableStateOf

import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs

class MoreScreenDefaultsLambda(private val classId : Int) : Function0<Any> {
    override fun invoke() : Any {
        return when (classId) {
            0 -> mutableStateOf(false)

            1 -> mutableStateOf(false)

            2 -> mutableStateOf("")

            3 -> mutableStateOf(false)

            // Returns a plain Int here, not a state.
            4 -> 3

            5 -> mutableStateOf(false)

            6 -> mutableStateOf(false)

            7 -> mutableStateOf(false)

            8 -> mutableStateOf(false)

            9 -> mutableStateOf(false)

            10 -> mutableStateOf(false)

            11 -> mutableStateOf(false)

            12 -> mutableStateOf("")

            13 -> mutableStateOf(false)

            14 -> mutableStateOf(false)

            15 -> mutableStateOf(false)

            16 -> mutableStateOf(false)

            else -> {
                // Numbers above 16 log a failure event and return Unit instead of a value.
                AppticsEvents.addEvent("Failed_Add_Account-MORE" , null)
                AppticsLogs.writeLog("Event : ${"Failed_Add_Account-MORE"}")
                Unit
            }
        }
    }
}
