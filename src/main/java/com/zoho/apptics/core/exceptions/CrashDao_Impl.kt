package com.zoho.apptics.core.exceptions

import android.os.CancellationSignal
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.jwt.CrashStatsUpdateAdapter
import com.zoho.apptics.pns.CrashStatsDeleteStatement
import com.zoho.apptics.pns.CrashStatsInsertAdapter

internal class CrashDao_Impl(db: AppticsDB) {

    @JvmField
    val __db: RoomDatabase = db

    @JvmField
    val __insertionAdapterOfCrashStats = CrashStatsInsertAdapter(db, 14)

    @JvmField
    val __updateAdapterOfCrashStats = CrashStatsUpdateAdapter(db, false, 6)

    @JvmField
    val __preparedStmtOfDeleteCrashesWithSyncFailedThresold = CrashStatsDeleteStatement(db, 2)

    @JvmField
    val __preparedStmtOfDeleteOlderCrash = CrashStatsDeleteStatement(db, 3)

    @JvmField
    val __preparedStmtOfDeleteAttemptsExceed = CrashStatsDeleteStatement(db, 4)

    suspend fun getCrash(deviceRowId: Int, userRowId: Int, rowId: Int, timeStamp: Long): Any? {
        // Five placeholders. rowId is an exclusive lower bound, so only rows after the given id
        // match. LIMIT 1 keeps at most one row.
        val query = RoomSQLiteQuery.acquire(
            5,
            "SELECT * FROM CrashStats WHERE deviceRowId = ? AND firstAttemptTimestamp =? AND userRowId = ? AND rowId > ? AND firstAttemptTimestamp =? LIMIT 1"
        )
        // timeStamp fills both firstAttemptTimestamp placeholders.
        query.bindLong(1, deviceRowId.toLong())
        query.bindLong(2, timeStamp)
        query.bindLong(3, userRowId.toLong())
        query.bindLong(4, rowId.toLong())
        query.bindLong(5, timeStamp)
        val signal = CancellationSignal()
        // Mode 1 maps the first matching row to CrashStats, or gives null when nothing matches.
        val callable = CrashStatsQueryCallable(this, query, 1)
        return Room.execute(__db, signal, callable)
    }
}
