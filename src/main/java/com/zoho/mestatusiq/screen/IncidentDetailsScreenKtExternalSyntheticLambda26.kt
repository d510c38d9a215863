/*
 * Stores everything one update-history row needs and, when invoked with a composer, calls
 * UpdateHistoryRow again with the same captured values. invoke only casts the composer and the
 * model to the view-model type chosen by classId, and recomputes the change flags.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class IncidentDetailsScreenKtExternalSyntheticLambda26(
    val updates: IncidentStatusUpdates,
    val model: ViewModel,
    val state: MutableState<Any?>,
    val state1: MutableState<Any?>,
    val flag: Boolean,
    val flag1: Boolean,
    val flag2: Boolean,
    val controller: NavHostController,
    val changedFlags: Int,
    val classId: Int
) : Function2<Any?, Any?, Unit> {
    
    override fun invoke(p1: Any?, p2: Any?) {
        // classId 0 holds an IncidentsViewModel, any other value a MaintenanceViewModel
        when (classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                // The second argument is cast but never read, so any non-Int value makes this cast
                // throw.
                p2 as Int
                // OR-ing 1 sets the lowest bit before updateChangedFlags converts the flags; for
                // example, 6 becomes 7.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                // A model whose runtime type does not match this branch fails at the cast.
                UpdateHistoryRow(updates, model as IncidentsViewModel, state, state1, flag, flag1, flag2, controller, composer, updateChangedFlags)
            }
            else -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                UpdateHistoryRow(updates, model as MaintenanceViewModel, state, state1, flag, flag1, flag2, controller, composer, updateChangedFlags)
            }
        }
    }
}
