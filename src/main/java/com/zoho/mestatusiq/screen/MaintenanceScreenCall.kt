/*
 * Captures the full argument set of MaintenanceScreen, so calling the object with a composer
 * repeats the call with those same values.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// Restarts MaintenanceScreen with the captured arguments when its scope recomposes.
class GeneralComposablesLambda(
    val navController23: NavHostController,
    val isFilterApplied: Boolean,
    val navControllerMain: NavHostController,
    val mainViewModel: MainViewModel,
    val maintenanceViewModel: MaintenanceViewModel,
    val navType: NavType,
    val contentType: AppContentType,
    val onSelectedIncidentId: Function1<*, *>,
    val changedFlags: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        // The first argument must be the composer; the second is ignored.
        val composer = p1 as ComposerImpl
        // Setting bit 0 turns the low bit on whatever was captured: 0 becomes 1, 6 becomes 7 and
        // an already odd 5 stays 5, and the result then goes through updateChangedFlags.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
        MaintenanceScreen(
            navController23,
            isFilterApplied,
            navControllerMain,
            mainViewModel,
            maintenanceViewModel,
            navType,
            contentType,
            onSelectedIncidentId,
            composer,
            updateChangedFlags
        )
    }
}
