/*
 * Stores each feedback in FeedbackEntity and reads it back by rowId. insertAndReturnId and update
 * write whole entities through adapters that share bindFeedback. getFeedbackWithRowId maps one row
 * back, and delete removes it by rowId. Reads run read-only and writes in a transaction via
 * performSuspending on __db.
 */
package com.zoho.apptics.core.feedback

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.apptics.core.AppticsDB

/** DAO of the FeedbackEntity table. */
internal class FeedbackDao_Impl(db: AppticsDB) {
    @JvmField
    val __db: RoomDatabase = db

    /**
     * nullif turns a rowId of 0 into NULL, so a new feedback is not stored under key 0, and
     * insertAndReturnId hands back the id the row was given.
     */
    private val __insertAdapterOfFeedbackEntity = object : EntityInsertAdapter<FeedbackEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `FeedbackEntity` (`deviceRowId`,`userRowId`,`rowId`,`feedbackId`,`feedInfoJson`,`guestMam`,`syncFailedCounter`) VALUES (?,?,nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: FeedbackEntity) = bindFeedback(statement, entity)
    }

    private val __updateAdapterOfFeedbackEntity = object : EntityDeleteOrUpdateAdapter<FeedbackEntity>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `FeedbackEntity` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`feedbackId` = ?,`feedInfoJson` = ?,`guestMam` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?"

        // Placeholder 8 is the WHERE rowId. Since rowId is also written at placeholder 3 with the
        // same value, the key stays as it was.
        override fun bind(statement: SQLiteStatement, entity: FeedbackEntity) {
            bindFeedback(statement, entity)
            statement.bindLong(8, entity.rowId.toLong())
        }
    }

    /**
     * Both adapters rely on this order 1 to 7, so adding a column means changing both column lists
     * and this method together.
     */
    private fun bindFeedback(statement: SQLiteStatement, entity: FeedbackEntity) {
        statement.bindLong(1, entity.deviceRowId.toLong())
        statement.bindLong(2, entity.userRowId.toLong())
        statement.bindLong(3, entity.rowId.toLong())
        statement.bindLong(4, entity.feedbackId)
        statement.bindText(5, entity.feedInfoJson)
        statement.bindText(6, entity.guestMam)
        statement.bindLong(7, entity.syncFailedCounter.toLong())
    }

    suspend fun insertAndReturnId(feedback: FeedbackEntity): Long =
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfFeedbackEntity.insertAndReturnId(connection, feedback)
        }

    suspend fun update(feedback: FeedbackEntity) {
        performSuspending(__db, false, true) { connection ->
            __updateAdapterOfFeedbackEntity.handle(connection, feedback)
        }
    }

    suspend fun getFeedbackWithRowId(rowId: Int): FeedbackEntity? =
        performSuspending(__db, true, false) { connection ->
            connection.prepare("SELECT * FROM FeedbackEntity WHERE rowId = ?").use { statement ->
                statement.bindLong(1, rowId.toLong())
                // A rowId with no stored row gives null.
                if (statement.step()) {
                    FeedbackEntity(
                        statement.getInt(getColumnIndexOrThrow(statement, "deviceRowId")),
                        statement.getInt(getColumnIndexOrThrow(statement, "userRowId"))
                    ).apply {
                        // The this. is needed because the function's rowId parameter shadows the
                        // entity property inside apply.
                        this.rowId = statement.getInt(getColumnIndexOrThrow(statement, "rowId"))
                        feedbackId = statement.getLong(getColumnIndexOrThrow(statement, "feedbackId"))
                        feedInfoJson = statement.getText(getColumnIndexOrThrow(statement, "feedInfoJson"))
                        guestMam = statement.getText(getColumnIndexOrThrow(statement, "guestMam"))
                        syncFailedCounter = statement.getInt(getColumnIndexOrThrow(statement, "syncFailedCounter"))
                    }
                } else null
            }
        }

    /**
     * The table name is in upper case here. SQLite matches table names regardless of case, so this
     * deletes from the same FeedbackEntity table.
     */
    suspend fun delete(feedback: FeedbackEntity) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM FEEDBACKENTITY where rowId = ?").use { statement ->
                statement.bindLong(1, feedback.rowId.toLong())
                statement.step()
            }
        }
    }
}
