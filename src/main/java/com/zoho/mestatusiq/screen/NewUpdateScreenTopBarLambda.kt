package com.zoho.mestatusiq.screen

import androidx.compose.foundation.ImageKt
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

import com.zoho.mestatusiq.ui.GeneralComposablesLambda64
import com.zoho.mestatusiq.util.GeneralUtilsKt
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * Top bar for the new-update screen. The captured values are only passed on to the two slot
 * lambdas built below.
 */
private class NewUpdateScreenTopBarLambda(
    private val function: () -> Unit,
    private val controller: SoftwareKeyboardController,
    private val model: IncidentsViewModel,
    private val state: MutableState<Boolean>,
    private val flag1: Boolean,
    private val flag2: Boolean
) : (ComposerImpl, Int) -> Unit {

    override fun invoke(impl: ComposerImpl, intValue: Int) {
        // Skips the body only when the low two bits equal 2 (inputs unchanged) and the composer
        // allows skipping. Otherwise the bar is rebuilt.
        if (impl.shouldExecute(
                intValue and 1,
                intValue and 3 != 2
            )
        ) {
            // Dark theme takes primary and light takes background. Each branch opens its own
            // replace group, so the two reads keep separate group identities when the theme flips.
            val colorPrimary = if (GeneralUtilsKt.isDarkTheme()) {
                impl.startReplaceGroup(-97647479)
                val value = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                impl.end(false)
                value
            } else {
                impl.startReplaceGroup(-97553146)
                val value = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                impl.end(false)
                value
            }
            val rectangleShape = ColorKt.RectangleShape
            val modifierBackground = ImageKt.background_bw27NRU(
                Modifier,
                colorPrimary,
                rectangleShape
            )
            val topAppBarExpandedHeight = TopAppBarDefaults.TopAppBarExpandedHeight
            // Same theme choice as above, so the bar's container colour always matches the
            // background drawn by the modifier.
            val colorBackground = if (GeneralUtilsKt.isDarkTheme()) {
                impl.startReplaceGroup(-96500975)
                val value = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                impl.end(false)
                value
            } else {
                impl.startReplaceGroup(-96414578)
                val value = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                impl.end(false)
                value
            }
            val topAppBarColors = TopAppBarDefaults.topAppBarColors_5tl4gsc(
                colorBackground,
                impl,
            )

            // The keyboard controller, model and state only reach GeneralComposablesLambda64. The
            // NewUpdateScreenLambda9 slot receives just the callback.
            AppBarKt.TopAppBar_GHTll3U(
                AboutScreenKt.lambda_33538084,
                modifierBackground,
                Expect_jvmKt.rememberComposableLambda(
                    -1003428582,
                    NewUpdateScreenLambda9(
                        0,
                        function
                    ),
                    impl,
                ),
                Expect_jvmKt.rememberComposableLambda(
                    -1842735855,
                    GeneralComposablesLambda64(
                        controller,
                        model,
                        state,
                        flag1,
                        flag2
                    ),
                    impl,
                ),
                0f,
                null,
                topAppBarColors,
                impl,
                3462,
                176
            )
            return
        }
        // Reached only when the body was skipped, so the bar keeps its previous composition.
        impl.skipToGroupEnd()
    }
}
