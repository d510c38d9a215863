/*
 * Holds the shared dependencies and per-process state for recording ANR stats, and prepares stored
 * rows for a sync attempt. RecordANRAction locks anrMutex and AddANRAction stores the event.
 * SendANRAction then calls updateAndGetANRStatsDataForSync before its network request, so the
 * retry bookkeeping is saved before anything is sent.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.pns.PNStatsDbOperation
import androidx.room.CoroutinesRoom
import android.content.Context
import com.zoho.apptics.core.AppticsDBWrapperImpl
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.network.AppticsAuthProtocolImpl
import com.zoho.apptics.core.appticsLogger
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.user.AppticsUserManagerImpl
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicLong

internal class ANRManagerImpl(
    val context: Context,
    val appticsDB: AppticsDBWrapperImpl,
    val appticsDeviceManager: AppticsDeviceManagerImpl,
    val appticsDeviceTrackingState: AppticsDeviceTrackingStateImpl,
    val appticsAuthProtocol: AppticsAuthProtocolImpl,
    val appticsUserManager: AppticsUserManagerImpl
) {
    /**
     * RecordANRAction holds this lock around the whole add-then-send sequence, so two ANRs are
     * stored and sent one after the other.
     */
    val anrMutex = Mutex()
    /**
     * Holds the last attempt time the first fetched row had before this sync. RecordANRAction
     * reads it back to restore that time when the request fails with a network error.
     */
    internal val previousSyncANRStatsTimestamp = AtomicLong(0)

    suspend fun updateAndGetANRStatsDataForSync(processedRows: ArrayList<Int>): ANRStats? {
        val queries = AnrIdsQuery(processedRows)
        val anrStatsData = appticsDB.safeDbCall(queries) as? List<ANRStats>
        // A null result (a failed call or a non-list value) or no matching rows ends the
        // preparation, and the log shows null or 0 for the size.
        if (anrStatsData.isNullOrEmpty()) {
            appticsLogger.emitErrorLog(logString = "ANR Sync request will not be sent because ANR Stats returned by query() was ${anrStatsData?.size}. ProcessedRows: $processedRows")
            return null
        }
        val currentTimestamp = System.currentTimeMillis()
        previousSyncANRStatsTimestamp.set(anrStatsData.first().lastAttemptTimestamp)
        // Each attempt adds one to the retry count, and only the first attempt stamps
        // firstAttemptTimestamp. For example, count 0 becomes 1 with the current time, and count 2
        // becomes 3 with its first time kept.
        anrStatsData.forEach { anrStats ->
            anrStats.retryCount.let { retryCount ->
                if (retryCount == 0) {
                    anrStats.retryCount = 1
                    anrStats.firstAttemptTimestamp = currentTimestamp
                } else {
                    anrStats.retryCount = retryCount + 1
                }
            }
        }
        // The updated counts are written back before the request goes out, so the values
        // SendANRAction sends match what is stored.
        appticsDB.safeDbCall { CoroutinesRoom.execute(getANRDao().__db, true, PNStatsDbOperation(3, getANRDao(), anrStatsData)) }
        // Never null here because the list was checked non-empty; when several rows were asked
        // for, only the first one's retry fields are returned.
        return anrStatsData.firstOrNull()
    }
}
