package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;

/**
 * The sign-in SDK's Room database (iamoauthlib.db); AppDatabase_Impl holds its schema and DAOs.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract AppUserDao getAppUserDao();

    public abstract IamOAuthTokenDao getIamOAuthTokenDao();

    public abstract MicsCacheDao getMicsCacheDao();

    public abstract TokenRefreshInfoDao getTokenRefreshInfoDao();
}
