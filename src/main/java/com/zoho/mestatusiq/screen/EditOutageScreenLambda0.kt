/*
 * Renders the edit screen's top app bar with an empty title, a navigation icon and a Save action,
 * and picks one of two setups by classId. The two branches differ only in two numbers: classId 0
 * passes 7 to NewUpdateScreenLambda9 and 0 to EditOutageScreenLambda4, and any other value passes
 * 10 and 1. The bar's background and container colour follow isDarkTheme. Its window insets are
 * built from the caller's padding. The keyboard controller, view model, boolean state and nav
 * controller are held only to hand them to the Save action.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * Holds what the bar needs so that invoke can be called as a composable. The constructor does no
 * work, and classId only selects the branch inside invoke.
 */
@Suppress("SpellCheckingInspection", "ktlint")
class EditOutageScreenLambda0(
    private val padding: PaddingValues,
    private val direction: LayoutDirection,
    private val onBack: () -> Unit,
    private val controller: SoftwareKeyboardController?,
    private val model: IncidentsViewModel,
    private val state: MutableState<Boolean>,
    private val navController: NavHostController,
    private val classId: Int,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Only 0 is matched. Every other classId, negative or large, falls to the second branch.
        when (classId) {
            // Here EditOutageScreenLambda4 gets classId 0, so a Save click builds
            // EditUpdateScreenLambda7 with mode 1.
            0 -> {
                // The window insets take left, top and right from padding and leave bottom at
                // zero. calculateLeftPadding and calculateRightPadding map start and end through
                // direction, so in a right-to-left layout the start padding lands on the right
                // edge.
                TopAppBar(
                    title = {},
                    modifier = Modifier.background(
                        if (isDarkTheme()) {
                            // Dark theme uses primary and light theme uses background. The same
                            // choice is repeated for the container colour below, so the modifier
                            // background and the bar's own surface match.
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.background
                        },
                        shape = RectangleShape
                    ),
                    navigationIcon = {
                        NewUpdateScreenLambda9(7, onBack)()
                    },
                    actions = {
                        EditOutageScreenLambda4(
                            controller,
                            model,
                            state,
                            navController,
                            0,
                        )(this)
                    },
                    expandedHeight = TopAppBarDefaults.TopAppBarExpandedHeight,
                    windowInsets = WindowInsets(
                        left = padding.calculateLeftPadding(direction),
                        top = padding.calculateTopPadding(),
                        right = padding.calculateRightPadding(direction),
                    ),
                    colors = TopAppBarDefaults.topAppBarColors(
                        if (isDarkTheme()) {
                            // The container colour must make the same theme choice as the modifier
                            // background above, or the bar and its backdrop would show two
                            // colours.
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.background
                        },
                    ),
                )
            }

            else -> {
                // This branch passes 10 to NewUpdateScreenLambda9 and 1 to
                // EditOutageScreenLambda4. That class turns 1 into mode 0 for
                // EditUpdateScreenLambda7 when Save is clicked.
                TopAppBar(
                    title = {},
                    modifier = Modifier.background(
                        if (isDarkTheme()) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.background
                        },
                        shape = RectangleShape
                    ),
                    navigationIcon = {
                        NewUpdateScreenLambda9(10, onBack)()
                    },
                    actions = {
                        EditOutageScreenLambda4(
                            controller,
                            model,
                            state,
                            navController,
                            1,
                        )(this)
                    },
                    expandedHeight = TopAppBarDefaults.TopAppBarExpandedHeight,
                    windowInsets = WindowInsets(
                        left = padding.calculateLeftPadding(direction),
                        top = padding.calculateTopPadding(),
                        right = padding.calculateRightPadding(direction),
                    ),
                    colors = TopAppBarDefaults.topAppBarColors(
                        if (isDarkTheme()) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.background
                        },
                    ),
                )
            }
        }
    }
}
