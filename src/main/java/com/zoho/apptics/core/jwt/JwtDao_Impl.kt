/*
 * Keeps one bearer token record per mappedDeviceId in AppticsJwtInfo. putJwtInfo writes through an
 * INSERT OR REPLACE adapter, updateJwtInfo rewrites the row with the same mappedDeviceId,
 * getJwtInfo reads it back, and deleteAllJwt clears every token. Both write adapters share
 * bindJwtInfo, which flattens mappedUserIds into a comma-joined string that getJwtInfo splits
 * again.
 */
package com.zoho.apptics.core.jwt

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.apptics.core.AppticsDB

/**
 * DAO of the AppticsJwtInfo table: one bearer token per mapped device id. mappedUserIds is kept as
 * one comma-joined string.
 */
internal class JwtDao_Impl(db: AppticsDB) {
    @JvmField
    val __db: RoomDatabase = db

    /**
     * With OR REPLACE, a row that clashes with a stored row on a unique column replaces that row
     * instead of making the insert fail.
     */
    private val __insertAdapterOfAppticsJwtInfo = object : EntityInsertAdapter<AppticsJwtInfo>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `AppticsJwtInfo` (`mappedDeviceId`,`authToken`,`fetchedTimeInMillis`,`isAnonymous`,`anonymousIdTime`,`mappedIdForRefresh`,`mappedUserIds`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AppticsJwtInfo) = bindJwtInfo(statement, entity)
    }

    /**
     * Matches on mappedDeviceId. Placeholder 8 carries the same value bound at 1, so the key is
     * kept.
     */
    private val __updateAdapterOfAppticsJwtInfo = object : EntityDeleteOrUpdateAdapter<AppticsJwtInfo>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `AppticsJwtInfo` SET `mappedDeviceId` = ?,`authToken` = ?,`fetchedTimeInMillis` = ?,`isAnonymous` = ?,`anonymousIdTime` = ?,`mappedIdForRefresh` = ?,`mappedUserIds` = ? WHERE `mappedDeviceId` = ?"

        override fun bind(statement: SQLiteStatement, entity: AppticsJwtInfo) {
            bindJwtInfo(statement, entity)
            statement.bindText(8, entity.mappedDeviceId)
        }
    }

    private fun bindJwtInfo(statement: SQLiteStatement, entity: AppticsJwtInfo) {
        statement.bindText(1, entity.mappedDeviceId)
        statement.bindText(2, entity.authToken)
        statement.bindLong(3, entity.fetchedTimeInMillis)
        statement.bindLong(4, if (entity.isAnonymous) 1L else 0L)
        statement.bindLong(5, entity.anonymousIdTime)
        statement.bindText(6, entity.mappedIdForRefresh)
        // The ids are joined with commas: [a, b] is stored as "a,b" and an empty list as an empty
        // string.
        statement.bindText(7, entity.mappedUserIds.joinToString(","))
    }

    suspend fun getJwtInfo(mappedDeviceId: String): AppticsJwtInfo? =
        performSuspending(__db, true, false) { connection ->
            connection.prepare("SELECT * FROM AppticsJwtInfo WHERE mappedDeviceId = ?").use { statement ->
                statement.bindText(1, mappedDeviceId)
                // A device with no stored token gives null.
                if (statement.step()) {
                    AppticsJwtInfo(
                        statement.getText(getColumnIndexOrThrow(statement, "mappedDeviceId")),
                        statement.getText(getColumnIndexOrThrow(statement, "authToken")),
                        statement.getLong(getColumnIndexOrThrow(statement, "fetchedTimeInMillis")),
                        statement.getLong(getColumnIndexOrThrow(statement, "isAnonymous")) != 0L
                    ).apply {
                        anonymousIdTime = statement.getLong(getColumnIndexOrThrow(statement, "anonymousIdTime"))
                        mappedIdForRefresh = statement.getText(getColumnIndexOrThrow(statement, "mappedIdForRefresh"))
                        // Splitting "a,b" gives [a, b]. Splitting an empty string gives one empty
                        // element, which the filter drops, so an empty list reads back as empty.
                        // Any empty id inside a stored list is dropped the same way.
                        mappedUserIds = statement.getText(getColumnIndexOrThrow(statement, "mappedUserIds"))
                            .split(",").filter { it.isNotEmpty() }.toCollection(ArrayList())
                    }
                } else null
            }
        }

    suspend fun putJwtInfo(jwtInfo: AppticsJwtInfo) {
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfAppticsJwtInfo.insert(connection, jwtInfo)
        }
    }

    suspend fun updateJwtInfo(jwtInfo: AppticsJwtInfo) {
        performSuspending(__db, false, true) { connection ->
            __updateAdapterOfAppticsJwtInfo.handle(connection, jwtInfo)
        }
    }

    /**
     * Removes every token, so getJwtInfo gives null for any device afterwards.
     */
    suspend fun deleteAllJwt() {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM AppticsJwtInfo").use { it.step() }
        }
    }
}
