package com.zoho.mestatusiq.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * Text content in three variants chosen by classId. Variant 0 passes the default Modifier, while 1
 * and any other value pass none. Only the last variant limits the line count. All variants draw
 * the text at 14 sp.
 */
class IncidentsTextLambda(
    private val classId: Int,
    private val text: String,
    private val bold: Boolean,
) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        // Bold text is white; other text reads onPrimary from the colour scheme, so it follows the
        // theme.
        val color = if (bold) Color.White else MaterialTheme.colorScheme.onPrimary
        val fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal
        when (classId) {
            0 -> Text(text, Modifier, color, fontSize = 14.sp, fontWeight = fontWeight)
            1 -> Text(text, color = color, fontSize = 14.sp, fontWeight = fontWeight)
            // One line at most, cut with an ellipsis.
            else -> Text(text, color = color, fontSize = 14.sp, fontWeight = fontWeight,
                overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }

    // A composable lambda is compiled to a (Composer, Int) function, so the body runs with the
    // given composer and changed flags.
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p0: Composer, p1: Int) {
        (content as (Composer, Int) -> Unit)(p0, p1)
    }
}
