package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Reruns a composable with the captured arguments. classId 0 calls IncidentActionsDialog and any
 * other value calls MaintenanceDetailScreen.
 */
class IncidentsDialogLambda : Function2<Any?, Any?, Unit> {
    private val classId: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val intArg: Int
    /**
     * intArg is a plain argument for classId 0 but the changed flags for classId 1. flags is the
     * changed flags for 0 and the defaults mask for 1.
     */
    private val fifth: Any?
    private val sixth: Any?
    private val navController: NavHostController
    private val flag: Boolean
    private val flags: Int

    constructor(
        state: MutableState<*>,
        state1: MutableState<*>,
        viewModel: IncidentsViewModel,
        activity: Activity,
        intArg: Int,
        state2: MutableState<*>,
        state3: MutableState<*>,
        navController: NavHostController,
        flag: Boolean,
        flags: Int
    ) {
        classId = 0
        first = state
        second = state1
        third = viewModel
        fourth = activity
        this.intArg = intArg
        fifth = state2
        sixth = state3
        this.navController = navController
        this.flag = flag
        this.flags = flags
    }

    constructor(
        flag: Boolean,
        navController: NavHostController,
        s: String?,
        s1: String?,
        s2: String?,
        viewModel: MaintenanceViewModel,
        b: Boolean?,
        s3: String?,
        intArg: Int,
        flags: Int
    ) {
        classId = 1
        this.flag = flag
        this.navController = navController
        first = s
        second = s1
        // Arguments are stored out of order: s2 in fifth, the view model in sixth, b in third, s3
        // in fourth. invoke reads the same slots back.
        fifth = s2
        sixth = viewModel
        third = b
        fourth = s3
        this.intArg = intArg
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p0: Any?, p1: Any?) {
        when (classId) {
            0 -> {
                val state = first as MutableState<ActionDialogState>
                val state1 = second as MutableState<ActionDialogState>
                val viewModel = third as IncidentsViewModel
                val activity = fourth as Activity
                val state2 = fifth as MutableState<Boolean>
                val state3 = sixth as MutableState<Boolean>
                val composer = p0 as Composer
                // p1 is only cast and its value is unused. The forwarded flags come from the
                // captured value with bit 0 set.
                p1 as Int
                val content: @Composable () -> Unit = {
                    IncidentActionsDialog(
                        state, state1, viewModel, activity, intArg, state2, state3, navController, flag
                    )
                }
                (content as (Composer, Int) -> Unit)(composer, flags or 1)
            }

            else -> {
                val s = first as String?
                val s1 = second as String?
                val s2 = fifth as String?
                val viewModel = sixth as MaintenanceViewModel
                val b = third as Boolean?
                val s3 = fourth as String?
                val composer = p0 as Composer
                p1 as Int
                // here intArg carries the changed flags and flags the defaults mask
                val content: @Composable () -> Unit = {
                    MaintenanceDetailScreen(flag, navController, s, s1.toString(), s2, viewModel, b, s3)
                }
                (content as (Composer, Int) -> Unit)(composer, intArg or 1)
            }
        }
    }
}
