/*
 * Stores and reads OAuth token rows per user and type. TokenTable fields map to columns under
 * other names: timeStamp to expiry, tokenInfo to apiDomain and additionalInfo to state.
 * insertAdapter replaces conflicting rows, updateToken rewrites a matching row in place, and
 * getTokens and getToken read by user and type.
 */
package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

/**
 * IAMOAuthTokens rows. tokenStatement deletes a user's token of one type before a new one is
 * inserted.
 */
public final class IamOAuthTokenDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TokenTable> insertAdapter;
    public final SharedSQLiteStatement tokenStatement;
    private final SharedSQLiteStatement update;
    private final SharedSQLiteStatement deleteByZuid;

    IamOAuthTokenDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<TokenTable>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `IAMOAuthTokens` (`ZUID`,`token`,`scopes`,`expiry`,`type`,`apiDomain`,`state`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TokenTable t) {
                DaoSupport.bind(stmt, 1, t.zuid);
                DaoSupport.bind(stmt, 2, t.token);
                DaoSupport.bind(stmt, 3, t.scopes);
                stmt.bindLong(4, t.timeStamp);
                DaoSupport.bind(stmt, 5, t.tokenType);
                // Both columns are listed in the insert, so a null tokenInfo or additionalInfo is
                // stored as NULL rather than the column default ''.
                DaoSupport.bind(stmt, 6, t.tokenInfo);
                DaoSupport.bind(stmt, 7, t.additionalInfo);
            }
        };
        this.tokenStatement = DaoSupport.statement(database, "DELETE FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?");
        // When no row matches, nothing is written; this statement never inserts. Setting token to
        // a value another row already holds breaks the token primary key, and the update fails.
        this.update = DaoSupport.statement(database,
                "UPDATE IAMOAuthTokens SET expiry = ?, scopes = ?, token = ?, apiDomain = ? WHERE ZUID = ? AND type = ?");
        this.deleteByZuid = DaoSupport.statement(database, "DELETE FROM IAMOAuthTokens WHERE ZUID = ?");
    }

    public void deleteByZuid(String zuid) {
        DaoSupport.execute(database, deleteByZuid, zuid);
    }

    public void updateToken(long timeStamp, String zuid, String scopes, String type, String token, String tokenInfo) {
        // Arguments are reordered to match the placeholders: expiry, scopes, token, apiDomain,
        // then ZUID and type. timeStamp is boxed to Long, so it binds as an integer.
        DaoSupport.execute(database, update, timeStamp, scopes, token, tokenInfo, zuid, type);
    }

    public TokenTable getToken(String zuid, String type) {
        ArrayList<TokenTable> tokens = getTokens(zuid, type);
        // The (type, ZUID) unique index keeps at most one row per pair, so the first row is the
        // only one; an empty list gives null.
        return tokens.isEmpty() ? null : tokens.get(0);
    }

    public ArrayList<TokenTable> getTokens(String zuid, String type) {
        Cursor c = DaoSupport.query(database,
                RoomSQLiteQuery.acquire("SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?", 2), zuid, type);
        ArrayList<TokenTable> result = new ArrayList<>();
        try {
            // moveToNext starts before the first row, so an empty result leaves the list empty.
            while (c.moveToNext()) {
                TokenTable t = new TokenTable();
                t.zuid = c.getString(c.getColumnIndexOrThrow("ZUID"));
                t.token = c.getString(c.getColumnIndexOrThrow("token"));
                t.scopes = c.getString(c.getColumnIndexOrThrow("scopes"));
                t.timeStamp = c.getLong(c.getColumnIndexOrThrow("expiry"));
                t.tokenType = c.getString(c.getColumnIndexOrThrow("type"));
                t.tokenInfo = c.getString(c.getColumnIndexOrThrow("apiDomain"));
                t.additionalInfo = c.getString(c.getColumnIndexOrThrow("state"));
                result.add(t);
            }
        } finally {
            c.close();
        }
        return result;
    }
}
