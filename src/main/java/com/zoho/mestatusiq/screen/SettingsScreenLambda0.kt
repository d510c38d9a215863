/*
 * Reinitializes the settings view model's data after an account switch, with a callback built from
 * the activity. A classId of 0 picks callback kind 3, and any other value picks kind 2.
 */
package com.zoho.mestatusiq.screen

import androidx.appcompat.app.AppCompatActivity

import com.zoho.mestatusiq.viewmodel.SettingsViewModel

/**
 * Reinitializes the settings data after an account switch; [classId] selects the callback variant.
 */
class SettingsScreenLambda0(
    private val viewModel: SettingsViewModel,
    private val activity: AppCompatActivity,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        // The two branches differ only in the integer given to MoreScreenLambda21; for example,
        // classId 5 falls to else and passes 2.
        when (classId) {
            0 -> {
                val onEmpty = MoreScreenLambda21(activity, 3)
                viewModel.reinitDataOnAccountSwitch(onEmpty)
            }
            else -> {
                val onEmpty = MoreScreenLambda21(activity, 2)
                viewModel.reinitDataOnAccountSwitch(onEmpty)
            }
        }
    }
}
