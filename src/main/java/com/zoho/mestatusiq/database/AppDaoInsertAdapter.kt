/*
 * Inserts replace any row whose key is already stored, deletes empty a whole table, and reads
 * return every row. deleteAllTables is a default method that clears StatusPageLicence first and
 * then Components.
 */
package com.zoho.mestatusiq.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zoho.mestatusiq.database.entities.Components
import com.zoho.mestatusiq.database.entities.StatusPageLicence

/**
 * Room access for the StatusPageLicence and Components tables
 */

@Dao
interface AppDao {
    /**
     * With REPLACE, a list entry whose primary key already exists overwrites that row instead of
     * failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStatusPageLicence(statuspageLicenceList: List<StatusPageLicence>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComponents(componentList: List<Components>)

    @Query("DELETE from StatusPageLicence")
    suspend fun deleteStatusPageLicence()

    @Query("DELETE from Components")
    suspend fun deleteComponents()

    @Query("Select * from StatusPageLicence")
    suspend fun allStatusPageLicences(): List<StatusPageLicence>

    @Query("Select * from Components")
    suspend fun getComponentDetails(): List<Components>

    @Transaction
    suspend fun deleteAllTables() {
        deleteStatusPageLicence()
        deleteComponents()
    }
}
