/*
 * Holds one maintenance schedule's timing fields, mapped by Gson to snake_case JSON keys.
 */
package com.zoho.mestatusiq.data

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so Kotlin adds a no-argument constructor and any key missing
 * from the JSON leaves its property null. Times, days and duration stay unparsed strings.
 */
data class MaintenanceFreqInfo (
    @SerializedName("start_time")
    var startTime: String? = null,
    @SerializedName("end_time")
    var endTime: String? = null,
    @SerializedName("start_date_of_month")
    var startDateOfMonth: Int? = null,

    @SerializedName("start_week_of_month")
    var startWeekOfMonth: Int? = null,

    @SerializedName("start_day_of_week")
    var startDayOfWeek: String? = null,

    @SerializedName("end_day_of_week")
    var endDayOfWeek: String? = null,

    @SerializedName("maintenance_duration")
    var maintenanceDuration: String? = null
)
