/*
 * Stores everything DetailsScreen needs as constructor fields, so the screen can be handed around
 * as a parameterless composable lambda. Invoking it forwards all eleven values in declaration
 * order. The MutableState holders are shared references, so any write to them from inside
 * DetailsScreen is seen by whoever created them.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import kotlinx.coroutines.CoroutineScope

class DetailsScreenContent(private val controller: NavHostController,
                     private val state: ModalBottomSheetState,
                     private val scope: CoroutineScope,
                     private val model: IncidentsViewModel,
                     private val showUpdateDialog: MutableState<ActionDialogState>,
                     private val flag: Boolean,
                     private val showEditUpdateDialog: MutableState<Boolean>,
                     private val showPMDialog: MutableState<Boolean>,
                     private val extraFlag4: MutableState<UpdateActionDialogState>,
                     private val showAffectedComponentsDialog: MutableState<Boolean> ,
                     private val extraFlag6: MutableState<UpdateActionDialogState>) :@Composable () ->Unit{

    @Composable
    override fun invoke() {
        // Arguments are positional, so their order must match DetailsScreen's parameters. Here
        // showUpdateDialog holds an ActionDialogState rather than the Boolean used by the
        // incident-detail wrappers.
        DetailsScreen(controller,state,scope,model,showUpdateDialog,flag,showEditUpdateDialog,showPMDialog,extraFlag4,showAffectedComponentsDialog,extraFlag6)
    }

}
