package com.zoho.apptics.crash

import com.zoho.apptics.core.di.AppticsCoreGraph

internal object AppticsCrashGraph {

    var isLaunching = false

    /**
     * Built once on first access; later reads return the same listener instance.
     */
    internal val crashTracker : AppticsCrashListener by lazy {
        AppticsCoreGraph.appContext
        AppticsCrashListener()
    }

    internal val activityLifeCycle : AppticsActivityLifeCycle by lazy {
        AppticsActivityLifeCycle()
    }

}
