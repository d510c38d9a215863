package com.zoho.mestatusiq.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The app database's migration from version 1 to 2: version 2 added the Components table that
 * caches a status page's components. R8 had merged this class into the analytics SDK's migration
 * class AppticsDBKt$MIGRATION_8_9$1 (as its kind 2), a name that the SDK's own migration from
 * version 8 to 9 holds here.
 */
public final class DatabaseModuleKt$MIGRATION_1_2$1 extends Migration {
    public DatabaseModuleKt$MIGRATION_1_2$1(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Components` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zuid` TEXT NOT NULL, `componentGroupID` TEXT, `componentgroup_display_name` TEXT, `componentID` TEXT, `displayName` TEXT, `isGroup` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL)");
    }
}
