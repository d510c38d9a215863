package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Click handlers that raise a screen flag, written from their callers: 1 opens the more-actions
 * menu of the incident toolbar, 2 and 3 the incident and maintenance floating buttons' create
 * action. The context is what the callers hand over with the flag.
 */
class SettingsScreenLambda25(
    private val context: Context,
    private val state: MutableState<Boolean>,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
