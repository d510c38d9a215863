/*
 * Renders the incident detail view inside a content slot that receives PaddingValues, then adds
 * whichever dialogs and overlays are active. Each dialog is emitted while its MutableState flag is
 * true and receives that same holder. The loading state chooses among three overlays: a blocking
 * loader, a no-access alert whose confirm action signs the user out, and a refresh prompt that
 * reloads the incident details. A BackHandler clears the resolved flag and returns home.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.EditAffectedComponentsDialog
import com.zoho.mestatusiq.ui.EditUpdateDialog
import com.zoho.mestatusiq.ui.NewEditDialog
import com.zoho.mestatusiq.ui.NewPMDialog
import com.zoho.mestatusiq.ui.NewUpdateDialog
import com.zoho.mestatusiq.ui.NewViewMoreDialog
import com.zoho.mestatusiq.ui.NonDismissibleAlertComposable
import com.zoho.mestatusiq.ui.NonDismissibleLoaderComposable
import com.zoho.mestatusiq.ui.ProgressDialog
import com.zoho.mestatusiq.util.ConnectivityObserver
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$FAILURE`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$REFRESH`
import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The MutableState holders belong to the caller and are read on every recomposition, so toggling
 * any flag adds or removes its dialog.
 */
class IncidentDetailScreenContent(private val model: IncidentsViewModel,
                                  private val state: ModalBottomSheetState,
                                  private val scope: CoroutineScope,
                                  private val showUpdateDialog: MutableState<Boolean>,
                                  private val showEditUpdateDialog: MutableState<Boolean>,
                                  private val showPMDialog: MutableState<Boolean>,
                                  private val extraFlag4: MutableState<Boolean>,
                                  private val showAffectedComponentsDialog: MutableState<Boolean>,
                                  private val extraFlag6: MutableState<Boolean>,
                                  private val extraFlag7: MutableState<Boolean>,
                                  private val flag: Boolean,
                                  private val controller: NavHostController,
                                  private val scrollState: ScrollState,
                                  private val showViewMoreDialog: MutableState<Boolean>,
                                  private val showEditDialog: MutableState<Boolean>,
                                  private val loadingState: State<LoadingStateForUserValidation>,
                                  private val connectivityStatus: State<ConnectivityObserver.Status>,
                                  private val showNoAccessDialog: MutableState<Boolean>,
                                  private val showProgressDialog: MutableState<Boolean>
                                  ): @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(values: PaddingValues) {

        // Reading the State value during composition subscribes this composable to connectivity
        // changes, so the view below is rebuilt with the new status.
        val status = connectivityStatus.value

        // The trailing () invokes the newly built wrapper at once; a fresh wrapper is made on each
        // recomposition with the current values.
        IncidentDetailScreenViewContent(model,values,state,scope,showUpdateDialog,showEditUpdateDialog,showPMDialog,extraFlag4,showAffectedComponentsDialog,extraFlag6,extraFlag7,status,flag,controller,scrollState,showViewMoreDialog)()

        if(showAffectedComponentsDialog.value) {
            EditAffectedComponentsDialog(showAffectedComponentsDialog,model,flag,controller)
        }

        if (showUpdateDialog.value) {
            NewUpdateDialog(showUpdateDialog, model,flag,controller,false)
        }

        if (showEditUpdateDialog.value) {
            EditUpdateDialog(showEditUpdateDialog, model,controller)
        }

        if (showPMDialog.value) {
            NewPMDialog(showPMDialog,model,flag,controller)
        }

        if(showEditDialog.value){
            NewEditDialog(showEditDialog,model,model.incidentsStatus,controller,false)
        }

        if(showViewMoreDialog.value){
            NewViewMoreDialog(showViewMoreDialog,controller,flag,model)
        }

        // The loader is suppressed while the edit, update, edit-update or PM dialog is open, but
        // not for the view-more or affected-components dialogs. Example: LOADING with
        // showEditDialog true shows no loader, and neither else branch runs, because the state is
        // neither FAILURE nor REFRESH.
        if(loadingState.value is `LoadingStateForUserValidation$LOADING` && !showEditDialog.value && !showUpdateDialog.value && !showEditUpdateDialog.value && !showPMDialog.value){
            NonDismissibleLoaderComposable()
        }else if(loadingState.value is `LoadingStateForUserValidation$FAILURE`){
            // On FAILURE the alert appears only while showNoAccessDialog is true; dismissing it
            // sets that flag false, and confirming it signs out and then opens onboarding.
            if(showNoAccessDialog.value){
                val settingsViewModel: SettingsViewModel = hiltViewModel()
                val context = LocalActivity.current as Activity
                NonDismissibleAlertComposable(R.string.unAuthorised,R.string.no_access, { showNoAccessDialog.value = false }) { settingsViewModel.signOut(context, controller) {
                    // Popping up to 0 inclusively empties the back stack before onboarding is
                    // shown, so back does not return to earlier screens.
                    controller.navigate("on_boarding_screen") {
                        popUpTo(0) { inclusive = true } }
                } }
            }
        } else if (loadingState.value is `LoadingStateForUserValidation$REFRESH`){
            val context = LocalActivity.current as Activity
            (loadingState.value as `LoadingStateForUserValidation$REFRESH`).message?.let {
                // The alert appears only when the REFRESH state carries a non-null message, and
                // its dismiss callback does nothing. Confirming re-requests the details, using an
                // empty id when incidentId is null.
                NonDismissibleAlertComposable(R.string.refresh,it, { }) {
                    model.getDetails(model.incidentItem.incidentId ?: "", model.incidentsStatus, model.incidentItem.incidentBeganAt, null)
                }
            }
        }

        // This check is independent of the loading-state branches, so the progress dialog can
        // appear together with a loader or an alert.
        if(showProgressDialog.value){
            ProgressDialog(stringResource(R.string.loading)) {}
        }

        // Clear the resolved flag before returning to the home screen
        BackHandler { model.activeIncidentChangedToResolved.value = false
            // These are the same two steps, in the same order, as BackToHomeAction, written inline
            // here.
            backTrackToHome(controller,state,scope,model) }
    }

}
