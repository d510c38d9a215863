/*
 * Maps a Room cursor into one of three result shapes for NonFatalDao_Impl. The shapes are a list
 * of nullable Ints from the first column, a list of ExceptionGroups built from the first three
 * columns by position, and a single NonFatalStats read by column name. Every branch closes the
 * cursor and releases the statement in a finally block, so an instance can run only once and its
 * statement must not be touched afterwards. The DAO picks classId to match the shape its SELECT
 * produces.
 */
package com.zoho.apptics.core.exceptions

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

// classId selects the result: 0 = list of ids, 1 = exception groups, otherwise a single NonFatalStats row
internal class NonFatalQueryCallable (val dao: NonFatalDao_Impl, val statement: RoomSQLiteQuery, val classId:Int): Callable<Any?> {

    /**
     * The return type is Any? because the shape depends on classId. Each DAO method casts the
     * result, so pairing the wrong classId with a cast fails with ClassCastException at the
     * caller.
     */
    override fun call():Any? {
        when(classId){
            0->{
                val _cursor: Cursor = query(dao.__db, statement, false, null)
                try {
                    // Capacity is preset to the row count. Only column 0 is read.
                    val _result: MutableList<Int?> = ArrayList<Int?>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmp: Int?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getInt(0)
                        }
                        _result.add(_tmp)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Release returns the pooled RoomSQLiteQuery after the cursor is closed, even
                    // when reading has thrown.
                    statement.release()
                }
            }
            1->{
                val _cursor: Cursor = query(dao.__db, statement, false, null)
                try {
                    // Columns are read by index 0, 1 and 2, not by name, and none is null-checked,
                    // so the query must list them in ExceptionGroups' constructor order.
                    val _result: MutableList<ExceptionGroups> = ArrayList<ExceptionGroups>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: ExceptionGroups
                        val _tmpGroupId: Int
                        _tmpGroupId = _cursor.getInt(0)
                        val _tmpCount: Int
                        _tmpCount = _cursor.getInt(1)
                        val _tmpFirstAttemptedTimeStamp: Long
                        _tmpFirstAttemptedTimeStamp = _cursor.getLong(2)
                        _item = ExceptionGroups(_tmpGroupId,_tmpCount,_tmpFirstAttemptedTimeStamp)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
            else->{
                val _cursor: Cursor = query(dao.__db, statement, false, null)
                try {
                    // Indices are looked up by name, so SELECT * works whatever the table's column
                    // order is. A missing column throws IllegalArgumentException before any row is
                    // read.
                    val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(_cursor, "deviceRowId")
                    val _cursorIndexOfUserRowId: Int = getColumnIndexOrThrow(_cursor, "userRowId")
                    val _cursorIndexOfSessionId: Int = getColumnIndexOrThrow(_cursor, "sessionId")
                    val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "rowId")
                    val _cursorIndexOfNonFatalJson: Int = getColumnIndexOrThrow(_cursor, "nonFatalJson")
                    val _cursorIndexOfSyncFailedCounter: Int = getColumnIndexOrThrow(_cursor,
                            "syncFailedCounter")
                    val _cursorIndexOfSessionStartTime: Int = getColumnIndexOrThrow(_cursor,
                            "sessionStartTime")
                    val _cursorIndexOfRetryCount: Int = getColumnIndexOrThrow(_cursor, "retryCount")
                    val _cursorIndexOfFirstAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor,
                            "firstAttemptTimestamp")
                    val _cursorIndexOfLastAttemptTimestamp: Int = getColumnIndexOrThrow(_cursor,
                            "lastAttemptTimestamp")
                    val _result: NonFatalStats?
                    if (_cursor.moveToFirst()) {
                        val _tmpDeviceRowId: Int
                        _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId)
                        val _tmpUserRowId: Int
                        _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId)
                        val _tmpSessionId: Long
                        _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId)
                        // The constructor takes the device, user and session values; the remaining
                        // fields are assigned one by one afterwards.
                        _result = NonFatalStats(_tmpDeviceRowId,_tmpUserRowId,_tmpSessionId)
                        val _tmpRowId: Int
                        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
                        _result.rowId = _tmpRowId
                        val _tmpNonFatalJson: String?
                        if (_cursor.isNull(_cursorIndexOfNonFatalJson)) {
                            _tmpNonFatalJson = null
                        } else {
                            _tmpNonFatalJson = _cursor.getString(_cursorIndexOfNonFatalJson)
                        }
                        // A NULL nonFatalJson column makes the !! throw NullPointerException,
                        // which leaves call after the finally block has run.
                        _result.nonFatalJson = _tmpNonFatalJson!!
                        val _tmpSyncFailedCounter: Int
                        _tmpSyncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter)
                        _result.syncFailedCounter = _tmpSyncFailedCounter
                        val _tmpSessionStartTime: Long
                        _tmpSessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime)
                        _result.sessionStartTime = _tmpSessionStartTime
                        val _tmpRetryCount: Int
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount)
                        _result.retryCount = _tmpRetryCount
                        val _tmpFirstAttemptTimestamp: Long
                        _tmpFirstAttemptTimestamp = _cursor.getLong(_cursorIndexOfFirstAttemptTimestamp)
                        _result.firstAttemptTimestamp = _tmpFirstAttemptTimestamp
                        val _tmpLastAttemptTimestamp: Long
                        _tmpLastAttemptTimestamp = _cursor.getLong(_cursorIndexOfLastAttemptTimestamp)
                        _result.lastAttemptTimestamp = _tmpLastAttemptTimestamp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    statement.release()
                }

            }

        }
    }
}
