/*
 * Captures the switch state, settings view model and enabled flag of one SettingsPageRowForSwitch
 * call. On each invoke with a Composer it calls that row again with them and a changed mask
 * derived from 1, ignoring the second argument.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

/** Recomposition entry that redraws [SettingsPageRowForSwitch] with the captured arguments. */
class SettingsPageRowSwitchContent(
    private val state: MutableState<Boolean>,
    private val model: SettingsViewModel,
    private val enabled: Boolean,
    changed: Int,
) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer

        // Flag 1 forces the row to recompose.
        val dirty = updateChangedFlags(1)

        run {
            SettingsPageRowForSwitch(
                state,
                model,
                enabled,
                composer,
                dirty,
            )
        }
        return Unit
    }
}
