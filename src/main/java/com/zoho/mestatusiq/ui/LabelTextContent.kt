package com.zoho.mestatusiq.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A button's label, written from its call in IncidentDetailsScreenLambda (the sheet's confirm
 * button shows the screen type's text). [kind] names the call site.
 */
class LabelTextContent(private val text: String, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Text(text)
    }
}
