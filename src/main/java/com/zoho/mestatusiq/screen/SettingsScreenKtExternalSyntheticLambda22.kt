package com.zoho.mestatusiq.screen

import android.app.Activity
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

class SettingsScreenKtExternalSyntheticLambda22(
    val settingsViewModel: SettingsViewModel,
    val activity: Activity,
    val classId: Int
) : Function0<Unit> {

    override fun invoke() {
        // classId selects the variant of MoreScreenKtExternalSyntheticLambda12 that is handed to
        // reinitDataOnAccountSwitch. The numbers do not line up: 3 maps to 5, and any value above
        // 3 maps to 4.
        when (classId) {
            0 -> {
                val ref = MoreScreenKtExternalSyntheticLambda12(1, activity)
                settingsViewModel.reinitDataOnAccountSwitch(ref)
            }
            1 -> {
                val ref = MoreScreenKtExternalSyntheticLambda12(2, activity)
                settingsViewModel.reinitDataOnAccountSwitch(ref)
            }
            2 -> {
                val ref = MoreScreenKtExternalSyntheticLambda12(3, activity)
                settingsViewModel.reinitDataOnAccountSwitch(ref)
            }
            3 -> {
                val ref = MoreScreenKtExternalSyntheticLambda12(5, activity)
                settingsViewModel.reinitDataOnAccountSwitch(ref)
            }
            else -> {
                val ref = MoreScreenKtExternalSyntheticLambda12(4, activity)
                settingsViewModel.reinitDataOnAccountSwitch(ref)
            }
        }
    }
}
