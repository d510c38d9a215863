/*
 * Keeps one Room database per process. Every wrapper reads db through a synchronized companion
 * getter. On its first call the getter builds the database from the application context with every
 * migration step registered, and later calls return that same instance.
 */
package com.zoho.apptics.core

import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.sync.Mutex

class AppticsDBWrapperImpl(dbKey: DBKey, context: Context){
    internal val encryptionMutex = Mutex()

    /**
     * The application context keeps the shared database from holding an Activity; the given
     * context is used when it has none.
     */
    private val appContext = context.applicationContext ?: context

    /** The one database of the process, built on first use with every migration step. */
    internal val db: AppticsDB
        get() = getInstance(appContext)

    companion object{
        private const val DB_NAME = "apptics_db"

        private lateinit var INSTANCE : AppticsDB

        @Synchronized
        private fun getInstance(context: Context): AppticsDB {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = Room.databaseBuilder(context, AppticsDB::class.java, DB_NAME)
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
                        MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10)
                    .build()
            }
            return INSTANCE
        }
    }
}
