package com.zoho.apptics.analytics.internal

import androidx.fragment.app.Fragment
import com.zoho.apptics.analytics.internal.screen.ScreenTracker
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleEvent
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener

internal class AppticsFragmentLifeCycle(private val screenTracker: ScreenTracker): FragmentLifeCycleListener {

    /**
     * Holds the latest resume time per fragment instance; it is removed when that instance pauses.
     */
    private val fragmentStartTimeStampMap = HashMap<String, Long>()
    override fun onLifeCycleEvent(fragment: Fragment, event: FragmentLifeCycleEvent) {
        when(event) {
            FragmentLifeCycleEvent.FRAGMENT_RESUMED -> {
                val instanceKey = instanceKey(fragment)
                val fragment = fragment.javaClass.canonicalName?:return
                val currentTime = System.currentTimeMillis()
                // Keyed by the fragment instance, so separate fragments, even of one class or
                // resumed in the same millisecond, each get their own entry.
                screenTracker.foregroundScreens[instanceKey.hashCode().toLong()] = ScreenTracker.inScreen(fragment, currentTime)
                screenTracker.currentScreen = fragment
                fragmentStartTimeStampMap[instanceKey] = currentTime
            }
            FragmentLifeCycleEvent.FRAGMENT_PAUSED -> {
                val instanceKey = instanceKey(fragment)
                val fragment = fragment.javaClass.canonicalName?:return
                // The pause finds its entry through the instance key; a pause with no recorded
                // resume does nothing.
                fragmentStartTimeStampMap.remove(instanceKey)?.let {
                    screenTracker.processOutScreen(instanceKey.hashCode().toLong())
                }
            }
        }
    }

    private fun instanceKey(fragment: Fragment): String =
        "${fragment.javaClass.name}@${System.identityHashCode(fragment)}"


}
