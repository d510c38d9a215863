package com.zoho.mestatusiq.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DatabaseModuleKt {
    /**
     * One static instance shared by all users, from version 1 to 2.
     */
    public static final Migration MIGRATION_1_2 = new DatabaseModuleKt$MIGRATION_1_2$1(1, 2);

    /**
     * From version 2 to 3: version 3 added the DemoEvents table that keeps the demo data's events.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `DemoEvents` (`id` TEXT NOT NULL, `eventType` TEXT NOT NULL, `monitor` TEXT, `statusPageEvent` TEXT, `affectedServices` TEXT, `subject` TEXT NOT NULL, `severity` TEXT NOT NULL, `entity` TEXT NOT NULL, `displayId` TEXT NOT NULL, `monitorStatus` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `clearedTime` INTEGER NOT NULL, `smartLabel` TEXT NOT NULL, `rootCauseId` TEXT NOT NULL, `isLive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };
}
