/*
 * When invoked, asks the SettingsViewModel to reinitialise its data on an account switch. It hands
 * the view model a MoreScreenLambda0 callback built from activity and state. classId sets the
 * callback's variant: 0→2, 1→1, 2→3, 3→4, and any other id →5.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

class IncidentsScreenLambda18(
    val viewModel: SettingsViewModel,
    val activity: Activity,
    val state: MutableState<Boolean>,
    val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // For example, classId 1 passes variant 1 and classId 7 falls to else and passes 5.
        when (classId) {
            0 -> {
                val callback = MoreScreenLambda0(activity, state, 2)
                viewModel.reinitDataOnAccountSwitch(callback)
            }
            1 -> {
                val callback = MoreScreenLambda0(activity, state, 1)
                viewModel.reinitDataOnAccountSwitch(callback)
            }
            2 -> {
                val callback = MoreScreenLambda0(activity, state, 3)
                viewModel.reinitDataOnAccountSwitch(callback)
            }
            3 -> {
                val callback = MoreScreenLambda0(activity, state, 4)
                viewModel.reinitDataOnAccountSwitch(callback)
            }
            else -> {
                val callback = MoreScreenLambda0(activity, state, 5)
                viewModel.reinitDataOnAccountSwitch(callback)
            }
        }
        // Unit is returned so the class fits its () -> Any? type.
        return Unit
    }
}
