/*
 * Holds ten optional string values that Gson reads from and writes to JSON, each bound through its
 * backing field to the key of the same name, in two runs of five keys.
 */
package com.zoho.mestatusiq.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists for Gson to use. Keys absent
 * from the JSON leave their property null, and Gson's default settings leave null properties out
 * when serializing.
 */
data class   MaintenanceNotifyCustomPreference(
    @field:SerializedName("mncp_10001")
    var mncp_10001:String?=null,
    @field: SerializedName("mncp_10002")
    var mncp_10002:String?=null,
    @field:SerializedName("mncp_10003")
    var mncp_10003:String?=null,
    @field:SerializedName("mncp_10004")
    var mncp_10004:String?=null,
    @field:SerializedName("mncp_10005")
    var mncp_10005:String?=null,
    @field:SerializedName("mncp_10011")
    var mncp_10011:String?=null,
    @field: SerializedName("mncp_10012")
    var mncp_10012:String?=null,
    @field:SerializedName("mncp_10013")
    var mncp_10013:String?=null,
    @field:SerializedName("mncp_10014")
    var mncp_10014:String?=null,
    @field:SerializedName("mncp_10015")
    var mncp_10015:String?=null


)
