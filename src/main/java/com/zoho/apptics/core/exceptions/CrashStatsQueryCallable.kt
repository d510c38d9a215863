/*
 * Turns a RoomSQLiteQuery into a result for CrashDao_Impl, with classId choosing how the cursor is
 * read: a list of ExceptionGroups, the first CrashStats or null, a list of CrashStats, or one Int.
 * Every branch opens the cursor with query and then, in finally, closes it and releases the
 * RoomSQLiteQuery. A query object therefore serves one call only and must not be used again. The
 * caller casts the Any? result to the type its classId yields.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

// classId 0: exception groups, 1: first matching crash, 2: all matching crashes, otherwise a single int.
internal class CrashStatsQueryCallable(
    private val crashDao: CrashDao_Impl,
    private val statement: RoomSQLiteQuery,
    private val classId: Int
) : Callable<Any?> {
    override fun call(): Any? {
        return when (classId) {
            0 -> {
                val cursor = query(crashDao.__db, statement, false, null)
                try {
                    // cursor.count only sizes the list, and an empty result gives an empty list.
                    val list = ArrayList<ExceptionGroups>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Columns are read by position 0 to 2, in the order of groupedCrashStats'
                        // SELECT.
                        val first = cursor.getInt(0)
                        val second = cursor.getInt(1)
                        val third = cursor.getLong(2)
                        list.add(ExceptionGroups(first, second, third))
                    }
                    list
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            1 -> {
                val cursor = query(crashDao.__db, statement, false, null)
                try {
                    // Indexes are looked up by name, so SELECT * works whatever the column order.
                    // A missing column throws IllegalArgumentException.
                    val deviceRowIdIndex = getColumnIndexOrThrow(cursor, "deviceRowId")
                    val userRowIdIndex = getColumnIndexOrThrow(cursor, "userRowId")
                    val rowIdIndex = getColumnIndexOrThrow(cursor, "rowId")
                    val crashJsonIndex = getColumnIndexOrThrow(cursor, "crashJson")
                    val syncFailedCounterIndex = getColumnIndexOrThrow(cursor, "syncFailedCounter")
                    val sessionStartTimeIndex = getColumnIndexOrThrow(cursor, "sessionStartTime")
                    val retryCountIndex = getColumnIndexOrThrow(cursor, "retryCount")
                    val firstAttemptTimestampIndex = getColumnIndexOrThrow(cursor, "firstAttemptTimestamp")
                    val lastAttemptTimestampIndex = getColumnIndexOrThrow(cursor, "lastAttemptTimestamp")
                    var result: CrashStats? = null
                    // Only the first row is read, and with no row the result stays null.
                    if (cursor.moveToFirst()) {
                        // The constructor takes the device and user row ids, and every other field
                        // is set after it.
                        val stats = CrashStats(cursor.getInt(deviceRowIdIndex), cursor.getInt(userRowIdIndex))
                        stats.rowId = cursor.getInt(rowIdIndex)
                        val crashJson: String? =
                            if (cursor.isNull(crashJsonIndex)) null else cursor.getString(crashJsonIndex)
                        // A NULL crashJson makes !! throw NullPointerException, and finally still
                        // closes the cursor and releases the query.
                        stats.crashJson = crashJson!!
                        stats.syncFailedCounter = cursor.getInt(syncFailedCounterIndex)
                        stats.sessionStartTime = cursor.getLong(sessionStartTimeIndex)
                        stats.retryCount = cursor.getInt(retryCountIndex)
                        stats.firstAttemptTimestamp = cursor.getLong(firstAttemptTimestampIndex)
                        stats.lastAttemptTimestamp = cursor.getLong(lastAttemptTimestampIndex)
                        result = stats
                    }
                    result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            2 -> {
                val cursor = query(crashDao.__db, statement, false, null)
                try {
                    val deviceRowIdIndex = getColumnIndexOrThrow(cursor, "deviceRowId")
                    val userRowIdIndex = getColumnIndexOrThrow(cursor, "userRowId")
                    val rowIdIndex = getColumnIndexOrThrow(cursor, "rowId")
                    val crashJsonIndex = getColumnIndexOrThrow(cursor, "crashJson")
                    val syncFailedCounterIndex = getColumnIndexOrThrow(cursor, "syncFailedCounter")
                    val sessionStartTimeIndex = getColumnIndexOrThrow(cursor, "sessionStartTime")
                    val retryCountIndex = getColumnIndexOrThrow(cursor, "retryCount")
                    val firstAttemptTimestampIndex = getColumnIndexOrThrow(cursor, "firstAttemptTimestamp")
                    val lastAttemptTimestampIndex = getColumnIndexOrThrow(cursor, "lastAttemptTimestamp")
                    // This is the same mapping as classId 1, but every row becomes a new
                    // CrashStats, kept in cursor order.
                    val list = ArrayList<CrashStats>(cursor.count)
                    while (cursor.moveToNext()) {
                        val stats = CrashStats(cursor.getInt(deviceRowIdIndex), cursor.getInt(userRowIdIndex))
                        stats.rowId = cursor.getInt(rowIdIndex)
                        val crashJson: String? =
                            if (cursor.isNull(crashJsonIndex)) null else cursor.getString(crashJsonIndex)
                        stats.crashJson = crashJson!!
                        stats.syncFailedCounter = cursor.getInt(syncFailedCounterIndex)
                        stats.sessionStartTime = cursor.getLong(sessionStartTimeIndex)
                        stats.retryCount = cursor.getInt(retryCountIndex)
                        stats.firstAttemptTimestamp = cursor.getLong(firstAttemptTimestampIndex)
                        stats.lastAttemptTimestamp = cursor.getLong(lastAttemptTimestampIndex)
                        list.add(stats)
                    }
                    list
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            else -> {
                val cursor = query(crashDao.__db, statement, false, null)
                try {
                    // The result is null when there is no row or the first column is NULL.
                    // COUNT(*) always returns one row with a number, so countCrashStats gets a
                    // value.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }
    }
}
