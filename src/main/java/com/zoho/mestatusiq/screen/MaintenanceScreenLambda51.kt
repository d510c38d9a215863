/*
 * Replays a call to one of two composables, MaintenanceTabScreen or MaintenanceListView, which
 * take the same parameter list. The primary constructor leaves classId at 1, which selects the
 * list view. The secondary constructor takes its arguments in a different order, maps them into
 * the primary one by name and fixes classId at 0. On invoke, p1 supplies the composer, p2 is
 * ignored, and every held value is passed back unchanged.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class MaintenanceScreenLambda51(
    private val index: Int,
    private val model: MaintenanceViewModel,
    private val title: String,
    private val flagA: Boolean,
    private val controller: NavHostController,
    private val pagerState: PagerState,
    private val mutableState: MutableState<Any?>,
    private val onChange: (Any?) -> Unit,
    private val flagB: Boolean,
    private val mainModel: MainViewModel,
    private val mainController: NavHostController,
    private val changedFlags: Int,
    private val classId: Int = 1
) : Function2<Any, Any, Unit> {

    // Variant that restarts MaintenanceTabScreen instead of MaintenanceListView
    constructor(
        index: Int,
        model: MaintenanceViewModel,
        controller: NavHostController,
        pagerState: PagerState,
        mutableState: MutableState<Any?>,
        onChange: (Any?) -> Unit,
        flagA: Boolean,
        flagB: Boolean,
        title: String,
        mainModel: MainViewModel,
        mainController: NavHostController,
        changedFlags: Int
    ) : this(index, model, title, flagA, controller, pagerState, mutableState, onChange, flagB, mainModel, mainController, changedFlags, 0)

    override fun invoke(p1: Any, p2: Any) {
        // p1 must be a ComposerImpl, or this cast throws ClassCastException.
        val composer = p1 as ComposerImpl
        // Bit 0 of the changed flags forces the restarted call to recompose
        val updatedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
        // Only 0 selects the tab screen; 1 and every other value fall through to the list view.
        when (classId) {
            // Both branches pass the same arguments in the same order, with the updated flags
            // second and the composer fourth.
            0 -> MaintenanceTabScreen(index, updatedFlags, pagerState, composer, mutableState, controller, mainController, mainModel, model, title, onChange, flagA, flagB)
            else -> MaintenanceListView(index, updatedFlags, pagerState, composer, mutableState, controller, mainController, mainModel, model, title, onChange, flagA, flagB)
        }
    }
}
