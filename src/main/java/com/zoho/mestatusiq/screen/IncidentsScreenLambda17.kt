/*
 * Builds composable content that draws a circular floating action button in the theme's secondary
 * color. The visibility checks run on every recomposition. Reading hideFabState.value makes the
 * button appear or disappear when that state changes. The click handler is a
 * SettingsScreenKtExternalSyntheticLambda25 built from context and actionState, with variant 2 for
 * classId 0 and 3 for any other id. It is remembered, so recompositions reuse the same handler
 * instance.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import com.zoho.mestatusiq.ui.rememberKeyboardVisibility
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.util.isTablet
import com.zoho.mestatusiq.util.preferenceUtils

/**
 * Floating action button shown unless the keyboard is open, the button is hidden,
 * the app is read-only or the user is on the free plan.
 */
fun IncidentsScreenLambda17(
    context: Context,
    actionState: MutableState<Boolean>,
    hideFabState: MutableState<Boolean>,
    classId: Int
): @Composable () -> Unit = {
    if (classId == 0) {
        isTablet()
    }
    if (!rememberKeyboardVisibility() && !hideFabState.value
        && !isReadOnly()
        && !preferenceUtils.readValueFromPreferences("isFreeUser")
    ) {
        // Keep the button clear of display cutouts and system bars at the sides
        val insets = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
        // Start and end follow the layout direction, so in a right-to-left layout the start inset
        // is the right edge.
        val startPadding = insets.calculateStartPadding(LocalLayoutDirection.current)
        val endPadding = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateEndPadding(LocalLayoutDirection.current)
        // Only horizontal padding is applied, so the vertical placement stays with the surrounding
        // layout.
        val modifier = Modifier.padding(start = startPadding, end = endPadding)
        val shape = CircleShape
        val containerColor = MaterialTheme.colorScheme.secondary
        // Keyed on context and actionState, so the handler is rebuilt only when one of them
        // changes. classId is a fixed parameter of this lambda and needs no key.
        val onClick = remember(context, actionState) {
            SettingsScreenKtExternalSyntheticLambda25(context, actionState, if (classId == 0) 2 else 3)
        }
        // The icon comes from entry 28 of the analytics screen singletons. It is invoked with the
        // current composer and a changed-flags value of 0.
        FloatingActionButton(
            onClick = onClick,
            modifier = modifier,
            shape = shape,
            containerColor = containerColor,
            // Both buttons show the onSecondary add icon of the screens' singletons.
            content = { ComposableSingletonsAnalyticsScreenKtExternalSyntheticLambda0(28)(currentComposer, 0) }
        )
    }
}
