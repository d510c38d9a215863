/*
 * Loads at most one AppUser. call() runs the prepared SqlQuery against the LocalDatabase held by
 * database and reads the first row of the cursor into a new AppUser, returning null when the query
 * yields no rows. queryKind selects a branch of call(), and every branch performs the same column
 * lookup and row mapping. Each branch closes the cursor and releases the statement in a finally
 * block, so both are freed whether mapping succeeds or throws. Exceptions from the query or the
 * mapping propagate to whoever invokes the Callable.
 */
package unnamed;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class UserLoader implements Callable {
    /**
     * Picks the branch in call(). Values 0, 1 and 2 have their own branches and any other value
     * takes the default one; all of them have the same effect.
     */
    public final int queryKind;
    /**
     * Its database field is cast to LocalDatabase each time call() runs the query, so it must hold
     * a LocalDatabase.
     */
    public final DatabaseHolder database;
    /**
     * Runs once per call() and is released in that call's finally block, whether mapping succeeds
     * or throws.
     */
    public final SqlQuery statement;

    public UserLoader(DatabaseHolder database, SqlQuery statement, int queryKind) {
        this.queryKind = queryKind;
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Fields are read into locals up front; result stays null unless the cursor has a first
        // row.
        int queryKind = this.queryKind;
        AppUser result = null;
        SqlQuery statement = this.statement;
        DatabaseHolder database = this.database;
        switch (queryKind) {
            case 0: {
                // queryCursor runs before the try block, so close and release in the finally run
                // only once a cursor has been obtained.
                Cursor _cursor = DbQueries.queryCursor((LocalDatabase) database.database, statement);
                try {
                    // Indices are resolved by column name before any row is read, so the mapping
                    // does not depend on the column order of the query.
                    int _cursorIndexOfUserId = CursorColumns.columnIndex(_cursor, "userId");
                    int _cursorIndexOfAppVersionId = CursorColumns.columnIndex(_cursor, "appVersionId");
                    int _cursorIndexOfIsCurrent = CursorColumns.columnIndex(_cursor, "isCurrent");
                    int _cursorIndexOfRowId = CursorColumns.columnIndex(_cursor, "rowId");
                    int _cursorIndexOfAppticsUserId = CursorColumns.columnIndex(_cursor, "appticsUserId");
                    int _cursorIndexOfOrgId = CursorColumns.columnIndex(_cursor, "orgId");
                    int _cursorIndexOfAppticsOrgId = CursorColumns.columnIndex(_cursor, "appticsOrgId");
                    int _cursorIndexOfFromOldSdk = CursorColumns.columnIndex(_cursor, "fromOldSDK");
                    int _cursorIndexOfIsCustomerTracked = CursorColumns.columnIndex(_cursor, "isCustomerTracked");
                    int _cursorIndexOfUserProperties = CursorColumns.columnIndex(_cursor, "userProperties");
                    // On an empty result, moveToFirst returns false and call() returns null. When
                    // several rows match, only the first is mapped.
                    if (_cursor.moveToFirst()) {
                        String _tmpUserId;
                        // Checking isNull first turns an SQL NULL into a Java null rather than
                        // reading it as text, so userId and appVersionId may reach the constructor
                        // as null.
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        String _tmpAppVersionId;
                        if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
                            _tmpAppVersionId = null;
                        } else {
                            _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
                        }
                        final boolean _tmpIsCurrent;
                        // Integer flags decode as 0 to false and any other value to true, so 1 and
                        // 2 both read as true.
                        _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent) != 0;
                        // The constructor takes only userId, appVersionId and isCurrent; the
                        // remaining seven columns are assigned to fields afterwards.
                        AppUser _result = new AppUser(_tmpUserId, _tmpAppVersionId, _tmpIsCurrent);
                        final int _tmpRowId;
                        // rowId is read with getInt and stored as an int.
                        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                        _result.rowId = _tmpRowId;
                        final String _tmpAppticsUserId;
                        if (_cursor.isNull(_cursorIndexOfAppticsUserId)) {
                            _tmpAppticsUserId = null;
                        } else {
                            _tmpAppticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId);
                        }
                        // getClass() throws NullPointerException when this column held NULL, so a
                        // stored user needs a value here. The exception leaves call() after the
                        // finally block has closed the cursor and released the statement.
                        _tmpAppticsUserId.getClass();
                        _result.appticsUserId = _tmpAppticsUserId;
                        final String _tmpOrgId;
                        if (_cursor.isNull(_cursorIndexOfOrgId)) {
                            _tmpOrgId = null;
                        } else {
                            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
                        }
                        // orgId has the same requirement: a NULL here ends the mapping with
                        // NullPointerException, and no AppUser is returned.
                        _tmpOrgId.getClass();
                        _result.orgId = _tmpOrgId;
                        final String _tmpAppticsOrgId;
                        if (_cursor.isNull(_cursorIndexOfAppticsOrgId)) {
                            _tmpAppticsOrgId = null;
                        } else {
                            _tmpAppticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId);
                        }
                        // This is the last of the three columns checked this way; the flags and
                        // userProperties below accept any stored value.
                        _tmpAppticsOrgId.getClass();
                        _result.appticsOrgId = _tmpAppticsOrgId;
                        final boolean _tmpFromOldSdk;
                        // The column is spelled fromOldSDK while the field is fromOldSdk; the flag
                        // uses the same zero/nonzero rule.
                        _tmpFromOldSdk = _cursor.getInt(_cursorIndexOfFromOldSdk) != 0;
                        _result.fromOldSdk = _tmpFromOldSdk;
                        final boolean _tmpIsCustomerTracked;
                        // isCustomerTracked decodes the same way; for example, a stored 0 gives
                        // false.
                        _tmpIsCustomerTracked = _cursor.getInt(_cursorIndexOfIsCustomerTracked) != 0;
                        _result.isCustomerTracked = _tmpIsCustomerTracked;
                        final String _tmpUserProperties;
                        if (_cursor.isNull(_cursorIndexOfUserProperties)) {
                            _tmpUserProperties = null;
                        } else {
                            _tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties);
                        }
                        // userProperties is kept as the stored text, or null for an SQL NULL; it
                        // is not parsed here.
                        _result.userProperties = _tmpUserProperties;
                        // result is assigned only after every field is set, so call() never
                        // returns a partly filled AppUser.
                        result = _result;
                    }
                } finally {
                    // Both cleanup steps run on the normal and the exceptional path, so neither
                    // the cursor nor the statement outlives call().
                    _cursor.close();
                    statement.release();
                }
                // Null here means the query matched no rows.
                return result;
            }
            // The queryKind 1 branch has the same query, column lookup and mapping as branch 0,
            // with the same null and cleanup rules.
            case 1: {
                Cursor _cursor = DbQueries.queryCursor((LocalDatabase) database.database, statement);
                try {
                    // Ten columns are looked up by exact name, and every branch uses the same
                    // list.
                    int _cursorIndexOfUserId = CursorColumns.columnIndex(_cursor, "userId");
                    int _cursorIndexOfAppVersionId = CursorColumns.columnIndex(_cursor, "appVersionId");
                    int _cursorIndexOfIsCurrent = CursorColumns.columnIndex(_cursor, "isCurrent");
                    int _cursorIndexOfRowId = CursorColumns.columnIndex(_cursor, "rowId");
                    int _cursorIndexOfAppticsUserId = CursorColumns.columnIndex(_cursor, "appticsUserId");
                    int _cursorIndexOfOrgId = CursorColumns.columnIndex(_cursor, "orgId");
                    int _cursorIndexOfAppticsOrgId = CursorColumns.columnIndex(_cursor, "appticsOrgId");
                    int _cursorIndexOfFromOldSdk = CursorColumns.columnIndex(_cursor, "fromOldSDK");
                    int _cursorIndexOfIsCustomerTracked = CursorColumns.columnIndex(_cursor, "isCustomerTracked");
                    int _cursorIndexOfUserProperties = CursorColumns.columnIndex(_cursor, "userProperties");
                    // Rows beyond the first are ignored; with no rows, the branch falls through
                    // and returns null.
                    if (_cursor.moveToFirst()) {
                        String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        String _tmpAppVersionId;
                        if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
                            _tmpAppVersionId = null;
                        } else {
                            _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
                        }
                        final boolean _tmpIsCurrent;
                        // Example: a stored isCurrent of 1 passes true to the constructor, and 0
                        // passes false.
                        _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent) != 0;
                        AppUser _result = new AppUser(_tmpUserId, _tmpAppVersionId, _tmpIsCurrent);
                        final int _tmpRowId;
                        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                        _result.rowId = _tmpRowId;
                        final String _tmpAppticsUserId;
                        if (_cursor.isNull(_cursorIndexOfAppticsUserId)) {
                            _tmpAppticsUserId = null;
                        } else {
                            _tmpAppticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId);
                        }
                        // A NULL in this column throws here, before orgId and the later columns
                        // are read.
                        _tmpAppticsUserId.getClass();
                        _result.appticsUserId = _tmpAppticsUserId;
                        final String _tmpOrgId;
                        if (_cursor.isNull(_cursorIndexOfOrgId)) {
                            _tmpOrgId = null;
                        } else {
                            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
                        }
                        // This is the second non-null check; if it fails, the flag and
                        // userProperties reads below are also skipped.
                        _tmpOrgId.getClass();
                        _result.orgId = _tmpOrgId;
                        final String _tmpAppticsOrgId;
                        if (_cursor.isNull(_cursorIndexOfAppticsOrgId)) {
                            _tmpAppticsOrgId = null;
                        } else {
                            _tmpAppticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId);
                        }
                        // Third non-null check, mirroring the two above.
                        _tmpAppticsOrgId.getClass();
                        _result.appticsOrgId = _tmpAppticsOrgId;
                        final boolean _tmpFromOldSdk;
                        _tmpFromOldSdk = _cursor.getInt(_cursorIndexOfFromOldSdk) != 0;
                        _result.fromOldSdk = _tmpFromOldSdk;
                        final boolean _tmpIsCustomerTracked;
                        // Any nonzero isCustomerTracked, not just 1, reads as true.
                        _tmpIsCustomerTracked = _cursor.getInt(_cursorIndexOfIsCustomerTracked) != 0;
                        _result.isCustomerTracked = _tmpIsCustomerTracked;
                        final String _tmpUserProperties;
                        if (_cursor.isNull(_cursorIndexOfUserProperties)) {
                            _tmpUserProperties = null;
                        } else {
                            _tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties);
                        }
                        // userProperties is the only text column assigned after the constructor
                        // that has no non-null check, so it may stay null.
                        _result.userProperties = _tmpUserProperties;
                        result = _result;
                    }
                } finally {
                    // Cleanup runs even when one of the getClass() checks throws.
                    _cursor.close();
                    statement.release();
                }
                // Each call performs a fresh query; nothing is cached between calls.
                return result;
            }
            // The queryKind 2 branch is identical in its steps and outcome to branches 0 and 1.
            case 2: {
                Cursor _cursor = DbQueries.queryCursor((LocalDatabase) database.database, statement);
                try {
                    // The lookups happen before moveToFirst, so they depend only on the result's
                    // column names, not on any row.
                    int _cursorIndexOfUserId = CursorColumns.columnIndex(_cursor, "userId");
                    int _cursorIndexOfAppVersionId = CursorColumns.columnIndex(_cursor, "appVersionId");
                    int _cursorIndexOfIsCurrent = CursorColumns.columnIndex(_cursor, "isCurrent");
                    int _cursorIndexOfRowId = CursorColumns.columnIndex(_cursor, "rowId");
                    int _cursorIndexOfAppticsUserId = CursorColumns.columnIndex(_cursor, "appticsUserId");
                    int _cursorIndexOfOrgId = CursorColumns.columnIndex(_cursor, "orgId");
                    int _cursorIndexOfAppticsOrgId = CursorColumns.columnIndex(_cursor, "appticsOrgId");
                    int _cursorIndexOfFromOldSdk = CursorColumns.columnIndex(_cursor, "fromOldSDK");
                    int _cursorIndexOfIsCustomerTracked = CursorColumns.columnIndex(_cursor, "isCustomerTracked");
                    int _cursorIndexOfUserProperties = CursorColumns.columnIndex(_cursor, "userProperties");
                    // An empty result skips the mapping and leaves result null.
                    if (_cursor.moveToFirst()) {
                        String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        String _tmpAppVersionId;
                        if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
                            _tmpAppVersionId = null;
                        } else {
                            _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
                        }
                        final boolean _tmpIsCurrent;
                        // isCurrent feeds the constructor, so it is decoded before the AppUser
                        // exists.
                        _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent) != 0;
                        AppUser _result = new AppUser(_tmpUserId, _tmpAppVersionId, _tmpIsCurrent);
                        final int _tmpRowId;
                        // rowId is set after construction, straight from the rowId column.
                        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                        _result.rowId = _tmpRowId;
                        final String _tmpAppticsUserId;
                        if (_cursor.isNull(_cursorIndexOfAppticsUserId)) {
                            _tmpAppticsUserId = null;
                        } else {
                            _tmpAppticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId);
                        }
                        // Throws NullPointerException if the column was NULL; the finally block
                        // below still runs.
                        _tmpAppticsUserId.getClass();
                        _result.appticsUserId = _tmpAppticsUserId;
                        final String _tmpOrgId;
                        if (_cursor.isNull(_cursorIndexOfOrgId)) {
                            _tmpOrgId = null;
                        } else {
                            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
                        }
                        // Same non-null rule for orgId.
                        _tmpOrgId.getClass();
                        _result.orgId = _tmpOrgId;
                        final String _tmpAppticsOrgId;
                        if (_cursor.isNull(_cursorIndexOfAppticsOrgId)) {
                            _tmpAppticsOrgId = null;
                        } else {
                            _tmpAppticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId);
                        }
                        // Same non-null rule for the org id in this column.
                        _tmpAppticsOrgId.getClass();
                        _result.appticsOrgId = _tmpAppticsOrgId;
                        final boolean _tmpFromOldSdk;
                        _tmpFromOldSdk = _cursor.getInt(_cursorIndexOfFromOldSdk) != 0;
                        _result.fromOldSdk = _tmpFromOldSdk;
                        final boolean _tmpIsCustomerTracked;
                        // A stored 0 gives false, and any other integer gives true.
                        _tmpIsCustomerTracked = _cursor.getInt(_cursorIndexOfIsCustomerTracked) != 0;
                        _result.isCustomerTracked = _tmpIsCustomerTracked;
                        final String _tmpUserProperties;
                        if (_cursor.isNull(_cursorIndexOfUserProperties)) {
                            _tmpUserProperties = null;
                        } else {
                            _tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties);
                        }
                        // A null userProperties stays null.
                        _result.userProperties = _tmpUserProperties;
                        result = _result;
                    }
                } finally {
                    // Closes the cursor, then releases the statement, on every exit from the try
                    // block.
                    _cursor.close();
                    statement.release();
                }
                // Returns the mapped user, or null for an empty result.
                return result;
            }
            // The default branch is taken by every queryKind other than 0, 1 and 2, including
            // negative values, and behaves like the numbered branches.
            default: {
                // The cursor is obtained outside the try block, as in the other branches.
                Cursor _cursor = DbQueries.queryCursor((LocalDatabase) database.database, statement);
                try {
                    int _cursorIndexOfUserId = CursorColumns.columnIndex(_cursor, "userId");
                    int _cursorIndexOfAppVersionId = CursorColumns.columnIndex(_cursor, "appVersionId");
                    int _cursorIndexOfIsCurrent = CursorColumns.columnIndex(_cursor, "isCurrent");
                    int _cursorIndexOfRowId = CursorColumns.columnIndex(_cursor, "rowId");
                    int _cursorIndexOfAppticsUserId = CursorColumns.columnIndex(_cursor, "appticsUserId");
                    int _cursorIndexOfOrgId = CursorColumns.columnIndex(_cursor, "orgId");
                    int _cursorIndexOfAppticsOrgId = CursorColumns.columnIndex(_cursor, "appticsOrgId");
                    int _cursorIndexOfFromOldSdk = CursorColumns.columnIndex(_cursor, "fromOldSDK");
                    int _cursorIndexOfIsCustomerTracked = CursorColumns.columnIndex(_cursor, "isCustomerTracked");
                    int _cursorIndexOfUserProperties = CursorColumns.columnIndex(_cursor, "userProperties");
                    // Only the first row is mapped.
                    if (_cursor.moveToFirst()) {
                        String _tmpUserId;
                        // userId may be null in the result, since NULL is mapped to null rather
                        // than rejected.
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        String _tmpAppVersionId;
                        if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
                            _tmpAppVersionId = null;
                        } else {
                            _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
                        }
                        final boolean _tmpIsCurrent;
                        _tmpIsCurrent = _cursor.getInt(_cursorIndexOfIsCurrent) != 0;
                        AppUser _result = new AppUser(_tmpUserId, _tmpAppVersionId, _tmpIsCurrent);
                        final int _tmpRowId;
                        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                        _result.rowId = _tmpRowId;
                        final String _tmpAppticsUserId;
                        if (_cursor.isNull(_cursorIndexOfAppticsUserId)) {
                            _tmpAppticsUserId = null;
                        } else {
                            _tmpAppticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId);
                        }
                        // The three getClass() checks in this branch reject NULL for the user id
                        // column and both org id columns.
                        _tmpAppticsUserId.getClass();
                        _result.appticsUserId = _tmpAppticsUserId;
                        final String _tmpOrgId;
                        if (_cursor.isNull(_cursorIndexOfOrgId)) {
                            _tmpOrgId = null;
                        } else {
                            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
                        }
                        _tmpOrgId.getClass();
                        _result.orgId = _tmpOrgId;
                        final String _tmpAppticsOrgId;
                        if (_cursor.isNull(_cursorIndexOfAppticsOrgId)) {
                            _tmpAppticsOrgId = null;
                        } else {
                            _tmpAppticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId);
                        }
                        _tmpAppticsOrgId.getClass();
                        _result.appticsOrgId = _tmpAppticsOrgId;
                        final boolean _tmpFromOldSdk;
                        _tmpFromOldSdk = _cursor.getInt(_cursorIndexOfFromOldSdk) != 0;
                        _result.fromOldSdk = _tmpFromOldSdk;
                        final boolean _tmpIsCustomerTracked;
                        // Same zero/nonzero decoding for isCustomerTracked.
                        _tmpIsCustomerTracked = _cursor.getInt(_cursorIndexOfIsCustomerTracked) != 0;
                        _result.isCustomerTracked = _tmpIsCustomerTracked;
                        final String _tmpUserProperties;
                        if (_cursor.isNull(_cursorIndexOfUserProperties)) {
                            _tmpUserProperties = null;
                        } else {
                            _tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties);
                        }
                        // userProperties may be null after this assignment.
                        _result.userProperties = _tmpUserProperties;
                        result = _result;
                    }
                } finally {
                    // Cleanup runs on every path out of the try block, including a
                    // NullPointerException from the checks above.
                    _cursor.close();
                    statement.release();
                }
                // The caller receives null when the query found no rows.
                return result;
            }
        }
    }
}
