/*
 * Turns app foreground and background transitions into session start and end calls, and asks the
 * screen tracker to end its foreground screens on background.
 */
package com.zoho.apptics.analytics.internal

import com.zoho.apptics.analytics.internal.screen.ScreenTracker
import com.zoho.apptics.analytics.internal.session.SessionTracker
import com.zoho.apptics.core.lifecycle.AppLifeCycleEvent
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener

internal class AppticsAppLifeCycle(val sessionTracker: SessionTracker, val screenTracker: ScreenTracker): AppLifeCycleListener {

    private val lifecycleLock = Any()

    /**
     * The lock lets a background transition finish ending the session and screens before a
     * foreground transition can start a new session, even when the callbacks arrive on different
     * threads.
     */
    override fun onLifeCycleEvent(event: AppLifeCycleEvent) = synchronized(lifecycleLock) {
        when(event) {
            AppLifeCycleEvent.APP_ENTERED_FOREGROUND -> {
                sessionTracker.startSession()
            }

            AppLifeCycleEvent.APP_EXITED_BACKGROUND -> {
                sessionTracker.endSession()
                screenTracker.endForegroundScreens()
            }
        }
    }

}
