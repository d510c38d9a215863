/*
 * Person name and email that Gson maps from the name and email_id keys.
 */
package com.zoho.mestatusiq.data

import com.google.gson.annotations.SerializedName

data class UpdatedBy(
    @field:SerializedName("name")
    var name: String?=null,
    @field:SerializedName("email_id")
    var emailId:String?=null
)
