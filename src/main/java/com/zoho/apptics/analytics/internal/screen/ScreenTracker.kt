/*
 * Tracks which screens are in the foreground and sends each one as an engagement when it leaves.
 * inScreen only builds a Screen with its start time and entry context; it does not add it to
 * either map. Open screens live in two concurrent maps, one keyed by a Long and one by screen
 * name. processOutScreen stamps the end time, session start and battery level, passes the screen
 * to the analytics module and removes the entry. endForegroundScreens does this for every entry in
 * both maps. Exceptions are caught and logged only when logging is enabled.
 */
package com.zoho.apptics.analytics.internal.screen

import android.util.Log
import com.zoho.apptics.analytics.AppticsAnalytics
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.getBatteryLevel
import com.zoho.apptics.core.getServiceProvider
import com.zoho.apptics.core.di.AppticsCoreGraph
import java.util.concurrent.ConcurrentHashMap

internal class ScreenTracker {

    /**
     * Open screens keyed by a Long id. Each map is closed by its own processOutScreen overload.
     */
    val foregroundScreens = ConcurrentHashMap<Long, Screen>()
    val stringBasedForegroundScreens = ConcurrentHashMap<String, Screen>()

    var currentScreen = ""

    fun endForegroundScreens() {
        try {
            // ConcurrentHashMap key enumeration is weakly consistent, so processOutScreen can
            // remove entries during this loop without a ConcurrentModificationException.
            val foregroundScreensKeyIterator = foregroundScreens.keys()
            while (foregroundScreensKeyIterator.hasMoreElements()) {
                val hashCode = foregroundScreensKeyIterator.nextElement()
                processOutScreen(hashCode)
            }
        } catch (e: Exception) {
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", "Exception on ending screens automatically", e)
            }
        }
        // This block has its own try, so a failure on the Long-keyed map still lets the name-keyed
        // screens end.
        try {
            val stringBasedScreenKeys = stringBasedForegroundScreens.keys()
            while (stringBasedScreenKeys.hasMoreElements()) {
                val screenName = stringBasedScreenKeys.nextElement()
                processOutScreen(screenName)
            }
        } catch (e: Exception) {
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", "Exception on ending screens automatically", e)
            }
        }
    }

    fun processOutScreen(hashCode: Long) {
        try {
            val screen = foregroundScreens[hashCode]
            if (screen != null) {
                screen.endTime = System.currentTimeMillis()
                screen.sessionStartTime = AppticsModule.sessionStartTime
                AppticsAnalytics.analyticsModule.engagementContext
                screen.batteryOut = getBatteryLevel(AppticsCoreGraph.appContext)
                // Sent only after the end time and exit battery are set, so the engagement carries
                // both the entry and exit values.
                AppticsAnalytics.analyticsModule.addEngagementData(screen)
            }
            // Removed after sending, so a second call with the same key finds nothing and sends
            // nothing.
            foregroundScreens.remove(hashCode)
        } catch (e: Exception) {
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", "Exception on processing out screen", e)
            }
        }
    }

    /**
     * Same steps as the Long overload but on the name-keyed map. Each name holds at most one open
     * screen.
     */
    fun processOutScreen(screenName: String) {
        try {
            val screen = stringBasedForegroundScreens.get(screenName)
            if (screen != null) {
                screen.endTime = System.currentTimeMillis()
                screen.sessionStartTime = AppticsModule.sessionStartTime
                AppticsAnalytics.analyticsModule.engagementContext
                screen.batteryOut = getBatteryLevel(AppticsCoreGraph.appContext)
                AppticsAnalytics.analyticsModule.addEngagementData(screen)
            }
            stringBasedForegroundScreens.remove(screenName)
        } catch (e: Exception) {
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", "Exception on processing out screen", e)
            }
        }
    }

    companion object {

        /**
         * Captures the entry context: the current battery level becomes batteryIn, and orientation
         * is stored as its enum ordinal.
         */
        fun inScreen(screenName: String, timeStamp: Long): Screen {
            val screen = Screen(screenName)
            screen.startTime = timeStamp
            AppticsAnalytics.analyticsModule.engagementContext
            screen.serviceProvider = getServiceProvider(AppticsCoreGraph.appContext)
            screen.orientation = AppticsModule.orientation.ordinal
            screen.batteryIn = getBatteryLevel(AppticsCoreGraph.appContext)
            screen.edge = AppticsModule.edgeStatus
            screen.networkStatus = AppticsModule.networkStatus
            return screen
        }
    }
}
