package com.zoho.mestatusiq.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel

/** Recomposes [IncidentsListView] with the captured arguments. */
fun IncidentsScreenLambda57(
    position: Int,
    model: IncidentsViewModel,
    text: String,
    flag: Boolean,
    controller: NavHostController,
    pagerState: PagerState,
    state: MutableState<Boolean>,
    function: (String) -> Unit,
    flag1: Boolean,
    controller1: NavHostController,
    mainModel: MainViewModel,
    state1: MutableState<Boolean>,
): @Composable () -> Unit = {
    IncidentsListView(position, model, text, flag, controller, pagerState, state, function, flag1, controller1, mainModel, state1)
}
