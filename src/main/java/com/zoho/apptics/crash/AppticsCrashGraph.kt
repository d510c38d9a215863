/*
 * Holds the crash module's shared objects and builds the record for a fatal throwable. The
 * listener and lifecycle objects are created lazily, once, on first access. The lifecycle object
 * writes isLaunching. recordCrash gathers the full stack trace with session, screen, battery,
 * network and orientation readings into one JSON object and hands it to the core exception
 * manager.
 */
package com.zoho.apptics.crash

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.getBatteryLevel
import org.json.JSONObject

internal object AppticsCrashGraph {

    /**
     * Set true on each activity start and false on each stop by AppticsActivityLifeCycle.
     */
    var isLaunching = false

    internal val crashTracker : AppticsCrashListener by lazy {
        AppticsCoreGraph.appContext
        AppticsCrashListener()
    }

    internal val activityLifeCycle : AppticsActivityLifeCycle by lazy {
        AppticsActivityLifeCycle()
    }

    /**
     * Stores the crash that ends the app (AppticsCrashListener); AppticsCrashTracker sends it on
     * the next start. "errortype" marks it as already in the form the server takes.
     */
    suspend fun recordCrash(throwable: Throwable) {
        val context = AppticsCoreGraph.appContext
        val crash = JSONObject().apply {
            put("errortype", "native")
            put("message", throwable.stackTraceToString())
            put("happenedat", System.currentTimeMillis())
            put("happenedcount", 1)
            put("sessionstarttime", AppticsModule.sessionStartTime)
            // Canonical class name of the current activity, or an empty string when there is no
            // activity or its reference was cleared.
            put("screenname", AppticsCoreGraph.appticsLifeCycleDispatcher.currentActivity?.get()?.javaClass?.canonicalName.orEmpty())
            put("batterystatus", getBatteryLevel(context))
            put("networkstatus", AppticsModule.networkStatus)
            // Stored as the enum ordinal, not its name.
            put("orientation", AppticsModule.orientation.ordinal)
        }
        AppticsCoreGraph.appticsExceptionManager.recordCrash(crash, false)
    }
}
