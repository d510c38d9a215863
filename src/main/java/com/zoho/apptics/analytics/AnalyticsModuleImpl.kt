package com.zoho.apptics.analytics

import android.content.SharedPreferences
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener

/**
 * The analytics module: sessions, screens and events (AppticsEvents.addEvent). Loaded by class
 * name through Apptics.registerModuleWithName.
 */
object AnalyticsModuleImpl : AppticsModule() {
    override val moduleName: Modules get() = Modules.ANALYTICS
    override val moduleAppLifeCycle: AppLifeCycleListener get() = ZAnalyticsGraph.appLifeCycle
    override val moduleActivityLifeCycle: ActivityLifeCycleListener get() = ZAnalyticsGraph.activityLifeCycle
    override val moduleFragmentLifeCycle: FragmentLifeCycleListener get() = ZAnalyticsGraph.fragmentLifeCycleListener

    val engagementPreference: SharedPreferences get() = getPreference()

    /** 0 means none was set (AppticsAnalytics then uses its bundled consent theme). */
    val popupTheme: Int get() = popupThemeRes

    override fun onInit() {
    }
}
