/*
 * Holds the state of an update-action dialog: which status update, postmortem or affected
 * component it concerns, whether it is visible, and an optional action.
 */
package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.data.Postmortem

data class UpdateActionDialogState (
    val incidentStatusUpdates: IncidentStatusUpdates? = null,
    val incidentPostmortem: Postmortem? = null,
    val incidentAffectedComponent: IncidentAffectedComponents? = null,
    val isVisible: Boolean = false,
    val action:String? = null){

    /**
     * Lets callers omit the postmortem and action, which are both set to null.
     */
    constructor(incidentStatusUpdates: IncidentStatusUpdates?, incidentAffectedComponent: IncidentAffectedComponents?,isVisible:Boolean) :
            this(incidentStatusUpdates,null,incidentAffectedComponent,isVisible,null)

}
