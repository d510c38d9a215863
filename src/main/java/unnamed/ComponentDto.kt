package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A component, or a group of components, as read from JSON.
 */
data class ComponentDto(

    @field:SerializedName("is_group")
    val isGroup: Boolean?,

    @field:SerializedName("componentgroup_id")
    val groupId: String?,

    @field:SerializedName("componentgroup_display_name")
    val groupDisplayName: String?,

    @field:SerializedName("componentgroup_components")
    val groupComponents: List<ComponentDto>?,

    @field:SerializedName("component_id")
    val componentId: String?,

    @field:SerializedName("display_name")
    val displayName: String?
)
