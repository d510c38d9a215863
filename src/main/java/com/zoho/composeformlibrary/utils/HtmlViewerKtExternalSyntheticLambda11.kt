/*
 * Draws three kinds of composable content from one class: an HTML list item (a marker followed by
 * the item's paragraph content), a text cursor handle, and a pull-to-refresh arrow indicator. Each
 * public constructor fixes the variant and stores its two objects in primary and secondary, and
 * invoke casts them back to the types that variant expects. The color value goes to the marker
 * text, the handle or the indicator, depending on the variant.
 */
package com.zoho.composeformlibrary.utils

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.BundleKt
import androidx.work.WorkContinuation
import com.zoho.mestatusiq.R
import kotlin.math.MathKt
import kotlin.text.CharsKt
import org.jsoup.nodes.Element

/**
 * primary and secondary are typed Any? so that one class can carry different pairs of objects; a
 * cast in invoke throws if the pair does not match the variant.
 */
class HtmlViewerKtExternalSyntheticLambda11 private constructor(
    val primary: Any?,
    val secondary: Any?,
    val color: Long,
    private val variant: Int,
) : (ComposerImpl, Int) -> Unit {

    constructor(provider: OffsetProvider, modifier: Modifier, color: Long, changed: Int) :
        this(provider, modifier, color, 1)

    constructor(state: PullRefreshState, color: Long, modifier: Modifier, changed: Int) :
        this(state, modifier, color, 2)

    /**
     * Stores the item number in primary, or null for an item without a number, and the element in
     * secondary, with variant 0.
     */
    constructor(index: Int?, color: Long, element: Element) :
        this(index, element, color, 0)

    override fun invoke(impl: ComposerImpl, flags: Int) {
        when (variant) {
            0 -> {
                val index = primary as Int?
                val element = secondary as Element
                // The marker and paragraph are drawn only when shouldExecute allows it from the
                // low bits of flags; otherwise skipToGroupEnd keeps the earlier output.
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val l = color
                    // list item marker: the item number for ordered lists, a bullet otherwise
                    if (index != null) {
                        // Each marker branch opens a replace group with its own key, so switching
                        // between a numbered marker and a bullet replaces the old marker instead
                        // of reusing it.
                        impl.startReplaceGroup(2137496632)
                        // Both markers pass the same getSp(20) size value.
                        val sp = BundleKt.getSp(20)
                        // For index 3 the marker text is "3. ". The font family lists eight
                        // weights from regular to thin, and unlike the bullet this call passes a
                        // text alignment.
                        TextKt.Text_Nvy7gAk("$index. ", null, l, 0L, null,
                            WorkContinuation.FontFamily(MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_regular,
                            null, 14), MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_bold, FontWeight.Bold, 12),
                            MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_semibold, FontWeight.SemiBold, 12),
                            MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_extrabold, FontWeight.ExtraBold, 12),
                            MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_light, FontWeight.Light, 12),
                            MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_medium, FontWeight.Medium, 12),
                            MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_black, FontWeight.Black, 12),
                            MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_thin, FontWeight.Thin, 12)), 0L,
                            TextAlign(3), sp, 0, false, 0, 0, null, impl, 0, 48, 258938)
                        // end(false) closes the replace group before the paragraph call that both
                        // branches share.
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(2138413488)
                        val sp = BundleKt.getSp(20)
                        TextKt.Text_Nvy7gAk("\u2022 ", null, l, 0L, null,
                            WorkContinuation.FontFamily(MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_regular,
                            null, 14), MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_bold, FontWeight.Bold, 12),
                            MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_semibold, FontWeight.SemiBold, 12),
                            MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_extrabold, FontWeight.ExtraBold, 12),
                            MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_light, FontWeight.Light, 12),
                            MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_medium, FontWeight.Medium, 12),
                            MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_black, FontWeight.Black, 12),
                            MathKt.`Font_YpTlLL0$default`(R.font.zoho_puvi_thin, FontWeight.Thin, 12)), 0L, null,
                            sp, 0, false, 0, 0, null, impl, 6, 48, 259962)
                        impl.end(false)
                    }
                    // After the marker, the element's own content is drawn as a paragraph in the
                    // same color, with changed flags of zero.
                    CharsKt.P_RPmYEkk(element, l, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                val provider = primary as OffsetProvider
                val modifier = secondary as Modifier
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                // Variant 1 passes provider, modifier and color on to the cursor handle.
                AndroidCursorHandle_androidKt.CursorHandle_USBMPiE(provider, modifier, color, impl,
                    updateChangedFlags)
            }
            else -> {
                val state = primary as PullRefreshState
                val modifier = secondary as Modifier
                // Any variant other than 0 or 1 draws the pull-refresh arrow; here
                // updateChangedFlags gets a fixed value rather than a saved changed argument.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(385)
                PullRefreshIndicatorKt.CircularArrowIndicator_iJQMabo(state, color, modifier, impl,
                    updateChangedFlags)
            }
        }
    }

}
