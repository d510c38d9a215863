package com.zoho.mestatusiq.database

import androidx.room.Dao
import androidx.room.Query
import com.zoho.mestatusiq.database.entities.StatusPageLicence

/**
 * Read access to the cached status pages (the StatusPageLicence table) for code outside the view
 * models, such as the push service.
 */
@Dao
interface StatusPageDao {
    @Query("Select * from StatusPageLicence")
    suspend fun getAll(): List<StatusPageLicence>
}
