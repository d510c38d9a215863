/*
 * Holds the arguments of one of four composable calls so that a two-argument function object can
 * replay the call later. invoke reads classId and calls UpdateActionsDialog with the incidents
 * view model (0) or the maintenance view model (2), or AffectedComponentRow for incidents (1) or
 * maintenance (3). The first constructor takes classId from its caller, while the other two fix it
 * at 1 or 3. invoke treats p1 as the composer and ignores p2. Each call passes the stored changed
 * value, with its lowest bit set, through updateChangedFlags.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// classId 0/2: update actions dialog, 1/3: affected component row (incidents / maintenance)
class ActionsAndAffectedRowLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. invoke casts model and affectedcomponent without checks, so
     * they must hold the types that branch expects, or the cast throws ClassCastException.
     */
    val classId: Int
    val context: MutableState<*>
    val statusMessage: MutableState<*>
    val model: Any?
    val affectedcomponent: Any?
    val dashboardFlag: Boolean
    val resolveIncident: Boolean
    val controller: NavHostController
    /**
     * Holds the change flags given by the caller; every branch of invoke ORs in 1 before passing
     * them on.
     */
    val changed: Int

    /**
     * This constructor is for the dialog variants. It stores actionState in affectedcomponent, and
     * invoke can cast that back only in branches 0 and 2, so classId should be one of those.
     */
    constructor(
        context: MutableState<*>,
        statusMessage: MutableState<*>,
        model: ViewModel,
        actionState: MutableState<*>,
        dashboardFlag: Boolean,
        resolveIncident: Boolean,
        controller: NavHostController,
        changed: Int,
        classId: Int
    ) {
        this.classId = classId
        this.context = context
        this.statusMessage = statusMessage
        this.model = model
        this.affectedcomponent = actionState
        this.dashboardFlag = dashboardFlag
        this.resolveIncident = resolveIncident
        this.controller = controller
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? { when(classId){
        0->{
            UpdateActionsDialog(
                context,
                statusMessage,
                model as IncidentsViewModel,
                affectedcomponent as MutableState<Any?>,
                dashboardFlag,
                resolveIncident,
                controller,
                p1 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(changed or 1)
            )
        }
        1->{
            AffectedComponentRow(
                model as IncidentsViewModel,
                affectedcomponent as IncidentAffectedComponents,
                dashboardFlag, context, statusMessage,
                resolveIncident, controller,
                p1 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(changed or 1)
            )
        }
        2->{
            UpdateActionsDialog(
                context,
                statusMessage,
                model as MaintenanceViewModel,
                affectedcomponent as MutableState<Any?>,
                dashboardFlag,
                resolveIncident,
                controller,
                p1 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(changed or 1)
            )
        }
        else->{
            // Reads the fields crosswise: affectedcomponent holds the MaintenanceViewModel and
            // model holds the component.
            AffectedComponentRow(
                affectedcomponent as MaintenanceViewModel,
                model as IncidentAffectedComponents,
                dashboardFlag, context, statusMessage,
                resolveIncident, controller,
                p1 as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(changed or 1)
            )
        }}
        // invoke returns Unit whichever branch ran.
        return Unit
    }

    constructor(
        model: IncidentsViewModel,
        affectedcomponent: IncidentAffectedComponents,
        dashboardFlag: Boolean,
        context: MutableState<*>,
        statusMessage: MutableState<*>,
        resolveIncident: Boolean,
        controller: NavHostController,
        changed: Int
    ) {
        // Fixed at 1, so invoke takes the incident row branch.
        this.classId = 1
        this.model = model
        this.affectedcomponent = affectedcomponent
        this.dashboardFlag = dashboardFlag
        this.context = context
        this.statusMessage = statusMessage
        this.resolveIncident = resolveIncident
        this.controller = controller
        this.changed = changed
    }

    // The maintenance variant stores the view model and the component in swapped fields
    constructor(
        model: MaintenanceViewModel,
        affectedcomponent: IncidentAffectedComponents,
        dashboardFlag: Boolean,
        context: MutableState<*>,
        statusMessage: MutableState<*>,
        resolveIncident: Boolean,
        controller: NavHostController,
        changed: Int
    ) {
        // Fixed at 3, which sends invoke to its else branch.
        this.classId = 3
        this.affectedcomponent = model
        this.model = affectedcomponent
        this.dashboardFlag = dashboardFlag
        this.context = context
        this.statusMessage = statusMessage
        this.resolveIncident = resolveIncident
        this.controller = controller
        this.changed = changed
    }
}
