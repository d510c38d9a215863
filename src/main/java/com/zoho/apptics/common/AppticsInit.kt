/*
 * Wraps the core graph's managers for startup and sync. coreInit resets state, initialises every
 * registered module, stamps the session start and then fetches module updates, in that order. The
 * two event methods collect flows and stay suspended while collecting.
 */
package com.zoho.apptics.common

import com.zoho.apptics.core.AppticsModule.Companion.modulesRegistry
import com.zoho.apptics.core.AppticsModule.Companion.sessionStartTime
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.AppticsEngagementManagerImpl
import com.zoho.apptics.rateus.AppticsInAppRatings
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull

internal class AppticsInit {

    suspend fun coreInit() {
        // Reset runs before any module's initModule, so modules start from reset state.
        AppticsCoreGraph.resetManager.reset()
        modulesRegistry.forEach { it.initModule() }
        modulesRegistry.let {
            // The let receiver is unused, and the start time is stamped only after all modules
            // have initialised.
            sessionStartTime = System.currentTimeMillis()
            AppticsCoreGraph.appticsModuleUpdates.fetchAndDispatchUpdates(false)
        }
    }

    /**
     * The cast throws ClassCastException if the graph holds a different engagement manager
     * implementation.
     */
    suspend fun engagementFlush() = (AppticsCoreGraph.appticsEngagementManager as AppticsEngagementManagerImpl).flush()

    suspend fun remoteLogsSync() = AppticsCoreGraph.remoteLogsManager.syncLogs()

    suspend fun deviceTrackingSync() = AppticsCoreGraph.appticsDeviceTrackingState.syncDeviceTrackingState()

    /**
     * Returns userId paired with orgId, or null when there is no current user.
     */
    suspend fun currentUserInfo(): Pair<String, String>? { return AppticsCoreGraph.appticsUserManager.getCurrentUser()?.let { it.userId to it.orgId } }

    suspend fun screenRecordingEvents() {
        Class.forName("com.zoho.apptics.feedback.AppticsFeedbackModuleImpl") // initialises the module object
        // Null events are dropped and every other event is ignored, so this call only keeps the
        // bus collected.
        AppticsCoreGraph.screenRecordingEventBus.eventBus.mapNotNull { it }.collectLatest { Unit }
    }

    suspend fun rateUsResponses() {
        // collectLatest cancels a handler still running when a newer response arrives.
        AppticsCoreGraph.appticsModuleUpdates.rateUsResponse.collectLatest { AppticsInAppRatings.onRateUsResponse(it) }
    }

    /**
     * This is true for 1 or more, and false for 0 or any negative count.
     */
    suspend fun hasStarted(count: Int) = count > 0
}
