package com.zoho.mestatusiq.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.LoadingState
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
    private val pagerState: PagerState,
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
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p0: Any?, p1: Any?) {
        val composer = p0 as Composer
        // p1 is cast but unused. The forwarded flags are the captured changed value with bit 0
        // set.
        p1 as Int
        val content: @Composable () -> Unit = {
            IncidentsTabScreen(
                index, incidentsViewModel, navController, pagerState, selectedState as MutableState<Incidents>,
                onSelect as (Incidents) -> Unit, flag, secondFlag, text.toString(), mainNavController, mainViewModel,
                firstState as State<LoadingState>, secondState as State<LoadingState>,
                thirdState as MutableState<LazyListState>
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
