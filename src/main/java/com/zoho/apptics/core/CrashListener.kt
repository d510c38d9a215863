/*
 * On a crash, dispatches lifecycle event 2 through the dispatcher's companion, stops the debug
 * sync timer, then processes in-memory engagements.
 */
package com.zoho.apptics.core

import com.zoho.apptics.core.engage.AppticsEngagementManagerImpl
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.exceptions.AppticsCrashCallback
import com.zoho.apptics.core.lifecycle.LifeCycleDispatcher

internal class CrashListener(
    val engagementManager: EngagementManager,
    val lifeCycleDispatcher: LifeCycleDispatcher,
    val debugViewImpl: DebugViewImpl
): AppticsCrashCallback {
    override suspend fun onAppCrash(throwable: Throwable) {
        LifeCycleDispatcher.dispatchAppLifeCycleEvent(2)
        // close() cancels and clears the timer job, so no further periodic wear syncs start after
        // the crash.
        debugViewImpl.close()
        (engagementManager as AppticsEngagementManagerImpl).processInMemEngagements()
    }
}
