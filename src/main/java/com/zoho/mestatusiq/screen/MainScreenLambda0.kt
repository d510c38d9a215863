/*
 * Supplies the navigation options for one navigate call, with the behaviour picked by kind. Kinds
 * 0, 1 and 2 pop back to the graph's start route, save the popped entries' state and avoid
 * stacking a second copy of a destination that is already on top. Any other kind also pops the
 * start destination itself, by id.
 */
package com.zoho.mestatusiq.screen

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class MainScreenLambda0(
    private val controller: NavHostController,
    private val kind: Int
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            0 -> {
                val startRoute = controller.graph.startDestinationRoute
                // startDestinationRoute is null when the start destination has no route, and then
                // no pop is set and only single-top applies.
                if (startRoute != null) {
                    builder.popUpTo(startRoute) { saveState = true }
                }
                builder.launchSingleTop = true
            }
            1 -> {
                val startRoute = controller.graph.startDestinationRoute
                if (startRoute != null) {
                    builder.popUpTo(startRoute) { saveState = true }
                }
                builder.launchSingleTop = true
            }
            2 -> {
                val startRoute = controller.graph.startDestinationRoute
                if (startRoute != null) {
                    builder.popUpTo(startRoute) { saveState = true }
                }
                builder.launchSingleTop = true
            }
            else -> {
                // Clears the back stack up to and including the graph's start destination.
                builder.popUpTo(controller.graph.findStartDestination().id) { inclusive = true }
                builder.launchSingleTop = true}
        }
    }
}
