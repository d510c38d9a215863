/*
 * Starts the sync work for each registered module and for device tracking, running them at the
 * same time in the caller's scope, and waits for all of them. It also provides a per-frame loop, a
 * fixed 15-second ticker, and thin wrappers around the DAO queries that other code runs against an
 * AppticsDB.
 */
package com.zoho.apptics.common

import androidx.compose.runtime.withFrameNanos
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.AppticsModule.Companion.modulesRegistry
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds

internal class AppticsFlush {
    suspend fun startModules(scope: CoroutineScope) {
        val jobList = mutableListOf<Deferred<Unit>>()
        // Each module is matched against three names, so modules with other names start no job
        // here, and a module listed twice starts its job twice.
        modulesRegistry.forEach {
            if (it.moduleName == AppticsModule.Modules.ANALYTICS) jobList.add(scope.async { AppticsInit().engagementFlush() })
            if (it.moduleName == AppticsModule.Modules.LOGGER) jobList.add(scope.async { AppticsInit().remoteLogsSync() })
            if (it.moduleName == AppticsModule.Modules.CRASH_TRACKER) jobList.add(scope.async { crashTracker() })
        }
        // Device tracking sync is added whatever modules are registered, so the list always has at
        // least one job.
        jobList.add(scope.async { AppticsInit().deviceTrackingSync() })
        // Waits in list order; await rethrows the exception of a job that failed.
        jobList.forEach { it.await() }
    }


    suspend fun frameLoop(scope: CoroutineScope) {
        // withFrameNanos suspends until the next frame of the MonotonicFrameClock in the context,
        // so this loop runs once per frame until the scope ends.
        while (scope.isActive) withFrameNanos { }
    }

    /**
     * Emits 15 s after the call, then at 30 s, 45 s and so on. The isActive check after each delay
     * stops the loop without emitting once the coroutine is no longer active.
     */
    suspend fun periodicEmit(collector: FlowCollector<Unit>) {
        while (true) {
            delay(15.seconds)
            if (!coroutineContext.isActive) return
            collector.emit(Unit)
        }
    }

    suspend fun resetDb(db: AppticsDB) {
        // Room clears every table in one transaction, so it takes effect entirely or not at all.
        db.clearAllTables()
    }

    suspend fun currentDeviceInfo(db: AppticsDB) = db.getDeviceDao().getCurrentDeviceInfo()
    suspend fun engagementCount(db: AppticsDB) = db.getEngagementDao().getEngagementStatsCount()
    suspend fun latestEngagement(db: AppticsDB) = db.getEngagementDao().latestEngagementStats()
    suspend fun crashCount(db: AppticsDB) = db.getCrashDao().countCrashStats()
    suspend fun crashGroups(db: AppticsDB) = db.getCrashDao().groupedCrashStats()
    suspend fun nonFatalGroups(db: AppticsDB) = db.getNonFatalDao().groupedNonFatalStats()
    /**
     * Attachments for the row are cleared first. If no feedback row has this id, only the
     * attachments are removed.
     */
    suspend fun clearFeedbackAndAttachments(db: AppticsDB, rowId: Int) {
        db.getAttachmentDao().clearTable(rowId)
        db.getFeedbackDao().getFeedbackWithRowId(rowId)?.let { db.getFeedbackDao().delete(it) }
    }
    suspend fun feedbackById(db: AppticsDB, rowId: Int) = db.getFeedbackDao().getFeedbackWithRowId(rowId)
    suspend fun deviceUuid(db: AppticsDB) = db.getDeviceDao().validDeviceUuid()
    suspend fun currentUser(db: AppticsDB) = db.getUserDao().currentUser()
    suspend fun pnStats(db: AppticsDB) = db.getPNStatsDao().latestPnStats(0)

    private suspend fun crashTracker() {
        // Sends the crashes stored before the last exit.
        AppticsCoreGraph.appticsExceptionManager.syncExceptions()
    }
}
