/*
 * Keeps the device's consent state in SharedPreferences, derives crash and usage permissions from
 * it, and sends changes to the server. Setting currentTrackingState to a new value stores it,
 * marks it dirty, and notifies the listener's service on an IO coroutine when a status token
 * exists. syncDeviceTrackingState later sends the stored state through appticsResponse. It clears
 * the dirty flag only after a successful response, and only if the state did not change during the
 * request. A mutex allows one sync at a time.
 */
package com.zoho.apptics.core.device

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.core.AppticsDBWrapperImpl
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.isConnected
import com.zoho.apptics.pns.NotificationServiceEvent
import com.zoho.apptics.pns.NotificationServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class AppticsDeviceTrackingStateImpl constructor(
    val context: Context,
    val preferences: SharedPreferences,
    val appticsDB: AppticsDBWrapperImpl
) {
    var listener: NotificationServiceManager? = null
    val syncStateMutex = Mutex()

    /**
     * Reads -2 when nothing is stored; -2 matches no case below, so crash and usage tracking both
     * report false.
     */
    var currentTrackingState: Int
        get() = preferences.getInt("deviceTrackingStatus", -2)
        set(value) {
            // Compares the incoming value, not the mapped one. For example, with anonymity type 0,
            // stored 1 and new value 4, it writes 1 again and re-marks the state dirty.
            if (preferences.getInt(
                    "deviceTrackingStatus",
                    -2
                ) != value
            ) {
                // With anonymity type 0, states 4, 5 and 6 are stored as 1, 2 and 3.
                val status = if (AppticsModule.anonymityType != 0) value
                else {
                    when (value) {
                        4 -> 1
                        5 -> 2
                        6 -> 3
                        else -> value
                    }
                }
                preferences.edit().putInt("deviceTrackingStatus", status).apply()
                preferences.edit().putBoolean("isTrackingStatusDirty", true).apply()
                // The event runs in its own IO scope, so the setter returns without waiting for
                // the notification service.
                listener?.let {
                    val token = it.getNfStatus()
                    if (token != null) {
                        CoroutineScope(Dispatchers.IO).launch {
                            it.handleNotificationServiceEvent(
                                NotificationServiceEvent.StateChange(token)
                            )
                        }
                    }
                }
            }
        }

    /**
     * States 1, 3, 4 and 6 allow crashes, and states 1, 2, 4 and 5 allow usage. So 1 and 4 allow
     * both, 3 and 6 allow only crashes, and 2 and 5 allow only usage.
     */
    val isCrashTrackingEnabled
        get() =
            when (currentTrackingState) {
                4, 1, 6, 3 -> true
                else -> false
            }


    val isUsageTrackingEnabled
        get() =
            when (currentTrackingState) {
                4, 1, 5, 2 -> true
                else -> false
            }

    suspend fun syncDeviceTrackingState() {
        // Returns at once instead of waiting when another sync holds the lock, so concurrent
        // callers do not queue.
        if (syncStateMutex.isLocked) return
        syncStateMutex.withLock {
            // Without a pending change or a connection, nothing is sent and the flag stays set for
            // a later call.
            if (preferences.getBoolean("isTrackingStatusDirty", false) && isConnected(context))
                withContext(Dispatchers.IO) {
                    // The new state goes to the server as the device's consent; the flag stays set
                    // until the server takes it.
                    val deviceInfo = AppticsCoreGraph.appticsDeviceManager.getCurrentDeviceInfo() ?: return@withContext
                    // Captures the state being sent; a change made while the request is in flight
                    // keeps the flag set, so the newer state goes out on the next sync.
                    val syncedState = currentTrackingState
                    // The lambda passes the network, token, device and user supplied by the auth
                    // layer to appticsResponse, which builds and sends the request.
                    val response = AppticsCoreGraph.appticsAuthProtocol.makeNetworkRequestWithAuth(deviceInfo.rowId, -1) { network, token, device, user ->
                        appticsResponse(network, token, device, user)
                    }
                    if (response.isSuccess && currentTrackingState == syncedState) preferences.edit().putBoolean("isTrackingStatusDirty", false).apply()
                }
        }
    }
}
