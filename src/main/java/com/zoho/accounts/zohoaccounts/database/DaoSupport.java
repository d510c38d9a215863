/*
 * Binding and execution helpers shared by the accounts DAOs. Writes go through a cached
 * SharedSQLiteStatement inside a transaction. Reads return an open cursor that the caller must
 * close. Parameters bind by position starting at 1, and null binds as SQL NULL.
 */
package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Statement helpers shared by the accounts DAOs; every value is bound as a parameter.
 */
final class DaoSupport {
    private DaoSupport() {
    }

    static void bind(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) stmt.bindNull(index);
        else stmt.bindString(index, value);
    }

    static SharedSQLiteStatement statement(RoomDatabase db, final String sql) {
        return new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return sql;
            }
        };
    }

    /** Runs a write statement with its string arguments inside a transaction. */
    static void execute(RoomDatabase db, SharedSQLiteStatement shared, Object... args) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = shared.acquire();
        // Only Long and String (or null) arguments are accepted. A Long binds as an integer, and
        // anything else is cast to String, so passing an Integer throws ClassCastException.
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Long) stmt.bindLong(i + 1, (Long) args[i]);
            else bind(stmt, i + 1, (String) args[i]);
        }
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released after the transaction ends, whether it succeeded or not, so the shared
            // statement can be acquired again.
            shared.release(stmt);
        }
    }

    static Cursor query(RoomDatabase db, RoomSQLiteQuery query, String... args) {
        for (int i = 0; i < args.length; i++) {
            // A NULL parameter never equals a column value in SQL, so a null argument in a WHERE
            // clause yields an empty cursor.
            if (args[i] == null) query.bindNull(i + 1);
            else query.bindString(i + 1, args[i]);
        }
        db.assertNotSuspendingTransaction();
        return DBUtil.query(db, query, false, null);
    }
}
