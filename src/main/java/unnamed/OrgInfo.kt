/*
 * Gson model for an organisation's name and ID, both optional.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OrgInfo(
    @field:SerializedName("org_name") val orgName: String? = null,
    @field:SerializedName("org_id") val orgId: String? = null
)
