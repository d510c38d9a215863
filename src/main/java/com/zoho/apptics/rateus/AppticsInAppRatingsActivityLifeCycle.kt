/*
 * Counts each started activity as a visited screen by passing its canonical class name to
 * AppticsInAppRatings.addScreen, and ignores every other activity event.
 */
package com.zoho.apptics.rateus

import com.zoho.apptics.core.lifecycle.ActivityLifeCycleEvent
import com.zoho.apptics.core.AppticsModule

import android.app.Activity
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener

internal class AppticsInAppRatingsActivityLifeCycle : ActivityLifeCycleListener {
    override fun onLifeCycleEvent(event: ActivityLifeCycleEvent, activity: Activity) {
        when (event) {
            ActivityLifeCycleEvent.ACTIVITY_STARTED -> {
                // Anonymous and local classes have no canonical name, so their starts are never
                // counted.
                activity.javaClass.canonicalName?.let {
                    AppticsModule.showLogState
                    AppticsInAppRatings.addScreen(it)
                }
            }
            else -> {}
        }
    }
}
