/*
 * Chooses one navigation animation per call from an integer id fixed at construction, and reads
 * the scope's back-stack entries only when the choice depends on where navigation comes from or
 * goes to. Slide branches build an enter or exit transition on the scope with a 500 ms tween. Ids
 * 9 and 27 grow and fade in over 1000 ms, and ids 10 and 28 shrink and fade out over 500 ms; these
 * four don't touch the scope. Several ids repeat the same branch (6 and 25, 7 and 26, 8 and 24, 9
 * and 27, 10 and 28), so an edit to one does not reach its twin.
 */
package com.zoho.mestatusiq.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

// Enter/exit transitions of the nav graph's composable destinations; classId picks the transition.
class NavGraphLambda4(
    val classId: Int,
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any> {

    /**
     * The return type is Any, so only the branch shows whether an id gives an enter or an exit
     * transition. Ids 2, 4, 6, 9, 11, 13, 14, 15, 17, 19, 22, 25, 27 and every unlisted id build
     * enter transitions; the rest build exit transitions.
     */
    override fun invoke(transitionBuilder: AnimatedContentTransitionScope<NavBackStackEntry>): Any =
        when (classId) {
            // Exits toward the right edge, the same as ids 1, 3, 5, 12, 16, 18, 20 and 23.
            0 -> transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))
            1 -> transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))
            2 -> transitionBuilder.slideIntoContainer(SlideDirection.Left, tween(500))
            3 -> transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))
            4 -> transitionBuilder.slideIntoContainer(SlideDirection.Left, tween(500))
            5 -> transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))
            // Compares the route of the entry being left, and a null route falls to the else
            // branch. Coming back from "edit_affected_component", the screen enters moving right,
            // from the left edge; otherwise it enters moving left.
            6 -> when (transitionBuilder.initialState.destination.route) {
                "edit_affected_component" -> transitionBuilder.slideIntoContainer(SlideDirection.Right, tween(500))
                else -> transitionBuilder.slideIntoContainer(SlideDirection.Left, tween(500))
            }
            // Compares the route being navigated to: leaving for "edit_affected_component" exits
            // to the left, and any other target exits to the right.
            7 -> when (transitionBuilder.targetState.destination.route) {
                "edit_affected_component" -> transitionBuilder.slideOutOfContainer(SlideDirection.Left, tween(500))
                else -> transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))
            }
            // Routes are matched as declared templates, so "view_more_screen/{isTabletView}"
            // matches whatever argument was passed. For example, navigating to "edit_incident"
            // slides this screen out to the left, and an unlisted target slides it out to the
            // right.
            8 -> when (transitionBuilder.targetState.destination.route) {
                "edit_incident",
                "new_update", "edit_update", "new_postmortem",
                "edit_affected_component",
                "view_more_screen/{isTabletView}" -> transitionBuilder.slideOutOfContainer(SlideDirection.Left, tween(500))

                else -> transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))
            }
            // initialScale 0f starts the content at zero size, and the scale and fade run together
            // for 1000 ms, twice the slide length.
            9 -> scaleIn(animationSpec = tween(1000), initialScale = 0f) + fadeIn(animationSpec = tween(1000))
            10 -> scaleOut(animationSpec = tween(500)) + fadeOut(animationSpec = tween(500))
            11 -> transitionBuilder.slideIntoContainer(SlideDirection.Left, tween(500))
            12 -> transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))
            13 -> when (transitionBuilder.initialState.destination.route) {
                "incidents_home_screen", "home_screen" -> transitionBuilder.slideIntoContainer(SlideDirection.Left, tween(500))
                else -> transitionBuilder.slideIntoContainer(SlideDirection.Right, tween(500))
            }
            14 -> transitionBuilder.slideIntoContainer(SlideDirection.Left, tween(500))
            // Mirrors id 8 using the previous entry: returning from "new_update" enters moving
            // right, so the screen comes in from the left edge, opposite to the forward slide.
            15 -> when (transitionBuilder.initialState.destination.route) {
                "edit_incident",
                "new_update", "edit_update", "new_postmortem",
                "edit_affected_component",
                "view_more_screen/{isTabletView}" -> transitionBuilder.slideIntoContainer(SlideDirection.Right, tween(500))

                else -> transitionBuilder.slideIntoContainer(SlideDirection.Left, tween(500))
            }
            16 -> transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))
            17 -> transitionBuilder.slideIntoContainer(SlideDirection.Left, tween(500))
            18 -> transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))
            19 -> transitionBuilder.slideIntoContainer(SlideDirection.Left, tween(500))
            20 -> transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))
            // Reverses the usual direction: heading to one of the two home routes or the
            // onboarding route exits rightward, while any other target, including a null route,
            // exits leftward.
            21 -> when (transitionBuilder.targetState.destination.route) {
                "incidents_home_screen", "on_boarding_screen", "home_screen" ->
                    transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))

                else -> transitionBuilder.slideOutOfContainer(SlideDirection.Left, tween(500))
            }
            22 -> transitionBuilder.slideIntoContainer(SlideDirection.Left, tween(500))
            23 -> transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))
            24 -> when (transitionBuilder.targetState.destination.route) {
                "edit_incident",
                "new_update", "edit_update", "new_postmortem",
                "edit_affected_component",
                "view_more_screen/{isTabletView}" -> transitionBuilder.slideOutOfContainer(SlideDirection.Left, tween(500))

                else -> transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))
            }
            25 -> when (transitionBuilder.initialState.destination.route) {
                "edit_affected_component" -> transitionBuilder.slideIntoContainer(SlideDirection.Right, tween(500))
                else -> transitionBuilder.slideIntoContainer(SlideDirection.Left, tween(500))
            }
            26 -> when (transitionBuilder.targetState.destination.route) {
                "edit_affected_component" -> transitionBuilder.slideOutOfContainer(SlideDirection.Left, tween(500))
                else -> transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))
            }
            27 -> scaleIn(animationSpec = tween(1000), initialScale = 0f) + fadeIn(animationSpec = tween(1000))
            28 -> scaleOut(animationSpec = tween(500)) + fadeOut(animationSpec = tween(500))
            else -> transitionBuilder.slideIntoContainer(SlideDirection.Left, tween(500))
        }
}
