/*
 * Reads at most one user record from the Room database held in registry.interceptors and maps it
 * into an AppticsUserInfo, or returns null when the query yields no rows. call() branches on
 * classId for 0, 1, 2 and any other value, but every branch runs the same steps. Each one runs the
 * statement through Trace.query and resolves ten column indices by name. It then copies the first
 * row into a new object and, in a finally block, closes the cursor and releases the statement.
 * Because the statement is released at the end, one instance serves a single call.
 */
package com.zoho.apptics.core.user

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace

import coil.ComponentRegistry.Builder

import java.util.concurrent.Callable

/**
 * classId only chooses which of four identical read-and-map blocks runs. The statement must select
 * every column named below, since one missing column makes getColumnIndexOrThrow throw before any
 * row is read.
 */
class UserQueryCallable(val registry: Builder, val statement: RoomSQLiteQuery, val classId: Int) : Callable<Any?> {
    /**
     * Each branch returns from inside its try, so its finally closes the cursor and releases the
     * statement both on a normal return and on an exception raised while mapping.
     */
    override fun call(): Any? {
        if (classId == 0) {
            val __db = registry.interceptors as RoomDatabase
            val _cursor = Trace.query(__db, statement)
            try {
                // Indices are looked up by column name, so the column order in the query does not
                // matter. For example, if userId comes third in the result, _cursorIndexOfUserId
                // is 2.
                val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userId")
                val _cursorIndexOfAppId = getColumnIndexOrThrow(_cursor, "appVersionId")
                val _cursorIndexOfIsCurrent = getColumnIndexOrThrow(_cursor, "isCurrent")
                val _cursorIndexOfRowId = getColumnIndexOrThrow(_cursor, "rowId")
                val _cursorIndexOfAppticsUserId = getColumnIndexOrThrow(_cursor, "appticsUserId")
                val _cursorIndexOfOrgId = getColumnIndexOrThrow(_cursor, "orgId")
                val _cursorIndexOfAppticsOrgId = getColumnIndexOrThrow(_cursor, "appticsOrgId")
                val _cursorIndexOfFromOldSDK = getColumnIndexOrThrow(_cursor, "fromOldSDK")
                val _cursorIndexOfISCUSTOMERTRACKED = getColumnIndexOrThrow(_cursor, "isCustomerTracked")
                val _cursorIndexOfUserProperties = getColumnIndexOrThrow(_cursor, "userProperties")
                // _result is a val that gets exactly one assignment on each path of the if below.
                val _result: AppticsUserInfo?
                if (_cursor.moveToFirst()) {
                    val _tmpUserId: String?
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                    }
                    val _tmpAppId: String?
                    if (_cursor.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null
                    } else {
                        _tmpAppId = _cursor.getString(_cursorIndexOfAppId)
                    }
                    val _tmpIsCurrent: Boolean
                    val _tmp: Int
                    // SQLite has no boolean type, so the flag is stored as an integer and any
                    // nonzero value reads as true: 1 gives true and 0 gives false.
                    _tmp = _cursor.getInt(_cursorIndexOfIsCurrent)
                    _tmpIsCurrent = _tmp != 0
                    // Only userId, appVersionId and isCurrent go through the constructor. The
                    // other seven columns are set as properties afterwards.
                    _result = AppticsUserInfo(
                        _tmpUserId,
                        _tmpAppId,
                        _tmpIsCurrent
                    )
                    // These four columns are read directly with no isNull check, unlike userId,
                    // appVersionId and userProperties.
                    _result.rowId = _cursor.getInt(_cursorIndexOfRowId)
                    _result.appticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId)
                    _result.orgId = _cursor.getString(_cursorIndexOfOrgId)
                    _result.appticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId)
                    val _tmpFromOldSDK: Boolean
                    val _tmp_1: Int
                    // fromOldSDK follows the same nonzero-means-true rule as isCurrent, as does
                    // isCustomerTracked below.
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFromOldSDK)
                    _tmpFromOldSDK = _tmp_1 != 0
                    _result.fromOldSDK = _tmpFromOldSDK
                    val _tmpIsCustomerTracked: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(_cursorIndexOfISCUSTOMERTRACKED)
                    _tmpIsCustomerTracked = _tmp_2 != 0
                    _result.isCustomerTracked = _tmpIsCustomerTracked
                    val _tmpUserProperties: String?
                    if (_cursor.isNull(_cursorIndexOfUserProperties)) {
                        _tmpUserProperties = null
                    } else {
                        _tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties)
                    }
                    _result.userProperties = _tmpUserProperties
                } else {
                    // No row matched, so the caller receives null instead of an object.
                    _result = null
                }
                return _result
            } finally {
                // The cursor is closed first. release() then hands the RoomSQLiteQuery back to
                // Room's shared query pool, so the statement must not be used again after this
                // call.
                _cursor.close()
                statement.release()
            }
        }

        // Reached only when classId is not 0. This block maps rows the same way as the classId 0
        // block, so any change to the column mapping has to be made in all four blocks.
        if (classId == 1) {
            val __db = registry.interceptors as RoomDatabase
            val _cursor = Trace.query(__db, statement)
            try {
                // The same ten names are resolved here. A renamed column in the query makes this
                // block throw just as the first one would.
                val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userId")
                val _cursorIndexOfAppId = getColumnIndexOrThrow(_cursor, "appVersionId")
                val _cursorIndexOfIsCurrent = getColumnIndexOrThrow(_cursor, "isCurrent")
                val _cursorIndexOfRowId = getColumnIndexOrThrow(_cursor, "rowId")
                val _cursorIndexOfAppticsUserId = getColumnIndexOrThrow(_cursor, "appticsUserId")
                val _cursorIndexOfOrgId = getColumnIndexOrThrow(_cursor, "orgId")
                val _cursorIndexOfAppticsOrgId = getColumnIndexOrThrow(_cursor, "appticsOrgId")
                val _cursorIndexOfFromOldSDK = getColumnIndexOrThrow(_cursor, "fromOldSDK")
                val _cursorIndexOfISCUSTOMERTRACKED = getColumnIndexOrThrow(_cursor, "isCustomerTracked")
                val _cursorIndexOfUserProperties = getColumnIndexOrThrow(_cursor, "userProperties")
                val _result: AppticsUserInfo?
                if (_cursor.moveToFirst()) {
                    val _tmpUserId: String?
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                    }
                    val _tmpAppId: String?
                    if (_cursor.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null
                    } else {
                        _tmpAppId = _cursor.getString(_cursorIndexOfAppId)
                    }
                    val _tmpIsCurrent: Boolean
                    val _tmp: Int
                    _tmp = _cursor.getInt(_cursorIndexOfIsCurrent)
                    _tmpIsCurrent = _tmp != 0
                    // For a row with userId "u1", appVersionId NULL and isCurrent 1, the
                    // constructor receives ("u1", null, true).
                    _result = AppticsUserInfo(
                        _tmpUserId,
                        _tmpAppId,
                        _tmpIsCurrent
                    )
                    _result.rowId = _cursor.getInt(_cursorIndexOfRowId)
                    _result.appticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId)
                    _result.orgId = _cursor.getString(_cursorIndexOfOrgId)
                    _result.appticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId)
                    val _tmpFromOldSDK: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFromOldSDK)
                    _tmpFromOldSDK = _tmp_1 != 0
                    _result.fromOldSDK = _tmpFromOldSDK
                    val _tmpIsCustomerTracked: Boolean
                    val _tmp_2: Int
                    // A stored isCustomerTracked of 2 also maps to true, because the test is only
                    // against zero.
                    _tmp_2 = _cursor.getInt(_cursorIndexOfISCUSTOMERTRACKED)
                    _tmpIsCustomerTracked = _tmp_2 != 0
                    _result.isCustomerTracked = _tmpIsCustomerTracked
                    val _tmpUserProperties: String?
                    if (_cursor.isNull(_cursorIndexOfUserProperties)) {
                        _tmpUserProperties = null
                    } else {
                        _tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties)
                    }
                    _result.userProperties = _tmpUserProperties
                } else {
                    _result = null
                }
                // The finally below runs before this value leaves the method.
                return _result
            } finally {
                _cursor.close()
                statement.release()
            }
        }

        // Reached when classId is neither 0 nor 1, and mapped identically to the blocks above.
        if (classId == 2) {
            val __db = registry.interceptors as RoomDatabase
            // The cursor is opened before the try, so the finally only guards work done after the
            // query has returned.
            val _cursor = Trace.query(__db, statement)
            try {
                val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userId")
                val _cursorIndexOfAppId = getColumnIndexOrThrow(_cursor, "appVersionId")
                val _cursorIndexOfIsCurrent = getColumnIndexOrThrow(_cursor, "isCurrent")
                val _cursorIndexOfRowId = getColumnIndexOrThrow(_cursor, "rowId")
                val _cursorIndexOfAppticsUserId = getColumnIndexOrThrow(_cursor, "appticsUserId")
                val _cursorIndexOfOrgId = getColumnIndexOrThrow(_cursor, "orgId")
                val _cursorIndexOfAppticsOrgId = getColumnIndexOrThrow(_cursor, "appticsOrgId")
                val _cursorIndexOfFromOldSDK = getColumnIndexOrThrow(_cursor, "fromOldSDK")
                val _cursorIndexOfISCUSTOMERTRACKED = getColumnIndexOrThrow(_cursor, "isCustomerTracked")
                val _cursorIndexOfUserProperties = getColumnIndexOrThrow(_cursor, "userProperties")
                val _result: AppticsUserInfo?
                if (_cursor.moveToFirst()) {
                    val _tmpUserId: String?
                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                    }
                    val _tmpAppId: String?
                    if (_cursor.isNull(_cursorIndexOfAppId)) {
                        _tmpAppId = null
                    } else {
                        _tmpAppId = _cursor.getString(_cursorIndexOfAppId)
                    }
                    val _tmpIsCurrent: Boolean
                    val _tmp: Int
                    _tmp = _cursor.getInt(_cursorIndexOfIsCurrent)
                    _tmpIsCurrent = _tmp != 0
                    // For a row with userId NULL, appVersionId "a1" and isCurrent 0, the
                    // constructor receives (null, "a1", false).
                    _result = AppticsUserInfo(
                        _tmpUserId,
                        _tmpAppId,
                        _tmpIsCurrent
                    )
                    _result.rowId = _cursor.getInt(_cursorIndexOfRowId)
                    _result.appticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId)
                    _result.orgId = _cursor.getString(_cursorIndexOfOrgId)
                    _result.appticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId)
                    val _tmpFromOldSDK: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFromOldSDK)
                    _tmpFromOldSDK = _tmp_1 != 0
                    _result.fromOldSDK = _tmpFromOldSDK
                    val _tmpIsCustomerTracked: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(_cursorIndexOfISCUSTOMERTRACKED)
                    _tmpIsCustomerTracked = _tmp_2 != 0
                    _result.isCustomerTracked = _tmpIsCustomerTracked
                    val _tmpUserProperties: String?
                    if (_cursor.isNull(_cursorIndexOfUserProperties)) {
                        _tmpUserProperties = null
                    } else {
                        _tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties)
                    }
                    _result.userProperties = _tmpUserProperties
                } else {
                    // With zero rows, the ten index lookups above have still run, so missing
                    // columns throw even when there is nothing to map.
                    _result = null
                }
                return _result
            } finally {
                _cursor.close()
                statement.release()
            }
        }

        // Fallback for every other classId, such as 3 or -1. It behaves exactly like the numbered
        // blocks, so an unexpected classId still runs the same query and mapping.
        val __db = registry.interceptors as RoomDatabase
        // This is the fourth and last copy of the query-and-map sequence.
        val _cursor = Trace.query(__db, statement)
        try {
            val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userId")
            val _cursorIndexOfAppId = getColumnIndexOrThrow(_cursor, "appVersionId")
            val _cursorIndexOfIsCurrent = getColumnIndexOrThrow(_cursor, "isCurrent")
            val _cursorIndexOfRowId = getColumnIndexOrThrow(_cursor, "rowId")
            val _cursorIndexOfAppticsUserId = getColumnIndexOrThrow(_cursor, "appticsUserId")
            val _cursorIndexOfOrgId = getColumnIndexOrThrow(_cursor, "orgId")
            val _cursorIndexOfAppticsOrgId = getColumnIndexOrThrow(_cursor, "appticsOrgId")
            val _cursorIndexOfFromOldSDK = getColumnIndexOrThrow(_cursor, "fromOldSDK")
            val _cursorIndexOfISCUSTOMERTRACKED = getColumnIndexOrThrow(_cursor, "isCustomerTracked")
            val _cursorIndexOfUserProperties = getColumnIndexOrThrow(_cursor, "userProperties")
            val _result: AppticsUserInfo?
            if (_cursor.moveToFirst()) {
                val _tmpUserId: String?
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                }
                val _tmpAppId: String?
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _tmpAppId = null
                } else {
                    _tmpAppId = _cursor.getString(_cursorIndexOfAppId)
                }
                val _tmpIsCurrent: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsCurrent)
                _tmpIsCurrent = _tmp != 0
                // The object is built before the remaining columns are read, so a getString or
                // getInt failure after this point discards it and the finally still cleans up.
                _result = AppticsUserInfo(
                    _tmpUserId,
                    _tmpAppId,
                    _tmpIsCurrent
                )
                _result.rowId = _cursor.getInt(_cursorIndexOfRowId)
                _result.appticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId)
                _result.orgId = _cursor.getString(_cursorIndexOfOrgId)
                _result.appticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId)
                val _tmpFromOldSDK: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfFromOldSDK)
                _tmpFromOldSDK = _tmp_1 != 0
                _result.fromOldSDK = _tmpFromOldSDK
                val _tmpIsCustomerTracked: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfISCUSTOMERTRACKED)
                _tmpIsCustomerTracked = _tmp_2 != 0
                _result.isCustomerTracked = _tmpIsCustomerTracked
                val _tmpUserProperties: String?
                if (_cursor.isNull(_cursorIndexOfUserProperties)) {
                    _tmpUserProperties = null
                } else {
                    _tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties)
                }
                // After this line every one of the ten columns has been copied into the object.
                _result.userProperties = _tmpUserProperties
            } else {
                _result = null
            }
            // As in the numbered blocks, returning from inside try runs the finally below before
            // the caller gets the value.
            return _result
        } finally {
            // Closing the cursor and releasing the statement happen on every exit from the try,
            // including exceptions from the mapping above.
            _cursor.close()
            statement.release()
        }
    }

}
