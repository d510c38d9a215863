/*
 * Stores engagement batches in EngagementStats and hands them back one at a time for syncing.
 * Whole entities are written through an insert adapter and an update adapter that share bindStats,
 * and reads map rows with readStats through queryStats. A caller walks the queue with
 * getFirstEngagementStats, then getNextEngagementStats with the rowId it just handled. It removes
 * a handled batch with deleteEngagementStats or prunes old ones by session start time. Reads run
 * read-only and writes in a transaction via performSuspending on __db.
 */
package com.zoho.apptics.core.engage

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.apptics.core.AppticsDB

/** DAO of the EngagementStats table: one row per stored batch of session and event stats. */
internal class EngagementDao_Impl(db: AppticsDB) {
    @JvmField
    val __db: RoomDatabase = db

    /**
     * nullif turns a rowId of 0 into NULL, so a new batch is not stored under key 0, and
     * insertEngagementStats returns the id the row was given.
     */
    private val __insertAdapterOfEngagementStats = object : EntityInsertAdapter<EngagementStats>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `EngagementStats` (`deviceRowId`,`userRowId`,`rowId`,`sessionStartTime`,`statsJson`,`syncFailedCounter`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: EngagementStats) = bindStats(statement, entity)
    }

    /**
     * Rewrites every column of the row with a matching rowId. rowId is bound twice, as the new
     * value and in the WHERE clause, so the key itself does not change.
     */
    private val __updateAdapterOfEngagementStats = object : EntityDeleteOrUpdateAdapter<EngagementStats>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `EngagementStats` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`sessionStartTime` = ?,`statsJson` = ?,`syncFailedCounter` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?"

        override fun bind(statement: SQLiteStatement, entity: EngagementStats) {
            bindStats(statement, entity)
            // Placeholder 10 is the WHERE rowId; bindStats fills the nine before it exactly as for
            // the insert.
            statement.bindLong(10, entity.rowId.toLong())
        }
    }

    /**
     * Both adapters use this, so placeholders 1 to 9 must keep the same order in the insert and
     * update column lists.
     */
    private fun bindStats(statement: SQLiteStatement, entity: EngagementStats) {
        statement.bindLong(1, entity.deviceRowId.toLong())
        statement.bindLong(2, entity.userRowId.toLong())
        statement.bindLong(3, entity.rowId.toLong())
        statement.bindLong(4, entity.sessionStartTime)
        statement.bindText(5, entity.statsJson)
        statement.bindLong(6, entity.syncFailedCounter.toLong())
        statement.bindLong(7, entity.retryCount.toLong())
        statement.bindLong(8, entity.firstAttemptTimestamp)
        statement.bindLong(9, entity.lastAttemptTimestamp)
    }

    /**
     * The two constructor arguments are read first and the other columns are set afterwards. Each
     * column is found by name, so this expects a SELECT * result.
     */
    private fun readStats(statement: SQLiteStatement): EngagementStats =
        EngagementStats(
            statement.getInt(getColumnIndexOrThrow(statement, "deviceRowId")),
            statement.getInt(getColumnIndexOrThrow(statement, "userRowId"))
        ).apply {
            rowId = statement.getInt(getColumnIndexOrThrow(statement, "rowId"))
            sessionStartTime = statement.getLong(getColumnIndexOrThrow(statement, "sessionStartTime"))
            statsJson = statement.getText(getColumnIndexOrThrow(statement, "statsJson"))
            syncFailedCounter = statement.getInt(getColumnIndexOrThrow(statement, "syncFailedCounter"))
            retryCount = statement.getInt(getColumnIndexOrThrow(statement, "retryCount"))
            firstAttemptTimestamp = statement.getLong(getColumnIndexOrThrow(statement, "firstAttemptTimestamp"))
            lastAttemptTimestamp = statement.getLong(getColumnIndexOrThrow(statement, "lastAttemptTimestamp"))
        }

    private suspend fun queryStats(sql: String, vararg args: Long): EngagementStats? =
        performSuspending(__db, true, false) { connection ->
            connection.prepare(sql).use { statement ->
                args.forEachIndexed { i, arg -> statement.bindLong(i + 1, arg) }
                if (statement.step()) readStats(statement) else null
            }
        }

    suspend fun insertEngagementStats(stats: EngagementStats): Long =
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfEngagementStats.insertAndReturnId(connection, stats)
        }

    suspend fun updateEngagementStats(stats: EngagementStats) {
        performSuspending(__db, false, true) { connection ->
            __updateAdapterOfEngagementStats.handle(connection, stats)
        }
    }

    /**
     * COUNT(*) always yields one row, so the 0 fallback only guards the step call.
     */
    suspend fun getEngagementStatsCount(): Int =
        performSuspending(__db, true, false) { connection ->
            connection.prepare("SELECT COUNT(*) FROM EngagementStats").use { if (it.step()) it.getInt(0) else 0 }
        }

    suspend fun getEngagementStatsWithDbId(rowId: Int): EngagementStats? =
        queryStats("SELECT * FROM EngagementStats WHERE rowId = ?", rowId.toLong())

    suspend fun latestEngagementStats(): EngagementStats? =
        queryStats("SELECT * FROM EngagementStats ORDER BY rowId DESC LIMIT ?", 1L)

    /** Records when the row was last tried, so the retry back-off counts from there. */
    suspend fun updatePreviousSyncEngagementStatsTimestamp(rowId: Int, previousUpdateTime: Long) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("UPDATE EngagementStats SET lastAttemptTimestamp = ? WHERE rowId = ?").use { statement ->
                statement.bindLong(1, previousUpdateTime)
                statement.bindLong(2, rowId.toLong())
                // Only lastAttemptTimestamp changes; retryCount and firstAttemptTimestamp keep
                // their stored values.
                statement.step()
            }
        }
    }

    /**
     * Starts a walk at the lowest rowId. With stored rows 3, 7 and 9, this gives 3 and
     * getNextEngagementStats(3) gives 7. If 7 is deleted in the meantime,
     * getNextEngagementStats(3) gives 9, because the next row is found by rowId > rather than by
     * position.
     */
    suspend fun getFirstEngagementStats(): EngagementStats? =
        queryStats("SELECT * FROM EngagementStats ORDER BY rowId ASC LIMIT ?", 1L)

    /** The stored batch that follows the given row, or null after the last one. */
    suspend fun getNextEngagementStats(rowId: Int): EngagementStats? =
        queryStats("SELECT * FROM EngagementStats WHERE rowId > ? ORDER BY rowId ASC LIMIT 1", rowId.toLong())

    /**
     * Deletes by the entity's rowId alone; the other fields of the passed entity are ignored.
     */
    suspend fun deleteEngagementStats(stats: EngagementStats) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM EngagementStats WHERE rowId = ?").use { statement ->
                statement.bindLong(1, stats.rowId.toLong())
                statement.step()
            }
        }
    }

    /** Drops the batches whose session started before the given time (in milliseconds). */
    suspend fun deleteEngagementStatsOlderThan(timeInMillis: Long) {
        // The comparison is strict. With timeInMillis 1000, a batch whose session started at 999
        // is deleted and one that started at 1000 is kept.
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM EngagementStats WHERE sessionStartTime < ?").use { statement ->
                statement.bindLong(1, timeInMillis)
                statement.step()
            }
        }
    }
}
