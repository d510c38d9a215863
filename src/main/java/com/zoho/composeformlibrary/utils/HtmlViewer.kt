package com.zoho.composeformlibrary.utils

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * Shows an update's or postmortem's HTML text (paragraphs, lists, links, bold ...) in the given
 * colour, through Compose's own HTML-to-AnnotatedString conversion.
 */
@Composable
fun HtmlViewer(html: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(text = AnnotatedString.fromHtml(html), modifier = modifier, color = color)
}
