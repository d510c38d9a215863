package com.zoho.mestatusiq.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zoho.mestatusiq.database.entities.Components
import com.zoho.mestatusiq.database.entities.DemoEvent
import com.zoho.mestatusiq.database.entities.StatusPageLicence

/**
 * The app's local cache of status pages and components (file "StatusIq", built in the DI
 * component). Version 2 added the Components table (MIGRATION_1_2), version 3 the DemoEvents
 * table (MIGRATION_2_3). The implementation is
 * AppDatabase_Impl, written by hand because no annotation processor runs in this build.
 */
@Database(entities = [StatusPageLicence::class, Components::class, DemoEvent::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun appDao(): AppDao

    abstract fun statusPageDao(): StatusPageDao

    /** The demo data's events. */
    abstract fun statusPagesDto(): DemoEventDao
}
