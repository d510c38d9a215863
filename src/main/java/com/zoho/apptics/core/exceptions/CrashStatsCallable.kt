/*
 * Runs one batch write on CrashStats inside a transaction, chosen by classId. With 0 it updates
 * whole CrashStats entities through the DAO's update adapter. With 1 it adds one to
 * syncFailedCounter for the listed row ids, and with any other value it deletes the listed row
 * ids.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.util.appendPlaceholders
import java.util.concurrent.Callable

// classId 0 updates the given CrashStats rows; otherwise the list holds row ids.
internal class CrashStatsCallable(private val crashDao: CrashDao_Impl, private val crashes: List<*>, private val classId:Int): Callable<Unit>{
    override fun call() {
        when(classId){
            0 -> {
                val database = crashDao.__db
                database.beginTransaction()
                try {
                    // The list must hold CrashStats; the unchecked cast fails only when an element
                    // is read.
                    crashDao.__updateAdapterOfCrashStats.handleMultiple(crashes as List<CrashStats>)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            1 -> {
                val builder = StringBuilder("UPDATE CrashStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (")
                // appendPlaceholders writes one ? per item, so three ids give "IN (?,?,?)" bound
                // at indexes 1 to 3.
                appendPlaceholders(builder, crashes.size)
                val sql = builder.append(")").toString()
                val database = crashDao.__db
                val statement = database.compileStatement(sql)
                var index = 1
                for (item in crashes) {
                    // Each item must be an Int or null, and any other type throws
                    // ClassCastException. A null binds NULL, which rowId IN never matches.
                    val rowId = item as Int?
                    if (rowId == null) {
                        statement.bindNull(index)
                    } else {
                        statement.bindLong(index, rowId.toLong())
                    }
                    index++
                }
                // The statement is compiled and bound before the transaction starts; only the
                // execution runs inside it.
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // Binding is the same as in the increment branch, but matched rows are removed.
                val builder = StringBuilder("DELETE FROM CrashStats WHERE rowId IN (")
                appendPlaceholders(builder, crashes.size)
                val sql = builder.append(")").toString()
                val database = crashDao.__db
                val statement = database.compileStatement(sql)
                var index = 1
                for (item in crashes) {
                    val rowId = item as Int?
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
