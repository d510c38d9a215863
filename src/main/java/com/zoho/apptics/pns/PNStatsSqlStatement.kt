/*
 * A SharedSQLiteStatement whose SQL text comes from an integer id, so one class serves many fixed
 * deletes and updates across tables. Room calls createQuery when it compiles the statement. Any id
 * outside 0 to 13 gives the PNStats timeStamp delete.
 */
package com.zoho.apptics.pns

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Shared SQL statement whose query is picked by [id].
 */
class PNStatsSqlStatement(database: RoomDatabase, val id: Int): SharedSQLiteStatement(database){
    public override fun createQuery(): String =
            when (id) {
                // Queries with ? need one value bound at index 1 before they run. Ids 1, 4, 7 and
                // 11 to 13 take no value.
                0 -> "DELETE FROM PNStats WHERE syncFailedCounter >= ?"
                1 -> "DELETE FROM ANRStats WHERE retryCount >= 5"
                2 -> "DELETE FROM CrashStats WHERE syncFailedCounter >= ?"
                // A row whose sessionStartTime is 0 is never removed by this age check.
                3 -> "DELETE FROM CrashStats WHERE sessionStartTime < ? AND sessionStartTime != 0"
                4 -> "DELETE FROM CrashStats WHERE retryCount >= 5"
                // This query uses a strict > where ids 0 and 2 use >=. With 3 bound, a
                // NonFatalStats row at 3 stays, while a CrashStats row at 3 is deleted.
                5 -> "DELETE FROM NonFatalStats WHERE syncFailedCounter > ?"
                6 -> "DELETE FROM NonFatalStats WHERE sessionStartTime < ? AND sessionStartTime != 0"
                7 -> "DELETE FROM NonFatalStats WHERE retryCount >= 5"
                8 -> "DELETE FROM AttachmentEntity WHERE feedbackRowId = ? AND syncFailedCounter >= 3"
                9 -> "DELETE FROM AttachmentEntity where feedbackRowId =?"
                10 -> "DELETE FROM FEEDBACKENTITY where rowId = ?"
                11 -> "DELETE FROM AppticsJwtInfo"
                12 -> "UPDATE AppticsUserInfo SET isCurrent = 0"
                13 -> "UPDATE AppticsUserInfo SET appticsUserId = '', appticsOrgId = '', appVersionId = ''"

                else -> "DELETE FROM PNStats WHERE timeStamp < ?"
            }
}
