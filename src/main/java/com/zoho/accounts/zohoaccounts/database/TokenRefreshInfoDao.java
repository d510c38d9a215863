/*
 * Saves and deletes TokenRefreshInfo rows. Fields bind in column order: zuid, reason,
 * lastRefreshTime. The deletes reuse one compiled statement.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.accounts.zohoaccounts.TokenRefreshInfo;

/**
 * TokenRefreshInfo rows: the last refresh time per user and reason.
 */
public final class TokenRefreshInfoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TokenRefreshInfo> insertAdapter;
    private final SharedSQLiteStatement deleteByZuid;

    TokenRefreshInfoDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<TokenRefreshInfo>(database) {
            @Override
            protected String createQuery() {
                // The (ZUID, tokenRefreshReason) primary key makes this an overwrite. Saving (Z,
                // r, 100) and then (Z, r, 200) leaves one row holding 200, while another reason
                // for Z adds a second row.
                return "INSERT OR REPLACE INTO `TokenRefreshInfo` (`ZUID`,`tokenRefreshReason`,`lastTokenRefreshTime`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TokenRefreshInfo info) {
                DaoSupport.bind(stmt, 1, info.zuid);
                DaoSupport.bind(stmt, 2, info.reason);
                stmt.bindLong(3, info.lastRefreshTime);
            }
        };
        this.deleteByZuid = DaoSupport.statement(database, "DELETE FROM TokenRefreshInfo WHERE ZUID = ?");
    }

    /**
     * Matches on ZUID alone, so every reason's row for that user goes.
     */
    public void deleteByZuid(String zuid) {
        DaoSupport.execute(database, deleteByZuid, zuid);
    }
}
