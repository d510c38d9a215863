/*
 * Supplies the row content for each index of a lazy list of affected components. invoke receives
 * the item scope, the index, a ComposerImpl and an int of change flags, and uses the flags and the
 * composer to decide whether the row must run. If it must, it reads items[index] as an
 * IncidentAffectedComponents and calls MainScreenKt.AffectedComponentRow inside a replace group.
 * classId picks the view model cast and the overload: 0 uses MaintenanceViewModel, 1 and every
 * other value use IncidentsViewModel, and only 1 passes an extra true.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class AffectedComponentRowItem : (Any?, Any?, Any?, Any?) -> Any? {
    private val classId: Int
    /**
     * Read at the index passed to invoke; an index outside 0 until size throws
     * IndexOutOfBoundsException, and an element that is not an IncidentAffectedComponents throws
     * ClassCastException.
     */
    private val items: List<*>
    /**
     * Declared lateinit but always assigned by the constructor; it is cast per branch, so a view
     * model of the wrong type fails only when a row runs.
     */
    private lateinit var viewModel: ViewModel
    private val editAffCompAction: MutableState<*>?
    private val affCompConfirmationDialogState: MutableState<*>?
    private val isTabletView: Boolean
    private val navController: NavHostController?

    constructor(
        items: List<*>,
        viewModel: ViewModel,
        editAffCompAction: MutableState<*>,
        affCompConfirmationDialogState: MutableState<*>,
        isTabletView: Boolean,
        navController: NavHostController,
        classId: Int
    ) {
        this.items = items
        this.viewModel = viewModel
        this.editAffCompAction = editAffCompAction
        this.affCompConfirmationDialogState = affCompConfirmationDialogState
        this.isTabletView = isTabletView
        this.navController = navController
        this.classId = classId
    }

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {

        return when (classId) {
            0 -> {
                first as LazyItemScopeImpl
                second as Int
                third as ComposerImpl
                fourth as Int
                // When fourth has neither bit of 6 set, the composer is asked whether the scope
                // changed, and 4 (changed) or 2 (unchanged) is ORed into fourth; otherwise fourth
                // is used as is. E.g. fourth=0 with an unchanged scope gives i=2.
                var i = if ((fourth and 6) == 0) (if (third.changed(first)) 4 else 2) or fourth else fourth
                if ((fourth and 0x30) == 0) {
                    // The index gets the same treatment in the 0x30 bits, 32 if changed and 16 if
                    // not; continuing the example with an unchanged index, i=2|16=18.
                    i = i or (if (third.changed(second)) 32 else 16)
                }
                // The second argument is false only when i masked with 0x93 equals 146, which
                // needs the 2, 16 and 128 bits set and the 1 bit clear; i=18 gives 18 and so true,
                // while fourth=128 with both values unchanged gives i=146 and so false.
                if (third.shouldExecute(i and 1, (i and 0x93) != 146)) {
                    val items =
                        items[second] as IncidentAffectedComponents
                    // Every path through this block closes the group with end(false) before
                    // leaving, which keeps the composer's group nesting balanced; each branch uses
                    // its own key.
                    third.startReplaceGroup(1245864358)
                    MainScreenKt.AffectedComponentRow(
                        viewModel as MaintenanceViewModel,
                        items,
                        editAffCompAction,
                        affCompConfirmationDialogState,
                        isTabletView,
                        navController,
                        third,
                        0
                    )
                    third.end(false)
                } else {
                    // skipToGroupEnd lets the composer keep this index's previous content instead
                    // of redrawing it.
                    third.skipToGroupEnd()
                }
            }
            1 -> {
                first as LazyItemScopeImpl
                second as Int
                third as ComposerImpl
                fourth as Int
                var i = if ((fourth and 6) == 0) (if (third.changed(first)) 4 else 2) or fourth else fourth
                if ((fourth and 0x30) == 0) {
                    i = i or (if (third.changed(second)) 32 else 16)
                }
                if (third.shouldExecute(i and 1, (i and 0x93) != 146)) {
                    val items = items[second] as IncidentAffectedComponents
                    third.startReplaceGroup(-1467715026)
                    // Only this branch uses the overload taking a Boolean, passing true, and it
                    // passes 384 as the final int instead of 0.
                    MainScreenKt.AffectedComponentRow(
                        viewModel as IncidentsViewModel,
                        items,
                        true,
                        editAffCompAction,
                        affCompConfirmationDialogState,
                        isTabletView,
                        navController,
                        third,
                        384
                    )
                    third.end(false)
                } else {
                    third.skipToGroupEnd()
                }
            }
            else -> {
                // Any classId other than 0 or 1 lands here; it runs the same checks as branch 1
                // but calls the overload without the Boolean.
                first as LazyItemScopeImpl
                second as Int
                third as ComposerImpl
                fourth as Int
                var i = if ((fourth and 6) == 0) (if (third.changed(first)) 4 else 2) or fourth else fourth
                if ((fourth and 0x30) == 0) {
                    i = i or (if (third.changed(second)) 32 else 16)
                }
                if (third.shouldExecute(i and 1, (i and 0x93) != 146)) {
                    val items = items[second] as IncidentAffectedComponents
                    third.startReplaceGroup(1410329339)
                    MainScreenKt.AffectedComponentRow(
                        viewModel as IncidentsViewModel,
                        items,
                        editAffCompAction,
                        affCompConfirmationDialogState,
                        isTabletView,
                        navController,
                        third,
                        0
                    )
                    third.end(false)
                } else {
                    third.skipToGroupEnd()
                }
            }
        }
    }
}
