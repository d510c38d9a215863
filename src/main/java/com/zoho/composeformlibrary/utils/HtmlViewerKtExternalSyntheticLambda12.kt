/*
 * Replays one of three calls with a color and two stored objects. The first is a list item built
 * from an element and its optional number. The other two are a content-color and text-style
 * provider and a text field decoration, and both of those wrap a composable function. Each call
 * gets the saved changed flags with the lowest bit set.
 */
package com.zoho.composeformlibrary.utils

import androidx.compose.material3.internal.LayoutUtilKt
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.TextStyle
import kotlin.text.CharsKt
import org.jsoup.nodes.Element

class HtmlViewerKtExternalSyntheticLambda12 private constructor(
    private val variant: Int,
    val color: Long,
    val primary: Any?,
    val secondary: Any?,
    val changed: Int,
) : (ComposerImpl, Int) -> Unit {

    /**
     * The caller supplies the variant: 1 selects ProvideContentColorTextStyle_3J_VO9M, and any
     * value other than 0 or 1 selects Decoration_3J_VO9M.
     */
    constructor(color: Long, style: TextStyle, function: Function2<*, *, *>, changed: Int, variant: Int) :
        this(variant, color, style, function, changed)

    /**
     * Always uses variant 0. A null index marks an item without a number and is passed to
     * Li_FNF3uiM as it is.
     */
    constructor(element: Element, index: Int?, color: Long, changed: Int) :
        this(0, color, element, index, changed)

    override fun invoke(impl: ComposerImpl, flags: Int) {
        when (variant) {
            0 -> {
                val element = primary as Element
                val index = secondary as Int?
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                CharsKt.Li_FNF3uiM(element, index, color, impl, updateChangedFlags)
            }
            1 -> {
                val style = primary as TextStyle
                val function = secondary as Function2<*, *, *>
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                LayoutUtilKt.ProvideContentColorTextStyle_3J_VO9M(color, style, function, impl, updateChangedFlags)
            }
            else -> {
                val style = primary as TextStyle
                val function = secondary as Function2<*, *, *>
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                TextFieldImplKt.Decoration_3J_VO9M(color, style, function, impl, updateChangedFlags)
            }
        }
    }
}
