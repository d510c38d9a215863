/*
 * Supplies the NavOptionsBuilder settings used when leaving the close-account screen for
 * onboarding. Every classId branch performs the same three steps. It pops the back stack up to the
 * graph's start destination, sets launchSingleTop, and calls saveOnLoggedInState(false) on the
 * view model. As a result, the logged-in flag is written as a side effect each time these options
 * are applied.
 */
package com.zoho.mestatusiq.screen

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

class DeleteAccountScreenLambda6(
    private val controller: NavHostController,
    private val model: SettingsViewModel,
    private val classId: Int
) : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        when(classId) {
            0 -> {
                // popUpTo without inclusive keeps the start destination itself on the stack and
                // removes only the entries above it.
                navOptionsBuilder.popUpTo(controller.graph.findStartDestination().id)
                navOptionsBuilder.launchSingleTop = true
                model.saveOnLoggedInState(false)
            }
            1 -> {
                navOptionsBuilder.popUpTo(controller.graph.findStartDestination().id)
                navOptionsBuilder.launchSingleTop = true
                model.saveOnLoggedInState(false)
            }
            2 -> {
                navOptionsBuilder.popUpTo(controller.graph.findStartDestination().id)
                navOptionsBuilder.launchSingleTop = true
                model.saveOnLoggedInState(false)
            }
            else -> {
                navOptionsBuilder.popUpTo(controller.graph.findStartDestination().id)
                navOptionsBuilder.launchSingleTop = true
                model.saveOnLoggedInState(false)
            }
        }
    }

}
