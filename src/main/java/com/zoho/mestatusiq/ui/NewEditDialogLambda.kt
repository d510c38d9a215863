/*
 * Wraps NewEditDialog as a Function2 of Composer and Int, passing the stored state, incident
 * model, incident status, controller and flag straight through on each call.
 */
package com.zoho.mestatusiq.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

class NewEditDialogLambda(
    private val state: MutableState<Boolean>,
    private val model:IncidentsViewModel,
    private val incidentStatus:String,
    private val controller: NavHostController,
    private val flag:Boolean,
    changedFlags: Int,
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        NewEditDialog(state,model,incidentStatus,controller,flag)
    }

}
