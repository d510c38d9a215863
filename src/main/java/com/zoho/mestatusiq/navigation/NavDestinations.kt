package com.zoho.mestatusiq.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

/**
 * navigation-compose's composable() and navigation() in the form the graph lambdas call them: the
 * enter, exit, pop-enter and pop-exit transitions positionally (any function object taking the
 * transition scope), the destination content as a composable lambda instance, and the mask of
 * arguments left to their defaults (bit 5: pop-enter is the enter transition, bit 6: pop-exit is
 * the exit transition).
 */
internal object NavDestinations {
    @Suppress("UNCHECKED_CAST")
    fun composable(
        builder: NavGraphBuilder,
        route: String,
        enter: Function1<*, *>?,
        exit: Function1<*, *>?,
        popEnter: Function1<*, *>?,
        popExit: Function1<*, *>?,
        content: ComposableLambda,
        defaults: Int,
    ) {
        val enterT = enter?.let { f -> { s: AnimatedContentTransitionScope<NavBackStackEntry> -> (f as (Any?) -> Any?)(s) as EnterTransition? } }
        val exitT = exit?.let { f -> { s: AnimatedContentTransitionScope<NavBackStackEntry> -> (f as (Any?) -> Any?)(s) as ExitTransition? } }
        val popEnterT = popEnter?.let { f -> { s: AnimatedContentTransitionScope<NavBackStackEntry> -> (f as (Any?) -> Any?)(s) as EnterTransition? } }
        val popExitT = popExit?.let { f -> { s: AnimatedContentTransitionScope<NavBackStackEntry> -> (f as (Any?) -> Any?)(s) as ExitTransition? } }
        builder.composable(
            route,
            enterTransition = enterT,
            exitTransition = exitT,
            popEnterTransition = if (defaults and 32 != 0) enterT else popEnterT,
            popExitTransition = if (defaults and 64 != 0) exitT else popExitT,
        ) { entry -> content.invoke(this, entry, currentComposer, 0) }
    }

    fun navigation(builder: NavGraphBuilder, startDestination: String, route: String, graph: (NavGraphBuilder) -> Unit) {
        builder.navigation(startDestination, route, builder = graph)
    }
}

/**
 * Runs composable content from a plain function object that was handed the composer, as the
 * decompiled content lambdas are (a composable lambda is a (Composer, Int) function at run time).
 */
internal object ComposeCall {
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** The value a composable expression yields, computed with the given composer. */
    @Suppress("UNCHECKED_CAST")
    fun <T> value(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T).invoke(composer, 1)
}
