/*
 * Supplies the content for each page of a pager. Given a page index, a composer and changed flags,
 * it draws MaintenanceTabScreen for pages 0, 1 and 2, passing that index with the captured pager
 * state, view models, nav controllers, filter state, callback, scale flags and text. Each page is
 * wrapped in its own replaceable group, and any other index gets an empty group.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// Page content of the maintenance HorizontalPager; pages 0 to 2 show a tab screen.
class GeneralComposablesLambda4(
    val maintenanceViewModel: MaintenanceViewModel,
    val navController: NavHostController,
    pagerState: DefaultPagerState,
    val isFilterApplied: MutableState<*>,
    val onSelectedIncidentId: Function1<*, *>,
    val scaleUp: Boolean,
    val scaleDown: Boolean,
    val text: String,
    val mainViewModel: MainViewModel,
    val mainNavController: NavHostController,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Stored as the general PagerState type, although the constructor accepts only a
     * DefaultPagerState.
     */
    val pagerState: PagerState = pagerState

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // The first argument is not read; the page index comes second, the composer third and the
        // changed flags fourth.
        val page = p2 as Int
        val composer = p3 as ComposerImpl
        val changedFlags = p4 as Int
        when (page) {
            0 -> {
                // Each page opens a replaceable group with its own key, so when the index changes
                // the composer sees a different group rather than reusing the old page's content.
                composer.startReplaceGroup(-580675988)
                // Flags derived from the caller's: for changedFlags 0x30, shifting right by 3
                // gives 6, masking with 0xe keeps 6, and setting 0x6000 gives 0x6006.
                MaintenanceTabScreen(
                    page, ((changedFlags shr 3) and 0xe) or 0x6000, pagerState, composer, isFilterApplied,
                    navController, mainNavController, mainViewModel, maintenanceViewModel, text,
                    onSelectedIncidentId, scaleUp, scaleDown
                )
                composer.end(false)
            }
            1 -> {
                composer.startReplaceGroup(-580196852)
                MaintenanceTabScreen(
                    page, ((changedFlags shr 3) and 0xe) or 0x6000, pagerState, composer, isFilterApplied,
                    navController, mainNavController, mainViewModel, maintenanceViewModel, text,
                    onSelectedIncidentId, scaleUp, scaleDown
                )
                composer.end(false)
            }
            2 -> {
                composer.startReplaceGroup(-579717716)
                MaintenanceTabScreen(
                    page, ((changedFlags shr 3) and 0xe) or 0x6000, pagerState, composer, isFilterApplied,
                    navController, mainNavController, mainViewModel, maintenanceViewModel, text,
                    onSelectedIncidentId, scaleUp, scaleDown
                )
                composer.end(false)
            }
            else -> {
                // Out-of-range pages still open and close a group, which keeps the start and end
                // calls balanced while drawing nothing.
                composer.startReplaceGroup(-638563652)
                composer.end(false)
            }
        }
    }
}
