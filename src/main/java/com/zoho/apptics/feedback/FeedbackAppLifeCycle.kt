/*
 * Ties shake detection to activity visibility. Each activity start asks the manager to register
 * its listener. Each stop unregisters the manager's shakeDetector from its sensor manager, and
 * does nothing when that sensor manager is null.
 */
package com.zoho.apptics.feedback

import android.app.Activity
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleEvent

class FeedbackAppLifeCycle(private val shakeFeedbackManager: IZAShakeFeedbackManager): ActivityLifeCycleListener {

    override fun onLifeCycleEvent(event: ActivityLifeCycleEvent, activity: Activity) {

        when (event) {

            ActivityLifeCycleEvent.ACTIVITY_STARTED -> {
                shakeFeedbackManager.registerListener()
            }

            ActivityLifeCycleEvent.ACTIVITY_STOPPED -> {
                shakeFeedbackManager.sensorManager?.unregisterListener(shakeFeedbackManager.shakeDetector)
            }

            else -> {}
        }

    }

}
