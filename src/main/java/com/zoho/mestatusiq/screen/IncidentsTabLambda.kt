package com.zoho.mestatusiq.screen

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel

/**
 * Reruns IncidentsTabScreen with the same captured arguments. Only the composer comes from the
 * call.
 */
class IncidentsTabLambda(
    private val index: Int,
    private val incidentsViewModel: IncidentsViewModel,
    private val navController: NavHostController,
    private val pagerState: DefaultPagerState,
    private val selectedState: MutableState<*>,
    private val onSelect: Function1<*, *>,
    private val flag: Boolean,
    private val secondFlag: Boolean,
    private val text: String?,
    private val mainNavController: NavHostController,
    private val mainViewModel: MainViewModel,
    private val firstState: State<*>,
    private val secondState: State<*>,
    private val thirdState: MutableState<*>,
    private val changed: Int
) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(p0: Any?, p1: Any?) {
        val composer = p0 as ComposerImpl
        // p1 is cast but unused. The forwarded flags are the captured changed value with bit 0
        // set, passed through updateChangedFlags.
        p1 as Int
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        MainScreenKt.IncidentsTabScreen(
            index, incidentsViewModel, navController, pagerState, selectedState, onSelect, flag, secondFlag,
            text, mainNavController, mainViewModel, firstState, secondState, thirdState, composer,
            updateChangedFlags
        )
    }
}
