/*
 * A subclass binds one row's values into a statement from the superclass. Each public method
 * acquires that statement, binds and executes it, then releases it in finally, even when binding
 * or execution throws.
 */
package unnamed;

import java.util.Iterator;

public abstract class RowInserter extends MessageSink {
    public RowInserter(Database os) {
        super(os);
    }

    public RowInserter(Database os, int initialCapacity) {
        super(os);
    }

    public abstract void bindRow(SqliteStatementWrapper stmt, Object row);

    public void insert(Object row) {
        SqliteStatementWrapper stmt = this.acquireStatement();
        try {
            this.bindRow(stmt, row);
            stmt.executeUpdateDelete();
        } finally {
            this.releaseStatement(stmt);
        }
    }

    /**
     * One statement serves all rows and is rebound before each execution. An exception partway
     * through leaves the earlier rows executed and skips the rest.
     */
    public void insertAll(Iterable rows) {
        SqliteStatementWrapper stmt = this.acquireStatement();
        try {
            Iterator iterator = rows.iterator();
            while(iterator.hasNext()) {
                Object row = iterator.next();
                this.bindRow(stmt, row);
                stmt.executeUpdateDelete();
            }
        } finally {
            this.releaseStatement(stmt);
        }
    }

    /**
     * Executes as an insert but discards the row id that insertAndGetId returns.
     */
    public void insertOne(Object row) {
        SqliteStatementWrapper stmt = this.acquireStatement();
        try {
            this.bindRow(stmt, row);
            stmt.executeInsert();
        } finally {
            this.releaseStatement(stmt);
        }
    }

    public long insertAndGetId(Object row) {
        SqliteStatementWrapper stmt = this.acquireStatement();
        try {
            this.bindRow(stmt, row);
            return stmt.executeInsert();
        } finally {
            this.releaseStatement(stmt);
        }
    }
}
