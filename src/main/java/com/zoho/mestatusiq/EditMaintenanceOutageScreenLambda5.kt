/*
 * Draws one of two top app bars for the edit maintenance screen, as a composable lambda that takes
 * the composer and its change flags. Each variant paints a background that depends on the theme,
 * builds the bar colours and window insets from the scaffold padding, and calls TopAppBar with
 * three slots: a title, a navigation icon that wraps onBack, and an action slot built from
 * EditMaintenanceOutageScreenLambda9. The two variants differ only in their title lambda, their
 * remembered lambda keys and the variant ids they pass on. Variant 0 passes 1 to the navigation
 * lambda and 0 to the action lambda; the other variant passes 2 and 1.
 */
package com.zoho.mestatusiq

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.screen.`NewUpdateScreenKt$$ExternalSyntheticLambda9`
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Top app bar of the edit maintenance screen. [classId] selects which of the two bar variants is drawn.
 */
class EditMaintenanceOutageScreenLambda5(
    val paddingValues: PaddingValuesImpl,
    val layoutDirection: LayoutDirection,
    val onBack: () -> Unit,
    val keyboardController: SoftwareKeyboardController?,
    val model: MaintenanceViewModel,
    val state: MutableState<*>,
    val navController: NavHostController,
    val classId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be the ComposerImpl and p2 the Int change flags, or the casts throw. Only classId 0
     * picks the first bar; every other value, negative ones included, falls to the second. Both
     * paths return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val rectangleShape = ColorKt.RectangleShape
        val companion = Modifier.Companion
        when (classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // The second argument is false only when the two low flag bits equal 2. For
                // example, changed = 2 gives false, while changed = 0 or 3 gives true. When
                // shouldExecute declines, skipToGroupEnd keeps the bar that was drawn last time
                // instead of emitting nothing.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A dark theme paints the primary colour and a light theme paints the
                    // background colour. Each branch reads the colour scheme inside its own
                    // replace group with its own key, so a theme switch replaces that group
                    // instead of misaligning the slots that follow.
                    val barBackground = if (isDarkTheme()) {
                        composer.startReplaceGroup(-511953046)
                        val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        composer.end(false)
                        color
                    } else {
                        composer.startReplaceGroup(-511858713)
                        val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        composer.end(false)
                        color
                    }
                    // The colour is applied as a rectangle-shaped background on the bar's own
                    // modifier, so the bar area is filled even where the container colour is not
                    // drawn.
                    val modifier = ImageKt.background_bw27NRU(companion, barBackground, rectangleShape)
                    val expandedHeight = TopAppBarDefaults.TopAppBarExpandedHeight
                    // The same dark/light choice is made again for the container colour passed to
                    // topAppBarColors, which keeps the container and the background modifier the
                    // same colour.
                    val containerColor = if (isDarkTheme()) {
                        composer.startReplaceGroup(-510659726)
                        val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        composer.end(false)
                        color
                    } else {
                        composer.startReplaceGroup(-510573329)
                        val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        composer.end(false)
                        color
                    }
                    val colors = TopAppBarDefaults.topAppBarColors_5tl4gsc(containerColor, composer)
                    // Start and end are resolved against layoutDirection, so in a right-to-left
                    // layout the start inset lands on the right edge. The top comes straight from
                    // the scaffold padding, and no bottom inset is passed.
                    val startPadding = OffsetKt.calculateStartPadding(paddingValues, layoutDirection)
                    val endPadding = OffsetKt.calculateEndPadding(paddingValues, layoutDirection)
                    val insets = OffsetKt.`WindowInsets_a9UjIt4$default`(startPadding, paddingValues.top, endPadding)
                    // The action slot receives the same keyboard controller, model, state and nav
                    // controller this lambda holds, so the Save action works on the screen's
                    // shared MaintenanceViewModel and loading state.
                    AppBarKt.TopAppBar_GHTll3U(
                        NewMaintenanceUpdateScreenKt.`lambda$28747419`, modifier,
                        Expect_jvmKt.rememberComposableLambda(
                            919822041,
                            `NewUpdateScreenKt$$ExternalSyntheticLambda9`(1, onBack), composer
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            99177552,
                            EditMaintenanceOutageScreenLambda9(keyboardController, model, state, navController, 0),
                            composer
                        ), 0.0f, insets, colors, composer, 3462, 144
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Same flow as variant 0, using its own group keys, its own title lambda and
                // variant ids 2 and 1 for the navigation and action lambdas.
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val barBackground = if (isDarkTheme()) {
                        composer.startReplaceGroup(-1299247169)
                        val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                        composer.end(false)
                        color
                    } else {
                        composer.startReplaceGroup(-1299152836)
                        val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        composer.end(false)
                        color
                    }
                    val modifier = ImageKt.background_bw27NRU(companion, barBackground, rectangleShape)
                    val expandedHeight = TopAppBarDefaults.TopAppBarExpandedHeight
                    // Unlike the first bar, each branch here only opens its group, and the single
                    // end call after the if closes whichever group was opened.
                    val containerColor = if (isDarkTheme()) {
                        composer.startReplaceGroup(-2120084111)
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    } else {
                        composer.startReplaceGroup(-2120082860)
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    }
                    composer.end(false)
                    val colors = TopAppBarDefaults.topAppBarColors_5tl4gsc(containerColor, composer)
                    val startPadding = OffsetKt.calculateStartPadding(paddingValues, layoutDirection)
                    val endPadding = OffsetKt.calculateEndPadding(paddingValues, layoutDirection)
                    val insets = OffsetKt.`WindowInsets_a9UjIt4$default`(startPadding, paddingValues.top, endPadding)
                    // Only the title lambda, the remembered lambda keys and the variant ids differ
                    // from the first bar; the modifier, insets and colours are built the same way.
                    AppBarKt.TopAppBar_GHTll3U(
                        NewMaintenanceUpdateScreenKt.`lambda$1001632110`, modifier,
                        Expect_jvmKt.rememberComposableLambda(
                            -761193616,
                            `NewUpdateScreenKt$$ExternalSyntheticLambda9`(2, onBack), composer
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            735433753,
                            EditMaintenanceOutageScreenLambda9(keyboardController, model, state, navController, 1),
                            composer
                        ), 0.0f, insets, colors, composer, 3462, 144
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
