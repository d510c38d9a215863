/*
 * Keeps at most one open session and sends it to the analytics module when it ends. startSession
 * builds the Session from the module's session start time and the device context. endSession
 * stamps the end time and battery level and marks whether this is the first session of the day. It
 * then sends the session and stores its start time under "lastOpened" for the next comparison.
 */
package com.zoho.apptics.analytics.internal.session

import android.content.SharedPreferences
import com.zoho.apptics.analytics.AppticsAnalytics
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.getBatteryLevel
import com.zoho.apptics.core.getServiceProvider
import com.zoho.apptics.core.getTotalRAM
import com.zoho.apptics.core.getTotalROM
import com.zoho.apptics.core.di.AppticsCoreGraph
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class SessionTracker(val preferences: SharedPreferences) {

    var currentSession: Session? = null

    fun endSession() {
        currentSession?.let { session ->
            session.endTime = System.currentTimeMillis()
            // 0 is the default when "lastOpened" was never stored, which counts as a first
            // session.
            val lastOpened = preferences.getLong("lastOpened", 0)
            // First session of the day: never opened before, or last opened on another day
            val firstSession = if (lastOpened == 0L) {
                true
            } else {
                val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
                val timezone =
                    AppticsCoreGraph.corePreference.getString("timezone_pref", null)
                // Without a stored timezone the days cannot be compared, so the session is not
                // marked first. For example, a last open at 23:50 and a new open at 00:10 the next
                // day give different yyyyMMdd strings, so the session counts as first.
                if (timezone != null) {
                    dateFormat.timeZone = TimeZone.getTimeZone(timezone)
                    val lastOpenedDay = Date(lastOpened).let { dateFormat.format(it) }
                    val today = Date().let { dateFormat.format(it) }
                    lastOpenedDay != today
                } else {
                    false
                }
            }
            session.isFirstSession = firstSession
            session.batteryOut = getBatteryLevel(AppticsCoreGraph.appContext)
            AppticsAnalytics.analyticsModule.addEngagementData(session)
            // Stores the start time, not the end time, so the next comparison uses the day this
            // session began.
            preferences.edit().putLong("lastOpened", session.startTime).apply()
        }
        // Cleared even when no session was open, so a repeated endSession sends nothing.
        this.currentSession = null
    }

    fun startSession() {
        val sessionStartTime = AppticsModule.sessionStartTime
        // A zero start time means no session start was recorded. The method returns and leaves
        // currentSession as it was.
        if (sessionStartTime == 0L) {
            return
        }
        this.currentSession = Session(getBatteryLevel(AppticsCoreGraph.appContext), sessionStartTime).apply {
            ram = getTotalRAM(AppticsCoreGraph.appContext)
            rom = getTotalROM()
            serviceProvider = getServiceProvider(AppticsCoreGraph.appContext)
            orientation = AppticsModule.orientation.ordinal
            edge = AppticsModule.edgeStatus
            networkStatus = AppticsModule.networkStatus
        }
    }

}
