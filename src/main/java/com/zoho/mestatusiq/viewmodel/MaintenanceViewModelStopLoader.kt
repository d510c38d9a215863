/*
 * Translates a numeric code into loading-state updates on the maintenance view model's flows, so
 * callers can signal progress, success, validation outcomes or a no-internet failure. run()
 * branches on classId, and each private helper builds one state object (or three for the list-wide
 * cases) and emits it to the matching flow. From 4 through 25, each even code runs its helper on
 * the caller's coroutine context, and the next odd code runs the same helper inside withContext on
 * Main or IO. Codes 1, 2, 3 and 27 do not emit here but hand a code of their own to another
 * runner.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Pushes a loading-state update to the view model's flows; classId selects the update and its dispatcher.
class MaintenanceViewModelStopLoader(private val  model:MaintenanceViewModel, val classId:Int) {


    /**
     * Returns only after the chosen emission or delegated run finishes, because withContext
     * suspends until its block completes. Any classId above 28, or negative, falls to the else
     * branch, so for example classId 42 emits the no-internet failure to detailsResultFlow on
     * Main.
     */
    suspend fun run() {

        when (classId) {

            0 -> withContext(Dispatchers.Main) {
                detailsDone()
            }
            1 -> withContext(Dispatchers.IO) {
                // The effect of code 29 is decided by the delegated runner, not by this class;
                // this branch only fixes that it runs on IO.
                MaintenanceViewModelDeleteUpdate(model, 29).run() }

            2 -> withContext(Dispatchers.Main) {
                // Codes 2, 3 and 27 pass 18, 19 and 22 respectively to the hide-loader runner; 2
                // and 27 switch to Main, while 3 switches to IO.
                MaintenanceViewModelHideLoader(model, 18).run()
            }
            3 -> withContext(Dispatchers.IO) {
                MaintenanceViewModelHideLoader(model, 19).run()
            }
            // Codes 0, 4, 5 and 26 all emit the same details success and differ only in whether
            // they switch to Main.
            4 -> {
                detailsDone()
            }
            5 -> withContext(Dispatchers.Main) {
                detailsDone()
            }
            6 -> {
                validationFailed()
            }
            7 -> withContext(Dispatchers.Main) {
                validationFailed()
            }
            8 -> {
                allNoInternet()
            }
            9 -> withContext(Dispatchers.Main) {
                allNoInternet()
            }
            10 -> {
                ongoingDataSuccess()
            }
            11 -> withContext(Dispatchers.Main) {
                ongoingDataSuccess()
            }
            12 -> {
                validationFailed()
            }
            13 -> withContext(Dispatchers.Main) {
                validationFailed()

            }
            14 -> {
                scheduledDataSuccess()
            }
            15 -> withContext(Dispatchers.Main) {
                scheduledDataSuccess()
            }
            16 -> {
                validationFailed()
            }
            17 -> withContext(Dispatchers.Main) {
                validationFailed()
            }
            18 -> {
                validationSucceeded()
            }
            19 -> withContext(Dispatchers.Main) {
                validationSucceeded()
            }
            20 -> {
                allLoading()
            }
            21 -> withContext(Dispatchers.Main) {
                allLoading()
            }
            22 -> {
                validationLoading()
            }
            23 -> withContext(Dispatchers.IO) {
                validationLoading()
            }
            24 -> {
                detailsLoading()
            }
            25 -> withContext(Dispatchers.IO) {
                detailsLoading()
            }

            26 -> {
                detailsDone()
            }
            27 -> withContext(Dispatchers.Main) { MaintenanceViewModelHideLoader(model, 22).run() }
            28 -> {
                detailsNoInternet()
            }
            else -> withContext(Dispatchers.Main) { detailsNoInternet() }
        }

    }



    private suspend fun detailsDone() {
        // The fixed text "Done" is the success payload for every caller of this helper.
        val data = LoadingStateForChecking.SUCCESS("Done")
        model.detailsResultFlow.emit(data)
    }
    private suspend fun validationFailed() {
        // Every validation state here carries null, so collectors can tell the outcome only by the
        // subtype.
        val data = `LoadingStateForUserValidation$FAILURE`(null)
        model.loadingState.emit(data)
    }
    private suspend fun validationSucceeded() {
        val data = `LoadingStateForUserValidation$SUCCESS`(null)
       model.loadingState.emit(data)
    }
    private suspend fun validationLoading() {
        val data = `LoadingStateForUserValidation$LOADING`(null)
        model.loadingState.emit(data)
    }
    private suspend fun detailsLoading() {
        val data = LoadingStateForChecking.LOADING()
        model.detailsResultFlow.emit(data)
    }
    private suspend fun detailsNoInternet() {
        // The message is read from string resources through the model's context each time this
        // runs, so it follows the current resource configuration.
        val data = LoadingStateForChecking.FAILURE(model.context.getString(R.string.no_internet))
        model.detailsResultFlow.emit(data)
    }

    private suspend fun ongoingDataSuccess() {
        model.ongoingMaintenanceFlow.emit(`LoadingState$DATASUCCESS`())
    }

    private suspend fun scheduledDataSuccess() {
        model.scheduledMaintenanceFlow.emit(`LoadingState$DATASUCCESS`())
    }

    /**
     * Sends the same no-internet failure to all three list flows in the order ongoing, scheduled,
     * completed, each with 0 as the second argument.
     */
    private suspend fun allNoInternet() {
        val context = model.context
        model.ongoingMaintenanceFlow.emit(`LoadingState$FAILURE`(context.getString(R.string.no_internet), 0))
        model.scheduledMaintenanceFlow.emit(`LoadingState$FAILURE`(context.getString(R.string.no_internet), 0))
        model.completedMaintenanceFlow.emit(`LoadingState$FAILURE`(context.getString(R.string.no_internet), 0))
    }
    /**
     * Marks all three lists as loading in the same order, so the completed list is updated only
     * after the first two emits have returned.
     */
    private suspend fun allLoading(){
        model.ongoingMaintenanceFlow.emit(`LoadingState$LOADING`())
        model.scheduledMaintenanceFlow.emit(`LoadingState$LOADING`())
        model.completedMaintenanceFlow.emit(`LoadingState$LOADING`())
    }
}
