/*
 * Renders a button label in one of three fixed styles chosen by classId: 0 uses the theme's
 * onPrimary color with padding, 1 is bold white without padding, and any other value is extra-bold
 * white with padding.
 */
package com.zoho.mestatusiq.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.mestatusiq.R

/** Button label; [classId] selects one of the label styles. */
class ButtonTextLambda(
    val text: String,
    val classId: Int
) {

    // A Button's content: called as ButtonTextLambda(text, id)(this) in the button's row scope.
    @Composable
    operator fun invoke(scope: RowScope) {
        // Any classId other than 0 or 1, negative ones included, falls to the extra-bold branch;
        // classId 2, for example, renders white ExtraBold text with 3dp by 2dp padding.
        when (classId) {
            0 -> {
                Text(
                    text = text.toString(),
                    modifier = Modifier.padding(horizontal = 3.dp, vertical = 2.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 16.sp
                )
            }
            1 -> {
                // The color comes from the app's color resources, not the Material color scheme
                // that branch 0 reads.
                val color = colorResource(R.color.white)
                Text(
                    text = text,
                    color = color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            else -> {
                Text(
                    text = text.toString(),
                    modifier = Modifier.padding(horizontal = 3.dp, vertical = 2.dp),
                    color = colorResource(R.color.white),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
        }
    }
}
