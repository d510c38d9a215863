package com.zoho.apptics.crash

import android.app.Activity
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.ActivityLifecycleEvents

/**
 * isLaunching is true only between RESUMED and PAUSED of an activity; every other event leaves it
 * unchanged.
 */
class AppticsActivityLifeCycle : ActivityLifeCycleListener {


    override fun onLifeCycleEvent(event: ActivityLifecycleEvents, activity: Activity) {

        when(event) {

            ActivityLifecycleEvents.RESUMED -> {
                AppticsCrashGraph.isLaunching = true
            }

            ActivityLifecycleEvents.PAUSED -> {
                AppticsCrashGraph.isLaunching = false
            }

            else -> {}
        }

    }
}
