/*
 * Holds one status update posted for an incident, decoded from JSON by Gson using each property's
 * SerializedName key.
 */
package com.zoho.mestatusiq.data

import com.google.gson.annotations.SerializedName

/**
 * All properties but updatedBy default to null; updatedBy starts as an empty UpdatedBy instance,
 * which stays when the updated_by key is absent and the object is built through the no-argument
 * constructor Kotlin generates because every parameter has a default.
 */
data class IncidentStatusUpdates(
    @SerializedName("incident_status_id")
    var incidentStatusId: Int? = null,

    @SerializedName("incident_status")
    var incidentStatus: String? = null,

    @SerializedName("incident_status_desc")
    var incidentStatusDesc: String? = null,

    @SerializedName("status_updated_at")
    var statusUpdatedAt: String? = null,

    @SerializedName("enc_inc_state_progress_id")
    var encIncStateProgressId: String? = null,

    @SerializedName("updated_by")
    var updatedBy: UpdatedBy? = UpdatedBy(),

    @SerializedName("email_sent_count")
    var emailSentCount: Int? = null,

    @SerializedName("sms_sent_count")
    var smsSentCount: Int? = null,

    @SerializedName("is_private")
    var isPrivate: Boolean? = null,
)
