/*
 * Supplies two composable two-argument lambdas for the about view, with the variant fixed by
 * whichever constructor runs. Variant 0 restarts AboutView with the captured padding and flags.
 * Variant 1 draws a width-bounded card whose body, a GeneralComposablesCardContent, gets the
 * captured value and callback.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Modifier$Companion`
import com.zoho.mestatusiq.ui.GeneralComposablesCardContent

/**
 * Variant 0 recomposes the about view with the captured padding; variant 1 draws a card
 * whose content gets the captured value and callback.
 */
class AboutViewContent : Function2<Any?, Any?, Any?> {
    val variant: Int
    val value: Int
    /**
     * Holds a PaddingValues for variant 0 and a Function0 for variant 1; invoke casts it back
     * according to variant.
     */
    val target: Any?

    constructor(value: Int, function: Function0<*>) {
        this.variant = 1
        this.value = value
        this.target = function
    }

    constructor(paddingValues: PaddingValues, value: Int) {
        this.variant = 0
        this.target = paddingValues
        this.value = value
    }

    override fun invoke(composer: Any?, num: Any?): Any? {
        when (variant) {
            0 -> {
                val paddingValue = target as PaddingValues
                val impl = composer as ComposerImpl
                num as Int
                // Sets the lowest bit of the captured flags, so 6 becomes 7 and 7 stays 7; the num
                // argument is ignored.
                AboutScreenKt.AboutView(paddingValue, impl, AnchoredGroupPath.updateChangedFlags(value or 1))
                return Unit
            }
            else -> {
                val function = target as Function0<*>
                val impl = composer as ComposerImpl
                val intValue = num as Int
                // Runs the body unless the low two bits of num are 2, in which case the composer
                // may skip to the group end.
                if (impl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The card is between 300 and 600 dp wide and padded 30 dp horizontally and 0
                    // vertically. It has 8 dp corners and uses the scheme's tertiary color as its
                    // container.
                    CardKt.Card(
                        OffsetKt.`padding_VpY3zN4$default`(
                            SizeKt.widthIn_VpY3zN4(`Modifier$Companion`.`$$INSTANCE`, 300f, 600f), 30f, 0.0f, 2
                        ),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8f),
                        CardKt.cardColors_ro_MJ88(
                            (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).tertiary, impl, 0
                        ),
                        null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            333164719, GeneralComposablesCardContent(value, function), impl
                        ),
                        impl, 196614, 24
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
