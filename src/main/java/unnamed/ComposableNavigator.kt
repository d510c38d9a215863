/*
 * Tracks navigation transitions alongside the navigator's back stack. navigate pushes each entry
 * after marking both it and the current top as in progress. popBackStack pops with a transition.
 * pendingPop records whether a pop or a push ran last, and Compose readers of it recompose when it
 * changes. prepareForTransition registers an entry as transitioning and holds its lifecycle at
 * STARTED.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Navigator.Name("composable")
internal class ComposableNavigator : Navigator<NavDestination>() {
    /**
     * Set true by popBackStack and set back to false at the end of navigate.
     */
    val pendingPop: MutableState<Boolean> = mutableStateOf(false)

    public final override fun createDestination(): NavDestination {
        return ComposableDestination(this, Analytics.defaultContent)
    }

    public final override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?) {
        for (entry in entries) {
            val navigatorState = state
            val backStack = navigatorState.backStack
            val transitions = navigatorState.mutableTransitionsInProgress
            // An entry that is already transitioning and already on the back stack is left alone.
            if (transitions.value.any { it === entry } && backStack.value.any { it === entry }) {
                continue
            }
            // The outgoing entry is marked as transitioning as well.
            val previousEntry = backStack.value.lastOrNull()
            if (previousEntry != null) {
                transitions.value = transitions.value + previousEntry
            }
            // The entry joins the transitions set before push, so it is already tracked when it
            // lands on the back stack.
            transitions.value = transitions.value + entry
            navigatorState.push(entry)
        }
        // Reset once after the whole loop, even when every entry was skipped.
        this.pendingPop.value = false
    }

    public override fun popBackStack(entry: NavBackStackEntry, savedState: Boolean) {
        this.state.popWithTransition(entry, savedState)
        this.pendingPop.value = true
    }

    /**
     * The entry is added to transitions first, so when the back queue lacks it the method throws
     * but the entry stays in the set. Otherwise its max lifecycle is capped at STARTED and
     * updateState applies the cap at once.
     */
    public fun prepareForTransition(entry: NavBackStackEntry) {
        val navigatorState = state
        val transitions = navigatorState.mutableTransitionsInProgress
        transitions.value = transitions.value + entry
        if (navigatorState.navController.impl.backQueue.contains(entry)) {
            entry.maxLifecycleState = State.STARTED
            entry.updateState()
            return
        }
        throw IllegalStateException("Cannot transition entry that is not in the back stack")
    }
}
