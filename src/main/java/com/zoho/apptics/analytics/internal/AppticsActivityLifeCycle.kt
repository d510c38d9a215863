/*
 * Feeds activity start and stop callbacks into the shared screen tracker, keyed by each activity's
 * canonical class name, and marks the started activity as the current screen.
 */
package com.zoho.apptics.analytics.internal

import android.app.Activity
import com.zoho.apptics.analytics.internal.screen.ScreenTracker
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleEvent
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener

internal class AppticsActivityLifeCycle(val screenTracker: ScreenTracker):
    ActivityLifeCycleListener {

    override fun onLifeCycleEvent(event: ActivityLifeCycleEvent, activity: Activity) {
        when(event) {
            ActivityLifeCycleEvent.ACTIVITY_STARTED -> {
                // Anonymous and local activity classes have no canonical name, so their start and
                // stop events are skipped.
                val screenName = activity.javaClass.canonicalName?:return
                val currentTime = System.currentTimeMillis()
                // The entry is keyed by class name, so a second instance of the same activity that
                // starts overwrites the entry under that name.
                screenTracker.stringBasedForegroundScreens[screenName] = ScreenTracker.inScreen(screenName, currentTime)
                screenTracker.currentScreen = screenName
            }
            ActivityLifeCycleEvent.ACTIVITY_STOPPED -> {
                val screenName = activity.javaClass.canonicalName?:return
                screenTracker.processOutScreen(screenName)
            }
        }
    }


}
