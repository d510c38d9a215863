/*
 * Runs one of two prepared statements held by a CleanupDao and returns h77.a: action 0 runs
 * clearStatement, and any other value runs clearByValueStatement with 3 bound to its first
 * parameter.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CleanupCallable implements Callable {
    public final int action;
    public final CleanupDao database;

    public CleanupCallable(CleanupDao dao, int action) {
        this.action = action;
        this.database = dao;
    }

    @Override
    public final Object call() {
        int action = this.action;
        h77 unit = h77.a;
        CleanupDao database = this.database;
        switch (action) {
            case 0:
                {
                    p0 clearStatement = database.clearStatement;
                    oe2 statement = clearStatement.a();
                    os5 roomDatabase = database.roomDatabase;
                    roomDatabase.c();
                    // c() runs before execution and w() runs only if g() returns normally; the
                    // finally block still calls s() and hands the statement back through t() when
                    // g() throws, so the statement taken from a() goes back to its holder.
                    try {
                        statement.g();
                        roomDatabase.w();
                    } finally {
                        roomDatabase.s();
                        clearStatement.t(statement);
                    }
                    return unit;
                }
            default:
                {
                    p0 clearByValueStatement = database.clearByValueStatement;
                    oe2 statement = clearByValueStatement.a();
                    statement.b(1, 3L);
                    os5 roomDatabase = database.roomDatabase;
                    roomDatabase.c();
                    try {
                        statement.g();
                        roomDatabase.w();
                    } finally {
                        roomDatabase.s();
                        clearByValueStatement.t(statement);
                    }
                    return unit;
                }
        }
    }
}
