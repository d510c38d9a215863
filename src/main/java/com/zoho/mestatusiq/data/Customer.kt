package com.zoho.mestatusiq.data

import unnamed.JsonKey

/**
 * Mutable vars feed equals and hashCode, so changing a field changes its hash.
 */
data class Customer(
    @field:JsonKey("zaaid")
    var zaaid: String,
    @field:JsonKey("user_id")
    var userId: String,
    @field:JsonKey("name")
    var name: String
)
