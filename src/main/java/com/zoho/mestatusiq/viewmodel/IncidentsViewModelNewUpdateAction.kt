/*
 * Coroutine entry points for new-update flows. The owner is cast to IncidentsViewModel or to
 * MaintenanceViewModel, depending on the method called. A caller must therefore pass an owner of
 * the matching type, or a ClassCastException is thrown.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IncidentsViewModelNewUpdateAction(
    private val owner: ViewModel,
    private val isTabletView: Boolean,
    private val isFromListingScreen: Boolean,
    private val newUpdateAction: MutableState<Boolean>,
) {
    suspend fun runIncidentsUpdate() {
        // Runs the generated update lambda on the IO dispatcher
        validateNewUpdateInner(owner as IncidentsViewModel, isTabletView, isFromListingScreen, newUpdateAction)
    }

    /**
     * Passing false asks Room for a connection that may write. The function is cast unchecked, so
     * its parameter type is not checked here.
     */
    suspend fun runMaintenanceDatabase(database: RoomDatabase, function: Function1<*, *>): Any? {
        return database.useConnection(false) { (function as (Any?) -> Any?)(it) }
    }

    suspend fun runMaintenanceUpdate() {
        // Runs the maintenance validation block on the IO dispatcher and suspends until it
        // finishes.
        withContext(
            Dispatchers.IO,
            MaintenanceViewModelValidateNewUpdate1(
                owner as MaintenanceViewModel,
                isTabletView,
                isFromListingScreen,
                newUpdateAction,
                null,
                1,
            ) as suspend CoroutineScope.() -> Unit,
        )
    }
}
