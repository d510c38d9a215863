/*
 * Records a non-fatal upload's outcome on the rows that were sent. It runs NonFatalWriteCallable
 * in a transaction, with 3 as the last argument on success and 2 on failure. A network error also
 * runs `ANRDao_Impl$17` with the previous non-fatal sync timestamp, wrapped in safeDbCall.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.CoroutinesRoom

import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.safeDbCall

import java.util.ArrayList

internal class UpdateNonFatalWithResponse(
    private val response: AppticsResponse,
    private val processedRows: ArrayList<Int?>,
    private val impl: ExceptionManagerImpl
) : suspend (AppticsDB) -> Unit {
    override suspend fun invoke(db: AppticsDB) {
        if (response.isSuccess) {
            val nonFatalDao = db.getNonFatalDao()
            // toMutableList makes a new MutableList<Any?> of the row ids, the type this callable
            // takes.
            CoroutinesRoom.execute(nonFatalDao.__db, true, NonFatalWriteCallable(nonFatalDao, processedRows.toMutableList<Any?>(), 3))
        } else {
            val nonFatalDao = db.getNonFatalDao()
            CoroutinesRoom.execute(nonFatalDao.__db, true, NonFatalWriteCallable(nonFatalDao, processedRows.toMutableList<Any?>(), 2))

            // Only a network error restores the timestamp; other failed responses keep just the
            // update above.
            if (response.statusCode == AppticsResponse.STATUS_ERROR_NETWORK) {
                // The last attempt time goes back to the one before this sync.
                impl.appticsDB.safeDbCall {
                    CoroutinesRoom.execute(nonFatalDao.__db, true,
                        `ANRDao_Impl$17`(nonFatalDao, processedRows, impl.previousSyncNonFatalStatsTimestamp.get(), 2))
                }
            }
        }
    }
}
