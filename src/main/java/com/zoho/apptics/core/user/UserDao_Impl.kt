/*
 * Reads and writes the user rows of the local database through the Room connection API. Each query
 * or write runs inside performSuspending: reads use queryUser, row writes use the insert and
 * update adapters, and bulk changes use execute. bindUser and readUser fix the mapping between the
 * entity and its columns, and the insert and update statements depend on that mapping. At most one
 * row is meant to be current, and updateAllUsers clears the current mark on every row.
 */
package com.zoho.apptics.core.user

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zoho.apptics.core.AppticsDB

/** DAO of the AppticsUserInfo table; (userId, orgId) is unique. */
internal class UserDao_Impl(db: AppticsDB) {
    /**
     * Every read and write in this DAO goes through performSuspending on this database.
     */
    @JvmField
    val __db: RoomDatabase = db

    /**
     * Builds an insert adapter with the given conflict clause: ABORT fails when a constraint
     * clashes, and IGNORE skips the row, in which case insertAndReturnId gives -1. The nullif(?,
     * 0) turns a rowId of 0 into NULL, so SQLite assigns a fresh row id.
     */
    private fun insertAdapter(conflict: String) = object : EntityInsertAdapter<AppticsUserInfo>() {
        override fun createQuery(): String =
            "INSERT OR $conflict INTO `AppticsUserInfo` (`userId`,`appVersionId`,`isCurrent`,`rowId`,`appticsUserId`,`orgId`,`appticsOrgId`,`fromOldSDK`,`isCustomerTracked`,`userProperties`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AppticsUserInfo) = bindUser(statement, entity)
    }

    private val __insertAdapterOfAppticsUserInfo = insertAdapter("ABORT")

    private val __insertIgnoreAdapterOfAppticsUserInfo = insertAdapter("IGNORE")

    /**
     * Rewrites all ten columns of the row whose rowId equals the entity's own rowId, which means
     * rowId is set to the same value it already has.
     */
    private val __updateAdapterOfAppticsUserInfo = object : EntityDeleteOrUpdateAdapter<AppticsUserInfo>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `AppticsUserInfo` SET `userId` = ?,`appVersionId` = ?,`isCurrent` = ?,`rowId` = ?,`appticsUserId` = ?,`orgId` = ?,`appticsOrgId` = ?,`fromOldSDK` = ?,`isCustomerTracked` = ?,`userProperties` = ? WHERE `rowId` = ?"

        override fun bind(statement: SQLiteStatement, entity: AppticsUserInfo) {
            bindUser(statement, entity)
            // Parameters 1 to 10 come from bindUser, and parameter 11 is the rowId in the WHERE
            // clause.
            statement.bindLong(11, entity.rowId.toLong())
        }
    }

    /**
     * The positions must match the column order in both the insert and update statements, with
     * position 4 as rowId. Booleans are stored as 1 or 0, and only userProperties may be bound as
     * NULL.
     */
    private fun bindUser(statement: SQLiteStatement, entity: AppticsUserInfo) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.appVersionId)
        statement.bindLong(3, if (entity.isCurrent) 1L else 0L)
        statement.bindLong(4, entity.rowId.toLong())
        statement.bindText(5, entity.appticsUserId)
        statement.bindText(6, entity.orgId)
        statement.bindText(7, entity.appticsOrgId)
        statement.bindLong(8, if (entity.fromOldSDK) 1L else 0L)
        statement.bindLong(9, if (entity.isCustomerTracked) 1L else 0L)
        val userProperties = entity.userProperties
        if (userProperties == null) statement.bindNull(10) else statement.bindText(10, userProperties)
    }

    /**
     * Columns are looked up by name, so SELECT * maps correctly in any column order. Any nonzero
     * value reads back as true.
     */
    private fun readUser(statement: SQLiteStatement): AppticsUserInfo =
        AppticsUserInfo(
            statement.getText(getColumnIndexOrThrow(statement, "userId")),
            statement.getText(getColumnIndexOrThrow(statement, "appVersionId")),
            statement.getLong(getColumnIndexOrThrow(statement, "isCurrent")) != 0L
        ).apply {
            rowId = statement.getInt(getColumnIndexOrThrow(statement, "rowId"))
            appticsUserId = statement.getText(getColumnIndexOrThrow(statement, "appticsUserId"))
            orgId = statement.getText(getColumnIndexOrThrow(statement, "orgId"))
            appticsOrgId = statement.getText(getColumnIndexOrThrow(statement, "appticsOrgId"))
            fromOldSDK = statement.getLong(getColumnIndexOrThrow(statement, "fromOldSDK")) != 0L
            isCustomerTracked = statement.getLong(getColumnIndexOrThrow(statement, "isCustomerTracked")) != 0L
            val index = getColumnIndexOrThrow(statement, "userProperties")
            userProperties = if (statement.isNull(index)) null else statement.getText(index)
        }

    /** Runs sql with the given values bound in order and maps the first row, or gives null. */
    private suspend fun queryUser(sql: String, vararg args: Any?): AppticsUserInfo? =
        performSuspending(__db, true, false) { connection ->
            connection.prepare(sql).use { statement ->
                args.forEachIndexed { i, arg ->
                    when (arg) {
                        // Arguments bind to positions 1, 2 and onward in order: null binds NULL,
                        // an Int binds as a long, and anything else binds as its text. For
                        // example, getAnonymousUser binds 1 and 0 as longs, and getNonSyncedUser
                        // binds the text "".
                        null -> statement.bindNull(i + 1)
                        is Int -> statement.bindLong(i + 1, arg.toLong())
                        else -> statement.bindText(i + 1, arg.toString())
                    }
                }
                // Only the first row is read, and a query that returns no rows gives null.
                if (statement.step()) readUser(statement) else null
            }
        }

    /**
     * Runs a statement that returns no rows: one step executes it, and use closes the statement
     * afterwards.
     */
    private fun execute(connection: SQLiteConnection, sql: String) {
        connection.prepare(sql).use { it.step() }
    }

    /**
     * With a null orgId, the bound NULL makes orgId = ? never true in SQL, so no row is found.
     */
    suspend fun getUserWithId(userId: String, orgId: String?): AppticsUserInfo? =
        queryUser("SELECT * FROM AppticsUserInfo WHERE userId = ? AND orgId = ?", userId, orgId)

    suspend fun getUserWithRowId(rowId: Int): AppticsUserInfo? =
        queryUser("SELECT * FROM AppticsUserInfo WHERE rowId = ?", rowId)

    /** The current user that is tracked without its identity. */
    suspend fun getAnonymousUser(): AppticsUserInfo? =
        queryUser("SELECT * FROM AppticsUserInfo WHERE isCurrent = ? AND isCustomerTracked = ? LIMIT 1", 1, 0)

    /** The current user that the server has not registered yet. */
    suspend fun getNonSyncedUser(): AppticsUserInfo? =
        queryUser("SELECT * FROM AppticsUserInfo WHERE isCurrent = ? AND appticsUserId = ? LIMIT 1", 1, "")

    /**
     * Without an ORDER BY, SQLite decides which row comes first if several rows are marked
     * current.
     */
    suspend fun currentUser(): AppticsUserInfo? =
        queryUser("SELECT * FROM AppticsUserInfo WHERE isCurrent = ? LIMIT 1", 1)

    /**
     * Matches on rowId, so a user whose rowId is not in the table changes nothing.
     */
    suspend fun update(user: AppticsUserInfo) {
        performSuspending(__db, false, true) { connection ->
            __updateAdapterOfAppticsUserInfo.handle(connection, user)
        }
    }

    /** Inserts the user unless its (userId, orgId) pair is stored; gives the row id or -1. */
    suspend fun addUserIfNotAvailable(user: AppticsUserInfo): Int =
        performSuspending(__db, false, true) { connection ->
            __insertIgnoreAdapterOfAppticsUserInfo.insertAndReturnId(connection, user).toInt()
        }

    /**
     * Stores the user under the row that already holds its (userId, orgId) pair, or inserts it;
     * gives the row id.
     */
    suspend fun updateWithAnonymousRowIdCheck(user: AppticsUserInfo): Int {
        // Looks up the row by the (userId, orgId) pair first, so a user that is already stored
        // keeps its row rather than getting a new one.
        val stored = getUserWithId(user.userId, user.orgId)
        return if (stored != null) {
            // The stored row id is copied onto user before update, because update matches on
            // rowId.
            user.rowId = stored.rowId
            update(user)
            stored.rowId
        } else {
            // When the pair is not stored, the row is inserted with ABORT, and the new row id is
            // returned.
            performSuspending(__db, false, true) { connection ->
                __insertAdapterOfAppticsUserInfo.insertAndReturnId(connection, user).toInt()
            }
        }
    }

    /**
     * Afterwards no row is current until one is written with isCurrent set.
     */
    suspend fun updateAllUsers() {
        performSuspending(__db, false, true) { execute(it, "UPDATE AppticsUserInfo SET isCurrent = 0") }
    }

    /**
     * Every row is kept; only the server ids and the app version are blanked to empty strings. An
     * empty appticsUserId is what getNonSyncedUser searches for.
     */
    suspend fun deleteAllUserInfo() {
        performSuspending(__db, false, true) {
            execute(it, "UPDATE AppticsUserInfo SET appticsUserId = '', appticsOrgId = '', appVersionId = ''")
        }
    }
}
