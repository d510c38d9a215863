/*
 * Reads PNStats rows through Room's suspending connection as a read-only query outside a
 * transaction. Each column is looked up by name, so the table's column order does not matter. The
 * failure counter is set after construction because the constructor does not take it.
 */
package com.zoho.apptics.pns

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.zoho.apptics.core.AppticsDB

/** DAO of the PNStats table: push notification statuses waiting to be sent. */
internal class PNStatsDao_Impl(db: AppticsDB) {
    @JvmField
    val __db: RoomDatabase = db

    /** The stored rows with the given failure count, newest first. */
    suspend fun latestPnStats(syncFailedCounter: Int): List<PNStats> =
        performSuspending(__db, true, false) { connection ->
            connection.prepare("SELECT * FROM PNStats WHERE syncFailedCounter = ? ORDER BY timeStamp DESC").use { statement ->
                statement.bindLong(1, syncFailedCounter.toLong())
                val result = ArrayList<PNStats>()
                // step() moves to the next row and returns false after the last one, so no
                // matching rows gives an empty list.
                while (statement.step()) {
                    // isAnon is stored as an integer: any nonzero value reads as true.
                    result.add(PNStats(
                        statement.getInt(getColumnIndexOrThrow(statement, "rowId")),
                        statement.getInt(getColumnIndexOrThrow(statement, "deviceRowId")),
                        statement.getLong(getColumnIndexOrThrow(statement, "isAnon")) != 0L,
                        statement.getInt(getColumnIndexOrThrow(statement, "status")),
                        statement.getLong(getColumnIndexOrThrow(statement, "timeStamp")),
                        statement.getLong(getColumnIndexOrThrow(statement, "notificationId"))
                    ).apply {
                        this.syncFailedCounter = statement.getInt(getColumnIndexOrThrow(statement, "syncFailedCounter"))
                    })
                }
                result
            }
        }
}
