/*
 * Applies a theme picked from the bottom sheet. It stores the choice in userSettings, hides the
 * sheet, writes a dark-mode boolean under "isDarkTheme", and records a matching analytics event
 * and log line. The branch is chosen by the enum's ordinal, so reordering the AppTheme constants
 * would change which branch runs. For the system-default choice the stored value is isSystemDark
 * as captured when this object was built, not as read at tap time.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.data.AppTheme
import com.zoho.mestatusiq.data.UserSettings

/**
 * isMsp only selects between the MSP_SETTINGS and SETTINGS event names; it does not change what is
 * stored.
 */
class SettingsScreenKtExternalSyntheticLambda31(
    private val userSettings: UserSettings,
    private val preferences: SecretBytes,
    private val isSystemDark: Boolean,
    private val isMsp: Boolean,
    private val isBottomSheetVisible: MutableState<Boolean>
) : Function1<AppTheme, Unit> {

    override fun invoke(appTheme: AppTheme) {
        // Runs before the when, so an unmatched ordinal still leaves the theme set and the sheet
        // hidden before the exception.
        userSettings.theme = appTheme
        isBottomSheetVisible.value = false
        when (appTheme.ordinal) {
            // system default theme
            2 -> {
                // For example, if the device was in dark mode when this object was built, choosing
                // system default stores true, the same as choosing dark.
                preferences.writeValueToPreferences("isDarkTheme", isSystemDark)
                if (isMsp) {
                    AppticsEvents.addEvent("Selected_System_Default-MSP_SETTINGS", null)
                    AppticsLogs.writeLog("Event : " + "Selected_System_Default-MSP_SETTINGS")
                } else {
                    AppticsEvents.addEvent("Selected_System_Default-SETTINGS", null)
                    AppticsLogs.writeLog("Event : " + "Selected_System_Default-SETTINGS")
                }
            }
            // Ordinal 0 stores false for light, and ordinal 1 below stores true for dark.
            0 -> {
                preferences.writeValueToPreferences("isDarkTheme", false)
                if (isMsp) {
                    AppticsEvents.addEvent("Selected_Light_Theme-MSP_SETTINGS", null)
                    AppticsLogs.writeLog("Event : " + "Selected_Light_Theme-MSP_SETTINGS")
                } else {
                    AppticsEvents.addEvent("Selected_Light_Theme-SETTINGS", null)
                    AppticsLogs.writeLog("Event : " + "Selected_Light_Theme-SETTINGS")
                }
            }
            1 -> {
                preferences.writeValueToPreferences("isDarkTheme", true)
                if (isMsp) {
                    AppticsEvents.addEvent("Selected_Dark_Theme-MSP_SETTINGS", null)
                    AppticsLogs.writeLog("Event : " + "Selected_Dark_Theme-MSP_SETTINGS")
                } else {
                    AppticsEvents.addEvent("Selected_Dark_Theme-SETTINGS", null)
                    AppticsLogs.writeLog("Event : " + "Selected_Dark_Theme-SETTINGS")
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
