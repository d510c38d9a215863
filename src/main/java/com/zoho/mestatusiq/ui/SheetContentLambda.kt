/*
 * Provides column-scoped sheet content as a Function3 of ColumnScope, Composer and Int, showing
 * incident view more, delete maintenance or maintenance view more content. The model is held as a
 * plain ViewModel and cast in each branch, so variant and model type must agree. Variant 0 needs
 * an IncidentsViewModel, and every other variant needs a MaintenanceViewModel.
 */
package com.zoho.mestatusiq.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.screen.MoreScreenLambda13
import com.zoho.mestatusiq.screen.MoreScreenLambda5
import com.zoho.mestatusiq.screen.ViewMoreIncidentsScreen
import com.zoho.mestatusiq.screen.DeleteMaintenanceScreen
import com.zoho.mestatusiq.screen.ViewMoreScreen
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class SheetContentLambda(
    private val controller: NavHostController,
    private val model: ViewModel,
    private val flag:Boolean,
    private val state: MutableState<Boolean>,
    // 0 shows the incidents view more screen, 1 the delete maintenance screen,
    // any other value the maintenance view more screen
    private val variant: Int,
) :
    Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The suppression covers the unchecked casts of the content lambda and of state to
     * MutableState<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: ColumnScope,
        p2: Composer,
        p3: Int
    ) {
        val content: @Composable () -> Unit = {
            when (variant) {
                0 -> {
                    val incidentsViewModel = model as IncidentsViewModel
                    ViewMoreIncidentsScreen(controller, incidentsViewModel, flag, remember(state) { MoreScreenLambda5(state, 23) })
                }
                1 -> {
                    val maintenanceModel=model as MaintenanceViewModel
                    val id = maintenanceModel.incidentItem.maintenanceId
                    // A missing maintenance id hides the sheet instead of opening the delete
                    // screen.
                    if(id != null){
                        DeleteMaintenanceScreen(maintenanceModel,maintenanceModel.incidentItem.maintenanceId!!,state,controller,flag,remember(state) { MoreScreenLambda13(state as MutableState<Any?>,28) })
                    }else {
                        state.value = false
                    }
                }
                else -> {
                    val maintenanceModel=model as MaintenanceViewModel
                    ViewMoreScreen(controller,maintenanceModel,flag,remember(state) { MoreScreenLambda13(state as MutableState<Any?>,27) })
                }
            }
        }
        (content as (Composer, Int) -> Unit)(p2, p3)
    }

    /**
     * Fixes variant 1 and accepts only a MaintenanceViewModel, so the cast in that branch
     * succeeds.
     */
    constructor(
        model: MaintenanceViewModel,
        state: MutableState<Boolean>,
        controller: NavHostController,
        flag: Boolean
    ) : this(
        controller = controller,
        model = model,
        flag = flag,
        state = state,
        variant = 1
    )


}
