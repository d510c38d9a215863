/*
 * Turns taps on annotated text into link openings, for links stored as string annotations tagged
 * "URL", by using the platform URI handler.
 */
package com.zoho.composeformlibrary.utils

import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.`AnnotatedString$Range`

class HtmlViewerKtExternalSyntheticLambda3(
    val text: AnnotatedString,
    val uriHandler: AndroidUriHandler,
    private val variant: Int,
) : (Int) -> Unit {

    // opens the "URL" annotation found at the clicked offset, if any
    override fun invoke(offset: Int) {
        // Both variants run the same lookup, so the variant value does not change what happens.
        when (variant) {
            0 -> {
                // The query uses the offset for both ends, so only annotations that cover that one
                // character match. When several match, the first is used, and a tap outside any
                // link does nothing.
                val range = text.getStringAnnotations("URL", offset, offset).firstOrNull() as `AnnotatedString$Range`?
                if (range != null) {
                    val item = range.item as String
                    uriHandler.openUri(item)
                }
            }
            else -> {
                val range = text.getStringAnnotations("URL", offset, offset).firstOrNull() as `AnnotatedString$Range`?
                if (range != null) {
                    val item = range.item as String
                    uriHandler.openUri(item)
                }
            }
        }
    }

}
