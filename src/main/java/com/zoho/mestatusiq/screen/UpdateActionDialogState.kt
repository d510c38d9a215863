package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.data.Postmortem

data class UpdateActionDialogState (
    val incidentStatusUpdates: IncidentStatusUpdates?,
    val incidentPostmortem: Postmortem?,
    val incidentAffectedComponent: IncidentAffectedComponents?,
    val isVisible: Boolean,
    val action:String?){

    /**
     * This form leaves incidentPostmortem and action null, for a state that carries only a status
     * update and an affected component.
     */
    constructor(incidentStatusUpdates: IncidentStatusUpdates?, incidentAffectedComponent: IncidentAffectedComponents?,isVisible:Boolean) :
            this(incidentStatusUpdates,null,incidentAffectedComponent,isVisible,null)

}
