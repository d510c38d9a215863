/*
 * Holds one component affected by an incident, decoded from JSON by Gson, which maps each
 * snake_case key to a property through its SerializedName annotation.
 */
package com.zoho.mestatusiq.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the payload stays null;
 * start time comes both as a millisecond count and as a string.
 */
data class IncidentAffectedComponents(
    @SerializedName("statuspage_id")
    var statuspageId: String? = null,

    @SerializedName("component_id")
    var componentId: String? = null,

    @SerializedName("display_name")
    var displayName: String? = null,

    @SerializedName("is_group")
    var isGroup: Boolean? = null,

    @SerializedName("component_status")
    var componentStatus: Int? = null,

    @SerializedName("start_time_millis")
    var startTimeMillis: Long? = null,

    @SerializedName("start_time")
    var startTime: String? = null,

    @SerializedName("end_time")
    var endTime: String? = null,

    @SerializedName("ongoing")
    var ongoing: Boolean? = null,
)
