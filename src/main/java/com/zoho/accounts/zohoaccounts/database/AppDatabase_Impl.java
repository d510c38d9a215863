/*
 * Builds the accounts database at schema version 16 and hands out its four DAOs. The open helper
 * calls onCreate for a new file and onUpgrade for an older one. onUpgrade follows the registered
 * migration path, or drops and rebuilds every table when no path covers the two versions. TABLES
 * drives dropping, clearing and change tracking, and each DAO is made once per database, on first
 * request.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

/**
 * Schema version 16 of the accounts database, with its DAOs. Found by Room.databaseBuilder as
 * AppDatabase's implementation.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * recreate, clearAllTables and the invalidation tracker all walk this list, so a new table
     * needs an entry here as well as in createAllTables.
     */
    private static final String[] TABLES = {"APPUSER", "IAMOAuthTokens", "MICSCache", "TokenRefreshInfo"};

    private AppUserDao appUserDao;
    private IamOAuthTokenDao iamOAuthTokenDao;
    private MicsCacheDao micsCacheDao;
    private TokenRefreshInfoDao tokenRefreshInfoDao;

    /**
     * IF NOT EXISTS means a second run over an existing schema leaves tables, rows and indexes as
     * they are.
     */
    static void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL, `INFO_UPDATED_TIME` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `SIGNED_IN` INTEGER NOT NULL, `STATUS` INTEGER NOT NULL, `APP_LOCK_STATUS` TEXT, `MFA_WITH_BIOMETRIC_CONFIGURED` INTEGER NOT NULL, `MFA_SETUP_COMPLETED` INTEGER NOT NULL, `LOCALE` TEXT, `GENDER` TEXT, `FIRST_NAME` TEXT, `LAST_NAME` TEXT, `TIME_ZONE` TEXT, `PROFILE_UPDATED_TIME` TEXT, `LOCATION_META` TEXT, PRIMARY KEY(`ZUID`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
        // Besides the primary key on token, the unique (type, ZUID) index allows one row per user
        // and type. An INSERT OR REPLACE of a new token of the same type for the same user
        // therefore removes the old row. SQLite treats NULLs in a unique index as distinct, so
        // rows with a null ZUID never collide there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, `apiDomain` TEXT DEFAULT '', `state` TEXT DEFAULT '', PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_type_ZUID` ON `IAMOAuthTokens` (`type`, `ZUID`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL, `EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The two-column primary key allows one row per user and refresh reason.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TokenRefreshInfo` (`ZUID` TEXT NOT NULL, `tokenRefreshReason` TEXT NOT NULL, `lastTokenRefreshTime` INTEGER NOT NULL, PRIMARY KEY(`ZUID`, `tokenRefreshReason`))");
    }

    /** Drops and recreates the tables: the signed-in accounts are forgotten. */
    public static void recreate(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        createAllTables(db);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(16) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                createAllTables(db);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // findMigrationPath gives null when no chain of registered migrations leads from
                // oldVersion to newVersion. The tables are then rebuilt empty, so every stored
                // account is lost.
                List<Migration> path = config.migrationContainer.findMigrationPath(oldVersion, newVersion);
                if (path == null) {
                    recreate(db);
                    return;
                }
                // Steps run in path order, each starting at the version where the previous one
                // ended.
                for (Migration migration : path) {
                    migration.migrate(db);
                }
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Rows are deleted table by table with no enclosing transaction, and the schema stays,
        // unlike recreate, which drops the tables.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        for (String table : TABLES) {
            db.execSQL("DELETE FROM `" + table + "`");
        }
    }

    /**
     * Synchronized on the database object, so concurrent first calls build one DAO, and every
     * later call returns that same instance.
     */
    @Override
    public synchronized AppUserDao getAppUserDao() {
        if (appUserDao == null) appUserDao = new AppUserDao(this);
        return appUserDao;
    }

    @Override
    public synchronized IamOAuthTokenDao getIamOAuthTokenDao() {
        if (iamOAuthTokenDao == null) iamOAuthTokenDao = new IamOAuthTokenDao(this);
        return iamOAuthTokenDao;
    }

    @Override
    public synchronized MicsCacheDao getMicsCacheDao() {
        if (micsCacheDao == null) micsCacheDao = new MicsCacheDao(this);
        return micsCacheDao;
    }

    @Override
    public synchronized TokenRefreshInfoDao getTokenRefreshInfoDao() {
        if (tokenRefreshInfoDao == null) tokenRefreshInfoDao = new TokenRefreshInfoDao(this);
        return tokenRefreshInfoDao;
    }
}
