package com.zoho.apptics.core.exceptions

import androidx.room.Room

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
        // Success and failure both update every processed row together in a transaction, passing
        // different mode values.
        if (response.isSuccess) {
            val nonFatalDao = db.getNonFatalDao()
            Room.Companion.execute(nonFatalDao.__db, true, `NonFatalDao_Impl$7`(nonFatalDao, processedRows, 3))
        } else {
            val nonFatalDao = db.getNonFatalDao()
            Room.Companion.execute(nonFatalDao.__db, true, `NonFatalDao_Impl$7`(nonFatalDao, processedRows, 2))

            // Status code 3 alone queues a further database call over these rows.
            if (response.statusCode == 3) {
                impl.appticsDB.safeDbCall(ProcessedRowsNonFatalDbCall(processedRows, impl))
            }
        }
    }
}
