/*
 * Stores and reads CrashStats rows through Room. Single-row writes go through two entity adapters
 * that share bindCrash for columns 1 to 9. Reads build a RoomSQLiteQuery and hand it to
 * CrashStatsQueryCallable, whose classId picks how the cursor becomes a result. Batch writes by
 * row id go to CrashStatsCallable or RowIdsUpdateCallable. The three PNStatsSqlStatement fields
 * run through executeShared, which binds at most one value. Every call goes through
 * CoroutinesRoom.execute, with true for writes and false for reads.
 */
package com.zoho.apptics.core.exceptions

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.pns.PNStatsSqlStatement
import java.util.concurrent.Callable

internal class CrashDao_Impl(db: AppticsDB) {

    @JvmField
    val __db: RoomDatabase = db

    @JvmField
    val __insertionAdapterOfCrashStats = object : EntityInsertionAdapter<CrashStats>(db) {
        // nullif stores a rowId of 0 as NULL. OR REPLACE replaces a row that conflicts on a unique
        // key instead of failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `CrashStats` (`deviceRowId`,`userRowId`,`rowId`,`crashJson`,`syncFailedCounter`,`sessionStartTime`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CrashStats) = bindCrash(statement, entity)
    }

    @JvmField
    val __updateAdapterOfCrashStats = object : EntityDeletionOrUpdateAdapter<CrashStats>(db) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `CrashStats` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`crashJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?"

        // Columns 1 to 9 bind as for the insert, and index 10 is the WHERE rowId, so each entity
        // changes the row holding its own rowId. UPDATE OR ABORT stops the statement on a
        // constraint conflict.
        override fun bind(statement: SupportSQLiteStatement, entity: CrashStats) {
            bindCrash(statement, entity)
            statement.bindLong(10, entity.rowId.toLong())
        }
    }

    @JvmField
    val __preparedStmtOfDeleteCrashesWithSyncFailedThresold = PNStatsSqlStatement(db, 2)

    @JvmField
    val __preparedStmtOfDeleteOlderCrash = PNStatsSqlStatement(db, 3)

    @JvmField
    val __preparedStmtOfDeleteAttemptsExceed = PNStatsSqlStatement(db, 4)

    suspend fun getCrash(deviceRowId: Int, userRowId: Int, rowId: Int, timeStamp: Long): CrashStats? {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM CrashStats WHERE deviceRowId = ? AND firstAttemptTimestamp =? AND userRowId = ? AND rowId > ? AND firstAttemptTimestamp =? LIMIT 1",
            5
        )
        // timeStamp fills both firstAttemptTimestamp placeholders.
        query.bindLong(1, deviceRowId.toLong())
        query.bindLong(2, timeStamp)
        query.bindLong(3, userRowId.toLong())
        query.bindLong(4, rowId.toLong())
        query.bindLong(5, timeStamp)
        val signal = CancellationSignal()
        // classId 1 gives the first matching row, or null when none match; the callable releases
        // the query after reading.
        val callable = CrashStatsQueryCallable(this, query, 1)
        return CoroutinesRoom.execute(__db, false, signal, callable) as CrashStats?
    }

    /**
     * Positions 1 to 9 follow the column order written in both adapters' SQL, so changing either
     * SQL means changing these bindings too.
     */
    private fun bindCrash(statement: SupportSQLiteStatement, entity: CrashStats) {
        statement.bindLong(1, entity.deviceRowId.toLong())
        statement.bindLong(2, entity.userRowId.toLong())
        statement.bindLong(3, entity.rowId.toLong())
        statement.bindString(4, entity.crashJson)
        statement.bindLong(5, entity.syncFailedCounter.toLong())
        statement.bindLong(6, entity.sessionStartTime)
        statement.bindLong(7, entity.retryCount.toLong())
        statement.bindLong(8, entity.firstAttemptTimestamp)
        statement.bindLong(9, entity.lastAttemptTimestamp)
    }

    /** Stores the crash and gives its new row id. */
    suspend fun insertCrashStatsRecord(crash: CrashStats): Int =
        CoroutinesRoom.execute(__db, true) { __insertionAdapterOfCrashStats.insertAndReturnId(crash).toInt() }

    suspend fun countCrashStats(): Int? {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CrashStats", 0)
        // classId 3 reads the first column of the first row as an Int, or null when there is none.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), CrashStatsQueryCallable(this, query, 3)) as Int?
    }

    /** One entry per device, user and first attempt time that has stored crashes. */
    @Suppress("UNCHECKED_CAST")
    suspend fun groupedCrashStats(): List<ExceptionGroups> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT deviceRowId, userRowId, firstAttemptTimestamp FROM CrashStats GROUP BY deviceRowId, userRowId, firstAttemptTimestamp", 0)
        // classId 0 reads columns by position, so the SELECT must keep the order deviceRowId,
        // userRowId, firstAttemptTimestamp.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), CrashStatsQueryCallable(this, query, 0)) as List<ExceptionGroups>
    }

    /** Sets lastAttemptTimestamp of the listed rows. */
    suspend fun setFirstAttemptTimestamp(rowIds: List<Int?>, lastAttemptTime: Long) {
        // classId 1 picks the branch that writes only lastAttemptTimestamp and leaves retryCount
        // alone.
        CoroutinesRoom.execute(__db, true, RowIdsUpdateCallable(this, rowIds, lastAttemptTime, 1))
    }

    /** Counts one more failed sync for each listed row. */
    suspend fun markCrashesBlocked(rowIds: List<Int>) {
        // classId 1 treats the list as row ids and takes the increment branch.
        CoroutinesRoom.execute(__db, true, CrashStatsCallable(this, rowIds, 1))
    }

    suspend fun saveCrashStats(crashes: List<CrashStats>) {
        // classId 0 runs the update adapter over every entity in one transaction, each matched by
        // its rowId.
        CoroutinesRoom.execute(__db, true, CrashStatsCallable(this, crashes, 0))
    }

    /**
     * The threshold is bound at index 1 of the shared statement.
     */
    suspend fun deleteCrashesWithSyncFailedThresold(threshold: Int) =
        __db.executeShared(__preparedStmtOfDeleteCrashesWithSyncFailedThresold, threshold.toLong())

    suspend fun deleteOlderCrash(timeInMillis: Long) = __db.executeShared(__preparedStmtOfDeleteOlderCrash, timeInMillis)

    /**
     * Passing null means no value is bound before the statement runs.
     */
    suspend fun deleteAttemptsExceed() = __db.executeShared(__preparedStmtOfDeleteAttemptsExceed, null)
}

/** Runs a shared delete/update statement in a transaction, with [value] bound at index 1 when given. */
internal suspend fun RoomDatabase.executeShared(statement: SharedSQLiteStatement, value: Long?) {
    val db = this
    CoroutinesRoom.execute(db, true, Callable {
        // The statement is taken from the shared holder. The outer finally returns it through
        // release even when executing throws, so the next caller can get it again.
        val compiled = statement.acquire()
        value?.let { compiled.bindLong(1, it) }
        try {
            db.beginTransaction()
            try {
                compiled.executeUpdateDelete()
                // Without this call, endTransaction rolls the change back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            statement.release(compiled)
        }
    })
}
