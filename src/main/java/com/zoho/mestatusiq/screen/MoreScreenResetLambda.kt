/*
 * Resets a pair of states held as Any, picked by classId. Most numbers set the first state to
 * false and the second to null, an empty string or false. Numbers 3, 5, 6, 9 and 12 instead treat
 * the first state as text and clear in two steps.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState

class MoreScreenResetLambda(private val state : MutableState<Any>, private val userText : MutableState<Any?>, private val classId : Int) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                state.value = false
                userText.value = null
            }

            1 -> {
                state.value = false
                userText.value = ""
            }

            2 -> {
                state.value = false
                userText.value = false
            }

            // The first state must hold a String here or the cast throws. With "abc", one call
            // sets it to ""; a second call finds it blank and sets userText to false.
            // Whitespace-only text counts as blank, so it skips straight to that second step and
            // is left as it was.
            3 -> if ((state.value as String).isNotBlank()) {
                state.value = ""
            }
            else userText.value = false

            4 -> {
                state.value = false
                userText.value = ""
            }

            5 -> if ((state.value as String).isNotBlank()) {
                state.value = ""
            }
            else userText.value = false

            6 -> if ((state.value as String).isNotBlank()) {
                state.value = ""
            }
            else userText.value = false

            7 -> {
                state.value = false
                userText.value = ""
            }

            8 -> {
                state.value = false
                userText.value = ""
            }

            9 -> if ((state.value as String).isNotBlank()) {
                state.value = ""
            }
            else userText.value = false

            10 -> {
                state.value = false
                userText.value = false
            }

            11 -> {
                state.value = false
                userText.value = ""
            }

            12 -> if ((state.value as String).isNotBlank()) {
                state.value = ""
            }
            else userText.value = false

            else -> {
                state.value = false
                userText.value = null
            }
        }
    }
}
