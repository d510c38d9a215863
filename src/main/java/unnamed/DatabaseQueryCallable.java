/*
 * Runs one prepared query against the database's a handle and maps the resulting cursor to a Java
 * value, with kind choosing the mapping. Kind 0 builds a list of ErrorBatch rows, 1 reads a single
 * CrashStats or null, 2 builds a list of CrashStats, and any other value reads one nullable
 * Integer. As a Callable it can be handed to an executor. Each branch closes the cursor and calls
 * g on the query in a finally block, so both happen even when mapping a row throws.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DatabaseQueryCallable implements Callable {
    /**
     * Selects the branch in call; every value other than 0, 1 and 2 falls to the single-Integer
     * branch.
     */
    public final int kind;
    public final c41 database;
    public final SqlQuery sqlQuery;

    public DatabaseQueryCallable(c41 database, SqlQuery sqlQuery, int kind) {
        this.kind = kind;
        this.database = database;
        this.sqlQuery = sqlQuery;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        SqlQuery sqlQuery = this.sqlQuery;
        c41 database = this.database;
        switch (kind) {
            case 0: {
                Cursor cursor = o43.Q(database.a, sqlQuery);
                ArrayList list;
                try {
                    // getCount only sizes the list up front, and rows are still read one at a time
                    // with moveToNext.
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position, so the query must select two int columns
                        // and then a long column, in that order.
                        list.add(new ErrorBatch(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2)));
                    }
                } finally {
                    cursor.close();
                    sqlQuery.g();
                }
                return list;
            }
            case 1: {
                Cursor cursor = o43.Q(database.a, sqlQuery);
                CrashStats result;
                try {
                    // ChunkKeys.C is called once per column name before any row is read. Its
                    // results serve as the cursor column indexes for every get call below.
                    int deviceRowIdIndex = ChunkKeys.C(cursor, "deviceRowId");
                    int userRowIdIndex = ChunkKeys.C(cursor, "userRowId");
                    int rowIdIndex = ChunkKeys.C(cursor, "rowId");
                    int crashJsonIndex = ChunkKeys.C(cursor, "crashJson");
                    int syncFailedCounterIndex = ChunkKeys.C(cursor, "syncFailedCounter");
                    int sessionStartTimeIndex = ChunkKeys.C(cursor, "sessionStartTime");
                    int retryCountIndex = ChunkKeys.C(cursor, "retryCount");
                    int firstAttemptTimestampIndex = ChunkKeys.C(cursor, "firstAttemptTimestamp");
                    int lastAttemptTimestampIndex = ChunkKeys.C(cursor, "lastAttemptTimestamp");
                    // Only the first row is mapped, and an empty result makes this branch return
                    // null rather than throw.
                    if (cursor.moveToFirst()) {
                        CrashStats crashStats = new CrashStats(cursor.getInt(deviceRowIdIndex), cursor.getInt(userRowIdIndex));
                        crashStats.rowId = cursor.getInt(rowIdIndex);
                        String crashJson = cursor.isNull(crashJsonIndex) ? null : cursor.getString(crashJsonIndex);
                        // A NULL crashJson column yields null here, and getClass then throws
                        // NullPointerException, so every row read must have crashJson set.
                        crashJson.getClass();
                        crashStats.crashJson = crashJson;
                        crashStats.syncFailedCounter = cursor.getInt(syncFailedCounterIndex);
                        crashStats.sessionStartTime = cursor.getLong(sessionStartTimeIndex);
                        crashStats.retryCount = cursor.getInt(retryCountIndex);
                        crashStats.firstAttemptTimestamp = cursor.getLong(firstAttemptTimestampIndex);
                        crashStats.lastAttemptTimestamp = cursor.getLong(lastAttemptTimestampIndex);
                        result = crashStats;
                    } else {
                        result = null;
                    }
                } finally {
                    cursor.close();
                    sqlQuery.g();
                }
                return result;
            }
            case 2: {
                Cursor cursor = o43.Q(database.a, sqlQuery);
                ArrayList list;
                try {
                    int deviceRowIdIndex = ChunkKeys.C(cursor, "deviceRowId");
                    int userRowIdIndex = ChunkKeys.C(cursor, "userRowId");
                    int rowIdIndex = ChunkKeys.C(cursor, "rowId");
                    int crashJsonIndex = ChunkKeys.C(cursor, "crashJson");
                    int syncFailedCounterIndex = ChunkKeys.C(cursor, "syncFailedCounter");
                    int sessionStartTimeIndex = ChunkKeys.C(cursor, "sessionStartTime");
                    int retryCountIndex = ChunkKeys.C(cursor, "retryCount");
                    int firstAttemptTimestampIndex = ChunkKeys.C(cursor, "firstAttemptTimestamp");
                    int lastAttemptTimestampIndex = ChunkKeys.C(cursor, "lastAttemptTimestamp");
                    // Applies the same mapping as the single-row branch to every row. An empty
                    // result gives an empty list, not null.
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        CrashStats crashStats = new CrashStats(cursor.getInt(deviceRowIdIndex), cursor.getInt(userRowIdIndex));
                        crashStats.rowId = cursor.getInt(rowIdIndex);
                        String crashJson = cursor.isNull(crashJsonIndex) ? null : cursor.getString(crashJsonIndex);
                        crashJson.getClass();
                        crashStats.crashJson = crashJson;
                        crashStats.syncFailedCounter = cursor.getInt(syncFailedCounterIndex);
                        crashStats.sessionStartTime = cursor.getLong(sessionStartTimeIndex);
                        crashStats.retryCount = cursor.getInt(retryCountIndex);
                        crashStats.firstAttemptTimestamp = cursor.getLong(firstAttemptTimestampIndex);
                        crashStats.lastAttemptTimestamp = cursor.getLong(lastAttemptTimestampIndex);
                        list.add(crashStats);
                    }
                } finally {
                    cursor.close();
                    sqlQuery.g();
                }
                return list;
            }
            default: {
                Cursor cursor = o43.Q(database.a, sqlQuery);
                try {
                    Integer value = null;
                    if (cursor.moveToFirst()) {
                        // The value is null both when there is no row and when the first column of
                        // the first row is SQL NULL, so callers cannot tell these two cases apart.
                        value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                    }
                    // Returning inside try still runs the finally block, so the cursor is closed
                    // before the caller receives the value.
                    return value;
                } finally {
                    cursor.close();
                    sqlQuery.g();
                }
            }
        }
    }
}
