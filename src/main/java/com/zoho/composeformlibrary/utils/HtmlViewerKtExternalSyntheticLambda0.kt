/*
 * Holds the arguments of one HtmlViewer_FNF3uiM call. When invoked with a composer, it calls
 * HtmlViewer_FNF3uiM again with the same html, modifier, color and defaults, after setting the
 * lowest bit of the saved changed flags.
 */
package com.zoho.composeformlibrary.utils

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.text.CharsKt

class HtmlViewerKtExternalSyntheticLambda0(
    val html: String,
    val modifier: Modifier,
    val color: Long,
    val changed: Int,
    val defaults: Int,
) : (ComposerImpl, Int) -> Unit {

    override fun invoke(impl: ComposerImpl, flags: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        CharsKt.HtmlViewer_FNF3uiM(html, modifier, color, impl, updateChangedFlags, defaults)
    }

}
