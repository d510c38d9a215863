/*
 * Immutable dialog state whose defaults give a hidden dialog with no incident and no action.
 */
package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.data.Incidents

data class ActionDialogState(
    val incident: Incidents? = null,
    val isVisible: Boolean = false,
    val action: String? = null
)
