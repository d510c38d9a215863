/*
 * Base for SQL statements that keeps its connection and SQL text; reset and clearBindings do
 * nothing here except check, through checkNotClosed, that the statement is still open.
 */
package unnamed;

public abstract class AbstractStatement implements SqlStatement {
    public final DatabaseConnection connection;
    public final String sql;
    /**
     * Read by checkNotClosed; no code here sets it.
     */
    public boolean closed;

    public AbstractStatement(DatabaseConnection conn, String sql) {
        this.connection = conn;
        this.sql = sql;
    }

    public final void checkNotClosed() {
        if (this.closed) {
            SignalFactory.fail(21, "statement is closed");
            throw null;
        }
    }

    @Override
    public void reset() {
        checkNotClosed();
    }

    @Override
    public void clearBindings() {
        checkNotClosed();
    }

}
