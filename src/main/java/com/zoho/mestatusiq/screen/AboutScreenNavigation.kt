/*
 * Draws navigation pieces of the about screens inside Compose, as two-argument functions that take
 * a composer and changed flags. Variant 0 re-enters AboutScreen for recomposition. Variants 1 to 3
 * each draw an icon button whose click lambda is built from the captured controller and remembered
 * in the composition. AboutScreenTopBar creates variants 1 to 3 with the byte-marked constructor
 * and hands them to rememberComposableLambda as the bar's navigation icon.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.material3.CardKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import androidx.navigation.NavHostController

/**
 * Variant 0 recomposes the about screen; the other variants draw the navigation icon
 * of the matching top bar.
 */
class AboutScreenNavigation : Function2<Any?, Any?, Any?> {
    val variant: Int
    val controller: NavHostController

    /**
     * The changed argument is not stored, and this constructor always yields variant 0.
     */
    constructor(navHostController: NavHostController, changed: Int) {
        this.variant = 0
        this.controller = navHostController
    }

    /**
     * The marker byte only gives this overload a signature distinct from the (controller, Int)
     * constructor; its value is never read.
     */
    constructor(navHostController: NavHostController, variant: Int, marker: Byte) {
        this.variant = variant
        this.controller = navHostController
    }

    override fun invoke(composer: Any?, num: Any?): Any? {
        when (variant) {
            0 -> {
                val impl = composer as ComposerImpl
                num as Int
                // The flags are fixed to updateChangedFlags(1) rather than derived from num, so
                // the restarted AboutScreen call gets the same flags on every recomposition.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                AboutScreenKt.AboutScreen(controller, impl, updateChangedFlags)
                return Unit
            }
            1 -> {
                val impl = composer as ComposerImpl
                val intValue = num as Int
                // The body runs whenever the low two bits of num are not 2, for example num = 0 or
                // 3. With num = 2 the second argument is false, and the composer may skip to the
                // group end instead.
                if (impl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val controller = this.controller
                    val changedInstance = impl.changedInstance(controller)
                    var onClick = impl.rememberedValue()
                    // The click lambda is cached in the slot table and rebuilt only on first
                    // composition (Empty) or when the controller instance changes, so
                    // recompositions reuse the same onClick object.
                    if (changedInstance || onClick === `Composer$Companion`.Empty) {
                        // Variants 2 and 3 repeat this step with the numbers 21 and 22 and their
                        // own icon content.
                        onClick = `NavController$$ExternalSyntheticLambda0`(controller, 19)
                        impl.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(
                        onClick as Function0<*>, null, false, null, null, AboutScreenKt.`_lambda$_1313961424`,
                        impl, 1572864, 62
                    )
                } else {
                    // Skipping leaves the previously emitted button and the remembered lambda in
                    // place.
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val impl = composer as ComposerImpl
                val intValue = num as Int
                if (impl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val controller = this.controller
                    val changedInstance = impl.changedInstance(controller)
                    var onClick = impl.rememberedValue()
                    if (changedInstance || onClick === `Composer$Companion`.Empty) {
                        onClick = `NavController$$ExternalSyntheticLambda0`(controller, 21)
                        impl.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(
                        onClick as Function0<*>, null, false, null, null, AboutScreenKt.`_lambda$_702917844`,
                        impl, 1572864, 62
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val impl = composer as ComposerImpl
                val intValue = num as Int
                if (impl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val controller = this.controller
                    val changedInstance = impl.changedInstance(controller)
                    var onClick = impl.rememberedValue()
                    if (changedInstance || onClick === `Composer$Companion`.Empty) {
                        onClick = `NavController$$ExternalSyntheticLambda0`(controller, 22)
                        impl.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(
                        onClick as Function0<*>, null, false, null, null, AboutScreenKt.`_lambda$_104548123`,
                        impl, 1572864, 62
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
