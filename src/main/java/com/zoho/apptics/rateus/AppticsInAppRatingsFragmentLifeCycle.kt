/*
 * Passes the fragment's canonical class name to addScreen on every fragment lifecycle event,
 * whatever its type. The activity listener, by contrast, reacts only to starts.
 */
package com.zoho.apptics.rateus

import com.zoho.apptics.core.lifecycle.FragmentLifeCycleEvent
import com.zoho.apptics.core.AppticsModule

import androidx.fragment.app.Fragment
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener

internal class AppticsInAppRatingsFragmentLifeCycle: FragmentLifeCycleListener {
    override fun onLifeCycleEvent(
        fragment: Fragment,
        event: FragmentLifeCycleEvent
    ) {
        fragment.javaClass.canonicalName?.let {
            AppticsModule.showLogState
            AppticsInAppRatings.addScreen(it)
        }
    }
}
