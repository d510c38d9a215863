package com.zoho.mestatusiq.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name is the class name, which the DAO queries use. Nullable fields are stored as NULL,
 * and booleans as 0 or 1.
 */
@Entity
data class Components (
    @PrimaryKey(autoGenerate = true) val id:Int,
    @ColumnInfo(name="zuid") val zuid:String,
    val componentGroupID:String?,
    @ColumnInfo(name="componentgroup_display_name")val componentGroupDisplayName:String?,
    val componentID:String?,
    val displayName:String?,
    val isGroup:Boolean,
    val isChecked:Boolean
)
