/*
 * Holds the database handle and the prepared writers for ANRStats rows: an insert-or-replace
 * adapter, an update-by-rowId adapter, and one further statement object built on the same
 * database. Both adapters share bindANRStats, which fills the first ten placeholders in the same
 * column order that their SQL lists.
 */
package com.zoho.apptics.core.exceptions;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.apptics.core.AppticsDB;
import com.zoho.apptics.pns.PNStatsSqlStatement;

public final class ANRDao_Impl{
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ANRStats> __insertionAdapterOfANRStats;
    public final EntityDeletionOrUpdateAdapter<ANRStats> __updateAdapterOfANRStats;
    public final PNStatsSqlStatement __preparedStmtOfDeleteAttemptsExceed;

    public ANRDao_Impl(AppticsDB appticsDB) {
        this.__db = appticsDB;
        this.__insertionAdapterOfANRStats = new EntityInsertionAdapter<ANRStats>(appticsDB) {
            @Override
            protected String createQuery() {
                // nullif turns a rowId of 0 into NULL, so 0 is never written as the key itself;
                // with any other rowId, an existing row with that key is replaced.
                return "INSERT OR REPLACE INTO `ANRStats` (`deviceRowId`,`userRowId`,`timeStamp`,`rowId`,`anrJson`,`syncFailedCounter`,`sessionStartTime`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ANRStats entity) {
                bindANRStats(statement, entity);
            }
        };
        this.__updateAdapterOfANRStats = new EntityDeletionOrUpdateAdapter<ANRStats>(appticsDB) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `ANRStats` SET `deviceRowId` = ?,`userRowId` = ?,`timeStamp` = ?,`rowId` = ?,`anrJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ANRStats entity) {
                bindANRStats(statement, entity);
                // Index 11 is the WHERE rowId placeholder; the same rowId is also bound at index 4
                // in SET, so the row keeps its key.
                statement.bindLong(11, entity.rowId);
            }
        };
        this.__preparedStmtOfDeleteAttemptsExceed = new PNStatsSqlStatement(appticsDB, 1);
    }

    /**
     * Indexes 1 to 10 must follow the column order of both queries; reordering either query's
     * columns without changing this method writes values into the wrong columns.
     */
    static void bindANRStats(SupportSQLiteStatement statement, ANRStats entity) {
        statement.bindLong(1, entity.deviceRowId);
        statement.bindLong(2, entity.userRowId);
        statement.bindLong(3, entity.timeStamp);
        statement.bindLong(4, entity.rowId);
        statement.bindString(5, entity.anrJson);
        statement.bindLong(6, entity.syncFailedCounter);
        statement.bindLong(7, entity.sessionStartTime);
        statement.bindLong(8, entity.retryCount);
        statement.bindLong(9, entity.firstAttemptTimestamp);
        statement.bindLong(10, entity.lastAttemptTimestamp);
    }
}
