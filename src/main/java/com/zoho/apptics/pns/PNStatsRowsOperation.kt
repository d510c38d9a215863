/*
 * Runs one statement over a list of PNStats row ids: id 0 deletes those rows, and any other id
 * adds one to their syncFailedCounter. The SQL is built on each call with one placeholder per list
 * entry, and the ids are bound in list order. The statement then executes in a transaction that
 * commits only if it returns.
 */
package com.zoho.apptics.pns

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Deletes the given PNStats rows, or bumps their sync failure counter, depending on [id].
 */
internal class PNStatsRowsOperation(val service: PNStatsDao_Impl, val rows: List<Int?>, val id: Int) : Callable<Unit> {
    override fun call() {
        val pnStatsDao = if (id == 0) {
            service.run {
                // Example: rows [4, 9, null] give "DELETE FROM PNStats WHERE rowId IN (?,?,?)"
                // with 4, 9 and NULL bound at 1 to 3. A NULL never matches IN, so that entry
                // deletes nothing.
                val _stringBuilder = StringBuilder()
                _stringBuilder.append("DELETE FROM PNStats WHERE rowId IN (")
                val _inputSize: Int = rows.size
                appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                val db = __db
                // The statement is compiled on each call because its placeholder count changes
                // with the list size.
                val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
                var _argIndex: Int = 1
                for (_item: Int? in rows) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, _item.toLong())
                    }
                    _argIndex++
                }
                db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        } else {
            service.run {
                val _stringBuilder = StringBuilder()
                // Each listed row goes up by exactly one even if its id appears twice in the list,
                // because IN matches a row only once.
                _stringBuilder.append("UPDATE PNStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId IN (")
                val _inputSize: Int = rows.size
                appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                val db = __db
                val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
                var _argIndex: Int = 1
                for (_item: Int? in rows) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, _item.toLong())
                    }
                    _argIndex++
                }
                db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        }
        // Both branches end in Unit, which call returns.
        return pnStatsDao
    }
}
