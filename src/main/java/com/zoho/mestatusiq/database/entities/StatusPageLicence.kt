/*
 * Defines StatusPageLicence, which serves both as a Room row and as a Gson target. The three
 * @SerializedName keys match their column names, so statuspage_id, statuspage_display_name and
 * subdomain_url read the same from JSON and from the table. id and zuid carry no @SerializedName,
 * so Gson uses their property names.
 */
package com.zoho.mestatusiq.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class StatusPageLicence (
    @PrimaryKey(autoGenerate = true) val id:Int,
    @ColumnInfo(name="zuid") val zuid:String,
    @SerializedName("statuspage_id") @ColumnInfo(name="statuspage_id")val statusPageId:String,
    @SerializedName("statuspage_display_name") @ColumnInfo(name="statuspage_display_name")val statusPageDisplayName:String,
    @SerializedName("subdomain_url") @ColumnInfo(name="subdomain_url")val subDomainUrl:String
)
