/*
 * Updates CrashStats rows selected by rowId inside one transaction and returns h77.a when done.
 * Kind 0 lowers each row's retryCount by one, never below zero, and stamps lastAttemptTimestamp;
 * any other kind only stamps the timestamp. Both branches build the same IN clause with one
 * placeholder per id, bind the timestamp first and the ids after it, then run the statement.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class CrashStatsUpdater implements Callable {

    // 0 = also decrement retryCount, otherwise only stamp the attempt time
    public final int kind;
    public final CrashStatsDao database;
    /**
     * Ids to update; a null element is bound as SQL NULL, which never matches inside an IN list,
     * so that slot updates nothing.
     */
    public final List rowIds;
    public final long timestamp;

    public CrashStatsUpdater(CrashStatsDao dao, List rowIds, long timestamp, int kind) {
        this.kind = kind;
        this.database = dao;
        this.rowIds = rowIds;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        h77 unit = h77.a;
        switch (this.kind) {
            case 0:
                // The CASE keeps retryCount at a floor of zero: 3 becomes 2, 1 becomes 0, and 0
                // stays 0.
                StringBuilder query = Formatter.newBuilder("UPDATE CrashStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =?  WHERE rowId IN (");
                MenuCompose.appendPlaceholders(this.rowIds.size(), query);
                query.append(")");
                String sql = query.toString();
                Database database = this.database.db;
                SqliteStatementWrapper statement = database.compileStatement(sql);
                statement.bindLong(1, this.timestamp);
                // Parameter 1 is the timestamp, so ids start at index 2; with three ids they fill
                // parameters 2, 3 and 4.
                int i = 2;
                for (Integer num : (List<Integer>) this.rowIds) {
                    if (num == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindLong(i, num.intValue());
                    }
                    i++;
                }
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and the
                // finally block still ends the transaction.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            default:
                StringBuilder query2 = Formatter.newBuilder("UPDATE CrashStats SET lastAttemptTimestamp = ? WHERE rowId IN (");
                MenuCompose.appendPlaceholders(this.rowIds.size(), query2);
                query2.append(")");
                String sql2 = query2.toString();
                Database database2 = this.database.db;
                SqliteStatementWrapper statement2 = database2.compileStatement(sql2);
                statement2.bindLong(1, this.timestamp);
                int i2 = 2;
                for (Integer num2 : (List<Integer>) this.rowIds) {
                    if (num2 == null) {
                        statement2.bindNull(i2);
                    } else {
                        statement2.bindLong(i2, num2.intValue());
                    }
                    i2++;
                }
                database2.beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                return unit;
        }
    }
}
