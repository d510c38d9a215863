/*
 * Registers Navigation Compose destinations for one of two screen graphs on a NavGraphBuilder. An
 * instance is built with a content type, a NavHostController and a graph selector, then invoked
 * with the builder. Invoke picks the incident or maintenance route set and adds each route with
 * its enter and exit animations. The content of every destination is handed to
 * NavGraphComposableLambda, which is built with the same controller and an integer that differs
 * for each route. Nothing is registered unless the content type's ordinal is 0.
 */
package com.zoho.mestatusiq.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.zoho.mestatusiq.util.AppContentType

/**
 * Implements Function1<NavGraphBuilder, Unit>, so an instance can be passed anywhere a function
 * taking a NavGraphBuilder is expected. It holds no state beyond its three constructor values.
 */
internal class NavGraphBuilderLambda(
    private val type: AppContentType,
    private val controller: NavHostController,
    private val graph: Int,
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Chooses the route set by graph first and by content type second, so a given instance always
     * adds the same routes to whatever builder it receives.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // 0 builds the incident graph, any other value the maintenance graph
        when (graph) {
            // The incident set has eight routes, and they pass the integers 19 to 26 to
            // NavGraphComposableLambda.
            0 -> {
                // Routes are only registered for the first content type
                when (type.ordinal) {
                    // Each composable call below adds one destination to the builder in the order
                    // written.
                    0 -> {
                        // No navArgument types are declared, so all four placeholders reach the
                        // back stack entry as strings. A navigate call must fill every segment for
                        // the route to match. In the content lambda, this is the destination's
                        // AnimatedContentScope, and it is forwarded with the entry, the current
                        // composer and 0.
                        builder.composable(
                            route = "incident_detail_screen/{incidentId}/{incidentType}/{incidentBeganAt}/{toUpdate}",
                            enterTransition = {
                                fadeIn(animationSpec = tween(300))
                            },
                            exitTransition = {
                                fadeOut(animationSpec = tween(300))
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 25).invoke(this, entry, currentComposer, 0) }
                        // A fixed route with no arguments, so a navigate call uses exactly
                        // create_incident. It uses the 300 ms fade in and out that most routes
                        // here share.
                        builder.composable(
                            route = "create_incident",
                            enterTransition = {
                                fadeIn(animationSpec = tween(300))
                            },
                            exitTransition = {
                                fadeOut(animationSpec = tween(300))
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 26).invoke(this, entry, currentComposer, 0) }
                        // targetOffsetY = { it } moves the leaving screen down by its own full
                        // height. For example, a 1000 px screen ends at offset 1000, entirely
                        // below view, after 300 ms, while entry still fades in.
                        builder.composable(
                            route = "edit_incident",
                            enterTransition = {
                                fadeIn(animationSpec = tween(300))
                            },
                            exitTransition = {
                                slideOutVertically(
                                    targetOffsetY = { it },
                                    animationSpec = tween(300),
                                )
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 19).invoke(this, entry, currentComposer, 0) }
                        // initialOffsetY = { it } starts the entering screen one full height
                        // below, at offset equal to its height, and slides it to 0 over 300 ms.
                        // The screen therefore rises from the bottom.
                        builder.composable(
                            route = "new_update",
                            enterTransition = {
                                slideInVertically(
                                    initialOffsetY = { it },
                                    animationSpec = tween(300),
                                )
                            },
                            exitTransition = {
                                fadeOut(animationSpec = tween(300))
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 20).invoke(this, entry, currentComposer, 0) }
                        // In this set edit_update only fades; the maintenance set gives the same
                        // route a slide-up entry.
                        builder.composable(
                            route = "edit_update",
                            enterTransition = {
                                fadeIn(animationSpec = tween(300))
                            },
                            exitTransition = {
                                fadeOut(animationSpec = tween(300))
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 21).invoke(this, entry, currentComposer, 0) }
                        // Plain 300 ms fades, and the route has no path arguments.
                        builder.composable(
                            route = "edit_affected_component",
                            enterTransition = {
                                fadeIn(animationSpec = tween(300))
                            },
                            exitTransition = {
                                fadeOut(animationSpec = tween(300))
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 22).invoke(this, entry, currentComposer, 0) }
                        // Plain 300 ms fades, and the route has no path arguments.
                        builder.composable(
                            route = "new_postmortem",
                            enterTransition = {
                                fadeIn(animationSpec = tween(300))
                            },
                            exitTransition = {
                                fadeOut(animationSpec = tween(300))
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 23).invoke(this, entry, currentComposer, 0) }
                        // isTabletView has no declared type, so view_more_screen/true yields the
                        // string "true" rather than a Boolean.
                        builder.composable(
                            route = "view_more_screen/{isTabletView}",
                            enterTransition = {
                                fadeIn(animationSpec = tween(300))
                            },
                            exitTransition = {
                                fadeOut(animationSpec = tween(300))
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 24).invoke(this, entry, currentComposer, 0) }
                    }

                    // Ordinal 1 registers no routes, so navigating to any of these routes finds no
                    // match in this graph. Any ordinal above 1 reaches the throwing branch, so
                    // adding a third AppContentType constant makes invoke throw
                    // NoWhenBranchMatchedException.
                    1 -> {}

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Routes are only registered for the first content type
                when (type.ordinal) {
                    // The maintenance set has seven routes, and they pass the integers 1 and 13 to
                    // 18.
                    0 -> {
                        // This route matches the incident detail route plus a fifth {json}
                        // segment, and all five segments must be filled. The json value arrives as
                        // a string and must stay a single path segment to match.
                        builder.composable(
                            route = "maintenance_detail_screen/{incidentId}/{incidentType}/{incidentBeganAt}/{toUpdate}/{json}",
                            enterTransition = {
                                fadeIn(animationSpec = tween(300))
                            },
                            exitTransition = {
                                fadeOut(animationSpec = tween(300))
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 17).invoke(this, entry, currentComposer, 0) }
                        // A fixed route with plain 300 ms fades and no arguments.
                        builder.composable(
                            route = "create_maintenance",
                            enterTransition = {
                                fadeIn(animationSpec = tween(300))
                            },
                            exitTransition = {
                                fadeOut(animationSpec = tween(300))
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 18).invoke(this, entry, currentComposer, 0) }
                        // Reuses the route string edit_incident from the incident set but passes 1
                        // instead of 19. The screen shown for this route therefore depends on
                        // which graph value built the builder.
                        builder.composable(
                            route = "edit_incident",
                            enterTransition = {
                                fadeIn(animationSpec = tween(300))
                            },
                            exitTransition = {
                                slideOutVertically(
                                    targetOffsetY = { it },
                                    animationSpec = tween(300),
                                )
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 1).invoke(this, entry, currentComposer, 0) }
                        // Here edit_update enters by sliding up from one full height below,
                        // whereas the incident set only fades it in.
                        builder.composable(
                            route = "edit_update",
                            enterTransition = {
                                slideInVertically(
                                    initialOffsetY = { it },
                                    animationSpec = tween(300),
                                )
                            },
                            exitTransition = {
                                fadeOut(animationSpec = tween(300))
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 13).invoke(this, entry, currentComposer, 0) }
                        // Same route string as in the incident set, but it passes 14 instead of
                        // 22.
                        builder.composable(
                            route = "edit_affected_component",
                            enterTransition = {
                                fadeIn(animationSpec = tween(300))
                            },
                            exitTransition = {
                                fadeOut(animationSpec = tween(300))
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 14).invoke(this, entry, currentComposer, 0) }
                        // Same route string as in the incident set, but it passes 15 instead of
                        // 23.
                        builder.composable(
                            route = "new_postmortem",
                            enterTransition = {
                                fadeIn(animationSpec = tween(300))
                            },
                            exitTransition = {
                                fadeOut(animationSpec = tween(300))
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 15).invoke(this, entry, currentComposer, 0) }
                        // Same route string as in the incident set, but it passes 16 instead of
                        // 24. isTabletView again arrives as a string.
                        builder.composable(
                            route = "view_more_screen/{isTabletView}",
                            enterTransition = {
                                fadeIn(animationSpec = tween(300))
                            },
                            exitTransition = {
                                fadeOut(animationSpec = tween(300))
                            },
                        ) { entry -> NavGraphComposableLambda(controller, 16).invoke(this, entry, currentComposer, 0) }
                    }

                    // As in the incident set, ordinal 1 adds nothing and any higher ordinal
                    // throws.
                    1 -> {}

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
