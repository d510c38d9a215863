package com.zoho.mestatusiq.data

import unnamed.s16

/**
 * Flags start false but stay nullable, so callers must handle null as neither true nor false.
 */
data class MaintenanceNotifyPreference(
    @field:s16("mnp_1")
    var mnp_1:Boolean?=false,
    @field:s16("mnp_11")
    var mnp_11:Boolean?=false,
    @field:s16("mnp_21")
    var mnp_21:Boolean?=false,
    @field:s16("mnp_31")
    var mnp_31:Boolean?=false,
    @field:s16("mnp_41")
    var mnp_41:Boolean?=false,
    @field:s16("mnp_2")
    var mnp_2:Boolean?=false,
    @field:s16("mnp_12")
    var mnp_12:Boolean?=false,
    @field:s16("mnp_22")
    var mnp_22:Boolean?=false,
    @field:s16("mnp_32")
    var mnp_32:Boolean?=false,
    @field:s16("mnp_42")
    var mnp_42:Boolean?=false
)
