/*
 * Draws TabViews with a fixed tab list, pager state and MaintenanceViewModel when invoked with a
 * composer and, in two of the cases, changed flags. classId 0 and 1 run identical bodies that may
 * skip the call and leave the previous output in place, while any other value calls TabViews every
 * time.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// Three lambdas share this class; classId selects which body runs.
class IncidentListLambda : Function2<Any?, Any?, Unit> {
    val classId: Int
    val tabs: List<*>
    val pagerState: DefaultPagerState
    val maintenanceViewModel: MaintenanceViewModel

    constructor(
        tabs: List<*>,
        pagerState: DefaultPagerState,
        maintenanceViewModel: MaintenanceViewModel,
        changedFlags: Int
    ) {
        // This constructor always selects the branch that runs every time; use the next one to get
        // 0 or 1.
        classId = 2
        this.tabs = tabs
        this.pagerState = pagerState
        this.maintenanceViewModel = maintenanceViewModel
    }

    constructor(
        tabs: List<*>,
        pagerState: DefaultPagerState,
        maintenanceViewModel: MaintenanceViewModel,
        classId: Int,
        marker: Byte
    ) {
        // Any int is accepted; values other than 0 and 1 behave like 2.
        this.classId = classId
        this.tabs = tabs
        this.pagerState = pagerState
        this.maintenanceViewModel = maintenanceViewModel
    }

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as ComposerImpl
        when (classId) {
            0 -> {
                val changedFlags = p2 as Int
                // TabViews runs only when the composer's shouldExecute agrees: changedFlags 2
                // gives the arguments 0 and false, and 3 gives 1 and true. Otherwise
                // skipToGroupEnd keeps what was drawn before.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    TabViews(tabs, pagerState, maintenanceViewModel, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    TabViews(tabs, pagerState, maintenanceViewModel, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch reads no changed flags from p2, so it calls TabViews on every
                // invocation.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                TabViews(tabs, pagerState, maintenanceViewModel, composer, updateChangedFlags)
            }
        }
    }
}
