package com.zoho.composeformlibrary.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class GridRowScope(val columnCount: Int) {
    internal val contents = ArrayList<@Composable () -> Unit>()

    @Composable
    internal fun Compose() {
        // Rows round up so a partial last row is drawn: 7 contents with columnCount 3 give 3 rows,
        // and the empty cells stay blank. A columnCount of 0 throws.
        val rowCount = (contents.size + columnCount - 1) / columnCount

        for (rowIndex in 0 until rowCount) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                repeat(columnCount) { columnIndex ->
                    Box(modifier = Modifier.weight(1f, true), contentAlignment = Alignment.TopStart) {
                        contents.getOrNull((rowIndex * columnCount) + columnIndex)?.invoke()
                    }
                }
            }
        }
    }
}
