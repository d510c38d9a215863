package unnamed

/**
 * A component, or a group of components, as read from JSON.
 */
data class ComponentDto(

    @field:JsonName("is_group")
    val isGroup: Boolean?,

    @field:JsonName("componentgroup_id")
    val groupId: String?,

    @field:JsonName("componentgroup_display_name")
    val groupDisplayName: String?,

    @field:JsonName("componentgroup_components")
    val groupComponents: List<ComponentDto>?,

    @field:JsonName("component_id")
    val componentId: String?,

    @field:JsonName("display_name")
    val displayName: String?
)
