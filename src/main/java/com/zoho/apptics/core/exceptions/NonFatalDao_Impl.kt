/*
 * Reads and writes NonFatalStats rows in the Room database passed to the constructor. The
 * constructor builds the insert and update adapters and three reusable delete statements once.
 * Each read method acquires a RoomSQLiteQuery and hands it to a NonFatalQueryCallable, whose
 * classId picks how the cursor is mapped. Batch writes hand entities or row ids to a
 * NonFatalWriteCallable, and both kinds of callable run through CoroutinesRoom.execute. A query
 * statement is released by its callable after one use, so each call acquires a fresh one.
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

/**
 * Both callables reach this object through their dao reference and read __db and
 * __updateAdapterOfNonFatalStats directly, so those members must stay visible to them.
 */
public class NonFatalDao_Impl(
    __db: AppticsDB,
) {
    @JvmField
    val __db: RoomDatabase

    val __insertionAdapterOfNonFatalStats: EntityInsertionAdapter<NonFatalStats>

    val __updateAdapterOfNonFatalStats: EntityDeletionOrUpdateAdapter<NonFatalStats>

    /**
     * Each shared statement has a single placeholder, filled with the value passed to the matching
     * delete method at the end of the class.
     */
    val __preparedStmtOfDeleteNonFatalsWithSyncFailedThresold: SharedSQLiteStatement

    val __preparedStmtOfDeleteOlderNonFatals: SharedSQLiteStatement

    val __preparedStmtOfDeleteAttemptsExceed: SharedSQLiteStatement

    init {
        this.__db = __db
        // INSERT OR REPLACE means a row that clashes on a unique key is removed and the new row is
        // written in its place, so the insert does not fail.
        this.__insertionAdapterOfNonFatalStats = object : EntityInsertionAdapter<NonFatalStats>(__db) {

            public override fun createQuery(): String =
                        "INSERT OR REPLACE INTO `NonFatalStats` (`deviceRowId`,`userRowId`,`sessionId`,`rowId`,`nonFatalJson`,`syncFailedCounter`,`sessionStartTime`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        

            // Placeholders 1 to 10 follow the column list above in order. Int fields are widened
            // with toLong because SQLite integers are bound as Long.
            public override fun bind(statement: SupportSQLiteStatement, value: NonFatalStats) {
                statement.bindLong(1, value.deviceRowId.toLong())
                statement.bindLong(2, value.userRowId.toLong())
                statement.bindLong(3, value.sessionId)
                statement.bindLong(4, value.rowId.toLong())
                statement.bindString(5, value.nonFatalJson)
                statement.bindLong(6, value.syncFailedCounter.toLong())
                statement.bindLong(7, value.sessionStartTime)
                statement.bindLong(8, value.retryCount.toLong())
                statement.bindLong(9, value.firstAttemptTimestamp)
                statement.bindLong(10, value.lastAttemptTimestamp)
            }
        }

        this.__updateAdapterOfNonFatalStats = object : EntityDeletionOrUpdateAdapter<NonFatalStats>(__db) {

            public override fun createQuery(): String =
                        "UPDATE OR ABORT `NonFatalStats` SET `deviceRowId` = ?,`userRowId` = ?,`sessionId` = ?,`rowId` = ?,`nonFatalJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?"

            // The ten SET values are bound in column order, then rowId is bound again as argument
            // 11 for the WHERE clause. An entity therefore updates the row that carries its own
            // rowId, and an entity whose rowId matches no row changes nothing.
            public override fun bind(statement: SupportSQLiteStatement, value: NonFatalStats) {
                statement.bindLong(1, value.deviceRowId.toLong())
                statement.bindLong(2, value.userRowId.toLong())
                statement.bindLong(3, value.sessionId)
                statement.bindLong(4, value.rowId.toLong())
                statement.bindString(5, value.nonFatalJson)
                statement.bindLong(6, value.syncFailedCounter.toLong())
                statement.bindLong(7, value.sessionStartTime)
                statement.bindLong(8, value.retryCount.toLong())
                statement.bindLong(9, value.firstAttemptTimestamp)
                statement.bindLong(10, value.lastAttemptTimestamp)
                statement.bindLong(11, value.rowId.toLong())
            }
        }

        this.__preparedStmtOfDeleteNonFatalsWithSyncFailedThresold = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                // The comparison is strictly greater than. With threshold 3, a row with
                // syncFailedCounter 3 stays and one with 4 is deleted.
                val _query: String = "DELETE FROM NonFatalStats WHERE syncFailedCounter > ?"
                return _query
            }
        }

        this.__preparedStmtOfDeleteOlderNonFatals = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                // The comparison is strictly less than. A row whose sessionStartTime equals the
                // given millisecond value stays.
                val _query: String = "DELETE FROM NonFatalStats WHERE sessionStartTime < ?"
                return _query
            }
        }

        this.__preparedStmtOfDeleteAttemptsExceed = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM NonFatalStats WHERE retryCount > ?"
                return _query
            }
        }
    }


    /**
     * Finds at most one row for the device, user and first attempt time whose rowId is above
     * thresold. Passing the rowId of the previous result moves on to another row; with thresold 0,
     * any rowId of 1 or more qualifies. Bind order follows the SQL: placeholder 3 takes timeStamp
     * and placeholder 4 takes thresold.
     */
    public suspend fun getNonFatal(
        deviceRowId: Int,
        userRowId: Int,
        thresold: Int,
        timeStamp: Long,
    ): NonFatalStats? {
        val _sql: String = "SELECT * FROM NonFatalStats WHERE deviceRowId = ? AND userRowId = ? AND firstAttemptTimestamp =? AND rowId > ? LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        _statement.bindLong(1, deviceRowId.toLong())
        _statement.bindLong(2, userRowId.toLong())
        _statement.bindLong(3, timeStamp)
        _statement.bindLong(4, thresold.toLong())
        // Passing a CancellationSignal lets Room cancel the query when the calling coroutine is
        // cancelled. The false flag runs the read outside a transaction. classId 2 returns the
        // first row or null.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), NonFatalQueryCallable(this,_statement, 2)) as NonFatalStats?
    }

    /** One entry per device, user and first attempt time that has stored non-fatals. */
    @Suppress("UNCHECKED_CAST")
    public suspend fun groupedNonFatalStats(): List<ExceptionGroups> {
        // Mode 1 of NonFatalQueryCallable hands the three selected columns to ExceptionGroups by
        // position. This SELECT order must therefore match that constructor's argument order.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT deviceRowId, userRowId, firstAttemptTimestamp FROM NonFatalStats GROUP BY deviceRowId, userRowId, firstAttemptTimestamp", 0)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), NonFatalQueryCallable(this, _statement, 1)) as List<ExceptionGroups>
    }

    /** Sets lastAttemptTimestamp of the listed rows. */
    public suspend fun setFirstAttemptTimestamp(rowIds: List<Int?>, lastAttemptTime: Long) {
        // The true flag makes CoroutinesRoom run the callable inside a transaction.
        CoroutinesRoom.execute(__db, true, `ANRDao_Impl$17`(this, rowIds, lastAttemptTime, 3))
    }

    /**
     * Matching on rowId equality yields one row or none, and classId 2 turns none into null.
     */
    public suspend fun getNonFatalWithRowId(rowId: Int): NonFatalStats? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM NonFatalStats WHERE rowId = ?", 1)
        _statement.bindLong(1, rowId.toLong())
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), NonFatalQueryCallable(this, _statement, 2)) as NonFatalStats?
    }

    /**
     * Runs one query per id, in list order, and drops ids that have no row. For ids [5, 9] where
     * only 9 exists, the result holds one entity.
     */
    public suspend fun fetchNonFatalStats(rowIds: List<Int>): List<NonFatalStats> = rowIds.mapNotNull { getNonFatalWithRowId(it) }

    /**
     * Goes through the update adapter (classId 0), so only entities whose rowId already exists are
     * changed; nothing on this path inserts rows. All updates share one transaction, so a failing
     * entity rolls back the whole list.
     */
    public suspend fun saveNonFatalStats(nonFatals: List<NonFatalStats>) {
        CoroutinesRoom.execute(__db, true, NonFatalWriteCallable(this, nonFatals.toMutableList<Any?>(), 0))
    }

    /** Counts one more failed sync for each listed row. */
    public suspend fun markNonFatalBlocked(rowIds: List<Int>) {
        // The increment happens in SQL, and an id listed twice still gains only 1 because IN tests
        // membership.
        CoroutinesRoom.execute(__db, true, NonFatalWriteCallable(this, rowIds.toMutableList<Any?>(), 2))
    }

    @Suppress("UNCHECKED_CAST")
    public suspend fun countNonFatalStats(): Int {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NonFatalStats", 0)
        // COUNT(*) always yields exactly one row, which classId 0 returns as a one-element list.
        // The Elvis fallback turns an empty list or a null value into 0.
        return (CoroutinesRoom.execute(__db, false, CancellationSignal(), NonFatalQueryCallable(this, _statement, 0)) as List<Int?>).firstOrNull() ?: 0
    }

    /**
     * Rows whose failed-sync count, raised by markNonFatalBlocked, is above threshold are removed.
     */
    public suspend fun deleteNonFatalsWithSyncFailedThresold(threshold: Int) =
        __db.executeShared(__preparedStmtOfDeleteNonFatalsWithSyncFailedThresold, threshold.toLong())

    public suspend fun deleteOlderNonFatals(timeInMillis: Long) = __db.executeShared(__preparedStmtOfDeleteOlderNonFatals, timeInMillis)

    /**
     * Rows whose retryCount is above attempts are removed; a row exactly at the limit stays.
     */
    public suspend fun deleteAttemptsExceed(attempts: Int) = __db.executeShared(__preparedStmtOfDeleteAttemptsExceed, attempts.toLong())
}
