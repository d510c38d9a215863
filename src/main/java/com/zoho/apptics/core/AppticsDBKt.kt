/*
 * Room migrations, each moving the SQLite schema one version forward. Room chains the ones
 * registered in the database builder, so a file at version 1 runs every step in order up to 10.
 * Most steps only add columns, and their defaults fill rows that already exist. The 5→6 and 9→10
 * steps also drop an index, and 9→10 rebuilds the user table.
 */
package com.zoho.apptics.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal val MIGRATION_1_2 = object : Migration(1,2){
    override fun migrate(database: SupportSQLiteDatabase) {
      // The column is nullable, and every existing row reads 0 after this step.
      database.execSQL("ALTER TABLE EngagementStats "
              + " ADD COLUMN isForeground INTEGER DEFAULT 0"
      )
    }
}

internal val MIGRATION_2_3 = object : Migration(2,3){
    override fun migrate(database: SupportSQLiteDatabase) {
        // No default is given, so rows already stored hold NULL in anrSession.
        database.execSQL("ALTER TABLE ANRTraceRoot "
                + " ADD COLUMN anrSession INTEGER"
        )
    }
}

internal val MIGRATION_3_4 = object : Migration(3,4){
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets the statement run even when the table is already there; the composite
        // key allows one row per eventName and startTime pair.
        database.execSQL("CREATE TABLE IF NOT EXISTS `EventStats` (`eventName` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `eventMeta` TEXT, PRIMARY KEY(`eventName`, `startTime`))")
    }
}

internal val MIGRATION_4_5 = object:Migration(4,5){
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite accepts a NOT NULL column in ALTER TABLE only with a non-null default, so
        // existing events get totalTime 0.
        database.execSQL("ALTER TABLE EventStats ADD COLUMN totalTime INTEGER NOT NULL DEFAULT 0")
    }
}

internal val MIGRATION_5_6 = object:Migration(5,6){
 override fun migrate(database: SupportSQLiteDatabase) {
     // Existing users come out with isCurrent 0, and the three id columns below take their
     // declared default.
     database.execSQL("ALTER TABLE AppticsUserInfo ADD COLUMN isCurrent INTEGER NOT NULL DEFAULT 0")
     database.execSQL("ALTER TABLE AppticsUserInfo ADD COLUMN appticsUserId TEXT NOT NULL DEFAULT ''")
     database.execSQL("ALTER TABLE AppticsUserInfo ADD COLUMN orgId TEXT NOT NULL DEFAULT ''")
     database.execSQL("ALTER TABLE AppticsUserInfo ADD COLUMN appticsOrgId TEXT NOT NULL DEFAULT ''")
     // The index must exist: without IF EXISTS this statement, and the whole migration with it,
     // fails otherwise.
     database.execSQL("Drop index index_AppticsDeviceInfo_deviceId")
 }
}

internal val MIGRATION_6_7 = object : Migration(6,7){
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ANRTrace ADD COLUMN failureReason INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE ANRTrace ADD COLUMN failureToken TEXT")
    }
}

/**
 * Only the version number changes here; no statement runs.
 */
internal val MIGRATION_7_8 = object : Migration(7,8){
    override fun migrate(database: SupportSQLiteDatabase) {
    }
}

internal val MIGRATION_8_9 = object : Migration(8,9){
    override fun migrate(database: SupportSQLiteDatabase) {
        // The same three retry columns go into each of the four stats tables, all starting at 0
        // for rows already stored.
        database.execSQL("ALTER TABLE EngagementStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE EngagementStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE EngagementStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE ANRStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE ANRStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE ANRStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE CrashStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE CrashStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE CrashStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE NonFatalStats ADD COLUMN retryCount INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE NonFatalStats ADD COLUMN firstAttemptTimestamp INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE NonFatalStats ADD COLUMN lastAttemptTimestamp INTEGER NOT NULL DEFAULT 0")
    }
}

internal val MIGRATION_9_10 = object : Migration(9, 10) {
    // The table is rebuilt so it gains the NOT NULL isCustomerTracked column, set to 1 for every
    // copied user, and a unique (userId, orgId) index. The old index is dropped first because
    // renaming the table keeps the index under its name, and the new index reuses that name.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Drop existing index if any
        database.execSQL("DROP INDEX IF EXISTS index_AppticsUserInfo_userId_orgId")

        // Rename old table
        database.execSQL("ALTER TABLE AppticsUserInfo RENAME TO temp_AppticsUserInfo")

        // Create new table with UNIQUE index
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `AppticsUserInfo` (" +
                    "`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`userId` TEXT NOT NULL, " +
                    "`appVersionId` TEXT NOT NULL, " +
                    "`isCurrent` INTEGER NOT NULL, " +
                    "`appticsUserId` TEXT NOT NULL, " +
                    "`orgId` TEXT NOT NULL, " +
                    "`appticsOrgId` TEXT NOT NULL, " +
                    "`fromOldSDK` INTEGER NOT NULL, " +
                    "`isCustomerTracked` INTEGER NOT NULL, " +
                    "`userProperties` TEXT" +
                    ")"
        )
        // The index is created before the copy so that INSERT OR IGNORE skips any row whose userId
        // and orgId pair is already in the new table. For example, two old rows for user u in org
        // o leave one row. Building the index after the copy would fail on such duplicates.
        database.execSQL("CREATE UNIQUE INDEX index_AppticsUserInfo_userId_orgId ON `AppticsUserInfo` (`userId`, `orgId`)")

        // Copy data from old table to new table
        database.execSQL(
            "INSERT OR IGNORE INTO `AppticsUserInfo` (`rowId`, `userId`, `appVersionId`, `isCurrent`, `appticsUserId`, `orgId`, `appticsOrgId`, `fromOldSDK`, `isCustomerTracked`, `userProperties`) " +
                    "SELECT `rowId`, `userId`, `appVersionId`, `isCurrent`, `appticsUserId`, `orgId`, `appticsOrgId`, `fromOldSDK`, 1, `userProperties` " +
                    "FROM temp_AppticsUserInfo"
        )

        // Drop old table
        database.execSQL("DROP TABLE temp_AppticsUserInfo")
    }
}
