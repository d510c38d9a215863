package com.zoho.accounts.zohoaccounts.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A step between two old versions of the accounts database. The steps' own SQL is not in the
 * source, so the tables are rebuilt: stored accounts are dropped and the user signs in again.
 */
public final class StepMigration extends Migration {
    public StepMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        AppDatabase_Impl.recreate(db);
    }
}
