package com.zoho.apptics.feedback

import android.app.Activity
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.ActivityLifecycleEvents

/**
 * Registers on RESUMED and unregisters the detector on PAUSED. Nothing is unregistered when
 * sensorManager is null.
 */
class FeedbackAppLifeCycle(private val shakeFeedbackManager: IZAShakeFeedbackManager): ActivityLifeCycleListener {

    override fun onLifeCycleEvent(event: ActivityLifecycleEvents, activity: Activity) {

        when (event) {

            ActivityLifecycleEvents.RESUMED -> {
                shakeFeedbackManager.registerListener()
            }

            ActivityLifecycleEvents.PAUSED -> {
                shakeFeedbackManager.sensorManager?.unregisterListener(shakeFeedbackManager.shakeDetector)
            }

            else -> {}
        }

    }

}
