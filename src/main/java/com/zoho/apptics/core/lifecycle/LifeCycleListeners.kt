/*
 * Defines the app, activity and fragment event kinds and the listener interfaces that modules
 * implement to receive them. FragmentLifeCycleCallbacks, once registered on a FragmentManager,
 * passes each resumed fragment to LifeCycleDispatcher.dispatchFragmentLifeCycleEvent with code 1
 * and each paused fragment with code 2.
 */
package com.zoho.apptics.core.lifecycle

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

// The dispatcher's ints: 1 = started/foreground/resumed, 2 = stopped/background/paused.
enum class AppLifeCycleEvent { APP_ENTERED_FOREGROUND, APP_EXITED_BACKGROUND }

enum class ActivityLifeCycleEvent { ACTIVITY_STARTED, ACTIVITY_STOPPED }

enum class FragmentLifeCycleEvent { FRAGMENT_RESUMED, FRAGMENT_PAUSED }

interface AppLifeCycleListener {
    fun onLifeCycleEvent(event: AppLifeCycleEvent)
}

interface ActivityLifeCycleListener {
    fun onLifeCycleEvent(event: ActivityLifeCycleEvent, activity: Activity)
}

interface FragmentLifeCycleListener {
    fun onLifeCycleEvent(fragment: Fragment, event: FragmentLifeCycleEvent)
}

internal class FragmentLifeCycleCallbacks(private val dispatcher: LifeCycleDispatcher) :
    FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        LifeCycleDispatcher.dispatchFragmentLifeCycleEvent(f, 1)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        LifeCycleDispatcher.dispatchFragmentLifeCycleEvent(f, 2)
    }
}
