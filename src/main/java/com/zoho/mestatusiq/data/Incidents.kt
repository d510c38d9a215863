/*
 * Holds one status-page record parsed from JSON by Gson, with incident fields and
 * scheduled-maintenance fields side by side in a single class. Every field is a mutable, nullable
 * or defaulted property, so one shape can hold either kind of record. Begin and end times are kept
 * as raw strings, not parsed.
 */
package com.zoho.mestatusiq.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson can build the
 * object from it, and any key missing from the JSON keeps its default here: false for isActive, an
 * empty list for each component or update list, a fresh Postmortem for postmortem, and null
 * otherwise. maintenanceStatus reads the "incident_status" key. maintenanceBeganAt and
 * maintenanceEndedAt read the "will_begin"/"will_end" keys, so they hold planned times. Both
 * affected-component lists share the IncidentAffectedComponents element type.
 */
data class Incidents(
        @SerializedName("isActive") var isActive: Boolean? = false,
        @SerializedName("statuspage_id") var statuspageId: String? = null,
        @SerializedName("incident_id") var incidentId: String? = null,
        @SerializedName("enc_inc_id") var encIncId: String? = null,
        @SerializedName("incident_type") var incidentType: Int? = null,
        @SerializedName("incident_title") var incidentTitle: String? = null,
        @SerializedName("incident_desc") var incidentDesc: String? = null,
        @SerializedName("incident_began_at") var incidentBeganAt: String? = null,
        @SerializedName("incident_ended_at") var incidentEndedAt: String? = null,
        @SerializedName("scheduled_end_time") var scheduledEndTime: String? = null,
        @SerializedName("incident_severity_id") var incidentSeverityId: Int? = null,
        @SerializedName("incident_severity") var incidentSeverity: String? = null,
        @SerializedName("created_by") var createdBy: Int? = null,
        @SerializedName("incident_affected_components") var incidentAffectedComponents: ArrayList<IncidentAffectedComponents> = arrayListOf(),
        @SerializedName("incident_status_updates") var incidentStatusUpdates: ArrayList<IncidentStatusUpdates> = arrayListOf(),
        @SerializedName("email_sent_count") var emailSentCount: Int? = null,
        @SerializedName("sms_sent_count") var smsSentCount: Int? = null,
        @SerializedName("postmortem") var postmortem: Postmortem? = Postmortem(),
        @SerializedName("is_postmortem_present") var isPostmortemPresent: Boolean? = null,
        @SerializedName("is_site24x7_maintenance") var isSite24x7Maintenance: Boolean? = null,
        @SerializedName("maintenance_affected_components") var maintenanceAffectedComponents: ArrayList<IncidentAffectedComponents> = arrayListOf(),
        @SerializedName("maintenance_desc") var maintenanceDesc: String? = null,
        @SerializedName("maintenance_freq_id") var maintenanceFreqId: Int? = null,
        @SerializedName("maintenance_id") var maintenanceId: String? = null,
        @SerializedName("incident_status") var maintenanceStatus: Int? = null,
        @SerializedName("maintenance_title") var maintenanceTitle: String? = null,
        @SerializedName("maintenance_will_begin_at") var maintenanceBeganAt: String? = null,
        @SerializedName("maintenance_will_end_at") var maintenanceEndedAt: String? = null,
        @SerializedName("maintenance_freq_info") var maintenanceFreqInfo: MaintenanceFreqInfo? = null,
        @SerializedName("maintenance_notify_pref") var maintenanceNotifyPref: MaintenanceNotifyPreference? = null,
        @SerializedName("maintenance_notify_custom_pref") var maintenanceNotifyCustomPref: MaintenanceNotifyCustomPreference? = null,
)
