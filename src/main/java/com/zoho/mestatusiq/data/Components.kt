/*
 * Selectable component or component group for a chooser field, with isChecked as mutable selection
 * state.
 */
package com.zoho.mestatusiq.data

import com.zoho.composeformlibrary.fields.ChooserValue

data class Components(
    val componentGroupID: String? = null,
    val componentGroupDisplayName: String? = null,
    val componentID: String? = null,
    val displayName: String? = null,
    val isGroup: Boolean,
    var isChecked: Boolean
) : ChooserValue() {
    /**
     * Matches if the lowercased group name or display name contains query, compared
     * case-sensitively, so query must be lowercase: "api" matches "API Gateway", "API" does not; a
     * null displayName throws when the group name does not match.
     */
    override fun searchFilter(query: String): Boolean {
        return componentGroupDisplayName?.lowercase()
            ?.contains(
                query, false
            ) == true || displayName!!.lowercase()
            .contains(query, ignoreCase = false)
    }
}
