/*
 * Keeps the attachment rows of each stored feedback, grouped by feedbackRowId. New attachments go
 * in as a list through the insert adapter, a changed one is written back through the update
 * adapter, and getAttachments reads all rows of one feedback. Rows are removed one at a time by
 * rowId, by feedback once they have failed three or more times, or all at once for a feedback with
 * clearTable. Reads run read-only and writes in a transaction via performSuspending on __db.
 */
package com.zoho.apptics.core.feedback

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.apptics.core.AppticsDB

/** DAO of the AttachmentEntity table: the files of each stored feedback. */
internal class AttachmentDao_Impl(db: AppticsDB) {
    @JvmField
    val __db: RoomDatabase = db

    /**
     * nullif makes a rowId of 0 NULL, so an attachment that was never stored is inserted as a new
     * row rather than under key 0.
     */
    private val __insertAdapterOfAttachmentEntity = object : EntityInsertAdapter<AttachmentEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `AttachmentEntity` (`feedbackRowId`,`rowId`,`fileUri`,`isLogFile`,`isDiagnosticsFile`,`isImageFile`,`syncFailedCounter`) VALUES (?,nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) = bindAttachment(statement, entity)
    }

    /**
     * Writes back all columns of the attachment with the same rowId. Placeholder 8 is the WHERE
     * key, bound after bindAttachment.
     */
    private val __updateAdapterOfAttachmentEntity = object : EntityDeleteOrUpdateAdapter<AttachmentEntity>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `AttachmentEntity` SET `feedbackRowId` = ?,`rowId` = ?,`fileUri` = ?,`isLogFile` = ?,`isDiagnosticsFile` = ?,`isImageFile` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?"

        override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
            bindAttachment(statement, entity)
            statement.bindLong(8, entity.rowId.toLong())
        }
    }

    /**
     * Order 1 to 7 matches both column lists. The three kind flags are stored as 1 or 0, and
     * getAttachments reads any nonzero value as true.
     */
    private fun bindAttachment(statement: SQLiteStatement, entity: AttachmentEntity) {
        statement.bindLong(1, entity.feedbackRowId.toLong())
        statement.bindLong(2, entity.rowId.toLong())
        statement.bindText(3, entity.fileUri)
        statement.bindLong(4, if (entity.isLogFile) 1L else 0L)
        statement.bindLong(5, if (entity.isDiagnosticsFile) 1L else 0L)
        statement.bindLong(6, if (entity.isImageFile) 1L else 0L)
        statement.bindLong(7, entity.syncFailedCounter.toLong())
    }

    /**
     * Every attachment in the list is inserted within the one transaction this call opens; an
     * empty list writes nothing.
     */
    suspend fun insertAttachments(attachments: List<AttachmentEntity>) {
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfAttachmentEntity.insert(connection, attachments)
        }
    }

    suspend fun update(attachment: AttachmentEntity) {
        performSuspending(__db, false, true) { connection ->
            __updateAdapterOfAttachmentEntity.handle(connection, attachment)
        }
    }

    /**
     * Deletes by rowId alone; the other fields of the passed attachment are not checked.
     */
    suspend fun delete(attachment: AttachmentEntity) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM AttachmentEntity WHERE rowId = ?").use { statement ->
                statement.bindLong(1, attachment.rowId.toLong())
                statement.step()
            }
        }
    }

    /**
     * Gives every attachment of the feedback in the order SQLite returns them. A feedback with
     * none gives an empty list, never null.
     */
    suspend fun getAttachments(feedbackRowId: Int): List<AttachmentEntity> =
        performSuspending(__db, true, false) { connection ->
            connection.prepare("SELECT * FROM AttachmentEntity WHERE feedbackRowId = ?").use { statement ->
                statement.bindLong(1, feedbackRowId.toLong())
                val result = ArrayList<AttachmentEntity>()
                while (statement.step()) {
                    result.add(AttachmentEntity(statement.getInt(getColumnIndexOrThrow(statement, "feedbackRowId"))).apply {
                        rowId = statement.getInt(getColumnIndexOrThrow(statement, "rowId"))
                        fileUri = statement.getText(getColumnIndexOrThrow(statement, "fileUri"))
                        isLogFile = statement.getLong(getColumnIndexOrThrow(statement, "isLogFile")) != 0L
                        isDiagnosticsFile = statement.getLong(getColumnIndexOrThrow(statement, "isDiagnosticsFile")) != 0L
                        isImageFile = statement.getLong(getColumnIndexOrThrow(statement, "isImageFile")) != 0L
                        syncFailedCounter = statement.getInt(getColumnIndexOrThrow(statement, "syncFailedCounter"))
                    })
                }
                result
            }
        }

    /** Drops the feedback's attachments that failed three times or more. */
    suspend fun deleteAttachmentsWithFailureThreshold(feedbackRowId: Int) {
        // With the threshold at 3, an attachment with syncFailedCounter 2 is kept and one with 3
        // or more is deleted. Rows of other feedbacks are untouched.
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM AttachmentEntity WHERE feedbackRowId = ? AND syncFailedCounter >= 3").use { statement ->
                statement.bindLong(1, feedbackRowId.toLong())
                statement.step()
            }
        }
    }

    /** Drops every attachment of the feedback. */
    suspend fun clearTable(feedbackRowId: Int) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM AttachmentEntity where feedbackRowId =?").use { statement ->
                statement.bindLong(1, feedbackRowId.toLong())
                statement.step()
            }
        }
    }
}
