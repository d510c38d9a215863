/*
 * Loads an Apptics module's singleton by class name through reflection, adds its app, activity and
 * fragment lifecycle listeners to the shared lists in AppticsModule, and then records the module
 * in the registry. Any failure in this is caught and is only logged.
 */
package com.zoho.apptics.common

import android.util.Log
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.AppticsModule.Companion.activityLifecycleListeners
import com.zoho.apptics.core.AppticsModule.Companion.appLifecycleListeners
import com.zoho.apptics.core.AppticsModule.Companion.fragmentLifeCycleListener
import com.zoho.apptics.core.AppticsModule.Companion.modulesRegistry

object Apptics {
    internal var resetOnDCSwitch = false

    @JvmStatic
    fun registerModuleWithName(name: String) {
        try {
            // Modules are Kotlin objects, so the singleton is read from the static INSTANCE field
            val moduleClass = Class.forName(name).getDeclaredField("INSTANCE").get(null) as AppticsModule
            // The contains checks mean a listener is added to each list once, even if the same
            // module name is registered more than once.
            moduleClass.moduleAppLifeCycle?.let { if (!appLifecycleListeners.contains(it))appLifecycleListeners.add(it)}
            moduleClass.moduleActivityLifeCycle?.let { if (!activityLifecycleListeners.contains(it))activityLifecycleListeners.add(it)}
            moduleClass.moduleFragmentLifeCycle?.let { if (!fragmentLifeCycleListener.contains(it))fragmentLifeCycleListener.add(it)}
            modulesRegistry.add(moduleClass)
        } catch (exception: Exception) {
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", "Apptics", exception)
            }
        }
    }
}
