/*
 * Holds the detail view's inputs, including a connectivity status snapshot rather than the
 * observable State, and draws IncidentDetailScreenView with them when invoked. Because the status
 * is a plain value captured at construction, only a new instance reflects a connectivity change.
 * IncidentDetailScreenContent builds one on each recomposition.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.ConnectivityObserver
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import kotlinx.coroutines.CoroutineScope

class IncidentDetailScreenViewContent(private val model: IncidentsViewModel,
                                      private val values: PaddingValues,
                                      private val state: ModalBottomSheetState,
                                      private val scope: CoroutineScope,
                                      private val showUpdateDialog: MutableState<Boolean>,
                                      private val showEditUpdateDialog: MutableState<Boolean>,
                                      private val showPMDialog: MutableState<Boolean>,
                                      private val extraFlag4: MutableState<Boolean>,
                                      private val showAffectedComponentsDialog: MutableState<Boolean>,
                                      private val extraFlag6: MutableState<Boolean>,
                                      private val extraFlag7: MutableState<Boolean>,
                                      private val status: ConnectivityObserver.Status,
                                      private val flag: Boolean,
                                      private val controller: NavHostController,
                                      private val scrollState: ScrollState,
                                      private val showViewMoreDialog: MutableState<Boolean>): @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // All sixteen arguments are passed positionally in constructor order. Adding or reordering
        // a field means updating this call and the constructor call in IncidentDetailScreenContent
        // together.
        IncidentDetailScreenView(model,values,state,scope,showUpdateDialog,showEditUpdateDialog,showPMDialog,extraFlag4,showAffectedComponentsDialog,extraFlag6,extraFlag7,status,flag,controller,scrollState,showViewMoreDialog)
    }

}
