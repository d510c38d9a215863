/*
 * Customer record that Gson maps from the JSON keys zaaid, user_id and name.
 */
package com.zoho.mestatusiq.data

import com.google.gson.annotations.SerializedName

data class Customer(
    @field:SerializedName("zaaid")
    var zaaid: String,
    @field:SerializedName("user_id")
    var userId: String,
    @field:SerializedName("name")
    var name: String
)
