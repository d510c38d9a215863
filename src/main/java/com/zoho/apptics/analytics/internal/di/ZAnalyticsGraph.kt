/*
 * Holds one shared instance of each analytics tracker and lifecycle listener, each created on
 * first access. The event tracker and all three lifecycle listeners share one screen tracker, so
 * screen state recorded by one is seen by the others.
 */
package com.zoho.apptics.analytics.internal.di

import com.zoho.apptics.analytics.AppticsAnalytics
import com.zoho.apptics.analytics.internal.AppticsActivityLifeCycle
import com.zoho.apptics.analytics.internal.AppticsAppLifeCycle
import com.zoho.apptics.analytics.internal.AppticsFragmentLifeCycle
import com.zoho.apptics.analytics.internal.event.EventTracker
import com.zoho.apptics.analytics.internal.screen.ScreenTracker
import com.zoho.apptics.analytics.internal.session.SessionTracker

abstract class ZAnalyticsGraph {
    companion object {
        /**
         * Reads the engagement preference from the analytics module only on first access, so that
         * module must be set up before the session tracker or the app lifecycle listener is first
         * used.
         */
        private val sessionTracker: SessionTracker by lazy {
             SessionTracker(AppticsAnalytics.analyticsModule.engagementPreference)
        }

        /**
         * Kotlin's default lazy is synchronized, so a concurrent first access still creates only
         * one screen tracker.
         */
        private val screenTracker: ScreenTracker by lazy {
            ScreenTracker()
        }

        internal val eventTracker: EventTracker by lazy {
            EventTracker(screenTracker)
        }

        internal val appLifeCycle: AppticsAppLifeCycle by lazy {
            AppticsAppLifeCycle(sessionTracker, screenTracker)
        }

        internal val activityLifeCycle: AppticsActivityLifeCycle by lazy {
            AppticsActivityLifeCycle(screenTracker)
        }

        internal val fragmentLifeCycleListener: AppticsFragmentLifeCycle by lazy {
            AppticsFragmentLifeCycle(screenTracker)
        }
    }
}
