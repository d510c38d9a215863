/*
 * Runs one state update of the view model, chosen by the integer code fixed at construction.
 * Wrapper cases switch the coroutine context with withContext to Main or IO, then re-enter this
 * class or IncidentsViewModelValidate with another code. Leaf cases emit loading, success or
 * failure values into the view model's flows. For example, code 9 moves to Main and runs code 8,
 * which emits a validation FAILURE into loadingState. This class keeps no state beyond the view
 * model reference and the code, and run is a suspend function, so it has to be called from a
 * coroutine.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingState$DATASUCCESS`
import com.zoho.mestatusiq.util.`LoadingState$FAILURE`
import com.zoho.mestatusiq.util.`LoadingState$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$FAILURE`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$SUCCESS`
import com.zoho.mestatusiq.util.getDefaultStatusPageId

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs one of the view model's state updates, selected by classId.
class IncidentsViewModelHideLoader(
    private val viewModel: IncidentsViewModel,
    private val classId: Int
) {

    /**
     * Each wrapper case suspends until its nested step completes, so the nested emit calls have
     * finished before run returns.
     */
    suspend fun run() {

        // Any code not listed here, including negative values and anything above 28, falls to the
        // else branch at the end.
        when (classId) {
            0 -> {
                withContext(Dispatchers.Main) {
                    // Example: code 0 switches to Main and runs code 15, which emits SUCCESS(null)
                    // into loadingState.
                    IncidentsViewModelHideLoader(viewModel, 15).run()
                }
            }
            1 -> {
                withContext(Dispatchers.IO) {
                    // The code 29 goes to IncidentsViewModelDeleteUpdate, not to this class, so it
                    // never reaches this class's else branch.
                    IncidentsViewModelDeleteUpdate(viewModel, 29).execute()
                }
            }
            2 -> {
                withContext(Dispatchers.Main) {
                    IncidentsViewModelValidate(viewModel, 18).invoke()
                }
            }
            3 -> {
                withContext(Dispatchers.IO) {
                    IncidentsViewModelValidate(viewModel, 19).invoke()
                }
            }
            4 -> {
                // History items are always emitted before the affected components. Only an
                // incidentsStatus of exactly "scheduled" selects maintenanceAffectedComponents,
                // and any other value selects incidentAffectedComponents.
                viewModel.updateHistoryItems.emit(viewModel.incidentItem.incidentStatusUpdates)
                if (viewModel.incidentsStatus != "scheduled") {
                    viewModel.updateAffectedComponentsItems.emit(viewModel.incidentItem.incidentAffectedComponents)
                } else {
                    viewModel.updateAffectedComponentsItems.emit(viewModel.incidentItem.maintenanceAffectedComponents)
                }
            }
            5 -> {
                withContext(Dispatchers.IO) {
                    // Code 5 runs code 4's emissions on IO, not on Main.
                    IncidentsViewModelHideLoader(viewModel, 4).run()
                }
            }
            6 -> {
                viewModel.detailsResultFlow.emit(LoadingStateForChecking.SUCCESS("Done"))
            }
            7 -> {
                withContext(Dispatchers.Main) {
                    IncidentsViewModelHideLoader(viewModel, 6).run()
                }
            }
            8 -> {
                viewModel.loadingState.emit(`LoadingStateForUserValidation$FAILURE`(null))
            }
            9 -> {
                withContext(Dispatchers.Main) {
                    IncidentsViewModelHideLoader(viewModel, 8).run()
                }
            }
            10 -> {
                viewModel.historicIncidentsFlow.emit(`LoadingState$DATASUCCESS`())
            }
            11 -> {
                withContext(Dispatchers.Main) {
                    IncidentsViewModelHideLoader(viewModel, 10).run()
                }
            }
            12 -> {
                viewModel.loadingState.emit(`LoadingStateForUserValidation$FAILURE`(null))
            }
            13 -> {
                withContext(Dispatchers.Main) {
                    IncidentsViewModelHideLoader(viewModel, 12).run()
                }
            }
            14 -> {
                // Both the active and the historic flows receive the same failure, built from the
                // no_internet string resource.
                viewModel.activeIncidentsFlow.emit(
                    `LoadingState$FAILURE`(
                        viewModel.context.getString(R.string.no_internet),
                        3
                    )
                )
                viewModel.historicIncidentsFlow.emit(
                    `LoadingState$FAILURE`(
                        viewModel.context.getString(
                            R.string.no_internet
                        ), 3
                    )
                )
            }
            15 -> {
                viewModel.loadingState.emit(`LoadingStateForUserValidation$SUCCESS`(null))
            }
            16 -> {
                // These are the same two emissions as code 18; code 17 reaches this case, while
                // code 19 reaches 18.
                viewModel.activeIncidentsFlow.emit(`LoadingState$LOADING`())
                viewModel.historicIncidentsFlow.emit(`LoadingState$LOADING`())
            }
            17 -> {
                withContext(Dispatchers.Main) {
                    // The LOADING values are emitted on Main and awaited before any fetch starts,
                    // so collectors see LOADING before getIncidentsList runs.
                    IncidentsViewModelHideLoader(viewModel, 16).run()
                }
                // getDefaultStatusPageId is read twice. An empty id skips both getIncidentsList
                // and getComponents and only prints a message, which leaves both incident flows in
                // LOADING.
                if (getDefaultStatusPageId().equals("")) {
                    System.out.println("---> --> getDefaultStatusPageId() is empty")
                } else {
                    viewModel.getIncidentsList(
                        getDefaultStatusPageId()
                    ) { }
                    viewModel.getComponents()
                }
            }
            18 -> {
                viewModel.activeIncidentsFlow.emit(`LoadingState$LOADING`())
                viewModel.historicIncidentsFlow.emit(`LoadingState$LOADING`())
            }
            19 -> {
                withContext(Dispatchers.Main) {
                    IncidentsViewModelHideLoader(viewModel, 18).run()
                }
            }
            20 -> {
                withContext(Dispatchers.Main) {
                    // Codes 20 to 23 pass their own number on to IncidentsViewModelValidate,
                    // whereas codes 2, 3 and 28 map to 18, 19 and 26.
                    IncidentsViewModelValidate(viewModel, 20).invoke()
                }
            }
            21 -> {
                withContext(Dispatchers.Main) {
                    IncidentsViewModelValidate(viewModel, 21).invoke()
                }
            }
            22 -> {
                withContext(Dispatchers.Main) {
                    IncidentsViewModelValidate(viewModel, 22).invoke()
                }
            }
            23 -> {
                withContext(Dispatchers.Main) {
                    IncidentsViewModelValidate(viewModel, 23).invoke()
                }
            }
            24 -> {
                viewModel.loadingState.emit(`LoadingStateForUserValidation$LOADING`(null))
            }
            25 -> {
                withContext(Dispatchers.IO) {
                    // Codes 25 and 27 switch to IO before emitting their LOADING value, unlike the
                    // wrappers that switch to Main.
                    IncidentsViewModelHideLoader(viewModel, 24).run()
                }
            }
            26 -> {
                viewModel.detailsResultFlow.emit(LoadingStateForChecking.LOADING())
            }
            27 -> {
                withContext(Dispatchers.IO) {
                    IncidentsViewModelHideLoader(viewModel, 26).run()
                }
            }
            28 -> {
                withContext(Dispatchers.Main) {
                    IncidentsViewModelValidate(viewModel, 26).invoke()
                }
            }
            else -> {
                // This fallback reports a no_internet failure on detailsResultFlow only; the
                // incident flows and loadingState are left unchanged.
                viewModel.detailsResultFlow.emit(LoadingStateForChecking.FAILURE(viewModel.context.getString(R.string.no_internet)))
            }
        }
    }
}
