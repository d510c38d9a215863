/*
 * Keeps a device tracking status code in shared preferences and marks it dirty whenever it
 * changes. setTrackingStatus writes the code and the dirty flag. When a callback reports a pending
 * status, it also launches an upload on the IO dispatcher. syncTrackingStatus later runs a sync
 * block under the mutex, but only while the flag is set and organisation tracking is enabled. The
 * two status predicates overlap: codes 1 and 4 count as both active and paused.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class DeviceTrackingManager(val config: DeviceConfig, val context: Context, val prefs: SharedPreferences) {
    val mutex = StatusMutex()
    var callback: StatusSyncHandler? = null

    /**
     * Returns -2 when nothing is stored yet, so a fresh install is neither active nor paused.
     */
    fun getTrackingStatus(): Int = prefs.getInt("deviceTrackingStatus", -2)

    fun isTrackingActive(): Boolean {
        val s = getTrackingStatus()
        return s == 4 || s == 1 || s == 6 || s == 3
    }

    fun isTrackingPaused(): Boolean {
        val s = getTrackingStatus()
        return s == 4 || s == 1 || s == 5 || s == 2
    }

    fun setTrackingStatus(value: Int) {
        var activeValue = value
        val currentStatus = prefs.getInt("deviceTrackingStatus", -2)
        // The raw argument is compared before any mapping. So with mode 0, a current status of 2
        // and an argument of 5, the status is rewritten as 2 and the dirty flag and upload still
        // fire.
        if (currentStatus != activeValue) {
            // In tracking mode 0 the statuses 4..6 fall back to 1..3
            if (SdkSettings.trackingMode == 0) {
                activeValue = when (activeValue) {
                    4 -> 1
                    5 -> 2
                    6 -> 3
                    else -> activeValue
                }
            }
            // Save status
            prefs.edit().putInt("deviceTrackingStatus", activeValue).apply()
            // Each key goes through its own edit and apply, so the two writes are separate
            // asynchronous commits.
            prefs.edit().putBoolean("isTrackingStatusDirty", true).apply()
            // The upload starts only when a callback is set and its pendingStatus is non-null.
            callback?.let { indoorCallback ->
                indoorCallback.pendingStatus()?.let { userTempInfo ->
                    CoroutineBuilders.launchDefault(
                        ContextSwitcher.scopeOf(IoDispatcher.instance),
                        null,
                        null,
                        StatusUploadTask(indoorCallback, userTempInfo, null, 0),
                        3
                    )
                }
            }
        }
    }

    suspend fun syncTrackingStatus() {
        val lock = mutex
        // A sync that is already running is not repeated
        if (lock.isLocked()) {
            return
        }
        // The lock covers both the dirty check and the IO block, and finally releases it even on
        // failure or cancellation.
        lock.lock()
        try {
            if (prefs.getBoolean("isTrackingStatusDirty", false) && DeviceInfoUtils.isOrgTrackingEnabled(context)) {
                CoroutineBuilders.withContextOn(IoDispatcher.instance, SharedCoroutineBlock(this, null, 10))
            }
        } finally {
            lock.unlock(null)
        }
    }
}
