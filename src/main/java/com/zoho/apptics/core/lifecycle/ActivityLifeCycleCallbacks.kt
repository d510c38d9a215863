/*
 * Turns Android activity callbacks into app-level foreground and background events and
 * per-activity events, using the shared flags on a LifeCycleDispatcher. A resume marks the app as
 * in the foreground. The first resume after being in the background starts a session, fetches
 * updates and syncs data on background threads. A pause sets a paused flag and waits 500 ms on the
 * main dispatcher. If no resume has cleared the flag by then, the app is treated as backgrounded,
 * pending engagements are processed and work is scheduled.
 */
package com.zoho.apptics.core.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.engage.AppticsEngagementManagerImpl
import com.zoho.apptics.core.getBatteryLevel
import com.zoho.apptics.core.isDebugViewEnabled

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ActivityLifeCycleCallbacks(private val dispatcher: LifeCycleDispatcher) :
    Application.ActivityLifecycleCallbacks {


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The cast throws for activities that are not AppCompatActivity. The exception is caught,
        // so such activities get no fragment callbacks and only log when logging is on. The true
        // flag also covers nested child fragments.
        try {
            (activity as AppCompatActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(
                FragmentLifeCycleCallbacks(dispatcher), true
            )
        } catch (e: Exception) {
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", "AppticsLifeCycleDispatcher", e)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        dispatcher.isInPausedState = true
        CoroutineScope(dispatcher.mainDispatcher).launch {
            // Wait briefly so that a quick switch between activities is not treated as going to background.
            delay(500)
            // A resume within the 500 ms clears isInPausedState, so the pending background check
            // is dropped. For example, switching from activity A to B fires pause(A) and then
            // resume(B) inside the window.
            if (!dispatcher.isInPausedState) return@launch
            // If no start event has been sent yet, one is sent here before the stop event, so
            // listeners do not receive a stop without a start.
            if (!dispatcher.isOnStartDispatched) {
                LifeCycleDispatcher.dispatchAppLifeCycleEvent(1)
                dispatcher.isInForeground = true
            }
            // Prevents a second stop event when the app was already marked as in the background.
            if (!dispatcher.isInForeground) return@launch
            dispatcher.isInForeground = false
            LifeCycleDispatcher.dispatchAppLifeCycleEvent(2)
            dispatcher.run {
                debugViewImpl.timerJob?.cancel()
                debugViewImpl.timerJob = null
                (appticsEngagementManager as AppticsEngagementManagerImpl).processInMemEngagements()
                AppticsModule.scheduleWork()
                // Zero marks that no session is running; the next first resume sets a fresh start
                // time.
                AppticsModule.sessionStartTime = 0
            }
        }
        // Runs at once, unlike the delayed app-level check, so activity listeners see every pause
        // immediately.
        LifeCycleDispatcher.dispatchActivityLifeCycleEvent(2, activity)
        dispatcher.currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        dispatcher.run {
            currentActivity = WeakReference(activity)
            isInPausedState = false
            // The previous value decides whether this resume begins a new foreground session. A
            // resume from another activity within the 500 ms window finds it still true and skips
            // the session setup.
            val wasInForeground = isInForeground
            isInForeground = true
            if (!wasInForeground) {
                // The update fetch runs first, then the sync on IO, in that order within one
                // coroutine.
                CoroutineScope(workerDispatcher).launch {
                    appticsModuleUpdates.fetchAndDispatchUpdates(false)
                    withContext(Dispatchers.IO) {
                        syncManager.syncDataAndInfo()
                    }
                }
                AppticsModule.sessionStartTime = System.currentTimeMillis()
                AppticsModule.batteryLevelIn = getBatteryLevel(activity)
                isOnStartDispatched = true
                AppticsModule.isDebugViewEnabled = isDebugViewEnabled(activity)
                LifeCycleDispatcher.dispatchAppLifeCycleEvent(1)
                if (AppticsModule.isDebugViewEnabled) {
                    // The job is stored so that a later move to the background can cancel the
                    // timer.
                    debugViewImpl.timerJob = CoroutineScope(Dispatchers.IO).launch {
                        debugViewImpl.runTimer()
                    }
                }
            }
        }
        LifeCycleDispatcher.dispatchActivityLifeCycleEvent(1, activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

}
