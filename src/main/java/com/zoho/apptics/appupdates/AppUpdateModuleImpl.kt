package com.zoho.apptics.appupdates

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener

/**
 * The in-app update module: the update alert comes from the server's update check
 * (AppticsModuleUpdatesImpl). Loaded by class name.
 */
object AppUpdateModuleImpl : AppticsModule() {
    override val moduleName: Modules get() = Modules.IN_APP_UPDATE
    override val moduleAppLifeCycle: AppLifeCycleListener? get() = null
    override val moduleActivityLifeCycle: ActivityLifeCycleListener? get() = null
    override val moduleFragmentLifeCycle: FragmentLifeCycleListener? get() = null

    override fun onInit() {
    }
}
