/*
 * Holds one maintenance record as Gson reads it from JSON, where each annotation binds a
 * snake_case key to a mutable property and nested types carry the affected components, schedule
 * and notification settings.
 */
package com.zoho.mestatusiq.data

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class MaintenanceIncident(
    @field:SerializedName("statuspage_id") var statuspageId: String? = null,
    @field:SerializedName("maintenance_id") var maintenanceId: String? = null,
    @field:SerializedName("maintenance_title") var maintenanceTitle: String? = null,
    @field:SerializedName("maintenance_desc") var maintenanceDesc: String? = null,
    @field:SerializedName("maintenance_freq_id") var maintenanceFreqId: Int? = null,
    @field:SerializedName("maintenance_automate") var maintenanceAutomate: Boolean? = null,
    @field:SerializedName("maintenance_status") var maintenanceStatus: Int? = null,
    @field:SerializedName("is_site24x7_maintenance") var isSite24x7Maintenance: Boolean? = null,
    @field:SerializedName("maintenance_affected_components") var maintenanceAffectedComponents: ArrayList<IncidentAffectedComponents> = arrayListOf(),
    @field:SerializedName("maintenance_freq_info") var maintenanceFreqInfo: MaintenanceFreqInfo? = MaintenanceFreqInfo(),
    @field:SerializedName("maintenance_will_begin_at") var maintenanceWillBeginAt: String? = null,
    @field:SerializedName("maintenance_will_end_at") var maintenanceWillEndAt: String? = null,
    @field:SerializedName("maintenance_notify_pref") var maintenanceNotifyPref: MaintenanceNotifyPreference? = null,
    @field:SerializedName("maintenance_notify_custom_pref") var maintenanceNotifyCustomPref: MaintenanceNotifyCustomPreference? = null
)
