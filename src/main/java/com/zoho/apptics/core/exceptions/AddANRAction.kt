/*
 * Builds and stores one ANRStats row for an ANR and returns it with its database row id. It
 * returns null when crash tracking is off, the version is archived, error tracking is disabled, no
 * device row exists, or the store yields no id. The device row id comes from the cached value or a
 * lookup, and the user row id from the cached value, a lookup, or -1.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.pns.PNStatsDbOperation
import androidx.room.CoroutinesRoom
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.appticsLogger
import com.zoho.apptics.core.safeDbCall
import org.json.JSONObject

internal class AddANRAction(private val impl: ANRManagerImpl, private val timestamp: Long, private val anrStatsJSONObject: JSONObject) {

    suspend operator fun invoke(): ANRStats?{
        suspend fun getUserRowId(): Int {
            // -1 marks an unset cached id. When the lookup finds no user either, -1 is stored and
            // the stats have no user row.
            val currentUserRowId = impl.appticsUserManager.currentUserRowId.get().takeIf { it != -1 }
                ?: impl.appticsUserManager.getCurrentUser()?.rowId ?: -1
            val currentTrackingState = impl.appticsDeviceTrackingState.currentTrackingState
            // Stats are not linked to a user in tracking states 4 and 6
            return if (currentTrackingState != 4 && currentTrackingState != 6) currentUserRowId else -1
        }

        if (impl.appticsDeviceTrackingState.isCrashTrackingEnabled && !AppticsModule.isCurrentVersionArchived() && AppticsModule.errorTrackingStatus) {
            // Without a device row the ANR cannot be stored, so the whole action returns null.
            val deviceRowId = impl.appticsDeviceManager.currentDeviceRowId.takeIf { it != -1 } ?: impl.appticsDeviceManager.getCurrentDeviceInfo()?.rowId
            ?: return null
            val userRowId = getUserRowId()
            val anrStats =
                ANRStats(deviceRowId, userRowId, timestamp).apply {
                    anrJson = anrStatsJSONObject.toString()
                    sessionStartTime = AppticsModule.sessionStartTime
                }

            // A failed insert yields null, so RecordANRAction sends nothing.
            val anrRowId = impl.appticsDB.safeDbCall {
                (CoroutinesRoom.execute(getANRDao().__db, true, PNStatsDbOperation(2, getANRDao(), anrStats)) as Long).toInt()
            }
            if (anrRowId != null) {
                appticsLogger.emitVerboseLog(logString = "ANR Stats added to database anrRowId: $anrRowId")
                // With the row id set, RecordANRAction can update exactly this row after the send.
                anrStats.rowId = anrRowId
                return anrStats
            }
        } else {
appticsLogger.emitVerboseLog(logString = "ANR Stats was not added to DB because isCrashTrackingEnabled:${impl.appticsDeviceTrackingState.isCrashTrackingEnabled}, isCurrentVersionArchived: ${AppticsModule.isCurrentVersionArchived()}, errorTrackinStatus: ${AppticsModule.errorTrackingStatus}")
            return null
        }
        // Only reached when tracking allowed storing but the store call returned null.
        return null
    }
}
