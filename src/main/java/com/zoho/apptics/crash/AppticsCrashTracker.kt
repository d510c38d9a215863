package com.zoho.apptics.crash

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The crash module: its listener stores a crash when the app dies; the stored crash is sent on
 * the next start (AppticsFlush.startModules). Loaded by class name.
 */
object AppticsCrashTracker : AppticsModule() {
    override val moduleName: Modules get() = Modules.CRASH_TRACKER
    override val moduleAppLifeCycle: AppLifeCycleListener? get() = null
    override val moduleActivityLifeCycle: ActivityLifeCycleListener get() = AppticsCrashGraph.activityLifeCycle
    override val moduleFragmentLifeCycle: FragmentLifeCycleListener? get() = null

    override fun onInit() {
        val handler = AppticsCoreGraph.appticsUncaughtExceptionHandler
        if (!handler.crashCallbacks.contains(AppticsCrashGraph.crashTracker)) handler.crashCallbacks.add(AppticsCrashGraph.crashTracker)
        // Sends the crashes stored before this start.
        CoroutineScope(Dispatchers.IO).launch { AppticsCoreGraph.appticsExceptionManager.syncExceptions() }
    }
}
