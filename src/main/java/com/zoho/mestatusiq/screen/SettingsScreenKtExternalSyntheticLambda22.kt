package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

class SettingsScreenKtExternalSyntheticLambda22(
    val settingsViewModel: SettingsViewModel,
    val activity: Activity,
    val classId: Int
) : Function0<Unit> {

    override fun invoke() {
        // classId selects the variant of MoreScreenKtExternalSyntheticLambda12 (MoreScreenLambda21,
        // whose every kind restarts MainActivity as a new, cleared task) that is handed to
        // reinitDataOnAccountSwitch. The numbers do not line up: 3 maps to 5, and any value above
        // 3 maps to 4.
        when (classId) {
            0 -> {
                val ref = MoreScreenLambda21(activity as AppCompatActivity, 1)
                settingsViewModel.reinitDataOnAccountSwitch(ref)
            }
            1 -> {
                val ref = MoreScreenLambda21(activity as AppCompatActivity, 2)
                settingsViewModel.reinitDataOnAccountSwitch(ref)
            }
            2 -> {
                val ref = MoreScreenLambda21(activity as AppCompatActivity, 3)
                settingsViewModel.reinitDataOnAccountSwitch(ref)
            }
            3 -> {
                val ref = MoreScreenLambda21(activity as AppCompatActivity, 5)
                settingsViewModel.reinitDataOnAccountSwitch(ref)
            }
            else -> {
                val ref = MoreScreenLambda21(activity as AppCompatActivity, 4)
                settingsViewModel.reinitDataOnAccountSwitch(ref)
            }
        }
    }
}
