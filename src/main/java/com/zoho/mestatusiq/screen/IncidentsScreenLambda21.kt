/*
 * When invoked, records the consent-popup event in Apptics analytics and logs. It then opens the
 * analytics_on_launch destination.
 */
package com.zoho.mestatusiq.screen

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs

class IncidentsScreenLambda21(
    val navBackStackEntry: NavBackStackEntry?,
    val navController: NavHostController,
    val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Every classId logs the consent prompt and opens the analytics consent screen
        AppticsEvents.addEvent("Apptics_Consent_Popup_Shown-USER_LIFE_CYCLE", null)
        AppticsLogs.writeLog("Event : " + "Apptics_Consent_Popup_Shown-USER_LIFE_CYCLE")
        // A null back stack entry or destination gives a null route, which differs from the
        // target, so navigation still happens.
        val route = navBackStackEntry?.destination?.route
        // Skips navigating when that screen is already current, so no second copy is pushed.
        if (route != "analytics_on_launch") {
            navController.navigate("analytics_on_launch")
        }
        return Unit
    }
}
