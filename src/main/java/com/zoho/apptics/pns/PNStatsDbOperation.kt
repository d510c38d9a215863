/*
 * Runs one Room DAO action as a Callable, and an integer id both picks the action and decides how
 * the untyped dao and statement are cast. The read branches run a RoomSQLiteQuery, map each cursor
 * row into an entity by column name, and release the query in a finally block. The write branches
 * wrap one insertion or update adapter call in a transaction that commits only if the call
 * returns. A dao of the wrong type for its id throws ClassCastException before any database work
 * starts. The caller builds the query, and this class releases it.
 */
package com.zoho.apptics.pns

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import com.zoho.apptics.core.exceptions.ANRDao_Impl
import com.zoho.apptics.core.exceptions.ANRStats
import com.zoho.apptics.core.exceptions.CrashDao_Impl
import com.zoho.apptics.core.exceptions.CrashStats
import com.zoho.apptics.core.exceptions.NonFatalDao_Impl
import com.zoho.apptics.core.exceptions.NonFatalStats
import com.zoho.apptics.core.jwt.AppticsJwtInfo
import java.util.concurrent.Callable
import com.zoho.apptics.core.jwt.JwtDao_Impl

/**
 * Runs one of several DAO queries, inserts or updates, picked by [id].
 */
class PNStatsDbOperation(val id: Int, val dao: Any, val statement: Any) : Callable<Any?> {
    /**
     * The id decides the types of dao and statement. Ids 0, 1 and anything else read through a
     * RoomSQLiteQuery, while 2 to 5 write inside a transaction. The result is a list, a new row
     * id, one row or null, or Unit.
     */
    override fun call(): Any? = if (id == 0) {
        (dao as PNStatsDao_Impl).run {
            val _db = __db
            val _query = statement as RoomSQLiteQuery
            // The cursor is closed by use below, and the query object is released by the outer
            // finally, so both are freed even when a column lookup throws.
            val _cursor = _db.query(_query)
            try {
                _cursor.use {
                        // Column indexes are looked up once by name, before the loop.
                        // getColumnIndexOrThrow throws IllegalArgumentException if the result
                        // lacks any of these columns, so the SELECT must return all seven.
                        val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(it, "rowId")
                        val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(it, "deviceRowId")
                        val _cursorIndexOfIsAnon: Int = getColumnIndexOrThrow(it, "isAnon")
                        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(it, "status")
                        val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(it, "timeStamp")
                        val _cursorIndexOfNotificationId: Int = getColumnIndexOrThrow(it, "notificationId")
                        val _cursorIndexOfSyncFailedCounter: Int = getColumnIndexOrThrow(it, "syncFailedCounter")
                        // The list is presized to the row count. An empty result gives an empty
                        // list, never null.
                        val _result: MutableList<PNStats> = ArrayList(it.getCount())
                        while (it.moveToNext()) {
                            val _item: PNStats
                            val _tmpRowId: Int
                            _tmpRowId = it.getInt(_cursorIndexOfRowId)
                            val _tmpDeviceRowId: Int
                            _tmpDeviceRowId = it.getInt(_cursorIndexOfDeviceRowId)
                            val _tmpIsAnon: Boolean
                            val _tmp: Int
                            _tmp = it.getInt(_cursorIndexOfIsAnon)
                            // isAnon is stored as an integer, and any non-zero value maps to true:
                            // 0 gives false, while 1 or 2 give true.
                            _tmpIsAnon = _tmp != 0
                            val _tmpStatus: Int
                            _tmpStatus = it.getInt(_cursorIndexOfStatus)
                            val _tmpTimeStamp: Long
                            _tmpTimeStamp = it.getLong(_cursorIndexOfTimeStamp)
                            val _tmpNotificationId: Long
                            _tmpNotificationId = it.getLong(_cursorIndexOfNotificationId)
                            // Six fields go through the constructor. syncFailedCounter is set
                            // afterwards on the built item, so it must stay a mutable property of
                            // PNStats.
                            _item = PNStats(_tmpRowId,_tmpDeviceRowId,_tmpIsAnon,_tmpStatus,_tmpTimeStamp,_tmpNotificationId)
                            val _tmpSyncFailedCounter: Int
                            _tmpSyncFailedCounter = it.getInt(_cursorIndexOfSyncFailedCounter)
                            _item.syncFailedCounter = _tmpSyncFailedCounter
                            _result.add(_item)
                        }
                         // The list becomes the value of use, then of run, and finally of call.
                         _result
                    }
            } finally {
                // release hands the query back to Room for reuse, so the caller must not touch the
                // statement after call returns.
                _query.release()
            }
        }
    }else if(id == 1){
        (dao as ANRDao_Impl).run {
            val _db = __db
            val _query = statement as RoomSQLiteQuery
            val _cursor = _db.query(_query)
            try {
                _cursor.use {
                        // The ANR read maps ten columns. Only deviceRowId, userRowId and timeStamp
                        // go through the ANRStats constructor, and the rest are assigned
                        // afterwards.
                        val _cursorIndexOfDeviceRowId: Int = getColumnIndexOrThrow(it, "deviceRowId")
                        val _cursorIndexOfUserRowId: Int = getColumnIndexOrThrow(it, "userRowId")
                        val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(it, "timeStamp")
                        val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(it, "rowId")
                        val _cursorIndexOfAnrJson: Int = getColumnIndexOrThrow(it, "anrJson")
                        val _cursorIndexOfSyncFailedCounter: Int = getColumnIndexOrThrow(it, "syncFailedCounter")
                        val _cursorIndexOfSessionStartTime: Int = getColumnIndexOrThrow(it, "sessionStartTime")
                        val _cursorIndexOfRetryCount: Int = getColumnIndexOrThrow(it, "retryCount")
                        val _cursorIndexOfFirstAttemptTimestamp: Int = getColumnIndexOrThrow(it, "firstAttemptTimestamp")
                        val _cursorIndexOfLastAttemptTimestamp: Int = getColumnIndexOrThrow(it, "lastAttemptTimestamp")
                        val _result: MutableList<ANRStats> = ArrayList(it.getCount())
                        while (it.moveToNext()) {
                            val _item: ANRStats
                            val _tmpDeviceRowId: Int
                            _tmpDeviceRowId = it.getInt(_cursorIndexOfDeviceRowId)
                            val _tmpUserRowId: Int
                            _tmpUserRowId = it.getInt(_cursorIndexOfUserRowId)
                            val _tmpTimestamp: Long
                            _tmpTimestamp = it.getLong(_cursorIndexOfTimestamp)
                            _item = ANRStats(_tmpDeviceRowId,_tmpUserRowId,_tmpTimestamp)
                            val _tmpRowId: Int
                            _tmpRowId = it.getInt(_cursorIndexOfRowId)
                            _item.rowId = _tmpRowId
                            val _tmpAnrJson: String
                            // The value is assigned to a non-null String, so a NULL anrJson throws
                            // NullPointerException here instead of becoming a null field.
                            _tmpAnrJson = it.getString(_cursorIndexOfAnrJson)
                            _item.anrJson = _tmpAnrJson
                            val _tmpSyncFailedCounter: Int
                            _tmpSyncFailedCounter = it.getInt(_cursorIndexOfSyncFailedCounter)
                            _item.syncFailedCounter = _tmpSyncFailedCounter
                            val _tmpSessionStartTime: Long
                            _tmpSessionStartTime = it.getLong(_cursorIndexOfSessionStartTime)
                            _item.sessionStartTime = _tmpSessionStartTime
                            val _tmpRetryCount: Int
                            _tmpRetryCount = it.getInt(_cursorIndexOfRetryCount)
                            _item.retryCount = _tmpRetryCount
                            val _tmpFirstAttemptTimestamp: Long
                            _tmpFirstAttemptTimestamp = it.getLong(_cursorIndexOfFirstAttemptTimestamp)
                            _item.firstAttemptTimestamp = _tmpFirstAttemptTimestamp
                            val _tmpLastAttemptTimestamp: Long
                            _tmpLastAttemptTimestamp = it.getLong(_cursorIndexOfLastAttemptTimestamp)
                            _item.lastAttemptTimestamp = _tmpLastAttemptTimestamp
                            _result.add(_item)
                        }
                        _result
                    }
            } finally {
                _query.release()
            }
        }
    }else if(id == 2){
        (dao as ANRDao_Impl).run {
            val __db = __db
            // setTransactionSuccessful is reached only if the adapter returns. endTransaction in
            // finally therefore commits on success and rolls back on any exception, including a
            // failed cast of statement.
            __db.beginTransaction()
            try {
                // insertAndReturnId gives the new row id as a Long, and that id becomes the result
                // of call.
                val _result = __insertionAdapterOfANRStats.insertAndReturnId(statement as ANRStats)
                __db.setTransactionSuccessful()
                _result
            } finally {
                __db.endTransaction()
            }
        }
    }else if(id == 3){
        (dao as ANRDao_Impl).run {
            val _db = __db
            _db.beginTransaction()
            try {
                // The update adapter matches each entity by its primary key. All updates in the
                // list share one transaction, so they commit together or not at all, and this
                // branch yields Unit.
                __updateAdapterOfANRStats.handleMultiple(statement as List<ANRStats>)
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        }
    }else if(id == 4){
        (dao as CrashDao_Impl).run {
            val __db = __db
            __db.beginTransaction()
            try {
                // The CrashStats insert follows the same pattern as id 2 and returns the new row
                // id.
                val _result = __insertionAdapterOfCrashStats.insertAndReturnId(statement as CrashStats)
                __db.setTransactionSuccessful()
                _result
            } finally {
                __db.endTransaction()
            }
        }
    }else if(id == 5){
        (dao as NonFatalDao_Impl).run {
            val _db = __db
            _db.beginTransaction()
            try {
                // insert gives no row id, unlike insertAndReturnId, so this branch yields Unit.
                __insertionAdapterOfNonFatalStats.insert(statement as NonFatalStats)
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        }
    }else{
        (dao as JwtDao_Impl).run {
            // Any id outside 0 to 5 ends up here, so an unexpected id is treated as this
            // single-row read and needs a JwtDao_Impl.
            val _db = __db
            val _query = statement as RoomSQLiteQuery
            val _cursor = _db.query(_query)
            try {
                _cursor.use {
                        val _cursorIndexOfMappedDeviceId: Int = getColumnIndexOrThrow(it, "mappedDeviceId")
                        val _cursorIndexOfAuthToken: Int = getColumnIndexOrThrow(it, "authToken")
                        val _cursorIndexOfFetchedTimeInMillis: Int = getColumnIndexOrThrow(it, "fetchedTimeInMillis")
                        val _cursorIndexOfIsAnonymous: Int = getColumnIndexOrThrow(it, "isAnonymous")
                        val _cursorIndexOfAnonymousIdTime: Int = getColumnIndexOrThrow(it, "anonymousIdTime")
                        val _cursorIndexOfMappedIdForRefresh: Int = getColumnIndexOrThrow(it, "mappedIdForRefresh")
                        val _cursorIndexOfMappedUserIds: Int = getColumnIndexOrThrow(it, "mappedUserIds")
                        val _result: AppticsJwtInfo?
                        if (it.moveToFirst()) {
                            val _tmpMappedDeviceId: String?
                            if (it.isNull(_cursorIndexOfMappedDeviceId)) {
                                _tmpMappedDeviceId = null
                            } else {
                                _tmpMappedDeviceId = it.getString(_cursorIndexOfMappedDeviceId)
                            }
                            val _tmpAuthToken: String?
                            if (it.isNull(_cursorIndexOfAuthToken)) {
                                _tmpAuthToken = null
                            } else {
                                _tmpAuthToken = it.getString(_cursorIndexOfAuthToken)
                            }
                            val _tmpFetchedTimeInMillis: Long
                            _tmpFetchedTimeInMillis = it.getLong(_cursorIndexOfFetchedTimeInMillis)
                            val _tmpIsAnonymous: Boolean
                            val _tmp: Int
                            _tmp = it.getInt(_cursorIndexOfIsAnonymous)
                            _tmpIsAnonymous = _tmp != 0
                            // mappedDeviceId and authToken are read as nullable but forced with
                            // !!, so a NULL in either column throws NullPointerException instead
                            // of giving a null result.
                            _result = AppticsJwtInfo(_tmpMappedDeviceId!!,_tmpAuthToken!!,_tmpFetchedTimeInMillis,_tmpIsAnonymous)
                            val _tmpAnonymousIdTime: Long
                            _tmpAnonymousIdTime = it.getLong(_cursorIndexOfAnonymousIdTime)
                            _result.anonymousIdTime = _tmpAnonymousIdTime
                            val _tmpMappedIdForRefresh: String?
                            if (it.isNull(_cursorIndexOfMappedIdForRefresh)) {
                                _tmpMappedIdForRefresh = null
                            } else {
                                _tmpMappedIdForRefresh = it.getString(_cursorIndexOfMappedIdForRefresh)
                            }
                            // A NULL mappedIdForRefresh also throws here, after the object has
                            // already been built.
                            _result.mappedIdForRefresh = _tmpMappedIdForRefresh!!
                            val _tmpMappedUserIds: String?
                            if (it.isNull(_cursorIndexOfMappedUserIds)) {
                                _tmpMappedUserIds = null
                            } else {
                                _tmpMappedUserIds = it.getString(_cursorIndexOfMappedUserIds)
                            }
                            // A NULL mappedUserIds column throws NullPointerException at this
                            // line.
                            val _tmpResult: String = _tmpMappedUserIds!!
                            // Comma separated ids become a list; an empty string gives an empty list
                            val _stringCollection = ArrayList<String>()
                            // The length check matters because splitting an empty string would
                            // give a list holding one empty string. Example: "a,b" gives [a, b],
                            // and "a,,b" keeps the empty middle entry, giving [a, , b].
                            if (_tmpResult.length > 0) {
                                for (_item in _tmpResult.split(",")) {
                                    _stringCollection.add(_item)
                                }
                            }
                            _result.mappedUserIds = _stringCollection
                        } else {
                            _result = null
                        }
                        _result
                    }
            } finally {
                _query.release()
            }
        }
    }
}
