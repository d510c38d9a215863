/*
 * Runs the batch writes of NonFatalDao_Impl. These are updating a list of NonFatalStats through
 * the DAO's update adapter, deleting rows by id, and adding one to syncFailedCounter for rows by
 * id. The id branches build an IN clause with one placeholder per element, compile it on dao.__db
 * and bind the ids in order. They then execute it once inside a transaction that commits only if
 * execution returns normally.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

// classId selects the write: 0 = update entities, 1 and else = delete by row ids, 2 = bump syncFailedCounter
internal class NonFatalWriteCallable (val dao: NonFatalDao_Impl, val items: MutableList<Any?>, val classId:Int): Callable<Any?>
{
    override fun call(): Any? {
        when(classId)
        {
            0->{
                val __db = dao.__db
                // If handleMultiple throws partway, setTransactionSuccessful is skipped and
                // endTransaction rolls back the updates already made, so the list is written all
                // or nothing.
                __db.beginTransaction()
                try {
                    (dao.__updateAdapterOfNonFatalStats).handleMultiple(items as List<NonFatalStats>)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }

            }
            1->{
                val _stringBuilder: StringBuilder = newStringBuilder()
                _stringBuilder.append("DELETE FROM NonFatalStats WHERE rowId in (")
                val _inputSize: Int = items.size
                // One placeholder is added per id, comma separated, so three ids give "rowId in
                // (?,?,?)". An empty list gives "in ()", which SQLite accepts and which matches no
                // rows.
                appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                // The statement is compiled before the transaction begins. Binding indexes start
                // at 1, as SQLite requires.
                val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
                var _argIndex: Int = 1
                for (_item: Int? in items as  MutableList<Int?>) {
                    // A null id binds SQL NULL, and rowId IN (NULL) is never true, so null entries
                    // affect nothing.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, _item.toLong())
                    }
                    _argIndex++
                }
                val __db = dao.__db
                __db.beginTransaction()
                try {
                    // executeUpdateDelete returns the affected row count, which is discarded here.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }

            }
            2->{
                val _stringBuilder: StringBuilder= newStringBuilder()
                // SQLite adds 1 to the stored value, so no row is read back first and each matched
                // row gains exactly 1 per call.
                _stringBuilder.append("UPDATE NonFatalStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (")
                val _inputSize: Int = items.size
                appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
                var _argIndex: Int = 1
                for (_item: Int? in items as MutableList<Int?>) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, _item.toLong())
                    }
                    _argIndex++
                }
                val __db = dao.__db
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }

            }
            else->{
                val _stringBuilder: StringBuilder = newStringBuilder()
                _stringBuilder.append("DELETE FROM NonFatalStats WHERE rowId IN (")
                val _inputSize: Int = items.size
                appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                val _stmt: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
                var _argIndex: Int = 1
                for (_item: Int? in items as MutableList<Int?>) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, _item.toLong())
                    }
                    _argIndex++
                }
                val __db = dao.__db
                __db.beginTransaction()
                try {
                    // The statement runs once for the whole list, so all listed ids are deleted in
                    // a single execution.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        }
        // The suspend caller in the DAO ignores this value.
        return Unit
    }
}
