/*
 * Builds the top app bar of the about screens as a composable two-argument function that receives
 * a composer and changed flags. All three variants run the same steps and differ only in group
 * keys, title content and which AboutScreenNavigation variant (1, 2 or 3) supplies the navigation
 * icon. Each pass picks a container color from the theme and turns it into TopAppBarColors. It
 * also converts the scaffold padding captured at construction into window insets for the layout
 * direction, then hands everything to TopAppBar.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.FixedDpInsets
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.util.GeneralUtilsKt

/**
 * Top app bar of the about screens. [variant] picks the title and the navigation icon;
 * the bar is colored with the primary color in dark theme and the background color otherwise.
 */
class AboutScreenTopBar(
    val paddingValues: PaddingValuesImpl,
    val layoutDirection: LayoutDirection,
    val controller: NavHostController,
    val variant: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Returns Unit in every branch; the work is done as composition side effects on the composer
     * passed as obj.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val unit = Unit
        when (variant) {
            0 -> {
                val composer = obj as ComposerImpl
                val changed = obj2 as Int
                // The body runs whenever the low two bits of changed differ from 2. For changed =
                // 2 the composer may skip to the group end and keep the bar from the last pass.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TopAppBarDefaults.TopAppBarExpandedHeight
                    val j: Long
                    // Dark theme picks the scheme's primary color and light theme its background.
                    // Each branch opens a replace group with its own key, so Compose can tell the
                    // two branches apart in the slot table.
                    if (GeneralUtilsKt.isDarkTheme()) {
                        composer.startReplaceGroup(-1321622917)
                        j = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    } else {
                        composer.startReplaceGroup(-1321621666)
                        j = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    }
                    // Closes whichever replace group was opened above; it must run before any
                    // further composable call so the groups stay balanced.
                    composer.end(false)
                    // The chosen color is the only color argument given to topAppBarColors.
                    val topAppBarColors: TopAppBarColors = TopAppBarDefaults.topAppBarColors_5tl4gsc(j, composer)
                    // Start and end are resolved against layoutDirection before being placed into
                    // the insets, while paddingValues.top is used as is.
                    val startPadding = OffsetKt.calculateStartPadding(paddingValues, layoutDirection)
                    val endPadding = OffsetKt.calculateEndPadding(paddingValues, layoutDirection)
                    // Only the start, top and end padding of the surrounding scaffold reach the
                    // bar; no bottom value is passed.
                    val insets: FixedDpInsets =
                        OffsetKt.`WindowInsets_a9UjIt4$default`(startPadding, paddingValues.top, endPadding)
                    // rememberComposableLambda with a fixed key keeps one lambda instance across
                    // recompositions and updates it with the fresh AboutScreenNavigation block.
                    AppBarKt.TopAppBar_GHTll3U(
                        AboutScreenKt.`lambda$385982160`, null,
                        Expect_jvmKt.rememberComposableLambda(
                            121334670, AboutScreenNavigation(controller, 1, 0.toByte()), composer
                        ),
                        null, 0.0f, insets, topAppBarColors, composer, 390, 154
                    )
                } else {
                    // Skipping keeps the bar emitted by the previous pass untouched.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = obj as ComposerImpl
                val changed = obj2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TopAppBarDefaults.TopAppBarExpandedHeight
                    val j: Long
                    if (GeneralUtilsKt.isDarkTheme()) {
                        composer.startReplaceGroup(1734268023)
                        j = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    } else {
                        composer.startReplaceGroup(1734269274)
                        j = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    }
                    composer.end(false)
                    val topAppBarColors: TopAppBarColors = TopAppBarDefaults.topAppBarColors_5tl4gsc(j, composer)
                    val startPadding = OffsetKt.calculateStartPadding(paddingValues, layoutDirection)
                    val endPadding = OffsetKt.calculateEndPadding(paddingValues, layoutDirection)
                    val insets: FixedDpInsets =
                        OffsetKt.`WindowInsets_a9UjIt4$default`(startPadding, paddingValues.top, endPadding)
                    // Same steps as variant 0, except for the title content, the lambda key and
                    // navigation icon variant 2.
                    AppBarKt.TopAppBar_GHTll3U(
                        AboutScreenKt.`_lambda$_454023220`, null,
                        Expect_jvmKt.rememberComposableLambda(
                            2116335754, AboutScreenNavigation(controller, 2, 0.toByte()), composer
                        ),
                        null, 0.0f, insets, topAppBarColors, composer, 390, 154
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = obj as ComposerImpl
                val changed = obj2 as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    TopAppBarDefaults.TopAppBarExpandedHeight
                    val j: Long
                    if (GeneralUtilsKt.isDarkTheme()) {
                        composer.startReplaceGroup(-1726644496)
                        j = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    } else {
                        composer.startReplaceGroup(-1726643245)
                        j = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    }
                    composer.end(false)
                    val topAppBarColors: TopAppBarColors = TopAppBarDefaults.topAppBarColors_5tl4gsc(j, composer)
                    val startPadding = OffsetKt.calculateStartPadding(paddingValues, layoutDirection)
                    val endPadding = OffsetKt.calculateEndPadding(paddingValues, layoutDirection)
                    val insets: FixedDpInsets =
                        OffsetKt.`WindowInsets_a9UjIt4$default`(startPadding, paddingValues.top, endPadding)
                    // Any variant other than 0 and 1 gets this title, with navigation icon variant
                    // 3.
                    AppBarKt.TopAppBar_GHTll3U(
                        AboutScreenKt.`_lambda$_2134203003`, null,
                        Expect_jvmKt.rememberComposableLambda(
                            812630723, AboutScreenNavigation(controller, 3, 0.toByte()), composer
                        ),
                        null, 0.0f, insets, topAppBarColors, composer, 390, 154
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return unit
    }
}
