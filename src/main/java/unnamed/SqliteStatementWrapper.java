/*
 * Wraps an SQLiteStatement, with binding handled by the superclass. It exposes insert, which
 * returns the new row ID or -1 on failure, and update or delete, which return the number of
 * affected rows.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramBinder implements ProtoWriter {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }

    public final long executeInsert() {
        return statement.executeInsert();
    }

    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
