/*
 * Function object that, given a composer, composes either UpdateHistoryList or
 * AffectedComponentsList, chosen by classId. Both receive the same captured view model, dialog
 * states, organizer flag, nav controller and items, so the two lists share dialog state.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

class ViewMoreIncidentsScreenKtExternalSyntheticLambda14(
    val incidentsViewModel: IncidentsViewModel,
    val showUpdateDialog: MutableState<*>,
    val updateActionDialogState: MutableState<*>,
    val isOrganizer: Boolean,
    val navController: NavHostController,
    val items: ArrayList<Any?>,
    changed: Int,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * p0 must be a ComposerImpl, or a ClassCastException is thrown; p1 is not read.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // classId 0 recomposes the update history, anything else the affected components
        when (classId) {
            0 -> {
                val composer = p0 as ComposerImpl
                // Composes into the composer that was passed in, with changed flags from
                // updateChangedFlags.
                MainScreenKt.UpdateHistoryList(incidentsViewModel,
                    showUpdateDialog, updateActionDialogState, isOrganizer, navController,
                    items, composer, AnchoredGroupPath.updateChangedFlags(385))
            }
            else -> {
                val composer = p0 as ComposerImpl
                MainScreenKt.AffectedComponentsList(incidentsViewModel,
                    showUpdateDialog, updateActionDialogState, isOrganizer, navController,
                    items, composer, AnchoredGroupPath.updateChangedFlags(385))
            }
        }
        // Always returns Unit.
        return Unit
    }
}
