/*
 * Runs one sync pass that hands each kind of stored data to its own manager in turn: tracking
 * state, then engagements, then exceptions, then logs.
 */
package com.zoho.apptics.core.sync

import android.content.SharedPreferences
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.engage.AppticsEngagementManagerImpl
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.exceptions.ExceptionManagerImpl
import com.zoho.apptics.core.moduleupdates.AppticsModuleUpdatesImpl
import com.zoho.apptics.core.remotelogging.RemoteLogsManagerImpl
import com.zoho.apptics.pns.NotificationServiceManager

internal class SyncManagerImpl(
    preferences: SharedPreferences, val deviceTrackingState: AppticsDeviceTrackingStateImpl,
    val exceptionManager: ExceptionManagerImpl, val engagementManager: EngagementManager,
    val logsManager: RemoteLogsManagerImpl, val appticsModuleUpdates: AppticsModuleUpdatesImpl,
    val notificationRegistrar: NotificationServiceManager,
) {
    /** Sends what is stored: a changed tracking state, engagements, crashes and non-fatals, logs. */
    suspend fun syncDataAndInfo() {
        // The calls run one after another, so if one throws, the later ones in this pass are
        // skipped.
        deviceTrackingState.syncDeviceTrackingState()
        (engagementManager as AppticsEngagementManagerImpl).flush()
        exceptionManager.syncExceptions()
        logsManager.syncLogs()
    }
}
