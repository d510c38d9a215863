package com.zoho.mestatusiq.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One event of the demo data (DemoStatusRepository.fetchStatusPages), ranked by how many events
 * it has. monitor, statusPageEvent and affectedServices hold the server's objects as JSON text.
 */
@Entity(tableName = "DemoEvents")
data class DemoEvent(
    @PrimaryKey val id: String,
    val eventType: String,
    val monitor: String?,
    val statusPageEvent: String?,
    val affectedServices: String?,
    val subject: String,
    val severity: String,
    val entity: String,
    val displayId: String,
    val monitorStatus: String,
    val createdTime: Long,
    val clearedTime: Long,
    val smartLabel: String,
    val rootCauseId: String,
    val isLive: Boolean,
)
