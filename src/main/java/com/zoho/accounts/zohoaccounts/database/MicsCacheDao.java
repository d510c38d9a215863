/*
 * Deletes a user's MICSCache row by ZUID through a statement compiled once. ZUID is the table's
 * primary key, so each call removes at most one row.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * MICSCache rows; removed with their user.
 */
public final class MicsCacheDao {
    private final RoomDatabase database;
    private final SharedSQLiteStatement deleteByZuid;

    MicsCacheDao(RoomDatabase database) {
        this.database = database;
        this.deleteByZuid = DaoSupport.statement(database, "DELETE FROM MICSCache WHERE ZUID = ?");
    }

    public void deleteByZuid(String zuid) {
        DaoSupport.execute(database, deleteByZuid, zuid);
    }
}
