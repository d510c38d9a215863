/*
 * Captures every argument of IncidentsTabScreen and, when invoked with a Composer, calls that
 * screen on it. The untyped state and callback parameters are cast back to their typed forms only
 * inside the body. query is passed as query.toString(), which gives the text "null" when no query
 * is held.
 */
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

class IncidentsTabLambda(
    private val tabIndex: Int,
    private val incidentsViewModel: IncidentsViewModel,
    private val navController: NavHostController,
    private val pagerState: PagerState,
    private val selectedItemState: MutableState<*>,
    private val onItemClick: Function1<*, *>,
    private val isFiltered: Boolean,
    private val isExpanded: Boolean,
    private val query: String?,
    private val mainNavController: NavHostController,
    private val mainViewModel: MainViewModel,
    private val firstPageState: State<*>,
    private val secondPageState: State<*>,
    private val listState: MutableState<*>,
    private val changed: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * Type arguments are erased at run time, so the casts of selectedItemState, onItemClick, the
     * two State values and listState do not check element types; a wrong element type fails only
     * where the screen first uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p0: Any?, p1: Any?) {
        // p0 must be a Composer; any other value throws ClassCastException.
        val composer = p0 as Composer
        // p1 is cast but unused. The forwarded flags are the captured changed value with bit 0
        // set.
        p1 as Int
        // The body is cast to a (Composer, Int) function so it runs directly on the composer
        // passed in, with the captured values read at call time.
        val content: @Composable () -> Unit = {
            IncidentsTabScreen(
                tabIndex, incidentsViewModel, navController, pagerState, selectedItemState as MutableState<Incidents>,
                onItemClick as (Incidents) -> Unit, isFiltered, isExpanded, query.toString(), mainNavController, mainViewModel,
                firstPageState as State<LoadingState>, secondPageState as State<LoadingState>,
                listState as MutableState<LazyListState>
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
