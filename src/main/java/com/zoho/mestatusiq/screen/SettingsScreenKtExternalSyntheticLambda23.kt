/*
 * Handles a tap on one settings row: the row's title string resource decides which analytics event
 * is recorded and where the user goes. For each known title, the same event name is sent both to
 * Apptics events and to the Apptics log, with an -MSP_SETTINGS or -SETTINGS suffix chosen by
 * isMsp. It then navigates through navigateToDestination to a fixed route. Feedback is the
 * exception: it opens the Apptics feedback screen on the activity instead. An unrecognised title
 * does nothing, not even logging.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.R

/**
 * settingTitleId must be one of the R.string ids matched in invoke for a tap to have any effect.
 * navBackStackEntry is passed unchanged to navigateToDestination and may be null.
 */
class SettingsScreenKtExternalSyntheticLambda23(
    val activity: Activity,
    val settingTitleId: Int,
    val navHostController: NavHostController,
    val navBackStackEntry: NavBackStackEntry?,
    val isMsp: Boolean
) : Function0<Unit> {

    override fun invoke() {
        // Resource ids are matched by integer value, so the row must pass the same resource id,
        // not a resolved string.
        when (settingTitleId) {
            R.string.about_us -> {
                if (isMsp) {
                    AppticsEvents.addEvent("Viewed_About_Us_Screen-MSP_SETTINGS", null)
                    AppticsLogs.writeLog("Event : Viewed_About_Us_Screen-MSP_SETTINGS")
                } else {
                    AppticsEvents.addEvent("Viewed_About_Us_Screen-SETTINGS", null)
                    AppticsLogs.writeLog("Event : Viewed_About_Us_Screen-SETTINGS")
                }
                navigateToDestination(navBackStackEntry, "about_screen", navHostController)
            }
            R.string.analytics -> {
                if (isMsp) {
                    AppticsEvents.addEvent("Viewed_Analytics_Screen-MSP_SETTINGS", null)
                    AppticsLogs.writeLog("Event : Viewed_Analytics_Screen-MSP_SETTINGS")
                } else {
                    AppticsEvents.addEvent("Viewed_Analytics_Screen-SETTINGS", null)
                    AppticsLogs.writeLog("Event : Viewed_Analytics_Screen-SETTINGS")
                }
                navigateToDestination(navBackStackEntry, "analytics", navHostController)
            }
            R.string.feedback -> {
                if (isMsp) {
                    AppticsEvents.addEvent("Viewed_Feedback_Screen-MSP_SETTINGS", null)
                    AppticsLogs.writeLog("Event : Viewed_Feedback_Screen-MSP_SETTINGS")
                } else {
                    AppticsEvents.addEvent("Viewed_Feedback_Screen-SETTINGS", null)
                    AppticsLogs.writeLog("Event : Viewed_Feedback_Screen-SETTINGS")
                }
                // Feedback never navigates, so navHostController and navBackStackEntry go unused
                // in this case.
                AppticsFeedback.openFeedback(activity, "0")
            }
            R.string.manage_account -> {
                if (isMsp) {
                    AppticsEvents.addEvent("Viewed_Manage_Account_Screen-MSP_SETTINGS", null)
                    AppticsLogs.writeLog("Event : Viewed_Manage_Account_Screen-MSP_SETTINGS")
                } else {
                    AppticsEvents.addEvent("Viewed_Manage_Account_Screen-SETTINGS", null)
                    AppticsLogs.writeLog("Event : Viewed_Manage_Account_Screen-SETTINGS")
                }
                // The manage-account row leads to the delete_account route.
                navigateToDestination(navBackStackEntry, "delete_account", navHostController)
            }
            R.string.privacy_policy -> {
                if (isMsp) {
                    AppticsEvents.addEvent("Viewed_Privacy_Policy_Screen-MSP_SETTINGS", null)
                    AppticsLogs.writeLog("Event : Viewed_Privacy_Policy_Screen-MSP_SETTINGS")
                } else {
                    AppticsEvents.addEvent("Viewed_Privacy_Policy_Screen-SETTINGS", null)
                    AppticsLogs.writeLog("Event : Viewed_Privacy_Policy_Screen-SETTINGS")
                }
                navigateToDestination(navBackStackEntry, "privacy", navHostController)
            }
            R.string.terms -> {
                if (isMsp) {
                    AppticsEvents.addEvent("Viewed_Terms_Of_Service_Screen-MSP_SETTINGS", null)
                    AppticsLogs.writeLog("Event : Viewed_Terms_Of_Service_Screen-MSP_SETTINGS")
                } else {
                    AppticsEvents.addEvent("Viewed_Terms_Of_Service_Screen-SETTINGS", null)
                    AppticsLogs.writeLog("Event : Viewed_Terms_Of_Service_Screen-SETTINGS")
                }
                navigateToDestination(navBackStackEntry, "terms_and_service", navHostController)
            }
            else -> {
            }
        }
    }
}
