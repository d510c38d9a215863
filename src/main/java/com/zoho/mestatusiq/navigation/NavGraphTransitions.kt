/*
 * Defines the slide and fade animations for navigation, each as a lambda with
 * AnimatedContentTransitionScope<NavBackStackEntry> as receiver, the shape Navigation Compose
 * takes for a destination's enterTransition or exitTransition. Slides share the 500 ms tween from
 * animationSpec. Most pick a fixed direction, but the bottom-nav, dashboard, home and
 * incident-detail ones compare the previous or next route string to choose a side. Those strings
 * must equal the route patterns registered in the graph, placeholders included, or the default
 * branch is taken.
 */
package com.zoho.mestatusiq.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavBackStackEntry

/**
 * A getter, so each read builds a fresh tween of 500 ms with the default easing, typed IntOffset
 * because slides animate pixel offsets.
 */
val animationSpec get() = tween<IntOffset>(500)

val bottomNavEnterTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        // initialState is the entry being left: from home_screen the tab enters moving left, and
        // from any other route, or a null one, it enters moving right.
        if (initialState.destination.route == "home_screen")
            return slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = animationSpec
            )
        else
            return slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = animationSpec
            )
    }

val bottomNavExitTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): ExitTransition {
        // Leaves moving right whichever route is the target.
        return slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = animationSpec
        )
    }
val mspSettingsEnterTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        // The exit below also moves left, so the incoming screen pushes the old one off the left
        // edge.
        return slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = animationSpec
        )
    }
val mspSettingsExitTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): ExitTransition {
        return slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = animationSpec
        )
    }

val meSettingsEnterTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        return slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = animationSpec
        )
    }
val meSettingsExitTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): ExitTransition {
        // Moves right on exit, reversing its leftward entry, unlike the msp settings pair.
        return slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = animationSpec
        )
    }

val incidentEnterTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        // Horizontal push used as a pair: enter moves left and exit moves right, the same as the
        // detail page and anomaly pairs.
        return slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = animationSpec
        )
    }
val incidentExitTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): ExitTransition {
        return slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = animationSpec
        )
    }

val createIncidentEnterTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        // Up rises from the bottom edge, and the matching exit moves Down, so the screen comes and
        // goes like a sheet.
        return slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Up,
            animationSpec = animationSpec
        )
    }
val createIncidentExitTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): ExitTransition {
        return slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Down,
            animationSpec = animationSpec
        )
    }

val cloudspotlightEnterTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        // Mirror of the usual push: it enters moving right, from the left side, and exits moving
        // left.
        return slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = animationSpec
        )
    }
val cloudspotlightExitTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): ExitTransition {
        return slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = animationSpec
        )
    }

val detailPageEnterTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        return slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = animationSpec
        )
    }
val detailPageExitTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): ExitTransition {
        return slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = animationSpec
        )
    }

val introScreenEnterTransitionTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        return slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Up,
            animationSpec = animationSpec
        )
    }
val introScreenExitTransitionTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): ExitTransition {
        // Exit also moves Up, so the intro leaves through the top edge rather than going back the
        // way it came.
        return slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Up,
            animationSpec = animationSpec
        )
    }

val dashboardEnterTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        val route = initialState.destination.route
        // Coming from msp_dashboard_screen it fades in instead of sliding; fadeIn animates a
        // Float, so it needs its own tween rather than the IntOffset animationSpec.
        if (route == "msp_dashboard_screen") {
            return fadeIn(animationSpec = tween(500))
        }
        // These three routes enter moving right; any other origin, including a null route, falls
        // through to moving left.
        if (route == "incidents_home_screen" || route == "settings_screen_from_dashboard" || route == "analytics_on_launch") {
            return slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = animationSpec
            )
        }
        return slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = animationSpec
        )
    }
val dashboardExitTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): ExitTransition {
        // targetState is the entry being opened, so this mirrors the enter rule: going from the
        // dashboard to incidents_home_screen exits left, and coming back from it re-enters moving
        // right. msp_dashboard_screen gets no fade here and exits right.
        val route = targetState.destination.route
        if (route == "incidents_home_screen" || route == "settings_screen_from_dashboard" || route == "analytics_on_launch") {
            return slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = animationSpec
            )
        }
        return slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = animationSpec
        )
    }

val anomalyEnterTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        return slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = animationSpec
        )
    }
val anomalyExitTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): ExitTransition {
        return slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = animationSpec
        )
    }
val homeEnterTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        // Only msp_dashboard_screen as the origin makes home enter moving left; all other origins
        // enter moving right.
        if (initialState.destination.route == "msp_dashboard_screen") {
            return slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = animationSpec
            )
        }
        return slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = animationSpec
        )
    }

// Slides in from the other side when coming back from one of the incident editing screens.
val incidentDetailEnterTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        val route = initialState.destination.route
        // Routes are compared as registered patterns, so view_more_screen/{isTabletView} matches
        // whatever the argument value is; an editing route not listed here enters moving left like
        // any other origin.
        if (route == "edit_incident" || route == "new_update" || route == "edit_update" || route == "new_postmortem" || route == "edit_affected_component" || route == "view_more_screen/{isTabletView}") {
            return slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = animationSpec
            )
        }
        return slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = animationSpec
        )
    }
val editIncidentEnterTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): EnterTransition {
        // Same Up/Down pair as create incident; when edit_incident closes, the incident detail
        // check above makes that screen enter moving right.
        return slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Up,
            animationSpec = animationSpec
        )
    }
val editIncidentExitTransition =
    fun AnimatedContentTransitionScope<NavBackStackEntry>.(): ExitTransition {
        return slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Down,
            animationSpec = animationSpec
        )
    }
