/*
 * Runs one incident task on the IO dispatcher, chosen by classId. Loosely typed fields let one
 * class carry the arguments of every task, and each branch casts them back. A wrong type for the
 * chosen id fails at run time with a cast exception.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.data.Incidents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// classId selects the task run on the IO dispatcher: 0 validate, 1 and 2 delete incident, other maintenance delete
class ValidateIncidentLaunchLambda(val model: ViewModel, val incidentId: String, val incidentType: Any, private val isFromListingScreen: Boolean, val action: Any, val classId: Int) {

    /**
     * Stores the Incidents in incidentType and the controller in action under id 2, which matches
     * the casts in that branch.
     */
    constructor(model: IncidentsViewModel, incidents: Incidents, incidentId: String, isFromListingScreen: Boolean, controller: NavHostController):this(model,incidentId, incidents, isFromListingScreen, controller, 2)

    /**
     * The generic MutableState cast cannot check its type argument, so a mismatch shows up only
     * when the state is read or written.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(){
        if(0==classId){
            withContext(Dispatchers.IO){
                ValidateIncidentLambda(model as IncidentsViewModel, incidentId, incidentType as String, isFromListingScreen, action as MutableState<String>).validate()
            }
        }
        else if(1==classId){
            withContext(Dispatchers.IO){
                // Id 1 passes the type as a String. Id 2 passes a whole Incidents.
                deleteIncidentTask(model as IncidentsViewModel, incidentId, incidentType as String, isFromListingScreen, action as NavHostController, 1)
            }
        }
        else if(2==classId){
            withContext(Dispatchers.IO){
                deleteIncidentTask(model as IncidentsViewModel, incidentType as Incidents, incidentId, isFromListingScreen, action as NavHostController)
            }
        }
        else{
            withContext(Dispatchers.IO){
                // Every id other than 0, 1 or 2 lands here and needs a MaintenanceViewModel as the
                // model.
                maintenanceDeleteIncidentTask(model as MaintenanceViewModel, incidentId, incidentType as String, isFromListingScreen, action as NavHostController, 1)
            }
        }
    }
}
