package com.zoho.mestatusiq.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.navigation.NavBackStackEntry

/**
 * The top-level and incident routes' transitions, which the graph passes as NavGraphLambda2(id);
 * written from those calls: an id passed as an enter transition slides in, one passed as an exit
 * slides out (500 ms), and the about and onboarding screens (9/10, 27/28) scale and fade.
 */
class NavGraphLambda2(
    val classId: Int,
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any> {
    override fun invoke(transitionBuilder: AnimatedContentTransitionScope<NavBackStackEntry>): Any =
        when (classId) {
            9, 27 -> scaleIn(animationSpec = tween(1000), initialScale = 0f) + fadeIn(animationSpec = tween(1000))
            10, 28 -> scaleOut(animationSpec = tween(500)) + fadeOut(animationSpec = tween(500))
            0, 1, 3, 5, 7, 12, 14, 16, 18, 20, 22, 24, 26 -> transitionBuilder.slideIntoContainer(SlideDirection.Left, tween(500))
            else -> transitionBuilder.slideOutOfContainer(SlideDirection.Right, tween(500))
        }
}
