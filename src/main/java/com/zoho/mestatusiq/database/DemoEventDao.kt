package com.zoho.mestatusiq.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.mestatusiq.database.entities.DemoEvent

/** The demo data's events (table DemoEvents), replaced whole by each demo fetch. */
@Dao
interface DemoEventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: DemoEvent)

    @Query("DELETE FROM DemoEvents")
    suspend fun deleteAll()
}
