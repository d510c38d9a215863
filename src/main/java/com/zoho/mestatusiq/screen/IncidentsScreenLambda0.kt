/*
 * Supplies initial values chosen by classId, most of them a new MutableState holding false. Id 1
 * gives null, 2 gives dataStoreInitialValue(), 13 and 19 give a MutableState holding an empty
 * string, and 15 gives the plain Int 2. Any id outside 0 to 28 falls to the else branch and also
 * gets MutableState(false). Each invoke builds a fresh state object, so no two calls share state.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.mutableStateOf
import com.zoho.mestatusiq.data.dataStoreInitialValue

class IncidentsScreenLambda0(val classId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> mutableStateOf(false)
            1 -> null
            2 -> dataStoreInitialValue()
            3 -> mutableStateOf(false)
            4 -> mutableStateOf(false)
            5 -> mutableStateOf(false)
            6 -> mutableStateOf(false)
            7 -> mutableStateOf(false)
            8 -> mutableStateOf(false)
            9 -> mutableStateOf(false)
            10 -> mutableStateOf(false)
            11 -> mutableStateOf(false)
            12 -> mutableStateOf(false)
            13 -> mutableStateOf("")
            14 -> mutableStateOf(false)
            15 -> 2
            16 -> mutableStateOf(false)
            17 -> mutableStateOf(false)
            18 -> mutableStateOf(false)
            19 -> mutableStateOf("")
            20 -> mutableStateOf(false)
            21 -> mutableStateOf(false)
            22 -> mutableStateOf(false)
            23 -> mutableStateOf(false)
            24 -> mutableStateOf(false)
            25 -> mutableStateOf(false)
            26 -> mutableStateOf(false)
            27 -> mutableStateOf(false)
            28 -> mutableStateOf(false)
            else -> mutableStateOf(false)
        }
    }
}
