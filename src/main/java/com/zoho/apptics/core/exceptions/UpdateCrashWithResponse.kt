/*
 * Records a crash upload's outcome on the rows that were sent. It runs CrashStatsCallable over
 * processedRows in a transaction, with 2 as the last argument on success and 1 on failure. A
 * network error also runs RowIdsUpdateCallable with the previous crash-sync timestamp, wrapped in
 * safeDbCall.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.CoroutinesRoom

import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.safeDbCall

import java.util.ArrayList

internal class UpdateCrashWithResponse (
    private val response: AppticsResponse,
    private val processedRows: ArrayList<Int?>,
    private val impl: ExceptionManagerImpl
): suspend (AppticsDB) -> Unit {
    override suspend fun invoke(db: AppticsDB) {
        if (response.isSuccess) {
            val crashDao = db.getCrashDao()
            CoroutinesRoom.execute(crashDao.__db, true, CrashStatsCallable(crashDao, processedRows, 2))
        } else {
            val crashDao = db.getCrashDao()
            CoroutinesRoom.execute(crashDao.__db, true, CrashStatsCallable(crashDao, processedRows, 1))
            // Only a network error undoes the attempt; other failed responses keep just the update
            // above.
            if (response.statusCode == AppticsResponse.STATUS_ERROR_NETWORK) {
                // The attempt is not counted: the retry count goes back by one and the last
                // attempt time to the one before this sync.
                impl.appticsDB.safeDbCall {
                    CoroutinesRoom.execute(crashDao.__db, true,
                        RowIdsUpdateCallable(crashDao, processedRows, impl.previousSyncCrashTimestamp.get(), 0))
                }
            }
        }
    }
}
