/*
 * Replays one element-rendering call for an HTML element and its color, with the variant choosing
 * the renderer: 0 is Block, 1 is P, 2 is Div, and 3 or any other value is Table.
 */
package com.zoho.composeformlibrary.utils

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlin.text.CharsKt
import org.jsoup.nodes.Element

/**
 * The element and color go unchanged to the chosen renderer, so each instance can only redraw the
 * element it was built with.
 */
class HtmlViewerKtExternalSyntheticLambda1(
    val element: Element,
    val color: Long,
    val changed: Int,
    private val variant: Int,
) : (ComposerImpl, Int) -> Unit {

    override fun invoke(impl: ComposerImpl, flags: Int) {
        when (variant) {
            0 -> {
                // Every branch sets the lowest bit of the saved changed flags before passing them
                // to updateChangedFlags.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                CharsKt.Block_RPmYEkk(element, color, impl, updateChangedFlags)
            }
            1 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                CharsKt.P_RPmYEkk(element, color, impl, updateChangedFlags)
            }
            2 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                CharsKt.Div_RPmYEkk(element, color, impl, updateChangedFlags)
            }
            3 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                CharsKt.Table_RPmYEkk(element, color, impl, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                CharsKt.Table_RPmYEkk(element, color, impl, updateChangedFlags)
            }
        }
    }
}
