package com.zoho.mestatusiq.data

import unnamed.JsonName

/**
 * Both fields default to null, so UpdatedBy() stands for an empty author.
 */
data class UpdatedBy(
    @field:JsonName("name")
    var name: String?=null,
    @field:JsonName("email_id")
    var emailId:String?=null
)
