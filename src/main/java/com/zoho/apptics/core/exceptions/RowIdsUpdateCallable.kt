/*
 * Sets lastAttemptTimestamp for a list of CrashStats row ids in one transaction. With classId 0 it
 * also lowers retryCount; any other value changes only the timestamp.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.util.appendPlaceholders
import java.util.concurrent.Callable

internal class RowIdsUpdateCallable(
    private val crashDao:CrashDao_Impl,
    private val rowIds:List<Int?>,
    private val lastAttemptTime: Long,
    private val classId:Int):Callable<Unit>
{
    override fun call() {
        when(classId){
            0 -> {
                // retryCount drops by one but stops at 0, so 2 becomes 1 and 0 stays 0.
                val builder = StringBuilder("UPDATE CrashStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =?  WHERE rowId IN (")
                // With three ids the SQL ends in "IN (?,?,?)", and the ids bind at indexes 2, 3
                // and 4.
                appendPlaceholders(builder, rowIds.size)
                val sql = builder.append(")").toString()
                val database = crashDao.__db
                val statement = database.compileStatement(sql)
                statement.bindLong(1, lastAttemptTime)
                // Row id placeholders follow the timestamp at index 1.
                var index = 2
                for (rowId in rowIds) {
                    // A null id binds NULL, which matches no row.
                    if (rowId == null) {
                        statement.bindNull(index)
                    } else {
                        statement.bindLong(index, rowId.toLong())
                    }
                    index++
                }
                // The transaction wraps one statement, so either every listed row changes or none
                // does.
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // The DAO's setFirstAttemptTimestamp reaches this branch with classId 1.
                val builder = StringBuilder("UPDATE CrashStats SET lastAttemptTimestamp = ? WHERE rowId IN (")
                appendPlaceholders(builder, rowIds.size)
                val sql = builder.append(")").toString()
                val database = crashDao.__db
                val statement = database.compileStatement(sql)
                statement.bindLong(1, lastAttemptTime)
                var index = 2
                for (rowId in rowIds) {
                    if (rowId == null) {
                        statement.bindNull(index)
                    } else {
                        statement.bindLong(index, rowId.toLong())
                    }
                    index++
                }
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }
}
