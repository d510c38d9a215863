/*
 * Runs one of many suspend bodies against a shared MaintenanceViewModel, chosen by the kind passed
 * to the constructor. Most kinds call hideLoader with a fixed number. Kinds 2, 12, 19 and 23 emit
 * a no-internet failure into the model's flows. Kinds 3, 13, 20, 24, 26 and 28 run a new instance
 * with another kind on the main dispatcher. Any kind with no branch deletes components through the
 * app database DAO.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingState$DATASUCCESS`
import com.zoho.mestatusiq.util.`LoadingState$FAILURE`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$FAILURE`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine bodies used by MaintenanceViewModel; `kind` selects which one runs.
class MaintenanceViewModelDeleteUpdate(
    private val model: MaintenanceViewModel,
    private val kind: Int
) {
    /**
     * Each branch picks its own dispatcher, so the caller's context matters only for branches
     * without withContext: 2, 12, 19, 23, 25, 27 and the else branch.
     */
    suspend fun run() {
        when (kind) {
            // Only kinds 0 and 17 run hideLoader on the IO dispatcher; every other hideLoader
            // branch switches to Main.
            0 -> withContext(Dispatchers.IO) { hideLoader(model, 17) }
            1 -> withContext(Dispatchers.Main) { hideLoader(model, 1) }
            2 -> {
                // The text comes from string resources on whatever dispatcher called run; kind 3
                // reaches this branch on Main.
                val msg = model.context.getString(R.string.no_internet)
                model.detailsResultFlow.emit(LoadingStateForChecking.FAILURE(msg))
            }
            // Kind 3 reuses kind 2's emission but forces it onto Main, e.g. kind 3 runs kind 2,
            // which emits FAILURE(no_internet) on the main dispatcher.
            3 -> withContext(Dispatchers.Main) { MaintenanceViewModelDeleteUpdate(model, 2).run() }
            4 -> withContext(Dispatchers.Main) { hideLoader(model, 2) }
            5 -> withContext(Dispatchers.Main) { hideLoader(model, 3) }
            6 -> withContext(Dispatchers.Main) { hideLoader(model, 4) }
            7 -> withContext(Dispatchers.Main) { hideLoader(model, 5) }
            8 -> withContext(Dispatchers.Main) { hideLoader(model, 6) }
            9 -> withContext(Dispatchers.Main) { hideLoader(model, 7) }
            10 -> withContext(Dispatchers.Main) { hideLoader(model, 8) }
            11 -> withContext(Dispatchers.Main) { hideLoader(model, 9) }
            12 -> {
                val msg = model.context.getString(R.string.no_internet)
                model.detailsResultFlow.emit(LoadingStateForChecking.FAILURE(msg))
            }
            13 -> withContext(Dispatchers.Main) { MaintenanceViewModelDeleteUpdate(model, 12).run() }
            14 -> withContext(Dispatchers.Main) { hideLoader(model, 10) }
            15 -> withContext(Dispatchers.Main) { hideLoader(model, 11) }
            16 -> withContext(Dispatchers.Main) { hideLoader(model, 12) }
            17 -> withContext(Dispatchers.IO) { hideLoader(model, 13) }
            18 -> withContext(Dispatchers.Main) { hideLoader(model, 14) }
            19 -> {
                val msg = model.context.getString(R.string.no_internet)
                model.detailsResultFlow.emit(LoadingStateForChecking.FAILURE(msg))
            }
            20 -> withContext(Dispatchers.Main) { MaintenanceViewModelDeleteUpdate(model, 19).run() }
            21 -> withContext(Dispatchers.Main) { hideLoader(model, 15) }
            22 -> withContext(Dispatchers.Main) { hideLoader(model, 16) }
            // All three maintenance flows get the same failure, in ongoing, scheduled, completed
            // order, and each emit finishes before the next starts.
            23 -> {
                val msg = model.context.getString(R.string.no_internet)
                model.ongoingMaintenanceFlow.emit(`LoadingState$FAILURE`(msg, 3))
                model.scheduledMaintenanceFlow.emit(`LoadingState$FAILURE`(msg, 3))
                model.completedMaintenanceFlow.emit(`LoadingState$FAILURE`(msg, 3))
            }
            24 -> withContext(Dispatchers.Main) { MaintenanceViewModelDeleteUpdate(model, 23).run() }
            // Only the completed flow gets DATASUCCESS here; the ongoing and scheduled flows are
            // left unchanged.
            25 -> model.completedMaintenanceFlow.emit(`LoadingState$DATASUCCESS`())
            26 -> withContext(Dispatchers.Main) { MaintenanceViewModelDeleteUpdate(model, 25).run() }
            // This failure carries null rather than a message, unlike the no-internet branches.
            27 -> model.loadingState.emit(`LoadingStateForUserValidation$FAILURE`(null))
            28 -> withContext(Dispatchers.Main) { MaintenanceViewModelDeleteUpdate(model, 27).run() }
            else -> model.appDatabase.appDao().deleteComponents()
        }
    }
}
