/*
 * Runs the click for a tab. Variants 0 to 2 write the tapped index to a shared int state and to
 * MainViewModel.selectedTab, then navigate to the screen's route. Variant 3 clears a referenced
 * state and scrolls a pager. The untyped constructor fields are cast per variant, so each caller
 * must pass the types its variant expects, or the cast throws.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.navigation.BottomBarScreen
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tab selection action. Variants 0-2 switch the main navigation tab,
 * variant 3 switches the page of a maintenance tab pager.
 */
class MainScreenTabAction(
    val index: Int,
    val owner: Any,
    val handler: Any,
    val target: Any,
    val source: Any,
    val classId: Int,
) : Function0<Unit> {
    /**
     * Builds variant 3 by placing the pager arguments into the generic fields: the ref as owner,
     * the coroutine scope as handler, the pager state as target and the incidents view model as
     * source.
     */
    constructor(ref: Ref.ObjectRef<*>, scope: CoroutineScope, state: PagerState, index: Int, model: IncidentsViewModel) : this(
        index,
        ref,
        scope,
        state,
        model,
        3,
    )

    override fun invoke() {
        when (classId) {
            0 -> {
                val model = owner as MainViewModel
                val controller = handler as NavHostController
                val screen = target as BottomBarScreen
                val state = source as MutableIntState
                val i = index
                state.intValue = i
                model.selectedTab = i
                controller.navigate(screen.route) {
                    // Popping to the graph's start destination with saveState, together with
                    // launchSingleTop and restoreState, keeps one copy of each tab on the back
                    // stack and brings back a tab's saved state when it is revisited. Variant 0
                    // does this even when the index is already selected.
                    popUpTo(controller.graph.startDestinationId) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                }
            }
            1 -> {
                val model = owner as MainViewModel
                val controller = handler as NavHostController
                val screen = target as BottomBarScreen
                val state = source as MutableIntState
                val i = index
                // Re-tapping the current tab is skipped, so neither the state write nor the
                // navigation happens.
                if (i != state.intValue) {
                    state.intValue = i
                    model.selectedTab = i
                    controller.navigate(screen.route) {
                        popUpTo(controller.graph.startDestinationId) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            }
            2 -> {
                val model = owner as MainViewModel
                val controller = handler as NavHostController
                val screen = target as BottomBarScreen
                val state = source as MutableIntState
                val i = index
                if (i != state.intValue) {
                    state.intValue = i
                    model.selectedTab = i
                    controller.navigate(screen.route) {
                        popUpTo(controller.graph.startDestinationId) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            }
            else -> {
                val ref = owner as Ref.ObjectRef<*>
                val scope = handler as CoroutineScope
                val state = target as PagerState
                val model = source as IncidentsViewModel
                val i = index
                @Suppress("UNCHECKED_CAST")
                (ref.element as MutableState<Any?>).value = null
                scope.launch {
                    // The view model hears about the tab only after the page animation finishes,
                    // since animateScrollToPage suspends until then; if the scope is cancelled
                    // first, the callback is skipped.
                    state.animateScrollToPage(i)
                    model.onTabSelected(i)
                }
            }
        }
    }
}
