package unnamed

/**
 * Both fields default to null, so either key may be absent.
 */
data class OrgInfo(
    @field:JsonName("org_name") val orgName: String? = null,
    @field:JsonName("org_id") val orgId: String? = null
)
