/*
 * Wraps one of three screens as composable content. classId 0 shows ViewMoreScreen with a
 * MaintenanceViewModel, and 1 shows ViewMoreIncidentsScreen with an IncidentsViewModel. 2, which
 * the second constructor always sets, or any other value shows NewPMDialog. invoke builds a
 * @Composable lambda over the captured fields and calls it at once with the composer it receives.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.ui.NewPMDialog
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

class ViewMoreDialogLambda : (Any?, Any?) -> Any? {
    private val classId: Int
    /**
     * Each branch applies !! to it, so a null controller throws NullPointerException when the
     * content runs.
     */
    private val navController: NavHostController?
    private val firstArg: Any?
    private val flag: Boolean
    private val secondArg: Any?
    private var flags = 0

    constructor(
        navController: NavHostController?,
        viewModel: ViewModel,
        showUpdateScreen: Boolean,
        closeDialog: () -> Unit,
        changed: Int,
        classId: Int
    ) {
        this.classId = classId
        this.navController = navController
        // firstArg and secondArg change roles between constructors: here they hold the view model
        // and the close callback, and in the second they hold the dialog state and the view model.
        this.firstArg = viewModel
        flag = showUpdateScreen
        secondArg = closeDialog
        // The captured changed mask is reused on every invoke, so repeated calls always pass the
        // same flags.
        flags = changed
    }

    constructor(
        state: MutableState<Boolean>, model: IncidentsViewModel?, flag1: Boolean,
        navController: NavHostController?,
        changed: Int
    ) {
        classId = 2
        this.firstArg = state
        this.secondArg = model
        flag = flag1
        this.navController = navController
        flags = changed
    }

    /**
     * Always returns Unit. first is the composer; the flags are the captured ones with bit 0 set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any {
        // The lambda is rebuilt on each invoke and reads classId and the fields only when it is
        // called below.
        val content: @Composable () -> Unit = {
            when (classId) {
                0 -> {
                    ViewMoreScreen(
                        navController!!,
                        firstArg as MaintenanceViewModel,
                        flag,
                        secondArg as () -> Unit
                    )
                }

                1 -> {
                    ViewMoreIncidentsScreen(
                        navController!!, firstArg as IncidentsViewModel, flag, secondArg as () -> Unit
                    )
                }

                else -> {
                    // secondArg is cast to a non-null IncidentsViewModel here and firstArg to the
                    // dialog's Boolean state.
                    NewPMDialog(
                        firstArg as MutableState<Boolean>,
                        secondArg as IncidentsViewModel,
                        flag,
                        navController!!
                    )
                }
            }
        }
        (content as (Composer, Int) -> Unit)(first as Composer, flags or 1)
        return Unit
    }
}
