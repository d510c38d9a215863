/*
 * Renders a vertically centred icon button, built for the composer, whose click handler and icon
 * content depend on classId; both shared MutableState objects go into the handler. On each
 * invocation the composer first decides whether the body must run, and if not the previous output
 * stays. When the body runs, the handler is taken from the composer's remembered slot, or built
 * and stored there, and is then passed with fixed icon content to IconButton. Cases 0, 2 and 3
 * rebuild the handler whenever either state object changes, while case 1 and the fallback build it
 * only once.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment

// Composable icon button; classId selects the click handler and icon content for each call site.
class IncidentsScreenKtExternalSyntheticLambda29(
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * flags is the composer's change mask for this call, and only its two lowest bits are read
     * below to decide whether the body can be skipped.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (classId) {
            0 -> {
                // The first argument is false only when the two low bits of flags equal 2: flags 2
                // gives false, while flags 3 or 0 gives true. Bit 0 is passed as the second
                // argument, and the composer's answer chooses between running the body and
                // skipToGroupEnd.
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val firstState = first
                    val firstStateChanged = composer.changed(firstState)
                    val secondState = second
                    // The two changed calls are joined with a non-short-circuit or. Both therefore
                    // run, and each records its state object for the next comparison, even when
                    // the first already reports a change.
                    val value = firstStateChanged or composer.changed(secondState)
                    var it = composer.rememberedValue()
                    // A new handler is built when either state object changed, or when the slot
                    // still holds Composer.Empty on first composition. Otherwise the stored
                    // handler is reused, so its identity stays the same across recompositions.
                    if (value || it == Composer.Empty) {
                        it = MoreScreenKtExternalSyntheticLambda4(firstState, secondState, 3)
                        composer.updateRememberedValue(it)
                    }
                    // The remembered slot holds Any?, so the stored handler is cast back to a
                    // no-argument function before use.
                    val onClick = it as Function0<Unit>
                    CardKt.IconButton(
                        onClick,
                        VerticalAlignElement(Alignment.CenterVertically),
                        false,
                        null,
                        null,
                        com.zoho.mestatusiq.screen.AboutScreenKt.lambda_1269527792,
                        composer,
                        1572864,
                        60,
                    )
                } else {
                    // Skipping leaves this group's output from the previous composition in place.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // Unlike cases 0, 2 and 3, this case checks only for Composer.Empty. The
                    // handler is built from the state objects present at first composition and is
                    // not rebuilt if later invocations hold different ones.
                    var it = composer.rememberedValue()
                    if (it == Composer.Empty) {
                        it = MoreScreenKtExternalSyntheticLambda4(first, second, 5)
                        composer.updateRememberedValue(it)
                    }
                    val onClick = it as Function0<Unit>
                    CardKt.IconButton(
                        onClick,
                        VerticalAlignElement(Alignment.CenterVertically),
                        false,
                        null,
                        null,
                        com.zoho.mestatusiq.screen.AboutScreenKt.lambda_2058971764,
                        composer,
                        1572870,
                        60,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val firstState = first
                    val firstStateChanged = composer.changed(firstState)
                    val secondState = second
                    val value = firstStateChanged or composer.changed(secondState)
                    var it = composer.rememberedValue()
                    if (value || it == Composer.Empty) {
                        it = MoreScreenKtExternalSyntheticLambda4(firstState, secondState, 6)
                        composer.updateRememberedValue(it)
                    }
                    val onClick = it as Function0<Unit>
                    CardKt.IconButton(
                        onClick,
                        VerticalAlignElement(Alignment.CenterVertically),
                        false,
                        null,
                        null,
                        com.zoho.mestatusiq.screen.AboutScreenKt._lambda_1216588081,
                        composer,
                        1572864,
                        60,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val firstState = first
                    val firstStateChanged = composer.changed(firstState)
                    val secondState = second
                    val value = firstStateChanged or composer.changed(secondState)
                    var it = composer.rememberedValue()
                    if (value || it == Composer.Empty) {
                        it = MoreScreenKtExternalSyntheticLambda4(firstState, secondState, 9)
                        composer.updateRememberedValue(it)
                    }
                    val onClick = it as Function0<Unit>
                    CardKt.IconButton(
                        onClick,
                        VerticalAlignElement(Alignment.CenterVertically),
                        false,
                        null,
                        null,
                        com.zoho.mestatusiq.screen.AboutScreenKt._lambda_1932149634,
                        composer,
                        1572864,
                        60,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                    var it = composer.rememberedValue()
                    // Any classId other than 0 to 3, including negative values, lands here and,
                    // like case 1, builds its handler once and keeps it.
                    if (it == Composer.Empty) {
                        it = MoreScreenKtExternalSyntheticLambda4(first, second, 12)
                        composer.updateRememberedValue(it)
                    }
                    val onClick = it as Function0<Unit>
                    CardKt.IconButton(
                        onClick,
                        VerticalAlignElement(Alignment.CenterVertically),
                        false,
                        null,
                        null,
                        com.zoho.mestatusiq.screen.AboutScreenKt.lambda_1068490906,
                        composer,
                        1572870,
                        60,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
