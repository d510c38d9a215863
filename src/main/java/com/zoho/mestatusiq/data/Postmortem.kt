/*
 * Holds a postmortem record whose fields Gson reads and writes under the snake_case keys in
 * SerializedName. Every field is nullable, and when built in code the author and publisher start
 * as an empty UpdatedBy.
 */
package com.zoho.mestatusiq.data

import com.google.gson.annotations.SerializedName

data class Postmortem(
    @field:SerializedName("body")
    var body: String? = null,

    @field:SerializedName("updated_by")
    var updatedBy: UpdatedBy? = UpdatedBy(),

    @field:SerializedName("updated_at")
    var updatedAt:String?=null,

    @field:SerializedName("published_by")
    var publishedBy: UpdatedBy? = UpdatedBy(),

    @field:SerializedName("published_at")
    var publishedAt: String? = null,

    @field:SerializedName("email_sent_count")
    var emailSentCount: Int? = null,

    @field:SerializedName("sms_sent_count")
    var smsSentCount: Int? = null
)
