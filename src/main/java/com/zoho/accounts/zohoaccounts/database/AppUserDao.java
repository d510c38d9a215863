/*
 * Maps UserTable objects to and from APPUSER rows. A save runs one INSERT OR REPLACE, so it always
 * writes all 21 columns and replaces any row it conflicts with. Reads rebuild a UserTable column
 * by column, looked up by name. Booleans are kept as 0 or 1 integers, and the delete statement is
 * compiled once and reused.
 */
package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.accounts.zohoaccounts.UserTable;

/**
 * APPUSER rows. AccountStore reads whole rows itself through database and writes through
 * insertAdapter.
 */
public final class AppUserDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<UserTable> insertAdapter;
    private final SharedSQLiteStatement deleteByZuid;

    AppUserDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<UserTable>(database) {
            @Override
            protected String createQuery() {
                // The column order here fixes the bind indexes 1 to 21 below, so changing one
                // means changing both. A conflict on the ZUID key or on the (EMAIL, ZUID) unique
                // index deletes the old row before the new one goes in.
                return "INSERT OR REPLACE INTO `APPUSER` (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`ENHANCED_VERSION`,`INFO_UPDATED_TIME`,`CURR_SCOPES`,`BASE_URL`,`SIGNED_IN`,`STATUS`,`APP_LOCK_STATUS`,`MFA_WITH_BIOMETRIC_CONFIGURED`,`MFA_SETUP_COMPLETED`,`LOCALE`,`GENDER`,`FIRST_NAME`,`LAST_NAME`,`TIME_ZONE`,`PROFILE_UPDATED_TIME`,`LOCATION_META`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, UserTable user) {
                // Null strings become SQL NULL through DaoSupport.bind, since bindString does not
                // accept null.
                DaoSupport.bind(stmt, 1, user.zuid);
                DaoSupport.bind(stmt, 2, user.email);
                DaoSupport.bind(stmt, 3, user.displayName);
                stmt.bindLong(4, user.oneAuthLoggedIn);
                DaoSupport.bind(stmt, 5, user.location);
                stmt.bindLong(6, user.enhancedVersion);
                DaoSupport.bind(stmt, 7, user.infoUpdatedTime);
                DaoSupport.bind(stmt, 8, user.currScopes);
                DaoSupport.bind(stmt, 9, user.baseUrl);
                stmt.bindLong(10, user.signedIn);
                stmt.bindLong(11, user.status);
                DaoSupport.bind(stmt, 12, user.appLockStatus);
                // true is stored as 1 and false as 0; getUser reads any nonzero value back as
                // true.
                stmt.bindLong(13, user.mfaWithBiometricConfigured ? 1 : 0);
                stmt.bindLong(14, user.mfaSetupCompleted ? 1 : 0);
                DaoSupport.bind(stmt, 15, user.locale);
                DaoSupport.bind(stmt, 16, user.gender);
                DaoSupport.bind(stmt, 17, user.firstName);
                DaoSupport.bind(stmt, 18, user.lastName);
                DaoSupport.bind(stmt, 19, user.timeZone);
                DaoSupport.bind(stmt, 20, user.profileUpdatedTime);
                DaoSupport.bind(stmt, 21, user.locationMeta);
            }
        };
        this.deleteByZuid = DaoSupport.statement(database, "DELETE FROM APPUSER WHERE ZUID = ?");
    }

    /**
     * A zuid with no row removes nothing and raises no error.
     */
    public void deleteByZuid(String zuid) {
        DaoSupport.execute(database, deleteByZuid, zuid);
    }

    /** Writes the row back whole (replacing the stored one). */
    public void update(UserTable user) {
        // Works as an upsert. With no row for user.zuid, a new one is inserted, so saving a
        // UserTable whose zuid is unknown adds that user. The transaction makes the
        // delete-then-insert of a replace a single step.
        database.beginTransaction();
        try {
            insertAdapter.insert(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public UserTable getUser(String zuid) {
        // ZUID is the primary key, so at most one row matches.
        Cursor c = DaoSupport.query(database, RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE ZUID = ?", 1), zuid);
        try {
            // No row for this zuid gives null; a null zuid matches nothing in SQL, so it gives
            // null too.
            if (!c.moveToFirst()) return null;
            UserTable u = new UserTable();
            u.zuid = c.getString(c.getColumnIndexOrThrow("ZUID"));
            // getString returns null for NULL text columns, so optional fields that were never set
            // stay null.
            u.email = c.getString(c.getColumnIndexOrThrow("EMAIL"));
            u.displayName = c.getString(c.getColumnIndexOrThrow("DISPLAYNAME"));
            u.oneAuthLoggedIn = c.getInt(c.getColumnIndexOrThrow("ONEAUTHLOGGEDIN"));
            u.location = c.getString(c.getColumnIndexOrThrow("LOCATION"));
            u.enhancedVersion = c.getInt(c.getColumnIndexOrThrow("ENHANCED_VERSION"));
            u.infoUpdatedTime = c.getString(c.getColumnIndexOrThrow("INFO_UPDATED_TIME"));
            u.currScopes = c.getString(c.getColumnIndexOrThrow("CURR_SCOPES"));
            u.baseUrl = c.getString(c.getColumnIndexOrThrow("BASE_URL"));
            u.signedIn = c.getInt(c.getColumnIndexOrThrow("SIGNED_IN"));
            u.status = c.getInt(c.getColumnIndexOrThrow("STATUS"));
            u.appLockStatus = c.getString(c.getColumnIndexOrThrow("APP_LOCK_STATUS"));
            // Any nonzero value counts as true, matching how bind stores the flag.
            u.mfaWithBiometricConfigured = c.getInt(c.getColumnIndexOrThrow("MFA_WITH_BIOMETRIC_CONFIGURED")) != 0;
            u.mfaSetupCompleted = c.getInt(c.getColumnIndexOrThrow("MFA_SETUP_COMPLETED")) != 0;
            u.locale = c.getString(c.getColumnIndexOrThrow("LOCALE"));
            u.gender = c.getString(c.getColumnIndexOrThrow("GENDER"));
            u.firstName = c.getString(c.getColumnIndexOrThrow("FIRST_NAME"));
            u.lastName = c.getString(c.getColumnIndexOrThrow("LAST_NAME"));
            u.timeZone = c.getString(c.getColumnIndexOrThrow("TIME_ZONE"));
            u.profileUpdatedTime = c.getString(c.getColumnIndexOrThrow("PROFILE_UPDATED_TIME"));
            u.locationMeta = c.getString(c.getColumnIndexOrThrow("LOCATION_META"));
            return u;
        } finally {
            // Closed in finally, so the cursor is released even when getColumnIndexOrThrow throws
            // for a missing column.
            c.close();
        }
    }
}
