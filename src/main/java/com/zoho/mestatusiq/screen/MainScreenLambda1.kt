/*
 * Groups many small callbacks in one class, picked by kind: navigation and pop-up options, screen
 * transition animations, and a few plain value helpers. Most branches cast the argument to the
 * type that branch expects, so a wrong type for a kind throws ClassCastException. All transitions
 * run over 500 ms.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.zoho.mestatusiq.data.Incidents
import kotlinx.coroutines.CoroutineDispatcher

internal class MainScreenLambda1(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0, 11 and 12 only mark a popUpTo as saving the state of the popped entries,
            // and kind 9 only makes the pop inclusive.
            0 -> {
                (p1 as PopUpToBuilder).apply(){saveState = true}
                Unit}
            // Kind 1 slides outgoing content out in the Right direction, and kind 2 slides
            // incoming content in the Left direction.
            1 -> (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Companion.Right,
                tween(500)
            )
            2 -> (p1 as AnimatedContentTransitionScope<*>).slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Companion.Left,
                tween(500)
            )
            // This enter transition depends on the screen being left: arriving from
            // msp_dashboard_screen slides in Left, while arriving from any other route, or from a
            // destination with a null route, slides in Right.
            3 -> (p1 as AnimatedContentTransitionScope<NavBackStackEntry>).let {
                if (it.initialState.destination.route == "msp_dashboard_screen") {
                    it.slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Companion.Left,
                        tween(500)
                    )
                } else {
                    it.slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Companion.Right,
                        tween(500)
                    )
                }
            }
            // This exit transition depends on the target: leaving for msp_dashboard_screen or
            // on_boarding_screen slides out Right, and leaving for any other route slides out
            // Left.
            4 -> (p1 as AnimatedContentTransitionScope<NavBackStackEntry>).let {
                if (it.targetState.destination.route == "msp_dashboard_screen" || it.targetState.destination.route == "on_boarding_screen") {
                    it.slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Companion.Right,
                        tween(500)
                    )
                } else {
                    it.slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Companion.Left,
                        tween(500)
                    )
                }
            }
            // Returns the argument unchanged as an Int, so a null or non-Int argument throws.
            5 -> p1 as Int
            6 -> {
                (p1 as NavOptionsBuilder).apply(){launchSingleTop = true}
                Unit}
            7 -> {
                (p1 as NavOptionsBuilder).apply(){launchSingleTop = true}
                Unit}
            // Pops every entry above msp_dashboard_screen, and that entry too, before navigating.
            8 -> {
                (p1 as NavOptionsBuilder).apply(){popUpTo("msp_dashboard_screen") { inclusive = true }}
                Unit}
            9 -> {
                (p1 as PopUpToBuilder).apply(){inclusive = true}
                Unit}
            10 -> {
                (p1 as NavOptionsBuilder).apply(){launchSingleTop = true}
                Unit}
            11 -> {
                (p1 as PopUpToBuilder).apply(){saveState = true}
                Unit}
            12 -> {
                (p1 as PopUpToBuilder).apply(){saveState = true}
                Unit}
            13 -> {
                (p1 as NavOptionsBuilder).apply(){launchSingleTop = true}
                Unit}
            14 -> {
                (p1 as NavOptionsBuilder).apply(){launchSingleTop = true}
                Unit}
            15 -> {
                (p1 as NavOptionsBuilder).apply(){launchSingleTop = true}
                Unit}
            16 -> {
                (p1 as NavOptionsBuilder).apply(){launchSingleTop = true}
                Unit}
            // Only checks that the argument is an Incidents and then returns Unit, without reading
            // anything from it.
            17 -> {
                (p1 as Incidents).let {
                    Unit
                }
            }
            18 -> {
                (p1 as NavOptionsBuilder).apply(){launchSingleTop = true}
                Unit}
            19 -> {
                (p1 as NavOptionsBuilder).apply(){launchSingleTop = true}
                Unit}
            20 -> {
                (p1 as NavOptionsBuilder).apply(){launchSingleTop = true}
                Unit}
            // Kind 21 returns a new iterator over the given sequence and kind 22 tells whether the
            // argument is null. Any other kind returns the argument as a CoroutineDispatcher, or
            // null when it is not one.
            21 -> (p1 as Sequence<*>).iterator()
            22 -> p1 == null
            else -> p1 as? CoroutineDispatcher
        }
    }
}
