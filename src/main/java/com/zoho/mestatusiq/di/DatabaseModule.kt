@file:JvmName("DatabaseModuleKt")

package com.zoho.mestatusiq.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One static instance shared by all users, from version 1 to 2: version 2 added the Components
 * table that caches a status page's components.
 */
@JvmField
val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Components` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zuid` TEXT NOT NULL, `componentGroupID` TEXT, `componentgroup_display_name` TEXT, `componentID` TEXT, `displayName` TEXT, `isGroup` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL)")
    }
}

/** From version 2 to 3: version 3 added the DemoEvents table that keeps the demo data's events. */
@JvmField
val MIGRATION_2_3: Migration = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `DemoEvents` (`id` TEXT NOT NULL, `eventType` TEXT NOT NULL, `monitor` TEXT, `statusPageEvent` TEXT, `affectedServices` TEXT, `subject` TEXT NOT NULL, `severity` TEXT NOT NULL, `entity` TEXT NOT NULL, `displayId` TEXT NOT NULL, `monitorStatus` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `clearedTime` INTEGER NOT NULL, `smartLabel` TEXT NOT NULL, `rootCauseId` TEXT NOT NULL, `isLive` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
