/*
 * Holds the shared state that ActivityLifeCycleCallbacks reads and writes, along with the services
 * it calls when the app moves to the foreground or background. Static helpers send events out to
 * the listener lists in AppticsModule. init must be called before any callbacks are registered. It
 * does nothing when the context is null or its application context is not an Application.
 */
package com.zoho.apptics.core.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.fragment.app.Fragment

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.DebugViewImpl
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.moduleupdates.AppticsModuleUpdatesImpl
import com.zoho.apptics.core.sync.SyncManagerImpl

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class LifeCycleDispatcher(
    val context: Context?,
    val appticsEngagementManager: EngagementManager,
    val appticsModuleUpdates: AppticsModuleUpdatesImpl,
    val syncManager: SyncManagerImpl,
    val debugViewImpl: DebugViewImpl
) {
    val workerDispatcher: CoroutineDispatcher = Dispatchers.IO
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    /**
     * Starts true and is cleared only by a resume. The delayed pause check reads it to tell a real
     * move to the background from an activity switch.
     */
    var isInPausedState = true
    var currentActivity: WeakReference<Activity>? = null
    /**
     * Starts false, so the first resume is treated as entering the foreground.
     */
    var isInForeground = false
    var isOnStartDispatched = false

    /** Registers the activity callbacks (and through them the fragment callbacks) with the app. */
    fun init() {
        (context?.applicationContext as? Application)?.registerActivityLifecycleCallbacks(ActivityLifeCycleCallbacks(this))
    }

    companion object {
        // Activity events: 1 = resumed, 2 = paused.
        internal fun dispatchActivityLifeCycleEvent(event: Int, activity: Activity) {
            // Null entries in the listener list are skipped by the safe call.
            AppticsModule.activityLifecycleListeners.forEach {
                it?.onLifeCycleEvent(if (event == 1) ActivityLifeCycleEvent.ACTIVITY_STARTED else ActivityLifeCycleEvent.ACTIVITY_STOPPED, activity)
            }
        }

        // App events: 1 = started (foreground), 2 = stopped (background).
        internal fun dispatchAppLifeCycleEvent(event: Int) {
            AppticsModule.appLifecycleListeners.forEach {
                // Any code other than 1, not only 2, maps to APP_EXITED_BACKGROUND.
                it?.onLifeCycleEvent(if (event == 1) AppLifeCycleEvent.APP_ENTERED_FOREGROUND else AppLifeCycleEvent.APP_EXITED_BACKGROUND)
            }
        }

        internal fun dispatchFragmentLifeCycleEvent(fragment: Fragment, event: Int) {
            AppticsModule.fragmentLifeCycleListener.forEach {
                // Fragment codes follow the same pattern: 1 maps to FRAGMENT_RESUMED and any other
                // value to FRAGMENT_PAUSED.
                it?.onLifeCycleEvent(fragment, if (event == 1) FragmentLifeCycleEvent.FRAGMENT_RESUMED else FragmentLifeCycleEvent.FRAGMENT_PAUSED)
            }
        }
    }
}
