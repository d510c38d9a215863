package com.zoho.accounts.zohoaccounts.database;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The accounts database's steps 7 to 8 (kind 0) and 12 to 13 (kind 1). Their SQL is not in the
 * source, so the tables are rebuilt: stored accounts are dropped and the user signs in again.
 */
public final class ContextMigration extends Migration {
    public ContextMigration(Context context, int kind) {
        super(kind == 0 ? 7 : 12, kind == 0 ? 8 : 13);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        AppDatabase_Impl.recreate(db);
    }
}
