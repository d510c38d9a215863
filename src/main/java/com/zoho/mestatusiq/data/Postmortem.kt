package com.zoho.mestatusiq.data

import unnamed.JsonName

/**
 * All fields are nullable with defaults, so a payload missing any key still maps; authors default
 * to empty objects.
 */
data class Postmortem(
    @field:JsonName("body")
    var body: String? = null,

    @field:JsonName("updated_by")
    var updatedBy: UpdatedBy? = UpdatedBy(),

    @field:JsonName("updated_at")
    var updatedAt:String?=null,

    @field:JsonName("published_by")
    var publishedBy: UpdatedBy? = UpdatedBy(),

    @field:JsonName("published_at")
    var publishedAt: String? = null,

    @field:JsonName("email_sent_count")
    var emailSentCount: Int? = null,

    @field:JsonName("sms_sent_count")
    var smsSentCount: Int? = null
)
