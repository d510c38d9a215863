package com.zoho.mestatusiq.screen

import android.app.Activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.util.getDefaultStatusPageId
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * Sheet content for two screens. classId 0 shows CreateIncidentsScreen and classId 1 shows
 * EditOutageScreen, and both receive a dismiss callback that sets sheetState to false.
 */
class IncidentsScreenLambda7 : Function3<ColumnScope, Composer, Int, Unit> {
    val classId: Int
    val navController: NavHostController
    val activity: Activity
    val viewModel: IncidentsViewModel
    val sheetState: MutableState<Boolean>

    constructor(
        navController: NavHostController,
        activity: Activity,
        viewModel: IncidentsViewModel,
        sheetState: MutableState<Boolean>
    ) {
        classId = 0
        this.navController = navController
        this.activity = activity
        this.viewModel = viewModel
        this.sheetState = sheetState
    }

    /**
     * Takes the same values as the first constructor in a different parameter order. Which
     * overload is called is what selects the edit-outage variant.
     */
    constructor(
        viewModel: IncidentsViewModel,
        sheetState: MutableState<Boolean>,
        activity: Activity,
        navController: NavHostController
    ) {
        classId = 1
        this.viewModel = viewModel
        this.sheetState = sheetState
        this.activity = activity
        this.navController = navController
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable () -> Unit = {
            when (classId) {
                0 -> {
                    // The dismiss lambda is remembered and rebuilt only when sheetState changes, so
                    // the child gets the same instance across recompositions.
                    val onDismiss = remember(sheetState) { { sheetState.value = false } }
                    // The sheet's form model lives as long as the list, and reads the components
                    // when it is made: one per status page, so the form offers the current page's.
                    CreateIncidentsScreen(navController, activity, viewModel, sheetState,
                        hiltViewModel(key = getDefaultStatusPageId()), onBackPressed = onDismiss)
                }

                else -> {
                    // Same remembered dismiss callback as the create branch, keyed on sheetState.
                    val onDismiss = remember(sheetState) { { sheetState.value = false } }
                    EditOutageScreen(viewModel, sheetState, activity, navController, onDismiss)
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
