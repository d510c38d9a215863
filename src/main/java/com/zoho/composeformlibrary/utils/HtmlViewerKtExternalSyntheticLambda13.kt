/*
 * Draws one HTML table cell as a Material card whose content is a padded box that renders the
 * element's block content in the given color.
 */
package com.zoho.composeformlibrary.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CardKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import org.jsoup.nodes.Element

class HtmlViewerKtExternalSyntheticLambda13(
    val color: Long,
) : (Element, ComposerImpl, Int) -> Unit {

    override fun invoke(element: Element, impl: ComposerImpl, flags: Int) {
        // table cell: transparent rectangular card with a gray border
        val modifier: Modifier = OffsetKt.padding_3ABfNKs(`Modifier$Companion`.`$$INSTANCE`, 0.1f)
        // The container is transparent, so only the gray border of width 1 shows around the cell.
        val colors: CardColors = CardKt.cardColors_ro_MJ88(Color.Transparent, impl, 6)
        val stroke: BorderStroke = ImageKt.BorderStroke_cXLIe8U(1f, Color.Gray)
        val elevation: CardElevation = CardKt.cardElevation_aqJV_2Y(62, 0)
        // The content lambda is remembered under a fixed key and is built from variant 1 of
        // HtmlViewerKtExternalSyntheticLambda6, which lays out a padded Box around Block_RPmYEkk.
        val content: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(1167123072,
            HtmlViewerKtExternalSyntheticLambda6(1, color, element), impl)
        // RectangleShape gives each cell square corners.
        CardKt.Card(modifier, ColorKt.RectangleShape, colors, elevation, stroke, content, impl, 221238, 0)
    }

}
