/*
 * Turns activity start and stop events into the shared isLaunching flag on AppticsCrashGraph. A
 * start sets it to true, a stop sets it to false, and every other lifecycle event is ignored.
 */
package com.zoho.apptics.crash

import android.app.Activity
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleEvent

class AppticsActivityLifeCycle : ActivityLifeCycleListener {


    override fun onLifeCycleEvent(event: ActivityLifeCycleEvent, activity: Activity) {

        when(event) {

            ActivityLifeCycleEvent.ACTIVITY_STARTED -> {
                AppticsCrashGraph.isLaunching = true
            }

            ActivityLifeCycleEvent.ACTIVITY_STOPPED -> {
                AppticsCrashGraph.isLaunching = false
            }

            else -> {}
        }

    }
}
