/*
 * Sends a batch of row ids and a timestamp to setFirstAttemptTimestamp on either the crash DAO or
 * the non-fatal DAO, then logs the ids at verbose level.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.appticsLogger
import com.zoho.apptics.core.AppticsDB

// crashType 1 updates crash rows, 2 updates non-fatal rows
internal suspend fun updatePreviousTimestampToDatabase(db: AppticsDB, crashType:Int, rowIds:ArrayList<Int>, lastAttemptTime: Long){
    // Any other crashType matches neither branch, so nothing is written or logged.
    when(crashType){
        1->{
            db.getCrashDao().setFirstAttemptTimestamp(rowIds,lastAttemptTime)
            // The log follows the DAO call, so it appears only if the update returned without
            // throwing.
            appticsLogger.emitVerboseLog("updatePreviousTimestamp: updated CRASH row ids $rowIds")
        }
        2->{
            db.getNonFatalDao().setFirstAttemptTimestamp(rowIds,lastAttemptTime)
            appticsLogger.emitVerboseLog("updatePreviousTimestamp: updated NON-FATAL row ids $rowIds")
        }
    }
}
