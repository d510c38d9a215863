package com.zoho.apptics.rateus

import androidx.fragment.app.Fragment
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener
import okio.ByteString

internal class AppticsInAppRatingsFragmentLifeCycle: FragmentLifeCycleListener {
    override fun onLifeCycleEvent(
        fragment: Fragment,
        event: Int
    ) {
        // Every fragment lifecycle event records the screen, whatever the event is. Fragments
        // without a canonical name are skipped.
        fragment.javaClass.canonicalName?.let {
            ByteString.Companion.getShowLogState()
            AppticsInAppRatings.addScreen(it)
        }
    }
}
