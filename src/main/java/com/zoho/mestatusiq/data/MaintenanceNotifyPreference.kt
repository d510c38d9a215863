/*
 * Holds ten optional flags that Gson maps to and from JSON keys of the same names, in two sets of
 * five keys told apart by their last digit.
 */
package com.zoho.mestatusiq.data

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Gson builds this through the no-argument constructor. A
 * missing key leaves its flag false, but an explicit JSON null sets it to null, so readers must
 * handle null apart from false.
 */
data class MaintenanceNotifyPreference(
    @field:SerializedName("mnp_1")
    var mnp_1:Boolean?=false,
    @field:SerializedName("mnp_11")
    var mnp_11:Boolean?=false,
    @field:SerializedName("mnp_21")
    var mnp_21:Boolean?=false,
    @field:SerializedName("mnp_31")
    var mnp_31:Boolean?=false,
    @field:SerializedName("mnp_41")
    var mnp_41:Boolean?=false,
    @field:SerializedName("mnp_2")
    var mnp_2:Boolean?=false,
    @field:SerializedName("mnp_12")
    var mnp_12:Boolean?=false,
    @field:SerializedName("mnp_22")
    var mnp_22:Boolean?=false,
    @field:SerializedName("mnp_32")
    var mnp_32:Boolean?=false,
    @field:SerializedName("mnp_42")
    var mnp_42:Boolean?=false
)
