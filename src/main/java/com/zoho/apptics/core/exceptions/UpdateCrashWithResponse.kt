package com.zoho.apptics.core.exceptions

import androidx.room.Room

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
        // Both outcomes update the processed rows in one transaction; only the mode argument
        // differs.
        if (response.isSuccess) {
            val crashDao = db.getCrashDao()
            Room.Companion.execute(crashDao.__db, true, `CrashDao_Impl$7`(crashDao, processedRows, 2))
        } else {
            val crashDao = db.getCrashDao()
            Room.Companion.execute(crashDao.__db, true, `CrashDao_Impl$7`(crashDao, processedRows, 1))
            // Only status code 3 adds a second pass over the same rows, after the update.
            if (response.statusCode == 3) {
                impl.appticsDB.safeDbCall(ProcessedRowsCrashDbCall(processedRows, impl))
            }
        }
    }
}
