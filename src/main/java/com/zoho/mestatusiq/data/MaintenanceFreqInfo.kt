package com.zoho.mestatusiq.data

import unnamed.s16

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments.
 */
data class MaintenanceFreqInfo (
    @s16("start_time")
    var startTime: String? = null,
    @s16("end_time")
    var endTime: String? = null,
    @s16("start_date_of_month")
    var startDateOfMonth: Int? = null,

    @s16("start_week_of_month")
    var startWeekOfMonth: Int? = null,

    @s16("start_day_of_week")
    var startDayOfWeek: String? = null,

    @s16("end_day_of_week")
    var endDayOfWeek: String? = null,

    @s16("maintenance_duration")
    var maintenanceDuration: String? = null
)
