/*
 * Maps an integer id to one maintenance-check outcome and runs it against the shared
 * MaintenanceViewModel. Some ids hand off to MaintenanceViewModelHideLoader with a different id.
 * Some emit a no-internet FAILURE into the model's detailsResultFlow, either directly or after
 * hiding the loader. Others call newUpdateToast with a code from 1 to 5, and the rest re-enter
 * this class on Dispatchers.Main with a lower id.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingStateForChecking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs one of the validation steps selected by id; several ids re-run another id on the main dispatcher.
class MaintenanceViewModelValidate2(private val model: MaintenanceViewModel, private val id: Int) {
    suspend fun run() {

        // Each re-entering id points at an id that ends in a FAILURE emission, never back at
        // itself, so recursion stops after one hop; for example, 19 runs 18 on Main, and 18 emits
        // directly.
        when(id){
            0 -> withContext(Dispatchers.Main){ MaintenanceViewModelHideLoader(model, 25).run() }
            1 -> withContext(Dispatchers.Main){ MaintenanceViewModelHideLoader(model, 23).run() }
            2 -> withContext(Dispatchers.Main){ MaintenanceViewModelHideLoader(model, 24).run() }
            // The loader is hidden before the FAILURE is emitted, so collectors see the failure
            // after the loader state has changed.
            3 -> { model.hideLoader()
                emitNoInternet()}
            4-> withContext(Dispatchers.Main){ MaintenanceViewModelValidate2(model, 3).run() }
            5 -> emitNoInternet()
            6 -> withContext(Dispatchers.Main){ MaintenanceViewModelValidate2(model, 5).run() }
            7 -> emitNoInternet()
            8 -> withContext(Dispatchers.Main){ MaintenanceViewModelValidate2(model, 7).run() }
            9 -> withContext(Dispatchers.Main){ MaintenanceViewModelHideLoader(model, 26).run() }
            10 -> emitNoInternet()
            11 -> withContext(Dispatchers.Main){ MaintenanceViewModelValidate2(model, 10).run() }
            12 -> withContext(Dispatchers.Main){ MaintenanceViewModelHideLoader(model, 27).run() }
            13 -> emitNoInternet()
            14 -> withContext(Dispatchers.Main){ MaintenanceViewModelValidate2(model, 13).run() }
            15 -> emitNoInternet()
            16 -> withContext(Dispatchers.Main){ MaintenanceViewModelValidate2(model, 15).run() }
            17 -> withContext(Dispatchers.Main){ MaintenanceViewModelHideLoader(model, 28).run() }
            18 -> emitNoInternet()
            19 -> withContext(Dispatchers.Main){ MaintenanceViewModelValidate2(model, 18).run() }
            20 -> withContext(Dispatchers.Main){ MaintenanceViewModelHideLoader(model, 29).run() }
            // The toast codes follow the ids in order: 21 gives 1, 24 gives 2, 25 gives 3, 26
            // gives 4.
            21 ->  withContext(Dispatchers.Main){ newUpdateToast(model, 1) }
            22 -> { model.hideLoader()
                emitNoInternet()
            }
            23 ->  withContext(Dispatchers.Main) {  MaintenanceViewModelValidate2(model, 22).run() }
            24 ->  withContext(Dispatchers.Main) {  newUpdateToast(model, 2) }
            25 ->  withContext(Dispatchers.Main) {  newUpdateToast(model, 3) }
            26 ->  withContext(Dispatchers.Main) {  newUpdateToast(model, 4) }
            27 ->  emitNoInternet()
            28 ->  withContext(Dispatchers.Main) {  MaintenanceViewModelValidate2(model, 27).run() }
            else -> {
                withContext(Dispatchers.Main) {
                    newUpdateToast(model, 5)
                } }
        } }
    /**
     * Emits on whatever dispatcher the caller is on; ids reached through a Main wrapper therefore
     * emit on Main.
     */
    private suspend fun emitNoInternet(){
        model.detailsResultFlow.emit(LoadingStateForChecking.FAILURE(model.context.getString(R.string.no_internet)))
} }
